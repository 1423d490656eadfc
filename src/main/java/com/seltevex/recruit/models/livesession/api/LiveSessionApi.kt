/*
 * Retrofit endpoints for reading live sessions and related models: assessment section candidates,
 * panel candidates, panels, evaluations, files and attendees. There is also one POST that joins a
 * session. Most reads take their filters as a query map, and each returns a Call for the caller to
 * execute.
 */
package com.seltevex.recruit.models.livesession.api

import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.livesession.pojo.LiveAttendee
import com.seltevex.recruit.models.livesession.pojo.LiveEvaluation
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.livesession.pojo.LiveSessionFile
import com.seltevex.recruit.models.livesession.pojo.join.JoinLiveSession
import com.seltevex.recruit.models.livesession.pojo.join.JoinLiveSessionPost
import com.seltevex.recruit.models.livesession.pojo.panelcandidate.PanelCandidate
import com.seltevex.recruit.models.panel.pojo.Panel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Stops Kotlin from emitting wildcard types in the Java signatures Retrofit reads, since Retrofit
 * rejects parameter types containing wildcards.
 */
@JvmSuppressWildcards
interface LiveSessionApi {
    companion object

    @GET("models/live-session")
    fun getLiveSessionList(@QueryMap map: HashMap<String,Any>?
    ): Call<List<LiveSession>>

    @GET("models/assessment-section-candidate/{id}")
    fun getAssessmentSectionCandidateById(@Path("id") id:Int,
                                          @QueryMap map: HashMap<String,Any>?): Call<AssessmentSectionCandidate>

    @GET("models/panel-candidate")
    fun getPanelCandidate(@QueryMap map: HashMap<String,Any>?): Call<List<PanelCandidate>>

    @GET("models/panel")
    fun getPanelList(@Query("ids[]") panelId: List<Int>): Call<List<Panel>>

    @GET
    fun getLiveSessions(@Url url:String) : Call<List<LiveSession>>

    @GET("models/evaluation")
    fun getEvaluationList(@QueryMap map: HashMap<String,Any>?
    ): Call<List<LiveEvaluation>>

    @GET("models/file")
    fun getLiveSessionVideoResource(@QueryMap map: HashMap<String, Any>? = null):
            Call<List<LiveSessionFile>>

    @GET("models/live-attendee")
    fun getLiveAttendee(@QueryMap map: HashMap<String, Any>? = null)
            : Call<ArrayList<LiveAttendee>>

    /**
     * The leading slash resolves this path from the host root and drops any path of the base URL,
     * unlike the relative models/ paths.
     */
    @POST("/api/mobile/live/join")
    fun joinLiveSession(@Body joinLiveSessionPost: JoinLiveSessionPost):Call<JoinLiveSession>

    /**
     * The attendee id is a String here, while the other endpoints take Int ids.
     */
    @GET("models/live-attendee/{id}")
    fun getLiveAttendeeDeeplink(@Path("id") id: String): Call<LiveAttendee>
}
