/*
 * Gson-mapped record tying an id to a section, with raw timestamp strings.
 */
package com.seltevex.recruit.models.questionskill.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All defaults are null, so absent JSON keys stay null.
 */
class SectionSkill(
    @field:Expose @field:SerializedName("id") var id: Int? = null,
    @field:Expose @field:SerializedName("section_id") var sectionId: Int? = null,
    @field:Expose @field:SerializedName("created_at") var createdAt: String? = null,
    @field:Expose @field:SerializedName("updated_at") var updatedAt: String? = null
)
