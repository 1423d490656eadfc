/*
 * Contract for calendar adapters: submit untyped lists, expose selected date and position map.
 */
package com.seltevex.recruit.utils.calendar

interface CalendarProvider {

    fun submitList(list: List<Any?>)
    val selectedDate: String
    val startDatePositions: HashMap<String, Int>
    fun setAdapterPositions()
}
