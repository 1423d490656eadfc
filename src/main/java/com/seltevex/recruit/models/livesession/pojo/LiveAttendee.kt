/*
 * Maps a live session attendee record from JSON through Gson, including its nested `_links` object
 * and organization details. Every property is nullable and defaults to null, so Kotlin generates a
 * no-argument constructor and any key missing from the JSON leaves its property null instead of
 * failing. The class implements Serializable, as does every nested type declared here.
 */
package com.seltevex.recruit.models.livesession.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.user.pojo.User
import java.io.Serializable

data class LiveAttendee(
    @Expose
    @SerializedName("_links")
    var links: Links? = null,
    @Expose
    @SerializedName("c")
    var c: String? = null,
    @Expose
    @SerializedName("candidate_id")
    var candidateId: Int? = null,
    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,
    @Expose
    @SerializedName("created_by")
    var createdBy: Int? = null,
    @Expose
    @SerializedName("email")
    var email: String? = null,
    @Expose
    @SerializedName("fullName")
    var fullName: String? = null,
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("joinUrl")
    var joinUrl: String? = null,
    @Expose
    @SerializedName("joined_at")
    var joinedAt: String? = null,
    @Expose
    @SerializedName("left_at")
    var leftAt: String? = null,
    @Expose
    @SerializedName("live_session_id")
    var liveSessionId: Int? = null,
    @Expose
    @SerializedName("organization")
    var organization: Organization? = null,
    @Expose
    @SerializedName("passcode")
    var passcode: String? = null,
    @Expose
    @SerializedName("token")
    val token: String? = null,
    @Expose
    @SerializedName("phone")
    var phone: Any? = null,
    @Expose
    @SerializedName("postAssessmentUrl")
    var postAssessmentUrl: Any? = null,
    @Expose
    @SerializedName("role")
    var role: Int? = null,
    @Expose
    @SerializedName("skin")
    var skin: Any? = null,
    @Expose
    @SerializedName("status")
    var status: Int? = null,
    @Expose
    @SerializedName("theme")
    var theme: String? = null,
    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @Expose
    @SerializedName("updated_by")
    var updatedBy: Int? = null,
    @Expose
    @SerializedName("user_id")
    var userId: Int? = null,
    @Expose
    @SerializedName("user")
    var user: User? = null
): Serializable {
    // Each link keeps only its href string, and a link missing from `_links` leaves its property
    // null.
    data class Links(
        @Expose
        @SerializedName("candidate")
        var candidate: Candidate? = null,
        @Expose
        @SerializedName("liveAttendeeFlash")
        var liveAttendeeFlash: LiveAttendeeFlash? = null,
        @Expose
        @SerializedName("liveSession")
        var liveSession: LiveSession? = null
    ): Serializable {
        /**
         * LiveSession, LiveAttendeeFlash and Candidate share the same single-href shape but stay
         * separate types, one for each link key.
         */
        data class LiveSession(
            @Expose
            @SerializedName("href")
            var href: String? = null
        ): Serializable

        data class LiveAttendeeFlash(
            @Expose
            @SerializedName("href")
            var href: String? = null
        ): Serializable

        data class Candidate(
            @Expose
            @SerializedName("href")
            var href: String? = null
        ) : Serializable
    }

    // Organization follows the same nullable-default pattern, so a partial organization object
    // still deserializes with its missing fields left null.
    data class Organization(
        @Expose
        @SerializedName("id")
        var id: Int? = null,
        @Expose
        @SerializedName("logo")
        var logo: String? = null,
        @Expose
        @SerializedName("name")
        var name: String? = null,
        @Expose
        @SerializedName("termsLink")
        var termsLink: String? = null
    ): Serializable
}
