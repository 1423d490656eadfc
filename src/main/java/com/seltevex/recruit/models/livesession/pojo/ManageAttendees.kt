/*
 * Maps one live-session attendee-management record between JSON and Kotlin through Gson, matching
 * each property to the key named in its @SerializedName. The record carries request, start,
 * last-attempt and completion timestamps as strings, total, error and success counts, a panel of
 * users and several flags. Every property is nullable except sync, so absent keys simply stay
 * null.
 */
package com.seltevex.recruit.models.livesession.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.user.pojo.User
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor that Gson can
 * use, so sync stays true when the JSON omits it. Java serialization of a record succeeds only if
 * each User in panel is also Serializable.
 */
data class ManageAttendees (

    @Expose
    @SerializedName("id") var id: Int? = null,
    @Expose
    @SerializedName("external_id") var externalId: String? = null,
    @Expose
    @SerializedName("name") var name: Int? = null,
    @Expose
    @SerializedName("comment") var comment: String? = null,
    @Expose
    @SerializedName("status") var status: Int? = null,
    @Expose
    @SerializedName("type") var type: Int? = null,
    @Expose
    @SerializedName("skipCallback") var skipCallback: Int? = null,
    @Expose
    @SerializedName("total_count") var totalCount: Int? = null,
    @Expose
    @SerializedName("error_count") var errorCount: Int? = null,
    @Expose
    @SerializedName("success_count") var successCount: Int? = null,
    @Expose
    @SerializedName("completed_at") var completedAt: String? = null,
    @Expose
    @SerializedName("requested_at") var requestedAt: String? = null,
    @Expose
    @SerializedName("started_at") var startedAt: String? = null,
    @Expose
    @SerializedName("last_attempt_at") var lastAttemptAt: String? = null,
    @Expose
    @SerializedName("requested_by") var requested_by: Int? = null,
    @Expose
    @SerializedName("isNotify") var isNotify: Boolean? = null,
    @Expose
    @SerializedName("message") var message: String? = null,
    @Expose
    @SerializedName("created_at") var created_at: String? = null,
    @Expose
    @SerializedName("updated_at") var updated_at: String? = null,
    @Expose
    @SerializedName("response") var response: String? = null,
    @Expose
    @SerializedName("liveSessionID") var liveSessionID: Int? = null,
    @Expose
    @SerializedName("panel") var panel: List<User>? = null,
    @Expose
    @SerializedName("manageAttendees") var manageAttendees: Boolean? = null,
    @Expose
    @SerializedName("sync") val sync: Boolean = true
) : Serializable
