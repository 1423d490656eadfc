package com.seltevex.recruit.base

import android.annotation.TargetApi
import android.app.Activity
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import com.microsoft.intune.mam.client.app.MAMAppCompatActivity
import androidx.core.content.ContextCompat
import com.seltevex.candidate.remoteconfig.OnRemoteConfigFetchListener
import com.seltevex.candidate.remoteconfig.impl.FirebaseRemoteConfigImpl
import com.seltevex.candidate.remoteconfig.parameter.ParameterKey
import com.seltevex.candidate.utils.extensions.toStringList
import com.seltevex.recruit.R
import com.seltevex.recruit.base.config.RemoteConfig
import com.seltevex.recruit.utils.toast
import com.seltevex.recruit.utils.widgets.MiscUtils
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONArray
import timber.log.Timber

abstract class BaseActivity : MAMAppCompatActivity(), OnRemoteConfigFetchListener {

    val mBaseDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Runs on every activity creation, before any subclass code that follows its super call.
     */
    override fun onMAMCreate(p0: Bundle?) {
        super.onMAMCreate(p0)
        disableScreenCapture()
        // handle uncaught exceptions
        val defaultHandler = originalUncaughtExceptionHandler
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            Timber.e(String.format("Exception in thread : ${thread?.name}"))
            Timber.e(e)
            defaultHandler?.uncaughtException(thread, e)
        }
    }

    override fun onMAMDestroy() {
        super.onMAMDestroy()
        // dispose base disposables ( if any )
        mBaseDisposables.dispose()
    }

    /**
     * Both steps run on every resume, not only the first, and before super.onMAMResume.
     */
    @CallSuper
    override fun onMAMResume() {
        // set statusbar color
        setStatusBarColor()

        // run security check ( device rooted etc ) before launching the activity
        MiscUtils.runRootedDeviceCheck(this)
        super.onMAMResume()
    }

    /**
     * Every fetch error is treated as lost connectivity: a toast is shown and the activity is
     * closed.
     */
    override fun onRemoteConfigError() {
        // no internet connection
        val mgs = getString(R.string.msg_no_internet)
        toast(mgs)
        finish()
    }

    /**
     * An empty map leaves the stored pins unchanged.
     */
    override fun onRemoteConfigFetched(mapOfRemoteConfig: Map<String, Any>) {
        if (mapOfRemoteConfig.isNotEmpty()) {
            // The map must hold a String under this key. A missing or non-string value makes the
            // cast throw.
            val certificatePinList = mapOfRemoteConfig[ParameterKey.CERTIFICATE_PIN.keyName] as String
            // Malformed JSON makes the JSONArray constructor throw JSONException. For example,
            // ["a","b"] adds two pins, while [] adds none.
            with(JSONArray(certificatePinList)) {
                if (this.length() > 0) {
                    RemoteConfig.addAllCertificatePins(this.toStringList())
                }
            }
        }
    }

    open fun setStatusBarColor() {
        setStatusBarGradiant(this)
    }

    /**
     * statusbar gets a transparent color and the window the actionbar gradient background
     */
    @TargetApi(21)
    fun setStatusBarGradiant(activity: Activity) {
        val window = activity.window
        val background = ContextCompat.getDrawable(this, R.drawable.bg_actionbar_gradient)
        // statusBarColor only takes effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // A transparent bar lets the gradient window background show behind the status bar.
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        window.setBackgroundDrawable(background)
    }

    /**
     * statusbar color can be changed by passing Activity and ColorRes
     *
     * By default the Activity is this one
     */
    @TargetApi(21)
    fun setStatusBarColor(activity: Activity = this, @ColorRes color: Int) {
        val window: Window = activity.window
        ContextCompat.getDrawable(this, R.drawable.bg_actionbar_gradient)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        // This assignment wins, so the bar ends up with the given color.
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    /**
     * Fetch remote config using Firebase remote config implementation
     */
    fun fetchRemoteConfig() {
        // fetch config
        FirebaseRemoteConfigImpl(this).fetchConfig()
    }

    /**
     * This method can be used to set full screen ( dismiss statusbar )
     *
     * Set this method in onCreate
     */
    fun setFullScreen() {
        // Mask and value are the same flag, so only FLAG_FULLSCREEN is switched on.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

}

private val originalUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? by lazy {
    Thread.getDefaultUncaughtExceptionHandler()
}

/**
 * Currently does nothing
 */
fun AppCompatActivity.disableScreenCapture() {
}
