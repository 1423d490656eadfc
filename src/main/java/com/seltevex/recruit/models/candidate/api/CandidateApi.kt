/*
 * Retrofit endpoints for candidate models. One POSTs a Candidate body to create a record. The rest
 * read candidates, their education, experience, file attachments and files. The list endpoints
 * take an optional query map whose entries become query parameters.
 */
package com.seltevex.recruit.models.candidate.api

import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.candidate.pojo.CandidateFileAttachment
import com.seltevex.recruit.models.candidate.pojo.File
import com.seltevex.recruit.models.candidate.pojo.details.CandidateEducation
import com.seltevex.recruit.models.candidate.pojo.details.CandidateExperience
import com.seltevex.recruit.models.candidate.pojo.response.CreateCandidateResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CandidateApi {
    @POST("models/candidate")
    fun createCandidate(
            @Body
            candidate: Candidate
    ): Call<CreateCandidateResponse>

    @GET("models/candidate")
    fun getCandidatesSingle(
            @Query("s")
            query: String?
    ): Call<ArrayList<Candidate>>

    @GET("models/candidate-education")
    fun getCandidateEducation(
            @QueryMap
            map: HashMap<String, Any>?
    ): Call<List<CandidateEducation>>

    @GET("models/candidate-experience")
    fun getCandidateExperience(
            @QueryMap
            map: HashMap<String, Any>?
    ): Call<List<CandidateExperience>>

    @GET("models/candidate-file-attachment")
    fun getCandidateFileAttachment(
            @QueryMap
            map: HashMap<String, Any>?
    ): Call<List<CandidateFileAttachment>>

    @GET("models/file")
    fun getCandidateResume(
            @QueryMap
            map: HashMap<String, Any>?
    ): Call<List<File>>

    /**
     * Same path as getCandidatebyId, but the body is parsed as CreateCandidateResponse rather than
     * Candidate.
     */
    @GET("models/candidate/{id}")
    fun getCandidate(
            @Path("id")
            id: Int
    ): Call<CreateCandidateResponse>

    /**
     * Retrofit repeats ids[] once for each list element, so [3, 7] gives ids[]=3&ids[]=7.
     */
    @GET("models/candidate")
    fun getCandidates(
            @Query("ids[]")
            candidateIds: List<Int>
    ): Call<List<Candidate>>

    @GET("models/candidate/{id}")
    fun getCandidatebyId(
            @Path("id")
            id: Int
    ): Call<Candidate>

    /**
     * A call to getCandidates() with no argument resolves to this overload, because the default
     * makes query optional while the ids[] overload requires a list.
     */
    @JvmSuppressWildcards
    @GET("models/candidate")
    fun getCandidates(
            @QueryMap
            query: HashMap<String, Any>? = null
    ): Call<List<Candidate>>
}
