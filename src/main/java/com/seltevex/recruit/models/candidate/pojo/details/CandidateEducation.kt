/*
 * Holds one education entry of a candidate as Gson reads or writes it in JSON, with all dates kept
 * as raw strings.
 */
package com.seltevex.recruit.models.candidate.pojo.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which Gson uses
 * to leave absent keys at null (or false for isCurrent). The Any? fields take whatever Gson builds
 * from the JSON, such as a String, a Double for any number, or a map.
 */
data class CandidateEducation(

    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("candidate_id") var candidateId: Int? = null,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("type") var type: Any? = null,
    @Expose @SerializedName("field_of_study") var fieldOfStudy: String? = null,
    @Expose @SerializedName("grade") var grade: Any? = null,
    @Expose @SerializedName("degree") var degree: String? = null,
    @Expose @SerializedName("school") var school: String? = null,
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("activities") var activities: Any? = null,
    @Expose @SerializedName("is_current") var isCurrent: Boolean = false,
    @Expose @SerializedName("completed_at") var completedAt: String? = null,
    @Expose @SerializedName("created_at") var createdAt: String? = null,
    @Expose @SerializedName("created_by") var createdBy: Int? = null,
    @Expose @SerializedName("started_at") var startedAt: String? = null,
    @Expose @SerializedName("updated_at") var updatedAt: String? = null,
    @Expose @SerializedName("updated_by") var updatedBy: Int? = null

) : Serializable
