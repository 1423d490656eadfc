package com.seltevex.recruit.utils.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * This is a helper class which is used to decorate the dates based on the state of the date
 */

class EventDecorator(dates: Collection<CalendarDay>, private val colors: IntArray) : DayViewDecorator {
    /**
     * List of dates that needs to be decorated
     */
    private val dates: HashSet<CalendarDay>
    /**
     * {@inheritDoc}
     */
    override fun shouldDecorate(day: CalendarDay): Boolean {
        return dates.contains(day)
    }

    /**
     * {@inheritDoc}
     */
    override fun decorate(view: DayViewFacade) {
        // add the dots where the event needs to be occurred
        view.addSpan(CustomMultipleDotSpan(5F, colors))
    }

    /**
     * Constructor
     */
    init {
        // Copying into a HashSet gives fast lookups in shouldDecorate, and later changes to the
        // caller's collection do not change which days are decorated.
        this.dates = HashSet(dates)
    }
}
