/*
 * Holds one file record as parsed by Gson, with a nested links object giving the URL of its file
 * type.
 */
package com.seltevex.recruit.models.file.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class File(
    @SerializedName("id")
    @Expose
    var id: Int? = null,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("external_id")
    @Expose
    var externalId: String? = null,

    @SerializedName("description")
    @Expose
    var description: String? = null,

    @SerializedName("pdfUrl")
    @Expose
    var pdfUrl: String? = null,

    @SerializedName("file_type_id")
    @Expose
    var fileTypeId: Int? = null,

    @SerializedName("size")
    @Expose
    var size: Int? = null,

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null,

    @SerializedName("updated_at")
    @Expose
    var updatedAt: String? = null,

    @SerializedName("resourceUrl")
    @Expose
    var resourceUrl: String? = null,

    @SerializedName("extension")
    @Expose
    var extension: String? = null,

    @SerializedName("originalName")
    @Expose
    var originalName: String? = null,

    @SerializedName("_links")
    @Expose
    var links: File.Links? = null
) : Serializable {

    /**
     * The nested classes also implement Serializable because Java serialization of a File walks
     * into links, and a non-serializable member would fail with NotSerializableException.
     */
    data class Links(
        @SerializedName("fileType")
        @Expose
        var fileType: File.Links.Link? = null
    ) : Serializable {

        data class Link(
            @SerializedName("href")
            @Expose
            var href: String? = null
        ) : Serializable
    }
}
