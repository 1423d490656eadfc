/*
 * Gson-mapped status record whose fields are all nullable and default to null, so Status() builds
 * an empty placeholder; Serializable allows Java serialization.
 */
package com.seltevex.recruit.models.status.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Status(
    @SerializedName("id")
    @Expose
    val id: Int? = null,
    @SerializedName("sort_key")
    @Expose
    val sortKey: Int? = null,
    @SerializedName("label")
    @Expose
    val label: String? = null,
    @SerializedName("type")
    @Expose
    val type: Int? = null
) : Serializable
