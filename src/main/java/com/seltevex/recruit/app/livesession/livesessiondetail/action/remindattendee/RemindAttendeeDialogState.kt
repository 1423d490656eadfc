/*
 * Progress flags for the reminder request, plus loadingExtras, the text the dialog shows.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail.action.remindattendee

data class RemindAttendeeDialogState(
    var loading: Boolean = false,
    var loadingSuccess: Boolean = false,
    var loadingFailure: Boolean = false,
    var loadingExtras: Any? = null
)
