/*
 * Holds one lazily created ADAL authentication context and clears sign-in state on logout. Logout
 * also goes through that same context to empty its token cache.
 */
package com.seltevex.recruit.app.auth.adal

import android.content.Context
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

import com.microsoft.aad.adal.AuthenticationContext
import com.seltevex.recruit.MainApplication

object ADALHelpers {
    private const val AUTHORITY_URL: String = "https://login.microsoftonline.com/common"

    const val CLIENT_ID: String = "YOUR_CLIENT_ID"

    const val REDIRECT_URI: String = "msalYOUR_CLIENT_ID://auth"

    const val RESOURCE: String = "00000002-0000-0000-c000-000000000000"

    private var authContext: AuthenticationContext? = null


    /**
     * Built on the first call and reused after that, keeping the Context passed first.
     */
    fun getAuthContext(context: Context) :AuthenticationContext {
        if (authContext == null) {
            authContext = AuthenticationContext(context, AUTHORITY_URL, true)
        }
        return authContext!!
    }

    fun logout(context: Context) {
        MainApplication.seltevexAnalytics.clearUserProperties()
        // Failures while clearing cookies or the cache are printed and swallowed. Analytics
        // properties are cleared before this block.
        try {
            CookieSyncManager.createInstance(context)
            CookieManager.getInstance().removeAllCookie()
            CookieSyncManager.getInstance().sync()
            getAuthContext(context).cache.removeAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
