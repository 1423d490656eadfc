/*
 * Contract for loading one section question or a list of them from a URL, each emitted once as a
 * NetworkResponse in a Single.
 */
package com.seltevex.recruit.models.questionskill.repo

import com.seltevex.recruit.models.questionskill.pojo.SectionQuestion
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

interface SectionQuestionRepoI {
    fun getSectionQuestionRaw(url: String): Single<NetworkResponse<SectionQuestion>>
    fun getSectionQuestionsRaw(url: String): Single<NetworkResponse<List<SectionQuestion>>>
}
