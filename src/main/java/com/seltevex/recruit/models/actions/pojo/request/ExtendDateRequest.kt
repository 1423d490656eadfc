/*
 * Gson writes ExtendDateRequest as a JSON body pairing a new endDate with the candidates it
 * applies to, each an object holding only an id.
 */
package com.seltevex.recruit.models.actions.pojo.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExtendDateRequest(
        @Expose
        @SerializedName("isNotify") val isNotify: Boolean = false,
        @Expose
        @SerializedName("endDate") val endDate: String? = null,
        @Expose
        @SerializedName("assessmentCandidates") val assessmentCandidates: List<Id>? = null,
        @Expose
        @SerializedName("sync") val sync: Boolean = true
){
    data class Id(
            @Expose
            @SerializedName("id") val id: Int? = null
    )

}
