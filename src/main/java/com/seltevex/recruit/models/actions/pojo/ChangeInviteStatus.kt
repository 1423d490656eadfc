/*
 * Holds one invite-status change as a Gson-mapped record, where each property reads and writes the
 * JSON key named in its @SerializedName, so snake_case keys such as requested_at and total_count
 * map onto the properties as declared. Every property is optional and defaults to null, except
 * sync, which defaults to true.
 */
package com.seltevex.recruit.models.actions.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so Gson can create an instance and keep the defaults for keys missing from the JSON.
 */
data class ChangeInviteStatus(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("comment") val comment: String? = null,
    @Expose @SerializedName("status") val status: Int? = null,
    @Expose @SerializedName("type") val type: Int? = null,

    @Expose @SerializedName("assessmentCandidates") val assessmentCandidates: List<String>? = null,
    @Expose @SerializedName("isNotify") val isNotify: Boolean? = null,
    @Expose @SerializedName("message") val message: Int? = null,
    @Expose @SerializedName("response") val response: Int? = null,

    @Expose @SerializedName("statusSortKey") val statusSortKey: Int? = null,
    @Expose @SerializedName("reasonText") val reasonText: String? = null,
    @Expose @SerializedName("reasonKey") val reasonKey: Int? = null,

    @Expose @SerializedName("requested_at") val requested_at: String? = null,
    @Expose @SerializedName("completed_at") val completed_at: String? = null,
    @Expose @SerializedName("started_at") val started_at: String? = null,
    @Expose @SerializedName("requested_by") val requestedBy: Int? = null,
    @Expose @SerializedName("total_count") val totalCount: Int? = null,
    @Expose @SerializedName("error_count") val errorCount: Int? = null,
    @Expose @SerializedName("success_count") val successCount: Int? = null,
    @Expose @SerializedName("sync") val sync: Boolean = true
)
