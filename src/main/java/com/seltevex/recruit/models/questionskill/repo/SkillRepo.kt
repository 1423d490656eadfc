/*
 * Concrete SkillRepoI implementation: it returns one skill or a list of skills for a URL, as an
 * RxJava Single of NetworkResponse.
 */
package com.seltevex.recruit.models.questionskill.repo

import com.seltevex.recruit.models.questionskill.pojo.Skill
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

class SkillRepo : SkillRepoI {
    override fun getSkillRaw(url: String): Single<NetworkResponse<Skill>> {
        TODO("not implemented")
    }

    override fun getSkillsRaw(url: String): Single<NetworkResponse<List<Skill>>> {
        TODO("not implemented")
    }
}
