/*
 * Sends analytics calls to three back ends. Events go to Firebase Analytics and Mixpanel, user ids
 * go to Firebase Analytics and Crashlytics, and log lines and exceptions go only to Crashlytics.
 * Each client is obtained once at construction and reused by every method, and Mixpanel events
 * carry application, organization and user id properties taken from the locally stored user.
 */
package com.seltevex.recruit.analytics.sources

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.analytics.SeltevexAnalytics
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.analytics.pojo.UserProperties
import com.seltevex.recruit.models.user.pojo.User
import org.json.JSONException
import org.json.JSONObject

class FirebaseAnalyticsImp(val context: Context) : SeltevexAnalytics {

    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    private val firebaseCrashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    private val mp: MixpanelAPI = MixpanelAPI.getInstance(context,MIX_TOKEN_API_KEY, false)
    /**
     * Snapshot of the stored user, taken at construction. The DevEvents overload and
     * setDefaultUserProperties read this field, so they do not see a login that happens later.
     */
    val currentUser: User? = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)

    override fun clearUserProperties() {
        firebaseAnalytics.setUserId(DEFAULT_ID)
        firebaseCrashlytics.setUserId(DEFAULT_ID)
    }

    override fun log(message: String) {
        firebaseCrashlytics.log(message)
    }

    @Throws(JSONException::class)
    override fun logEvent(event: SeltevexAnalyticsEvent.DevEvents, bundle: Bundle?) {
        firebaseAnalytics.logEvent(event.eventKeyName, bundle)
        val props = JSONObject()
        props.put("Application","mobile-android-recruit")
        // JSONObject.put with a null value removes the key, so an event logged with no stored user
        // carries only Application.
        props.put("Organization_id", currentUser?.organizationId)
        props.put("User_id", currentUser?.id)
        mp.track(event.eventKeyName,props)
        mp.flush()
    }

    override fun logException(throwable: Throwable) {
        firebaseCrashlytics.recordException(throwable)
    }

    override fun setDefaultUserProperties() {
        firebaseAnalytics.setUserId(DEFAULT_ID)
        firebaseCrashlytics.setUserId(DEFAULT_ID)
        // The Firebase ids are reset to DEFAULT_ID, while the Mixpanel identity comes from the
        // user captured at construction.
        mp.identify(currentUser?.id.toString(),true)
    }

    override fun setUserProperties(userProperties: UserProperties) {
        // A null userId falls back to DEFAULT_ID, the same value clearUserProperties writes.
        // Neither method changes the Mixpanel identity.
        firebaseAnalytics.setUserId(userProperties.userId?: DEFAULT_ID)
        firebaseCrashlytics.setUserId(userProperties.userId?: DEFAULT_ID)
    }

    override fun logEvent(event: SeltevexAnalyticsEvent.ProductEvents, bundle: Bundle?) {
        firebaseAnalytics.logEvent(event.eventKeyName, bundle)
        // Reads the stored user again on every call, shadowing the field, so product events
        // reflect whoever is logged in when the event fires.
        val currentUser: User? = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
        val props = JSONObject()
        props.put("Application","mobile-android-recruit")
        props.put("Organization_id", currentUser?.organizationId)
        props.put("User_id", currentUser?.id)
        mp.track(event.eventKeyName,props)
        mp.flush()
    }

    override fun disableAnalytics() {
        // Switches only Firebase Analytics collection; Mixpanel tracking and Crashlytics continue
        // as before.
        firebaseAnalytics.setAnalyticsCollectionEnabled(false)
    }

    override fun enableAnalytics() {
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    companion object {
        private const val DEFAULT_ID = "default-id"
        private const val MIX_TOKEN_API_KEY = "YOUR_MIXPANEL_TOKEN"
    }
}
