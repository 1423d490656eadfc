/*
 * Gson model for a question record, including a _links block of href strings for its files, skills
 * and categories. Question and its nested link classes implement java.io.Serializable, so a whole
 * Question with its links can be written by Java serialization.
 */
package com.seltevex.recruit.models.questionskill.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Question (

    @SerializedName("id")
    @Expose
    var id: Int? = null,
    @SerializedName("type")
    @Expose
    var type: String? = null,
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("content")
    @Expose
    var content: String? = null,
    @SerializedName("hint")
    @Expose
    var hint: String? = null,
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null,
    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null,
    @SerializedName("created_by")
    @Expose
    var createdBy: Int? = null,
    @SerializedName("updated_by")
    @Expose
    var updatedBy: Int? = null,
    @SerializedName("_links")
    @Expose
    var links: Links? = null

) : Serializable {

    /**
     * Each nested class must also be Serializable, otherwise serializing a Question with non-null
     * links would throw NotSerializableException.
     */
    data class Links(
            @SerializedName("files")
            @Expose
            var files: Link? = null,

            @SerializedName("skills")
            @Expose
            var skills: Link? = null,

            @SerializedName("categories")
            @Expose
            var categories: Link? = null
    ) : Serializable {
        /**
         * Holds only the href string read from the JSON link object.
         */
        data class Link(
            @SerializedName("href")
            @Expose
            var href: String? = null
        ) : Serializable
    }
}
