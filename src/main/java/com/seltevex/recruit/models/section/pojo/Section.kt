/*
 * Holds one section as read from or written to JSON by Gson, with each property bound to the JSON
 * key given in its SerializedName annotation. Some keys are snake_case and others camelCase, so
 * each key must match the server exactly. The nested Links holds named Link entries, each carrying
 * only an href string.
 */
package com.seltevex.recruit.models.section.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep these defaults (false or 0 for the non-null fields). Each nested
 * class is Serializable too, so the whole object can be passed as Serializable.
 */
data class Section(
    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("external_id") var externalId: String? = null,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("is_template") var isTemplate: Boolean = false,
    @Expose @SerializedName("is_default") var isDefault: Boolean = false,
    @Expose @SerializedName("evaluation_form_id") var evaluationFormId: Int? = null,
    @Expose @SerializedName("candidateFormUrl") var candidateFormUrl: String? = null,
    @Expose @SerializedName("evaluationFormUrl") var evaluationFormUrl: String? = null,
    @Expose @SerializedName("content") var content: String? = null,
    @Expose @SerializedName("questionsCount") var questionsCount: Int = 0,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("form_id") var formId: Int? = null,
    @Expose @SerializedName("type_id") var typeId: Int? = null,
    @Expose @SerializedName("section_type_id") var sectionTypeId: Int? = null,
    @Expose @SerializedName("_links") var _links: Links? = null
) : Serializable {

    companion object {
        /**
         * A single shared list of sixteen type codes. It lives in the companion object, so it is
         * not an instance field and does not appear in a section's JSON or serialized form.
         */
        val listOfSectionType: List<Int> = arrayListOf(
            4,
            5,
            6,
            7,
            9,
            10,
            13,
            14,
            15,
            16,
            17,
            18,
            19,
            20,
            21,
            22
        )
    }

    /**
     * data class Links
     */
    data class Links(
        @Expose @SerializedName("sectionParameters") var sectionParameters: Link? = null,
        @Expose @SerializedName("sectionQuestions") var sectionQuestions: Link? = null,
        @Expose @SerializedName("sectionSkills") var sectionSkills: Link? = null,
        @Expose @SerializedName("parameters") var parameters: Link? = null,
        @Expose @SerializedName("questions") var questions: Link? = null,
        @Expose @SerializedName("skills") var skills: Link? = null,
        @Expose @SerializedName("combined") var combined: Link? = null
    ) : Serializable

    /**
     * data class Link
     */
    data class Link(
        @Expose @SerializedName("href") var href: String? = null
    ) : Serializable
}
