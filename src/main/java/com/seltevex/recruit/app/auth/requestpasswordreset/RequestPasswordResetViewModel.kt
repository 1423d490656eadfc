/*
 * Drives a password-reset request screen by validating an email, calling the auth repository and
 * publishing immutable State snapshots to subscribers. submitResetPasswordRequest is the entry
 * point. On a valid address it moves to a progress state, and doRequest subscribes to the
 * repository, replacing state with a success or failure snapshot when a result arrives. resendMode
 * carries the constructor's flag into each rebuilt State.
 */
package com.seltevex.recruit.app.auth.requestpasswordreset

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.auth.repo.AuthRepositoryI
import com.seltevex.recruit.utils.validators.ValidationHelperI
import io.reactivex.Observable

class RequestPasswordResetViewModel(
    private val authRepo: AuthRepositoryI,
    private val validationHelper: ValidationHelperI,
    showResendPassword: Boolean = false
) : BaseViewModel<RequestPasswordResetViewModel.State>() {

    companion object {
        const val TAG = "RequestPasswordResetViewModel"
    }

    data class State(
        val canSubmit: Boolean = true,
        val showResendPassword: Boolean = false,
        val showProgress: Boolean = false,
        val email: String = "",
        val invalidEmail: Boolean = false,
        val invalidEmailMessage: String = "",
        val submitSuccess: Boolean = false,
        val submitFailure: Boolean = false,
        val submitFailureMessage: String = ""
    )

    /**
     * Kept apart from state because each new State starts from defaults and would otherwise drop
     * the flag.
     */
    private val resendMode = showResendPassword

    private var state = State(showResendPassword = showResendPassword)

    // Replays the current state to each new subscriber before any later updates.
    override val stateObservable: Observable<State> by lazy {
        Observable.create<State> {
            setStateEmitter(it)
        }.startWith(state).share()
    }

    private fun doRequest(email: String) {
        // Each State(...) starts from defaults, so fields not passed here revert;
        // showResendPassword is carried over explicitly.
        state = State(showProgress = true, email = email, showResendPassword = resendMode)
        // The subscription is added to mBaseDisposables alongside the view model's other
        // subscriptions, and each result replaces the progress state.
        mBaseDisposables.add(authRepo.requestPasswordReset(state.email).subscribe({

            if (it.success) {
                state = State(submitSuccess = true, showResendPassword = resendMode)
            } else {
                state = State(
                    showResendPassword = resendMode,
                    submitFailure = true,
                    submitFailureMessage = it.networkError.message
                )
            }
            publishState(state)

        }, {
            // A stream error becomes a failure state; the string template turns a null message
            // into the text "null".
            state = State(
                showResendPassword = resendMode,
                submitFailure = true,
                submitFailureMessage = "${it.message}"
            )
            publishState(state)
        })
        )
    }


    /**
     * An invalid email yields a State with only invalidEmail set, so every other field, including
     * showResendPassword, is false or empty.
     */
    fun submitResetPasswordRequest(email: String = "") {
        if (validationHelper.isEmailValid(email)) {
            state = State(showProgress = true)
            doRequest(email)
        } else state = State(invalidEmail = true)
        // Runs after doRequest returns, so if the repository emits synchronously this publishes
        // the final result again.
        publishState(state)
    }
}
