/*
 * Retrofit endpoints for sections, resolved against the client's base URL; each returns a Call
 * that runs only once it is executed or enqueued.
 */
package com.seltevex.recruit.models.section.api

import com.seltevex.recruit.models.section.pojo.Section
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SectionApi {

    /**
     * Retrofit adds one ids[] pair per non-null item, so [3, 7] gives ?ids[]=3&ids[]=7; a null
     * list sends no query, the same request as getAllSections.
     */
    @GET("models/section")
    fun getSections(@Query("ids[]") sectionIds: List<Int?>?): Call<List<Section>>

    /**
     * {id} is replaced by the path-encoded id, so 5 requests models/section/5.
     */
    @GET("models/section/{id}")
    fun getSection(@Path("id") id: Int): Call<Section>

    @GET("models/section")
    fun getAllSections() : Call<List<Section>>
}
