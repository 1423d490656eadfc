/*
 * Gson writes RemindCandidateRequest as a JSON body naming, by id objects, the assessment
 * candidates and sections a reminder targets.
 */
package com.seltevex.recruit.models.actions.pojo.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isNotify and assessmentSections are var, so callers can change them after construction;
 * assessmentCandidates and sync stay fixed, with sync defaulting to true.
 */
class RemindCandidateRequest(
        @Expose
        @SerializedName("isNotify") var isNotify: Boolean = false,
        @Expose
        @SerializedName("assessmentCandidates") val assessmentCandidates: List<Id>? = null,
        @Expose
        @SerializedName("assessmentSections") var assessmentSections: List<Id>? = null,
        @Expose
        @SerializedName("sync") val sync: Boolean = true
){
    data class Id(
            @Expose
            @SerializedName("id") val id: Int? = null
    )

}
