/*
 * Mirrors one section object of a JSON payload for Gson, mapping each key onto a property through
 * SerializedName. Every property is nullable with a null default, so a key missing from the JSON
 * stays null. The nested Links class reads the _links object into three holders, each holding one
 * href.
 */
package com.seltevex.recruit.models.livesession.pojo.assessmentsectioncandidate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? get whatever Gson's generic object adapter builds, such as a map, list,
 * string or Double for a JSON number, so callers must check the runtime type before using them.
 */
data class Section(

	@field:SerializedName("_links")
	var links: Links? = null,

	@field:SerializedName("candidateFormUrl")
	var candidateFormUrl: Any? = null,

	@field:SerializedName("content")
	var content: Any? = null,

	@field:SerializedName("evaluationFormUrl")
	var evaluationFormUrl: String? = null,

	@field:SerializedName("external_id")
	var externalId: Any? = null,
	@field:SerializedName("evaluation_form_id")
	@Expose
	var evaluationFormId: Int? = null,

	@field:SerializedName("form_id")
	var formId: Int? = null,

	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("is_default")
	var isDefault: Boolean? = null,

	@field:SerializedName("is_template")
	var isTemplate: Boolean? = null,

	@field:SerializedName("questionsCount")
	var questionsCount: Int? = null,

	@field:SerializedName("section_type_id")
	var sectionTypeId: Int? = null,

	@field:SerializedName("title")
	var title: String? = null,

	@field:SerializedName("type")
	var type: String? = null,

	@field:SerializedName("type_id")
	var typeId: Int? = null
) {
	/**
	 * Each link holder keeps only its href string and no other link fields.
	 */
	data class Links(
		@field:SerializedName("parameters")
		var parameters: Parameters? = null,

		@field:SerializedName("questions")
		var questions: Questions? = null,

		@field:SerializedName("skills")
		var skills: Skills? = null
	) {
		data class Parameters(
			@field:SerializedName("href")
			var href: String? = null
		)

		data class Skills(
			@field:SerializedName("href")
			var href: String? = null
		)

		data class Questions(
			@field:SerializedName("href")
			var href: String? = null
		)
	}
}
