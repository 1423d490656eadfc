/*
 * Gson wrapper that serializes a single live session ID string under the "id" key.
 */
package com.seltevex.recruit.models.livesession.pojo.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LiveSessionID(
    @Expose
    @SerializedName("id")
    val id : String
)
