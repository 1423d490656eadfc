/*
 * Declares a Retrofit GET call that loads SectionQuestion records from a URL the caller gives,
 * plus optional query parameters that are empty by default.
 */
package com.seltevex.recruit.models.questionskill.api

import com.seltevex.recruit.models.questionskill.pojo.SectionQuestion
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.HashMap

interface SectionQuestionApi {
    @GET
    fun getSectionQuestionsRaw (
        @Url url: String, @QueryMap map: HashMap<String, Any>? = HashMap()
    ) : Call<List<SectionQuestion>>
}
