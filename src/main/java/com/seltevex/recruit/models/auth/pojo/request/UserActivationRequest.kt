/*
 * Gson body that carries one required token under the key token.
 */
package com.seltevex.recruit.models.auth.pojo.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserActivationRequest(
    @Expose
    @SerializedName("token")
    val token: String
)
