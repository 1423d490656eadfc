/*
 * Models the reply to a join-live-session request, which Gson maps from snake_case JSON keys:
 * session and organization details, a token and the user name.
 */
package com.seltevex.recruit.models.livesession.pojo.join

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers must null-check any field, such as
 * token, before they use it.
 */
data class JoinLiveSession(

    @SerializedName("id")
    @Expose
    val id: Int? = null,
    @SerializedName("token")
    @Expose
    val token: String? = null,
    @SerializedName("live_session_domain")
    @Expose
    val liveSessionDomain: String? = null,
    @SerializedName("live_session_name")
    @Expose
    val liveSessionName: String? = null,
    @SerializedName("live_session_id")
    @Expose
    val liveSessionId: Int? = null,
    @SerializedName("organization_id")
    @Expose
    val organizationId: Int? = null,
    @SerializedName("organization_name")
    @Expose
    val organizationName: String? = null,
    @SerializedName("organization_logo")
    @Expose
    val organizationLogo: String? = null,
    @SerializedName("user_name")
    @Expose
    val userName: String? = null

)
