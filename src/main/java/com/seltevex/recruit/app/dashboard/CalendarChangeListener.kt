/*
 * Callback receiving a date string and a direct-scroll flag.
 */
package com.seltevex.recruit.app.dashboard

interface CalendarChangeListener {
    fun onDateChange(date: String, isDirectScroll : Boolean)
}
