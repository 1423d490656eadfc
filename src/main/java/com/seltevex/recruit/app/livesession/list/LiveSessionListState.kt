/*
 * Holds one snapshot of the live-session list screen's loading, result, search and error flags,
 * plus the loaded data.
 */
package com.seltevex.recruit.app.livesession.list

/**
 * Each field defaults to empty or false, so callers set only the flags that apply.
 */
data class LiveSessionListState(
    var loading: Boolean = false, var success: Boolean = false,
    var failure: Boolean = false, var message: String = "",
    var isSearchOpened: Boolean = false, var isSearchListEmpty: Boolean = false,
    var successSessionList: Boolean = false, var failureSessionList: Boolean = false,
    var successSessionSearchList: Boolean = false, var failureSessionSearchList: Boolean = false,
    var itemCount: Int = 1, var data: Any? = null
)
