/*
 * Runs the launch gate. Each resume first asks Play for an update and forces an immediate in-app
 * update when one is available or already in progress; otherwise it fetches remote config. Once
 * the config arrives, it subscribes to the view model's state stream and asks for the stored user.
 * Each published state goes through updateView, which chains user lookup into token validation and
 * then opens login, terms or a role-specific home screen before finishing. The
 * updateRecheckedOnResult flag ties the update result callback to the next resume, so a declined
 * update triggers only one recheck.
 */
package com.seltevex.recruit.app.splash

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.seltevex.recruit.R
import com.seltevex.recruit.app.BaseActivity
import com.seltevex.recruit.app.auth.login.LoginActivity
import com.seltevex.recruit.app.evaluator.home.HomeActivity
import com.seltevex.recruit.app.splash.SplashViewModel.ValidationResult
import com.seltevex.recruit.app.tnc.TncActivity
import com.seltevex.recruit.models.auth.repo.AuthRepository
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.restapi.network.UnauthenticatedRetrofitNetworkClient
import com.seltevex.recruit.storage.localstorage.SharedPrefUtil
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import io.reactivex.disposables.CompositeDisposable

class SplashActivity : BaseActivity<SplashViewModel.State>() {

    companion object {
        const val IMMEDIATE_UPDATE_REQUEST_CODE = 123
    }

    /**
     * Lazy so that applicationContext is read only on first use, after the activity has a context.
     */
    private val viewModel: SplashViewModel by lazy {
        val authRepo = AuthRepository(
            SharedPreferenceLocalStorage.getInstance(applicationContext),
            UnauthenticatedRetrofitNetworkClient,
            RetrofitNetworkClient
        )
        SplashViewModel(
            authRepo,
            SharedPreferenceLocalStorage.getInstance(applicationContext)
        )
    }

    private val disposables = CompositeDisposable()

    /**
     * True between a failed update result, which has already started a recheck, and the next
     * resume, which then skips its own check and clears the flag.
     */
    private var updateRecheckedOnResult = false

    override fun onRemoteConfigFetched(mapOfRemoteConfig: Map<String, Any>) {
        super.onRemoteConfigFetched(mapOfRemoteConfig)
        getLoggedInUser()
    }

    private fun getLoggedInUser() {
        // Clearing first keeps repeated config fetches from stacking subscriptions that would each
        // run updateView for the same state.
        disposables.clear()
        // Subscribing before the request lets the stream's emitter be set through setStateEmitter,
        // so the state that getLoggedInUser publishes reaches updateView.
        disposables.add(viewModel.stateObservable.subscribe {
            updateView(it)
        })
        viewModel.getLoggedInUser()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After dispose the composite stays disposed, so a later add in getLoggedInUser would
        // dispose its subscription at once.
        disposables.dispose()
        viewModel.onDestroy()
    }

    override fun updateView(state: SplashViewModel.State) {
        when (state.result) {
            ValidationResult.GET_USER_ERROR -> {
                LoginActivity.start(this)
                finish()
            }
            // The view model keeps the found user in extras, so it is still present when
            // VALID_TOKEN arrives.
            ValidationResult.GOT_USER -> viewModel.validateAuthToken()

            ValidationResult.VALID_TOKEN -> {
                // If extras is not a User, no screen is opened and the activity just finishes.
                if (state.extras as? User != null) {
                    Toast.makeText(this, "Welcome ${(state.extras as? User)?.name}!", Toast.LENGTH_SHORT).show()
                    if (SharedPrefUtil(application).isTncAccepted()){
                        // Only the exact role string "Evaluator" opens the evaluator home; any
                        // other role opens the general home.
                        if (User.getCurrentRole(SharedPreferenceLocalStorage.getInstance(this)) == "Evaluator") {
                            HomeActivity.start(this)
                        }else {
                            com.seltevex.recruit.app.home.HomeActivity.start(this)
                        }
                    }else
                    {
                        TncActivity.start(this)
                    }

                }
                finish()
            }

            ValidationResult.INVALID_TOKEN -> {
                LoginActivity.start(this)
                finish()
            }
        }
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)

        window.decorView.run {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        actionBar?.hide()
        setContentView(R.layout.activity_splash_screen)
    }

    override fun onMAMResume() {
        super.onMAMResume()
        // Example: a cancelled update sets the flag and starts a check in onMAMActivityResult; the
        // resume that follows only resets the flag, so one check runs instead of two.
        if (updateRecheckedOnResult) updateRecheckedOnResult = false else checkForUpdate()
    }

    private fun checkForUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Every outcome ends in either the update flow or fetchRemoteConfig, so login routing
        // waits until no immediate update is pending or the lookup fails.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (
                appUpdateInfo.updateAvailability()
                == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                requestUpdate(appUpdateManager, appUpdateInfo)
            } else if (appUpdateInfo.updateAvailability()
                == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                requestUpdate(appUpdateManager, appUpdateInfo)
            } else {
                fetchRemoteConfig()
            }
        }.addOnFailureListener {
            // A failed lookup does not block start-up; the app proceeds as if no update exists.
            fetchRemoteConfig()
        }

    }

    override fun onMAMActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onMAMActivityResult(requestCode, resultCode, data)
        when (requestCode) {

            IMMEDIATE_UPDATE_REQUEST_CODE ->
                when (resultCode) {

                    // Nothing is done here; the following resume runs checkForUpdate again, which
                    // moves on to remote config once Play reports no pending update.
                    Activity.RESULT_OK -> {
                    }

                    // Any non-OK result means the required update did not complete
                    else -> {
                        Toast.makeText(this, getString(R.string.msg_error_update_required), Toast.LENGTH_LONG).show()
                        updateRecheckedOnResult = true
                        checkForUpdate()
                    }
                }
        }
    }


    private fun requestUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) {
        // Opens the blocking update screen; its outcome returns to onMAMActivityResult under
        // IMMEDIATE_UPDATE_REQUEST_CODE.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            AppUpdateType.IMMEDIATE,
            this,
            IMMEDIATE_UPDATE_REQUEST_CODE
        )
    }
}
