// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview.OnMonthChangedListener):
// called with the first day of the month the calendar moved to.
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
