/*
 * Gson request body for reminding attendees: a list of ID wrappers plus notify and sync flags that
 * default to true and three counts that default to zero.
 */
package com.seltevex.recruit.models.livesession.pojo.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemindLiveRequest(
    @Expose
    @SerializedName("liveSessionID")
    val liveSessionID: List<LiveSessionID>? = null,
    @Expose
    @SerializedName("isNotify")
    val isNotify: Boolean = true,
    @Expose
    @SerializedName("total_count")
    val totalCount: Int = 0,
    @Expose
    @SerializedName("error_count")
    val errorCount: Int = 0,
    @Expose
    @SerializedName("success_count")
    val successCount: Int = 0,
    @Expose
    @SerializedName("sync")
    val sync: Boolean = true,
)
