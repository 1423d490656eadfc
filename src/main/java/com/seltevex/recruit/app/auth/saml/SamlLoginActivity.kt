/*
 * Runs a SAML sign-in inside a WebView, takes the OAuth2 token payload from the callback URL,
 * stores it, and then sends the user to the next screen once their profile is fetched. onMAMCreate
 * registers two URL listeners on the web view, builds the view model, subscribes to its state
 * stream and only then loads the login page. The listeners call viewModel.getCurrentUser, so the
 * page must not load before the view model exists. Each callback decodes a Base64 JSON payload
 * into OAuth2Success, saves it through storeTokens and requests the current user. updateView
 * reacts to the resulting state and picks the next screen.
 */
package com.seltevex.recruit.app.auth.saml

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.analytics.pojo.UserProperties
import com.seltevex.recruit.app.evaluator.home.HomeActivity
import com.seltevex.recruit.app.tnc.TncActivity
import com.seltevex.recruit.models.auth.pojo.response.OAuth2Success
import com.seltevex.recruit.models.auth.repo.AuthRepository
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.restapi.network.UnauthenticatedRetrofitNetworkClient
import com.seltevex.recruit.storage.localstorage.SharedPrefUtil
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.GsonUtil
import com.seltevex.recruit.utils.extensions.logEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_saml_login.*
import timber.log.Timber

class SamlLoginActivity : MAMAppCompatActivity() {

    companion object {
        val TAG = SamlLoginActivity::class.java.simpleName
        /**
         * Starts the login screen with FLAG_ACTIVITY_CLEAR_TASK set on the intent.
         */
        fun start(context: Context) {
            Intent(context, SamlLoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.run {
                context.startActivity(this)
            }
        }
    }


    private lateinit var viewModel: SAMLLoginViewModel
    /**
     * Page loaded by onMAMCreate when the activity is created.
     */
    private val URL = "https://login.hiring-portal.example/saml"
    private val STAGING_URL =
        "https://login.hiring-portal.example/saml-staging"

    val mBaseDisposables: CompositeDisposable = CompositeDisposable()


    /**
     * Handles callbacks that carry a "token" query parameter. The decoded text must parse as
     * OAuth2Success JSON before the tokens are saved.
     */
    private fun saveNewTokenCallback(url : String){
        // The token is a Base64-encoded OAuth2Success JSON payload
        val queryParameter = Uri.parse(url).getQueryParameter("token")
        val decodedBytes = Base64.decode(queryParameter ?: url.split("?token=")[1], Base64.DEFAULT)
        val successBody = GsonUtil.gson.fromJson(
            String(decodedBytes, Charsets.UTF_8),
            OAuth2Success::class.java
        )
        storeTokens(successBody)
        // The role decides the home screen, so updateView routes once the user is fetched.
        viewModel.getCurrentUser()
    }
    /**
     * Handles callbacks that use the "c" parameter. The fallback and Base64/JSON steps are the
     * same as in saveNewTokenCallback.
     */
    private fun saveOldAuthCallback(url : String){
        val queryParameter = Uri.parse(url).getQueryParameter("c")
        val decodedBytes = Base64.decode(queryParameter ?: url.split("?c=")[1], Base64.DEFAULT)
        val successBody = GsonUtil.gson.fromJson(String(decodedBytes, Charsets.UTF_8), OAuth2Success::class.java)
        storeTokens(successBody)
        viewModel.getCurrentUser()
    }


    /**
     * States where the user fetch has not succeeded are ignored, so nothing changes until a
     * success state arrives.
     */
    private fun updateView(state: SAMLLoginViewModel.State) {
        if (state.fetchCurrentUserSuccess) {
            state.currentUser.id?.let {
                // Records the user id as an analytics user property in its integer form.
                MainApplication.seltevexAnalytics.setUserProperties(userProperties = UserProperties(userId = it.toInt().toString()))
            }
            // Users who have not accepted the terms go to TncActivity first, whatever their role.
            if (SharedPrefUtil(application).isTncAccepted()) {
                // The stored role "Evaluator" leads to the evaluator home and logs PANEL_LOGIN.
                // Any other role leads to the recruiter home.
                if (User.getCurrentRole(SharedPreferenceLocalStorage.getInstance(this)) == "Evaluator") {
                    logEvent(SeltevexAnalyticsEvent.ProductEvents.PANEL_LOGIN)
                    HomeActivity.startWithTaskAffinity(this, this)
                } else {
                    logEvent(SeltevexAnalyticsEvent.ProductEvents.RECRUITER_LOGIN)
                    com.seltevex.recruit.app.home.HomeActivity.startWithTaskAffinity(this, this)
                }
            }
            else
            {
                TncActivity.start(this)
            }
            // Runs on every success path, so the login screen does not stay behind the next one.
            finish()
        }
    }



    /**
     * Back first walks the WebView's page history. Default key handling runs only when there is no
     * earlier page.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webviewSaml.canGoBack()) {
                webviewSaml.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        setContentView(R.layout.activity_saml_login)
        webviewSaml.setOnUrlTokenFound {
            saveNewTokenCallback(it)
        }
        webviewSaml.setOnUrlAuthCallbackFound {
            saveOldAuthCallback(it)
        }
        viewModel = SAMLLoginViewModel(
            AuthRepository(
                SharedPreferenceLocalStorage.getInstance(this),
                UnauthenticatedRetrofitNetworkClient,
                RetrofitNetworkClient
            )
        )

        // State is observed on the main thread because updateView starts activities. Stream errors
        // are shown as a short toast.
        viewModel.stateObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateView(it) }, { Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show() })
        val mCompositeDisposable = CompositeDisposable()
        // shouldOverrideUrlLoading returns false, so the WebView loads every navigation itself.
        webviewSaml.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Load errors are only logged under TAG. The user sees whatever the WebView shows.
                Timber.tag(TAG).d("Authentication error:%s", error?.description ?: "ERROR")
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return false
            }
        }

        webviewSaml.loadUrl(URL)

    }

    /**
     * Both callbacks call this before getCurrentUser.
     */
    private fun storeTokens(successBody: OAuth2Success) {
        OAuth2Success.saveLocally(SharedPreferenceLocalStorage.getInstance(this), successBody)
    }
}
