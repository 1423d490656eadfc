/*
 * Application class that starts app-wide services and keeps process-wide state in its companion:
 * the bearer token, the current role, permissions, shared preference storage, analytics and the
 * app component. onMAMCreate assigns appContext and mInstance first, then sets up analytics,
 * logging, default config, TLS and the component, saves the timezone and installs an RxJava error
 * handler. Companion getters fill their caches lazily from storage on first read. Logout resets
 * the caches so that later reads load again from storage, which logout has cleared by then.
 */
package com.seltevex.recruit

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.appcompat.app.AppCompatActivity
import com.microsoft.intune.mam.client.app.MAMApplication

import com.google.android.gms.security.ProviderInstaller
import com.jakewharton.threetenabp.AndroidThreeTen
import com.microsoft.intune.mam.client.content.pm.MAMPackageManagement
import com.seltevex.recruit.analytics.SeltevexAnalytics
import com.seltevex.recruit.analytics.sources.FirebaseAnalyticsImp
import com.seltevex.recruit.app.auth.logout.LogoutActivity
import com.seltevex.recruit.app.evaluator.home.HomeActivity
import com.seltevex.recruit.base.config.RemoteConfig
import com.seltevex.recruit.di.AppComponent
import com.seltevex.recruit.di.ComponentFactory
import com.seltevex.recruit.models.auth.pojo.response.OAuth2Success
import com.seltevex.recruit.models.auth.pojo.response.Permission
import com.seltevex.recruit.models.settings.repo.SettingsRepositoryI
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.storage.localstorage.LocalStorageI
import com.seltevex.recruit.storage.localstorage.SharedPrefUtil
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.timber.ReleaseTree

import io.reactivex.plugins.RxJavaPlugins

import javax.net.ssl.SSLContext

import timber.log.Timber

open class MainApplication : MAMApplication() {

    companion object {
        /**
         * A blank value means not loaded, so each read retries from the stored OAuth token; token
         * abc gives Bearer abc, and with no token the value stays empty and is tried again on the
         * next read.
         */
        var AUTH_KEY: String = ""
            get() {
                if (field.isNullOrBlank()) {
                    field = OAuth2Success.getFromLocal(sharedPreferenceLocalStorage)?.accessToken
                        ?.let { "Bearer $it" } ?: ""
                }
                return field
            }
            private set

        var ANDROID_ID: String = ""

        /**
         * Assigned in onMAMCreate; because it is lateinit, reading it earlier throws, and that
         * includes reads through sharedPreferenceLocalStorage.
         */
        lateinit var appContext: Context
            private set

        @Suppress("StaticFieldLeak")
        var mInstance: MainApplication? = null
            private set

        /**
         * Null means the next getUserPermissions call loads the list from storage and caches it.
         */
        private var userPermissions: List<Permission>? = null

        private var sharedPreference: SharedPreferenceLocalStorage? = null

        var appComponent: AppComponent? = null
            private set

        /**
         * Created from appContext on first access and reused after that, so it works only once
         * onMAMCreate has run.
         */
        val sharedPreferenceLocalStorage: SharedPreferenceLocalStorage
            get() = sharedPreference
                ?: SharedPreferenceLocalStorage(appContext).also { sharedPreference = it }

        fun getUserPermissions(): List<Permission> {
            if (userPermissions == null)
                userPermissions = User.getPermissions(sharedPreferenceLocalStorage)
            return userPermissions!!
        }

        fun updatePermissions() {
            this.userPermissions = User.getPermissions(sharedPreferenceLocalStorage)
        }

        /**
         * Returns mInstance under a lock; it stays null until onMAMCreate assigns it.
         */
        @get:Synchronized
        val instance: MainApplication?
            get() {
                synchronized(MainApplication::class.java) {
                    return mInstance
                }
            }

        /** Getter-style names some callers use for the companion's properties. */
        @JvmName("instanceOf") fun getInstance(): MainApplication? = instance
        @JvmName("appComponentOf") fun getAppComponent(): AppComponent? = appComponent
        @JvmName("appContextOf") fun getAppContext(): Context = appContext
        @JvmName("localStorageOf") fun getSharedPreferenceLocalStorage(): SharedPreferenceLocalStorage = sharedPreferenceLocalStorage
        @JvmName("analyticsOf") fun getSeltevexAnalytics(): SeltevexAnalytics = seltevexAnalytics

        /**
         * Reads versionName through MAMPackageManagement using mInstance, so it must be called
         * after onMAMCreate; a NameNotFoundException is only printed.
         */
        fun getAppVersion(): String {
            var packageInfo: PackageInfo? = null
            try {
                packageInfo =
                    MAMPackageManagement.getPackageInfo(
                        mInstance!!.packageManager,
                        mInstance!!.packageName,
                        0
                    )
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return packageInfo!!.versionName
        }

        /**
         * While the cached role is null, each read tries storage; if storage has no role, it stays
         * null.
         */
        var USER_CURRENT_ROLE: String? = null
            get() {
                if (field == null) {
                    field = User.getCurrentRole(sharedPreferenceLocalStorage)
                }
                return field
            }
            private set

        /**
         * Delegates to the application's own seltevexAnalytics, so it throws before onMAMCreate
         * has set mInstance and run setAnalytics.
         */
        val seltevexAnalytics: SeltevexAnalytics
            get() = instance!!.seltevexAnalytics

        /**
         * Rebuilds the bearer string from storage at once, whereas the getter reloads only when
         * the cached value is blank.
         */
        fun updateAuthKey() {
            AUTH_KEY = OAuth2Success.getFromLocal(sharedPreferenceLocalStorage)?.accessToken
                ?.let { "Bearer $it" } ?: ""
        }

        /**
         * Overwrites the cached role only when storage holds one, so a missing stored role keeps
         * the old value.
         */
        fun updateCurrentUserRole() {
            User.getCurrentRole(sharedPreferenceLocalStorage)?.let { role ->
                USER_CURRENT_ROLE = role
            }
        }
    }

    lateinit var seltevexAnalytics: SeltevexAnalytics

    override fun onMAMCreate() {
        super.onMAMCreate()

        AndroidThreeTen.init(this)
        // Assigned before the setup calls below so that companion accessors such as
        // sharedPreferenceLocalStorage and instance work from here on.
        appContext = applicationContext
        mInstance = this

        // set timber, analytics and others as per requirements
        setAnalytics()
        setTimber()
        loadDefaultConfig()
        setSSLSettings()
        createComponent()

        // fetch timezone and save as default
        saveCurrentTimezone(SharedPreferenceLocalStorage(applicationContext))

        // Errors RxJava cannot deliver to a subscriber go to Timber instead of the default
        // handler, which would crash the app.
        RxJavaPlugins.setErrorHandler {
            Timber.e(it)
        }

        initOneSignal()
    }

    private fun initOneSignal() {
    }

    private fun setAnalytics() {
        this.seltevexAnalytics = FirebaseAnalyticsImp(this)
        this.seltevexAnalytics.enableAnalytics()
        seltevexAnalytics.setDefaultUserProperties()
    }

    private fun loadDefaultConfig() {
        RemoteConfig.initWithDefaultValues()
    }

    /**
     * Installs the security provider and sets up a TLSv1.2 context
     */
    private fun setSSLSettings() {
        // Any exception from installing the provider or creating the TLSv1.2 context is printed,
        // and startup carries on.
        try {
            ProviderInstaller.installIfNeeded(this)
            SSLContext.getInstance("TLSv1.2")
                .apply {
                    init(null, null, null)
                }
                .createSSLEngine()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Save the local timezone as default
     */
    private fun saveCurrentTimezone(sharedPreferenceLocalStorage: LocalStorageI) {
        SettingsRepositoryI.saveLocalTimeZoneasDefault(sharedPreferenceLocalStorage)
    }

    /**
     * Log out and clear all under shared preference
     */
    fun logout() {
        // clear cached permissions, auth key and role
        userPermissions = null
        // Once these are reset, the lazy getters reload from storage on their next read, and
        // storage is cleared just below.
        AUTH_KEY = ""
        USER_CURRENT_ROLE = null

        // clear analytics user properties
        seltevexAnalytics.clearUserProperties()

        // clear shared preference and other data
        sharedPreferenceLocalStorage.clear()
        SharedPrefUtil(this).clearSharedPref()

        // go to logout activity
        LogoutActivity.start(this)
    }

    private fun setTimber() {
        // ReleaseTree is planted for every build type.
        Timber.plant(ReleaseTree())
    }

    /**
     * Open so a subclass can supply its own component; each call replaces appComponent, while code
     * holding the old one keeps it.
     */
    open fun createComponent() {
        appComponent = ComponentFactory.create(this)
    }

    fun reInitDaggerComponents() {
        createComponent()
    }

    /**
     * Sends the user to the home screen for the stored user's current role and finishes the
     * calling activity, unless an Evaluator is already on the evaluator HomeActivity.
     */
    fun switchRole(activity: AppCompatActivity) {
        val user = User.getFromLocal(SharedPreferenceLocalStorage.getInstance(this))
        // A missing user or any role other than Evaluator goes to the other HomeActivity, which is
        // started even when the caller is already one.
        if (user?.currentRole == "Evaluator") {
            if (activity !is HomeActivity) {
                HomeActivity.start(activity)
                activity.finish()
            }
        } else {
            com.seltevex.recruit.app.home.HomeActivity.start(activity)
            activity.finish()
        }

    }

}
