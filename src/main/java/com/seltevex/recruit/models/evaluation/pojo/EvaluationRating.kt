package com.seltevex.recruit.models.evaluation.pojo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.seltevex.recruit.models.questionskill.pojo.Parameter

/**
 * One score a panelist gave on one parameter of an evaluation (models/evaluation-rating). Every
 * property has a default, so Gson builds it through the no-arg constructor and absent keys stay
 * null (parameterId stays 0). The rating arrives as text such as "3.5"; callers parse it.
 * [parameter] is filled in by the repository after a separate parameter fetch, or by an
 * expanded response.
 */
data class EvaluationRating(
    @Expose
    @SerializedName("id")
    var id: Int? = null,

    @Expose
    @SerializedName("evaluation_id")
    var evaluationId: Int? = null,

    @Expose
    @SerializedName("parameter_id")
    var parameterId: Int = 0,

    @Expose
    @SerializedName("name")
    var name: String? = null,

    @Expose
    @SerializedName("rating")
    var rating: String? = null,

    @Expose
    @SerializedName("parameter")
    var parameter: Parameter? = null
)
