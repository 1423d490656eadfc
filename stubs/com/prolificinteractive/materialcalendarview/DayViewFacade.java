// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview.DayViewFacade): collects
// what decorators add to a day cell; the spans are set over the whole day number (a LineBackgroundSpan draws
// under it, e.g. event dots).
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class DayViewFacade {
    final List<Object> spans = new ArrayList<>();
    Drawable background;
    boolean disabled;

    /** Adds a span over the day's text. */
    public void addSpan(Object span) {
        if (span != null) spans.add(span);
    }

    /** Drawable drawn behind the day. */
    public void setBackgroundDrawable(Drawable drawable) {
        background = drawable;
    }

    /** A disabled day is greyed and can't be selected. */
    public void setDaysDisabled(boolean daysDisabled) {
        disabled = daysDisabled;
    }
}
