/*
 * Binds a list of Calendar events to RecyclerView rows and shows the day header only on the first
 * row of each date. submitList replaces the list, then clears and rebuilds startPositions before
 * notifying, so headers always match the new data. Each bind overwrites mSelectedDate and reports
 * that date to the CalendarChangeListener with isDirectScroll false. The base adapter reads
 * startDatePositions and selectedDate.
 */
package com.seltevex.recruit.app.dashboard

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.seltevex.recruit.R
import com.seltevex.recruit.models.calendar.pojo.Calendar
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.calendar.CalendarBaseAdapter

@Deprecated("used by com.seltevex.recruit.app.dashboard.DashboardFragment which is Deprecated")
class CalendarPageListAdapter constructor(
    var context: Context,
    private var listOfCalendars: MutableList<Calendar>,
    private val calendarChangeListener: CalendarChangeListener
) : CalendarBaseAdapter<CalendarPageListAdapter.CalendarPageListViewHolder>() {
    /**
     * Maps the first 10 characters of an item's "from" to the lowest list index with that prefix.
     * The view holder reads it to choose header visibility.
     */
    private var startPositions: HashMap<String, Int> = HashMap()
    /**
     * Overwritten on every bind, so it holds the "from" of the last row bound.
     */
    var mSelectedDate: String = ""

    override val startDatePositions: HashMap<String, Int>
        get() = startPositions

    override val selectedDate: String
        get() = mSelectedDate

    // Remembers the first position of each date (first 10 characters of "from")
    override fun setAdapterPositions() {
        val size: Int = listOfCalendars.size
        for (i in 0 until size) {
            // The containsKey check keeps the earliest index; if items 2 and 3 share a prefix, the
            // map keeps 2. A null "from" throws, and so does one shorter than 10 characters.
            if (!startPositions.containsKey(listOfCalendars[i].from!!.substring(0, 10))) {
                startPositions[listOfCalendars[i].from!!.substring(0, 10)] = i
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun submitList(list: List<Any?>) {
        listOfCalendars.clear()
        // The cast is unchecked, so a non-Calendar element fails only when it is read as a
        // Calendar.
        @Suppress("UNCHECKED_CAST")
        listOfCalendars.addAll(list as Collection<Calendar>)
        // Clearing first is needed because setAdapterPositions only adds missing keys; stale
        // indices from the old list would otherwise survive and misplace headers.
        startPositions.clear()
        setAdapterPositions()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: CalendarPageListViewHolder, position: Int) {
        // This runs for each row bound, so the listener gets one call per bind, not per visible
        // date change.
        mSelectedDate = listOfCalendars[position].from!!
        calendarChangeListener.onDateChange(listOfCalendars[position].from!!, false)
        viewHolder.bind(listOfCalendars[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CalendarPageListViewHolder {
        val calendarView: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_calendar_list_item, parent, false)
        return CalendarPageListViewHolder(calendarView)
    }

    override fun getItemCount(): Int {
        return listOfCalendars.size
    }

    inner class CalendarPageListViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        fun bind(calendar: Calendar) {
            // The day text is always filled; checkForDate then decides whether it is shown.
            view.findViewById<TextView>(R.id.day_of_event).text =
                DateTimeUtils.getDayWithDayName(calendar.from!!)
            view.findViewById<TextView>(R.id.time)
                .text = DateTimeUtils.getTimeRangeInAMPM(calendar.from, calendar.to!!)
            view.findViewById<TextView>(R.id.calendar_description).text = calendar.event
            setIconColorAndText(calendar.type!!)
            checkForDate(calendar)
        }

        // Shows the day header only on the first item of each date
        private fun checkForDate(calendar: Calendar) {
            // If the prefix is missing from the map, the recycled view keeps whatever visibility
            // it had before.
            if (startPositions.containsKey(calendar.from!!.substring(0, 10))) {
                // With the map holding 2 for a date, row 2 shows the header and row 3 of the same
                // date hides it.
                if (startPositions.getValue(calendar.from!!.substring(0, 10)) == adapterPosition) {
                    view.findViewById<TextView>(R.id.day_of_event).visibility = View.VISIBLE
                } else {
                    view.findViewById<TextView>(R.id.day_of_event).visibility = View.GONE
                }
            }
        }

        private fun setIconColorAndText(type: Int) {
            // Types 1 and 3 get a lettered round badge; any other type hides the badge so a
            // recycled view does not keep an old one.
            when (type) {
                1 -> {
                    view.findViewById<TextView>(R.id.round_icon).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.round_icon).background =
                        ContextCompat.getDrawable(context, R.drawable.circle_calendar_evaluation)
                    view.findViewById<TextView>(R.id.round_icon).text = "E"
                }
                3 -> {
                    view.findViewById<TextView>(R.id.round_icon).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.round_icon).background =
                        ContextCompat.getDrawable(context, R.drawable.circle_calendar_live)
                    view.findViewById<TextView>(R.id.round_icon).text = "L"
                }
                else -> {
                    view.findViewById<TextView>(R.id.round_icon).visibility = View.GONE
                }
            }
        }
    }
}
