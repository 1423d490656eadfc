/*
 * Holds the candidate list screen's status flags, its candidate data and an untyped extras
 * payload. The success, failure and loading methods each return a copy that sets exactly one of
 * loading, success or failure. Only success sets isEmpty, and it does so when the list is empty.
 * The dataState is carried into every copy, so the last loaded list survives while loading and
 * after a failure.
 */
package com.seltevex.recruit.app.candidate.list

import com.seltevex.recruit.models.candidate.pojo.Candidate

data class CandidateListState(
    var loading:Boolean=false,
    var success:Boolean=false,
    var failure:Boolean=false,
    var isEmpty:Boolean=false,
    var  dataState: DataState = DataState(),
     var extras: Any? = null

) {
    companion object{

    }
    data class DataState(
        var candidateList: ArrayList<Candidate>? = null
    ) {
        companion object{
            /**
             * A null DataState yields a new one. Otherwise a shallow copy gets the new list, and
             * the DataState passed in is left unchanged.
             */
            fun setCandidateList(dataState: DataState?,candidateList:ArrayList<Candidate>): DataState {
                if (dataState == null) {
                    return DataState(candidateList)
                }
                return dataState.copy().also { it.candidateList = candidateList }
            }
        }
    }


    fun success(candidateList: ArrayList<Candidate>,extras: Any?): CandidateListState {
        // This assigns to the receiver's own field before copying, so the original state object
        // also holds the new list.
        dataState = DataState.setCandidateList(dataState,candidateList)
            // The list is non-null here because setCandidateList has just stored a non-null list.
            if (dataState.candidateList!!.isEmpty()) {
                return  copy(loading = false,success = true,failure = false,isEmpty = true,extras=extras)
            } else
                return  copy(loading = false,success= true,failure = false,isEmpty= false,extras=extras)
    }

    fun failure(extras: Any?): CandidateListState {
        return  copy(loading = false,success= false,failure = true,isEmpty= false,extras=extras)
    }
    fun loading(extras: Any?): CandidateListState {
        return  copy(loading= true,success= false,failure = false,isEmpty= false,extras=extras)
    }


}
