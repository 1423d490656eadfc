/*
 * Declares the read operations for Answer records as RxJava Singles of NetworkResponse, either
 * through raw URLs or through maps of query parameters.
 */
package com.seltevex.recruit.models.answer.repo

import com.seltevex.recruit.models.answer.pojo.Answer
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single
import retrofit2.http.QueryMap
import java.util.HashMap

interface AnswerRepositoryI {

    /**
     * The implementation turns url into a relative URL with getRelativeURL before requesting it.
     */
    fun getAnswerRawRequest(url: String): Single<NetworkResponse<Answer>>

    fun getAnswersRawRequest(url: String): Single<NetworkResponse<List<Answer>>>

    /**
     * headerMap defaults to an empty map, so callers may omit it.
     */
    fun getAnswer(answerId: Int, @QueryMap headerMap: HashMap<String, Any>? = HashMap()): Single<NetworkResponse<Answer>>

    fun getAnswers(@QueryMap headerMap: HashMap<String, Any>? = HashMap()): Single<NetworkResponse<List<Answer>>>

}
