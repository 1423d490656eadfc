/*
 * Handles incoming links, but first runs a Play in-app update check when the activity is created.
 * An immediate update that is available and allowed, or one already in progress, starts the update
 * flow. Any other state, or a failed check, calls fetchRemoteConfig, and parseLinks runs from
 * onRemoteConfigFetched. parseLinks matches the link path, starts the matching screen with the
 * code or token taken from the link, and finishes this activity. If the update flow returns a
 * non-OK result, a message is shown and the check starts again, so links are not handled in that
 * case.
 */
package com.seltevex.recruit.app.deeplinks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.seltevex.recruit.R
import com.seltevex.recruit.app.answer.CandidateAnswerActivity
import com.seltevex.recruit.app.auth.resetpassword.ResetPasswordActivity
import com.seltevex.recruit.app.auth.setupUser.SetupUserActivity
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailActivity
import com.seltevex.recruit.app.splash.SplashActivity
import com.seltevex.recruit.base.BaseActivity

class DeepLinkParserActivity : BaseActivity() {

    /**
     * This is the query key holding the token in reset-password links.
     */
    private val QUERY_PARAMETER_RESET = "c"

    companion object {
        const val TAG = "DeepLinkParserActivity"
    }

    /**
     * Every branch ends in either the update flow or fetchRemoteConfig. That includes a failed
     * info task, so link handling is not blocked when Play cannot report update info.
     */
    private fun checkForUpdate() {
        // Creates instance of the manager.
        val appUpdateManager = AppUpdateManagerFactory.create(this)

// Returns a task that resolves to the current update info.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

// Checks that the platform will allow the specified type of update.
        appUpdateInfoTask
            .addOnSuccessListener { appUpdateInfo ->
                when {
                    appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.IMMEDIATE
                    ) -> {
                        // Request the update.
                        requestUpdate(appUpdateManager, appUpdateInfo)
                    }
                    appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        // If an in-app update is already running, resume the update.
                        requestUpdate(appUpdateManager, appUpdateInfo)
                    }
                    else -> {
                        fetchRemoteConfig()
                    }
                }

            }
            .addOnFailureListener {
                fetchRemoteConfig()
            }
    }

    private fun parseLinks() {
        // If there is no intent or no link data, an error toast is shown and the activity finishes
        // without opening any screen.
        if (intent != null && intent.data != null) {
            // The session code is the last path segment and is passed on as an Int. For example,
            // ".../live-session/join/42" yields 42.
            if (intent.data!!.path!!.contains("live-session/join")) {
                val code = intent.data!!.pathSegments.get(intent.data!!.pathSegments.size - 1)
                startActivity(
                    Intent(
                        this@DeepLinkParserActivity,
                        LiveSessionDetailActivity::class.java
                    ).apply {
                        putExtra("deeplink_code", code.toInt())
                    })
                finish()

            } else if (intent.data!!.path!!.contains("/activate")) {
                // The activation code is read from the "c" query parameter. If it is missing, the
                // code is cut from the path text after "?c=". For example, the path
                // "/activate?c=ab12" splits into ["/activate", "ab12"] and gives "ab12". A path
                // without "?c=" gives null.
                var cvalue = intent.data!!.getQueryParameter("c")
                if (cvalue == null) {
                    val codemail = intent.data!!.path!!.split("?c=")
                    cvalue = codemail.getOrNull(1)
                }
                startActivity(Intent(this@DeepLinkParserActivity, SetupUserActivity::class.java).apply {
                    putExtra("c_value", cvalue)
                })
                finish()
            } else if (intent.data!!.path == "/reset-password") {
                val resetIntent = Intent(this, ResetPasswordActivity::class.java).apply {
                    putExtra("reset_token", intent.data!!.getQueryParameter(QUERY_PARAMETER_RESET))
                }
                startActivity(resetIntent)

                finish()

            } else {
                // A path such as "/panel/candidate/evaluate/15" ends in 15 and is treated as an
                // evaluation link. If the last segment is not numeric, the link falls through to
                // the splash screen.
                val path = intent.data!!.path!!
                // Evaluation links end with a numeric id
                if (path.contains("/panel/candidate/evaluate") &&
                    path.substring(path.lastIndexOf("/") + 1).toIntOrNull() != null
                ) {
                    CandidateAnswerActivity.newIntentForEvaluation(
                        this,
                        path.substring(path.lastIndexOf("/") + 1).toInt()
                    )
                    finish()
                } else
                    startSplashActivity()
            }

        } else {
            Toast.makeText(this, getString(R.string.msg_error_deep_link), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * Unmatched links fall back to the splash screen. Calling finish keeps this activity out of
     * the back stack.
     */
    private fun startSplashActivity() {

        startActivity(Intent(this, SplashActivity::class.java))

        finish()
    }

    /**
     * This restarts the update check after a non-OK result, so fetchRemoteConfig and parseLinks
     * wait until the update has gone through or no immediate update applies.
     */
    override fun onMAMActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onMAMActivityResult(requestCode, resultCode, data)
        // 123 is the request code of the in-app update flow
        if (requestCode == 123 && resultCode != Activity.RESULT_OK) {
            Toast.makeText(this, getString(R.string.msg_error_update_required), Toast.LENGTH_LONG)
                .show()

            checkForUpdate()
        }
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        checkForUpdate()
    }

    /**
     * Link parsing runs only here, after the base class has handled the fetched config.
     */
    override fun onRemoteConfigFetched(mapOfRemoteConfig: Map<String, Any>) {
        super.onRemoteConfigFetched(mapOfRemoteConfig)
        parseLinks()
    }

    private fun requestUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo) {
        // The IMMEDIATE type is requested with code 123 so that onMAMActivityResult can recognise
        // the result of this flow.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            AppUpdateType.IMMEDIATE,
            this,
            123
        )

    }


}
