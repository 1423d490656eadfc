/*
 * Shows a user's live sessions in a month calendar with a day-filtered list, plus a separate
 * search list and a toolbar month label that toggles the calendar. onViewCreated must run its
 * steps in order: the view model and stored user come first, then the toolbar views, then the
 * calendar and its listeners, then the state observer, and last the empty-state watcher, because
 * each later step reads lateinit fields set by an earlier one. Data flows from the view model's
 * stateObservable into updateView, which feeds the calendar or the search adapter. Empty views are
 * moved between the calendar's own container and layoutEmptyHolder2 as the calendar expands and
 * collapses.
 */
package com.seltevex.recruit.app.livesession.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.actions.schedulelivesession.ScheduleLiveSessionActivity
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.LiveResource
import com.seltevex.recruit.base.BaseFragment
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.base.BaseToolbarFragment
import com.seltevex.recruit.base.emptystates.EmptyStateViewGenerator
import com.seltevex.recruit.base.emptystates.EmptyStateWatcher
import com.seltevex.recruit.base.emptystates.EmptyStates
import com.seltevex.recruit.databinding.FragmentLiveSessionListBinding
import com.seltevex.recruit.di.DaggerEmptyStateWatcherComponent
import com.seltevex.recruit.extensions.findByTitle
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.DataFilterUtils
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.calendar.CalendarBaseAdapter
import com.seltevex.recruit.utils.calendar.CustomCalendarListener
import com.seltevex.recruit.utils.calendar.CustomCalenderView
import com.seltevex.recruit.utils.calendar.setDots
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.extensions.toast
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import timber.log.Timber

/**
 * Must be created through onCreateView and onViewCreated before any listener fires, since almost
 * every field is lateinit and is only set there.
 */
class LiveSessionListFragment : BaseFragment() {

    /**
     * Filled by the Dagger component built in initEmptyStateWatcher, so it stays unset until the
     * end of onViewCreated.
     */
    @Inject
    lateinit var mEmptyStateWatcher: EmptyStateWatcher

    /**
     * Set in setAdapter; getEmptyStateChildContainer and the expansion listener read it, so both
     * fail if they run before setCalendarView.
     */
    private lateinit var mCalendarView: CustomCalenderView<LiveSession>
    private lateinit var mCurrentUser: User
    private lateinit var mSearchView: MaterialSearchView
    /**
     * Shows the month and year of the calendar's selected date, and clicking it toggles the
     * calendar.
     */
    private lateinit var mToolBarMonthText: TextView
    private lateinit var mView: View
    private lateinit var databinding: FragmentLiveSessionListBinding
    private lateinit var mToolbar: Toolbar

    /**
     * Search debounce task: searchString is overwritten before every post, so only the latest text
     * typed is sent when the task finally runs.
     */
    private val runnable = object : Runnable {

        var searchString = ""

        override fun run() {
            // Runs on the main looper through searchHandler, 600 ms after the last non-empty
            // change to the query.
            mViewModel.getLiveSessionForSearch(searchString)
        }
    }

    // One handler, so that removeCallbacks drops the search still pending from earlier input
    private val searchHandler = Handler(Looper.getMainLooper())
    private lateinit var mViewModel: LiveSessionListViewModel
    val mExecuteOnce = AtomicBoolean()
    /**
     * Built at construction from the application context, so it is ready for init before any view
     * exists.
     */
    private var mSharedPref: SharedPreferenceLocalStorage =
        SharedPreferenceLocalStorage(
            MainApplication.appContext
        )

    /**
     * Cast fails with ClassCastException if the calendar's noEventsLayout is not a ViewGroup;
     * callers read its visibility to find where the empty view currently sits.
     */
    override fun getEmptyStateChildContainer(): ViewGroup? =
        mCalendarView.noEventsLayout as ViewGroup

    override fun getViewModel(): ViewModel? =
        mViewModel


    private fun init() {
        // The factory wraps a new LiveSessionListViewModel, but ViewModelProvider returns the one
        // already stored for this fragment if there is one.
        mViewModel = ViewModelProvider(
            this,
            LiveSessionListViewModel().createFactory()
        ).get(LiveSessionListViewModel::class.java)
        // Throws if no user is stored locally; the adapters and dot drawing all need this user.
        mCurrentUser = User.getFromLocal(mSharedPref)!!
    }

    private fun initEmptyStateWatcher() {
        // No list view model is passed, only mViewModel, so setObservers and this call must both
        // follow init.
        DaggerEmptyStateWatcherComponent.builder().baseListViewModel(null).baseViewModel(mViewModel)
            .viewGeneratorListener(this).build().inject(this)
        // Needs mCalendarView, which exists only after setCalendarView.
        setCalendarExpansionListener()
    }

    private fun initToolbar() {
        lateinit var toolbar: Toolbar
        // Inside a BaseToolbarFragment the activity's shared toolbar and search view are used,
        // with the month text that toolbar holds.
        if (parentFragment is BaseToolbarFragment) {
            // Both casts throw if the host activity is not a BaseToolbarActivity.
            mSearchView = (requireActivity() as BaseToolbarActivity).mSearchView
            toolbar = (requireActivity() as BaseToolbarActivity).mToolbar
            mToolBarMonthText = toolbar.findViewById(R.id.live_session_month)
        } else {
            // Stand-alone case: the toolbar, search view and month label all come from this
            // fragment's own container_toolbar layout.
            mSearchView = mView.findViewById<View>(R.id.container_toolbar).findViewById(R.id.search_view)
            toolbar = mView.findViewById<View>(R.id.container_toolbar).findViewById(R.id.toolbar)
            mToolBarMonthText = mView.findViewById<View>(R.id.container_toolbar)
                .findViewById(R.id.live_session_month)
            //This is to show the Toolbar
            mView.findViewById<View>(R.id.container_toolbar)
                .findViewById<FrameLayout>(R.id.toolbar_container).visibility = View.VISIBLE
        }

        // Must come after the branch, since both paths assign toolbar before it is handed to the
        // activity.
        setActionBarAndTitle(requireActivity() as AppCompatActivity, toolbar)
        //setting the menu to app bar
        setHasOptionsMenu(true)
    }

    /**
     * Keeps the toolbar in mToolbar so onHiddenChanged can install it as the action bar again
     * later.
     */
    private fun setActionBarAndTitle(appCompatActivity: AppCompatActivity, toolbar: Toolbar) {
        mToolbar = toolbar
        appCompatActivity.setSupportActionBar(toolbar)
        val actionBar = appCompatActivity.supportActionBar
        // A single space rather than null or empty, so the action bar shows no title text; the
        // month label stands in for it.
        actionBar?.title = " "
    }

    private fun setAdapter() {
        mCalendarView =
            mView.findViewById(R.id.live_session_custom_calendar)
        // The calendar starts collapsed each time the view is built.
        mCalendarView.collapseCalendarView()
        mCalendarView.setCalendarRecyclerAdapter(
            LiveSessionListAdapter(
                activity!!,
                mCurrentUser
            ) as CalendarBaseAdapter<RecyclerView.ViewHolder>
        )
    }

    /**
     * The month label is built from the calendar's selected date as the month name, a space, then
     * the year; month!! throws if nothing is selected yet.
     */
    private fun setCalendarView() {
        setAdapter()
        updateLiveSessionText(
            text = StringBuilder()
                .append(
                    DateTimeUtils.getMonthNameByMonthPosition(
                        mCalendarView.materialCalendarView.selectedDate?.month!!
                    )
                )
                .append(" ")
                .append(mCalendarView.materialCalendarView.selectedDate?.year).toString()
        )
    }

    private fun setListeners() {
        setCalendarViewListener()
        setMonthClick()
        setOnSwipeRefreshListener()
    }

    private fun setObservers() {
        // Starts the binding from the view model's current state before any emission arrives.
        databinding.state = mViewModel.getState()

        // The rendered state takes isSearchOpened from the search view itself, not from the view
        // model. updateView still receives the unmodified data.
        mBaseDisposables.add(mViewModel.stateObservable.subscribe { data ->
            databinding.state = data.copy(isSearchOpened = mSearchView.isSearchOpen)
            updateView(data)
        })
    }


    private fun setMonthClick() {
        mToolBarMonthText.setOnClickListener {
            // toggleCalendarView returns a Boolean: true sets the down arrow at the label's end,
            // any other result sets the up arrow.
            when (mCalendarView.toggleCalendarView()) {
                true -> mToolBarMonthText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_keyboard_arrow_down_white_24dp,
                    0
                )
                else -> mToolBarMonthText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_keyboard_arrow_up_white_24dp,
                    0
                )
            }
        }


    }

    private fun setOnSwipeRefreshListener() {
        // Pull to refresh reloads the month that holds the calendar's selected date; updateView
        // stops the spinner on success.
        mView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener {
            mViewModel.getLiveSessionList(mCalendarView.getSelectedDate())
        }
    }

    /**
     * The branches are tested top to bottom and only the first true flag runs, so a state with
     * loading set is ignored even if a success flag is also set.
     */
    private fun updateView(it: LiveSessionListState) {
        when {
            it.loading -> {
            }
            it.successSessionList -> {
                // Only the month list success clears the refresh spinner here; the candidate event
                // subscription clears it as well.
                mView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).isRefreshing = false
                it.let { it1 ->
                    var data: List<LiveSession> = it1.data as List<LiveSession>

                    if (data.isNotEmpty()) {

                        // Groups the month's sessions by day, then the calendar gets that map
                        // together with its current date so it can show that day's entries.
                        val dayMappedLiveSessionListForOneMonth =
                            DataFilterUtils.getDayMappedLiveSessionListForOneMonth(data)

                        mCalendarView.submitListToDataHolder(
                            dayMappedLiveSessionListForOneMonth,
                            mCalendarView.getCurrentDateSelected()
                        )
                    } else {
                        mCalendarView.showEmptyStateForEvents()
                    }
                }
            }
            it.successSessionSearchList -> {
                // Results arriving after the search view is closed are dropped, so a late search
                // cannot overwrite the calendar view.
                if (mSearchView.isSearchOpen) {
                    it.let { it1 ->
                        var data: List<LiveSession> = it1.data as List<LiveSession>

                        if (data.isNotEmpty()) {
                            (mView.findViewById<RecyclerView>(R.id.search_recyclerView).adapter as LiveSessionListAdapter).submitList(
                                data
                            )
                        } else {
                            // Replaces the whole binding state with a new one that only marks
                            // search open and empty, so other fields fall back to their defaults.
                            databinding.state = LiveSessionListState(
                                isSearchOpened = true, isSearchListEmpty = true
                            )

                        }
                    }
                }
            }
            // Calendar shows its empty state and the message is shown as a toast.
            it.failureSessionList -> {
                mCalendarView.showEmptyStateForEvents()
                showError(it.message)
            }
            it.failureSessionSearchList -> {
                databinding.state = LiveSessionListState(
                    isSearchOpened = true, isSearchListEmpty = true
                )
                showError(it.message)
            }
        }
    }

    private fun showError(message: String) {
        toast(message)
    }

    private fun setCalendarViewListener() {
        // Bridges calendar callbacks to the view model and the month label; the calendar asks for
        // a month of data by date string and passes back the grouped map for dots.
        mCalendarView.setListener(object : CustomCalendarListener<LiveSession> {
            override fun getOneMonthListFromServer(date: String) {
                mViewModel.getLiveSessionList(date)
            }

            override fun onMonthChanged(calendardate: CalendarDay) {
                updateLiveSessionText(calendardate)
            }

            override fun onDateChanged(calendardate: CalendarDay) {
                updateLiveSessionText(calendardate)
            }

            override fun scrollToAdapterPosition(calendardate: CalendarDay) {
            }

            override fun sortDataAndSubmitToRecyclerAdapter(onMonthListHashMap: HashMap<String, List<LiveSession>>) {
                // Qualified with this@LiveSessionListFragment so the setDots extension is called
                // on the fragment, not on the anonymous listener.
                this@LiveSessionListFragment.setDots(onMonthListHashMap, mCalendarView, mCurrentUser)
            }

            override fun showMessage(message: String) {
                // Toasts only while the fragment is visible, so messages from a hidden tab are
                // dropped.
                if (isVisible)
                    this@LiveSessionListFragment.toast(message)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateLiveSessionText(
        calendarDate: CalendarDay? = null,
        text: String? = null
    ) {
        // An explicit text wins; otherwise the label is built from calendarDate, and month!!
        // throws if both arguments are null.
        when {
            text != null -> {
                mToolBarMonthText.text = text
            }
            else -> {
                mToolBarMonthText.text = StringBuilder().append(
                    DateTimeUtils.getMonthNameByMonthPosition(calendarDate?.month!!)
                ).append(" ").append(calendarDate.year).toString()
            }
        }
    }

    /**
     * Runs each time the search menu item is picked, so each call replaces the earlier query and
     * open or close listeners on the same search view.
     */
    private fun setSearchListeners() {
        mSearchView.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Null or empty text posts nothing; any other change shows loading and restarts
                // the 600 ms wait.
                if (newText != null && newText.isNotEmpty()) {
                    databinding.state = LiveSessionListState(
                        loading = true, isSearchOpened = true
                    )
                    searchHandler.run {
                        // Dropping the pending task first means typing three letters within 600 ms
                        // sends one search for all three letters, not three searches.
                        removeCallbacks(runnable)
                        runnable.searchString = newText
                        postDelayed(runnable, 600)
                    }
                }
                // Returning false leaves default handling of the change to the search view.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null && query.isNotEmpty()) {
                    // Submit searches at once with the full query, without waiting for the
                    // debounce.
                    mViewModel.getLiveSessionForSearch(query)
                }
                return false
            }
        })

        mSearchView.setOnSearchViewListener(object : MaterialSearchView.SearchViewListener {
            override fun onSearchViewClosed() {
                // Closing resets the binding to a fresh state with search closed and loading off.
                databinding.state = LiveSessionListState(
                    loading = false, isSearchOpened = false
                )
            }

            override fun onSearchViewShown() {

            }
        })

        // Issues a search with a one-space query as soon as the search listeners are set.
        mViewModel.getLiveSessionForSearch(" ")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the fragment manager adds the returned root
        // itself.
        databinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_live_session_list, null, false
        )
        mView = databinding.root
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: each step reads lateinit fields set by the steps before it.
        init()
        initToolbar()
        setCalendarView()
        setListeners()
        setObservers()
        setSearchRecyclerView()
        // Each candidate event reloads the selected month and stops the refresh spinner;
        // addDisposable ties the subscription to the fragment.
        val candidateActionDisposable = MasterEventDispatcher
            .getInstance().candidateEventsDispatcher
            .subscribe().subscribe {
                mViewModel.getLiveSessionList(mCalendarView.getSelectedDate())
                databinding.swipeRefresh.isRefreshing = false
            }
        addDisposable(candidateActionDisposable)
        // Last, since it builds the Dagger component with mViewModel and adds the expansion
        // listener to the calendar.
        initEmptyStateWatcher()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_schedule_live_session -> {
                // activity!! throws if the fragment is detached when the item is picked.
                ScheduleLiveSessionActivity.start(activity!!)
            }
            R.id.item_search_live_session -> {
                // Shows the search list in place of the calendar, then registers the query
                // listeners.
                showSearchLayout(mSearchView)
                setSearchListeners()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Cleared first so items from the host or an earlier call are not shown twice.
        menu.clear()
        inflater.inflate(R.menu.menu_live_session_list, menu)
        activity?.getString(R.string.action_schedule_live_session)?.let {
            // The schedule item is found by its title and shown only if the role is not
            // "Evaluator" and the schedule permission is present.
            menu.findByTitle(it)?.isVisible =
                MainApplication.USER_CURRENT_ROLE != "Evaluator"
                        &&
                        LiveResource.Actions.SCHEDULE.isPermissionAvailable()
        }

        // Bound to the search view only when the inflated menu holds an item with that id.
        val item = menu.findItem(R.id.item_search)
        item?.let {
            mSearchView.setMenuItem(item)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setSearchRecyclerView() {
        val recyclerView = mView.findViewById<RecyclerView>(R.id.search_recyclerView)
        // A second LiveSessionListAdapter, built with the extra true flag, serves the search
        // results; updateView casts the recycler's adapter back to this type.
        val searchListAdapter = LiveSessionListAdapter(
            requireContext(), mCurrentUser, true
        )
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = searchListAdapter
    }

    private fun showSearchLayout(searchView: MaterialSearchView) {
        // Hides the calendar and shows the search list in its place.
        searchView.showSearch()
        (mView.findViewById<CustomCalenderView<LiveSession>>(R.id.live_session_custom_calendar))
            .visibility = View.GONE //hide calendar view
        (mView.findViewById<RecyclerView>(R.id.search_recyclerView)).visibility =
            View.VISIBLE
    }

    /**
     * When the fragment is shown again its stored toolbar is set as the activity's action bar once
     * more, and its month label reappears.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            mToolBarMonthText.visibility = View.GONE
        } else {
            mToolBarMonthText.visibility = View.VISIBLE
            (activity as AppCompatActivity).setSupportActionBar(mToolbar)
        }
    }

    /**
     * With the calendar expanded the empty view goes into the calendar's own
     * empty state container; with it collapsed it goes into layoutEmptyHolder2.
     */

    override fun onEmptyViewGenerated(view: View) {
        // Throws if the calendar's empty container is absent; the branch below sends the view to
        // one of the two containers.
        val emptyStateChildContainer = getEmptyStateChildContainer()!!
        when {
            mCalendarView.isCalendarExpanded()
                    -> {
                // Expanded calendar: the recycler is expanded and the base class adds the view to
                // the calendar's own container, with the second holder hidden.
                mCalendarView.expandRecyclerView()
                emptyStateChildContainer.visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.layoutEmptyHolder2).visibility = View.GONE
                super.onEmptyViewGenerated(view)
            }
            else -> {
                // Collapsed calendar: the recycler is collapsed, the calendar container hidden,
                // and the view copied into layoutEmptyHolder2.
                mCalendarView.collapseRecyclerView()
                emptyStateChildContainer.visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.layoutEmptyHolder2).visibility = View.VISIBLE
                replicateEmptyViewAddition(view)
            }
        }
    }

    override fun onRemoveEmptyView(viewId: Int, states: EmptyStates) {
        // Any exception while removing from layoutEmptyHolder2 is swallowed, so the base class
        // removal below still runs.
        try {
            val cc = requireView().findViewById<ConstraintLayout>(R.id.layoutEmptyHolder2)
            cc.removeView(cc.findViewById(viewId))
        }catch (e: Exception){}
        super.onRemoveEmptyView(viewId, states)
    }

    /**
     * Adds the empty view, filling its parent, to layoutEmptyHolder2 unless it is already there.
     */
    private fun replicateEmptyViewAddition(view: View) {
        // Returns at once when a view with the same id is already inside, so repeated calls do not
        // add it twice.
        var cc = requireView().findViewById<ConstraintLayout>(R.id.layoutEmptyHolder2)
        if (cc.findViewById<View>(view.id) != null)
            return
        try {
            // Fills the holder and pins all four edges to the parent.
            val params: ConstraintLayout.LayoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            view.layoutParams = params
            // addView throws IllegalStateException if the view still has another parent; that is
            // caught and logged.
            cc.addView(view)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Moves the empty view between its two containers while the calendar expands or collapses.
     */
    private fun setCalendarExpansionListener() {
        // State 1 moves the empty view out of the calendar container if it is showing there; state
        // 2 moves it back from layoutEmptyHolder2 if that is showing.
        mCalendarView.materialCalendarViewExpandLayout.setOnExpansionUpdateListener { expansionFraction, state ->
            when (state) {
                1 -> {
                    if (getEmptyStateChildContainer()!!.visibility == View.VISIBLE) {
                        exchangeEmptyView(false)
                    }
                }
                2 -> {
                    if (requireView().findViewById<ConstraintLayout>(R.id.layoutEmptyHolder2).visibility == View.VISIBLE) {
                        exchangeEmptyView(true)
                    }
                }
            }
        }
    }

    // EmptyStateViewGenerator.mEmptyViewId is the id of the full-state empty view
    private fun exchangeEmptyView(isAddRV: Boolean) {
        // Both branches find the empty view by mEmptyViewId, remove it, then pass it to
        // onEmptyViewGenerated, which picks its new container from isCalendarExpanded at that
        // moment.
        when (isAddRV) {
            true -> {
                // true path: the view is looked up in layoutEmptyHolder2.
                var cc = requireView().findViewById<ConstraintLayout>(R.id.layoutEmptyHolder2)
                val view: View? =
                    cc.findViewById<View>(
                        EmptyStateViewGenerator.mEmptyViewId
                    )
                if (view != null) {
                    onRemoveEmptyView(
                        EmptyStateViewGenerator.mEmptyViewId,
                        EmptyStates.FullState
                    )
                    onEmptyViewGenerated(view)

                }
            }
            false -> {
                // false path: the view is looked up in the calendar's container; onRemoveEmptyView
                // still tries layoutEmptyHolder2 first, which does nothing when the view is absent
                // there.
                val view: View? =
                    getEmptyStateChildContainer()?.findViewById<View>(
                        EmptyStateViewGenerator.mEmptyViewId
                    )
                if (view != null) {
                    onRemoveEmptyView(
                        EmptyStateViewGenerator.mEmptyViewId,
                        EmptyStates.FullState
                    )

                    onEmptyViewGenerated(view)
                }
            }
        }
    }

}
