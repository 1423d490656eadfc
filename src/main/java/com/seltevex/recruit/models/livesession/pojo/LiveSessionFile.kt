/*
 * Models one file record as Gson reads it from JSON, with each property bound to its
 * SerializedName key. The nested Links and FileType classes carry the "_links" object down to a
 * single href.
 */
package com.seltevex.recruit.models.livesession.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter defaults to null, so absent keys stay null and Kotlin also emits a no-arg
 * constructor. Properties typed Any? keep whatever JSON shape arrives, such as a number as Double
 * or an object as a map.
 */
data class LiveSessionFile(
    @field:Expose
    @field:SerializedName("_links")
    var links: Links? = null,
    @field:Expose
    @field:SerializedName("created_at")
    var createdAt: String? = null,
    @field:Expose
    @field:SerializedName("description")
    var description: Any? = null,
    @field:Expose
    @field:SerializedName("extension")
    var extension: String? = null,
    @field:Expose
    @field:SerializedName("external_id")
    var externalId: Any? = null,
    @field:Expose
    @field:SerializedName("file_type_id")
    var fileTypeId: Int? = null,
    @field:Expose
    @field:SerializedName("id")
    var id: Int? = null,
    @field:Expose
    @field:SerializedName("name")
    var name: String? = null,
    @field:Expose
    @field:SerializedName("originalName")
    var originalName: String? = null,
    @field:Expose
    @field:SerializedName("pdfUrl")
    var pdfUrl: Any? = null,
    @field:Expose
    @field:SerializedName("resourceUrl")
    var resourceUrl: String? = null,
    @field:Expose
    @field:SerializedName("size")
    var size: Any? = null,
    @field:Expose
    @field:SerializedName("updated_at")
    var updatedAt: String? = null
) : Serializable {
    /**
     * This class and FileType must stay Serializable, or serializing the outer record fails once
     * links is set.
     */
    data class Links(
        @field:Expose
        @field:SerializedName("fileType")
        var fileType: FileType? = null
    ) : Serializable {
        /**
         * Only href is kept, and Gson skips any other keys in the fileType object.
         */
        data class FileType(
            @field:Expose
            @field:SerializedName("href")
            var href: String? = null
        ) : Serializable
    }
}
