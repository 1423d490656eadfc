/*
 * Retrofit endpoint definitions that fetch status records, either as a list filtered by type and
 * sort keys or as one record by id.
 */
package com.seltevex.recruit.models.status.api

import com.seltevex.recruit.models.status.pojo.Status
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StatusApi {

    @GET("status")
    fun getStatuses(
        @Query("type") type: Int,
        @Query("sort_key[]") sortKeys: List<Int>?
    ): Call<List<Status>>

    @GET("status/{id}")
    fun getstatusId(@Path("id") id: Int): Call<Status>

    companion object {}
}
