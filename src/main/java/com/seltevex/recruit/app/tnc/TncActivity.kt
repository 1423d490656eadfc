/*
 * Shows the terms and privacy screen, where the user ticks two checkboxes and then taps Proceed to
 * record acceptance. The order in onMAMCreate matters: initViewModel must come before onClick and
 * setObservers, since both use the lateinit viewModel. Taps on highlighted words open web pages or
 * an email chooser. View states from the ViewModel's stream pass through updateView. After a
 * successful acceptance the screen logs an analytics event, opens the home screen that matches the
 * stored role and finishes.
 */
package com.seltevex.recruit.app.tnc

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.evaluator.home.HomeActivity
import com.seltevex.recruit.app.webview.normal.WebViewActivity
import com.seltevex.recruit.base.BaseActivity
import com.seltevex.recruit.models.auth.pojo.response.AccountSettings
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.models.user.repo.UserRepository
import com.seltevex.recruit.storage.localstorage.SharedPrefUtil
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.extensions.disableAlpha
import com.seltevex.recruit.utils.extensions.enableWithDefaultAlpha
import com.seltevex.recruit.utils.extensions.highLightWord
import com.seltevex.recruit.utils.extensions.inVisible
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.extensions.visible
import com.seltevex.recruit.utils.toast
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class TncActivity : BaseActivity() {

    /**
     * Holds the subscription to the ViewModel's state stream so onMAMDestroy can dispose it.
     */
    private val disposables = CompositeDisposable()
    lateinit var viewModel: TncViewModel
    /**
     * Stays null when no settings are stored; the link handlers then fall back to their built-in
     * URLs.
     */
    private var accountSettings: AccountSettings? = null

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        setContentView(R.layout.activity_tnc)
        initViewModel()
        onClick()
        setSpannableText()
        setObservers()
    }

    override fun onMAMDestroy() {
        super.onMAMDestroy()
        disposables.dispose()
    }

    private fun initViewModel() {
        MainApplication.appComponent?.inject(this)
        viewModel = ViewModelProvider(
            this,
            createFactory(
                TncViewModel(
                    UserRepository(), SharedPrefUtil(application)
                )
            )
        ).get(TncViewModel::class.java)
        // Read only once at creation, so settings stored later are not seen by this screen.
        this.accountSettings = SharedPrefUtil(application).accountSettings
    }

    private fun onClick() {
        findViewById<AppCompatTextView>(R.id.btnProceed).setOnClickListener { viewModel.acceptTnc() }
        // Both checkbox listeners ignore their arguments and re-read both boxes, so a change to
        // either box re-evaluates the same rule.
        findViewById<AppCompatCheckBox>(R.id.cBoxTermsNPrivacy).setOnCheckedChangeListener { _, _ ->
            manageProceedBtnVisibility()
        }
        findViewById<AppCompatCheckBox>(R.id.cBoxCaptureData).setOnCheckedChangeListener { _, _ ->
            manageProceedBtnVisibility()
        }
    }

    private fun setObservers() {
        disposables.add(
            viewModel.stateObservable.subscribe(
                {
                    updateView(it)
                },
                {
                    Timber.e(it)
                }
            )
        )
    }

    private fun manageProceedBtnVisibility() {
        // Proceed is enabled only when both boxes are checked; for example, if only the data box
        // is checked, the button stays disabled.
        if (findViewById<AppCompatCheckBox>(R.id.cBoxCaptureData).isChecked
            && findViewById<AppCompatCheckBox>(R.id.cBoxTermsNPrivacy).isChecked
        ) {
            findViewById<AppCompatTextView>(R.id.btnProceed).enableWithDefaultAlpha()
        } else {
            findViewById<AppCompatTextView>(R.id.btnProceed).disableAlpha()
        }
    }

    private fun setSpannableText() {
        // Proceed starts in the disabled look and changes only when a checkbox changes.
        findViewById<AppCompatTextView>(R.id.btnProceed).disableAlpha()

        findViewById<AppCompatTextView>(R.id.tncHeader).apply {
            // Adds a colon to the header text that the layout supplies.
            text = "${findViewById<AppCompatTextView>(R.id.tncHeader).text}:"
        }

        findViewById<AppCompatTextView>(R.id.tncDetail).apply {
            highLightWord(getString(R.string.terms_n_condition)) { showTermsNCondition() }
        }

        // Highlighted words are added one after another to the same privacyDetail view, so it ends
        // up with three clickable spans.
        findViewById<AppCompatTextView>(R.id.privacyDetail).apply {
            highLightWord(getString(R.string.privacy_policy)) { showPrivacyPolicy() }
        }

        findViewById<AppCompatTextView>(R.id.privacyDetail).apply {
            highLightWord(getString(R.string.support_portal)) { showSupport() }
        }

        findViewById<AppCompatTextView>(R.id.privacyDetail).apply {
            highLightWord("dpo@company.example") { openEmail("dpo@company.example") }
        }

        findViewById<AppCompatTextView>(R.id.tvTermsNPrivacy).apply {
            highLightWord(getString(R.string.privacy_policy)) { showPrivacyPolicy() }
        }
        findViewById<AppCompatTextView>(R.id.tvTermsNPrivacy).apply {
            highLightWord(getString(R.string.terms_n_condition)) { showTermsNCondition() }
        }
    }

    private fun openEmail(value: String) {
        // SENDTO with a mailto URI limits the chooser to email apps.
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$value")
            startActivity(Intent.createChooser(this, "Send Email"))
        }
    }

    /**
     * Uses the URL from the stored settings, or the built-in terms URL when the settings or the
     * field are null.
     */
    private fun showTermsNCondition() = WebViewActivity.start(
        this,
        getString(R.string.terms_n_condition),
        accountSettings?.recruitTnc ?: "https://www.company.example/terms",
        true
    )

    private fun showPrivacyPolicy() = WebViewActivity.start(
        this,
        getString(R.string.privacy_policy),
        accountSettings?.recruitPrivacy ?: "https://www.company.example/privacy",
        true
    )

    private fun showSupport() = WebViewActivity.start(
        this,
        getString(R.string.support_portal),
        "https://support.company.example/support/tickets/new",
        true
    )

    private fun updateView(viewState: TncViewState) {
        // Only the first true flag is handled, in the order loading, success, failure; for
        // example, a state with both loading and failure set only shows the spinner. The success
        // branch does not hide the spinner because the screen finishes.
        when {
            viewState.loading -> {
                showLoading()
            }
            viewState.timeStampSuccess -> {
                onTNCTimeStampLogged()
            }
            viewState.failure -> {
                hideLoading()
                // A failure with no message still hides the spinner but shows no toast.
                viewState.message?.let {
                    toast(it)
                }
            }
        }
    }

    private fun onTNCTimeStampLogged() {
        // The role must equal "Evaluator" exactly; any other value goes to the recruiter home.
        if (User.getCurrentRole(SharedPreferenceLocalStorage.getInstance(this)) == "Evaluator") {
            logEvent(
                SeltevexAnalyticsEvent.ProductEvents.PANEL_LOGIN
            )
            HomeActivity.startWithTaskAffinity(this, this)
        } else {
            logEvent(
                SeltevexAnalyticsEvent.ProductEvents.RECRUITER_LOGIN
            )
            // Fully qualified because the imported HomeActivity is the evaluator one.
            com.seltevex.recruit.app.home.HomeActivity.startWithTaskAffinity(this, this)
        }
        // Removes this screen so that Back from home does not return here.
        finish()
    }

    private fun showLoading() {
        findViewById<ProgressBar>(R.id.loading).visible()
        findViewById<AppCompatTextView>(R.id.btnProceed).disableAlpha()
    }

    private fun hideLoading() {
        findViewById<ProgressBar>(R.id.loading).inVisible()
        findViewById<AppCompatTextView>(R.id.btnProceed).enableWithDefaultAlpha()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TncActivity::class.java))
        }
    }
}
