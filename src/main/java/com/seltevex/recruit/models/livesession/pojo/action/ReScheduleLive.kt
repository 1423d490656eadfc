/*
 * Holds one live-session rescheduling record decoded by Gson, with each property bound to its JSON
 * key through a field-level SerializedName annotation, so Kotlin names can differ from the mixed
 * snake_case and camelCase keys. Every property is a nullable var defaulting to null, so any key
 * missing from the JSON leaves its property null rather than failing. Dates and times stay raw
 * strings, with no parsing here.
 */
package com.seltevex.recruit.models.livesession.pojo.action

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor. Properties
 * typed Any? receive whatever Gson builds for untyped JSON, such as a string, a Double for any
 * number, a list or a map.
 */
data class ReScheduleLive(

	@field:SerializedName("comment")
	var comment: Any? = null,

	@field:SerializedName("completed_at")
	var completedAt: String? = null,

	@field:SerializedName("created_at")
	var createdAt: String? = null,

	@field:SerializedName("currentOffset")
	var currentOffset: Int? = null,

	@field:SerializedName("currentTimezone")
	var currentTimezone: Any? = null,

	@field:SerializedName("endDate")
	var endDate: String? = null,

	@field:SerializedName("error_count")
	var errorCount: Int? = null,

	@field:SerializedName("external_id")
	var externalId: String? = null,

	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("isNotify")
	var isNotify: Boolean? = null,

	@field:SerializedName("last_attempt_at")
	var lastAttemptAt: Any? = null,

	@field:SerializedName("liveSessionID")
	var liveSessionID: Int? = null,

	@field:SerializedName("message")
	var message: Any? = null,

	@field:SerializedName("name")
	var name: Any? = null,

	@field:SerializedName("requested_at")
	var requestedAt: String? = null,

	@field:SerializedName("requested_by")
	var requestedBy: Int? = null,

	@field:SerializedName("response")
	var response: List<Any?>? = null,

	@field:SerializedName("skipCallback")
	var skipCallback: Any? = null,

	@field:SerializedName("startDate")
	var startDate: String? = null,

	@field:SerializedName("started_at")
	var startedAt: String? = null,

	@field:SerializedName("status")
	var status: Int? = null,

	@field:SerializedName("success_count")
	var successCount: Int? = null,

	@field:SerializedName("timezone")
	var timezone: String? = null,

	@field:SerializedName("total_count")
	var totalCount: Int? = null,

	@field:SerializedName("type")
	var type: Int? = null,

	@field:SerializedName("updated_at")
	var updatedAt: String? = null
):Serializable
