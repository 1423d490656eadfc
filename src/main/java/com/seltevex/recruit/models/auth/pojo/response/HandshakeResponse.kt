/*
 * Holds a token handshake response from JSON; missing fields default to empty strings and a zero
 * lifetime.
 */
package com.seltevex.recruit.models.auth.pojo.response

import com.google.gson.annotations.SerializedName

data class HandshakeResponse(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("expires_in")
    val expiresIn: Int = 0,
    @SerializedName("token_type")
    val tokenType: String = "",
    @SerializedName("scope")
    val scope: String = ""
)
