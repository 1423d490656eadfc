/*
 * Concrete SectionSkillRepoI implementation: it returns one section skill or a list of them for a
 * URL, as an RxJava Single of NetworkResponse.
 */
package com.seltevex.recruit.models.questionskill.repo

import com.seltevex.recruit.models.questionskill.pojo.SectionSkill
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

class SectionSkillRepo : SectionSkillRepoI {
    override fun getSectionSkillRaw(url: String): Single<NetworkResponse<SectionSkill>> {
        TODO("not implemented")
    }

    override fun getSectionSkillsRaw(url: String): Single<NetworkResponse<List<SectionSkill>>> {
        TODO("not implemented")
    }
}
