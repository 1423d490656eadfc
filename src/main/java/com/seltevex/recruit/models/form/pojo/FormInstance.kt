/*
 * Models a filled-in form as Gson-mapped, Serializable data: ids, timestamps, status, the linked
 * form, a file link and a list of answers. The answers are FormData entries, which can also be
 * built from an org.json array through FormData.fromJsonArray rather than Gson. That parser keeps
 * file answers only as the uploaded file's id and drops entries it cannot read, so the list may be
 * shorter than the input array.
 */
package com.seltevex.recruit.models.form.pojo

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.candidate.pojo.File
import java.io.Serializable
import org.json.JSONArray

data class FormInstance constructor(
    @SerializedName("_links")
    val links: Links?,
    @SerializedName("assessment_candidate_id")
    val assessmentCandidateId: Int?,
    @SerializedName("assessment_section_candidate_id")
    val assessmentSectionCandidateId: Int?,
    @SerializedName("assessment_section_id")
    val assessmentSectionId: Int?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("data")
    val data: MutableList<FormData>?,
    @SerializedName("evaluation_id")
    val evaluationId: Int?,
    @SerializedName("form_id")
    val formId: Int?,
    @SerializedName("form")
    var form: Form?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("updated_at")
    val updatedAt: String?
) : Serializable {
    /**
     * Holds the file link that arrives nested under the "_links" object.
     */
    data class Links constructor(
        @SerializedName("file")
        val file: Link?
    ) : Serializable {
        data class Link constructor(
            @SerializedName("href")
            val href: String?
        ) : Serializable
    }

    /**
     * Every field is mutable and defaults to null, so fromJsonArray can start from an empty entry
     * and set only the keys that are present.
     */
    data class FormData constructor(
        @SerializedName("key") var key: String? = null,
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("value") var value: String? = null,
        @SerializedName("isFile") var isFile: Boolean? = null
    ) : Serializable {
        /**
         * isFile is not part of this text.
         */
        override fun toString(): String {
            return "FormData{" +
                    "label='" + label + '\'' +
                    ", name='" + name + '\'' +
                    ", value='" + value + '\'' +
                    ", key='" + key + '\'' +
                    '}'
        }

        companion object {
            fun fromJsonArray(jsonArray: JSONArray): ArrayList<FormData> {
                val jsonObjects: ArrayList<FormData> = ArrayList()
                for (i in 0 until jsonArray.length()) {
                    try {
                        val jRoot = jsonArray.getJSONObject(i)
                        val formData = FormData()
                        // Keys that are absent or JSON null stay null on the entry.
                        if (!jRoot.isNull("name")) formData.name = jRoot.getString("name")
                        if (!jRoot.isNull("key")) formData.key = jRoot.getString("key")
                        if (!jRoot.isNull("label")) formData.label = jRoot.getString("label")
                        // An entry whose isFile is false, or true with a null value, is never
                        // added to the result.
                        if (!jRoot.isNull("isFile")) {
                            // File entries keep only the uploaded file's id as their value
                            if (jRoot.getBoolean("isFile") && !jRoot.isNull("value")) {
                                val file = Gson().fromJson(
                                    jRoot.get("value").toString(),
                                    File::class.java
                                )
                                formData.isFile = true
                                // For example, a value of {"id": 42} becomes "42", and a file
                                // without an id becomes an empty string.
                                formData.value = file.id?.toString() ?: ""
                                jsonObjects.add(formData)
                            }
                        } else {
                            // getString turns non-string values into text, so a numeric 5 is
                            // stored as "5".
                            if (!jRoot.isNull("value")) formData.value = jRoot.getString("value")
                            jsonObjects.add(formData)
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
                // An empty array gives an empty list.
                return jsonObjects
            }
        }
    }
}
