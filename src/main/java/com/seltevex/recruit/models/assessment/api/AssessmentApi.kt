/*
 * Declares the Retrofit endpoints for reading assessments, duplicating one and reminding
 * candidates, and each method returns an unexecuted Call that the caller must enqueue or execute.
 * The list endpoint is overloaded: one version sends an arbitrary query map, and the other sends
 * ids as a repeated ids[] parameter.
 */
package com.seltevex.recruit.models.assessment.api

import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessment.pojo.actions.CreateDuplicateAssessment
import com.seltevex.recruit.models.assessment.pojo.response.RemindCandidateResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AssessmentApi {

    /*
    Gives List of assessments
     */
    @GET("models/assessment")
    fun getAssessments(@QueryMap queryMap: HashMap<String, Any>? = HashMap()): Call<List<Assessment>>

    /*
    Gets List of assessments based on ids
     */
    @GET("models/assessment")
    fun getAssessments(@Query("ids[]") assessmentIds: List<Int>): Call<List<Assessment>>

    /*
    Gets assessments based on assessment Id
     */
    @GET("models/assessment/{id}")
    fun getAssessmentById(@Path("id") id: Int): Call<Assessment>

    /**
     * The field map is serialized as the request body, so its keys become the JSON property names.
     */
    @POST("actions/create-assessment")
    fun createDuplicateAsssessment(
        @Body fields: HashMap<String, Any?>?
    ): Call<CreateDuplicateAssessment>

    @POST("actions/remind-candidate")
    fun remindCandidates(
        @Body fields: HashMap<String, Any?>?
    ):Call<RemindCandidateResponse>

    companion object
}
