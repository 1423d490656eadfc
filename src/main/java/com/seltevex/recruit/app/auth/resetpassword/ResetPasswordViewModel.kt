/*
 * Validates a new password and its repeat, then asks the auth repository to reset the password
 * using a token, and reports every step as an immutable State snapshot. Each step replaces the
 * held state with a copy and publishes it on the shared state stream. Validation runs before any
 * network call, and only a fully valid submit reaches the repository.
 */
package com.seltevex.recruit.app.auth.resetpassword

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.auth.pojo.request.ResetPasswordRequest
import com.seltevex.recruit.models.auth.repo.AuthRepositoryI
import com.seltevex.recruit.utils.validators.ValidationHelper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import timber.log.Timber

class ResetPasswordViewModel(private val authRepo: AuthRepositoryI) :
    BaseViewModel<ResetPasswordViewModel.State>() {

    /**
     * Latest snapshot; every branch builds the next one with copy, so fields that a copy does not
     * name carry over from earlier submits.
     */
    var state = State()

    /**
     * The lazy block runs on first access, so startWith captures the state at that moment. Because
     * of share, all subscribers use one emitter, and later subscribers that join while it is
     * active do not receive that first item.
     */
    override val stateObservable: Observable<State> by lazy {
        Observable.create { emitter: ObservableEmitter<State> ->
            setStateEmitter(emitter)
        }.startWith(state).share()
    }

    fun submit(authToken: String, password: String, repeatPassword: String) {
        state = state.copy(
            INVALID_PASSWORD = false,
            INVALID_REPEAT_PASSWORD = false,
            ERROR_PASSWORD_DONT_MATCH = false
        )
        // Checks run in order and the first failure wins: if both passwords are too weak, only
        // INVALID_PASSWORD is set.
        when {
            !ValidationHelper.isPasswordValid(password) -> {
                // Validation flags are cleared at the start of each submit, so only the current
                // submit's failure is published.
                state = state.copy(INVALID_PASSWORD = true)
                publishState(state)
            }
            !ValidationHelper.isPasswordValid(repeatPassword) -> {
                state = state.copy(INVALID_REPEAT_PASSWORD = true)
                publishState(state)
            }
            // Reached only when both passwords pass validation on their own.
            password != repeatPassword -> {
                state = state.copy(ERROR_PASSWORD_DONT_MATCH = true)
                publishState(state)
            }
            else -> {
                // Shows progress and clears the previous outcome before the request starts.
                state = state.copy(
                    SHOW_PROGRESS = true,
                    SUBMIT_SUCCESS = false,
                    SUBMIT_FAILURE = false
                )
                publishState(state)
                // There is no observeOn, so both callbacks and their publishState calls run on an
                // io thread.
                mBaseDisposables.add(
                    authRepo.resetPassword(
                        ResetPasswordRequest(
                            newPassword = password,
                            newPasswordRepeat = repeatPassword,
                            token = authToken
                        )
                    )
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            if (it.success) {
                                state = state.copy(
                                    SHOW_PROGRESS = false,
                                    SUBMIT_SUCCESS = true,
                                    SUBMIT_FAILURE = false
                                )
                                publishState(state)
                            } else {
                                // "Token".lowercase is "token" and the match ignores case, so
                                // messages such as "Token expired" or "invalid TOKEN" take the
                                // token-expired branch. Any other message is passed through
                                // unchanged as SUBMIT_FAILURE_MESSAGE.
                                if (it.networkError.message.contains(
                                        "Token".lowercase(Locale.getDefault()),
                                        true
                                    )
                                ) {
                                    state = state.copy(
                                        SHOW_PROGRESS = false,
                                        SUBMIT_SUCCESS = false,
                                        SUBMIT_FAILURE_TOKEN_EXPIRED = true,
                                        SUBMIT_FAILURE = false
                                    )
                                } else {
                                    state = state.copy(
                                        SHOW_PROGRESS = false,
                                        SUBMIT_SUCCESS = false,
                                        SUBMIT_FAILURE_TOKEN_EXPIRED = false,
                                        SUBMIT_FAILURE = true,
                                        SUBMIT_FAILURE_MESSAGE = it.networkError.message
                                    )
                                }
                                publishState(state)
                            }
                        }, { e ->
                            state = state.copy(
                                SHOW_PROGRESS = false,
                                SUBMIT_SUCCESS = false,
                                SUBMIT_FAILURE = true,
                                SUBMIT_FAILURE_MESSAGE = "An unexpected error occurred. Please try again later"
                            )
                            // Stream errors, as opposed to a response whose success is false,
                            // always show this fixed message. The exception is logged after the
                            // state is published.
                            publishState(state)
                            Timber.e(e)
                        })
                )
            }
        }
    }

    /**
     * All flags default to false and all messages to empty, so a fresh State shows no progress, no
     * errors and no result.
     */
    data class State(
        val CAN_SUBMIT: Boolean = true,
        val SHOW_PROGRESS: Boolean = false,
        val INVALID_PASSWORD: Boolean = false,
        val INVALID_PASSWORD_MESSAGE: String = "",
        val INVALID_REPEAT_PASSWORD: Boolean = false,
        val INVALID_REPEAT_PASSWORD_MESSAGE: String = "",
        val ERROR_PASSWORD_DONT_MATCH: Boolean = false,
        val SUBMIT_SUCCESS: Boolean = false,
        val SUBMIT_FAILURE_TOKEN_EXPIRED: Boolean = false,
        val SUBMIT_FAILURE: Boolean = false,
        val SUBMIT_FAILURE_MESSAGE: String = "",
    )

    companion object
}
