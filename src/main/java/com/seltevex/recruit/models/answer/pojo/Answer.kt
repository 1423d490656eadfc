/*
 * Maps one answer record from JSON into Kotlin through Gson, with each property tied to its exact
 * JSON key by @SerializedName, mixing snake_case and camelCase keys. Answer holds the answer's own
 * values, Links holds its "_links" object, and each Link holds one "href". All three types
 * implement Serializable, so a whole answer with its links can be written through Java
 * serialization.
 */
package com.seltevex.recruit.models.answer.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.questionskill.pojo.Question
import java.io.Serializable

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that
 * property null and callers must null-check it. The JSON may carry both questionId and the
 * embedded question object. answeredAt, createdAt and updatedAt keep the raw JSON strings without
 * parsing them.
 */
data class Answer(

    @Expose
    @SerializedName("id")
    var id: Int? = null,

    @Expose
    @SerializedName("status")
    var status: String? = null,

    @Expose
    @SerializedName("question_id")
    var questionId: Int? = null,

    @Expose
    @SerializedName("question")
    var question: Question? = null,

    @Expose
    @SerializedName("answered_at")
    var answeredAt: String? = null,

    @Expose
    @SerializedName("choice")
    var choice: Int? = null,

    @Expose
    @SerializedName("text")
    var text: String? = null,

    @Expose
    @SerializedName("plainTxtContent")
    var plainTxtContent: String? = null,

    @Expose
    @SerializedName("assessment_section_id")
    var assessmentSectionId: Int? = null,

    @Expose
    @SerializedName("assessment_candidate_id")
    var assessmentCandidateId: Int? = null,

    @Expose
    @SerializedName("assessment_section_candidate_id")
    var assessmentSectionCandidateId: Int? = null,

    @Expose
    @SerializedName("typingAccuracy")
    var typingAccuracy: String? = null,

    @Expose
    @SerializedName("typingCompletion")
    var typingCompletion: String? = null,

    @Expose
    @SerializedName("typingSpeed")
    var typingSpeed: Int? = null,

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
     * Maps the "_links" object, where each key names a related resource; any key that is absent
     * stays null.
     */
    data class Links(
        @Expose
        @SerializedName("question")
        var question: Link? = null,

        @Expose
        @SerializedName("thumbnails")
        var thumbnails: Link? = null,

        @Expose
        @SerializedName("videos")
        var videos: Link? = null,

        @Expose
        @SerializedName("attachments")
        var attachments: Link? = null,

        @Expose
        @SerializedName("vmRecordings")
        var vmRecordings: Link? = null,

        @Expose
        @SerializedName("vmAttachment")
        var vmAttachment: Link? = null,

        @Expose
        @SerializedName("answerCodeSubmissions")
        var answerCodeSubmissions: Link? = null
    ) : Serializable {

        /**
         * Holds one link object's "href" value as a plain string, with no URL checking.
         */
        data class Link(
            @SerializedName("href")
            var href: String? = null
        ) : Serializable
    }
}
