/*
 * Retrofit calls that fetch form instances and forms; each returns an unexecuted Call.
 */
package com.seltevex.recruit.models.form.api

import com.seltevex.recruit.models.form.pojo.Form
import com.seltevex.recruit.models.form.pojo.FormInstance
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface FormApi {

    /**
     * The argument supplies the request address in place of a fixed path.
     */
    @GET
    fun getFormInstancesRaw(
        @Url url: String
    ): Call<List<FormInstance>>

    /**
     * Each id is sent as its own repeated id[] query parameter.
     */
    @GET("models/form")
    fun getFormsByIds(
        @Query("id[]") listOfIds: List<Int>
    ): Call<List<Form>>
}
