/*
 * Holds the section list screen's state: loading, success, failure and empty flags plus the last
 * loaded list. Each transition returns a copy with exactly one of loading, success or failure set
 * and passes extras through.
 */
package com.seltevex.recruit.app.assessmentsection.list

import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection

import java.util.ArrayList

data class AssessmentSectionListState(
    var loading: Boolean = false,
    var success: Boolean = false,
    var failure: Boolean = false,
    var isEmpty: Boolean = false,
    var dataState: DataState = DataState(),
    var extras: Any? = null
) {
    /**
     * Writes the new list into this instance's dataState before copying, so the old and new state
     * share it; a list of size 0 gives success with isEmpty true.
     */
    fun success(candidateList: ArrayList<AssessmentSection>, extras: Any?): AssessmentSectionListState {
        dataState = DataState.setCandidateList(dataState, candidateList)
        return if (dataState.candidateList!!.isNullOrEmpty())
            copy(loading = false, success = true, failure = false, isEmpty = true, extras = extras)
        else
            copy(loading = false, success = true, failure = false, isEmpty = false, extras = extras)
    }

    /**
     * Leaves dataState as it is, so the last loaded list is kept through a failure or a new load.
     */
    fun failure(extras: Any?): AssessmentSectionListState {
        return copy(loading = false, success = false, failure = true, isEmpty = false, extras = extras)
    }

    fun loading(extras: Any?): AssessmentSectionListState {
        return copy(loading = true, success = false, failure = false, isEmpty = false, extras = extras)
    }

    companion object {}

    data class DataState(
        var candidateList: ArrayList<AssessmentSection>? = null
    ) {
        companion object {
            /**
             * A null dataState gives a fresh holder; otherwise a copy with the list replaced.
             */
            fun setCandidateList(dataState: DataState?, candidateList: ArrayList<AssessmentSection>): DataState {
                if (dataState == null) {
                    return DataState(candidateList)
                }
                return dataState.copy(candidateList)
            }
        }
    }
}
