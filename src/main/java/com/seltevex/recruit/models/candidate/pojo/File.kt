/*
 * Holds one stored file's metadata as Gson maps it from JSON keys; File and its nested link types
 * are all Serializable, so an instance can be serialized whole.
 */
package com.seltevex.recruit.models.candidate.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class File(
    @SerializedName("_links")
    val links: Links? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @Expose
    @SerializedName("updated_at")
    var updatedAt: String? = null,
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
) : Serializable {

    /**
     * Inside File, the links property refers to this nested type, not the package-level Links.
     */
    data class Links(
        @SerializedName("fileType")
        val fileType: FileType? = null
    ) : Serializable

    data class FileType(
        @SerializedName("href")
        val href: String? = null
    ) : Serializable
}
