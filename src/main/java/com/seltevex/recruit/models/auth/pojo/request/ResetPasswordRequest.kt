/*
 * Gson body for a password change: the Kotlin properties are written under the snake_case keys
 * given by @SerializedName.
 */
package com.seltevex.recruit.models.auth.pojo.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only currentPassword may be left out; it defaults to null, and Gson's default settings drop null
 * fields from the JSON. newPassword, newPasswordRepeat and token are required non-null strings.
 */
data class ResetPasswordRequest(@Expose
                                @SerializedName("current_password")
                                val currentPassword: String? = null,
                                @Expose
                                @SerializedName("new_password")
                                val newPassword: String,
                                @Expose
                                @SerializedName("new_password_repeat")
                                val newPasswordRepeat: String,
                                @Expose
                                @SerializedName("token")
                                val token: String)
