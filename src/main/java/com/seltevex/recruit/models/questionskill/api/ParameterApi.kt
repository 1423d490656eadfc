/*
 * Declares Retrofit GET endpoints for Parameter records, fetched by id, by a full URL, by a query
 * map or by a list of ids.
 */
package com.seltevex.recruit.models.questionskill.api

import com.seltevex.recruit.models.questionskill.pojo.Parameter
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.HashMap

interface ParameterApi {
    @GET("models/parameter/{id}")
    fun getParameter (
        @Path("id") parameterId : Int
    ) : Call<Parameter>

    @GET
    fun getParameter (
        @Url url: String
    ) : Call<Parameter>

    @GET
    fun getParameters (
        @Url url: String
    ) : Call<List<Parameter>>

    @GET("models/parameter")
    fun getParameters (
        @QueryMap queryMap: HashMap<String, Any>
    ) : Call<List<Parameter>>

    /**
     * Retrofit repeats the key for each list element, so ids [3, 7] produce ids[]=3&ids[]=7.
     */
    @GET("models/parameter")
    fun getParametersByIds (
        @Query("ids[]") idsList: List<Int>
    ) : Call<List<Parameter>>
}
