/*
 * Gson body that carries only the username for a password reset request.
 */
package com.seltevex.recruit.models.auth.pojo.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RequestPasswordResetRequest(@Expose @SerializedName("username") val username: String)
