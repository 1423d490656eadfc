/*
 * Screen for requesting a password reset, in a first-request or resend variant chosen by an intent
 * extra. onMAMCreate builds its own RequestPasswordResetViewModel over an AuthRepository and
 * subscribes to its state stream, and updateView renders each state. The subscription is held in
 * disposables and cleared on destroy. Both the first and the repeat layouts have a submit button
 * wired to the same view model call, and several controls lead back to LoginActivity.
 */
package com.seltevex.recruit.app.auth.requestpasswordreset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.seltevex.recruit.R
import com.seltevex.recruit.app.BaseActivity
import com.seltevex.recruit.app.auth.login.LoginActivity
import com.seltevex.recruit.databinding.ActivityRequestPasswordResetBinding
import com.seltevex.recruit.models.auth.repo.AuthRepository
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.restapi.network.UnauthenticatedRetrofitNetworkClient
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.TopSnackbarHelper
import com.seltevex.recruit.utils.validators.ValidationHelper
import io.reactivex.disposables.CompositeDisposable

@Suppress("InvalidPackageDeclaration")
class RequestPasswordResetActivity : BaseActivity<RequestPasswordResetViewModel.State>() {

    companion object {
        /**
         * Intent extra key: start() puts false and startResendPasswordActivity() puts true, so
         * each launch through these methods carries it.
         */
        private const val FLAG_RESEND_PASSWORD: String = "FLAG_RESEND_PASSWORD"
        fun start(context: Context) {
            val intent = Intent(context, RequestPasswordResetActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            intent.putExtra(FLAG_RESEND_PASSWORD, false)
            context.startActivity(intent)
        }

        fun startResendPasswordActivity(context: Context) {
            val intent = Intent(context, RequestPasswordResetActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            intent.putExtra(FLAG_RESEND_PASSWORD, true)
            context.startActivity(intent)
        }
    }

    private lateinit var dataBinding: ActivityRequestPasswordResetBinding
    private lateinit var viewModel: RequestPasswordResetViewModel
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_request_password_reset)
        // The !! needs the intent to carry extras, which both start methods supply. The result is
        // true only when the key is present and set to true, so a missing key counts as a first
        // request.
        val isResetPasswordFlow = intent.extras!!
            .run {
                containsKey(FLAG_RESEND_PASSWORD) &&
                        getBoolean(FLAG_RESEND_PASSWORD)

            }
        // The view model is created here and held in a plain field, so a recreated activity builds
        // a new one with new state.
        viewModel = RequestPasswordResetViewModel(
            AuthRepository(
                SharedPreferenceLocalStorage.getInstance(applicationContext),
                UnauthenticatedRetrofitNetworkClient,
                RetrofitNetworkClient
            ),
            ValidationHelper,
            isResetPasswordFlow
        )
        initUi()
        // Subscribing after initUi means the listeners are already set when updateView first runs.
        viewModel.stateObservable.subscribe(
            { updateView(it) },
        ).also { disposables.add(it) }
    }

    override fun onMAMDestroy() {
        // clear() disposes the subscription but keeps the container usable; it runs before super,
        // so updateView stops receiving states before teardown goes on.
        disposables.clear()
        super.onMAMDestroy()
    }

    private fun initUi() {
        dataBinding.layoutRequestPasswordResetSuccess.btnLogin.setOnClickListener { startLoginActivity() }
        // Each layout reads its own email field, so the request uses whichever form the user
        // filled in.
        dataBinding.layoutRequestPasswordReset.btnSubmit.setOnClickListener {
            viewModel.submitResetPasswordRequest(
                dataBinding.layoutRequestPasswordReset.etRegisteredEmail.text.toString()
            )
        }

        dataBinding.layoutRequestPasswordResetAgain.btnSubmit.setOnClickListener {
            viewModel.submitResetPasswordRequest(
                dataBinding.layoutRequestPasswordResetAgain.etRegisteredEmail.text.toString()
            )
        }
        // Both sign-in links do the same as startLoginActivity.
        dataBinding.layoutRequestPasswordReset.tvSignIn.setOnClickListener {
            LoginActivity.start(this)
            this@RequestPasswordResetActivity.finish()
        }
        dataBinding.layoutRequestPasswordResetAgain.tvSignIn.setOnClickListener {
            LoginActivity.start(this)
            this@RequestPasswordResetActivity.finish()
        }
    }

    private fun startLoginActivity() {
        LoginActivity.start(this)
        finish()
    }

    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.white)
    }

    override fun updateView(state: RequestPasswordResetViewModel.State) {
        // The two checks are independent, so a state with both flags set shows two snackbars.
        if (state.invalidEmail) {
            TopSnackbarHelper().showSnackBar(103,
                this, dataBinding.root, resources.getString(R.string.error_invalid_email), 0
            )
        }

        state.takeIf { it.submitFailure }
            ?.run {
                TopSnackbarHelper().showSnackBar(103, this@RequestPasswordResetActivity, dataBinding.root, submitFailureMessage, 0
                )
            }

        // Assigned after the snackbars for every state, so the binding also receives states that
        // reported an error.
        dataBinding.state = state
    }
}
