/*
 * Callback the cancel dialog invokes after a successful cancellation.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail.action.cancellivesession

interface CancelLiveSessionDialogContract {
    fun cancelLiveSession(cancelLiveSessionDialog: CancelLiveSessionDialog)

}
