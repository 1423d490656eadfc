/*
 * Gson body for the token refresh posted to oauth2/token. Only refreshToken must be given:
 * grant_type defaults to refresh_token, and the client fields default to null.
 */
package com.seltevex.recruit.models.auth.pojo.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.UUID

/**
 * The username default is a random UUID made for each instance, so two requests built with
 * defaults are never equal.
 */
data class RefreshAuthenticationTokenRequest (
    @Expose
    @SerializedName("grant_type")
    private val grantType: String = "refresh_token",
    @Expose
    @SerializedName("client_id")
    private val clientId: String? = null,
    @Expose
    @SerializedName("client_secret")
    private val clientSecret: String? = null,
    @Expose
    @SerializedName("refresh_token")
    private val refreshToken: String,
    @Expose
    @SerializedName("username")
    private val username: String = UUID.randomUUID().toString()
)
