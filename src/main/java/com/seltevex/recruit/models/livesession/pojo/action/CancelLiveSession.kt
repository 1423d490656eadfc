/*
 * Maps one JSON record about cancelling a live session onto Kotlin properties through Gson, with
 * each property bound to its JSON key by SerializedName. Every property is nullable, so a key
 * missing from the JSON stays null.
 */
package com.seltevex.recruit.models.livesession.pojo.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor for Gson to call.
 * Gson fills the Any? properties with its generic types: for example, a JSON number becomes a
 * Double and a JSON object becomes a map.
 */
data class CancelLiveSession(
    @SerializedName("comment")
    var comment: Any? = null,
    @SerializedName("completed_at")
    var completedAt: Any? = null,
    @SerializedName("error_count")
    var errorCount: Int? = null,
    @SerializedName("external_id")
    var externalId: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("isNotify")
    var isNotify: Boolean? = null,
    @SerializedName("liveSessionID")
    var liveSessionID: Int? = null,
    @SerializedName("message")
    var message: Any? = null,
    @SerializedName("name")
    var name: Any? = null,
    @SerializedName("requested_at")
    var requestedAt: String? = null,
    @SerializedName("requested_by")
    var requestedBy: Int? = null,
    @SerializedName("response")
    var response: Any? = null,
    @SerializedName("started_at")
    var startedAt: Any? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("success_count")
    var successCount: Int? = null,
    @SerializedName("total_count")
    var totalCount: Int? = null,
    @SerializedName("type")
    var type: Int? = null
) : Serializable
