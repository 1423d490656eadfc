/*
 * Holds a single lazily created MSAL public client application built from the raw auth_config
 * resource, plus the last account returned by AuthCallBack. getAccount and signOutAccount branch
 * on whether that client runs in multiple-account or single-account mode. logout clears analytics
 * user properties and WebView cookies, then either starts token acquisition when no account is
 * known or signs out the known one. AuthCallBack sends a successful access token to
 * ADALLoginViewModel.authenticate and finishes the host activity on error, on cancel, or when the
 * result has no username.
 */
package com.seltevex.recruit.app.auth.adal

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.Toast

import com.facebook.react.bridge.UiThreadUtil
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ICurrentAccountResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R

import timber.log.Timber

object MSALHelpers {

    private val TAG = MSALHelpers::class.java.name

    /**
     * Created on the first getAuthContext call and shared by every later caller.
     */
    private var authContext: IPublicClientApplication? = null
    const val RESOURCE = "00000002-0000-0000-c000-000000000000"
    const val CLIENT_ID = "YOUR_CLIENT_ID"
    private const val AUTHORITY_URL = "https://login.microsoftonline.com/common"
    const val REDIRECT_URI = "msalYOUR_CLIENT_ID://auth"
    /**
     * Set in AuthCallBack.onSuccess and read by logout to find the account to sign out.
     */
    private var iAccount: IAccount? = null

    val MSAL_SCOPES = arrayOf("https://graph.microsoft.com/User.Read")

    /**
     * The client must already exist, because the single-account branch casts without a null check.
     * A non-null result is an account whose id was matched against aadId, either by the library
     * lookup or by the comparison below.
     */
    private fun getAccount(aadId: String): IAccount? {
        val authContext = authContext
        if (authContext is IMultipleAccountPublicClientApplication) {
            return authContext.getAccount(aadId)
        }
        // Single-account mode: only the current account can match the given id
        val account: ICurrentAccountResult? = (authContext as ISingleAccountPublicClientApplication).currentAccount
        return if (account != null && (account.currentAccount == null || (account.currentAccount.id == aadId))) {
            account.currentAccount
        } else null
    }

    /**
     * Only the first context passed is used to create the client, and later calls return the
     * cached instance.
     */
    fun getAuthContext(context: Context): IPublicClientApplication {
        if (authContext == null) {
            authContext = PublicClientApplication.create(context, R.raw.auth_config)
        }
        return authContext!!
    }

    fun logout(context: Context, activity: Activity, viewModel: ADALLoginViewModel) {
        MainApplication.seltevexAnalytics.clearUserProperties()
        try {
            CookieSyncManager.createInstance(context)
            CookieManager.getInstance().removeAllCookie()
            CookieSyncManager.getInstance().sync()
            // With no cached account this starts an acquisition that reports back through
            // AuthCallBack, and the elvis return on the next line exits because no account id is
            // known yet.
            if (iAccount == null) getAuthContext(context).acquireToken(activity, MSAL_SCOPES, AuthCallBack(activity, viewModel))
            signOutAccount(context, iAccount?.id ?: return)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun signOutAccount(appContext: Context, aadId: String) {
        // Called for its side effect of creating the client, which getAccount's cast depends on.
        getAuthContext(appContext)

        val account = getAccount(aadId)
        // An unknown id is only logged, and no sign-out is attempted.
        if (account == null) {
            Timber.e(TAG, """Failed to sign out account: No account found for $aadId""")
            return
        }
        val authContext = authContext
        if (authContext is IMultipleAccountPublicClientApplication) {
            authContext.removeAccount(account)
        } else {
            (authContext as ISingleAccountPublicClientApplication).signOut()
        }
    }

    private fun showMessage(message: String, activity: Activity) {
        // Uses React Native's UiThreadUtil to post the toast, so showMessage can be called from
        // any thread.
        UiThreadUtil.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
    }

    open class AuthCallBack(val activity: Activity, val viewModel: ADALLoginViewModel) : AuthenticationCallback {

        /**
         * The activity finishes whether or not an exception object is passed.
         */
        override fun onError(exception: MsalException?) {
            exception?.let {
                activity.finish()
            } ?: Timber.d(TAG, "Authentication error:%s", exception?.message)
            activity.finish()
        }

        override fun onCancel() {
            showMessage("User cancelled auth attempt", activity)
            activity.finish()
        }

        override fun onSuccess(mResult: IAuthenticationResult?) {
            var accessToken: String? = null
            mResult?.let {
                // The account is kept before the username check, so even a result rejected below
                // leaves an account that logout can later sign out.
                iAccount = it.account
            }
            accessToken = mResult?.accessToken
            Timber.tag(TAG).v("DisplayableId info:%s", mResult?.account?.username)
            Timber.tag(TAG).v("onSuccess: Token is returned")
            if (mResult?.account?.username == null || TextUtils.isEmpty(mResult.account.username)) {
                Toast.makeText(activity, "Did not get email ID. Please try again", Toast.LENGTH_SHORT).show()
                activity.finish()
            } else {
                Timber.tag(TAG).v("User info userid: %s username: %s", mResult.account.id, mResult.account.username)
                Timber.tag(TAG).v("onSuccess: %s", mResult.account.username)
                Timber.tag(TAG).v("tenantId: %s", mResult.tenantId)
                // A null access token is dropped silently and the activity stays open.
                accessToken?.let { viewModel.authenticate(it) }
            }
        }

    }

}
