/*
 * Mutable flags and payload describing the progress of panel assignment.
 */
package com.seltevex.recruit.app.actions.assignpanel

data class AssignPanelState(
    var loading: Boolean = false,
    var success: Boolean = false,
    var failure: Boolean = false,
    var extras: Any? = null
)
