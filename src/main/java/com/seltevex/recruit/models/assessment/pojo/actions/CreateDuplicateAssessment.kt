/*
 * Models one assessment as a JSON object that Gson fills field by field, each property bound to
 * the key named in its SerializedName annotation. Every property is nullable and defaults to null,
 * so a key absent from the JSON leaves its property null rather than failing the parse.
 */
package com.seltevex.recruit.models.assessment.pojo.actions

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? take whatever JSON shape arrives: Gson turns a number such as 3 into the
 * Double 3.0, an object into a map and an array into a list, so callers must check the runtime
 * type before casting. The keys "externalID" and "external_id" are distinct and fill separate
 * properties. Data-class equality compares all properties.
 */
data class CreateDuplicateAssessment(

	@field:SerializedName("assessmentStatus")
	val assessmentStatus: Any? = null,

	@field:SerializedName("cf")
	val cf: Any? = null,

	@field:SerializedName("comment")
	val comment: Any? = null,

	@field:SerializedName("completed_at")
	val completedAt: String? = null,

	@field:SerializedName("description")
	val description: Any? = null,

	@field:SerializedName("end_date")
	val endDate: Any? = null,

	@field:SerializedName("error_count")
	val errorCount: Any? = null,

	@field:SerializedName("externalID")
	val externalID: String? = null,

	@field:SerializedName("external_id")
	val externalId: Any? = null,

	@field:SerializedName("form_url")
	val formUrl: Any? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("isNotify")
	val isNotify: Any? = null,

	@field:SerializedName("is_practice")
	val isPractice: Any? = null,

	@field:SerializedName("last_attempt_at")
	val lastAttemptAt: Any? = null,

	@field:SerializedName("message")
	val message: Any? = null,

	@field:SerializedName("name")
	val name: Any? = null,

	@field:SerializedName("owned_by")
	val ownedBy: Any? = null,

	@field:SerializedName("post_url")
	val postUrl: Any? = null,

	@field:SerializedName("pre_page")
	val prePage: Any? = null,

	@field:SerializedName("promo")
	val promo: Any? = null,

	@field:SerializedName("requested_at")
	val requestedAt: Any? = null,

	@field:SerializedName("requested_by")
	val requestedBy: Int? = null,

	@field:SerializedName("response")
	val response: Any? = null,

	@field:SerializedName("sections")
	val sections: List<Any?>? = null,

	@field:SerializedName("skipCallback")
	val skipCallback: Any? = null,

	@field:SerializedName("start_date")
	val startDate: Any? = null,

	@field:SerializedName("started_at")
	val startedAt: String? = null,

	@field:SerializedName("status")
	val status: Int? = null,

	@field:SerializedName("success_count")
	val successCount: Int? = null,

	@field:SerializedName("templateID")
	val templateID: Int? = null,

	@field:SerializedName("theme")
	val theme: Any? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("total_count")
	val totalCount: Any? = null,

	@field:SerializedName("type")
	val type: Int? = null
)
