/*
 * Signs the user in through the Microsoft identity client, then sends them to the right screen. On
 * create it builds the repositories and ADALLoginViewModel, subscribes to the view model's state
 * stream, and starts token acquisition on a background thread with a callback that holds the view
 * model. States reach updateView on the main thread. There it stores the tenants after
 * authentication, picks a tenant directly or through TenantMsalChooserDialog, saves that tenant's
 * token and asks the view model for the current user. Once the user loads, it opens the terms
 * screen or one of two home screens by role. The tenants field is shared between updateView,
 * gotTenants and showTenantChooser.
 */
package com.seltevex.recruit.app.auth.adal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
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

class MSALoginActivity : BaseActivity() {

    /**
     * Built on first use, which happens in updateView, so it is created after the activity exists.
     */
    private val progressDialog: ProgressAlertDialog by lazy {
        ProgressAlertDialog(this)
    }

    private lateinit var viewModel: ADALLoginViewModel

    /**
     * Kept so the fetchCurrentUserProgress branch can close the chooser once a tenant is picked;
     * it stays null when a single tenant skips the chooser.
     */
    private var tenantChooserDialog: TenantMsalChooserDialog? = null

    /**
     * Filled from the state on authenticateSuccess and read by gotTenants and showTenantChooser.
     */
    private var tenants: ArrayList<com.seltevex.recruit.models.auth.pojo.response.Tenant>? = null

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        setContentView(R.layout.activity_adlogin)
        logEvent(SeltevexAnalyticsEvent.ProductEvents.LOGIN_WITH_SSO)
        val authRepository = AuthRepository(
            SharedPreferenceLocalStorage.getInstance(this),
            UnauthenticatedRetrofitNetworkClient,
            RetrofitNetworkClient
        )
        val adalRepository = ADALRepository(RetrofitNetworkClient)
        viewModel = ADALLoginViewModel(authRepository, adalRepository)

        // The subscription joins mBaseDisposables, so the base activity's disposables hold it; a
        // stream error only shows a toast.
        mBaseDisposables.add(
            viewModel
                .stateObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    updateView(state)
                }, { error ->
                    Toast.makeText(this, error.localizedMessage, Toast.LENGTH_SHORT).show()
                })
        )

        // Token acquisition runs off the main thread
        Thread {
            try {
                // The client is built from the application context, while acquireToken gets the
                // activity to host the interactive sign-in. The callback receives the view model
                // whose stateObservable feeds updateView.
                val clientApp: IPublicClientApplication =
                    MSALHelpers.getAuthContext(applicationContext)
                clientApp.acquireToken(
                    this,
                    MSALHelpers.MSAL_SCOPES,
                    MSALHelpers.AuthCallBack(this, viewModel)
                )
            } catch (e: MsalException) {
                // This catch runs on the background thread, so showMessage moves the toast onto
                // the UI thread.
                showMessage("Msalexception -> ${e.message}")
            }
        }.start()

    }

    /**
     * Exactly one tenant skips the chooser. No list, zero or several tenants open it.
     */
    private fun gotTenants() {
        // Worked cases: one tenant goes straight to getuser(tenants[0]); a null list makes
        // size?.==1 false, so the chooser path runs and then reports "No tenants found."; three
        // tenants show a chooser with three rows.
        if (tenants?.size == 1) getuser(
            tenants!![0]
        )
        else showTenantChooser()
    }

    private fun storeTokens(successBody: OAuth2Success) {
        // Called from getuser before viewModel.getCurrentUser, so the chosen tenant's token is
        // stored before the user request starts.
        OAuth2Success.saveLocally(SharedPreferenceLocalStorage.getInstance(this), successBody)
    }

    private fun updateView(state: ADALLoginViewModel.State) {
        state.apply {
            // The flags are checked in order and only the first true one acts. For example, if
            // loading and authenticateSuccess were both true, only the progress dialog would show.
            when {
                loading -> {
                    progressDialog.instance().setTitle("Signing In")
                    progressDialog.showProgress("Please wait...")
                }
                authenticateLoading -> {
                    progressDialog.instance().setTitle("Signing In")
                    progressDialog.showProgress("Please wait...")
                }
                authenticateSuccess -> {
                    val tempTenants = state.tenants

                    // A success state without tenants keeps the list set earlier, if there was
                    // one.
                    if (tempTenants != null) {
                        this@MSALoginActivity.tenants = ArrayList(tempTenants.toMutableList())
                    }
                    gotTenants()
                }
                authenticateFailure -> {
                    progressDialog.instance().dismiss()
                    Toast.makeText(this@MSALoginActivity, authenticateFailureMessage, Toast.LENGTH_SHORT)
                        .show()
                    finish()
                }
                fetchCurrentUserProgress -> {
                    // Closes the chooser when the user fetch starts after a tenant click.
                    if (tenantChooserDialog != null) tenantChooserDialog!!.dismiss()
                    progressDialog.instance().setTitle("Signing In")
                    progressDialog.showProgress("Please wait...")
                }
                fetchCurrentUserSuccess -> {
                    currentUser.apply {
                        if (id != null) {
                            val userProperties = UserProperties(id!!.toInt().toString())
                            MainApplication.seltevexAnalytics.setUserProperties(userProperties)
                        }
                    }
                    // Routing: terms accepted with role "Evaluator" opens the evaluator
                    // HomeActivity; terms accepted with any other role opens the app.home
                    // HomeActivity; terms not accepted opens TncActivity whatever the role.
                    if (SharedPrefUtil(application).isTncAccepted()) {
                        if (User.getCurrentRole(
                                SharedPreferenceLocalStorage.getInstance(
                                    this@MSALoginActivity
                                )
                            ) == "Evaluator"
                        ) {
                            logEvent(SeltevexAnalyticsEvent.ProductEvents.PANEL_LOGIN)
                            HomeActivity.startWithTaskAffinity(this@MSALoginActivity, this@MSALoginActivity)
                        } else {
                            logEvent(SeltevexAnalyticsEvent.ProductEvents.RECRUITER_LOGIN)
                            com.seltevex.recruit.app.home.HomeActivity.startWithTaskAffinity(
                                this@MSALoginActivity,
                                this@MSALoginActivity
                            )
                        }
                    } else {
                        TncActivity.start(this@MSALoginActivity)
                    }
                    // Dismissed only after the next screen has been started, and before finish
                    // removes this activity.
                    progressDialog.instance().dismiss()
                    finish()
                }
                // This activity is not finished here, so going back from NoRoleActivity returns to
                // it.
                fetchCurrentUserFailure -> {
                    progressDialog.instance().dismiss()
                    NoRoleActivity.start(this@MSALoginActivity)
                }
            }
        }

    }

    private fun getuser(tenant: Tenant) {
        // A tenant without a token saves nothing, but the user is still requested.
        tenant.token?.let { storeTokens(it) }
        viewModel.getCurrentUser()
    }

    private fun showTenantChooser() {
        // runOnUiThread runs the block at once when it is already on the main thread, as it is
        // when called from updateView.
        runOnUiThread({
            val tempTenants = tenants
            if (tempTenants != null) {
                tenantChooserDialog = TenantMsalChooserDialog(this@MSALoginActivity, tempTenants,
                    object : TenantMsalChooserDialog.TenantChooserDialogInterface {
                        // Signing out from the chooser just ends this activity.
                        override fun signOut() {
                            finish()
                        }

                        override fun tenantClicked(tenant: Tenant) {
                            getuser(tenant)
                        }
                    }, viewModel)
                tenantChooserDialog!!.show()
            } else {
                Toast.makeText(this@MSALoginActivity, "No tenants found.", Toast.LENGTH_SHORT).show()
                finish()
            }
        })
    }

    private fun showMessage(message: String) {
        runOnUiThread(Runnable {
            Toast.makeText(this@MSALoginActivity, message, Toast.LENGTH_SHORT)
                .show()
        })
    }

    /**
     * Only forwards the result to the base class; the sign-in result is handled by the callback
     * given to acquireToken.
     */
    override fun onMAMActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onMAMActivityResult(requestCode, resultCode, data)

    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MSALoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }

        private val TAG = MSALoginActivity::class.java.simpleName
    }

}
