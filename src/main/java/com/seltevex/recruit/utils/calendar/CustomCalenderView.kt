/*
 * A LinearLayout that puts a month calendar above an expandable event list and keeps a cache of
 * events per month. Picking a day or paging to a month looks in the cache. A cached day scrolls
 * the list to it, a cached month without that day shows an empty state, and a missing month asks
 * the listener to fetch it. The fetched data comes back through submitListToDataHolder, which
 * passes the month to the listener for sorting. The caller then pushes the rows in through
 * updateAdapter. An adapter must be set before the user taps a date, since scrolling reads it with
 * !!.
 */
package com.seltevex.recruit.utils.calendar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.seltevex.recruit.R
import com.seltevex.recruit.utils.DateTimeUtils

import java.util.Locale

import net.cachapa.expandablelayout.ExpandableLayout

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * T is the event item type that is stored in the month cache and passed to the adapter.
 */
class CustomCalenderView<T> constructor(
    context: Context,
    attributeSet: AttributeSet,
) :
    LinearLayout(context, attributeSet) {

    /**
     * Null until setListener is called; every callback uses ?., so fetch requests and messages
     * raised before that are dropped.
     */
    private var calendarListener: CustomCalendarListener<T>? = null

    val materialCalendarViewExpandLayout: ExpandableLayout by lazy { findViewById(R.id.custom_calendar_expand_layout) }

    /**
     * Assigned at the end of init; it snaps the target row to the top of the list.
     */
    var smoothScroller: RecyclerView.SmoothScroller
    val materialCalendarView: MaterialCalendarView by lazy { findViewById(R.id.custom_calendarView) }
    val noEventsLayout: ConstraintLayout by lazy { findViewById(R.id.no_events_layout) }
    private val recyclerView: RecyclerView by lazy { findViewById(R.id.custom_calendar_recyclerView) }
    /**
     * The outer key is the first seven characters of getStringDate (year-MM); the inner key is the
     * full year-MM-dd. For example, day 5 of month 3 yields the inner key "Y-03-05" under the
     * outer key "Y-03".
     */
    private var monthsCalenderList: HashMap<String, HashMap<String, List<T>>>? = hashMapOf()
    /**
     * Inflation must come first so the lazy findViewById properties resolve; the typed array is
     * recycled in finally even if setViews throws.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_calendar, this)
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.CustomCalenderView)
        initViews()
        try {
            setViews(ta)
        } finally {
            ta.recycle()
        }
        onListeners()
        setInitialSetUp()
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
    }

    /**
     * Optimistically shows the list and hides both empty states; the cache lookup that follows may
     * replace them.
     */
    private fun assumeMonthDataExists() {
        findViewById<ExpandableLayout>(R.id.custom_calender_recycler_expand_layout).expand()
        recyclerView.visibility = VISIBLE
        noEventsLayout.visibility = GONE
        findViewById<ConstraintLayout>(R.id.cordNoLiveEvent).visibility = View.GONE
    }

    /**
     * A cached day scrolls to it. A cached, non-empty month without that day shows a message and
     * the day empty state. A cached but empty month shows the month empty state. An uncached month
     * triggers a fetch request.
     */
    private fun checkDateExistInDataHolder(calendarDay: CalendarDay) {
        assumeMonthDataExists()
        if (monthsCalenderList?.containsKey(getStringDate(calendarDay).substring(0, 7)) !!) {
            val data = getStringDate(calendarDay)
            if (monthsCalenderList!![data.substring(0, 7)]?.containsKey(data)!!) {
                scrollWithOffset(calendarDay)
            } else {
                if (monthsCalenderList!![data.substring(0, 7)]?.size!! > 0) {
                    calendarListener?.showMessage("No Events for $data")
                    showEmptyStateForDay(calendarDay)
                } else
                    showEmptyStateForEvents()
            }
        } else {
            calendarListener?.getOneMonthListFromServer(getStringDate(calendarDay))
        }
    }

    /**
     * Because the inner condition repeats the outer one, a cached month goes straight to
     * sortDataAndSetPosition; an uncached one asks the listener to fetch it.
     */
    private fun checkMonthExistInDatHolder(calendarDay: CalendarDay) {
        assumeMonthDataExists()
        if (monthsCalenderList?.containsKey(getStringDate(calendarDay).substring(0, 7)) !!) {
            val data = getStringDate(calendarDay)
            if (monthsCalenderList?.containsKey(getStringDate(calendarDay).substring(0, 7)) !!) {
                sortDataAndSetPosition(data)
            } else {
                if (monthsCalenderList!![data.substring(0, 7)]?.containsKey(data)!!) {
                    scrollWithOffset(calendarDay)
                } else {
                    if (monthsCalenderList!![data.substring(0, 7)]?.size!! > 0) {
                        calendarListener?.showMessage("No Events for $data")
                    } else
                        showEmptyStateForEvents()
                }
            }
        } else {
            calendarListener?.getOneMonthListFromServer(getStringDate(calendarDay))
        }
    }

    /**
     * Toggles the list panel; the else-if is just the negation of the first test.
     */
    private fun collapseLogic() {
        if (findViewById<ExpandableLayout>(R.id.custom_calender_recycler_expand_layout).isExpanded) {
            findViewById<ExpandableLayout>(R.id.custom_calender_recycler_expand_layout).collapse()
        } else if (!findViewById<ExpandableLayout>(R.id.custom_calender_recycler_expand_layout).isExpanded) {
            findViewById<ExpandableLayout>(R.id.custom_calender_recycler_expand_layout).expand()
        }
    }

    private fun initViews() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.isSmoothScrollbarEnabled = true
        recyclerView.layoutManager = layoutManager
    }

    private fun onListeners() {
        // Order on a tap: the listener is notified, the list panel is toggled, the selection is
        // set and a scroll is tried. The cache check then runs and re-expands the panel through
        // assumeMonthDataExists.
        materialCalendarView.setOnDateChangedListener { widget, date, selected ->
            calendarListener?.onDateChanged(date)
            collapseLogic()
            materialCalendarView.setSelectedDate(date)
            scrollWithOffset(date)
            checkDateExistInDataHolder(date)
        }
        // Paging selects the new month's date and moves the calendar to it before the cache is
        // checked.
        materialCalendarView.setOnMonthChangedListener { widget, date ->
            calendarListener?.onMonthChanged(date)
            widget.setSelectedDate(date)
            widget.currentDate = date
            checkMonthExistInDatHolder(date)
        }

    }

    /**
     * The bold span runs from index 3 to the end, past the three-letter day name, so "MON\n5"
     * bolds "\n5".
     */
    private fun setBoldDate(dayName: String) {
        val span = SpannableStringBuilder(dayName)
        span.setSpan(StyleSpan(Typeface.BOLD), 3, dayName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<ConstraintLayout>(R.id.cordNoLiveEvent).findViewById<TextView>(R.id.live_session_day).setText(span)
    }

    /**
     * The listener is still null during init, so this onDateChanged is not delivered; setListener
     * does the first lookup.
     */
    private fun setInitialSetUp() {
        materialCalendarView.setSelectedDate(LocalDate.now())
        calendarListener?.onDateChanged(materialCalendarView.selectedDate !!)
    }

    /**
     * Indices 0 and 1 follow the attribute order of the CustomCalenderView styleable; index 1
     * controls the top bar and defaults to visible.
     */
    private fun setViews(ta: TypedArray) {
        materialCalendarView.setTopbarVisible(ta.getBoolean(1, true))
        materialCalendarView.setDynamicHeightEnabled(true)
        // The height is applied only when the attribute is set, so the 400f default never takes
        // effect; layoutParams may be null before the view is attached.
        if (ta.hasValue(0)) {
            val param = recyclerView.layoutParams
            param?.height = ta.getDimension(0, 400f).toInt()

        }
    }

    /**
     * Any exception here is printed and swallowed, leaving the views partly updated.
     */
    private fun showEmptyStateForDay(calendarDay: CalendarDay) {
        try {
            findViewById<ExpandableLayout>(R.id.custom_calender_recycler_expand_layout).collapse()
            recyclerView.visibility = GONE
            findViewById<ConstraintLayout>(R.id.cordNoLiveEvent).visibility = View.VISIBLE
            // The enum name, e.g. MONDAY, is cut to "MON", and the day number goes on the next
            // line.
            val dayName = DayOfWeek.from(calendarDay.date).name.substring(0, 3)
            setBoldDate(dayName + "\n" + calendarDay.day)
        } catch (e: Exception) {
            print(e)
        }
    }

    /**
     * Scrolls only when the adapter has recorded a start position for that date's key; otherwise
     * nothing happens.
     */
    fun scrollWithOffset(calendarDate: CalendarDay) {
        if ((recyclerView.adapter !!as CalendarBaseAdapter<*>).startDatePositions.containsKey(
                DateTimeUtils.getStringDateFromCalenderView(
                    calendarDate.year, calendarDate.month, calendarDate.day
                )
            )
        ) {
            val dataPosition = (recyclerView.adapter !!as CalendarBaseAdapter<*>).startDatePositions[DateTimeUtils.getStringDateFromCalenderView(
                calendarDate.year, calendarDate.month, calendarDate.day
            )] !!

            smoothScroller.targetPosition = dataPosition.toInt()
            (recyclerView.layoutManager !!as LinearLayoutManager).startSmoothScroll(smoothScroller)
        }
    }

    fun setCalendarRecyclerAdapter(adapter: CalendarBaseAdapter<RecyclerView.ViewHolder>) {
        recyclerView.adapter = adapter
    }

    fun setDotsOnDates(colors: IntArray, listOfDates: List<CalendarDay>) {
        materialCalendarView.addDecorator(EventDecorator(listOfDates, colors))
    }

    /**
     * Runs the lookup for the current selection at once; with an empty cache this requests the
     * selected month from the server.
     */
    fun setListener(calendarListener: CustomCalendarListener<T>) {
        this.calendarListener = calendarListener
        checkDateExistInDataHolder(materialCalendarView.selectedDate !!)
    }

    /**
     * Acts only while the list panel is expanded; the message ends with the name of the selected
     * month.
     */
    fun showEmptyStateForEvents() {
        if (findViewById<ExpandableLayout>(R.id.custom_calender_recycler_expand_layout).isExpanded) {
            noEventsLayout.visibility = VISIBLE
            recyclerView.visibility = GONE
            findViewById<TextView>(R.id.no_event_message).text = context.getString(R.string.label_dont_have_events) + " " + DateTimeUtils.getMonthNameByMonthPosition(
                materialCalendarView.selectedDate !!.month
            )
        }
    }

    /**
     * Replaces any entry already cached for the same year-MM, then hands that month to the
     * listener for sorting.
     */
    fun submitListToDataHolder(listOfEvents: HashMap<String, List<T>>, date: String) {
        monthsCalenderList !!.put(date.substring(0, 7), listOfEvents)
        sortDataAndSetPosition(date)
    }

    /**
     * Returns true when the calendar was expanded before the call and is now collapsing.
     */
    fun toggleCalendarView(): Boolean {
        return if (isCalendarExpanded()) {
            collapseCalendarView()
            true
        } else {
            expandCalendarView()
            false
        }
    }

    /**
     * The adapter must implement CalendarProvider; positions are set after the new list is
     * submitted.
     */
    fun updateAdapter(listOfItems: List<T>) {
        noEventsLayout.visibility = GONE
        recyclerView.visibility = VISIBLE
        (recyclerView.adapter as CalendarProvider).submitList(listOfItems)
        (recyclerView.adapter as CalendarProvider).setAdapterPositions()
    }

    /**
     * Pads month and day to two digits, e.g. month 3 and day 5 give "-03-05"; Locale.US keeps the
     * digits ASCII.
     */
    private fun getStringDate(calendarDay: CalendarDay): String {
        return "${calendarDay.year}-${String.format(
            Locale.US, "%02d-%02d", calendarDay.month, calendarDay.day
        )}"
    }

    /**
     * Throws if the month key is not cached, so it must follow a put or a containsKey check.
     */
    private fun sortDataAndSetPosition(date: String) {
        calendarListener?.sortDataAndSubmitToRecyclerAdapter(monthsCalenderList !![date.substring(
            0,
            7
        )] !!)
    }

    fun collapseCalendarView() {
        materialCalendarViewExpandLayout.collapse()
    }

    fun collapseRecyclerView() {
        findViewById<ExpandableLayout>(R.id.custom_calender_recycler_expand_layout).collapse()
    }

    fun expandCalendarView() {
        materialCalendarViewExpandLayout.expand()
    }

    fun expandRecyclerView() {
        findViewById<ExpandableLayout>(R.id.custom_calender_recycler_expand_layout).expand()
    }

    /**
     * Both this method and getSelectedDate build the same year-MM-dd string as getStringDate and
     * throw when no date is selected.
     */
    fun getCurrentDateSelected(): String {
        return "${materialCalendarView.selectedDate !!.year}-${String.format(
            Locale.US, "%02d-%02d", materialCalendarView.selectedDate !!.month, materialCalendarView.selectedDate !!.day
        )}"
    }

    fun getSelectedDate(): String {
        return "${materialCalendarView.selectedDate !!.year}-${String.format(
            Locale.US, "%02d-%02d", materialCalendarView.selectedDate !!.month, materialCalendarView.selectedDate !!.day
        )}"
    }

    /**
     * Reports the calendar panel, not the event list panel.
     */
    fun isCalendarExpanded(): Boolean {
        return materialCalendarViewExpandLayout.isExpanded
    }
}
