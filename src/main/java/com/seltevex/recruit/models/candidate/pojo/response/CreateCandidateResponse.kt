/*
 * Gson model of a created candidate's id, email and names, read from snake_case keys.
 */
package com.seltevex.recruit.models.candidate.pojo.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and absent JSON keys keep -1
 * or empty strings.
 */
data class CreateCandidateResponse(
        @Expose
        @SerializedName("id")
        val id: Int = -1,
        @Expose
        @SerializedName("email")
        val email: String = "",
        @Expose
        @SerializedName("first_name")
        val firstName: String = "",
        @Expose
        @SerializedName("last_name")
        val lastName: String = ""
)
