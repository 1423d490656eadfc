/*
 * Drives a change-password screen: three TextWatchers debounce field edits, validate them into
 * ChangePasswordState values and publish each one, while changePassword validates a request and
 * then calls the repository. Every path assigns the single mutable state field and then passes it
 * to publishState, so whatever was assigned last is what gets published. The watcher runnables
 * also store the typed text in currentPassword, newPassword and confirmPassword.
 * validateNewPassword and validateConfirmPassword compare against those fields, so the cross-field
 * checks depend on which fields have already been typed. Subscribers to stateObservable receive
 * the current state first, then later emissions.
 */
package com.seltevex.recruit.app.more.account.changepassword

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.auth.pojo.request.ChangePasswordRequest
import com.seltevex.recruit.models.auth.repo.AuthRepositoryI
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Observable

class ChangePasswordViewModel(private val authRepositoryI: AuthRepositoryI) : BaseViewModel<ChangePasswordState>() {

    /**
     * These hold the last debounced text of each field and are written only by the watcher
     * runnables. They start empty, which validateNewPassword treats as "confirm not typed yet".
     */
    var currentPassword: String = ""
    var newPassword: String = ""
    var confirmPassword: String = ""
    /**
     * The most recent state, overwritten by every validator and by the submit flow before each
     * publish.
     */
    var state: ChangePasswordState = ChangePasswordState()

    /**
     * Lazy, so startWith captures the state as it is on first access. share makes all observers
     * use one upstream, whose emitter is kept in stateEmitter.
     */
    override val stateObservable: Observable<ChangePasswordState> by lazy {
        Observable.create<ChangePasswordState> {

            stateEmitter = it
        }
            .startWith(state)
            .share()
    }



    /**
     * Re-publishes the current state, then validates. Progress is shown and the repository is
     * called only if every field passes.
     */
    fun changePassword(changePasswordRequest: ChangePasswordRequest) {
        publishState(state)


        if (validateData(changePasswordRequest)) {

            // canCreate stays false while the request is in flight.
            state = ChangePasswordState(createFailure = false, showProgress = true, canCreate = false, extras = "Changing password")

            publishState(state)

            val changePasswordSubscription = authRepositoryI
                .changePassword(changePasswordRequest)
                .subscribe(
                    { response: NetworkResponse<*> ->

                        if (response.success) {
                            state = ChangePasswordState(
                                createFailure = false,
                                showProgress = false,
                                createSuccess = true,
                                extras = "Password Changed Successfully.."
                            )
                        } else {
                            // On a non-success response, the message of the first validation error
                            // becomes the failure text.
                            val message =
                                response.networkError.listOfValidationError[0].message
                            state = ChangePasswordState(
                                createFailure = true,
                                showProgress = false,
                                extras = message
                            )
                        }
                        publishState(state)
                    },
                    {
                        // For errors raised by the stream, the throwable's message becomes the
                        // failure text; it may be null.
                        val message = it.message
                        state = ChangePasswordState(
                            createFailure = true,
                            showProgress = false,
                            extras = message
                        )
                        publishState(state)
                    }
                )

            // Kept in mBaseDisposables alongside the base class's other subscriptions.
            mBaseDisposables.add(changePasswordSubscription)
        }
    }

    private fun validateData(
        changePasswordRequest: ChangePasswordRequest
    ): Boolean {
        val isValid: Boolean

        // stops at the first failing field so its state is the one published
        isValid =
            validateCurrentPassword(changePasswordRequest.currentPassword)
                && validateNewPassword(changePasswordRequest.newPassword)
                && validateConfirmPassword(changePasswordRequest.newPasswordRepeat)

        // Published once after the chain, so on the all-valid path the confirm success is
        // published twice, because validateConfirmPassword already published it.
        publishState(state)

        return isValid
    }

    /**
     * Both null and empty input give the required-field error.
     */
    private fun validateCurrentPassword(currrentPassword: String?): Boolean {
        if (currrentPassword != null && currrentPassword.isNotEmpty()) {
            state =
                ChangePasswordState.validationState(ChangePasswordState.ValidationState.validationSuccess(ChangePasswordState.ValidationType.CURRENT_PASSWORD))
            return true
        } else {
            state = ChangePasswordState.validationState(
                ChangePasswordState.ValidationState.validationError(
                    ChangePasswordState.ValidationType.CURRENT_PASSWORD,
                    "Current password is required"
                )
            )
            return false
        }
    }

    private fun validateNewPassword(newPassword: String?): Boolean {
        if (newPassword != null && newPassword.isNotEmpty()) {

            when {
                // Compares against the currentPassword field set by its watcher, not the request's
                // value. For example, current "abc" with new "abc" gives the "can't be same"
                // error.
                newPassword == currentPassword -> {
                    state = ChangePasswordState.validationState(
                        ChangePasswordState.ValidationState.validationError(
                            ChangePasswordState.ValidationType.NEW_PASSWORD,
                            "new and current password can't be same"
                        )
                    )
                    return false
                }
                // A mismatch is reported only once confirmPassword has been typed. New "xyz" with
                // confirm "" passes; with confirm "xy" it fails.
                newPassword != confirmPassword && confirmPassword != "" -> {
                    state = ChangePasswordState.validationState(
                        ChangePasswordState.ValidationState.validationError(
                            ChangePasswordState.ValidationType.NEW_PASSWORD,
                            "passwords doesn't matched"
                        )
                    )
                    return false
                }
                // Always true here, since the first branch ruled out equality. The when therefore
                // returns in one of its three branches, and the final return false is reached only
                // from the else.
                newPassword != currentPassword -> {
                    state =
                        ChangePasswordState.validationState(ChangePasswordState.ValidationState.validationSuccess(ChangePasswordState.ValidationType.NEW_PASSWORD))
                    return true
                }
            }

        } else {
            state = ChangePasswordState.validationState(
                ChangePasswordState.ValidationState.validationError(
                    ChangePasswordState.ValidationType.NEW_PASSWORD,
                    "New password is required"
                )
            )
        }
        return false
    }

    private fun validateConfirmPassword(confirmPassword: String?): Boolean {
        if (confirmPassword != null && confirmPassword.isNotEmpty()) {
            // Checked against the stored newPassword field. For example, newPassword "xyz" with
            // confirm "xyz" succeeds.
            if (confirmPassword == newPassword) {
                state =
                    ChangePasswordState.validationState(ChangePasswordState.ValidationState.validationSuccess(ChangePasswordState.ValidationType.CONFIRM_PASSWORD))
                // This branch publishes by itself; no other validator does.
                publishState(state)
                return true
            } else {
                state = ChangePasswordState.validationState(
                    ChangePasswordState.ValidationState.validationError(
                        ChangePasswordState.ValidationType.CONFIRM_PASSWORD,
                        "passwords doesn't matched"
                    )
                )
            }
        } else {
            state = ChangePasswordState.validationState(
                ChangePasswordState.ValidationState.validationError(
                    ChangePasswordState.ValidationType.CONFIRM_PASSWORD,
                    "Confirm password is required"
                )
            )
        }
        return false
    }

    /**
     * This is a getter, so each read builds a new watcher with its own Handler and pending
     * runnable. Attach one instance and keep it.
     */
    val onValidateCurrentPassword: TextWatcher
        get() = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every keystroke publishes an in-progress state for this field ahead of the debounced
            // check.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                state =
                    ChangePasswordState.validationState(ChangePasswordState.ValidationState.validationProgress(ChangePasswordState.ValidationType.CURRENT_PASSWORD))
                publishState(state)
            }

            override fun afterTextChanged(editable: Editable?) {
                mEditable = editable
                // debounce: validate only once typing pauses
                handler.removeCallbacks(runnable)
                // Example: edits at 0 ms and 300 ms cancel the first post, so validation runs
                // once, at 800 ms.
                handler.postDelayed(runnable, DELAY)
            }

            private val DELAY: Long = 500 // milliseconds
            private var mEditable: Editable? = null
            // Handler() binds to the looper of the thread that builds the watcher, so the runnable
            // runs on that thread.
            private var handler: Handler = Handler()
            val runnable = Runnable {
                // validateCurrentPassword reads only its argument. Storing the text afterwards
                // still feeds the later new-password comparison.
                validateCurrentPassword(mEditable.toString())
                currentPassword = mEditable.toString()
                publishState(state)
            }

        }

    val onValidateNewPassword: TextWatcher
        get() = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                state =
                    ChangePasswordState.validationState(ChangePasswordState.ValidationState.validationProgress(ChangePasswordState.ValidationType.NEW_PASSWORD))
                publishState(state)
            }

            override fun afterTextChanged(editable: Editable?) {
                mEditable = editable
                // debounce: validate only once typing pauses
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, DELAY)
            }

            private val DELAY: Long = 500 // milliseconds
            private var mEditable: Editable? = null
            private var handler: Handler = Handler()
            val runnable = Runnable {
                // Validated against the stored currentPassword and confirmPassword before
                // newPassword is updated, so the stored new value lags this check.
                validateNewPassword(mEditable.toString())
                newPassword = mEditable.toString()
                publishState(state)
            }

        }

    val onValidateConfirmPassword: TextWatcher
        get() = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                state =
                    ChangePasswordState.validationState(ChangePasswordState.ValidationState.validationProgress(ChangePasswordState.ValidationType.CONFIRM_PASSWORD))
                publishState(state)
            }

            override fun afterTextChanged(editable: Editable?) {
                mEditable = editable
                // debounce: validate only once typing pauses
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, DELAY)
            }

            private val DELAY: Long = 500 // milliseconds
            private var mEditable: Editable? = null
            private var handler: Handler = Handler()
            val runnable = Runnable {
                // Compared with the stored newPassword. On success validateConfirmPassword has
                // already published, so the publish below repeats it.
                validateConfirmPassword(mEditable.toString())
                confirmPassword = mEditable.toString()
                publishState(state)
            }


        }


}
