/*
 * Retrofit endpoints for assessment section candidates: fetch one by id, list them filtered in
 * three ways, and update one by id with a PUT body.
 */
package com.seltevex.recruit.models.assessmentsectioncandidate.api

import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.UpdateAsscRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AssessmentSectionCandidateApi {

    @GET("models/assessment-section-candidate/{id}")
    fun getAssessmentSectionCandidate(@Path("id") id: Int, @Query("expand") expand: String?): Call<AssessmentSectionCandidate>

    /**
     * These three overloads share the same path and differ only in how the filters are supplied;
     * expand defaults to null and is then left out.
     */
    @GET("models/assessment-section-candidate")
    fun getAssessmentSectionCandidates(@Query("assessment_candidate_id") assessmentCandidateId: Int,
                                       @Query("expand") expand: String? = null
    ): Call<List<AssessmentSectionCandidate>>

    @GET("models/assessment-section-candidate")
    fun getAssessmentSectionCandidates(@QueryMap map: HashMap<String, Any>? = null): Call<List<AssessmentSectionCandidate>>

    /**
     * Retrofit repeats the parameter for each element, so ids [3, 7] produce ids[]=3&ids[]=7.
     */
    @GET("models/assessment-section-candidate")
    fun getAssessmentSectionCandidates(@Query("ids[]") asscIds: List<Int>) : Call<List<AssessmentSectionCandidate>>

    /**
     * The converter serializes the request into the body, and the response is the candidate record
     * for that id.
     */
    @PUT("models/assessment-section-candidate/{id}")
    fun updateAssessmentSectionCandidate(@Path("id") id: Int, @Body updateAsscRequest: UpdateAsscRequest): Call<AssessmentSectionCandidate>
}
