/*
 * Declares the Retrofit GET endpoints for evaluations and their comments, ratings and form
 * instances, each returning an unexecuted Call. Most resources come in two forms: a fixed relative
 * path filtered by query parameters such as evaluation_id, and an @Url form whose argument
 * replaces the path and is resolved against the base URL.
 */
package com.seltevex.recruit.models.evaluation.api

import com.seltevex.recruit.models.evaluation.pojo.Evaluation
import com.seltevex.recruit.models.evaluation.pojo.EvaluationComment
import com.seltevex.recruit.models.evaluation.pojo.EvaluationRating
import com.seltevex.recruit.models.form.pojo.FormInstance
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface EvaluationApi {
    @GET
    fun getEvaluationComments(@Url url: String): Call<List<EvaluationComment>>

    @GET("models/evaluation-comment")
    fun getEvaluationComments(@Query("evaluation_id") evaluationId: Int): Call<List<EvaluationComment>>

    @GET
    fun getEvaluationsRatings(@Url url: String): Call<List<EvaluationRating>>

    @GET
    fun getEvaluationFormInstances(@Url url: String): Call<List<FormInstance>>

    @GET("models/form-instance")
    fun getEvaluationFormInstances(@Query("evaluation_id") evaluationId: Int): Call<List<FormInstance>>

    /**
     * Each map entry is sent as its own query parameter.
     */
    @GET("models/evaluation")
    fun getEvaluations(@QueryMap queryMap: HashMap<String, Any>): Call<List<Evaluation>>

    /**
     * This has a separate name because a getEvaluations(Int) for assessment_section_candidate_id
     * already exists, and a second method with the same signature would not compile.
     */
    @GET("models/evaluation")
    fun getEvaluationsByACId(@Query("assessment_candidate_id") acId: Int): Call<List<Evaluation>>

    @GET("models/evaluation")
    fun getEvaluations(@Query("assessment_section_candidate_id") asscId: Int): Call<List<Evaluation>>

    @GET
    fun getEvaluations(@Url url: String): Call<List<Evaluation>>

    @GET("models/evaluation")
    fun getEvaluation(@Query("id") evaluationId: Int): Call<Evaluation>

    @GET
    fun getEvaluation(@Url url: String): Call<List<Evaluation>>

    /**
     * Both filters are sent together, so the server receives assessment_section_candidate_id and
     * panel_id.
     */
    @GET("models/evaluation")
    fun getEvaluations(@Query("assessment_section_candidate_id") asscId: Int, @Query("panel_id") panelId: Int): Call<List<Evaluation>>

    @GET
    fun getEvaluationRating(@Url url: String): Call<EvaluationRating>

    @GET("models/evaluation-rating")
    fun getEvaluationRatings(@Query("evaluation_id") evaluationId: Int): Call<List<EvaluationRating>>

    @GET
    fun getEvaluationRatings(@Url url: String): Call<List<EvaluationRating>>

}
