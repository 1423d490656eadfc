package com.seltevex.recruit.utils.timber

import android.util.Log
import com.seltevex.recruit.MainApplication
import timber.log.Timber

/**
 * The release build's Timber tree: verbose, debug and info lines are dropped; warnings and errors
 * go to the system log, and errors that carry a throwable are also reported to analytics.
 */
class ReleaseTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "Recruit", message)
        if (priority >= Log.ERROR && t != null) {
            try {
                MainApplication.instance?.seltevexAnalytics?.logException(t)
            } catch (e: Exception) {
                // Analytics not set up yet: the system log line above is all there is.
            }
        }
    }
}
