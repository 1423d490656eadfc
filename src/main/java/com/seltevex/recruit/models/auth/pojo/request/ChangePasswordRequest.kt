/*
 * Gson body for a password change. Every field is nullable and defaults to null, and Gson's
 * default settings leave null fields out of the JSON.
 */
package com.seltevex.recruit.models.auth.pojo.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @Expose
    @SerializedName("current_password")
    var currentPassword: String? = null,
    @Expose
    @SerializedName("new_password")
    var newPassword: String? = null,
    @Expose
    @SerializedName("new_password_repeat")
    var newPasswordRepeat: String? = null
)
