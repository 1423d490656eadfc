/*
 * Declares the question lookups that QuestionRepo implements: one or many by URL and one by id,
 * each returned as a Single of NetworkResponse.
 */
package com.seltevex.recruit.models.questionskill.repo

import com.seltevex.recruit.models.questionskill.pojo.Question
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

interface QuestionRepoI {
    fun getQuestionRaw(url: String): Single<NetworkResponse<Question>>
    fun getQuestionsRaw(url: String): Single<NetworkResponse<List<Question>>>
    fun getQuestionById(id: Int): Single<NetworkResponse<Question>>
}
