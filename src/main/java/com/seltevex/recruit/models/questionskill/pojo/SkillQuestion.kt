/*
 * Gson-mapped record pairing an id with a section id, plus creation and update timestamps and
 * author ids.
 */
package com.seltevex.recruit.models.questionskill.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike Skill, created_by and updated_by are Int here, so a non-numeric JSON value for either
 * makes Gson fail.
 */
class SkillQuestion(
        @field:Expose
        @field:SerializedName("id")
        var id: Int? = null,
        @field:Expose
        @field:SerializedName("section_id")
        var sectionId: Int? = null,
        @field:Expose
        @field:SerializedName("created_at")
        var createdAt: String? = null,
        @field:Expose
        @field:SerializedName("created_by")
        var createdBy: Int? = null,
        @field:Expose
        @field:SerializedName("updated_at")
        var updatedAt: String? = null,
        @field:Expose
        @field:SerializedName("updated_by")
        var updatedBy: Int? = null
)
