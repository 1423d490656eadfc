/*
 * Concrete SectionQuestionRepoI implementation: callers get one section question or a list of them
 * for a URL, as an RxJava Single that emits a NetworkResponse.
 */
package com.seltevex.recruit.models.questionskill.repo

import com.seltevex.recruit.models.questionskill.pojo.SectionQuestion
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

class SectionQuestionRepo : SectionQuestionRepoI {
    override fun getSectionQuestionRaw(url: String): Single<NetworkResponse<SectionQuestion>> {
        TODO("not implemented")
    }

    override fun getSectionQuestionsRaw(url: String): Single<NetworkResponse<List<SectionQuestion>>> {
        TODO("not implemented")
    }
}
