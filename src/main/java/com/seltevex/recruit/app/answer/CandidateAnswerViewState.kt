/*
 * Holds state for three independent requests, one each for an updated AssessmentSectionCandidate,
 * a PanelCandidate and an evaluator check, each with in-progress, success and failure flags and an
 * untyped extras slot.
 */
package com.seltevex.recruit.app.answer

import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.panelcandidate.pojo.PanelCandidate

/**
 * Every field is a var with a default, so a new instance starts idle; isEvaluatorForSection stays
 * null until a check assigns it.
 */
data class CandidateAnswerViewState(
    var loading: Boolean = false,
    var loadingSuccess: Boolean = false,
    var loadingFailure: Boolean = false,
    var loadingExtras: Any? = null,
    var updatedASSC: AssessmentSectionCandidate? = null,

    var fetchingPC: Boolean = false,
    var fetchPCSuccess: Boolean = false,
    var fetchPCFailure: Boolean = false,
    var fetchPCExtras: Any? = null,
    var panelCandidate: PanelCandidate? = null,

    var isEvaluatorForSection: Boolean? = null,
    var checkingForEvaluator: Boolean = false,
    var checkForEvaluatorSuccess: Boolean = false,
    var checkForEvaluatorFailure: Boolean = false,
    var checkForEvaluatorExtras: Any? = null
)
