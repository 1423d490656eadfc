/*
 * Gson request body of nullable Id-wrapper lists for assessment candidates, assessments and panel,
 * plus a sync flag defaulting to true.
 */
package com.seltevex.recruit.models.candidate.pojo.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The assessments property is serialized under the singular JSON key assessment.
 */
data class RemindPanel(
        @Expose
        @SerializedName("id")
        val id: String? = null,
        @Expose
        @SerializedName("assessmentCandidates")
        val assessmentCandidates: List<Id>? = null,
        @Expose
        @SerializedName("assessment")
        val assessments: List<Id>? = null,
        @Expose
        @SerializedName("panel")
        val panel: List<Id>? = null,
        @Expose
        @SerializedName("sync")
        val sync: Boolean = true
) {
    /**
     * Serializes as {"id": 5}, so each list becomes an array of objects rather than bare numbers.
     */
    data class Id(
            @Expose
            @SerializedName("id")
            val id: Int? = null
    )
}
