/*
 * Shows a list of candidates by filling in the hooks of a generic list base class with views from
 * a data-binding layout, an adapter pair and a fragment-scoped view model. onCreate builds the
 * view model, onCreateView inflates the binding and builds the bottom sheet, and onViewCreated
 * subscribes to state and candidate events before injecting the empty-state watcher. The toolbar
 * menu, the multi-select menu and the bottom sheet each hide entries whose permission check fails.
 * When hosted in HomeActivity, empty-state views are handed to the parent CandidatesFragment
 * instead of being shown here.
 */
package com.seltevex.recruit.app.candidate.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kennyc.bottomsheet.BottomSheetListener
import com.kennyc.bottomsheet.BottomSheetMenuDialogFragment
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.actions.createcandidate.CreateCandidateActivity
import com.seltevex.recruit.app.actions.invitetoassessment.InviteToAssessmentActivity
import com.seltevex.recruit.app.actions.schedulelivesession.ScheduleLiveSessionActivity
import com.seltevex.recruit.app.candidate.CandidatesFragment
import com.seltevex.recruit.app.candidate.detail.CandidateDetailActivity
import com.seltevex.recruit.app.home.HomeActivity
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.app.permission.resource.LiveResource
import com.seltevex.recruit.base.emptystates.EmptyStateWatcher
import com.seltevex.recruit.base.emptystates.EmptyStates
import com.seltevex.recruit.base.list.BaseListFragment
import com.seltevex.recruit.databinding.FragmentCandidatesListBinding
import com.seltevex.recruit.di.DaggerEmptyStateWatcherComponent
import com.seltevex.recruit.extensions.dismissSafely
import com.seltevex.recruit.extensions.findByTitle
import com.seltevex.recruit.extensions.getMenuItems
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.candidate.CandidateActions
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.extensions.logEvent
import java.io.Serializable
import javax.inject.Inject

class CandidateListFragment : BaseListFragment<Candidate, CandidateListState, CandidateListAdapter.ItemViewHolder,
        SelectedCandidateListAdapter.CandidateSearchItemViewHolder, CandidateListAdapter.Companion.SwipeOptions,
        CandidateListAdapter.Companion.MultiSelectActions, CandidateListAdapter, SelectedCandidateListAdapter,
        CandidateListViewModel>() {

    var candidate: Candidate? = null
    /**
     * Holds the selection from the latest multi-select action; onActionItemClicked replaces it
     * with a fresh copy each time.
     */
    var candidates: MutableList<Candidate> = ArrayList()

    /**
     * Filled by initEmptyStateWatcher at the end of onViewCreated, so reading it any earlier
     * throws an uninitialized-property exception.
     */
    @Inject
    lateinit var mEmptyStateWatcher: EmptyStateWatcher

    override lateinit var listAdapter: CandidateListAdapter
    override lateinit var selectedListAdapter: SelectedCandidateListAdapter
    override lateinit var viewModel: CandidateListViewModel
    override lateinit var recyclerView: RecyclerView
    override lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Assigned in onCreateView; the getters below read it, so the base class must call them only
     * after the view is inflated.
     */
    private lateinit var dataBinding: FragmentCandidatesListBinding

    /**
     * Rebuilt in onCreateView and again on each tap of the options item, so its
     * permission-filtered items are recomputed every time.
     */
    private lateinit var mBottomSheet: BottomSheetMenuDialogFragment

    /**
     * Runs the base handling first, then opens the detail screen on its profile tab; nothing opens
     * if the fragment is detached and context is null.
     */
    override fun onItemClick(t: Candidate) {
        super.onItemClick(t)
        context?.let { CandidateDetailActivity.start(it, t, pagerTab = CandidateDetailActivity.PagerTab.PROFILE) }

    }

    /**
     * The first call takes the layout from the binding; later calls return that stored instance.
     */
    override fun instantiateSwipeRefreshLayout(): SwipeRefreshLayout {
        if (!::swipeRefreshLayout.isInitialized) {
            swipeRefreshLayout = dataBinding.swipeRefresh
        }
        return swipeRefreshLayout
    }

    override fun getToolbarTitle(): String {
        return if (returnResult) "Select Candidates" else "Candidates"
    }

    override fun instantiateIndigenousSearchView(): MaterialSearchView = dataBinding.containerToolbar.searchView

    /**
     * Uses view!!, so this throws unless the fragment's view currently exists.
     */
    override fun getEmptyStateChildContainer(): ViewGroup? = view!!.findViewById<View>(R.id.container_state_baseList) as ViewGroup

    override fun getIndigenousToolbarContainer(): FrameLayout = dataBinding.containerToolbar.toolbarContainer

    override fun instantiateIndigenousToolbar(): Toolbar = dataBinding.containerToolbar.toolbar

    /**
     * Builds a new adapter on every call and replaces the field, unlike instantiateResultAdapter,
     * which creates its adapter only once.
     */
    override fun instantiateListAdapter(): CandidateListAdapter {
        listAdapter = CandidateListAdapter(multiSelectEnabled, returnResult, listItemContract = this)
        return listAdapter
    }

    override fun instantiateResultAdapter(): SelectedCandidateListAdapter {
        if (!::selectedListAdapter.isInitialized) {
            selectedListAdapter = SelectedCandidateListAdapter(multiSelectEnabled, this)
        }
        return selectedListAdapter
    }

    override fun onEmptyViewGenerated(view: View) {
        // The cast requires the parent fragment to be a CandidatesFragment whenever the host is
        // HomeActivity, otherwise it throws ClassCastException.
        if (requireActivity() is HomeActivity) {
            (parentFragment as CandidatesFragment).delegateEmptyState(view)
        } else {
            super.onEmptyViewGenerated(view)
        }
    }

    override fun onRemoveEmptyView(viewId: Int, states: EmptyStates) {
        if (requireActivity() is HomeActivity) {
            (parentFragment as CandidatesFragment).removeEmptyState()
        } else {
            super.onRemoveEmptyView(viewId, states)
        }
    }

    /**
     * Only INVITE_CANDIDATE is acted on here, opening the invite screen with a one-element list;
     * every option still reaches the base handler afterwards.
     */
    override fun onSwipeItemClicked(swipeOptions: CandidateListAdapter.Companion.SwipeOptions, t: Candidate) {
        when (swipeOptions) {
            CandidateListAdapter.Companion.SwipeOptions.INVITE_CANDIDATE -> InviteToAssessmentActivity.start(activity!!, arrayListOf(t))
            else -> {

            }
        }
        super.onSwipeItemClicked(swipeOptions, t)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = CandidateListViewModel().createFactory()
        // Scoping the view model to this fragment lets ViewModelProvider return the existing
        // instance after a configuration change instead of the newly built one.
        viewModel = ViewModelProvider(this, factory).get(CandidateListViewModel::class.java)
        setHasOptionsMenu(true)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent and not attached; the fragment framework attaches the returned
        // root.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_candidates_list, null, false)
        recyclerView = dataBinding.recyclerCandidateList

        // Building the sheet here guarantees mBottomSheet is initialized before
        // onOptionsItemSelected calls dismissSafely on it.
        createAllCandidateListActions()

        dataBinding.viewModel = viewModel
        dataBinding.lifecycleOwner = viewLifecycleOwner

        // The listener removes itself on its first call, so the postponed enter transition resumes
        // exactly once; returning true lets that frame draw.
        dataBinding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                //  Resume the postponed enter transition once the view is about to be drawn
                dataBinding.root.viewTreeObserver.removeOnPreDrawListener(this)
                activity?.supportStartPostponedEnterTransition()
                return true
            }
        })

        return dataBinding.root
    }

    override fun onActionModeCreated(actionMode: ActionMode?, menu: Menu?): Boolean {
        super.onActionModeCreated(actionMode, menu)
        // The invite item is found by its localized title and hidden when the INVITE permission
        // check fails.
        actionMode?.menuInflater?.inflate(R.menu.menu_invite, menu)
        activity?.getString(R.string.action_invite)?.let { title ->
            val item = menu?.findByTitle(title)
            item?.isVisible = CandidateResource.Actions.INVITE.isPermissionAvailable()
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing drops whatever super or other owners added; in returnResult mode the menu stays
        // empty, so no search or options items appear.
        menu.clear()
        if (!returnResult) {
            inflater.inflate(R.menu.menu_search_filter_options, menu)
            activity?.getString(R.string.action_options)?.let { title ->
                menu.findByTitle(title)?.let {
                    // The options entry stays visible if at least one sheet action is permitted,
                    // e.g. CREATE allowed but SCHEDULE denied still shows it.
                    it.isVisible = CandidateResource.Actions.CREATE.isPermissionAvailable() || LiveResource.Actions.SCHEDULE.isPermissionAvailable()
                }
            }
            val item = menu.findItem(R.id.item_search)
            // Hands the search item to the base class's search view so tapping the item opens the
            // search bar.
            item?.let { searchView?.setMenuItem(it) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (!returnResult) {
            if (item.itemId == R.id.item_options) {
                // Dismisses any sheet still showing, then rebuilds it so current permissions
                // decide its items before showing it again.
                mBottomSheet.dismissSafely()
                createAllCandidateListActions()
                mBottomSheet.show(childFragmentManager, "mBottomSheet")
            }
        }
        // Every item, handled here or not, still goes to the base implementation.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only item selection is forwarded; the shown and dismissed callbacks do nothing.
     */
    private fun createAllCandidateListActions() {
        mBottomSheet = BottomSheetMenuDialogFragment.Builder(activity)
                    .setMenuItems(prepareMenuItems())
                    .setListener(object : BottomSheetListener {
                        override fun onSheetShown(bottomSheet: BottomSheetMenuDialogFragment, p1: Any?) {

                        }

                        override fun onSheetItemSelected(bottomSheet: BottomSheetMenuDialogFragment, item: MenuItem?, p2: Any?) {
                            onBottomSheetItemClicked(item)
                        }

                        override fun onSheetDismissed(bottomSheet: BottomSheetMenuDialogFragment, p1: Any?, p2: Int) {

                        }

                    }).create()
    }

    private fun prepareMenuItems(): List<MenuItem> {
        // Items are removed below by comparing titles with string resources, so removal needs the
        // returned list to support remove. With both permissions denied, both the create and
        // schedule entries are dropped.
        val menuItems: List<MenuItem> = getMenuItems(R.menu.menu_candidate_list_all_actions)

        if (!CandidateResource.Actions.CREATE.isPermissionAvailable()) {
            val createCandidateAction = menuItems.firstOrNull { it.title == getString(R.string.action_create_candidate) }
            createCandidateAction?.let { (menuItems as MutableCollection<MenuItem>).remove(it) }
        }

        if (!LiveResource.Actions.SCHEDULE.isPermissionAvailable()) {
            val scheduleLiveAction = menuItems.firstOrNull { it.title == getString(R.string.action_schedule_live) }
            scheduleLiveAction?.let { (menuItems as MutableCollection<MenuItem>).remove(it) }
        }

        return menuItems
    }

    private fun onBottomSheetItemClicked(item: MenuItem?) {
        // Throws if the sheet delivers a null item; unknown ids fall through with no action.
        when (item!!.itemId) {
            // Starts scheduling only while attached, since activity!! would throw otherwise.
            R.id.item_schedule_live -> if (context != null) ScheduleLiveSessionActivity.start(activity!!) else {
            }
            R.id.item_create_candidate -> {
                context?.let {
                    // The analytics event is logged before the create screen opens, and only when
                    // a context is available.
                    logEvent(SeltevexAnalyticsEvent.ProductEvents.CREATE_CANDIDATE)
                    CreateCandidateActivity.start(it, "Create", null, null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // State updates are subscribed before the base setup runs; the other subscriptions and the
        // watcher injection follow it.
        addDisposable(viewModel.stateObservable.subscribe { updateView() })
        super.onViewCreated(view, savedInstanceState)
        subscribeToNormalizationEvents()
        initEmptyStateWatcher()
    }

    private fun initEmptyStateWatcher() {
        // No plain view model is supplied, only the list view model; this fragment is registered
        // as the view-generator listener, and inject fills mEmptyStateWatcher.
        DaggerEmptyStateWatcherComponent.builder()
                .baseViewModel(null)
                .baseListViewModel(viewModel)
                .viewGeneratorListener(this)
                .build()
                .inject(this)
    }

    private fun subscribeToNormalizationEvents() {
        // The first subscribe() call on the dispatcher yields the stream that the second call
        // listens to; only CreateCandidateAction triggers a refresh, and other candidate actions
        // are ignored.
        addDisposable(MasterEventDispatcher.getInstance().candidateEventsDispatcher
                .subscribe()
                .subscribe { action: CandidateActions ->
                    if (action is CandidateActions.CreateCandidateAction) refreshList()
                })
    }

    /**
     * Reacts to the multi-select actions of the candidate list,
     * such as invite to assessment.
     */
    override fun onActionItemClicked(multiSelectActions: CandidateListAdapter.Companion.MultiSelectActions, selectedItems: List<Candidate>) {
        // Empties the previously stored list object before the field is pointed at a new copy, so
        // later changes to selectedItems do not reach it.
        candidates.clear()
        candidates = selectedItems.toMutableList()
        when (multiSelectActions) {
            CandidateListAdapter.Companion.MultiSelectActions.INVITE_CANDIDATE -> InviteToAssessmentActivity.start(activity!!, candidates)
            else -> {

            }
        }

        super.onActionItemClicked(multiSelectActions, selectedItems)
    }

    fun updateView() {
    }

    companion object {
        const val KEY_PRE_DATA = "pre_data"
        /**
         * multi_select and return_result are always written, while the pre-data list and the
         * listener are added only when non-null. For example, newInstance(returnResult = true)
         * stores multi_select=false and return_result=true and no other keys.
         */
        fun newInstance(multiSelectEnabled: Boolean = false, candidateList: List<Candidate>? = null,
                        returnResult: Boolean = false, onEmptyState: BaseListFragment.OnShowEmptyBaseList? = null): CandidateListFragment {
            val args = Bundle()
            // The cast succeeds only if the passed list implementation is Serializable; otherwise
            // it throws ClassCastException.
            if (candidateList != null) args.putSerializable(KEY_PRE_DATA, candidateList as Serializable)
            args.putBoolean("multi_select", multiSelectEnabled)
            args.putBoolean("return_result", returnResult)
            if (onEmptyState != null) {
                args.putSerializable("empty_listener", onEmptyState)
            }
            val fragment = CandidateListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
