package com.seltevex.recruit.models.auth.pojo.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * It is empty when the response has no id. No other field is read.
 */
data class ResetPasswordResponse(
    /**
     * Holds the "id" field of the response
     */
    @Expose
    @SerializedName("id")
    val success: String = ""
)
