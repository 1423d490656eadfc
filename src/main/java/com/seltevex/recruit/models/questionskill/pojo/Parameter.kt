/*
 * Gson model for one parameter record; every field is nullable with a null default, so keys
 * missing from the JSON leave their field null.
 */
package com.seltevex.recruit.models.questionskill.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Parameter (

    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("external_id")
    @Expose
    var externalId: String? = null,
    @SerializedName("type")
    @Expose
    var type: Int? = null,
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("max_value")
    @Expose
    var maxValue: Int? = null,
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null,
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null

)
