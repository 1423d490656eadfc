/*
 * Pairs a field name with a message, read by Gson from the JSON keys "field" and "message", each
 * left null when its key is absent.
 */
package com.seltevex.recruit.restapi

import com.google.gson.annotations.SerializedName

data class ValidationError(@SerializedName("field")
                           val field: String? = null,
                           @SerializedName("message")
                           val message: String? = null)
