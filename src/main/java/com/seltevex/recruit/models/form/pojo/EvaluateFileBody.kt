package com.seltevex.recruit.models.form.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A file sent with an evaluate action: the uploaded file's id and the form field (type) it was
 * collected under. Serializable because ActionEvaluate, which holds a list of these, is.
 */
data class EvaluateFileBody(
    @Expose
    @SerializedName("id")
    var id: Int? = null,

    @Expose
    @SerializedName("type")
    var type: String? = null
) : Serializable
