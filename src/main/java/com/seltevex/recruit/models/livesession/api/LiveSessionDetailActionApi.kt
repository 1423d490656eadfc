/*
 * Retrofit POST actions on a live session: cancelling it and sending a reminder to its attendees.
 * Each posts a request object and parses the reply into its own action type, returned as a Call
 * for the caller to run.
 */
package com.seltevex.recruit.models.livesession.api

import com.seltevex.recruit.models.livesession.pojo.action.CancelLiveSession
import com.seltevex.recruit.models.livesession.pojo.action.RemindLive
import com.seltevex.recruit.models.livesession.pojo.request.CancelLiveSessionRequest
import com.seltevex.recruit.models.livesession.pojo.request.RemindLiveRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LiveSessionDetailActionApi {

    @POST("actions/live-cancel")
    fun cancelLiveSession(@Body cancelLiveSessionRequest: CancelLiveSessionRequest): Call<CancelLiveSession>

    @POST("actions/live-reminder")
    fun remindLiveAttendee(@Body remindLiveRequest: RemindLiveRequest): Call<RemindLive>
}
