/*
 * Holds one work-experience entry of a candidate as Gson maps it from JSON. Each property is bound
 * to its snake_case key by @SerializedName and marked @Expose, so a Gson built to skip unannotated
 * fields still reads and writes it. Serializable lets instances go through Java serialization.
 */
package com.seltevex.recruit.models.candidate.pojo.details

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor that Gson can use. A
 * key missing from the JSON leaves its property at the default: null, or false for isCurrent. Date
 * fields stay as unparsed strings.
 */
data class CandidateExperience(
    @SerializedName("candidate_id")
    @Expose
    var candidateId: Int? = null,
    @SerializedName("completed_at")
    @Expose
    var completedAt: String? = null,
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null,
    @SerializedName("created_by")
    @Expose
    var createdBy: Int? = null,
    @SerializedName("description")
    @Expose
    var description: String? = null,
    @SerializedName("designation")
    @Expose
    var designation: String? = null,
    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("is_current")
    @Expose
    var isCurrent: Boolean = false,
    @SerializedName("location")
    @Expose
    var location: String? = null,
    @SerializedName("organization")
    @Expose
    var organization: String? = null,
    @SerializedName("started_at")
    @Expose
    var startedAt: String? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null,
    @SerializedName("updated_by")
    @Expose
    var updatedBy: Int? = null
): Serializable
