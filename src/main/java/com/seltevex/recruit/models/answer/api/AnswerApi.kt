/*
 * Retrofit service that reads Answer records, either from fixed paths under models/answer or from
 * a URL supplied by the caller.
 */
package com.seltevex.recruit.models.answer.api

import com.seltevex.recruit.models.answer.pojo.Answer
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.HashMap

interface AnswerApi {

    @GET("models/answer/{id}")
    fun getAnswerById(@Path("id") answerId: Int, @QueryMap headerMap: HashMap<String, Any>? = HashMap()): Call<Answer>

    @GET
    fun getAnswerRawRequest(@Url relativeUrl: String): Call<Answer>

    @GET("models/answer")
    fun getAnswers(@QueryMap headerMap: HashMap<String, Any>? = HashMap()): Call<List<Answer>>

    @GET
    fun getAnswersRawRequest(@Url relativeUrl: String): Call<List<Answer>>

}
