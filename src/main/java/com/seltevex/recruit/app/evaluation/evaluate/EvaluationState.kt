/*
 * Holds the state of an evaluation screen: which action last ran, whether it is in progress,
 * succeeded or failed, and the data loaded for it. Each transition method returns a new copy with
 * exactly one of the progress, success and failure flags set. The copies keep dataState and
 * isFormRequired unchanged.
 */
package com.seltevex.recruit.app.evaluation.evaluate

import com.seltevex.recruit.models.actions.pojo.ActionEvaluate
import com.seltevex.recruit.models.evaluation.pojo.Evaluation
import com.seltevex.recruit.models.form.pojo.EvaluateFileBody
import com.seltevex.recruit.models.form.pojo.FormInstance
import com.seltevex.recruit.models.questionskill.pojo.Parameter
import com.seltevex.recruit.models.questionskill.pojo.SectionParameter

/**
 * copy is shallow, so each returned state shares the same DataState instance and its mutable lists
 * with the state it was copied from.
 */
data class EvaluationState(
    var canEvaluate: Boolean = false,
    var actionType: ActionType = ActionType.NONE,
    var dataState: DataState = DataState(),
    var isFormRequired: Boolean = false,
    var progress: Boolean = false,
    var success: Boolean = false,
    var failure: Boolean = false,
    var extras: Any? = null
) {
    data class DataState(
        var sectionParameters: List<SectionParameter> = emptyList(),
        var parameters: List<Parameter> = emptyList(),
        var evaluationRatings: ArrayList<ActionEvaluate.Rating> = arrayListOf(),
        var evaluationComment: String = "",
        var recommendation: String = "",
        var evaluationFiles: ArrayList<EvaluateFileBody>? = null,
        var formData: ArrayList<FormInstance.FormData>? = null,
        var evaluation: Evaluation? = null
    )

    enum class ActionType {
        NONE,
        PRE_FILL_EVALUATION,
        FETCH_SECTION_PARAMETERS,
        EVALUATE
    }

    fun updateEvaluationRating() {
    }


    /**
     * canEvaluate becomes true only when EVALUATE itself failed; a failed
     * FETCH_SECTION_PARAMETERS, for example, sets it to false.
     */
    fun failure(actionType: ActionType, extras: Any? = null) = copy(
        canEvaluate = actionType == ActionType.EVALUATE,
        actionType = actionType,
        progress = false,
        success = false,
        failure = true,
        extras = extras
    )

    /**
     * Clears canEvaluate while the action runs.
     */
    fun progress(actionType: ActionType, extras: Any? = null) = copy(
        canEvaluate = false,
        actionType = actionType,
        progress = true,
        success = false,
        failure = false,
        extras = extras
    )

    /**
     * Sets canEvaluate to true after any action type succeeds.
     */
    fun success(actionType: ActionType, extras: Any? = null) = copy(
        canEvaluate = true,
        actionType = actionType,
        progress = false,
        success = true,
        failure = false,
        extras = extras
    )

}
