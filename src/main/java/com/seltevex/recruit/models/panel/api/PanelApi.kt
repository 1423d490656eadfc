/*
 * Retrofit endpoint definitions for panels, all under the models/panel path. Each method returns
 * an unexecuted Call that the caller must execute or enqueue.
 */
package com.seltevex.recruit.models.panel.api

import com.seltevex.recruit.models.panel.pojo.Panel

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PanelApi {
    /**
     * Fetch panel list
     * */
    @GET("models/panel")
    fun getPanels(@QueryMap query: HashMap<String, Any>? = null): Call<List<Panel>>

    /**
     * Creates a panel
     *@param panel
     *@return the created panel
     * */
    @POST("models/panel")
    fun createPanel(@Body panel: Panel): Call<Panel>

    @GET("models/panel/{id}")
    fun getPanel(@Path("id") panelId: Int): Call<Panel>

    /**
     * Retrofit repeats the ids[] parameter once per list element, so [3, 7] becomes
     * ids[]=3&ids[]=7.
     */
    @GET("models/panel")
    fun getPanelWithIds(@Query("ids[]") panelIds: List<Int>): Call<List<Panel>>

    @GET("models/panel")
    fun getPanelsSingle(@Query("s") query: String?): Call<ArrayList<Panel>>

    /**
     * expand defaults to user, but it comes first, so callers must either pass all three arguments
     * or name the later ones.
     */
    @GET("models/panel")
    fun getPanelWithUserIds(@Query("expand") expand: String = "user", @Query("assessment_section_id") assessmentSectionId: Int, @Query("user_ids[]") userIds: List<Int>): Call<List<Panel>>
}
