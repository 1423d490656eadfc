/*
 * Lets the user set a new password with a reset token read from the launching intent. On create it
 * builds a ResetPasswordViewModel over an AuthRepository and subscribes to its state stream. It
 * then takes one of two paths. If the token is missing, it shows a message that leads back to the
 * request-reset screen. Otherwise it wires up the save button, the login button and the eye-icon
 * toggles. Save passes the token and both field texts to viewModel.submit, and every emitted State
 * comes back through updateView. The subscription lives until onMAMDestroy.
 */
package com.seltevex.recruit.app.auth.resetpassword

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.androidadvance.topsnackbar.TSnackbar
import com.seltevex.recruit.R
import com.seltevex.recruit.app.auth.login.LoginActivity
import com.seltevex.recruit.app.auth.requestpasswordreset.RequestPasswordResetActivity
import com.seltevex.recruit.base.BaseActivity
import com.seltevex.recruit.databinding.ActivityResetPasswordBinding
import com.seltevex.recruit.models.auth.repo.AuthRepository
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.restapi.network.UnauthenticatedRetrofitNetworkClient
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.TopSnackbarHelper
import io.reactivex.disposables.Disposable

class ResetPasswordActivity : BaseActivity() {

    /**
     * Holds two panels: layoutResetPassword, the form, and layoutResetPasswordSuccess, which stays
     * out of view until showResetPasswordSuccessLayout swaps them.
     */
    private lateinit var dataBinding: ActivityResetPasswordBinding

    private lateinit var viewModel: ResetPasswordViewModel

    /**
     * Assigned before the token check, so both paths set it and onMAMDestroy can always dispose
     * it.
     */
    private lateinit var disposable: Disposable

    /**
     * Assigned only in the valid-token branch. It is read only by the save listener, which is
     * registered in that same branch, so it is set before any read.
     */
    private lateinit var resetToken: String

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)

        viewModel = ResetPasswordViewModel(AuthRepository(SharedPreferenceLocalStorage.getInstance(this),
                UnauthenticatedRetrofitNetworkClient, RetrofitNetworkClient))

        // Subscribing before the token check means states emitted from here on reach updateView
        // whichever branch runs.
        disposable = viewModel.stateObservable.subscribe {
            updateView(it)
        }
        // A missing extra and an empty one are both treated as having no token.
        if (intent.getStringExtra(FIELD_TOKEN) == null
                || intent.getStringExtra(FIELD_TOKEN) == "") {
            // The redirect runs in the dismissal callback, so the user sees the message before
            // this screen is replaced by the request-reset screen.
            TopSnackbarHelper().showSnackBar(103, this,
                    dataBinding.root, resources.getString(R.string.error_token_not_found), 0,
                    object : TSnackbar.Callback() {
                        override fun onDismissed(snackbar: TSnackbar?, event: Int) {
                            super.onDismissed(snackbar, event)
                            RequestPasswordResetActivity.startResendPasswordActivity(this@ResetPasswordActivity)
                            finish()
                        }
                    })
        } else {
            // The check above has already excluded null and empty values, so the extra itself is
            // what gets stored.
            resetToken = intent.getStringExtra(FIELD_TOKEN) ?: ""

            dataBinding.layoutResetPasswordSuccess.btnLogin.setOnClickListener {
                LoginActivity.start(this)
                finish()
            }

            // Field texts are read when the button is tapped. Validation happens in the view
            // model, and its verdict returns as State flags handled by updateView.
            dataBinding.layoutResetPassword.btnSavePassword.setOnClickListener {
                viewModel.submit(resetToken, dataBinding.layoutResetPassword.etPassword.text.toString(),
                        dataBinding.layoutResetPassword.etRepeatPassword.text.toString())
            }
            setupPasswordVisibilityToggle()
        }
    }

    /**
     * Needed because the touch listeners handle taps without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupPasswordVisibilityToggle() {
        dataBinding.layoutResetPassword.etPassword.setOnTouchListener { _, event ->
            if (!dataBinding.layoutResetPassword.etPassword.text.isBlank()) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // A press whose raw x is at or beyond the field's right edge minus the width
                    // of the end compound drawable (index 2) counts as a tap on the eye icon. For
                    // example, with right at 1000 and a 48-wide icon, x of 952 or more qualifies.
                    if (event.rawX >= dataBinding.layoutResetPassword.etPassword.right - dataBinding.layoutResetPassword.etPassword.compoundDrawables[2].bounds.width()) {
                        // toggle password visibility
                        if (dataBinding.layoutResetPassword.etPassword.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                            // If the field is currently masked, it switches to plain text and
                            // shows the eye-off icon. Otherwise it restores masking with the eye
                            // icon, so the icon always tracks the current mode.
                            dataBinding.layoutResetPassword.etPassword.setCompoundDrawablesWithIntrinsicBounds(null,
                                    null, ContextCompat.getDrawable(this, R.drawable.ic_eye_off),
                                    null)
                            dataBinding.layoutResetPassword.etPassword.inputType = InputType.TYPE_CLASS_TEXT
                        } else {
                            dataBinding.layoutResetPassword.etPassword.setCompoundDrawablesWithIntrinsicBounds(null,
                                    null, ContextCompat.getDrawable(this, R.drawable.ic_eye),
                                    null)
                            dataBinding.layoutResetPassword.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        }
                    }
                }
                // Returns false in every case so the EditText still handles the touch itself for
                // focus and cursor placement.
                return@setOnTouchListener false
            }
            return@setOnTouchListener false
        }

        // Same toggle for the repeat field, which keeps its own masking state apart from the first
        // field's.
        dataBinding.layoutResetPassword.etRepeatPassword.setOnTouchListener { _, event ->
            if (!dataBinding.layoutResetPassword.etRepeatPassword.text.isBlank()) {

                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (event.rawX >= dataBinding.layoutResetPassword.etRepeatPassword.right - dataBinding.layoutResetPassword.etRepeatPassword.compoundDrawables[2].bounds.width()) {
                        if (dataBinding.layoutResetPassword.etRepeatPassword.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                            dataBinding.layoutResetPassword.etRepeatPassword.setCompoundDrawablesWithIntrinsicBounds(null,
                                    null, ContextCompat.getDrawable(this, R.drawable.ic_eye_off),
                                    null)
                            dataBinding.layoutResetPassword.etRepeatPassword.inputType = InputType.TYPE_CLASS_TEXT
                        } else {
                            dataBinding.layoutResetPassword.etRepeatPassword.setCompoundDrawablesWithIntrinsicBounds(null,
                                    null, ContextCompat.getDrawable(this, R.drawable.ic_eye),
                                    null)
                            dataBinding.layoutResetPassword.etRepeatPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        }
                    }

                }
                return@setOnTouchListener false
            }
            return@setOnTouchListener false
        }

    }

    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.white)
    }

    override fun onMAMDestroy() {
        super.onMAMDestroy()
        // Ends the subscription so no further states reach updateView after the views are gone.
        disposable.dispose()
    }

    /**
     * Each flag is checked on its own, in this order, so one State can raise several messages and
     * focus moves. The binding is assigned last so layout expressions see the state that was just
     * handled.
     */
    private fun updateView(state: ResetPasswordViewModel.State) {
        if (state.CAN_SUBMIT) {
        }

        if (state.SHOW_PROGRESS) {
        }
        if (state.INVALID_PASSWORD) {
            TopSnackbarHelper().showSnackBar(103, this,
                    dataBinding.root, resources.getString(R.string.error_invalid_passwords), 0)
            // Focus goes to the field the flag names, so the user lands where the correction is
            // needed.
            dataBinding.layoutResetPassword.etPassword.requestFocus()
        }

        if (state.INVALID_REPEAT_PASSWORD) {
            TopSnackbarHelper().showSnackBar(103, this,
                    dataBinding.root, resources.getString(R.string.error_invalid_passwords), 0)
            dataBinding.layoutResetPassword.etRepeatPassword.requestFocus()
        }

        // A mismatch sends focus to the repeat field, leaving the first entry as it is.
        if (state.ERROR_PASSWORD_DONT_MATCH) {
            TopSnackbarHelper().showSnackBar(103, this,
                    dataBinding.root, resources.getString(R.string.error_different_passwords), 0)
            dataBinding.layoutResetPassword.etRepeatPassword.requestFocus()
        }
        if (state.SUBMIT_SUCCESS) {
            //success
            showResetPasswordSuccessLayout()
        }
        // The message is shown and the activity finishes right after launching the request-reset
        // screen.
        if (state.SUBMIT_FAILURE_TOKEN_EXPIRED) {
            TopSnackbarHelper().showSnackBar(103, this,
                    dataBinding.root, resources.getString(R.string.error_reset_link_expired), 0)
            RequestPasswordResetActivity.startResendPasswordActivity(this)
            finish()
        }
        if (state.SUBMIT_FAILURE) {
            // An empty server message falls back to the generic invalid-passwords text.
            if (state.SUBMIT_FAILURE_MESSAGE == "") {
                TopSnackbarHelper().showSnackBar(103, this,
                        dataBinding.root, resources.getString(R.string.error_invalid_passwords), 0)
            } else {
                TopSnackbarHelper().showSnackBar(103, this,
                        dataBinding.root, state.SUBMIT_FAILURE_MESSAGE, 0)
            }
        }
        dataBinding.state = state
    }

    private fun showResetPasswordSuccessLayout() {
        // Hides the form and then reveals the success panel, whose login button opens
        // LoginActivity and finishes this screen.
        if (dataBinding.layoutResetPassword.root.visibility == View.VISIBLE) {
            dataBinding.layoutResetPassword.root.visibility = View.GONE
        }
        dataBinding.layoutResetPasswordSuccess.root.visibility = View.VISIBLE
    }

    companion object {
        const val TAG = "ResetPasswordActivity"
        /**
         * Intent extra key from which onMAMCreate reads the reset token.
         */
        const val FIELD_TOKEN = "reset_token"
        /**
         * Puts no extras on the intent, so an activity opened through this method finds no
         * FIELD_TOKEN and takes the missing-token path.
         */
        fun start(context: Context) {
            val intent = Intent(context, ResetPasswordActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            context.startActivity(intent)
        }
    }
}
