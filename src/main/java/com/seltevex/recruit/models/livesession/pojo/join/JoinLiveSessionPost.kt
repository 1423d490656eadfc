/*
 * Request body for joining a live session, serialized as the JSON key passcode.
 */
package com.seltevex.recruit.models.livesession.pojo.join

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class JoinLiveSessionPost(
    @SerializedName("passcode")
    @Expose
    val passCode: String
)
