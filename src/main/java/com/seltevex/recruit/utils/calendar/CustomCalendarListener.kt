/*
 * Callbacks that a calendar host implements for item type T: showing messages, loading a month,
 * submitting string-keyed lists of T, reacting to day and month changes, and scrolling.
 */
package com.seltevex.recruit.utils.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay

interface CustomCalendarListener<T> {

    fun showMessage(message: String)
    fun getOneMonthListFromServer(date: String)
    fun sortDataAndSubmitToRecyclerAdapter(onMonthListHashMap: HashMap<String, List<T>>)
    fun onDateChanged(calendardate: CalendarDay)
    fun onMonthChanged(calendardate: CalendarDay)
    fun scrollToAdapterPosition(calendardate: CalendarDay)

}
