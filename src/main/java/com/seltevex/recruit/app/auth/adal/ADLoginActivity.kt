/*
 * Runs the sign-in screen. On creation it builds a view model from an auth repository and an ADAL
 * repository, subscribes to its state stream, and requests a token from the ADALHelpers auth
 * context using the MSALHelpers resource, client id and redirect URI. The token callback passes
 * the access token to viewModel.authenticate. The resulting state carries the tenant list: a
 * single tenant is used directly, and otherwise a chooser dialog is shown. A chosen tenant has its
 * token stored before the current user is fetched, and on success the user is sent to the terms
 * screen or to one of two home screens depending on role.
 */
package com.seltevex.recruit.app.auth.adal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import com.microsoft.aad.adal.AuthenticationCallback
import com.microsoft.aad.adal.AuthenticationException
import com.microsoft.aad.adal.AuthenticationResult
import com.microsoft.aad.adal.PromptBehavior
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.analytics.pojo.UserProperties
import com.seltevex.recruit.app.evaluator.home.HomeActivity
import com.seltevex.recruit.app.tnc.TncActivity
import com.seltevex.recruit.base.BaseActivity
import com.seltevex.recruit.models.auth.pojo.response.OAuth2Success
import com.seltevex.recruit.models.auth.pojo.response.Tenant
import com.seltevex.recruit.models.auth.repo.ADALRepository
import com.seltevex.recruit.models.auth.repo.AuthRepository
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.restapi.network.UnauthenticatedRetrofitNetworkClient
import com.seltevex.recruit.storage.localstorage.SharedPrefUtil
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.widgets.dialogs.ProgressAlertDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class ADLoginActivity : BaseActivity() {

    companion object {
        private val TAG = ADLoginActivity::class.java.simpleName
        fun start(context: Context) {
            val intent = Intent(context, ADLoginActivity::class.java)
            // The assignment replaces any flags already on the intent, leaving only
            // FLAG_ACTIVITY_CLEAR_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Written only in the ADAL callback's onSuccess, which then checks it for user info.
     */
    private var mResult: AuthenticationResult? = null

    private lateinit var viewModel: ADALLoginViewModel

    /**
     * Stays null until an authenticateSuccess state arrives with a non-null list, and a later null
     * list keeps the earlier value.
     */
    private var tenants: ArrayList<Tenant>? = null
    private var tenantChooserDialog: TenantChooserDialog? = null

    /**
     * Lazy, so the dialog is built on the first state that needs it, when the activity context is
     * fully set up.
     */
    private val progressDialog by lazy { ProgressAlertDialog(this) }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        setContentView(R.layout.activity_adlogin)

        this.logEvent(SeltevexAnalyticsEvent.ProductEvents.LOGIN_WITH_SSO)

        viewModel = ADALLoginViewModel(
                AuthRepository(
                        SharedPreferenceLocalStorage.getInstance(this),
                        UnauthenticatedRetrofitNetworkClient,
                        RetrofitNetworkClient
                ),
                ADALRepository(RetrofitNetworkClient)
        )

        // The subscription is held in mBaseDisposables. An error in the stream only shows a toast,
        // and no further states reach updateView after that.
        mBaseDisposables.add(viewModel.stateObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateView(it)
                }, {
                    Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                }))

        // The two empty strings are the login hint and extra query parameters. Auto prompting may
        // finish silently or open the interactive page, and either way the result arrives in
        // callback.
        ADALHelpers.getAuthContext(applicationContext).acquireToken(this,
                MSALHelpers.RESOURCE,
                MSALHelpers.CLIENT_ID,
                MSALHelpers.REDIRECT_URI,
                "",
                PromptBehavior.Auto,
                "",
                callback)
    }

    /**
     * A tenant without a token skips storage, but the user fetch still runs with whatever tokens
     * are already stored.
     */
    private fun getuser(tenant: Tenant) {
        tenant.token?.let { storeTokens(it) }
        viewModel.getCurrentUser()
    }

    /**
     * Exactly one tenant is used without asking; a missing or empty list or several tenants go to
     * the chooser.
     */
    private fun gotTenants() {
        if (tenants?.size == 1) {
            val o = tenants!![0]
            getuser(o)
        } else {
            showTenantChooser()
        }
    }

    /**
     * The when branches take the first true flag in order, so a state with both loading and
     * authenticateSuccess set only shows the progress dialog.
     */
    private fun updateView(state: ADALLoginViewModel.State) {
        when {
            state.loading -> {
                progressDialog.instance().setTitle("Signing In")
                progressDialog.showProgress("Please wait...")
            }
            state.authenticateLoading -> {
                progressDialog.instance().setTitle("Signing In")
                progressDialog.showProgress("Please wait...")
            }
            state.authenticateSuccess -> {
                if (state.tenants != null)
                    // The list is copied so the chooser works on its own ArrayList.
                    tenants = ArrayList(state.tenants!!)
                gotTenants()
            }
            state.authenticateFailure -> {
                progressDialog.instance().dismiss()
                Toast.makeText(this, state.authenticateFailureMessage, Toast.LENGTH_SHORT).show()
                finish()
            }
            state.fetchCurrentUserProgress -> {
                // The chooser may still be open when a tenant was picked from it, so it is closed
                // before the progress dialog is shown over the screen.
                if (tenantChooserDialog != null) {
                    tenantChooserDialog!!.dismiss()
                }
                progressDialog.instance().setTitle("Signing In")
                progressDialog.showProgress("Please wait...")
            }
            state.fetchCurrentUserSuccess -> {
                // The id is narrowed to Int before becoming a string, so a value outside Int range
                // is truncated before it reaches analytics.
                state.currentUser.id?.let { MainApplication.seltevexAnalytics.setUserProperties(UserProperties(it.toInt().toString())) }
                // Terms acceptance is checked before role, so an unaccepted user reaches
                // TncActivity whatever their role.
                if (SharedPrefUtil(application).isTncAccepted()) {
                    // Only the exact role string "Evaluator" opens the evaluator home, and any
                    // other role, including null, opens the recruiter home.
                    if (User.getCurrentRole(SharedPreferenceLocalStorage.getInstance(this)) == "Evaluator") {
                        this.logEvent(SeltevexAnalyticsEvent.ProductEvents.PANEL_LOGIN)
                        HomeActivity.startWithTaskAffinity(this, this)
                    } else {
                        this.logEvent(SeltevexAnalyticsEvent.ProductEvents.RECRUITER_LOGIN)
                        com.seltevex.recruit.app.home.HomeActivity.startWithTaskAffinity(this, this)
                    }
                } else {
                    TncActivity.start(this)
                }
                tenantChooserDialog?.dismiss()
                progressDialog.instance().dismiss()
                // Finishing after starting the next screen removes the sign-in screen from the
                // back stack.
                finish()
            }
            state.fetchCurrentUserFailure -> {
                progressDialog.instance().dismiss()
                // Unlike the other failure paths, this one does not finish the activity, so it
                // stays beneath NoRoleActivity.
                NoRoleActivity.start(this)
            }
        }
    }

    override fun onMAMActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onMAMActivityResult(requestCode, resultCode, data)
        // Activity results are forwarded because the interactive sign-in is started against this
        // activity and completes through its result.
        ADALHelpers.getAuthContext(applicationContext)
                .onActivityResult(requestCode, resultCode, data)
    }

    /**
     * As a property initializer, this object exists by the time onMAMCreate passes it to
     * acquireToken.
     */
    private val callback = object : AuthenticationCallback<AuthenticationResult> {
        override fun onSuccess(result: AuthenticationResult) {
            mResult = result
            val accessToken = result.accessToken
            Timber.tag(TAG).v("DisplayableId info:%s", result.userInfo?.displayableId)
            Timber.tag(TAG).v("onSuccess: Token is returned")
            // A token without a displayable id is not sent to authenticate, and the user must
            // start over.
            if (mResult!!.userInfo == null || TextUtils.isEmpty(result.userInfo.displayableId)) {
                Toast.makeText(this@ADLoginActivity, "Did not get email ID. Please try again", Toast.LENGTH_SHORT).show()
                this@ADLoginActivity.finish()
            } else {
                Timber.tag(TAG).v("User info userid: %s displayableId: %s", result.userInfo.userId, result.userInfo.displayableId)
                Timber.tag(TAG).v("onSuccess: %s", result.userInfo.displayableId)
                Timber.tag(TAG).v("tenantId: %s", result.tenantId)
                viewModel.authenticate(accessToken)
            }
        }

        override fun onError(exc: Exception) {
            // Every error logs the account out first. An AuthenticationException, which includes
            // user cancellation, closes the screen, while other errors leave it open with no
            // message.
            ADALHelpers.logout(applicationContext)
            if (exc is AuthenticationException) {
                Timber.d(ADLoginActivity.TAG, "Cancelled")
                finish()
            } else {
                Timber.d(ADLoginActivity.TAG, "Authentication error:%s", exc.message)
            }
        }
    }

    private fun showTenantChooser() {
        // Posted to the UI thread because the dialog and the toast both touch views.
        runOnUiThread {
            if (!tenants.isNullOrEmpty()) {
                tenantChooserDialog = TenantChooserDialog(this, tenants!!, object : TenantChooserDialog.TenantChooserDialogInterface {
                    override fun tenantClicked(tenant: Tenant) {
                        getuser(tenant)
                    }

                    override fun signOut() {
                        // Sign-out from the chooser only closes this screen, and no stored tokens
                        // are cleared here.
                        finish()
                    }
                })
                tenantChooserDialog!!.show()
            } else {
                Toast.makeText(this, "No tenants found.", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun storeTokens(successBody: OAuth2Success) {
        OAuth2Success.saveLocally(SharedPreferenceLocalStorage.getInstance(this), successBody)
    }
}
