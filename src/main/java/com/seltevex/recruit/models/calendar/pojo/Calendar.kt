/*
 * Gson-mapped calendar entry whose JSON keys are bound by SerializedName; every field is nullable,
 * so a key missing from the response leaves null.
 */
package com.seltevex.recruit.models.calendar.pojo

import com.google.gson.annotations.SerializedName

data class Calendar(
        @SerializedName("_links")
        val links: Links?,
        @SerializedName("event")
        val event: String?,
        @SerializedName("from")
        val from: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("to")
        val to: String?,
        @SerializedName("type")
        val type: Int?,
        @SerializedName("user_id")
        val userId: Int?
) {

        /**
         * Returns the first ten characters, so a receiver shorter than ten throws
         * StringIndexOutOfBoundsException; as a member extension it is callable only with a
         * Calendar in scope.
         */
        fun String.getDateOnly(): String {
                return substring(0, 10)
        }

data class Links(
        @SerializedName("self")
        val self: Self?
)

data class Self(
        @SerializedName("href")
        val href: String?
)


}
