/*
 * Runs the captcha step of username/password login: it reads email and password from the launch
 * intent, shows a captcha image fetched for that email, and sends all three to LoginViewModel.
 * Every view change comes from the view model's state stream through updateView. A successful
 * login triggers a current-user fetch, whose success opens the terms screen or a home screen
 * chosen by role. A failure mentioning "username" returns to the launching activity as a cancelled
 * result carrying the message. onMAMCreate must read the intent before refreshCaptcha, which needs
 * email, and must build the view model before setObservers subscribes to it.
 */
package com.seltevex.recruit.app.auth.captcha

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.BaseActivity
import com.seltevex.recruit.app.auth.login.LoginViewModel
import com.seltevex.recruit.app.evaluator.home.HomeActivity
import com.seltevex.recruit.app.home.HomeActivity as RecruiterHomeActivity
import com.seltevex.recruit.app.tnc.TncActivity
import com.seltevex.recruit.models.auth.repo.AuthRepository
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.restapi.network.UnauthenticatedRetrofitNetworkClient
import com.seltevex.recruit.storage.localstorage.SharedPrefUtil
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.createFactory
import com.seltevex.recruit.utils.gone
import com.seltevex.recruit.utils.inVisible
import com.seltevex.recruit.utils.isValid
import com.seltevex.recruit.utils.toEditable
import com.seltevex.recruit.utils.visible
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.validators.ValidationHelper
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_captcha_verification.*
import java.net.URLEncoder

class CaptchaVerificationActivity : BaseActivity<LoginViewModel.State>() {

    lateinit var loginViewModel: LoginViewModel
    lateinit var email: String
    lateinit var password: String
    private var stateDisposable: Disposable? = null

    private fun getNewCaptchaUrl(email: String): String =
        "https://api.example/models/captcha/generate?username=" + URLEncoder.encode(
            email,
            "utf-8"
        )

    private fun handleIntentData() {
        // Missing extras become empty strings, so both lateinit fields are set before
        // refreshCaptcha or login reads them.
        email = intent.getStringExtra(INTENT_USER_EMAIL) ?: ""
        password = intent.getStringExtra(INTENT_USER_PASSWORD) ?: ""
    }

    private fun hideLoading() {
        btnContinue.isEnabled = true
        btnContinue.isClickable = true
        captchaProgress.gone()
    }

    private fun init() {
        val dataSource = UnauthenticatedRetrofitNetworkClient
        // The provider returns the view model already stored for this activity if there is one,
        // and otherwise builds one through the factory.
        loginViewModel = ViewModelProviders.of(
            this,
            LoginViewModel(
                AuthRepository(
                    SharedPreferenceLocalStorage.getInstance(applicationContext),
                    dataSource,
                    RetrofitNetworkClient
                ),
                ValidationHelper
            ).createFactory()
        ).get(LoginViewModel::class.java)
    }

    private fun login() {
        val captchaToken = edtCaptcha.text.toString()
        // Only a token that passes isValid is sent; otherwise the field shows an error and no
        // request is made.
        if (captchaToken.isValid()) {
            loginViewModel.loginUsernamePassword(email, password, captchaToken)
        } else {
            showErrorMessage(getString(R.string.error_enter_captcha))
        }
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        setContentView(R.layout.activity_captcha_verification)
        handleIntentData()
        init()
        setObservers()
        onClicks()
        refreshCaptcha()
        setEditTextListener()
    }

    private fun onClicks() {
        btnContinue.setOnClickListener {
            login()
        }

        ivRefreshCaptcha.setOnClickListener {
            refreshCaptcha()
        }

        ivBackButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun refreshCaptcha() {
        showCaptchaLoading()
        // The old entry is cleared because it was typed for the previous image.
        edtCaptcha.text = "".toEditable()
        val newCaptchaUrl = getNewCaptchaUrl(email)
        // Both the memory cache and the network cache are skipped, so each refresh downloads a new
        // image instead of showing the previous captcha again.
        Picasso.get().load(newCaptchaUrl).memoryPolicy(MemoryPolicy.NO_CACHE)
            .networkPolicy(NetworkPolicy.NO_CACHE).into(ivCaptcha, object : Callback {
                override fun onSuccess() {
                    hideCaptchaLoading()
                }

                override fun onError(e: Exception?) {
                    // The error text is posted 200 ms later on the current thread's looper,
                    // replacing the loading text.
                    Handler().postDelayed({
                        showCaptchaError(getString(R.string.error_captcha_loading))
                    }, 200)
                }
            })
    }

    private fun renderScreenAccordingToErrorMessage(loginFailureMsg: String) {
        // Any other failure keeps the user here, shows the message and loads a new captcha for the
        // retry.
        if (loginFailureMsg.contains("username")) {
            intent.putExtra(INTENT_ERROR_MESSAGE, loginFailureMsg)
            // The message is added to this activity's own launch intent, which is then returned as
            // the result data.
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        } else {
            showErrorMessage(loginFailureMsg)
            refreshCaptcha()
        }
    }

    private fun setObservers() {
        // The subscription is held by this activity and disposed when the activity is destroyed.
        stateDisposable = loginViewModel.stateObservable.subscribe { state ->
            updateView(state)
        }
    }

    override fun onMAMDestroy() {
        // Disposing before super stops later states from calling updateView on a destroyed
        // activity.
        stateDisposable?.dispose()
        super.onMAMDestroy()
    }

    private fun showCaptchaLoading() {
        tvLoadingCaptcha.text = getString(R.string.loading_captcha)
        ivCaptcha.inVisible()
    }

    private fun showErrorMessage(message: String) {
        tilCaptcha.isErrorEnabled = true
        tilCaptcha.error = message
    }

    private fun showLoading() {
        btnContinue.isEnabled = false
        btnContinue.isClickable = false
        captchaProgress.visible()
    }

    override fun setStatusBarColor() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setStatusBarColor(this, R.color.white)
    }

    override fun updateView(state: LoginViewModel.State) {
        // While showProgress is true, Continue is disabled, so repeated taps cannot start
        // overlapping logins.
        if (state.showProgress) {
            showLoading()
        } else {
            hideLoading()
        }
        // The branches are checked in order and only the first match runs; getCurrentUser starts a
        // second request whose outcome arrives as a later state with the fetch flags set.
        if (state.loginFailure && !state.loginSuccess) {
            renderScreenAccordingToErrorMessage(state.loginFailureMsg)
        } else if (state.loginSuccess && !state.loginFailure && state.fetchCurrentUser) {
            loginViewModel.getCurrentUser()
        } else if (state.fetchCurrentUserSuccess && !state.fetchCurrentUserFailure) {
            Toast.makeText(this, "Welcome ${state.currentUser.name}!", Toast.LENGTH_SHORT)
                .show()
            // Only the role string "Evaluator" opens the evaluator home; any other value opens the
            // recruiter home.
            if (SharedPrefUtil(application).isTncAccepted()) {
                val role = User.getCurrentRole(SharedPreferenceLocalStorage.getInstance(this))
                if (role == "Evaluator") {
                    logEvent(SeltevexAnalyticsEvent.ProductEvents.PANEL_LOGIN)
                    HomeActivity.startWithTaskAffinity(this, this)
                } else {
                    logEvent(SeltevexAnalyticsEvent.ProductEvents.RECRUITER_LOGIN)
                    RecruiterHomeActivity.startWithTaskAffinity(this, this)
                }
            } else {
                TncActivity.start(this)
            }
            // The activity finishes for all three destinations, so Back does not return to the
            // captcha.
            finish()
        } else if (state.fetchCurrentUserFailure) {
            // A failed user fetch shows the error but keeps the activity open, so the user can
            // submit again.
            showErrorMessage(state.fetchCurrentUserFailureMsg)
        }
    }

    private fun hideCaptchaLoading() {
        ivCaptcha.visible()
    }

    private fun setEditTextListener() {
        edtCaptcha.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The error is hidden as soon as the text passes isValid; emptying the field does
                // not show it again until the next submit.
                if (s != null && s.toString().isValid()) {
                    tilCaptcha.isErrorEnabled = false
                }
            }

        })
    }

    private fun showCaptchaError(message: String) {
        tvLoadingCaptcha.text = message
    }

    companion object {
        private const val INTENT_USER_EMAIL = "intent_user_email"
        private const val INTENT_USER_PASSWORD = "intent_user_password"
        const val INTENT_ERROR_MESSAGE = "intent_error_message"
        /**
         * start launches with this request code, so the launching activity's result handler
         * receives RESULT_CANCELED and INTENT_ERROR_MESSAGE from
         * renderScreenAccordingToErrorMessage.
         */
        const val CAPTCHA_INTENT_REQUEST_CODE = 123

        fun start(activity: AppCompatActivity, email: String, password: String) {
            val intent = Intent(activity, CaptchaVerificationActivity::class.java)
            intent.putExtra(INTENT_USER_EMAIL, email)
            intent.putExtra(INTENT_USER_PASSWORD, password)
            activity.startActivityForResult(intent, CAPTCHA_INTENT_REQUEST_CODE)
        }
    }
}
