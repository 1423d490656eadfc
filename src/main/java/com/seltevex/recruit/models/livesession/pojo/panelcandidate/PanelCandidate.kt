/*
 * Describes one candidate's entry on a panel as Gson decodes it from JSON, with ids tying it to
 * assessment records, the nested Panel object and a links block for its evaluations.
 */
package com.seltevex.recruit.models.livesession.pojo.panelcandidate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.panel.pojo.Panel

/**
 * Properties are mutable and nullable. created_by is typed Any?, so Gson keeps whatever JSON shape
 * arrives and callers must cast it.
 */
data class PanelCandidate(

    @SerializedName("_links")
    @Expose
    var links: Links? = null,
    @SerializedName("added_by")
    @Expose
    var addedBy: Int? = null,
    @SerializedName("assessment_candidate_id")
    @Expose
    var assessmentCandidateId: Int? = null,
    @SerializedName("assessment_section_candidate_id")
    @Expose
    var assessmentSectionCandidateId: Int? = null,
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null,
    @SerializedName("created_by")
    @Expose
    var createdBy: Any? = null,
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("isEvaluated")
    @Expose
    var isEvaluated: Boolean? = null,
    @SerializedName("panel_id")
    @Expose
    var panelId: Int? = null,
    @SerializedName("panel")
    @Expose
    var panel: Panel? =null,
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String?

) {

    /**
     * Mirrors the _links JSON object. Its evaluations entry carries the href as a plain string,
     * and nothing here fetches it.
     */
    data class Links (

        @SerializedName("evaluations")
        @Expose
        var evaluations: Evaluations? = null

    ) {

        data class Evaluations(

            @SerializedName("href")
            @Expose
            var href: String? = null
        )
    }
}
