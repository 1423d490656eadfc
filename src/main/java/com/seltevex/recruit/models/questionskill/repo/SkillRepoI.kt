/*
 * Contract for fetching one skill or a skill list from a URL, each emitted once wrapped in
 * NetworkResponse.
 */
package com.seltevex.recruit.models.questionskill.repo

import com.seltevex.recruit.models.questionskill.pojo.Skill
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

interface SkillRepoI {
    fun getSkillRaw(url: String): Single<NetworkResponse<Skill>>
    fun getSkillsRaw(url: String): Single<NetworkResponse<List<Skill>>>
}
