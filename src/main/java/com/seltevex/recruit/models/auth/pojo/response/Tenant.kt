/*
 * Holds one tenant entry from an authentication response, mapped by Gson from snake_case JSON
 * keys, including the organization it belongs to and an optional OAuth2 token.
 */
package com.seltevex.recruit.models.auth.pojo.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tenant(
        @Expose
        @SerializedName("id")
        val id: Int = 0,

        @Expose
        @SerializedName("email")
        val email: String = "",

        @Expose
        @SerializedName("name")
        val name: String? = null,

        @SerializedName("base_recruit_domain")
        val base_recruit_domain: String? = null,

        @Expose
        @SerializedName("organization")
        val organization: String? = null,

        @Expose
        @SerializedName("organization_logo")
        val organization_logo: String? = null,

        @Expose
        @SerializedName("organization_id")
        val organization_id: Int = 0,

        @Expose
        @SerializedName("external_id")
        val external_id: String? = null,

        @Expose
        @SerializedName("token")
        val token: OAuth2Success? = null
)
