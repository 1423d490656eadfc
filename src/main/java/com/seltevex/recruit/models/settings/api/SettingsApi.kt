/*
 * Declares the settings endpoints as Retrofit calls: read the stored data or the allowed values of
 * one setting, both keyed by the settings_id query parameter, and list every setting.
 */
package com.seltevex.recruit.models.settings.api

import com.seltevex.recruit.models.settings.pojo.Setting
import com.seltevex.recruit.models.settings.pojo.SettingAllowedValue
import com.seltevex.recruit.models.settings.pojo.SettingData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SettingsApi {

    @GET("settings_data")
    fun getSettingData(@Query("settings_id") settingId: Int): Call<List<SettingData>>

    @GET("settings")
    fun getSettings(): Call<List<Setting>>

    @GET("models/settings-allowed-value")
    fun getSettingsAllowedValue(@Query("settings_id") settingId: Int): Call<List<SettingAllowedValue>>

    /**
     * Posts one SettingData as the body and expects one object back, not a list.
     */
    @POST("settings_data")
    fun setSettingData(@Body settingData: SettingData): Call<SettingData>
}
