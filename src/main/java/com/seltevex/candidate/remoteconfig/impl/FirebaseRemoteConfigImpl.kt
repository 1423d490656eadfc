/*
 * Backs the config interface with Firebase Remote Config. The constructor sets a minimum fetch
 * interval that depends on the build type and registers the in-app defaults, without waiting for
 * either task to finish. fetchConfig fetches and activates, then tells the listener the outcome: a
 * map of current values on success, or an error. getConfigValue reads the active value, which is
 * the registered default until a fetch has been activated.
 */
package com.seltevex.candidate.remoteconfig.impl

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.seltevex.candidate.BuildConfig
import com.seltevex.candidate.remoteconfig.OnRemoteConfigFetchListener
import com.seltevex.candidate.remoteconfig.SeltevexRemoteConfig
import com.seltevex.candidate.remoteconfig.parameter.ConfigDefaultValues
import com.seltevex.candidate.remoteconfig.parameter.ParameterKey

class FirebaseRemoteConfigImpl(
    private val onRemoteConfigFetchListener: OnRemoteConfigFetchListener
) : SeltevexRemoteConfig {

    private val mFirebaseConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance()
    }

    /**
     * Both intervals are in seconds: 60 for non-release builds and 21600, six hours, for release;
     * fetches inside the interval are served from the cache.
     */
    private val mFetchIntervalDebug: Long = 60
    private val mFetchIntervalRelease: Long = 21600

    init {
        // Every build type other than release, not only debug, gets the 60 second interval.
        if (BuildConfig.BUILD_TYPE != "release") {
            mFirebaseConfig.setConfigSettingsAsync(getDebugConfigSettings())
        } else {
            mFirebaseConfig.setConfigSettingsAsync(getReleaseConfigSettings())
        }

        mFirebaseConfig.setDefaultsAsync(ConfigDefaultValues.getConfigMap())
    }

    private fun getDebugConfigSettings(): FirebaseRemoteConfigSettings {
        return FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(mFetchIntervalDebug)
            .build()
    }

    private fun getReleaseConfigSettings(): FirebaseRemoteConfigSettings {
        return FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(mFetchIntervalRelease)
            .build()
    }

    /**
     * Returns the Firebase value object itself as Any, so callers have to cast it and convert it,
     * for example with asString.
     */
    override fun getConfigValue(key: ParameterKey): Any {
        return mFirebaseConfig.getValue(key.keyName)
    }

    override fun fetchConfig() {
        mFirebaseConfig.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                onRemoteConfigFetchListener.onRemoteConfigFetched(getMap())
            } else {
                onRemoteConfigFetchListener.onRemoteConfigError()
            }
        }
    }

    /**
     * Only the certificate pin goes into the map, in its string form; the listener gets a new map
     * on each successful fetch.
     */
    private fun getMap(): MutableMap<String, Any> {
        val map: MutableMap<String, Any> = HashMap()

        map[ParameterKey.CERTIFICATE_PIN.keyName] =
            mFirebaseConfig.getValue(ParameterKey.CERTIFICATE_PIN.keyName).asString()

        return map
    }
}
