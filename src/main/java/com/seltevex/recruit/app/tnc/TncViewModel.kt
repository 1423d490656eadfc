/*
 * Sends the acceptance of terms and privacy to the user repository and reports progress as a
 * stream of TncViewState values. acceptTnc first publishes a loading state, then runs the update
 * on the IO scheduler and handles its result on the main thread. On success, it saves the accepted
 * flag locally and then publishes success. If the response has success set to anything other than
 * true, or the call fails, it publishes a failure with a message.
 */
package com.seltevex.recruit.app.tnc

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.models.user.repo.UserRepository
import com.seltevex.recruit.storage.localstorage.SharedPrefUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TncViewModel(
    private var userRepo: UserRepository,
    private var sharedPrefUtil: SharedPrefUtil
) : BaseViewModel<TncViewState>() {

    /**
     * Holds the last published state; each new state is a copy of it, so fields that a step does
     * not set carry over.
     */
    private var state = TncViewState()
    private fun setState(newState: TncViewState) {
        state = newState
        publishState(newState)
    }

    private val observable by lazy {
        // The create block runs on each subscription and passes its emitter to setStateEmitter.
        Observable.create<TncViewState> {
            setStateEmitter(it)
        }
    }

    override val stateObservable: Observable<TncViewState>
        get() = observable

    fun acceptTnc() {
        // Clears the old success and failure flags so that a retry starts from a plain loading
        // state.
        setState(
            state.copy(
                loading = true,
                timeStampSuccess = false,
                failure = false
            )
        )
        userRepo.updateUser(
            User(isTermsAccepted = true, isPrivacyAccepted = true)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.success) {
                    true -> {
                        // The accepted flag is written to shared preferences before the success
                        // state is published.
                        setState(
                            sharedPrefUtil.setTncAccepted(true).let {
                                state.copy(
                                    loading = false,
                                    timeStampSuccess = true
                                )
                            }
                        )
                    }
                    else -> {
                        // A response whose success is not true becomes a failure that carries the
                        // network error's message.
                        setState(
                            state.copy(
                                loading = false,
                                failure = true,
                                message = it.networkError.message
                            )
                        )
                    }
                }
            }, {
                // An error thrown by the call also ends as a failure, with the exception's
                // localized message.
                setState(
                    state.copy(
                        loading = false,
                        failure = true,
                        message = it.localizedMessage
                    )
                )
            }).also{
                // Added to the base disposables so the request can be cleaned up along with the
                // ViewModel.
                mBaseDisposables.add(it)
            }
    }
}
