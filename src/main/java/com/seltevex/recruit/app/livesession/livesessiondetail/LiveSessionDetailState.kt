/*
 * Holds status flags as loading, success and failure triples for a general load, joining a session
 * and a live panel candidate, plus separate success flags, a message and an untyped payload.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail

/**
 * Every property is a var with a default, so instances can be mutated in place or copied with
 * changes, and readers of data must cast it.
 */
data class LiveSessionDetailState(
        var loading: Boolean = false,
        var success: Boolean = false,
        var failure: Boolean = false,
        var loadingJoinSession: Boolean = false,
        var successJoinSession: Boolean = false,
        var failureJoinSession: Boolean = false,
        var loadingLivePanelCandidate:Boolean = false,
        var successLivePanelCandidate:Boolean = false,
        var failureLivePanelCandidate:Boolean = false,
        var successAttendeeList:Boolean = false,
        var successLiveSessionFile:Boolean = false,
        var message: String = "",
        var data: Any? = null,
        var deeplinkSessionID: Boolean? = null
)
