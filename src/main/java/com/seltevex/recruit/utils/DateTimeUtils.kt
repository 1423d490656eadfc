package com.seltevex.recruit.utils

import com.seltevex.recruit.models.livesession.pojo.LiveSession
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

/**
 * Reads the server's timestamps and writes the ones the app sends and shows.
 *
 * The server writes timestamps as "2021-03-07 10:00:00+00" or in ISO 8601
 * ("2021-03-07T10:00:00+00:00"), and plain dates as "2021-03-07"; every reader here takes all of
 * these, and a value without an offset is read in the device's zone. What is shown is in the
 * device's zone. What is sent is ISO 8601 in UTC.
 */
class DateTimeUtils {

    companion object {

        /**
         * Display patterns shared with the adapters that format dates themselves.
         */
        enum class DateFormats(val format: String) {
            dd_MMM_yyyy("dd MMM yyyy")
        }

        private const val ISO_8601_OUT = "yyyy-MM-dd'T'HH:mm:ssZZ"
        private const val DATE_TIME_DISPLAY = "dd MMM yyyy | hh:mm aa"
        private const val TIME_AM_PM = "hh:mm aa"

        /**
         * The instant [value] names, in the device's zone, or null when it is empty or not a date.
         */
        private fun parse(value: String?): DateTime? {
            val text = value?.trim()?.takeIf { it.isNotEmpty() } ?: return null
            // "2021-03-07 10:00:00+00" becomes "2021-03-07T10:00:00+00", which ISO 8601 reads.
            val iso = if (text.length > 10 && text[10] == ' ') text.substring(0, 10) + "T" + text.substring(11) else text
            return try {
                ISODateTimeFormat.dateTimeParser().withOffsetParsed()
                    .parseDateTime(iso.replace(" ", ""))
                    .withZone(DateTimeZone.getDefault())
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        private fun format(value: String?, pattern: String): String =
            parse(value)?.let { DateTimeFormat.forPattern(pattern).withLocale(Locale.US).print(it) } ?: ""

        /** [date] as ISO 8601 in UTC, as the server takes it. */
        fun getISO8601StringForDate(date: Date): String =
            DateTimeFormat.forPattern(ISO_8601_OUT).withZoneUTC().print(date.time)

        /** The local date and time picked in the pickers (month from 0) as ISO 8601 in UTC. */
        fun getISO68StringFromDateTimeValues(day: Int, month: Int, year: Int, hour: Int, minute: Int, second: Int): String =
            getISO8601StringForDate(LocalDateTime(year, month + 1, day, hour, minute, second).toDate())

        /** The local date and time picked in the pickers (month from 0) as "07 Mar 2021 | 10:00 AM". */
        fun getFormattedDate(day: Int, month: Int, year: Int, hour: Int, minute: Int, second: Int): String =
            DateTimeFormat.forPattern(DATE_TIME_DISPLAY).withLocale(Locale.US)
                .print(LocalDateTime(year, month + 1, day, hour, minute, second))

        /** The instant as a Calendar in the device's zone, or null when [value] is not a date. */
        fun getCalendarDateFromIso8601(value: String?): Calendar? =
            parse(value)?.toGregorianCalendar()

        /** The instant [value] names; now when it is not a date. */
        fun getDateTimeForISO68String(value: String?): DateTime = parse(value) ?: DateTime.now()

        /** The date of a date field ("2021-03-07"); now when it is not a date. */
        fun getDateTimeForStringDate(value: String?): DateTime = parse(value) ?: DateTime.now()

        /** "07 Mar 2021 | 10:00 AM" with [withTime], else "07 Mar 2021"; "" when not a date. */
        fun getDisplayStringFromIso8601(value: String?, withTime: Boolean): String =
            format(value, if (withTime) DATE_TIME_DISPLAY else DateFormats.dd_MMM_yyyy.format)

        /** "07/03/21". */
        fun getSimpleFormatDateFddMMyy(value: String?): String = format(value, "dd/MM/yy")

        /** "07 Mar 2021". */
        fun getFormattedDateWithMonthName(value: String?): String = format(value, DateFormats.dd_MMM_yyyy.format)

        /** "Sun, 07 Mar 2021". */
        fun getFormattedDateWithMonthNameAndDay(value: String?): String = format(value, "EEE, dd MMM yyyy")

        /** "07 Mar". */
        fun getDayWithMonthName(value: String?): String = format(value, "dd MMM")

        /** The weekday over the day of the month, on two lines: "Sun\n07". */
        fun getDayWithDayName(value: String?): String = format(value, "EEE'\n'dd")

        /** [getDayWithDayName] of a value already moved to the device's zone. */
        fun getDayWithDayNameDefault(value: String?): String = getDayWithDayName(value)

        /** "10:00 AM - 11:00 AM". */
        fun getTimeRangeInAMPM(start: String?, end: String?): String =
            format(start, TIME_AM_PM) + " - " + format(end, TIME_AM_PM)

        /** The assessment window, "07 Mar 2021 - 14 Mar 2021"; "" unless both ends are dates. */
        fun getDateTimeForString(start: String?, end: String?): String {
            val from = getFormattedDateWithMonthName(start)
            val to = getFormattedDateWithMonthName(end)
            return if (from.isEmpty() || to.isEmpty()) "" else "$from - $to"
        }

        /** The month's full name for its number, 1 for January to 12 for December. */
        fun getMonthNameByMonthPosition(month: Int): String =
            DateTimeFormat.forPattern("MMMM").withLocale(Locale.US)
                .print(LocalDate(2000, month.coerceIn(1, 12), 1))

        /** The day key "2021-03-07" the calendar views use (month from 1). */
        fun getStringDateFromCalenderView(year: Int, month: Int, day: Int): String =
            String.format(Locale.US, "%04d-%02d-%02d", year, month, day)

        /** The device's time zone as "GMT+05:30 (Asia/Kolkata)". */
        fun getTimeZoneForLiveSession(): String {
            val zone = DateTimeZone.getDefault()
            val offsetMinutes = TimeUnit.MILLISECONDS.toMinutes(zone.getOffset(DateTime.now()).toLong())
            val sign = if (offsetMinutes < 0) "-" else "+"
            val minutes = Math.abs(offsetMinutes)
            return String.format(Locale.US, "GMT%s%02d:%02d (%s)", sign, minutes / 60, minutes % 60, zone.id)
        }

        /** "Sun, 07 Mar 2021 | 10:00 AM - 11:00 AM" for the session's start and end. */
        fun getLiveSessionDisplayInfo(liveSession: LiveSession): String =
            getFormattedDateWithMonthNameAndDay(liveSession.startsAt) + " | " +
                    getTimeRangeInAMPM(liveSession.startsAt, liveSession.endsAt)

        /** The session's start in the device's zone, as ISO 8601; "" when it has none. */
        fun getStartDateWithTimeZoneForLiveAdapter(liveSession: LiveSession): String =
            parse(liveSession.startsAt)?.toString() ?: ""

        /** The session's end in the device's zone, as ISO 8601; "" when it has none. */
        fun getEndDateWithTimeZoneForLiveAdapter(liveSession: LiveSession): String =
            parse(liveSession.endsAt)?.toString() ?: ""

        /**
         * Fills [startPositions] with each local day ("2021-03-07") that starts a session in
         * [liveSessions], mapped to the row of its first session.
         */
        fun getStartPositionsForLiveAdapter(startPositions: HashMap<String, Int?>, liveSessions: List<LiveSession>) {
            startPositions.clear()
            liveSessions.forEachIndexed { index, liveSession ->
                parse(liveSession.startsAt)?.let {
                    val day = it.toLocalDate().toString()
                    if (!startPositions.containsKey(day)) startPositions[day] = index
                }
            }
        }

        /** The first second of the month of [date] ("2021-03-07"), in Unix seconds. */
        fun getEpochFirstDayOfSelectedMonth(date: String): Long =
            TimeUnit.MILLISECONDS.toSeconds(monthOf(date).toDateTimeAtStartOfDay().millis)

        /** The last second of the month of [date] ("2021-03-07"), in Unix seconds. */
        fun getEpochLastDayOfSelectedMonth(date: String): Long =
            TimeUnit.MILLISECONDS.toSeconds(monthOf(date).plusMonths(1).toDateTimeAtStartOfDay().millis) - 1

        /** The first day of the month of [date]; this month when [date] is not a date. */
        private fun monthOf(date: String): LocalDate =
            (parse(date)?.toLocalDate() ?: LocalDate.now()).withDayOfMonth(1)

        /** How long from [start] to [end]: "1 hr 30 mins", "45 mins"; "" unless both are dates. */
        fun getHoursDifference(start: String?, end: String?): String {
            val from = parse(start) ?: return ""
            val to = parse(end) ?: return ""
            val minutes = TimeUnit.MILLISECONDS.toMinutes(to.millis - from.millis).coerceAtLeast(0)
            val hours = minutes / 60
            val rest = minutes % 60
            val hourText = if (hours > 0) "$hours ${if (hours == 1L) "hr" else "hrs"}" else ""
            val minuteText = if (rest > 0 || hours == 0L) "$rest ${if (rest == 1L) "min" else "mins"}" else ""
            return listOf(hourText, minuteText).filter { it.isNotEmpty() }.joinToString(" ")
        }

        /** [getHoursDifference] of values already moved to the device's zone. */
        fun getHoursDifferenceDefault(start: String?, end: String?): String = getHoursDifference(start, end)

        /** [seconds] as "01:05:09"; null when negative. */
        fun getDurationInHours(seconds: Int): String? {
            if (seconds < 0) return null
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        }

        /** How long ago [value] was, in seconds ([inSeconds]) or milliseconds; null when not a date. */
        fun getTimeRelativeToNowFromIso(value: String?, inSeconds: Boolean): Long? {
            val millis = System.currentTimeMillis() - (parse(value)?.millis ?: return null)
            return if (inSeconds) TimeUnit.MILLISECONDS.toSeconds(millis) else millis
        }

        /** How long from [start] until today, as in [getTimeDurationBetweenTwoDays]. */
        fun getTimeDurationFromCurrentDate(start: String?): String =
            getTimeDurationBetweenTwoDays(start, DateTime.now().toString())

        /** The time from [start] to [end] in years and months: "2 years 3 months"; "" when not dates. */
        fun getTimeDurationBetweenTwoDays(start: String?, end: String?): String {
            val from = parse(start)?.toLocalDate() ?: return ""
            val to = parse(end)?.toLocalDate() ?: return ""
            if (to.isBefore(from)) return ""
            val period = Period(from, to, PeriodType.yearMonthDay())
            val parts = mutableListOf<String>()
            if (period.years > 0) parts.add("${period.years} ${if (period.years == 1) "year" else "years"}")
            if (period.months > 0) parts.add("${period.months} ${if (period.months == 1) "month" else "months"}")
            return if (parts.isEmpty()) "Less than a month" else parts.joinToString(" ")
        }
    }
}
