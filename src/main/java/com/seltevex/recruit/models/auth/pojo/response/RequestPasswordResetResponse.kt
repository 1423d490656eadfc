/*
 * Holds the success field of a password-reset request response, empty when absent.
 */
package com.seltevex.recruit.models.auth.pojo.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestPasswordResetResponse(

    @Expose
    @SerializedName("success")
    val success: String = ""
)
