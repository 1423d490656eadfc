/*
 * Carries the user id that setUserProperties applies; Gson maps it to user_id.
 */
package com.seltevex.recruit.analytics.pojo

import com.google.gson.annotations.SerializedName

data class UserProperties(
    @SerializedName("user_id")
    var userId: String? = null
)
