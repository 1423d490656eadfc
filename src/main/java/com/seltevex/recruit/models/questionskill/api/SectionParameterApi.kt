/*
 * Declares one Retrofit GET call that lists SectionParameter records, sending each query map entry
 * as a query parameter.
 */
package com.seltevex.recruit.models.questionskill.api

import com.seltevex.recruit.models.questionskill.pojo.SectionParameter
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import java.util.HashMap

interface SectionParameterApi {
    @GET("models/section-parameter")
    fun getSectionParameters (
        @QueryMap map: HashMap<String, Any>
    ) : Call<List<SectionParameter>>
}
