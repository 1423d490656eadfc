/*
 * Declares the read-only contract for fetching evaluations and their ratings, comments and form
 * instances, with each call returning an RxJava Single that emits one NetworkResponse or an error.
 * Most lookups come in pairs: one keyed by numeric ids and one taking a ready-made URL, so callers
 * can either start a query or follow a link from an earlier response. Several methods return a
 * HashMap of untyped lists, and the companion holds three string constants named as map keys.
 */
package com.seltevex.recruit.models.evaluation.repo

import com.seltevex.recruit.models.evaluation.pojo.Evaluation
import com.seltevex.recruit.models.evaluation.pojo.EvaluationComment
import com.seltevex.recruit.models.evaluation.pojo.EvaluationRating
import com.seltevex.recruit.models.form.pojo.FormInstance
import com.seltevex.recruit.restapi.NetworkResponse

import io.reactivex.Single

interface EvaluationRepositoryI {

    /**
     * The getEvaluations overloads are told apart only by their parameter types: one Int, one
     * String, or two Ints.
     */
    fun getEvaluations(ascId: Int): Single<NetworkResponse<List<Evaluation>>>

    fun getEvaluationByUrl(url: String): Single<NetworkResponse<List<Evaluation>>>

    fun getEvaluation(evaluationId: Int): Single<NetworkResponse<Evaluation>>

    fun getEvaluationsRating(url: String): Single<NetworkResponse<EvaluationRating>>

    fun getEvaluationsFormInstances(url: String): Single<NetworkResponse<List<FormInstance>>>

    fun getASSCEvaluationsWithUser(asscId: Int): Single<NetworkResponse<List<Evaluation>>>

    fun getEvaluations(url: String): Single<NetworkResponse<List<Evaluation>>>

    fun getEvaluations(asscId: Int, panelId: Int): Single<NetworkResponse<List<Evaluation>>>

    fun getASSCEvaluationsWithUser(url: String): Single<NetworkResponse<List<Evaluation>>>

    fun getEvaluationsFormInstances(evaluationId: Int): Single<NetworkResponse<List<FormInstance>>>

    fun getEvaluationRatings(evaluationId: Int): Single<NetworkResponse<List<EvaluationRating>>>

    fun getEvaluationsRatings(url: String): Single<NetworkResponse<List<EvaluationRating>>>

    fun getEvaluationComments(evaluationId: Int): Single<NetworkResponse<List<EvaluationComment>>>

    fun getEvaluationComments(url: String): Single<NetworkResponse<List<EvaluationComment>>>

    fun getEvaluationRating(url: String): Single<NetworkResponse<List<EvaluationRating>>>

    /**
     * All three URLs default to null, and Kotlin overrides cannot redeclare defaults, so every
     * implementation inherits these and callers may pass only the URLs they need. The
     * star-projected lists mean callers must cast the elements themselves.
     */
    fun getEvaluationParameters(
        ratingsUrl: String? = null,
        commentUrl: String? = null,
        formInstanceUrl: String? = null
    ): Single<NetworkResponse<HashMap<String, List<*>>>>

    fun getEvaluationParameters(evaluationId: Int): Single<NetworkResponse<HashMap<String, List<*>>>>

    /**
     * Query map values are typed Any, so nothing here checks their types at compile time.
     */
    fun getEvaluationsWithRelations(queryMap: HashMap<String, Any>): Single<NetworkResponse<List<Evaluation>>>

    fun getEvaluationsWithRelations(url: String): Single<NetworkResponse<List<Evaluation>>>

    fun getEvaluationsWithParams(queryMap: HashMap<String, Any>): Single<NetworkResponse<List<Evaluation>>>

    fun getEvaluationsWithParams(url: String): Single<NetworkResponse<List<Evaluation>>>

    fun getEvaluationsByAssessmentCandidate(
        acId: Int,
        asId: Int
    ): Single<NetworkResponse<HashMap<String, List<*>>>>


    fun getLatestASSCEvaluations(asscId: Int): Single<NetworkResponse<HashMap<String, List<*>>>>

    fun getUserEvaluationForASSC(
        assessmentSectionId: Int,
        assessmentSectionCandidateId: Int
    ): Single<NetworkResponse<Evaluation>>

    /**
     * These keys are plain strings that the interface ties to no method, so code reading the map
     * results must use the same spelling the implementation writes.
     */
    companion object {
        const val MAP_KEY_EVALUATIONS = "evaluations"
        const val MAP_KEY_EVALUATIONS_PANEL = "evaluation_panel"
        const val MAP_KEY_EVALUATIONS_USER = "evaluation_user"
    }
}
