/*
 * Gson request body that names one live session to cancel by integer ID, with a sync flag
 * defaulting to true.
 */
package com.seltevex.recruit.models.livesession.pojo.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CancelLiveSessionRequest(
    @Expose
    @SerializedName("liveSessionID")
    val liveSessionID: Int? = null,
    @Expose
    @SerializedName("sync")
    val sync: Boolean = true,
)
