/*
 * Base class for activities that draw a state of type T, built on the Intune MAM activity
 * lifecycle. On create it blocks screen capture. On every resume it sets the status bar styling,
 * calls the superclass, then runs the rooted-device check, in that order. It also serves as the
 * remote config listener: subclasses call fetchRemoteConfig. A fetch error shows a no-internet
 * toast and closes the screen, and a fetched config can add certificate pins to RemoteConfig.
 */
package com.seltevex.recruit.app

import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity
import androidx.core.content.ContextCompat
import com.seltevex.candidate.remoteconfig.OnRemoteConfigFetchListener
import com.seltevex.candidate.remoteconfig.impl.FirebaseRemoteConfigImpl
import com.seltevex.candidate.remoteconfig.parameter.ParameterKey
import com.seltevex.candidate.utils.extensions.toStringList
import com.seltevex.recruit.R
import com.seltevex.recruit.base.disableScreenCapture
import com.seltevex.recruit.base.config.RemoteConfig
import com.seltevex.recruit.utils.extensions.toast
import com.seltevex.recruit.utils.widgets.MiscUtils
import org.json.JSONArray

abstract class BaseActivity<T> : MAMAppCompatActivity(), OnRemoteConfigFetchListener {

    /**
     * Each subclass implements this to redraw the screen from the given state.
     */
    abstract fun updateView(state: T)

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        disableScreenCapture()
    }

    /**
     * Subclasses that override this must call it, so the status bar styling and the root check
     * still run.
     */
    @CallSuper
    override fun onMAMResume() {
        setStatusBarColor()
        super.onMAMResume()
        MiscUtils.runRootedDeviceCheck(this)
    }

    override fun onRemoteConfigError() {
        val errorMessage = getString(R.string.msg_no_internet)
        toast(this, errorMessage)
        finish()
    }

    /**
     * An empty map is ignored. Otherwise the pin entry must be present and hold a string with a
     * JSON array, since the cast and the JSONArray parse throw if it does not.
     */
    override fun onRemoteConfigFetched(mapOfRemoteConfig:  Map<String, Any>) {
        if (mapOfRemoteConfig.isNotEmpty()) {
            val dynamicPinArray = mapOfRemoteConfig.get(ParameterKey.CERTIFICATE_PIN.keyName) as String
            val jsonArrayPin = JSONArray(dynamicPinArray)
            // Only a non-empty array is passed on, so an empty one adds nothing.
            if (jsonArrayPin.length() > 0) {
                RemoteConfig.addAllCertificatePins(jsonArrayPin.toStringList())
            }
        }
    }

    /**
     * Open so subclasses can style the bar differently; it runs on every resume.
     */
    open fun setStatusBarColor() {
        setStatusBarGradiant(this)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun setStatusBarGradiant(activity: Activity) {
        val window = activity.window
        // The window must draw system bar backgrounds for statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun setStatusBarColor(activity: Activity, @ColorRes color: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        // The later assignment wins, so the bar ends up in the given color resource.
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    fun fetchRemoteConfig() {
        // Passes this activity, which is itself an OnRemoteConfigFetchListener, to a new
        // FirebaseRemoteConfigImpl and starts a fetch.
        FirebaseRemoteConfigImpl(this).fetchConfig()
    }
}
