/*
 * Logs the user out through the auth repository and reports progress as LogoutState values on a
 * stream. logoutUser publishes a loading state and then a success or failure state built from the
 * repository result. Each published state is also kept in state.
 */
package com.seltevex.recruit.app.more

import com.seltevex.recruit.app.more.account.LogoutState
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.auth.repo.AuthRepositoryI
import com.seltevex.recruit.restapi.ValidationError
import io.reactivex.Observable

class LogoutViewModel(private val authRepositoryI: AuthRepositoryI) : BaseViewModel<LogoutState>() {

    /**
     * Last published state; the stream starts with whatever value this holds when it is first
     * accessed.
     */
    var state = LogoutState()

    override val stateObservable: Observable<LogoutState> by lazy {
        // The emitter goes to the base class so publishState can push into it, and share lets
        // every observer use that one emitter.
        Observable
            .create<LogoutState> { setStateEmitter(it) }
            .startWith(state)
            .share()
    }

    fun logoutUser() {
        state = LogoutState(loading = true, success = false, failure = false, failureMessage = "")
        publishState(state)

        mBaseDisposables.add(
            authRepositoryI.logoutUser().subscribe(
                {
                    state = if (it.success) {
                        LogoutState(loading = false, success = true, failureMessage = "")
                    } else {
                        // A failed result takes its message from the first validation error of its
                        // network error.
                        LogoutState(loading = false, success = false, failure = true, failureMessage = (it.networkError.listOfValidationError[0] as ValidationError).message)
                    }

                    publishState(state)
                },
                {
                    // A stream error becomes a failure state carrying the throwable's message.
                    state = LogoutState(loading = false, success = false, failure = true, failureMessage = it.message)
                    publishState(state)
                })
        )
    }
}
