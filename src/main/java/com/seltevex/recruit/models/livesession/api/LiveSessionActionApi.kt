/*
 * Retrofit endpoints that change a live session: a PUT that replaces a session by id and two POST
 * actions that reschedule it or change its panel. Each returns a Call that the caller must execute
 * or enqueue.
 */
package com.seltevex.recruit.models.livesession.api

import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.livesession.pojo.ManageAttendees
import com.seltevex.recruit.models.livesession.pojo.RescheduleLiveSession
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface LiveSessionActionApi {

    @PUT("models/live-session/{id}")
    fun updateLiveSession(@Path("id") id: Int, @Body liveSession: LiveSession): Call<LiveSession>

    @POST("actions/live-reschedule")
    fun rescheduleLiveSession(@Body rescheduleLiveSession: RescheduleLiveSession): Call<RescheduleLiveSession>

    /**
     * The reply is parsed into the same ManageAttendees type that was posted.
     */
    @POST("actions/live-change-panel")
    fun manageAttendees(@Body manageAttendees: ManageAttendees): Call<ManageAttendees>

}
