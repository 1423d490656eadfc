package com.seltevex.recruit.storage.localstorage

import android.content.Context
import android.content.SharedPreferences
import com.seltevex.recruit.models.auth.pojo.response.AccountSettings
import com.seltevex.recruit.utils.GsonUtil

/**
 * The account's flags and settings (terms accepted, recording consent, account settings), kept in
 * their own SharedPreferences file and cleared on logout by [clearSharedPref].
 */
class SharedPrefUtil(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Whether the user has accepted both the terms and the privacy policy.
     */
    var tncAccepted: Boolean
        get() = preferences.getBoolean(KEY_TNC_ACCEPTED, false)
        @JvmName("putTncAccepted")
        set(value) {
            preferences.edit().putBoolean(KEY_TNC_ACCEPTED, value).apply()
        }

    fun isTncAccepted(): Boolean = tncAccepted

    fun setTncAccepted(accepted: Boolean) {
        tncAccepted = accepted
    }

    /**
     * Whether the organisation asks for recording consent in live sessions; null until the account
     * settings have been fetched once.
     */
    var recordingConsentEnabled: Boolean?
        get() = if (preferences.contains(KEY_RECORDING_CONSENT))
            preferences.getBoolean(KEY_RECORDING_CONSENT, false) else null
        set(value) {
            preferences.edit().apply {
                if (value == null) remove(KEY_RECORDING_CONSENT) else putBoolean(KEY_RECORDING_CONSENT, value)
            }.apply()
        }

    fun isRecordingConsentEnabled(): Boolean? = recordingConsentEnabled

    /**
     * The account settings last fetched, stored as JSON; null when none are stored or they no
     * longer parse.
     */
    var accountSettings: AccountSettings?
        get() = preferences.getString(KEY_ACCOUNT_SETTINGS, null)?.let {
            try {
                GsonUtil.gson.fromJson(it, AccountSettings::class.java)
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            preferences.edit().apply {
                if (value == null) remove(KEY_ACCOUNT_SETTINGS)
                else putString(KEY_ACCOUNT_SETTINGS, GsonUtil.gson.toJson(value))
            }.apply()
        }

    fun clearSharedPref() {
        preferences.edit().clear().apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "recruit_account_prefs"
        private const val KEY_TNC_ACCEPTED = "tnc_accepted"
        private const val KEY_RECORDING_CONSENT = "recording_consent_enabled"
        private const val KEY_ACCOUNT_SETTINGS = "account_settings"
    }
}
