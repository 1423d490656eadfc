/*
 * Gson-serialized upload payload that puts the file content under the data key and its type id
 * under file_type_id.
 */
package com.seltevex.recruit.models.candidate.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadFile(
        @SerializedName("data")
        @Expose
        var fileBase64: String?,
        @SerializedName("file_type_id")
        @Expose
        var fileTypeId: String?
)
