/*
 * Declares Retrofit GET calls for Question data, either by id under models/question or from a URL
 * the caller supplies.
 */
package com.seltevex.recruit.models.questionskill.api

import com.seltevex.recruit.models.questionskill.pojo.Question
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.HashMap

interface QuestionApi {

    /**
     * The query map defaults to empty, so Kotlin callers may pass just the URL.
     */
    @GET
    fun getQuestionsRaw (
        @Url url: String, @QueryMap queryMap: HashMap<String, Any>? = HashMap()
    ) : Call<List<Question>>

    @GET
    fun getQuestionRaw (
        @Url url: String
    ) : Call<Question>

    @GET("models/question/{id}")
    fun getQuestionById (
        @Path("id") id : Int
    ) : Call<Question>

}
