/*
 * Gson model for a section question record with an id, a section id and audit fields, marked
 * Serializable so it can go through Java serialization; fields default to null when absent from
 * the JSON.
 */
package com.seltevex.recruit.models.questionskill.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SectionQuestion (

    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("section_id")
    @Expose
    var sectionId: Int? = null,

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null,

    @SerializedName("created_by")
    @Expose
    var createdBy: Int? = null,

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null,

    @SerializedName("updated_by")
    @Expose
    var updatedBy: Int? = null

) : Serializable
