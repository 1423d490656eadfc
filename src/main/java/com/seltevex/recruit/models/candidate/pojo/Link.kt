/*
 * Wraps a single href string read from a JSON link object.
 */
package com.seltevex.recruit.models.candidate.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Link(@Expose @SerializedName("href") val href: String? = null)
