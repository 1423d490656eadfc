/*
 * Shows a list of candidates to evaluate, built on the shared list base and set up from arguments
 * that newInstance packs. onCreate builds the view model from those arguments. onCreateView
 * inflates the data-bound layout and gives it that view model. onViewCreated then subscribes to
 * app-wide evaluation events and injects the empty-state watcher, which also needs the view model.
 * Toolbar setup borrows the host activity's or parent fragment's toolbar when one exists and
 * otherwise uses the layout's own. Tapping a candidate opens its detail screen, and inside
 * HomeActivity the list's empty or filled state is reported to the parent dashboard.
 */
package com.seltevex.recruit.app.evaluator.candidates.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.seltevex.recruit.R
import com.seltevex.recruit.app.candidate.detail.CandidateDetailActivity
import com.seltevex.recruit.app.dashboard.DashBoardFragment2
import com.seltevex.recruit.app.home.HomeActivity
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.base.BaseToolbarFragment
import com.seltevex.recruit.base.emptystates.EmptyStateWatcher
import com.seltevex.recruit.base.emptystates.EmptyStates
import com.seltevex.recruit.base.list.BaseListFragment
import com.seltevex.recruit.base.list.BaseListViewModel
import com.seltevex.recruit.base.list.adapters.BasePagedListAdapter
import com.seltevex.recruit.base.list.adapters.BaseSelectedItemListAdapter
import com.seltevex.recruit.databinding.FragmentEvaluationCandidateListBinding
import com.seltevex.recruit.di.DaggerEmptyStateWatcherComponent
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepository
import com.seltevex.recruit.models.panelcandidate.pojo.PanelCandidate
import com.seltevex.recruit.normalization.MasterEventDispatcher

import java.io.Serializable

import javax.inject.Inject

class EvaluationCandidateListFragment
    : BaseListFragment<PanelCandidate, EvaluationCandidateListState, ECListAdapter.EvaluationCandidateViewHolder,
        SelectedECListAdapter.ECSearchItemViewHolder, ECListAdapter.Companion.SwipeOptions,
        ECListAdapter.Companion.MultiSelectActions, ECListAdapter, SelectedECListAdapter,
        EvaluationCandidateListViewModel>() {

    companion object {
        const val KEY_PRE_DATA = "pre_data"
        const val ARG_FETCH_PENDING = "fetch_pending"
        private const val ARG_DISABLE_SCROLL = "arg_disable_scroll"
        private const val ARG_SHOW_TOOLBAR = "arg_show_toolbar"

        /**
         * Every flag is written even at its default. The candidate list is stored only when
         * non-null, and the `as Serializable` cast throws ClassCastException if the runtime list
         * is not serializable. The return-result flag uses a literal key instead of a companion
         * constant.
         */
        fun newInstance(
            fetchPending: Boolean = false,
            panelCandidateList: List<PanelCandidate>? = null,
            returnResult: Boolean = false,
            showToolbar: Boolean = true,
            disableScroll: Boolean = false
        ): EvaluationCandidateListFragment {
            val bundle = Bundle()
            panelCandidateList?.let {
                bundle.putSerializable(KEY_PRE_DATA, it as Serializable)
            }
            bundle.putBoolean(ARG_FETCH_PENDING, fetchPending)
            bundle.putBoolean("return_result", returnResult)
            bundle.putBoolean(ARG_SHOW_TOOLBAR, showToolbar)
            bundle.putBoolean(ARG_DISABLE_SCROLL, disableScroll)

            val fragment = EvaluationCandidateListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // Assigned in onCreate. It must exist before onCreateView binds it and before
    // initEmptyStateWatcher passes it to the component.
    override lateinit var viewModel: EvaluationCandidateListViewModel

    private var fetchPending: Boolean = false
    private var showToolbar: Boolean = true
    private var disableScroll: Boolean = false

    // Stays null unless initConfigurations finds a non-empty candidate list in the arguments.
    private var preData: List<PanelCandidate>? = null

    override lateinit var listAdapter: ECListAdapter
    override lateinit var selectedListAdapter: SelectedECListAdapter

    private lateinit var dataBinding: FragmentEvaluationCandidateListBinding

    override lateinit var recyclerView: RecyclerView
    override lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @Inject
    lateinit var mEmptyStateWatcher: EmptyStateWatcher

    // Builds the Dagger component with this fragment's view model as the list view model, no base
    // view model, and this fragment as the view-generator listener. It then injects
    // mEmptyStateWatcher.
    private fun initEmptyStateWatcher() {
        DaggerEmptyStateWatcherComponent.builder()
            .baseListViewModel(viewModel)
            .baseViewModel(null)
            .viewGeneratorListener(this)
            .build()
            .inject(this)
    }

    // The isAdded guard skips the toast once the fragment is detached and its context may be gone.
    private fun showError(error: String) {
        if (isAdded) {
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
        }
    }

    // Any evaluation action elsewhere in the app refreshes this list
    private fun subscribeToNormalizations() {
        // The subscription is registered through addDisposable, so it is released together with
        // the fragment's other disposables.
        MasterEventDispatcher.getInstance().evaluationActionEventsDispatcher.subscribe()
            .subscribe {
                refreshList()
            }.also { addDisposable(it) }
    }

    override fun initConfigurations() {
        super.initConfigurations()

        // Multi-select is forced off, and this value is passed into both adapters when they are
        // created.
        multiSelectEnabled = false

        //FetchPending
        if (arguments?.get(ARG_FETCH_PENDING) != null && arguments!![ARG_FETCH_PENDING] is Boolean) {
            fetchPending = arguments!![ARG_FETCH_PENDING] as Boolean
        }

        // Pre-data
        if (arguments?.get(KEY_PRE_DATA) != null &&
            ((arguments!![KEY_PRE_DATA]) is List<*>) &&
            ((arguments!![KEY_PRE_DATA]) as List<*>).isNotEmpty() &&
            ((arguments!![KEY_PRE_DATA]) as List<*>)[0] is PanelCandidate
        ) {
            @Suppress("UNCHECKED_CAST")
            preData = (arguments!![KEY_PRE_DATA]) as List<PanelCandidate>
        }
    }

    override fun initRecycler() {
        initAdapter()

        // In result mode with prefilled items, the recycler shows the selected-items adapter
        // seeded with preFillData instead of the main list adapter.
        if (returnResult && preFillData.isNotEmpty()) {
            recyclerView.adapter = instantiateResultAdapter()
            selectedListAdapter.addItems(preFillData)
        } else {
            recyclerView.adapter = listAdapter
        }

        // Vertical scrolling is refused whenever disableScroll is set, however long the content
        // is.
        recyclerView.layoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return super.canScrollVertically() && !disableScroll
                }
            }

        recyclerView.itemAnimator = DefaultItemAnimator()
    }

    override fun initToolbar() {
        // With a visible toolbar outside result mode, the host activity's toolbar is preferred,
        // then the parent fragment's, and finally the layout's own toolbar in a visible container.
        // The fallback casts the activity to AppCompatActivity.
        when {
            showToolbar && returnResult.not() -> {
                when {
                    activity is BaseToolbarActivity -> {
                        defaultToolbar = (activity as BaseToolbarActivity).mToolbar
                        searchView = (activity as BaseToolbarActivity).mSearchView
                        getIndigenousToolbarContainer().visibility = View.GONE
                        (activity as BaseToolbarActivity).setSupportActionBar(defaultToolbar)
                        setHasOptionsMenu(true)
                        setToolbarTitle()
                    }
                    parentFragment is BaseToolbarFragment -> {
                        defaultToolbar = (parentFragment as BaseToolbarFragment).mToolbar
                        searchView = (parentFragment as BaseToolbarFragment).mSearchView
                        getIndigenousToolbarContainer().visibility = View.GONE
                        (parentFragment as BaseToolbarFragment).setSupportActionBar(defaultToolbar)
                        setHasOptionsMenu(true)
                        setToolbarTitle()
                    }
                    else -> {
                        defaultToolbar = instantiateIndigenousToolbar()
                        searchView = instantiateIndigenousSearchView()
                        getIndigenousToolbarContainer().visibility = View.VISIBLE
                        (activity as AppCompatActivity).setSupportActionBar(defaultToolbar)
                        setHasOptionsMenu(true)
                        setToolbarTitle()
                    }
                }
            }
            else -> {
                // In result mode, or with the toolbar hidden, the layout's toolbar and search view
                // are still assigned so that later code has them. Their container stays hidden and
                // no options menu is enabled.
                defaultToolbar = instantiateIndigenousToolbar()
                searchView = instantiateIndigenousSearchView()
                getIndigenousToolbarContainer().visibility = View.GONE
            }
        }
    }

    override fun instantiateSwipeRefreshLayout(): SwipeRefreshLayout {
        // The binding's view is fetched once and reused, so this needs dataBinding to be inflated
        // already.
        if (::swipeRefreshLayout.isInitialized.not()) {
            swipeRefreshLayout = dataBinding.swipeRefresh
        }

        return swipeRefreshLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The menu stays off here; initToolbar turns it on only in the branches that install a
        // toolbar.
        setHasOptionsMenu(false)

        if (arguments != null) {
            // getBoolean returns false when the key is missing.
            showToolbar = arguments!!.getBoolean(ARG_SHOW_TOOLBAR)
        }

        if (arguments != null) {
            disableScroll = arguments!!.getBoolean(ARG_DISABLE_SCROLL)
        }

        // Without a toolbar, the classification stays DASHBOARD_CANDIDATES. With a toolbar,
        // fetchPending chooses between the two see-more kinds; for example, showToolbar true and
        // fetchPending true gives SEE_MORE_PENDING_CANDIDATES.
        var classification: EvaluationCandidateListViewModel.Companion.Classification =
            EvaluationCandidateListViewModel.Companion.Classification.DASHBOARD_CANDIDATES

        if (showToolbar) {
            if (!fetchPending) {
                classification =
                    EvaluationCandidateListViewModel.Companion.Classification.SEE_MORE_EVALUATION_CANDIDATES
            } else if (fetchPending) {
                classification =
                    EvaluationCandidateListViewModel.Companion.Classification.SEE_MORE_PENDING_CANDIDATES
            }
        }

        viewModel = EvaluationCandidateListViewModel(
            classification,
            fetchPending,
            AssessmentCandidateRepository()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The search and filter menu is inflated only when not picking results, and the search
        // view is tied to the search item if that item exists.
        if (returnResult.not()) {
            inflater.inflate(R.menu.menu_search_filter_options, menu)
            menu.findItem(R.id.item_search)?.let {
                searchView?.setMenuItem(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_evaluation_candidate_list,
            container,
            false
        )

        recyclerView = dataBinding.recyclerAssessmentCandidate

        dataBinding.viewModel = viewModel
        // Using the view's lifecycle stops bound observers when the view is destroyed, even if the
        // fragment instance survives.
        dataBinding.lifecycleOwner = viewLifecycleOwner

        return dataBinding.root
    }

    override fun onEmptyViewGenerated(view: View) {
        // Inside HomeActivity, the parent is cast to DashBoardFragment2. This passes false, false
        // here, while onRemoveEmptyView passes false, true, so the second argument tracks whether
        // the list has content.
        if (requireActivity() is HomeActivity) {
            val dashboardFragment = (parentFragment as DashBoardFragment2)
            dashboardFragment.updateSeeMoreOnListHolder(false, false)
        }
        super.onEmptyViewGenerated(view)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Hidden-state changes reach the base class only when this fragment shows its own toolbar.
        if (showToolbar) {
            super.onHiddenChanged(hidden)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The options item is hidden before the base class prepares the rest of the menu.
        menu.findItem(R.id.item_options)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onRemoveEmptyView(viewId: Int, states: EmptyStates) {
        if (requireActivity() is HomeActivity) {
            val dashboardFragment = (parentFragment as DashBoardFragment2)
            dashboardFragment.updateSeeMoreOnListHolder(false, true)
        }
        super.onRemoveEmptyView(viewId, states)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribeToNormalizations()

        initEmptyStateWatcher()
    }

    fun updateView(state: EvaluationCandidateListState) {
        // Only failures are shown. The extras are turned into the toast text through a string
        // template.
        if (state.failure) {
            showError("${state.extras}")
        }
    }

    override fun instantiateListAdapter(): ECListAdapter {
        // Each call builds a fresh adapter and replaces the field.
        listAdapter = ECListAdapter(multiSelectEnabled, returnResult, this)

        return listAdapter
    }

    override fun instantiateResultAdapter(): SelectedECListAdapter {
        // The result adapter is created once and reused on later calls.
        if (::selectedListAdapter.isInitialized.not()) {
            selectedListAdapter = SelectedECListAdapter(multiSelectEnabled, this)
        }

        return selectedListAdapter
    }

    override fun onItemClick(item: PanelCandidate) {
        super.onItemClick(item)
        // The detail screen opens only when both the context and the nested candidate are
        // non-null. Otherwise only the base click handling runs.
        context?.let { mContext ->
            item.assessmentCandidate?.candidate?.let {
                CandidateDetailActivity.start(
                    mContext,
                    it,
                    item.assessmentCandidateId
                )
            }
        }
    }

    // requireView throws if called before the view exists or after it is destroyed.
    override fun getEmptyStateChildContainer(): ViewGroup =
        requireView().findViewById(R.id.container_state_baseList)

    override fun getIndigenousToolbarContainer(): FrameLayout =
        dataBinding.containerToolbar.toolbarContainer

    // The title follows returnResult: the selection wording in result mode, the plain list title
    // otherwise.
    override fun getToolbarTitle(): String = if (returnResult) {
        "Select Candidates"
    } else {
        "Candidates"
    }

    override fun instantiateIndigenousSearchView(): MaterialSearchView =
        dataBinding.containerToolbar.searchView

    override fun instantiateIndigenousToolbar(): Toolbar = dataBinding.containerToolbar.toolbar
}
