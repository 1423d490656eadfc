/*
 * Groups the candidate and file Link entries of an attachment's _links object; keys that are
 * absent stay null.
 */
package com.seltevex.recruit.models.candidate.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("candidate")
    @Expose val candidate: Link? = null,
    @SerializedName("file")
    @Expose val file: Link? = null
)
