package com.seltevex.recruit.app.panel.list

import com.seltevex.recruit.models.panel.pojo.Panel

import java.util.ArrayList

/**
 * Each factory below sets exactly one of loading, success and failure, and clears the other two.
 */
data class PanelListState(
    var loading: Boolean = false,
    var success: Boolean = false,
    var failure: Boolean = false,
    var isEmpty: Boolean = false,
    var dataState: DataState = DataState(),
    var extras: Any? = null
) {
    companion object

    /**
     * Create a new success state of this class.
     */
    fun success(panelList: ArrayList<Panel>, extras: Any?): PanelListState {
        // This also replaces dataState on the receiver, so the old state and the returned copy
        // share the new list.
        dataState = DataState.setCandidateList(dataState, panelList)
        // The `!!` cannot fail, because setCandidateList always stores the non-null list passed
        // in.
        return if (dataState.panelList!!.isEmpty()) {
            copy(success = true, loading = false, failure = false, isEmpty = true, extras = extras)
        } else {
            copy(success = true, loading = false, failure = false, isEmpty = false, extras = extras)
        }
    }

    /**
     * Create a new failure state of this class.
     */
    fun failure(extras: Any?): PanelListState {
        // dataState is kept, so the last loaded list stays available after a failure.
        return copy(failure = true, success = false, loading = false, isEmpty = false, extras = extras)
    }

    /**
     * Create a new loading/progress state of this class.
     */
    fun loading(extras: Any?): PanelListState {
        // dataState is kept here too, so the current list stays available while loading.
        return copy(loading = true, failure = false, success = false, isEmpty = false, extras = extras)
    }

    /**
     * Data class for storing the dataState
     */
    data class DataState(
        var panelList: ArrayList<Panel>? = null
    ) {
        companion object {

            /* functions for braking the dataState into smaller and easily accessible units */

            fun setCandidateList(dataState: DataState?, panelList: ArrayList<Panel>): DataState {
                // If there is no existing state, a fresh DataState is built around the list.
                return if (dataState != null) {
                    dataState.copy(panelList = panelList)
                } else {
                    DataState(panelList)
                }
            }

        }
    }

}
