/*
 * Gson body for a user update with optional name and phone.
 */
package com.seltevex.recruit.models.auth.pojo.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both properties are mutable and default to null, so either can be set alone; Gson's default
 * settings omit the null one.
 */
data class UserPutRequest(@Expose
                          @SerializedName("name")
                          var name: String? = null,
                          @Expose
                          @SerializedName("phone")
                          var phone: String? = null)
