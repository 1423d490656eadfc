/*
 * Holds one live session record read from JSON by Gson. Each property is bound to its JSON key by
 * @SerializedName and stays null when that key is absent. LiveSession nests Links, which nests
 * Link, so the "_links" object becomes one href per related resource. Timestamps, duration and
 * timezone stay as raw strings, and nothing here parses or checks them.
 */
package com.seltevex.recruit.models.livesession.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveSession(
    @Expose
    @SerializedName("_links")
    var links: Links? = null,
    @Expose
    @SerializedName("assessment_section_candidate_id")
    var assessmentSectionCandidateId: Int? = null,
    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null,
    @Expose
    @SerializedName("created_by")
    var createdBy: Int? = null,
    @Expose
    @SerializedName("description")
    var description: Any? = null,
    @Expose
    @SerializedName("domain")
    var domain: String? = null,
    @Expose
    @SerializedName("duration")
    var duration: String? = null,
    @Expose
    @SerializedName("ends_at")
    var endsAt: String? = null,
    @Expose
    @SerializedName("hosted_by")
    var hostedBy: Int? = null,
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("is_record")
    var isRecord: Boolean? = null,
    @Expose
    @SerializedName("location")
    var location: Location? = null,
    @SerializedName("isOffline")
    var isOffline: Boolean? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("recording_status")
    var recordingStatus: Any? = null,
    @Expose
    @SerializedName("starts_at")
    var startsAt: String? = null,
    @Expose
    @SerializedName("status")
    var status: Int? = null,
    @Expose
    @SerializedName("timezone")
    var timezone: String? = null,
    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @Expose
    @SerializedName("updated_by")
    var updatedBy: Int? = null,
    @Expose
    @SerializedName("version")
    var version: Int? = null,
    @Expose
    @SerializedName("liveAttendees")
    var liveAttendees: List<LiveAttendee>? = null,
    @Expose
    @SerializedName("webRTCRecordings")
    var liveSessionFile: List<LiveSessionFile>? = null,
    @Expose
    @SerializedName("isRescheduleLiveSessionStatus")
    var isRescheduleLiveSessionStatus: Int? = null,
    @Expose
    @SerializedName("startRecording")
    var startRecording: Boolean? = null
) : Serializable {
    // Implements Serializable so that Java serialization of a LiveSession does not fail on its
    // links property. A relation missing from the JSON leaves that Link null.
    data class Links(
        @Expose
        @SerializedName("assessmentSectionCandidate")
        var assessmentSectionCandidate: Link? = null,
        @Expose
        @SerializedName("candidate")
        var candidate: Link? = null,
        @Expose
        @SerializedName("liveAttendees")
        var liveAttendees: Link? = null,
        @Expose
        @SerializedName("liveRecordingFlash")
        var liveRecordingFlash: Link? = null,
        @Expose
        @SerializedName("webRTCRecordings")
        var webRTCRecordings: Link? = null
    ) : Serializable {
        /**
         * Wraps a single "href" string, and an object without that key yields a Link whose href is
         * null.
         */
        data class Link(
            @Expose
            @SerializedName("href")
            var href: String? = null
        ) : Serializable
    }
}
