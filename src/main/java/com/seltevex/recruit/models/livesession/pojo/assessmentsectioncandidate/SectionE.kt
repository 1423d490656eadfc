/*
 * Pairs an id with a nested Section, and Gson leaves either one null when its key is absent.
 */
package com.seltevex.recruit.models.livesession.pojo.assessmentsectioncandidate

import com.google.gson.annotations.SerializedName

data class SectionE(
	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("section")
	var section: Section? = null
)
