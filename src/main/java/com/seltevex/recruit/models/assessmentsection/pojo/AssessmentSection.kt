/*
 * Holds one assessment-to-section record as parsed from or written to JSON by Gson, with each
 * property bound to its JSON key through @SerializedName. Every property is nullable and defaults
 * to null, so keys missing from the payload stay null rather than failing. The nested Links and
 * Link types carry the "_links" object of href entries. Everything implements Serializable so a
 * parsed record can be passed on whole through Java serialization.
 */
package com.seltevex.recruit.models.assessmentsection.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.section.pojo.Section

import java.io.Serializable

/**
 * Only section and id are var, so they are the only properties that can be reassigned after
 * parsing. "isRetake" and "is_retake" are separate JSON keys filled into isRetakeE and isRetake
 * respectively. Properties typed Any? take whatever Gson builds for that JSON value, such as a
 * String, a Double for any number, a Map or a List. Serializing an instance also serializes the
 * nested assessment, section and links, so those types must be Serializable too.
 */
data class AssessmentSection(
    @Expose
    @SerializedName("assessment_id")
    val assessmentId: Int? = null,
    @Expose
    @SerializedName("assessment")
    val assessment: Assessment? = null,
    @Expose
    @SerializedName("section_id")
    val sectionId: Int? = null,
    @Expose
    @SerializedName("section")
    var section: Section? = null,
    @Expose
    @SerializedName("conclusion")
    val conclusion: Any? = null,
    @Expose
    @SerializedName("created_at")
    val createdAt: String? = null,
    @Expose
    @SerializedName("cut_off")
    val cutOff: Any? = null,
    @Expose
    @SerializedName("end_date")
    val endDate: String? = null,
    @Expose
    @SerializedName("evaluation_end_date")
    val evaluationEndDate: Any? = null,
    @Expose
    @SerializedName("evaluation_start_date")
    val evaluationStartDate: Any? = null,
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("intro")
    val intro: Any? = null,
    @Expose
    @SerializedName("isObjectiveScoreBreakup")
    val isObjectiveScoreBreakup: Boolean? = null,
    @Expose
    @SerializedName("isPlaylist")
    val isPlaylist: Boolean? = null,
    @Expose
    @SerializedName("isRetake")
    val isRetakeE: Boolean? = null,
    @Expose
    @SerializedName("isSkipAllowed")
    val isSkipAllowed: Boolean? = null,
    @Expose
    @SerializedName("is_proctor")
    val isProctor: Boolean? = null,
    @Expose
    @SerializedName("is_public")
    val isPublic: Boolean? = null,
    @Expose
    @SerializedName("is_retake")
    val isRetake: Boolean? = null,
    @Expose
    @SerializedName("is_review")
    val isReview: Boolean? = null,
    @Expose
    @SerializedName("is_visible")
    val isVisible: Boolean? = null,
    @Expose
    @SerializedName("max_question_time")
    val maxQuestionTime: Any? = null,
    @Expose
    @SerializedName("max_section_time")
    val maxSectionTime: Any? = null,
    @Expose
    @SerializedName("negative_mark")
    val negativeMark: String? = null,
    @Expose
    @SerializedName("positive_mark")
    val positiveMark: String? = null,
    @Expose
    @SerializedName("publicLinkUrl")
    val publicLinkUrl: String? = null,
    @Expose
    @SerializedName("questionDisplayTime")
    val questionDisplayTime: Int? = null,
    @Expose
    @SerializedName("reportUrl")
    val reportUrl: String? = null,
    @Expose
    @SerializedName("start_date")
    val startDate: Any? = null,
    @Expose
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @Expose
    @SerializedName("_links")
    val links: Links? = null
) : Serializable {

    // Wraps a single "href" string, which stays null when the key is absent.
    data class Link(

        @Expose
        @SerializedName("href")
        val href: String? = null

    ) : Serializable

    // Has no default values, so Kotlin callers must pass all three links explicitly, although any
    // of them may be null.
    data class Links(
        @Expose
        @SerializedName("assessment")
        val assessment: Link?,
        @Expose
        @SerializedName("parameters")
        val parameters: Link?,
        @Expose
        @SerializedName("unassigned")
        val unassigned: Link?

    ) : Serializable
}
