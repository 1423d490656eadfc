/*
 * Holds one re-invite record as Gson maps it to and from JSON: identifiers, a list of candidate
 * strings, counts of total, failed and succeeded items, and timestamps kept as raw strings. Every
 * field is nullable except sync, so absent keys leave nulls.
 */
package com.seltevex.recruit.models.actions.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReInviteCandidate(
    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("assessmentSectionID")
    @Expose
    var assessmentSectionID: String? = null,

    @SerializedName("assessmentCandidates")
    @Expose
    var assessmentCandidates: List<String>? = null,

    @SerializedName("external_id")
    @Expose
    var externalId: String? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("comment")
    @Expose
    var comment: String? = null,

    @SerializedName("status")
    @Expose
    var status: Int? = null,

    @SerializedName("type")
    @Expose
    var type: Int? = null,

    @SerializedName("total_count")
    @Expose
    var totalCount: Int? = null,

    @SerializedName("error_count")
    @Expose
    var errorCount: Int? = null,

    @SerializedName("success_count")
    @Expose
    var successCount: Int? = null,

    @SerializedName("requested_by")
    @Expose
    var requestedBy: Int? = null,

    @SerializedName("requested_at")
    @Expose
    var requestedAt: String? = null,

    @SerializedName("completed_at")
    @Expose
    var completedAt: String? = null,

    @SerializedName("started_at")
    @Expose
    var startedAt: String? = null,

    @SerializedName("isNotify")
    @Expose
    var isNotify: String? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("response")
    @Expose
    var response : List<String>? = null,

    @SerializedName("endDate")
    @Expose
    var endDate: String? = null,

    @SerializedName("sync")
    @Expose
    val sync: Boolean = true

):Serializable
