/*
 * Gson maps a JSON object describing an uploaded resume file onto UploadResumeResponse, whose
 * nested Links holds a FileType carrying an href.
 */
package com.seltevex.recruit.models.actions.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable with a null default, so keys absent from the JSON stay null;
 * description, externalId and size are typed Any, so Gson fills them with whatever JSON value
 * arrives.
 */
data class UploadResumeResponse(
        @SerializedName("_links")
        val links: Links? = null,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("description")
        val description: Any? = null,
        @SerializedName("extension")
        val extension: String? = null,
        @SerializedName("external_id")
        val externalId: Any? = null,
        @SerializedName("file_type_id")
        val fileTypeId: Int? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("originalName")
        val originalName: String? = null,
        @SerializedName("pdfUrl")
        val pdfUrl: String? = null,
        @SerializedName("resourceUrl")
        val resourceUrl: String? = null,
        @SerializedName("size")
        val size: Any? = null
):Serializable {
    /**
     * Links and FileType also implement Serializable, which Java serialization of the outer object
     * requires.
     */
    data class Links(
            @SerializedName("fileType")
            val fileType: FileType? = null
    ):Serializable

    data class FileType(
            @SerializedName("href")
            val href: String? = null
    ):Serializable
}
