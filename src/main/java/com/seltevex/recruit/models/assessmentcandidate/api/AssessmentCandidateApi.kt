/*
 * Declares the Retrofit endpoints for assessment candidates and the dashboard counts. Each method
 * only builds a Call, which the caller must then execute or enqueue. Three of the methods hit the
 * same list endpoint and differ only in how the ids and the extra query values are passed.
 */
package com.seltevex.recruit.models.assessmentcandidate.api

import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentcandidate.pojo.ClassificationCounts
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AssessmentCandidateApi {

    @GET("models/assessment-candidate")
    fun getAssessmentCandidates(@QueryMap map: HashMap<String,Any>?=HashMap()): Call<List<AssessmentCandidate>>

    /**
     * Retrofit sends each list element as its own ids[] parameter, so ids 3 and 7 become
     * ids[]=3&ids[]=7, followed by the map entries.
     */
    @GET("models/assessment-candidate")
    fun getExpandedAssessmentCandidates(@Query("ids[]") assessmentCandidateIds: List<Int>, @QueryMap queryMap: HashMap<String, Any>): Call<List<AssessmentCandidate>>

    /**
     * When expand is null, Retrofit leaves it out of the URL and the server gets only the id.
     */
    @GET("models/assessment-candidate/{id}")
    fun getAssessmentCandidate(@Path("id") id: Int, @Query("expand") expand: String?): Call<AssessmentCandidate>

    @GET("models/assessment-candidate")
    fun getAssessmentCandidates(@Query("ids[]") assessmentCandidateIds : List<Int>, @QueryMap map: HashMap<String,Any>?=null): Call<List<AssessmentCandidate>>

    @GET("dashboard/count")
    fun getClassificationCounts(): Call<ClassificationCounts>

}
