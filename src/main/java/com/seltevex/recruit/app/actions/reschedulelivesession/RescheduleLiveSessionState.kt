/*
 * Holds one emitted reschedule status as flags plus extras, which the activity prints as message
 * text.
 */
package com.seltevex.recruit.app.actions.reschedulelivesession

data class RescheduleLiveSessionState(
    var loading: Boolean = false,
    var success: Boolean = false,
    var failure: Boolean = false,
    var validationError: Boolean = false,
    var extras: Any? = null
)
