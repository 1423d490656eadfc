package com.seltevex.recruit.models.file.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of POST models/file-upload: a file picked in an evaluation form, sent whole as base64
 * text under its original name. The answer is an UploadFileResponse.
 */
data class PostUploadFile(
    @Expose
    @SerializedName("fileName")
    var fileName: String? = null,

    @Expose
    @SerializedName("fileBase64")
    var fileBase64: String? = null
)
