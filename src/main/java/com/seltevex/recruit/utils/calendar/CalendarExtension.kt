package com.seltevex.recruit.utils.calendar

import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.seltevex.recruit.R
import com.seltevex.recruit.app.livesession.list.LiveSessionListFragment
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.utils.DataFilterUtils
import org.threeten.bp.LocalDate
import java.util.concurrent.Executors

/**
 * This function is used to set coloured dots on the calendar days, by the current user's role in that day's sessions
 * CustomCalendarView => addDecorator to material calendar provied by prolific
 * DataFilterUtils.getCalendarDaysAsAPanel => filter the days as a Panel
 * DataFilterUtils.getCalendarDaysAsOriganizer => filter the days as an Organiser
 * DataFilterUtils.getCalendarDaysAsOrganizerAndPanel => filter the days as a Both
 * DataFilterUtils.getCalenderDaysOnWhichNotInvited => filter the days on which not invited
 *
 */
fun LiveSessionListFragment.setDots(
    onMonthListHashMap: HashMap<String, List<LiveSession>>,
    calenderView: CustomCalenderView<LiveSession>,
    currentUser: User
) {

    // Filtering runs on a background thread; only the decorator and adapter updates go back to the
    // main thread.
    val runnable = Runnable {

        val datesAsPanel =
            DataFilterUtils.getCalendarDaysAsAPanel(onMonthListHashMap, currentUser).toMutableList()

        val datesAsOrganizer =
            DataFilterUtils.getCalendarDaysAsOriganizer(onMonthListHashMap, currentUser).toMutableList()


        val datesOrganizerAndPanel =
            DataFilterUtils.getCalendarDaysAsOrganizerAndPanel(onMonthListHashMap, currentUser)


        val datesNotInvited =
            DataFilterUtils.getCalenderDaysOnWhichNotInvited(onMonthListHashMap, currentUser).toMutableList()


        // A day that also appears in a single-role or not-invited list is removed from that list.
        // This means each day gets exactly one decorator. Those lists must therefore be mutable.
        for (date in datesOrganizerAndPanel) {

            // find gives the first equal element, and remove drops only one occurrence. A day
            // listed twice keeps its other copy.
            val panelItem = datesAsPanel.find { it == date }

            val organizerItem = datesAsOrganizer.find { it == date }

            val notInvitedItem = datesNotInvited.find { it == date }

            // Days on which the user is both organizer and panel keep only the combined dots
            if (panelItem != null) datesAsPanel.remove(panelItem)
            if (organizerItem != null) datesAsOrganizer.remove(organizerItem)
            if (notInvitedItem != null) datesNotInvited.remove(notInvitedItem)


        }


        // The decorators and the adapter belong to the view, so this block is posted to the main
        // looper.
        val runnable2 = Runnable {




            // Nothing is drawn if activity is no longer attached when this runs 300 ms later.
            if (activity == null) return@Runnable
            calenderView.materialCalendarView.addDecorators(


                EventDecorator(
                    datesAsPanel,
                    intArrayOf(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.warning_primary
                        )
                    )
                ),
                EventDecorator(
                    datesAsOrganizer,
                    intArrayOf(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.status_selected
                        )
                    )
                ),
                EventDecorator(
                    datesNotInvited,
                    intArrayOf(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.light_grey_10
                        )
                    )
                ),

                EventDecorator(
                    datesOrganizerAndPanel,
                    intArrayOf(
                        ContextCompat.getColor(
                            activity!!,
                            R.color.status_selected
                        ),
                        ContextCompat.getColor(
                            activity!!,
                            R.color.warning_primary
                        )
                    )
                )
            )
            calenderView.updateAdapter(DataFilterUtils.sortOneMonthLiveSessionMappedList(onMonthListHashMap))

            // The flag flips once, so only the first completed call scrolls to today. Later month
            // loads leave the scroll position alone.
            if (mExecuteOnce.compareAndSet(false, true)) {
                val todate = CalendarDay.from(LocalDate.now())
                calenderView.scrollWithOffset(todate!!)
            }

        }
        Handler(Looper.getMainLooper()).postDelayed(runnable2, 300)

    }

    val executor = Executors.newSingleThreadExecutor()

    executor.execute(runnable)
    executor.shutdown()


}
