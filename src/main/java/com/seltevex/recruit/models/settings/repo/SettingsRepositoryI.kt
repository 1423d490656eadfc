/*
 * Declares the settings repository contract and, in its companion, timezone helpers. One helper
 * saves the device timezone name in local storage and another reads it back; the others derive the
 * device's zone ID or GMT offset without storage.
 */
package com.seltevex.recruit.models.settings.repo

import com.seltevex.recruit.models.settings.pojo.Setting
import com.seltevex.recruit.models.settings.pojo.SettingAllowedValue
import com.seltevex.recruit.models.settings.pojo.SettingData
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.storage.localstorage.LocalStorageI

import io.reactivex.Single

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

interface SettingsRepositoryI {

    fun getSettings(): Single<NetworkResponse<List<Setting>>>

    fun getSettingsAllowedValue(settingId: Int): Single<NetworkResponse<List<SettingAllowedValue>>>

    fun getTimeZones(): Single<NetworkResponse<List<SettingAllowedValue>>>

    fun getSettingData(settingId: Int): Single<NetworkResponse<List<SettingData>>>

    fun setSettingData(settingData: SettingData): Single<NetworkResponse<SettingData>>

    companion object {

        private val PREF_OAUTH = "PREF_TIMEZONE"


        // Get saved PREF_TIMEZONE
        fun getSavedTimezone(localStorage: LocalStorageI): String? {
            val returnValue = localStorage.getString(PREF_OAUTH)
            return when {
                // A stored empty string is reported as null, so callers see no saved timezone.
                returnValue != "" -> returnValue
                else -> null
            }
        }

        fun getLocalTimezoneOffset(): String {
            val tz = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault())
            // The formatter uses the default zone, not the calendar's GMT, so Z yields the device
            // offset; for +0530 the substrings give +05 and 30, returned as +05:30.
            val tzD = SimpleDateFormat("Z", Locale.getDefault()).format(tz.time)
            val tzHr = tzD.substring(0,3)
            val tzMin = tzD.substring(3, 5)

            return "$tzHr:$tzMin"
        }

        fun saveLocalTimeZoneasDefault(localStorage: LocalStorageI) {

            val cal = GregorianCalendar()
            val tz = cal.timeZone
            // rawOffset ignores daylight saving, and the hours value is only printed; the stored
            // value is the default zone's display name.
            val offset = tz.rawOffset

            // raw offset is in millis

            System.out.printf("GMT offset is %s hours",
                    TimeUnit.HOURS.convert(offset.toLong(), TimeUnit.MILLISECONDS))

            localStorage.setString(PREF_OAUTH, TimeZone.getDefault().getDisplayName())
        }

        fun getLocalTimezone(): String {
            // Returns the zone ID, not an offset or display name.
            val tz = TimeZone.getDefault().id
            return tz
        }
    }

}
