/*
 * Retrofit endpoint declarations for panel-candidate records, all under the models/panel-candidate
 * path. Each method returns a Retrofit Call, so no request is sent until the caller executes or
 * enqueues it. The list queries all hit the same GET endpoint and differ only in which filter they
 * send.
 */
package com.seltevex.recruit.models.panelcandidate.api

import com.seltevex.recruit.models.candidate.pojo.request.RemindPanel
import com.seltevex.recruit.models.panelcandidate.pojo.PanelCandidate

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PanelCandidateApi {

    /**
     * Passes the map's entries through as query parameters, so the caller chooses the filters.
     */
    @GET("models/panel-candidate")
    fun getPanelCandidates(@QueryMap queryMap: HashMap<String, Any>?): Call<List<PanelCandidate>>

    @GET("models/panel-candidate")
    fun getCandidatePanel(@Query("candidate_id") candidateId: Int): Call<List<PanelCandidate>>

    @GET("models/panel-candidate")
    fun getASSCPanelCandidates(@Query("assessment_section_candidate_id") asscId: Int): Call<List<PanelCandidate>>

    /**
     * The expand=assessmentCandidate parameter is fixed in the path and sent with every
     * single-record fetch.
     */
    @GET("models/panel-candidate/{id}?expand=assessmentCandidate")
    fun getPanelCandidate(@Path("id") panelCandidateId: Int): Call<PanelCandidate>

    /**
     * Uses POST on the record's remind sub-path and maps the reply to RemindPanel, not
     * PanelCandidate.
     */
    @POST("models/panel-candidate/{id}/remind")
    fun remindPanel(@Path("id") panelCandidateId: Int): Call<RemindPanel>

}
