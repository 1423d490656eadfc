/*
 * Holds one allowed value of a setting and caches a list of them as JSON in local storage under
 * one key. isSelected has no @Expose or @SerializedName, unlike the other fields. saveLocally
 * overwrites the stored list, and getFromLocal returns an empty list whenever nothing usable is
 * stored.
 */
package com.seltevex.recruit.models.settings.pojo

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.seltevex.recruit.storage.localstorage.LocalStorageI
import com.seltevex.recruit.utils.GsonUtil
import java.io.Serializable

data class SettingAllowedValue(
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("settings_id")
    @Expose
    var settingsId: Int? = null,
    @SerializedName("item_value")
    @Expose
    var itemValue: String? = null,
    @SerializedName("caption")
    @Expose
    var caption: String? = null,
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null,
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null,
    var isSelected: Boolean = false
)
    : Serializable {


    companion object {

        private const val PREF_TIME_ZONE = "PREF_TIME_ZONE"

        fun getFromLocal(localStorage: LocalStorageI): List<SettingAllowedValue> {
            return try {
                val timeZoneString = localStorage.getString(PREF_TIME_ZONE)
                // The anonymous TypeToken subclass keeps the List element type at runtime, which
                // erasure would otherwise lose.
                val listType = object : TypeToken<List<SettingAllowedValue>>() {

                }.type
                // A fresh default Gson reads while GsonUtil.gson writes, and Gson returns null for
                // a null or empty string, hence the fallback below.
                val obj = Gson().fromJson<List<SettingAllowedValue>>(timeZoneString, listType)
                if (obj != null) obj else ArrayList()
            } catch (e: Exception) {
                emptyList()
            }
        }

        fun saveLocally(localStorage: LocalStorageI, obj: List<SettingAllowedValue>) {
            localStorage.setString(PREF_TIME_ZONE, GsonUtil.gson.toJson(obj))
        }

    }

}
