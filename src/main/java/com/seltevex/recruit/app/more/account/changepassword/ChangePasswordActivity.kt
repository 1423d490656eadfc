/*
 * Runs the change-password screen: it inflates a data-bound layout, builds a view model over an
 * auth repository, and draws every state the view model emits. Input comes from three text fields,
 * whose change listeners belong to the view model, and from the submit button, which packs the
 * fields into a request. States return through one subscription into updateView. That method shows
 * the blocking progress overlay, reports a result in a toast, or updates one field's validation
 * indicator. The subscription is opened during creation and disposed on destroy.
 */
package com.seltevex.recruit.app.more.account.changepassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil

import com.google.android.material.textfield.TextInputLayout
import com.seltevex.recruit.R
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivityChangePasswordBinding
import com.seltevex.recruit.models.auth.pojo.request.ChangePasswordRequest
import com.seltevex.recruit.models.auth.repo.AuthRepository
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.restapi.network.UnauthenticatedRetrofitNetworkClient
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage

import io.reactivex.disposables.Disposable

class ChangePasswordActivity : BaseToolbarActivity() {

    private lateinit var dataBinding: ActivityChangePasswordBinding
    private lateinit var viewModel: ChangePasswordViewModel
    /**
     * Assigned in setObservables and disposed in onMAMDestroy, so states stop reaching this
     * activity's views once it is destroyed.
     */
    private lateinit var subscriber: Disposable

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        // init must run first, because it assigns the lateinit binding and view model that every
        // later call uses.
        init()
        setToolbar()
        setObservables()
        onClicks()
        addTextChangeListeners()
    }

    fun init() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        // Swallows clicks so the views under the progress overlay can't be touched
        dataBinding.progressLayout.setOnClickListener {  }

        // The repository is passed only to the view model; the activity never calls it directly.
        val authRepository = AuthRepository(
            SharedPreferenceLocalStorage.getInstance(applicationContext),
            UnauthenticatedRetrofitNetworkClient,
            RetrofitNetworkClient
        )
        viewModel = ChangePasswordViewModel(authRepository)
    }

    private fun addTextChangeListeners() {
        // Each listener is a view-model field, so the view model decides validation and the result
        // comes back only as a state with a matching validationState type.
        dataBinding.editTextConfirmPassword.addTextChangedListener(viewModel.onValidateConfirmPassword)
        dataBinding.editTextCurrentPassword.addTextChangedListener(viewModel.onValidateCurrentPassword)
        dataBinding.editTextNewPassword.addTextChangedListener(viewModel.onValidateNewPassword)
    }

    private fun setObservables() {
        // Each emitted state is rendered by updateView; no scheduler is set here, so states are
        // handled on the thread the observable emits on.
        subscriber = viewModel.stateObservable.subscribe { state ->
            updateView(state)
        }
    }

    override fun onMAMDestroy() {
        subscriber.dispose()
        super.onMAMDestroy()
    }

    private fun setToolbar() {
        dataBinding.toolbarChangePassword.findViewById<TextView>(R.id.toolbar_title)?.apply {
            text = getString(R.string.change_password_title)
        }
    }


    private fun onClicks() {
        dataBinding.toolbarChangePassword.findViewById<ImageView>(R.id.toolbar_close_activity)?.apply {
            setOnClickListener {
                onBackPressed()
            }
        }
        dataBinding.changePasswordButton.setOnClickListener {
            // The three values are read when the button is clicked and passed by position as
            // current, new and confirm.
            val request = ChangePasswordRequest(
                dataBinding.currentPassword.editText!!.text.toString(),
                dataBinding.newPassword.editText!!.text.toString(),
                dataBinding.confirmNewPassword.editText!!.text.toString()
            )
            viewModel.changePassword(request)
        }
    }

    private fun updateView(state: ChangePasswordState) {
        // The whole state is bound before branching, so layout expressions see every state,
        // including those the branches below ignore.
        dataBinding.state = state

        // The flags are checked in order of priority: a state with both showProgress and
        // createSuccess true only shows the overlay and never finishes the activity.
        if (state.showProgress) {
            dataBinding.progressLayout.visibility = View.VISIBLE
            // Both overlay text views get the same extras string, and returning early leaves the
            // field indicators as they were.
            dataBinding.progressLayout.findViewById<TextView>(R.id.errorMessage).text = state.extras.toString()
            dataBinding.progressLayout.findViewById<TextView>(R.id.errorDetails).text = state.extras.toString()
            return
        } else if (state.createFailure) {
            dataBinding.progressLayout.visibility = View.GONE
            dataBinding.progressLayout.findViewById<TextView>(R.id.errorMessage).text = ""
            dataBinding.progressLayout.findViewById<TextView>(R.id.errorDetails).text = ""
            showMessage(state.extras.toString())
            return
        } else if (state.createSuccess) {
            dataBinding.progressLayout.visibility = View.GONE
            dataBinding.progressLayout.findViewById<TextView>(R.id.errorMessage).text = ""
            dataBinding.progressLayout.findViewById<TextView>(R.id.errorDetails).text = ""
            showMessage(state.extras.toString())
            // After the same cleanup and toast, a successful change closes the screen.
            this@ChangePasswordActivity.finish()
        } else {
            // Only one field's indicator changes per state, chosen by validationState.type; a null
            // validationState or type leaves every field unchanged.
            state.validationState?.let {
                when (it.type) {
                    ChangePasswordState.ValidationType.CURRENT_PASSWORD -> {
                        setStateForType(
                            state,
                            dataBinding.currentPassword,
                            dataBinding.containerValidationIndicatorCurrentPassword
                        )
                    }
                    ChangePasswordState.ValidationType.NEW_PASSWORD -> {
                        setStateForType(
                            state,
                            dataBinding.newPassword,
                            dataBinding.containerValidationIndicatorNewPassword
                        )
                    }
                    ChangePasswordState.ValidationType.CONFIRM_PASSWORD -> {
                        setStateForType(
                            state,
                            dataBinding.confirmNewPassword,
                            dataBinding.containerValidationIndicatorConfirmPassword
                        )
                    }
                    null -> {}
                }
            }
        }
    }

    private fun setStateForType(
        state: ChangePasswordState,
        til: TextInputLayout,
        containerView: View
    ) {

        // The three checks are independent: with progress and error both true, the first branch
        // clears the error and shows the spinner, then the second sets the error text and shows
        // the error icon, so the error wins.
        state.validationState?.let {

            if (it.progress) {
                setProgressState(til, containerView)
            }

            if (it.error) {
                // extras is interpolated as it is, so the field shows whatever its toString
                // returns.
                til.error = "${it.extras}"
                setValidationError(containerView)
            }

            if (it.success) {
                setValidationSuccess(containerView)
            }
        }
    }

    private fun setProgressState(til: TextInputLayout, containerView: View) {
        // Clearing the error removes the message from an earlier failed check while the new check
        // runs.
        til.error = null
        setValidationProgress(containerView)
    }

    /**
     * Each of these three setters leaves exactly one of spinner, success icon and error icon
     * visible in the field's container.
     */
    private fun setValidationError(view: View) {
        view.findViewById<ProgressBar>(R.id.indicator_progress).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.indicator_success).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.indicator_error).visibility = View.VISIBLE
    }

    private fun setValidationProgress(view: View) {
        view.findViewById<ProgressBar>(R.id.indicator_progress).visibility = View.VISIBLE
        view.findViewById<AppCompatImageView>(R.id.indicator_success).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.indicator_error).visibility = View.GONE
    }

    private fun setValidationSuccess(view: View) {
        view.findViewById<ProgressBar>(R.id.indicator_progress).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.indicator_success).visibility = View.VISIBLE
        view.findViewById<AppCompatImageView>(R.id.indicator_error).visibility = View.GONE
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    companion object {
        /**
         * The intent has no extras, so the screen takes no input from its caller.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangePasswordActivity::class.java))
        }
    }

    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.dark_gray)
    }
}
