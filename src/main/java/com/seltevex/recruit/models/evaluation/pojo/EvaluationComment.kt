package com.seltevex.recruit.models.evaluation.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The comment a panelist wrote with an evaluation (models/evaluation-comment). Every property has
 * a default, so absent keys stay null.
 */
data class EvaluationComment(
    @Expose
    @SerializedName("id")
    var id: Int? = null,

    @Expose
    @SerializedName("evaluation_id")
    var evaluationId: Int? = null,

    @Expose
    @SerializedName("content")
    var content: String? = null
)
