/*
 * Maps one JSON record carrying assessment, section and candidate ids onto a mutable Kotlin object
 * through Gson. Each property's @SerializedName gives its exact JSON key, so renaming a Kotlin
 * property is harmless but changing a key string stops that value from being read. The nested
 * Links class groups link entries, each wrapped in a one-field type holding an href. The nested
 * Status class carries status details. Timestamps and durations stay strings and are never parsed
 * here, and the embedded candidate, section and assessment objects may be absent.
 */
package com.seltevex.recruit.models.livesession.pojo.assessmentsectioncandidate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson
 * uses it, so any key missing from the JSON keeps its default: null for objects and numbers, false
 * for the four Boolean flags. Because this is a data class with var properties, equals and
 * hashCode cover every field, nested objects included. Changing a field after storing an instance
 * in a hash-based collection therefore changes its hash.
 */
data class AssessmentSectionCandidate(
    @Expose
    @SerializedName("_links")
    var links: Links? = null,
    @Expose
    @SerializedName("assessment_candidate_id")
    var assessmentCandidateId: Int? = null,
    @Expose
    @SerializedName("assessmentCandidate")
    var assessmentCandidate: AssessmentCandidate? = null,
    @Expose
    @SerializedName("assessment_id")
    var assessmentId: Int? = null,
    @Expose
    @SerializedName("assessment_section_id")
    var assessmentSectionId: Int? = null,
    @Expose
    @SerializedName("c")
    var c: String? = null,
    @Expose
    @SerializedName("completed_at")
    var completedAt: String? = null,
    @Expose
    @SerializedName("conclusion")
    var conclusion: String? = null,
    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,
    @Expose
    @SerializedName("created_by")
    var createdBy: Int? = null,
    @Expose
    @SerializedName("duration")
    var duration: String? = null,
    @Expose
    @SerializedName("end_date")
    var endDate: String? = null,
    @Expose
    @SerializedName("evaluated_at")
    var evaluatedAt: String? = null,
    @Expose
    @SerializedName("externalComplete")
    var externalComplete: Boolean = false,
    @Expose
    @SerializedName("external_id")
    var externalId: String? = null,
    @Expose
    @SerializedName("hasBooked")
    var hasBooked: Boolean = false,
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("intro")
    var intro: String? = null,
    @Expose
    @SerializedName("invited_at")
    var invitedAt: String? = null,
    @Expose
    @SerializedName("isComplete")
    var isComplete: Boolean = false,
    @Expose
    @SerializedName("isRegistered")
    var isRegistered: Boolean = false,
    @Expose
    @SerializedName("negativeScore")
    var negativeScore: String? = null,
    @Expose
    @SerializedName("positiveScore")
    var positiveScore: String? = null,
    @Expose
    @SerializedName("postAssessmentUrl")
    var postAssessmentUrl: String? = null,
    @Expose
    @SerializedName("preTemplate")
    var preTemplate: String? = null,
    @Expose
    @SerializedName("proctorLog")
    var proctorLog: String? = null,
    @Expose
    @SerializedName("score")
    var score: Int? = null,
    @Expose
    @SerializedName("section_id")
    var sectionId: Int? = null,
    @Expose
    @SerializedName("section")
    var section: SectionE? = null,
    @Expose
    @SerializedName("assessment")
    var assessment: Assessment? = null,
    @Expose
    @SerializedName("start_date")
    var startDate: String? = null,
    @Expose
    @SerializedName("started_at")
    var startedAt: String? = null,
    @Expose
    @SerializedName("status")
    var status: Status? = null,
    @Expose
    @SerializedName("status_id")
    var statusId: Int? = null,
    @Expose
    @SerializedName("status_reason_id")
    var statusReasonId: Int? = null,
    @Expose
    @SerializedName("timeElapsed")
    var timeElapsed: Int? = null,
    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @Expose
    @SerializedName("updated_by")
    var updatedBy: Int? = null,
    @Expose
    @SerializedName("verification_code")
    var verificationCode: String? = null
) {
    // Inside Links the name Status resolves to Links.Status, the href wrapper below. The outer
    // status property of AssessmentSectionCandidate refers to the other Status, which has an id
    // and label. A null Links, or a null entry within it, means the JSON lacked that key.
    data class Links(
        @Expose
        @SerializedName("answers")
        var answers: Answers? = null,
        @Expose
        @SerializedName("evaluationFormInstances")
        var evaluationFormInstances: EvaluationFormInstances? = null,
        @Expose
        @SerializedName("evaluations")
        var evaluations: Evaluations? = null,
        @Expose
        @SerializedName("formInstances")
        var formInstances: FormInstances? = null,
        @Expose
        @SerializedName("index")
        var index: Index? = null,
        @Expose
        @SerializedName("liveSessions")
        var liveSessions: LiveSessions? = null,
        @Expose
        @SerializedName("liveSessionsWithRecording")
        var liveSessionsWithRecording: LiveSessionsWithRecording? = null,
        @Expose
        @SerializedName("panelCandidates")
        var panelCandidates: PanelCandidates? = null,
        @Expose
        @SerializedName("preFormInstances")
        var preFormInstances: PreFormInstances? = null,
        @Expose
        @SerializedName("reports")
        var reports: Reports? = null,
        @Expose
        @SerializedName("self")
        var self: Self? = null,
        @Expose
        @SerializedName("status")
        var status: Status? = null
    ) {
        /**
         * Each of these wrapper types holds only an href string, so a link is read as
         * links?.formInstances?.href. The result is null at whichever level the key was missing.
         */
        data class FormInstances(
            @Expose
            @SerializedName("href")
            var href: String? = null
        )

        data class PanelCandidates(
            @Expose
            @SerializedName("href")
            var href: String? = null
        )

        data class Evaluations(
            @Expose
            @SerializedName("href")
            var href: String? = null
        )

        data class Reports(
            @Expose
            @SerializedName("href")
            var href: String? = null
        )

        /**
         * This href-only Status is distinct from AssessmentSectionCandidate.Status. The two share
         * a simple name but not a shape, so imports and qualified references must pick the
         * intended one.
         */
        data class Status(
            @Expose
            @SerializedName("href")
            var href: String? = null
        )

        data class Answers(
            @Expose
            @SerializedName("href")
            var href: String? = null
        )

        data class PreFormInstances(
            @Expose
            @SerializedName("href")
            var href: String? = null
        )

        data class LiveSessions(
            @Expose
            @SerializedName("href")
            var href: String? = null
        )

        data class LiveSessionsWithRecording(
            @Expose
            @SerializedName("href")
            var href: String? = null
        )

        data class EvaluationFormInstances(
            @Expose
            @SerializedName("href")
            var href: String? = null
        )

        data class Index(
            @Expose
            @SerializedName("href")
            var href: String? = null
        )

        /**
         * Like its siblings, Self is told apart only by the JSON key of its property in Links.
         * Adding a new link therefore takes both a wrapper class and a matching annotated property
         * there.
         */
        data class Self(
            @Expose
            @SerializedName("href")
            var href: String? = null
        )
    }


    // Read from the status key, with numeric id, label text, sort_key and type, each nullable.
    // Nothing here ties id to the outer statusId property, so the two can disagree, or one can be
    // null while the other is set.
    data class Status(
        @Expose
        @SerializedName("id")
        var id: Int? = null,
        @Expose
        @SerializedName("label")
        var label: String? = null,
        @Expose
        @SerializedName("sort_key")
        var sortKey: Int? = null,
        @Expose
        @SerializedName("type")
        var type: Int? = null
    )
}
