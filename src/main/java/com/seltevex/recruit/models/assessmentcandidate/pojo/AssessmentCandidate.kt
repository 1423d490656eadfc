/*
 * Holds one assessment-candidate record as read from or written to JSON by Gson, with the nested
 * link objects under "_links". Each field carries @Expose and @SerializedName, so the record maps
 * the same whether or not Gson excludes unexposed fields. Every property defaults to null, so a
 * JSON key that is absent leaves its property null and callers must null-check each value.
 */
package com.seltevex.recruit.models.assessmentcandidate.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.candidate.pojo.Candidate
import java.io.Serializable

/**
 * Since every constructor parameter has a default, Kotlin also emits a no-argument constructor.
 * Timestamps stay raw strings with no date parsing. Scalar keys mostly use snake_case, while
 * nested objects and scores use camelCase, for example "proviewRating" maps to proViewRating. Only
 * assessment, candidate and assessmentSectionCandidates are var, so only those three can be
 * reassigned after parsing.
 */
data class AssessmentCandidate(

    @Expose
    @SerializedName(value = "id")
    val id: Int? = null,

    @Expose
    @SerializedName(value = "assessment_id")
    val assessmentId: Int? = null,

    @Expose
    @SerializedName(value = "candidate_id")
    val candidateId: Int? = null,

    @Expose
    @SerializedName(value = "status_id")
    val statusId: Int? = null,

    @Expose
    @SerializedName(value = "proviewRating")
    val proViewRating: String? = null,

    @Expose
    @SerializedName(value = "invited_by")
    val invitedBy: String? = null,

    @Expose
    @SerializedName(value = "invited_at")
    val invitedAt: String? = null,

    @Expose
    @SerializedName(value = "attended_at")
    val attendedAt: String? = null,

    @Expose
    @SerializedName(value = "evaluated_at")
    val evaluatedAt: String? = null,

    @Expose
    @SerializedName(value = "created_at")
    val createdAt: String? = null,

    @Expose
    @SerializedName(value = "updated_at")
    val updatedAt: String? = null,

    @Expose
    @SerializedName(value = "_links")
    val links: Links? = null,

    @Expose
    @SerializedName(value = "assessment")
    var assessment: Assessment? = null,

    @Expose
    @SerializedName(value = "candidate")
    var candidate: Candidate? = null,

    @Expose
    @SerializedName(value = "assessmentSectionCandidates")
    var assessmentSectionCandidates: List<AssessmentSectionCandidate>? = null,

    @Expose
    @SerializedName(value = "resumeMatchScore")
    val resumeMatchScore: Int? = null,

    @Expose
    @SerializedName(value = "behaviouralProfileMatch")
    val behaviouralProfileMatch: String? = null,

    @Expose
    @SerializedName(value = "behaviouralFitmentIndex")
    val behaviouralFitmentIndex: Int? = null,

    @Expose
    @SerializedName(value = "educationMatchScore")
    val educationMatchScore: Int? = null,

    @Expose
    @SerializedName(value = "experienceMatchScore")
    val experienceMatchScore: Int? = null,

    @Expose
    @SerializedName(value = "skillMatchScore")
    val skillMatchScore: Int? = null,

    @Expose
    @SerializedName(value = "tbiStatus")
    val tbiStatus: String? = null
) : Serializable {

    // Maps the "_links" object, where each key names a related resource. A key missing from the
    // JSON leaves its Link null rather than holding a Link with a null href.
    data class Links(
        @Expose
        @SerializedName(value = "assessmentSectionCandidates")
        val assessmentSectionCandidates: Link? = null,

        @Expose
        @SerializedName(value = "assessment")
        val assessment: Link? = null,

        @Expose
        @SerializedName(value = "candidate")
        val candidate: Link? = null,

        @Expose
        @SerializedName(value = "files")
        val files: Link? = null,

        @Expose
        @SerializedName(value = "tbiReport")
        val tbiReport: Link? = null
    ) : Serializable {

        /**
         * Wraps a single "href" string; nothing here checks or resolves it.
         */
        data class Link(
            @Expose
            @SerializedName(value = "href")
            val href: String? = null
        ) : Serializable
    }

}
