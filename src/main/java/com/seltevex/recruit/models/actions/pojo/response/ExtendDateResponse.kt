/*
 * Gson reads a JSON response body into these classes, with each @SerializedName tying a JSON key,
 * written in either snake_case or camelCase, to a Kotlin property. Every property is nullable with
 * a null default, so a key absent from the JSON stays null. Properties typed Any? hold whatever
 * Gson builds for that value, such as a Double for a number.
 */
package com.seltevex.recruit.models.actions.pojo.response

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor.
 */
data class ExtendDateResponse(
    @SerializedName("assessmentCandidates")
    val assessmentCandidates: List<AssessmentCandidate>? = null,
    @SerializedName("comment")
    val comment: Any? = null,
    @SerializedName("completed_at")
    val completedAt: Any? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null,
    @SerializedName("error_count")
    val errorCount: Any? = null,
    @SerializedName("external_id")
    val externalId: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("isNotify")
    val isNotify: Boolean? = null,
    @SerializedName("last_attempt_at")
    val lastAttemptAt: Any? = null,
    @SerializedName("message")
    val message: Any? = null,
    @SerializedName("name")
    val name: Any? = null,
    @SerializedName("requested_at")
    val requestedAt: Any? = null,
    @SerializedName("requested_by")
    val requestedBy: Int? = null,
    @SerializedName("response")
    val response: Any? = null,
    @SerializedName("skipCallback")
    val skipCallback: Any? = null,
    @SerializedName("started_at")
    val startedAt: Any? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("success_count")
    val successCount: Any? = null,
    @SerializedName("total_count")
    val totalCount: Any? = null,
    @SerializedName("type")
    val type: Any? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null
) {

    // One instance is built per element of the assessmentCandidates array. Since id is a String,
    // Gson reads a numeric id such as 42 as "42".
    data class AssessmentCandidate(
        @SerializedName("id")
        val id: String? = null
    )
}
