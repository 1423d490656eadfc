/*
 * Groups live sessions and calendar entries by day, then derives marked calendar days and
 * time-ordered lists from those groups. The two grouping methods build HashMaps keyed by
 * "yyyy-MM-dd" strings. The day-picking methods read those keys back, parse them, and emit a
 * CalendarDay for each day whose entries pass a role or type test. The sort methods flatten the
 * same maps and order the entries by parsed start time. Each call works only on its own local
 * collections, and the day methods expect keys in the same ten-character date form the grouping
 * methods produce.
 */
package com.seltevex.recruit.utils

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.seltevex.recruit.models.calendar.pojo.Calendar
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.user.pojo.User
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

object DataFilterUtils {


    /**
     * Orders entries by the date and time fields as written. Parsing into a LocalDateTime drops
     * the offset, so entries with different offsets are compared without conversion. A value that
     * does not match the pattern throws.
     */
    private fun getCalendarSortedListWithTime(listOfCalenderEvents: List<Calendar>): List<Calendar> {
        return listOfCalenderEvents.sortedWith(compareBy {
            LocalDateTime.parse(it.from, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ssZZ"))
        }
        )
    }

    /**
     * Same ordering rule as the calendar sort, applied to startsAt.
     */
    private fun getLiveSessionSortedListByTime(listOfLiveSessions: List<LiveSession>): List<LiveSession> {
        return listOfLiveSessions.sortedWith(compareBy {
            LocalDateTime.parse(it.startsAt, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ssZZ"))
        }
        )

    }

    /**
     * Marks each day key on which at least one session lists the user with role 2.
     */
    fun getCalendarDaysAsAPanel(listOfOneMonthMappedLiveSession: HashMap<String, List<LiveSession>>, user: User): List<CalendarDay> {

        val listCalendarDays = arrayListOf<CalendarDay>()

        listOfOneMonthMappedLiveSession.forEach { key, value ->

            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            // Parsed in the device default zone. Only the year, month and day fields are read
            // afterwards. A malformed key throws.
            val dateTimeUTC = formatter.parseDateTime(key)

            for (element in value) {

                // find returns the first attendee with the user's id, so only that entry's role is
                // tested. A session with a null attendee list is skipped.
                val attendee = element.liveAttendees?.find {
                    it.userId == user.id
                }
                if(attendee!=null) {
                    if (attendee.role == 2) {
                        val calendarDay = CalendarDay.from(dateTimeUTC.year, dateTimeUTC.monthOfYear, dateTimeUTC.dayOfMonth)
                        listCalendarDays.add(calendarDay)
                    }
                }
            }

        }

        // distinct drops repeats when several role 2 sessions fall on the same day.
        return listCalendarDays.distinct()
    }

    /**
     * Each count checks whether the user is any role 2 (or role 3) attendee. A day is kept
     * only if both counts are non-zero.
     */
    fun getCalendarDaysAsOrganizerAndPanel(listOfOneMonthMappedLiveSession: HashMap<String, List<LiveSession>>, user: User): List<CalendarDay> {

        val listCalendarDays = arrayListOf<CalendarDay>()

        listOfOneMonthMappedLiveSession.forEach { key, value ->

            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            val dateTimeUTC = formatter.parseDateTime(key)
            // Unlike the single-role methods, any matching attendee entry counts here, not just
            // the first one found.
            val countOrganizers = value.count {
                it.liveAttendees?.any { attendee -> attendee.role == 2 && attendee.userId == user.id } == true
            }
            val countPanels = value.count {
                it.liveAttendees?.any { attendee -> attendee.role == 3 && attendee.userId == user.id } == true
            }

            if (countOrganizers > 0 && countPanels > 0) {
                val calendarDay = CalendarDay.from(dateTimeUTC.year, dateTimeUTC.monthOfYear, dateTimeUTC.dayOfMonth)
                listCalendarDays.add(calendarDay)
            }

        }

        return listCalendarDays.distinct()
    }

    /**
     * Same walk as getCalendarDaysAsAPanel, but it keeps days where the first matching attendee
     * has role 3.
     */
    fun getCalendarDaysAsOriganizer(listOfOneMonthMappedLiveSession: HashMap<String, List<LiveSession>>, user: User): List<CalendarDay> {

        val listCalendarDays = arrayListOf<CalendarDay>()

        listOfOneMonthMappedLiveSession.forEach { key, value ->

            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            val dateTimeUTC = formatter.parseDateTime(key)
            for (element in value) {
                val attendee = element.liveAttendees?.find {
                    it.userId == user.id
                }
                if(attendee!=null){
                    if (attendee.role == 3) {

                        val calendarDay = CalendarDay.from(dateTimeUTC.year, dateTimeUTC.monthOfYear, dateTimeUTC.dayOfMonth)
                        listCalendarDays.add(calendarDay)
                    }
                }

            }

        }

        return listCalendarDays.distinct()
    }

    /**
     * Only days present as keys are considered, so a day with no sessions at all is never
     * returned.
     */
    fun getCalenderDaysOnWhichNotInvited(listOfOneMonthMappedLiveSession: HashMap<String, List<LiveSession>>, user: User): List<CalendarDay> {
        val listCalendarDays = arrayListOf<CalendarDay>()
        listOfOneMonthMappedLiveSession.forEach { key, value ->

            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            val dateTimeUTC = formatter.parseDateTime(key)

            val count = value.count {
                // True when some attendee carries the user's id. A null attendee list yields null,
                // which does not equal the id, so that session is not counted.
                it.liveAttendees?.find { attendee -> attendee.userId == user.id }?.userId == user.id
            }

            // A count of 0 means the user is absent from every session on that day.
            if (count == 0) {
                val calendarDay = CalendarDay.from(dateTimeUTC.year, dateTimeUTC.monthOfYear, dateTimeUTC.dayOfMonth)
                listCalendarDays.add(calendarDay)
            }

        }

        return listCalendarDays.distinct()
    }


    /**
     * Each map key adds at most one day, so unlike the live-session methods there is no distinct
     * call.
     */
    fun getDatesForEvaluations(listOfOneMonthCalendars: HashMap<String, List<Calendar>>): List<CalendarDay> {

        val listAllDates = arrayListOf<CalendarDay>()

        listOfOneMonthCalendars.forEach { key, value ->
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            val dateTimeUTC = formatter.parseDateTime(key)

            // One type 1 entry is enough to mark the day.
            val hasEvaluation = value.any { it.type == 1 }


            if (hasEvaluation) {
                val calendarDay = CalendarDay.from(dateTimeUTC.year, dateTimeUTC.monthOfYear, dateTimeUTC.dayOfMonth)
                listAllDates.add(calendarDay)
            }


        }

        return listAllDates
    }

    fun getDatesForLive(listOfOneMonthCalendars: HashMap<String, List<Calendar>>): List<CalendarDay> {

        val listAllDates = arrayListOf<CalendarDay>()

        listOfOneMonthCalendars.forEach { key, value ->
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            val dateTimeUTC = formatter.parseDateTime(key)

            // One type 3 entry is enough to mark the day.
            val hasEvaluation = value.any { it.type == 3 }


            if (hasEvaluation) {
                val calendarDay = CalendarDay.from(dateTimeUTC.year, dateTimeUTC.monthOfYear, dateTimeUTC.dayOfMonth)
                listAllDates.add(calendarDay)
            }


        }

        return listAllDates
    }

    fun getDatesForLiveAndEvaluation(listOfOneMonthCalendars: HashMap<String, List<Calendar>>): List<CalendarDay> {

        val listAllDates = arrayListOf<CalendarDay>()

        listOfOneMonthCalendars.forEach { key, value ->
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            val dateTimeUTC = formatter.parseDateTime(key)

            val countEvaluation = value.count { it.type == 1 }

            val countLive = value.count { it.type == 3 }


            // Requires at least one type 1 entry and at least one type 3 entry on the day.
            if (countEvaluation > 0 && countLive > 0) {
                val calendarDay = CalendarDay.from(dateTimeUTC.year, dateTimeUTC.monthOfYear, dateTimeUTC.dayOfMonth)
                listAllDates.add(calendarDay)
            }


        }

        return listAllDates
    }


    /**
     * Keys are dates in the device's default zone, so a session can land on a different day than
     * its UTC date.
     */
    fun getDayMappedLiveSessionListForOneMonth(listOfCalendars: List<LiveSession>): HashMap<String, List<LiveSession>> {

        val mapOfLiveSessionForMonthOfDay = HashMap<String, List<LiveSession>>()
        listOfCalendars.forEach { liveSession ->

            val timeZoneAdjustedScheduledAt =  DateTimeFormat
                    .forPattern("yyyy-MM-dd HH:mm:ss+00").parseDateTime(liveSession.startsAt)
                    .withZoneRetainFields(DateTimeZone.UTC)
                    .withZone(DateTimeZone.getDefault()).toString()
            // The value is parsed as UTC fields, moved to the default zone and printed in ISO
            // form, whose first ten characters are the local date. For example, "2020-03-01
            // 23:30:00+00" on a UTC+2 device becomes 2020-03-02T01:30, giving the key
            // "2020-03-02".
            val key = timeZoneAdjustedScheduledAt.substring(0, 10)
            // The cast back to MutableList works because every value was created as an ArrayList
            // below.
            if (mapOfLiveSessionForMonthOfDay.containsKey(key)) {
                (mapOfLiveSessionForMonthOfDay[key]!! as MutableList<LiveSession>).add(liveSession)
            } else {
                mapOfLiveSessionForMonthOfDay[key] = arrayListOf(liveSession)
            }
        }
        return mapOfLiveSessionForMonthOfDay
    }

    /**
     * No zone adjustment is made here: the key is simply the first ten characters of from. A null
     * from throws through !!, and a string shorter than ten characters throws in substring.
     */
    fun getHashMappedCalendarListForOneMonth(listOfCalendars: List<Calendar>): HashMap<String, List<Calendar>> {

        val mapOfCalendarsForMonthOfDay = HashMap<String, List<Calendar>>()
        listOfCalendars.forEach { calendar ->
            val key = calendar.from!!.substring(0, 10)

            if (mapOfCalendarsForMonthOfDay.containsKey(key)) {
                (mapOfCalendarsForMonthOfDay[key]!! as MutableList<Calendar>).add(calendar)
            } else {
                mapOfCalendarsForMonthOfDay[key] = arrayListOf(calendar)
            }
        }
        return mapOfCalendarsForMonthOfDay
    }

    /**
     * Flattens every day's list and then sorts it. HashMap iteration order is unspecified, so the
     * sort gives the only defined order. sortedWith is stable, so entries with equal times keep
     * their flattened order.
     */
    fun sortOneMonthDates(listOfOneMonthCalendars: HashMap<String, List<Calendar>>): List<Calendar> {

        val unSortedListOfCalendars = arrayListOf<Calendar>()

        listOfOneMonthCalendars.forEach { _, listOfCalendars ->
            for (calenderItem in listOfCalendars) {
                unSortedListOfCalendars.add(calenderItem)
            }
        }
        val sortedListOfCalendars = this.getCalendarSortedListWithTime(unSortedListOfCalendars)
        return sortedListOfCalendars

    }

    /**
     * Same flatten-then-sort as sortOneMonthDates, ordered by startsAt.
     */
    fun sortOneMonthLiveSessionMappedList(mapOfDaysLiveSessionList: HashMap<String, List<LiveSession>>): List<LiveSession> {

        val unSortedListOfLiveSession = arrayListOf<LiveSession>()

        mapOfDaysLiveSessionList.forEach { _, listOfLiveSessions ->
            for (calenderItem in listOfLiveSessions) {
                unSortedListOfLiveSession.add(calenderItem)
            }
        }
        return this.getLiveSessionSortedListByTime(unSortedListOfLiveSession)
    }
}
