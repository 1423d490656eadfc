// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview.DayViewDecorator): picks
// days (shouldDecorate) and decorates them through a DayViewFacade.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
