/*
 * Holds a reschedule record for Gson, where each @Expose field is filled from or written to the
 * JSON key named in its @SerializedName. Some keys differ from the property names, such as
 * external_id becoming externalId, while requested_by, created_at and updated_at keep their
 * snake-case names. Serializable lets a whole instance go through Java serialization.
 */
package com.seltevex.recruit.models.livesession.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson uses it.
 * A JSON object missing a key therefore leaves that field null, or true for sync, the only
 * non-null, read-only property. response is typed Any?, so Gson fills it with generic maps, lists,
 * strings, numbers or booleans. As a data class, equality and hashCode compare every property.
 */
data class RescheduleLiveSession(

    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("external_id")
    var externalId: String? = null,
    @Expose
    @SerializedName("name")
    var name: Int? = null,
    @Expose
    @SerializedName("comment")
    var comment: String? = null,
    @Expose
    @SerializedName("status")
    var status: Int? = null,
    @Expose
    @SerializedName("type")
    var type: Int? = null,
    @Expose
    @SerializedName("skipCallback")
    var skipCallback: Int? = null,
    @Expose
    @SerializedName("total_count")
    var totalCount: Int? = null,
    @Expose
    @SerializedName("error_count")
    var errorCount: Int? = null,
    @Expose
    @SerializedName("success_count")
    var successCount: Int? = null,
    @Expose
    @SerializedName("completed_at")
    var completedAt: String? = null,
    @Expose
    @SerializedName("requested_at")
    var requestedAt: String? = null,
    @Expose
    @SerializedName("started_at")
    var startedAt: String? = null,
    @Expose
    @SerializedName("last_attempt_at")
    var lastAttemptAt: String? = null,
    @Expose
    @SerializedName("requested_by")
    var requested_by: Int? = null,
    @Expose
    @SerializedName("isNotify")
    var isNotify: Boolean? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("created_at")
    var created_at: String? = null,
    @Expose
    @SerializedName("updated_at")
    var updated_at: String? = null,
    @Expose
    @SerializedName("response")
    var response: Any? = null,
    @Expose
    @SerializedName("liveSessionID")
    var liveSessionID: Int? = null,
    @Expose
    @SerializedName("startDate")
    var startDate: String? = null,
    @Expose
    @SerializedName("timezone")
    var timezone: String? = null,
    @Expose
    @SerializedName("endDate")
    var endDate: String? = null,
    @Expose
    @SerializedName("currentOffset")
    var currentOffset: Int? = null,
    @Expose
    @SerializedName("currentTimezone")
    var currentTimezone: String? = null,
    @Expose
    @SerializedName("isRecruit")
    var isRecruit: Boolean? = null,
    @Expose
    @SerializedName("sync")
    val sync: Boolean = true
): Serializable
