/*
 * Maps one JSON record into a mutable Kotlin object through Gson, with a nested Links type whose
 * named entries each wrap one href string. Every property is matched by its @SerializedName key,
 * not its Kotlin name. @Expose on each property keeps the mapping working when the Gson instance
 * excludes fields without that annotation. Related records may arrive as bare ids, as nested
 * objects, or both, and both forms are kept side by side. All three classes implement
 * Serializable, so the object can go whole through Java serialization as long as the nested model
 * types allow it too.
 */
package com.seltevex.recruit.models.assessmentsectioncandidate.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.section.pojo.Section
import com.seltevex.recruit.models.status.pojo.Status

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * can build the object through it, and any key missing from the JSON keeps its default: null for
 * nullable fields, false for the four Boolean flags. Keys do not follow property names: section
 * reads "master_section", assessmentSection reads "section", and expandedAssessmentSection reads
 * "assessmentSection", so any rename must keep these pairings. proViewRating is the only val,
 * filled during deserialization but not reassignable. As a data class, equals, hashCode and copy
 * cover all these properties.
 */
data class AssessmentSectionCandidate(
    @SerializedName("master_section")
    @Expose
    var section: Section? = null,
    @SerializedName("section")
    @Expose
    var assessmentSection: AssessmentSection? = null,
    @SerializedName("assessmentSection")
    @Expose
    var expandedAssessmentSection: AssessmentSection? = null,
    @SerializedName("assessment_section_id")
    @Expose
    var assessmentSectionId: Int? = null,
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("external_id")
    @Expose
    var externalId: String? = null,
    @SerializedName("assessment_candidate_id")
    @Expose
    var assessmentCandidateId: Int? = null,
    @SerializedName("assessmentCandidate")
    @Expose
    var assessmentCandidate: AssessmentCandidate? = null,
    @SerializedName("candidate")
    @Expose
    var candidate: Candidate? = null,
    @SerializedName("section_id")
    @Expose
    var sectionId: Int? = null,
    @SerializedName("assessment_id")
    @Expose
    var assessmentId: Int? = null,
    @SerializedName("assessment")
    @Expose
    var assessment: Assessment? = null,
    @SerializedName("c")
    @Expose
    var c: String? = null,
    @SerializedName("timeElapsed")
    @Expose
    var timeElapsed: Int? = null,
    @SerializedName("isComplete")
    @Expose
    var isComplete: Boolean = false,
    @SerializedName("preTemplate")
    @Expose
    var preTemplate: String? = null,
    @SerializedName("verification_code")
    @Expose
    var verificationCode: String? = null,
    @SerializedName("start_date")
    @Expose
    var startDate: String? = null,
    @SerializedName("externalComplete")
    @Expose
    var externalComplete: Boolean = false,
    @SerializedName("end_date")
    @Expose
    var endDate: String? = null,
    @SerializedName("isRegistered")
    @Expose
    var isRegistered: Boolean = false,
    @SerializedName("intro")
    @Expose
    var intro: String? = null,
    @SerializedName("conclusion")
    @Expose
    var conclusion: String? = null,
    @SerializedName("hasBooked")
    @Expose
    var hasBooked: Boolean = false,
    @SerializedName("duration")
    @Expose
    var duration: String? = null,
    @SerializedName("started_at")
    @Expose
    var startedAt: String? = null,
    @SerializedName("postAssessmentUrl")
    @Expose
    var postAssessmentUrl: String? = null,
    @SerializedName("reportUrl")
    @Expose
    var reportUrl: String? = null,
    @SerializedName("status_id")
    @Expose
    var statusId: Int? = null,
    @SerializedName("status")
    @Expose
    var status: Status? = null,
    @SerializedName("completed_at")
    @Expose
    var completedAt: String? = null,
    @SerializedName("status_reason_id")
    @Expose
    var statusReasonId: Int? = null,
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null,
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null,
    @SerializedName("evaluated_at")
    @Expose
    var evaluatedAt: String? = null,
    @SerializedName("invited_at")
    @Expose
    var invitedAt: String? = null,
    @SerializedName("created_by")
    @Expose
    var createdBy: String? = null,
    @SerializedName("updated_by")
    @Expose
    var updatedBy: String? = null,
    @SerializedName("score")
    @Expose
    var score: Float? = null,
    @SerializedName("proctorLog")
    @Expose
    var proctorLog: String? = null,
    @SerializedName("proviewRating")
    @Expose
    val proViewRating: String? = null,
    @SerializedName("positiveScore")
    @Expose
    var positiveScore: String? = null,
    @SerializedName("negativeScore")
    @Expose
    var negativeScore: String? = null,
    @SerializedName("correctCount")
    @Expose
    var correctCount: Int? = null,
    @SerializedName("incorrectCount")
    @Expose
    var incorrectCount: Int? = null,
    @SerializedName("skippedCount")
    @Expose
    var skippedCount: Int? = null,
    @SerializedName("_links")
    @Expose
    var links: Links? = null
): Serializable {

    // Holds the entries of the "_links" object, one property per key; each stays null when its key
    // is absent, so callers must null-check a link before reading its href.
    data class Links(
        @SerializedName("self")
        @Expose
        var self: Link? = null,
        @SerializedName("answers")
        @Expose
        var answers: Link? = null,
        @SerializedName("formInstances")
        @Expose
        var formInstances: Link? = null,
        @SerializedName("preFormInstances")
        @Expose
        var preFormInstances: Link? = null,
        @SerializedName("evaluationFormInstances")
        @Expose
        var evaluationFormInstances: Link? = null,
        @SerializedName("evaluations")
        @Expose
        var evaluations: Link? = null,
        @SerializedName("selfEvaluations")
        @Expose
        var selfEvaluations: Link? = null,
        @SerializedName("panelCandidates")
        @Expose
        var panelCandidates: Link? = null,
        @SerializedName("status")
        @Expose
        var status: Link? = null,
        @SerializedName("index")
        @Expose
        var index: Link? = null,
        @SerializedName("reports")
        @Expose
        var reports: Link? = null,
        @SerializedName("liveSessions")
        @Expose
        var liveSessions: Link? = null,
        @SerializedName("liveSessionsWithRecording")
        @Expose
        var liveSessionsWithRecording: Link? = null
    ) : Serializable {

        /**
         * A single link entry carrying only the "href" string, which is itself nullable even when
         * the enclosing entry is present.
         */
        data class Link(
            @SerializedName("href")
            @Expose
            var href: String? = null
        ): Serializable
    }
}
