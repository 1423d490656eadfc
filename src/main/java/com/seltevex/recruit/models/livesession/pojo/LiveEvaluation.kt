/*
 * Gson maps a JSON live-session evaluation onto LiveEvaluation, with a nested Panel and a Links
 * object whose entries each hold one href. Every property is a nullable var defaulting to null, so
 * any key absent from the JSON stays null and readers must null-check.
 */
package com.seltevex.recruit.models.livesession.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.panel.pojo.Panel

/**
 * Since every parameter has a default, Kotlin adds a no-argument constructor that Gson can use.
 * Timestamps stay unparsed strings, and formInstanceId, typed Any, receives whatever JSON type
 * arrives, such as a Double for a number.
 */
data class LiveEvaluation(
    @Expose
    @SerializedName("_links")
    var links: Links? = null,
    @Expose
    @SerializedName("assessment_candidate_id")
    var assessmentCandidateId: Int? = null,
    @Expose
    @SerializedName("assessment_section_candidate_id")
    var assessmentSectionCandidateId: Int? = null,
    @Expose
    @SerializedName("assessment_section_id")
    var assessmentSectionId: Int? = null,
    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,
    @Expose
    @SerializedName("evaluated_at")
    var evaluatedAt: String? = null,
    @Expose
    @SerializedName("evaluated_by")
    var evaluatedBy: Int? = null,
    @Expose
    @SerializedName("form_instance_id")
    var formInstanceId: Any? = null,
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
    @SerializedName("recommendation")
    var recommendation: String? = null,
    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null
) {
    /**
     * Mirrors the "_links" object, whose keys are camelCase, unlike the snake_case keys above.
     */
    data class Links(
        @Expose
        @SerializedName("evaluationComments")
        var evaluationComments: EvaluationComments? = null,
        @Expose
        @SerializedName("evaluationRatings")
        var evaluationRatings: EvaluationRatings? = null,
        @Expose
        @SerializedName("formInstance")
        var formInstance: FormInstance? = null
    ) {
        /**
         * Holds only the comments URL string, not the comments themselves.
         */
        data class EvaluationComments(
            @SerializedName("href")
            var href: String? = null
        )

        /**
         * Holds only the form instance URL string.
         */
        data class FormInstance(
            @Expose
            @SerializedName("href")
            var href: String? = null
        )

        /**
         * Holds only the ratings URL string.
         */
        data class EvaluationRatings(
            @Expose
            @SerializedName("href")
            var href: String? = null
        )
    }
}
