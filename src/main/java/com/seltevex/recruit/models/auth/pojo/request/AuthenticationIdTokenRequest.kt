/*
 * Gson body that sends the ID token under id_token to the tenant authentication calls.
 */
package com.seltevex.recruit.models.auth.pojo.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AuthenticationIdTokenRequest(
    @Expose
    @SerializedName("id_token")
    private val idToken: String
)
