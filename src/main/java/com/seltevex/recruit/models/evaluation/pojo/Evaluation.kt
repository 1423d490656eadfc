/*
 * Holds one evaluation record as Gson maps it from JSON, with its nested panel and a block of link
 * objects. @SerializedName ties each property to its JSON key, and @Expose keeps every field when
 * Gson is set to skip unexposed ones. Every property is nullable and defaults to null, so an
 * absent key leaves null, not an error.
 */
package com.seltevex.recruit.models.evaluation.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.panel.pojo.Panel
import java.io.Serializable

/**
 * Timestamps such as evaluatedAt stay as unparsed strings. Java serialization also needs Panel to
 * be Serializable.
 */
data class Evaluation(
    @Expose
    @SerializedName("id")
    var id: Int? = null,

    @Expose
    @SerializedName("panel_id")
    var panelId: Int? = null,

    @Expose
    @SerializedName("panel")
    var panel: Panel? = null,

    @Expose
    @SerializedName("assessment_candidate_id")
    var assessmentCandidateId: Int? = null,

    @Expose
    @SerializedName("assessment_section_id")
    var assessmentSectionId: Int? = null,

    @Expose
    @SerializedName("form_instance_id")
    var formInstanceId: Int? = null,

    @Expose
    @SerializedName("assessment_section_candidate_id")
    var assessmentSectionCandidateId: Int? = null,

    @Expose
    @SerializedName("recommendation")
    var recommendation: String? = null,

    @Expose
    @SerializedName("evaluated_at")
    var evaluatedAt: String? = null,

    @Expose
    @SerializedName("evaluated_by")
    var evaluatedBy: Int? = null,

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,

    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @Expose
    @SerializedName("_links")
    var links: Links? = null
) : Serializable {
    /**
     * Maps the "_links" object, whose keys are camelCase, unlike the snake_case outer keys.
     */
    data class Links(
        @Expose
        @SerializedName("evaluationComments")
        var evaluationComments: Link? = null,

        @Expose
        @SerializedName("evaluationRatings")
        var evaluationRatings: Link? = null,

        @Expose
        @SerializedName("formInstance")
        var formInstance: Link? = null
    ) : Serializable {
        /**
         * Keeps each href as a raw string and does not resolve it.
         */
        data class Link(
            @Expose
            @SerializedName("href")
            var href: String? = null
        ) : Serializable
    }
}
