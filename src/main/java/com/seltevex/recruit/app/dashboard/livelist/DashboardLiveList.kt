/*
 * Shows a list of live sessions on top of a generic list base fragment. newInstance stores two
 * flags that onCreate reads back; onCreateView inflates the data-bound layout and runs init, and
 * onViewCreated injects the empty-state watcher. The overridden hooks supply the base fragment
 * with adapters, the swipe-refresh view and toolbar. The flags decide whether the toolbar is
 * borrowed from the host activity or parent fragment, shown locally or hidden, and whether the
 * list may scroll vertically. Inside HomeActivity, empty-state changes are also reported to the
 * parent DashBoardFragment2.
 */
package com.seltevex.recruit.app.dashboard.livelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.dashboard.DashBoardFragment2
import com.seltevex.recruit.app.home.HomeActivity
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.base.BaseToolbarFragment
import com.seltevex.recruit.base.emptystates.EmptyStateWatcher
import com.seltevex.recruit.base.emptystates.EmptyStates
import com.seltevex.recruit.base.list.BaseListFragment
import com.seltevex.recruit.base.list.adapters.BaseListViewHolder
import com.seltevex.recruit.databinding.FragmentDashboardLiveListBinding
import com.seltevex.recruit.di.DaggerEmptyStateWatcherComponent
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.extensions.createFactory
import javax.inject.Inject

class DashboardLiveList : BaseListFragment<LiveSession, DashBoardLiveListState, BaseListViewHolder<LiveSession>,
        SelectedLiveSessionListAdapter.LiveSessionSearchViewHolder, LiveSessionListAdapter.Companion.SwipeOptions,
        LiveSessionListAdapter.Companion.MultiSelectActions, LiveSessionListAdapter, SelectedLiveSessionListAdapter,
        DashBoardLiveListViewModel>() {
    companion object {
        const val ARG_SHOW_TOOLBAR = "arg_show_toolbar"
        const val ARG_DISABLE_SCROLL = "arg_disable_scroll"

        /**
         * Both flags go into the arguments Bundle rather than fields, so onCreate can read them
         * back after the fragment is recreated. The defaults are toolbar shown and scrolling
         * enabled.
         */
        fun newInstance(showToolbar: Boolean = true, disableScroll: Boolean = false): DashboardLiveList {
            val feature = DashboardLiveList()
            val args = Bundle()
            args.putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
            args.putBoolean(ARG_DISABLE_SCROLL, disableScroll)
            feature.arguments = args
            return feature
        }
    }

    /**
     * These values hold only until onCreate. There ARG_SHOW_TOOLBAR defaults to false, so
     * arguments lacking that key turn the toolbar off. A fragment built without any arguments, as
     * the activity does, keeps true.
     */
    private var showToolbar: Boolean = true
    private var disableScroll: Boolean = false

    private lateinit var dataBinding: FragmentDashboardLiveListBinding
    override lateinit var listAdapter: LiveSessionListAdapter
    override lateinit var selectedListAdapter: SelectedLiveSessionListAdapter
    override lateinit var viewModel: DashBoardLiveListViewModel
    override lateinit var recyclerView: RecyclerView
    lateinit var mSharedPref: SharedPreferenceLocalStorage
    override lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @Inject
    lateinit var mEmptyStateWatcher: EmptyStateWatcher

    /**
     * Runs at construction, before the fragment is attached, so the preferences are built from the
     * application context rather than the fragment's.
     */
    init {
        mSharedPref = SharedPreferenceLocalStorage(MainApplication.appContext)
    }

    /**
     * Called from onCreateView right after inflation. It must come before onViewCreated, because
     * initEmptyStateWatcher passes viewModel to the component and recyclerView must be set before
     * initRecycler uses it.
     */
    private fun init() {
        recyclerView = dataBinding.recyclerLiveSessionList
        viewModel = ViewModelProvider(this, DashBoardLiveListViewModel().createFactory())
                .get(DashBoardLiveListViewModel::class.java)
        dataBinding.viewModel = viewModel

        dataBinding.lifecycleOwner = viewLifecycleOwner
        // initRecycler later replaces this plain manager with the scroll-aware one.
        dataBinding.recyclerLiveSessionList.layoutManager = LinearLayoutManager(context!!)
    }

    private fun initEmptyStateWatcher() {
        // A null base view model is passed alongside the list view model, and this fragment is
        // passed as the listener that receives the empty-view callbacks below.
        DaggerEmptyStateWatcherComponent.builder().baseViewModel(null).baseListViewModel(viewModel)
                .viewGeneratorListener(this).build().inject(this)
    }

    override fun initRecycler() {
        initAdapter()
        // In result mode with preselected sessions, the selected-items adapter is shown and filled
        // instead of the normal list. With an empty preFillData, the normal list is shown even in
        // result mode.
        if (returnResult && !preFillData.isEmpty()) {
            recyclerView.adapter = instantiateResultAdapter()
            selectedListAdapter.addItems(preFillData)
        } else
            recyclerView.adapter = listAdapter
        // Vertical scrolling can be switched off through ARG_DISABLE_SCROLL
        recyclerView.layoutManager = object : LinearLayoutManager(context) {
            // With disableScroll true this always returns false, whatever the list length.
            // Otherwise it defers to the default behaviour.
            override fun canScrollVertically(): Boolean {
                return super.canScrollVertically() && !disableScroll
            }
        }
        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    override fun initToolbar() {
        // Hidden toolbar or result mode: the local toolbar and search view are still assigned, but
        // their container is gone. No action bar or options menu is set up on this path.
        if (!showToolbar || returnResult) {
            defaultToolbar = instantiateIndigenousToolbar()
            searchView = instantiateIndigenousSearchView()
            getIndigenousToolbarContainer().visibility = View.GONE
            return
        } else {
            val activity = requireActivity()
            // Order of preference: the host activity's toolbar, then the parent fragment's, and
            // only then the fragment's own, which is the only case where the local container stays
            // visible.
            if (activity is BaseToolbarActivity) {
                this.defaultToolbar = activity.mToolbar
                searchView = activity.mSearchView
                getIndigenousToolbarContainer().visibility = View.GONE
            } else if (parentFragment is BaseToolbarFragment) {
                this.defaultToolbar = (parentFragment as BaseToolbarFragment).mToolbar
                searchView = (parentFragment as BaseToolbarFragment).mSearchView
                getIndigenousToolbarContainer().visibility = View.GONE
            } else {
                defaultToolbar = instantiateIndigenousToolbar()
                searchView = instantiateIndigenousSearchView()
                getIndigenousToolbarContainer().visibility = View.VISIBLE
            }

            // Only an AppCompatActivity can take a support action bar. The chosen toolbar gets the
            // fixed title and the options menu is enabled.
            if (activity is AppCompatActivity) {
                activity.setSupportActionBar(defaultToolbar)
                setHasOptionsMenu(true)
                activity.supportActionBar?.title = getToolbarTitle()
            }
        }
    }

    override fun getEmptyStateChildContainer(): ViewGroup {
        // view!! throws if this is called before onCreateView returns or after the view is
        // destroyed.
        return view!!.findViewById<View>(R.id.container_state_baseList) as ViewGroup
    }

    override fun getIndigenousToolbarContainer(): FrameLayout {
        return dataBinding.containerToolbar.toolbarContainer
    }

    override fun getToolbarTitle(): String {
        return "Live Sessions"
    }

    override fun instantiateIndigenousSearchView(): MaterialSearchView {
        return dataBinding.containerToolbar.searchView
    }

    override fun instantiateIndigenousToolbar(): Toolbar {
        return dataBinding.containerToolbar.toolbar
    }

    /**
     * Created once and reused on later calls. User.getFromLocal must return a stored user, or the
     * !! throws.
     */
    override fun instantiateListAdapter(): LiveSessionListAdapter {
        if (!::listAdapter.isInitialized)
            listAdapter = LiveSessionListAdapter(true, User.getFromLocal(mSharedPref)!!, true, returnResult, this)
        return listAdapter
    }

    override fun instantiateResultAdapter(): SelectedLiveSessionListAdapter {
        if (!::selectedListAdapter.isInitialized)
            selectedListAdapter = SelectedLiveSessionListAdapter(multiSelectEnabled, this)
        return selectedListAdapter;
    }

    override fun instantiateSwipeRefreshLayout(): SwipeRefreshLayout {
        if (!::swipeRefreshLayout.isInitialized) {
            swipeRefreshLayout = dataBinding.swipeRefresh
        }
        return swipeRefreshLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each flag is read only when arguments exist; missing keys fall back to false.
        arguments?.let { showToolbar = it.getBoolean(ARG_SHOW_TOOLBAR, false) }
        arguments?.let { disableScroll = it.getBoolean(ARG_DISABLE_SCROLL, false) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_live_list, container, false)
        init()
        return dataBinding.root
    }

    override fun onEmptyViewGenerated(view: View) {
        // Inside HomeActivity, the parent must be a DashBoardFragment2, since the cast is
        // unchecked. The second argument is false here and true in onRemoveEmptyView.
        if (requireActivity() is HomeActivity) {
            (parentFragment as DashBoardFragment2).updateSeeMoreOnListHolder(true, false)
        }
        super.onEmptyViewGenerated(view)
    }

    /**
     * When the toolbar is hidden, hide/show changes are not passed to the base fragment at all.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (showToolbar)
            super.onHiddenChanged(hidden)
    }

    override fun onRemoveEmptyView(viewId: Int, states: EmptyStates) {
        if (requireActivity() is HomeActivity) {
            (parentFragment as DashBoardFragment2).updateSeeMoreOnListHolder(true, true)
        }
        super.onRemoveEmptyView(viewId, states)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEmptyStateWatcher()
    }
}
