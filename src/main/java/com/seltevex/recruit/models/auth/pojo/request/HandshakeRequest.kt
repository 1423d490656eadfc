/*
 * Gson body that pairs a grant type with an assertion under snake_case JSON names.
 */
package com.seltevex.recruit.models.auth.pojo.request

import com.google.gson.annotations.SerializedName

data class HandshakeRequest(
    @SerializedName("grant_type") private val grantType: String,
    @SerializedName("assertion") private val assertion: String
)
