/*
 * Models a panel candidate record that Gson reads from and writes to JSON. It holds plain ids next
 * to optional nested objects and a "_links" block. Every field is nullable and has a default, so
 * an instance can be built when any key is absent. @Expose marks each field for use with a Gson
 * instance that requires that annotation. Serializable is implemented here and on the nested
 * types, so the whole object graph can be serialized together.
 */
package com.seltevex.recruit.models.panelcandidate.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.evaluation.pojo.Evaluation
import com.seltevex.recruit.models.panel.pojo.Panel
import java.io.Serializable

/**
 * Two keys fill separate fields: "assessment_candidate" goes to assessmentCandidate and
 * "assessmentCandidate" goes to expandedAssessmentCandidate, so a payload may carry either, both
 * or neither. createdBy is typed Any?, so Gson gives it whatever shape the JSON value has, such as
 * a Double or a map.
 */
data class PanelCandidate(

        @Expose
        @SerializedName("added_by")
        var addedBy: Int? = null,

        @Expose
        @SerializedName("assessment_candidate_id")
        var assessmentCandidateId: Int? = null,

        @Expose
        @SerializedName("assessment_candidate")
        var assessmentCandidate: AssessmentCandidate? = null,

        @Expose
        @SerializedName("assessmentCandidate")
        var expandedAssessmentCandidate: AssessmentCandidate? = null,

        @Expose
        @SerializedName("assessment_section_candidate_id")
        var assessmentSectionCandidateId: Int? = null,

        @Expose
        @SerializedName("assessment_section_candidate")
        var assessmentSectionCandidate: AssessmentSectionCandidate? = null,

        @Expose
        @SerializedName("created_at")
        var createdAt: String? = null,

        @Expose
        @SerializedName("created_by")
        var createdBy: Any? = null,

        @Expose
        @SerializedName("id")
        var id: Int? = null,

        @Expose
        @SerializedName("isEvaluated")
        var isEvaluated: Boolean? = null,

        @Expose
        @SerializedName("panel_id")
        var panelId: Int? = null,

        @Expose
        @SerializedName("panel")
        var panel: Panel? = null,

        @Expose
        @SerializedName("updated_at")
        var updatedAt: String? = null,

        @Expose
        @SerializedName("evaluations")
        var evaluations : List<Evaluation> ?= null,

        @Expose
        @SerializedName("_links")
        var links: Links? = null


) : Serializable {

    // Maps the "_links" object, of which only the "evaluations" entry is read.
    data class Links(

            @Expose
            @SerializedName("evaluations")
            var evaluations: Link? = null

    ) : Serializable {

        /**
         * Holds one link's "href" string, which stays null when the key is missing.
         */
        data class Link(

                @Expose
                @SerializedName("href")
                var href: String? = null

        ) : Serializable

    }

}
