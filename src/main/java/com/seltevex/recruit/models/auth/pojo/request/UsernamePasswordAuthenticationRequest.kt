/*
 * Gson body for a username and password login, also carrying a grant type and an optional client
 * id, client secret and captcha under snake_case keys.
 */
package com.seltevex.recruit.models.auth.pojo.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UsernamePasswordAuthenticationRequest(@Expose
                                                 @SerializedName("grant_type")
                                                 private val grantType: String,
                                                 @Expose
                                                 @SerializedName("client_id")
                                                 private val clientId: String? = null,
                                                 @Expose
                                                 @SerializedName("client_secret")
                                                 private val clientSecret: String? = null,
                                                 @Expose
                                                 @SerializedName("username")
                                                 private val username: String,
                                                 @Expose
                                                 @SerializedName("password")
                                                 private val password: String,
                                                 @Expose
                                                 @SerializedName("captcha")
                                                 private val captcha: String? = null)
