/*
 * Describes one outcome of the manage-attendees request, which the activity's updateView reads.
 * Each helper returns a copy with exactly one of the four flags true and extras replaced, and
 * leaves the receiver unchanged. For validation errors and failures, extras carries the text that
 * gets shown.
 */
package com.seltevex.recruit.app.actions.manageattendees

data class ManageAttendeesState(
    var progress: Boolean = false,
    var success: Boolean = false,
    var failure: Boolean = false,
    var validationError: Boolean = false,
    var extras: Any? = null
) {

    /**
     * Leaving out extras clears any earlier value, because the default is null.
     */
    fun failure(extras: Any? = null) = copy(
        progress = false,
        success = false,
        failure = true,
        validationError = false,
        extras = extras
    )

    fun progress(extras: Any? = null) = copy(
        progress = true,
        success = false,
        failure = false,
        validationError = false,
        extras = extras
    )

    fun success(extras: Any? = null) = copy(
        progress = false,
        success = true,
        failure = false,
        validationError = false,
        extras = extras
    )

    fun validationError(extras: Any? = null) = copy(
        progress = false,
        success = false,
        failure = false,
        validationError = true,
        extras = extras
    )
}
