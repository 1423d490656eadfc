/*
 * Describes the status of a paging load. SUCCESS and LOADING are shared instances, while failure
 * keeps its message in extras.
 */
package com.seltevex.recruit.base.list

data class DataSourceState private constructor(val state: State, val extras: Any? = null) {
    companion object {
        val SUCCESS = DataSourceState(State.SUCCESS)
        val LOADING = DataSourceState(State.LOADING)

        fun failure(message: String?) = DataSourceState(State.FAILURE, message)
    }

    enum class State {
        LOADING, SUCCESS, FAILURE
    }
}
