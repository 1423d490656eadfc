/*
 * Gson-mapped description of one setting, giving its data type, whether it is constrained, and its
 * bounds.
 */
package com.seltevex.recruit.models.settings.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Setting(
    @Expose
    var id: Int? = null,
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("description")
    @Expose
    var description: String? = null,
    @SerializedName("constrained")
    @Expose
    var constrained: Boolean = false,
    @SerializedName("data_type")
    @Expose
    var dataType: String? = null,
    @SerializedName("min_value")
    @Expose
    var minValue: String? = null,
    @SerializedName("max_value")
    @Expose
    var maxValue: String? = null

)
    : Serializable
