// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview.MaterialCalendarView):
// a month grid built in code. A top bar with previous/next arrows and the month title, a weekday header and
// the days of the month in week rows. Tapping a day selects it (single selection) and tells the date listener;
// the arrows (or setCurrentDate) move the month and tell the month listener. Decorators add spans (event dots)
// or backgrounds to the days they pick.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {
    private static final int ROWS = 6;

    private final LinearLayout topBar;
    private final TextView title;
    private final TextView buttonPast;
    private final TextView buttonFuture;
    private final LinearLayout[] weeks = new LinearLayout[ROWS];
    private final DayView[][] cells = new DayView[ROWS][7];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final DayOfWeek firstDayOfWeek;
    private final int accentColor;

    private LocalDate currentMonth = LocalDate.now().withDayOfMonth(1);
    private CalendarDay selectedDate;
    private boolean dynamicHeight = false;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
        TypedValue tv = new TypedValue();
        accentColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, tv, true) && tv.data != 0
                ? tv.data : Color.rgb(63, 81, 181);

        topBar = new LinearLayout(context);
        topBar.setOrientation(HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        buttonPast = arrow(context, "\u2039");
        buttonFuture = arrow(context, "\u203A");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        topBar.addView(buttonPast, new LayoutParams(dp(48), dp(48)));
        topBar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(buttonFuture, new LayoutParams(dp(48), dp(48)));
        buttonPast.setOnClickListener(v -> goToPrevious());
        buttonFuture.setOnClickListener(v -> goToNext());
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout header = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            name.setTextColor(Color.GRAY);
            name.setText(firstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault()));
            header.addView(name, new LayoutParams(0, dp(32), 1f));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int r = 0; r < ROWS; r++) {
            weeks[r] = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                DayView cell = new DayView(context);
                cell.setOnClickListener(v -> onDayClicked(((DayView) v).day));
                cells[r][c] = cell;
                weeks[r].addView(cell, new LayoutParams(0, dp(44), 1f));
            }
            addView(weeks[r], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        render();
    }

    private TextView arrow(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f);
        view.setTextColor(accentColor);
        view.setClickable(true);
        return view;
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Shows or hides the bar with the month title and the arrows. */
    public void setTopbarVisible(boolean visible) {
        topBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /** With dynamic height only the weeks the month spans are shown; otherwise always six. */
    public void setDynamicHeightEnabled(boolean enabled) {
        dynamicHeight = enabled;
        render();
    }

    /** The single selected day, or null. */
    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    /** Selects the day without moving the shown month and without telling the date listener. */
    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        render();
    }

    public void setSelectedDate(LocalDate date) {
        setSelectedDate(CalendarDay.from(date));
    }

    public void clearSelection() {
        setSelectedDate((CalendarDay) null);
    }

    /** The first day of the shown month. */
    public CalendarDay getCurrentDate() {
        return CalendarDay.from(currentMonth);
    }

    /** Shows the month of the given day; the month listener hears of it when the month differs. */
    public void setCurrentDate(CalendarDay day) {
        if (day != null) showMonth(day.getDate().withDayOfMonth(1));
    }

    public void setCurrentDate(LocalDate date) {
        setCurrentDate(CalendarDay.from(date));
    }

    public void goToPrevious() {
        showMonth(currentMonth.minusMonths(1));
    }

    public void goToNext() {
        showMonth(currentMonth.plusMonths(1));
    }

    private void showMonth(LocalDate firstOfMonth) {
        if (firstOfMonth.equals(currentMonth)) return;
        currentMonth = firstOfMonth;
        render();
        if (monthListener != null) monthListener.onMonthChanged(this, CalendarDay.from(currentMonth));
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) decorators.add(decorator);
        render();
    }

    public void addDecorators(DayViewDecorator... decorators) {
        Collections.addAll(this.decorators, decorators);
        render();
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    /** Asks every decorator again, e.g. after their data changed. */
    public void invalidateDecorators() {
        render();
    }

    private void onDayClicked(CalendarDay day) {
        if (day == null) return;
        selectedDate = day;
        render();
        if (dateListener != null) dateListener.onDateSelected(this, day, true);
    }

    /** Fills the title and the grid for the shown month. */
    private void render() {
        title.setText(currentMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        int offset = (currentMonth.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        LocalDate start = currentMonth.minusDays(offset);
        int rows = dynamicHeight ? (offset + currentMonth.lengthOfMonth() + 6) / 7 : ROWS;
        LocalDate today = LocalDate.now();
        for (int r = 0; r < ROWS; r++) {
            weeks[r].setVisibility(r < rows ? VISIBLE : GONE);
            for (int c = 0; c < 7; c++) {
                LocalDate date = start.plusDays(r * 7L + c);
                DayView cell = cells[r][c];
                if (date.getMonthValue() != currentMonth.getMonthValue()) {
                    cell.day = null;
                    cell.selectedDay = false;
                    cell.setText("");
                    cell.setBackground(null);
                    cell.setClickable(false);
                    continue;
                }
                CalendarDay day = CalendarDay.from(date);
                DayViewFacade facade = new DayViewFacade();
                for (DayViewDecorator decorator : decorators) {
                    if (decorator.shouldDecorate(day)) decorator.decorate(facade);
                }
                SpannableString text = new SpannableString(String.valueOf(date.getDayOfMonth()));
                for (Object span : facade.spans) {
                    text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                cell.day = facade.disabled ? null : day;
                cell.selectedDay = day.equals(selectedDate);
                cell.setClickable(!facade.disabled);
                cell.setBackground(facade.background);
                cell.setTypeface(date.equals(today) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                cell.setTextColor(cell.selectedDay ? Color.WHITE : facade.disabled ? Color.LTGRAY : Color.BLACK);
                cell.setText(text);
                cell.invalidate();
            }
        }
    }

    /** One day cell: the day number, with a filled circle behind it while selected. */
    private final class DayView extends TextView {
        CalendarDay day;
        boolean selectedDay;
        private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);

        DayView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (selectedDay) {
                circle.setColor(accentColor);
                float radius = Math.min(getWidth(), getHeight()) / 2f - dp(4);
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circle);
            }
            super.onDraw(canvas);
        }
    }
}
