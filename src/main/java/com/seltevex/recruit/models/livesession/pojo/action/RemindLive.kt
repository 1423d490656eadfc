/*
 * Holds one live-session reminder action record as read from JSON with Gson, where each
 * @SerializedName ties a property to its JSON key, so snake_case keys such as completed_at fill
 * camelCase properties. There is no logic: callers read or reassign the mutable fields after
 * parsing.
 */
package com.seltevex.recruit.models.livesession.pojo.action

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor, and any
 * key absent from the JSON stays null. Properties typed Any? or List<Any>? keep whatever JSON
 * value arrives untyped, so callers must check or cast before use.
 */
data class RemindLive(
    @SerializedName("comment")
    var comment: Any? = null,
    @SerializedName("completed_at")
    var completedAt: Any? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("error_count")
    var errorCount: Any? = null,
    @SerializedName("external_id")
    var externalId: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("isNotify")
    var isNotify: Any? = null,
    @SerializedName("last_attempt_at")
    var lastAttemptAt: Any? = null,
    @SerializedName("liveAttendees")
    var liveAttendees: List<Any>? = null,
    @SerializedName("liveSessionID")
    var liveSessionID: List<Any>? = null,
    @SerializedName("message")
    var message: Any? = null,
    @SerializedName("name")
    var name: Any? = null,
    @SerializedName("requested_at")
    var requestedAt: Any? = null,
    @SerializedName("requested_by")
    var requestedBy: Int? = null,
    @SerializedName("response")
    var response: Any? = null,
    @SerializedName("skipCallback")
    var skipCallback: Any? = null,
    @SerializedName("started_at")
    var startedAt: Any? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("success_count")
    var successCount: Any? = null,
    @SerializedName("total_count")
    var totalCount: Any? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null
)
