/*
 * Holds one stored setting value as Gson maps it from snake_case JSON; each field is nullable with
 * a null default, so SettingData() builds an all-empty instance.
 */
package com.seltevex.recruit.models.settings.pojo

import com.google.gson.annotations.SerializedName

data class SettingData (
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("settings_allowed_value_id") val settingsAllowedValueId: Int? = null,
    @SerializedName("settings_id") val settingsId: Int? = null,
    @SerializedName("unconstrained_value") val unconstrainedValue: Any? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("value") val value: String? = null
)
