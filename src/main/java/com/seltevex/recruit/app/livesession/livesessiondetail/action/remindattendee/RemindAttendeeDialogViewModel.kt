/*
 * Runs the remind-attendees request and publishes each step to the dialog as a
 * RemindAttendeeDialogState. Every change goes through setState, which stores the new copy and
 * publishes it through the emitter registered when stateObservable is subscribed. Each call first
 * publishes a loading state. When the repository result or an error arrives, it publishes one
 * success or failure state.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail.action.remindattendee

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.livesession.pojo.request.RemindLiveRequest
import com.seltevex.recruit.models.livesession.repo.LiveSessionDetailActionRepository
import io.reactivex.Observable

class RemindAttendeeDialogViewModel : BaseViewModel<RemindAttendeeDialogState>() {

    companion object {}

    private var state = RemindAttendeeDialogState()
    private val liveSessionDetailActionRepo = LiveSessionDetailActionRepository()

    private fun setState(value: RemindAttendeeDialogState) {
        this.state = value
        publishState(state)
    }

    /**
     * Lazy, so the same Observable is returned on each access; its create block hands the emitter
     * to the base class when it is subscribed.
     */
    override val stateObservable: Observable<RemindAttendeeDialogState> by lazy {
        Observable.create<RemindAttendeeDialogState> {
            this.setStateEmitter(it)
        }
    }

    fun remindLiveAttendees(remindLiveRequest: RemindLiveRequest) {
        // All four fields are set explicitly, so flags from an earlier attempt are cleared; for
        // example, a retry after a failure resets loadingFailure to false.
        setState(
            state.copy(
                loading = true,
                loadingExtras = "Please wait...",
                loadingSuccess = false,
                loadingFailure = false
            )
        )

        // Added to mBaseDisposables, so the request's subscription is held by the base view model.
        mBaseDisposables.add(
            liveSessionDetailActionRepo.remindLiveAttendees(remindLiveRequest)
                .subscribe({
                    // A result with success false is a handled failure, and its networkError
                    // message becomes the text shown.
                    if (it.success) {
                        setState(
                            state.copy(
                                loading = false,
                                loadingSuccess = true,
                                loadingFailure = false,
                                loadingExtras = it.response
                            )
                        )
                    } else {
                        setState(
                            state.copy(
                                loading = false,
                                loadingSuccess = false,
                                loadingFailure = true,
                                loadingExtras = it.networkError.message
                            )
                        )
                    }
                }, {
                    // A stream error also ends in the failure state, using the exception's
                    // message.
                    setState(
                        state.copy(
                            loading = false,
                            loadingSuccess = false,
                            loadingFailure = true,
                            loadingExtras = it.message
                        )
                    )
                })
        )
    }
}
