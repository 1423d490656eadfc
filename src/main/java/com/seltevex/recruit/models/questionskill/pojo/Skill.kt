/*
 * Describes a skill read from JSON by Gson; timestamps and author fields stay as raw strings, with
 * no parsing here.
 */
package com.seltevex.recruit.models.questionskill.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * As a data class, equality, hashing and copy cover all eight fields, and Serializable lets
 * instances pass through Java serialization.
 */
data class Skill(
    @field:Expose @field:SerializedName("id") var id: Int? = null,
    @field:Expose @field:SerializedName("name") var name: String? = null,
    @field:Expose @field:SerializedName("external_id") var externalId: String? = null,
    @field:Expose @field:SerializedName("description") var description: String? = null,
    @field:Expose @field:SerializedName("created_at") var createdAt: String? = null,
    @field:Expose @field:SerializedName("updated_at") var updatedAt: String? = null,
    @field:Expose @field:SerializedName("created_by") var createdBy: String? = null,
    @field:Expose @field:SerializedName("updated_by") var updatedBy: String? = null
) : Serializable
