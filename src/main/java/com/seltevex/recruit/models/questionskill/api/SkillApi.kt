/*
 * Declares a Retrofit GET call, named getQuestionsRaw, that returns a list of Skill records from a
 * URL the caller gives and an optional query map.
 */
package com.seltevex.recruit.models.questionskill.api

import com.seltevex.recruit.models.questionskill.pojo.Skill
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.HashMap

interface SkillApi {

    @GET
    fun getQuestionsRaw (
        @Url url: String, @QueryMap map: HashMap<String, Any> ? = null
    ) : Call<List<Skill>>
}
