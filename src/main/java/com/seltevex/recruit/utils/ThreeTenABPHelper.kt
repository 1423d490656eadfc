package com.seltevex.recruit.utils

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

import timber.log.Timber

object ThreeTenABPHelper {

    /**
     * hh is a 12-hour field, so the am/pm marker is what separates 09:00 from 21:00.
     */
    const val FORMAT_DATE_TIME_DEFAULT = "yyyy-MM-dd hh:mm aa"

    /**
     * @param timeInMillis : Time in Epoch milliseconds
     * @param currentTimeZoneId : Current Time zone Id
     * @param newTimeZoneId : New Time zone id
     * @return same time in epoch milliseconds with difference of time zones, or -1 on failure
     */
    fun getSameTimeWithDifferentTimeZone(
        timeInMillis: Long,
        currentTimeZoneId: String,
        newTimeZoneId: String = ZoneOffset.UTC.id
    ): Long {
        return try {
            // An invalid or unknown zone id throws here and is handled by the catch below.
            val zoneId = ZoneId.of(currentTimeZoneId)
            // Keeps the wall-clock time and swaps the zone. For example, 10:00 in Asia/Kolkata
            // (+05:30) becomes 10:00 UTC, which is the input plus 19,800,000 ms.
            Instant
                .ofEpochMilli(timeInMillis)
                .atZone(zoneId)
                .toLocalDateTime()
                .atZone(ZoneId.of(newTimeZoneId)).toInstant()
                .toEpochMilli()
        } catch (exception: Exception) {
            // Returns -1 on failure. Callers must check for it, because -1 is also a valid epoch
            // millisecond.
            Timber.e(exception)
            -1
        }
    }

    fun getCurrentTimeInEpochMillis(): Long {
        return Instant.now().toEpochMilli()
    }

    fun getLocalTimeZoneId(): String {
        return ZoneId.systemDefault().id
    }

    fun getDefaultTimeZoneId(): String {
        return "UTC"
    }
}
