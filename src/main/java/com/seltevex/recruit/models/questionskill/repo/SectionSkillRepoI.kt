/*
 * Contract for loading one section skill or a list of them from a URL, each emitted once as a
 * NetworkResponse in a Single.
 */
package com.seltevex.recruit.models.questionskill.repo

import com.seltevex.recruit.models.questionskill.pojo.SectionSkill
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

interface SectionSkillRepoI {
    fun getSectionSkillRaw(url: String): Single<NetworkResponse<SectionSkill>>
    fun getSectionSkillsRaw(url: String): Single<NetworkResponse<List<SectionSkill>>>
}
