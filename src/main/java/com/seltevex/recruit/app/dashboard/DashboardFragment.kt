/*
 * Shows four assessment classification counts and a month calendar of live sessions and
 * evaluations for the signed-in user. onAttach builds the view model. onCreateView then inflates
 * the binding, sets the action bar title, subscribes to the calendar month list, wires the click
 * handlers and subscribes to count updates, in that order. Counts cached in shared preferences are
 * drawn at once and replaced when the view model reports a successful load. The calendar view
 * talks back through the listener overrides: a month request goes to the view model, and its
 * result returns through the oneMonthCalenderSortedList subscription.
 */
package com.seltevex.recruit.app.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.assessmentcandidate.classified.ClassifiedAssessmentCandidateActivity
import com.seltevex.recruit.app.candidate.CandidateListActivity
import com.seltevex.recruit.base.BaseFragment
import com.seltevex.recruit.databinding.FragmentDashboardBinding
import com.seltevex.recruit.models.assessmentcandidate.pojo.ClassificationCounts
import com.seltevex.recruit.models.calendar.pojo.Calendar
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.DataFilterUtils
import com.seltevex.recruit.utils.calendar.CustomCalendarListener
import com.seltevex.recruit.utils.calendar.CustomCalenderView
import com.seltevex.recruit.utils.extensions.createFactory
import java.util.Locale
import javax.inject.Inject
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

/**
 * DashboardFragment Will show the information related to the certain Metrics that User has
 * it will have the calender view and the calender list view to show the live sessions and evaluations that user has
 */


@Deprecated(message = "Use DashBoardFragment2.kt")
class DashboardFragment : BaseFragment(), CalendarChangeListener,
    CustomCalendarListener<Calendar> {

    companion object {
        /**
         * Shown as the action bar title by init.
         */
        const val Title = "Dashboard"
    }

    @Inject
    lateinit var mSharedPref: SharedPreferenceLocalStorage


    /**
     * Injection runs at construction so mSharedPref is ready before onCreateView reads the cached
     * counts; the application component must already exist or the !! throws.
     */
    init {
        MainApplication.appComponent!!.inject(this)
    }

    private lateinit var mViewModel: DashboardFragmentViewModel

    /**
     * Nullable until setCalendar finds the view in the inflated layout.
     */
    private var calenderView: CustomCalenderView<Calendar>? = null

    private lateinit var dataBinding: FragmentDashboardBinding

    /**
     * Lateinit, so setCalendar must run before sortDataAndSubmitToRecyclerAdapter touches it.
     */
    private lateinit var calendarPageListAdapter: CalendarPageListAdapter

    /**
     * Starts a count request, then listens to the shared state stream; the view is updated only
     * once loading has ended, the load succeeded and countExtras is non-null. An error leaves
     * whatever counts are already shown in place.
     */
    private fun getCountData() {
        mViewModel.getClassificationCount()
        val disposable = mViewModel.stateObservable.subscribe({
            with(it) {
                if (!isLoading) {
                    if (coutSucess) {
                        countExtras?.let { counts ->
                            run {
                                updateCountView(counts)
                            }

                        }
                    }
                }
            }
        }
            , {
                it.localizedMessage
            })


        // Kept with the fragment's other subscriptions so they can be disposed together.
        mBaseDisposables.add(disposable)


    }

    private fun init() {
        // Needed for onCreateOptionsMenu to be called at all, which is where the menu is cleared.
        setHasOptionsMenu(true)

        (activity as AppCompatActivity).supportActionBar?.title = Title
    }


    /**
     * Every Clicks related opreation
     */
    private fun onClicks() {
        // transition
        dataBinding.root.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                // Removes itself on the first pre-draw so the postponed enter transition is
                // started exactly once, after layout; returning true lets that frame draw.
                override fun onPreDraw(): Boolean {
                    dataBinding.root.viewTreeObserver.removeOnPreDrawListener(this)
                    activity?.supportStartPostponedEnterTransition()
                    return true
                }
            }
        )


        // Opens the candidate list with the toolbar as a shared element; the string resource is
        // the transition name, which the target screen must also use for the animation to match.
        dataBinding.transitionToolbar.setOnClickListener {
            val activityIntent = Intent(context, CandidateListActivity::class.java)
            val pair =
                Pair<View, String>(
                    dataBinding.transitionToolbar,
                    getString(R.string.search_activity_candidate)
                )
            val activityOptions =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity as Activity, pair)
            startActivity(activityIntent, activityOptions.toBundle())
        }

        // All four cards open the same activity and differ only in the page_no extra: pending
        // invites 0, unassigned candidates 1, pending evaluations 2, recent evaluations 3.
        dataBinding.countsContainer.cardPendingEvaluations.setOnClickListener {
            val intent = Intent(activity, ClassifiedAssessmentCandidateActivity::class.java)
            intent.putExtra("page_no", 2)
            startActivity(intent)
        }
        dataBinding.countsContainer.cardPendingInvites.setOnClickListener {
            val intent = Intent(activity, ClassifiedAssessmentCandidateActivity::class.java)
            intent.putExtra("page_no", 0)
            startActivity(intent)
        }

        dataBinding.countsContainer.cardRecentEvaluations.setOnClickListener {
            val intent = Intent(activity, ClassifiedAssessmentCandidateActivity::class.java)
            intent.putExtra("page_no", 3)
            startActivity(intent)
        }

        dataBinding.countsContainer.cardUnassignedCandidates.setOnClickListener {
            val intent = Intent(activity, ClassifiedAssessmentCandidateActivity::class.java)
            intent.putExtra("page_no", 1)
            startActivity(intent)
        }

        // The button label names the next action, so it reads "expand" after collapsing and
        // "collapse" after expanding; collapsing also folds the event list, while expanding only
        // opens the calendar.
        dataBinding.calendarContainer.toggleCalendar.setOnClickListener {
            if (calenderView!!.isCalendarExpanded()) {
                dataBinding.calendarContainer.toggleCalendar.text =
                    context?.getString(R.string.all_expand)
                calenderView?.collapseCalendarView()
                calenderView?.collapseRecyclerView()
            } else {
                dataBinding.calendarContainer.toggleCalendar.text =
                    context?.getString(R.string.all_collapse)
                calenderView?.expandCalendarView()
            }
        }
    }

    /**
     * The page-list adapter starts with an empty list and is not given to any view here. A
     * non-empty month list is grouped by DataFilterUtils and submitted with the calendar's current
     * selection; an empty one switches the calendar to its empty state.
     */
    private fun setCalendar() {
        calenderView = dataBinding.root.findViewById<CustomCalenderView<Calendar>>(R.id.custom_calendar)

        calendarPageListAdapter =
            CalendarPageListAdapter(activity!!, ArrayList<Calendar>(), this)

        calenderView?.setListener(this)

        // Emissions here come from the month loads requested through getOneMonthListFromServer.
        val disposable = mViewModel.oneMonthCalenderSortedList.subscribe {
            if (it.isNotEmpty()) {
                calenderView?.submitListToDataHolder(
                    DataFilterUtils.getHashMappedCalendarListForOneMonth(it),
                    calenderView?.getCurrentDateSelected()!!
                )
            } else {
                calenderView?.showEmptyStateForEvents()
            }
        }
        mBaseDisposables.add(disposable)
    }

    /**
     * Maps each count field to its card: evaluationPendingCount to pending evaluations,
     * pendingCandidateCount to pending invites, recentEvaluationCount to recent evaluations and
     * unassignedCount to unassigned candidates.
     */
    private fun updateCountView(classificationCounts: ClassificationCounts) {
        dataBinding.countsContainer.containerPendingEvaluations.tvCount.text =
            classificationCounts.evaluationPendingCount.toString()
        dataBinding.countsContainer.containerPendingInvites.tvCount.text =
            classificationCounts.pendingCandidateCount.toString()
        dataBinding.countsContainer.containerRecentEvaluations.tvCount.text =
            classificationCounts.recentEvaluationCount.toString()
        dataBinding.countsContainer.containerUnassignedCandidates.tvCount.text =
            classificationCounts.unassignedCount.toString()
    }

    /**
     * This callback and the two below it are accepted from the calendar but do nothing in this
     * fragment.
     */
    override fun onDateChanged(calendardate: CalendarDay) {
    }

    override fun onMonthChanged(calendardate: CalendarDay) {

    }

    override fun scrollToAdapterPosition(calendardate: CalendarDay) {
    }

    /**
     * The date string is passed on unchanged; results arrive through the subscription set up in
     * setCalendar.
     */
    override fun getOneMonthListFromServer(date: String) {
        mViewModel.getCalenderList(date)
    }

    /**
     * The view model is created here rather than in onCreateView because setCalendar and
     * getCountData both read it during onCreateView.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val factory = createFactory(DashboardFragmentViewModel())
        mViewModel =
            ViewModelProvider(
                this,
                factory
            )[DashboardFragmentViewModel::class.java]
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing drops items the host activity added, so the dashboard shows an empty options
        // menu.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated without a parent, so the root gets no layout params from the container.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, null, false)
        init()
        setCalendar()
        onClicks()
        getCountData()
        // Cached counts fill the cards right away; a later successful load from getCountData
        // overwrites them.
        getClassificationCountData()?.let { updateCountView(it) }
        return dataBinding.root
    }

    /**
     * When the date change comes from a direct scroll, the same date is selected in the calendar view
     */
    override fun onDateChange(date: String, isDirectScroll: Boolean) {
        // Only scrolls that the list reports as direct move the calendar selection; other date
        // changes leave it alone. The pattern expects date, time and then a zone offset, so a
        // string in any other shape makes parse throw.
        if (isDirectScroll) {
            val time = LocalDateTime.parse(
                date,
                DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ssZZ")
            )
            calenderView?.materialCalendarView?.setSelectedDate(
                CalendarDay.from(
                    time.year,
                    time.monthOfYear,
                    time.dayOfMonth
                )
            )
        }
    }

    /**
     * Short toast on the host activity.
     */
    override fun showMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Colours dates with a live session in primary, dates with an evaluation in secondary and
     * dates with both in both colours, then hands the sorted month to the calendar's list and
     * refreshes the page-list positions. activity!! throws if the fragment is detached when this
     * runs.
     */
    override fun sortDataAndSubmitToRecyclerAdapter(onMonthListHashMap: HashMap<String, List<Calendar>>) {
        calenderView?.setDotsOnDates(
            intArrayOf(ContextCompat.getColor(activity!!, R.color.primary)),
            DataFilterUtils.getDatesForLive(onMonthListHashMap)
        )
        calenderView?.setDotsOnDates(
            intArrayOf(ContextCompat.getColor(activity!!, R.color.secondary)),
            DataFilterUtils.getDatesForEvaluations(onMonthListHashMap)
        )
        calenderView?.setDotsOnDates(
            intArrayOf(
                ContextCompat.getColor(activity!!, R.color.primary),
                ContextCompat.getColor(activity!!, R.color.secondary)
            ), DataFilterUtils.getDatesForLiveAndEvaluation(onMonthListHashMap)
        )
        calenderView?.updateAdapter(DataFilterUtils.sortOneMonthDates(onMonthListHashMap))
        calendarPageListAdapter.setAdapterPositions()
    }


    /**
     * Get data From ClassificationCount from Local Storage
     */
    private fun getClassificationCountData(): ClassificationCounts? {
        // Returns null when nothing has been stored yet; the caller then skips the update.
        return ClassificationCounts.getFromLocal(mSharedPref)
    }

    /**
     * Zero-pads month and day to two digits, so month 3 and day 7 give "03-07", which is joined to
     * the year with a hyphen; Locale.US keeps the digits ASCII.
     */
    private fun getStringDateFromCalenderView(year: Int, month: Int, day: Int): String {
        val constructedMonth = String.format(Locale.US, "%02d-%02d", month, day)
        return "$year-$constructedMonth"
    }

}
