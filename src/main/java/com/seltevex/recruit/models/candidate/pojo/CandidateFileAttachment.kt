/*
 * Models a candidate-to-file attachment mapped by Gson from JSON keys, pairing the candidate and
 * file ids with the embedded File and its link references.
 */
package com.seltevex.recruit.models.candidate.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a JSON key that is missing leaves that property null.
 */
data class CandidateFileAttachment(
    @SerializedName("id")
    @Expose val id: Int? = null,
    @SerializedName("candidate_id")
    @Expose val candidateId: Int? = null,
    @SerializedName("file_id")
    @Expose val fileId: Int? = null,
    @SerializedName("file")
    @Expose val file: File? = null,
    @SerializedName("_links")
    @Expose val links: Links? = null
) {

    companion object {

        const val RESUME_TYPE_ID = 11

    }

}
