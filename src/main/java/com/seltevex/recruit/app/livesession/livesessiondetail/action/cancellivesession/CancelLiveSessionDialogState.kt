/*
 * Snapshot of the cancel dialog's progress: loading, success or failure, plus extra data.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail.action.cancellivesession

data class CancelLiveSessionDialogState(
        var loading: Boolean = false,
        var loadingSuccess: Boolean = false,
        var loadingFailure: Boolean = false,
        var loadingExtras: Any? = null)
