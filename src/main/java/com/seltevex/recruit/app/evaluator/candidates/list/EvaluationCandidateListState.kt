/*
 * Holds the evaluation candidate list screen state: three status flags, an isEmpty flag, the
 * loaded candidates and an untyped extras value. success, failure and loading each return a copy
 * with exactly one status flag set and isEmpty recomputed. success differs in that it first
 * assigns the new list into this instance's own dataState before copying, so the receiver and the
 * returned copy share the updated DataState.
 */
package com.seltevex.recruit.app.evaluator.candidates.list

import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate

data class EvaluationCandidateListState(
    var loading: Boolean = false,
    var success: Boolean = false,
    var failure: Boolean = false,
    var isEmpty: Boolean = false,
    var dataState: DataState = DataState(),
    var extras: Any? = null

) {
    data class DataState(
        var assessmentCandidateList: ArrayList<AssessmentCandidate>? = null
    ) {
        companion object {
            fun setCandidateList(
                dataState: DataState?,
                assessmentCandidateList: ArrayList<AssessmentCandidate>
            ): DataState {
                // A null dataState is replaced by a fresh DataState holding the list; otherwise
                // the list is swapped in through copy.
                if (dataState == null) return DataState(assessmentCandidateList)
                else return dataState.copy(assessmentCandidateList = assessmentCandidateList)
            }
        }
    }

    fun success(
        assessmentCandidateList: ArrayList<AssessmentCandidate>,
        extras: Any?
    ): EvaluationCandidateListState {
        dataState = DataState.setCandidateList(dataState, assessmentCandidateList)
        val candidateList = dataState.assessmentCandidateList
        // The !! cannot fail because setCandidateList always stores its non-null argument; an
        // empty ArrayList gives success=true with isEmpty=true.
        return if (candidateList!!.isEmpty()) {
            copy(
                extras = extras,
                loading = false,
                success = true,
                failure = false,
                isEmpty = true
            )
        } else {
            copy(
                extras = extras,
                loading = false,
                success = true,
                failure = false,
                isEmpty = false
            )
        }
    }

    /**
     * failure and loading keep dataState through copy, so the last loaded list stays available
     * while retrying or after an error.
     */
    fun failure(extras: Any?): EvaluationCandidateListState {
        return copy(
            extras = extras,
            loading = false,
            success = false,
            failure = true,
            isEmpty = false
        )
    }

    fun loading(extras: Any?): EvaluationCandidateListState {
        return copy(
            extras = extras,
            loading = true,
            success = false,
            failure = false,
            isEmpty = false
        )
    }
}
