/*
 * Holds the view state of an assessment-candidate list screen as four status flags, a nested
 * DataState carrying the loaded list, and an untyped extras value. Each transition method returns
 * a modified copy instead of changing the receiver, so a caller replaces its stored state with the
 * result. success() routes the list through DataState.setCandidateList before copying; failure()
 * and loading() leave dataState as it was.
 */
package com.seltevex.recruit.app.assessmentcandidate.listfragment

import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate

data class AssessmentCandidateListState(
        var loading: Boolean = false,
        var success: Boolean = false,
        var failure: Boolean = false,
        var isEmpty: Boolean = false,

        var dataState: DataState = DataState(),

        var extras: Any? = null
) {
    companion object


    fun success(assessmentCandidateList: ArrayList<AssessmentCandidate>,
                extras: Any?): AssessmentCandidateListState {

        // The new dataState is built separately before copying, so the previous state
        // object keeps its own list.
        val newDataState = DataState.setCandidateList(dataState, assessmentCandidateList)

        // The !! cannot fail here, because setCandidateList always stores the given non-null list;
        // the two branches differ only in isEmpty, so an empty list still yields success = true
        // with isEmpty = true.
        return when(newDataState.assessmentCandidateList!!.isEmpty()) {
            true -> copy(loading = false, success = true, failure = false, isEmpty = true,
                    dataState = newDataState, extras = extras)
            false -> copy(loading = false, success = true, failure = false, isEmpty = false,
                    dataState = newDataState, extras = extras)
        }
    }

    /**
     * dataState is not passed, so a list loaded earlier stays in the failed state.
     */
    fun failure(extras: Any?) = copy(loading = false, success = false, failure = true, isEmpty = false,
            extras = extras)

    /**
     * Like failure(), this keeps the current dataState, so an earlier list is still available
     * while loading.
     */
    fun loading(extras: Any?) = copy(loading = true, success = false, failure = false, isEmpty = false,
            extras = extras)

    data class DataState(
            var assessmentCandidateList: ArrayList<AssessmentCandidate>? = null
    ) {
        companion object {
            fun setCandidateList(dataState: DataState?, assessmentCandidateList: ArrayList<AssessmentCandidate>)
                    : DataState {
                // A null dataState gets a fresh DataState; otherwise copy() keeps any other fields
                // and replaces only the list.
                if (dataState == null)
                    return DataState(assessmentCandidateList)

                return dataState.copy(assessmentCandidateList = assessmentCandidateList)
            }
        }
    }
}
