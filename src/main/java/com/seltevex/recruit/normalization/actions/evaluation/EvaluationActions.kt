package com.seltevex.recruit.normalization.actions.evaluation

import com.seltevex.recruit.models.actions.pojo.ActionEvaluate
import com.seltevex.recruit.normalization.Action

/**
 * Events about evaluations, published after an evaluate action returns. Sealed, so a `when` over
 * these actions can be exhaustive.
 */
sealed class EvaluationActions : Action {
    /**
     * A section candidate was evaluated. The argument is not kept: subscribers read only the
     * action type, and equality is identity.
     */
    class EvaluationAction(actionEvaluate: ActionEvaluate?) : EvaluationActions()
}
