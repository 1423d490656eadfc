/*
 * Shows assessments in a list built on a generic base list fragment, and turns taps, swipes and
 * multi-select actions into navigation or reminder dialogs. onCreateView inflates the binding,
 * creates the view model and a bottom sheet, then subscribes to the view model's state stream,
 * whose success and failure flags become toast messages. Reminders chosen from the bottom sheet
 * act on a selection list held in a fragment field, which onActionItemClicked fills before it
 * rebuilds and shows the sheet. A matching result from the duplicate screen refreshes the list.
 */
package com.seltevex.recruit.app.assessment.list.assessmentlistfragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.kennyc.bottomsheet.BottomSheetListener
import com.kennyc.bottomsheet.BottomSheetMenuDialogFragment
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.seltevex.recruit.R
import com.seltevex.recruit.app.actions.remindcandidate.RemindCandidatesDialog
import com.seltevex.recruit.app.actions.remindpanel.RemindPanelDialog
import com.seltevex.recruit.app.assessment.actions.duplicateassessment.DuplicateAssessmentActivity
import com.seltevex.recruit.app.assessment.detail.detailactivity.AssessmentDetailActivity
import com.seltevex.recruit.app.assessment.list.AssessmentListState
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.app.permission.resource.PanelResource
import com.seltevex.recruit.base.emptystates.EmptyStateWatcher
import com.seltevex.recruit.base.list.BaseListFragment
import com.seltevex.recruit.databinding.FragmentAssessmentListBinding
import com.seltevex.recruit.di.DaggerEmptyStateWatcherComponent
import com.seltevex.recruit.extensions.dismissSafely
import com.seltevex.recruit.extensions.findByTitle
import com.seltevex.recruit.extensions.getMenuItems
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.utils.extensions.createFactory

import java.io.Serializable

import javax.inject.Inject

/**
 * The nine type arguments bind the base list to this screen's item, state, view holders, swipe
 * options, multi-select actions, adapters and view model.
 */
class AssessmentListFragment : BaseListFragment<
        Assessment,
        AssessmentListState,
        AssessmentListAdapter.ItemViewHolder,
        SelectedAssessmentListAdapter.AssessmentSearchItemViewHolder,
        AssessmentListAdapter.Companion.SwipeOptions,
        AssessmentListAdapter.Companion.MultiSelectActions,
        AssessmentListAdapter,
        SelectedAssessmentListAdapter,
        AssessmentListFragmentViewModel>() {
    override lateinit var viewModel: AssessmentListFragmentViewModel
    override lateinit var recyclerView: RecyclerView
    override lateinit var swipeRefreshLayout: SwipeRefreshLayout
    override lateinit var listAdapter: AssessmentListAdapter
    override lateinit var selectedListAdapter: SelectedAssessmentListAdapter
    private lateinit var dataBinding: FragmentAssessmentListBinding
    private lateinit var mBottomSheet: BottomSheetMenuDialogFragment
    private var mProgressDialog: Dialog? = null
    /**
     * Selection that the bottom-sheet reminders act on; it starts empty, so the reminder dialogs
     * get an empty list until onActionItemClicked stores a selection.
     */
    private var clickedAssessmentList: MutableList<Assessment> = ArrayList()

    /**
     * Filled by initEmptyStateWatcher in onViewCreated, so it is not set while onCreateView runs.
     */
    @Inject
    lateinit var mEmptyStateWatcher: EmptyStateWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.fragment_assessment_list,
                container,
                false
            ) as FragmentAssessmentListBinding
        // init has to run before setObservers and before the binding gets the view model, because
        // both read the lateinit viewModel that init assigns; otherwise
        // UninitializedPropertyAccessException is thrown.
        init()
        setObservers()
        dataBinding.viewModel = viewModel
        // Ties binding updates to the view's lifecycle rather than the fragment's.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so viewModel is already assigned when it is handed to the
        // component builder.
        initEmptyStateWatcher()
    }

    private fun initEmptyStateWatcher() {
        // The component gets the list view model, no plain view model and this fragment as view
        // generator listener, then injects mEmptyStateWatcher.
        DaggerEmptyStateWatcherComponent.builder()
            .baseListViewModel(viewModel)
            .baseViewModel(null)
            .viewGeneratorListener(this)
            .build()
            .inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Drops whatever the base class added, so in result mode (returnResult true) the toolbar
        // menu stays empty.
        menu.clear()
        if (!returnResult) {
            inflater.inflate(R.menu.menu_search_filter_options, menu)
            val item = menu.findItem(R.id.item_search)
            // Links the search view to the search item when both exist; searchView is nullable
            // here.
            item?.let { searchView?.setMenuItem(it) }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the options entry every time the menu is prepared, before the base class gets its
        // turn.
        menu.findItem(R.id.item_options)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.item_filter -> Toast.makeText(context!!, "Filter Clicked", Toast.LENGTH_SHORT).show()
            R.id.item_options -> {
                // The old sheet is dismissed and a new one built, so its items reflect the current
                // remind permissions.
                mBottomSheet.dismissSafely()
                initializeBottomSheet()
                mBottomSheet.show(childFragmentManager, "mBottomSheet")
            }
        }
        // Returning false leaves the item unconsumed, so other menu handlers still receive it.
        return false
    }

    private fun init() {
        mProgressDialog = Dialog(context!!, R.style.progress_dialog)
        recyclerView = dataBinding.recyclerAssessmentList
        // ViewModelProvider returns the instance it already stores for this fragment, so the
        // freshly built view model is used only on the first request.
        viewModel = ViewModelProvider(this, createFactory(AssessmentListFragmentViewModel()))
            .get(AssessmentListFragmentViewModel::class.java)
        dataBinding.recyclerAssessmentList.layoutManager = LinearLayoutManager(context!!)
        initializeBottomSheet()
    }

    private fun initializeBottomSheet() {
        // Items are fixed at build time from prepareMenuItems, so a permission change shows up
        // only after the sheet is rebuilt.
        mBottomSheet = BottomSheetMenuDialogFragment.Builder(activity)
            .setMenuItems(prepareMenuItems())
            .setListener(object : BottomSheetListener {
                override fun onSheetShown(
                    bottomSheet: BottomSheetMenuDialogFragment,
                    `object`: Any?
                ) {
                }

                override fun onSheetDismissed(
                    bottomSheet: BottomSheetMenuDialogFragment,
                    `object`: Any?,
                    dismissEvent: Int
                ) {
                }

                override fun onSheetItemSelected(
                    bottomSheet: BottomSheetMenuDialogFragment,
                    item: MenuItem?,
                    `object`: Any?
                ) {
                    // Throws if the library passes a null item.
                    onBottomSheetClickedItem(item!!)
                }
            })
            .create()
    }

    /**
     * Ids come from a separate R class; any other item is ignored.
     */
    private fun onBottomSheetClickedItem(menuItem: MenuItem) {
        when (menuItem.itemId) {
            com.seltevex.recruit.cognizant.R.id.remind_candidates -> remindCandidates()
            com.seltevex.recruit.cognizant.R.id.remind_panel -> remindMultiplePanel()
            else -> {
            }
        }
    }

    /**
     * The dialog receives the list returned by getAssessments, the selection stored by the last
     * multi-select action.
     */
    private fun remindCandidates() {
        RemindCandidatesDialog.newInstance(
            null,
            getAssessments(mBottomSheet)
        ).show(childFragmentManager, null)
    }

    private fun remindMultiplePanel() {
        RemindPanelDialog.newInstance(
            null,
            getAssessments(mBottomSheet),
            null
        ).show(childFragmentManager, "assessment_candidate_list")
    }

    /**
     * Items are removed by matching their title text, not their id. Example: with panel remind
     * permission only, the candidate reminder item is removed and the panel item stays. If no
     * title matches, remove receives null and the list is unchanged.
     */
    private fun prepareMenuItems(): List<MenuItem> {
        val menuItems = getMenuItems(R.menu.menu_assessment_list_actions)
        if (!CandidateResource.Actions.REMIND.isPermissionAvailable()) {
            val item = menuItems.firstOrNull { it.title == getString(R.string.action_remind_candidates) }
            (menuItems as MutableCollection<MenuItem?>).remove(item)
        }
        if (!PanelResource.Actions.REMIND.isPermissionAvailable()) {
            val item = menuItems.firstOrNull { it.title == getString(R.string.action_remind_panel) }
            (menuItems as MutableCollection<MenuItem?>).remove(item)
        }
        return menuItems
    }

    /**
     * Opens the detail screen first, then lets the base class handle the click.
     */
    override fun onItemClick(assessment: Assessment) {
        AssessmentDetailActivity.start(activity!!, assessment)
        super.onItemClick(assessment)
    }

    override fun onSwipeItemClicked(
        swipeOptions: AssessmentListAdapter.Companion.SwipeOptions,
        assessment: Assessment
    ) {
        // Only these three options start an action; any other option reaches the base class alone.
        when (swipeOptions) {
            AssessmentListAdapter.Companion.SwipeOptions.DUPLICATE_ASSESSMENT -> onDuplicateAssessment(
                assessment
            )
            AssessmentListAdapter.Companion.SwipeOptions.REMIND_PANEL -> remindPanel(assessment)
            AssessmentListAdapter.Companion.SwipeOptions.REMIND_CANDIDATE -> onRemindCandidates(
                assessment
            )
            else -> {
            }
        }
        super.onSwipeItemClicked(swipeOptions, assessment)
    }

    private fun remindPanel(assessment: Assessment) {
        RemindPanelDialog.newInstance(
            null,
            listOf(assessment),
            null
        ).show(childFragmentManager, "assessment_candidate_list")
    }

    private fun onRemindCandidates(assessment: Assessment) {
        RemindCandidatesDialog.newInstance(null, listOf(assessment))
            .show(childFragmentManager, null)
    }

    /**
     * Duplicating needs both id and title; if either is null a long toast is shown instead, with a
     * literal fallback text when there is no context.
     */
    private fun onDuplicateAssessment(assessment: Assessment) {
        assessment.run {
            if (this.id != null && this.title != null) {
                // onActivityResult refreshes the list only for request code 101 with result code
                // 102.
                DuplicateAssessmentActivity.startActivityForResult(
                    this@AssessmentListFragment,
                    this.id!!,
                    this.title!!
                )
            } else {
                Toast.makeText(
                    context,
                    context?.getString(R.string.msg_something_wrong) ?: "We are unable to complete this action. /nPlease contact support or try again later.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onActionItemClicked(
        multiSelectActions: AssessmentListAdapter.Companion.MultiSelectActions,
        selectedItems: List<Assessment>
    ) {
        // The previous selection list is emptied and then replaced by a new list of the selected
        // items, so the sheet's reminders act on exactly this selection.
        getAssessments(mBottomSheet).clear()
        setAssessments(mBottomSheet, selectedItems.toMutableList())
        when (multiSelectActions) {
            // Only REMIND_CANDIDATE opens the sheet, which then offers candidate and panel
            // reminders as the permissions allow.
            AssessmentListAdapter.Companion.MultiSelectActions.REMIND_CANDIDATE -> {
                initializeBottomSheet()
                mBottomSheet.show(childFragmentManager, "mBottomSheet")
            }
            else -> {
            }
        }
        super.onActionItemClicked(multiSelectActions, selectedItems)
    }

    override fun onActionModeCreated(actionMode: ActionMode?, menu: Menu?): Boolean {
        super.onActionModeCreated(actionMode, menu)
        // The options entry is found by its title and shown only when at least one remind
        // permission, candidate or panel, is available.
        actionMode?.menuInflater?.inflate(R.menu.menu_more, menu)
        activity?.getString(R.string.action_options)?.let {
            menu?.findByTitle(it)?.isVisible =
                CandidateResource.Actions.REMIND.isPermissionAvailable() || PanelResource.Actions.REMIND.isPermissionAvailable()
        }
        // Returning true keeps the action mode open.
        return true
    }

    private fun setObservers() {
        // The subscription is handed to addDisposable so that it can be disposed together with the
        // base fragment's other subscriptions.
        val disposable = viewModel.stateObservable.subscribe { assessmentListState ->
            updateView(
                assessmentListState
            )
        }
        addDisposable(disposable)
    }


    private fun updateView(assessmentListState: AssessmentListState?) {
        // The first true flag wins: a state with remindCandidateSuccess and remindPanelFailure
        // both set shows only "Reminder sent to candidates"; with every flag false no toast
        // appears. A null state throws.
        when {
            assessmentListState!!.remindCandidateSuccess -> showMessages("Reminder sent to candidates")
            assessmentListState.remindPanelSuccess -> showMessages("Reminder sent to panel")
            assessmentListState.remindCandidateFailure -> showMessages("Failed to remind candidate")
            assessmentListState.remindPanelFailure -> showMessages("Failed to remind panel")
        }
    }

    private fun showMessages(message: String) {
        Toast.makeText(activity!!, message, Toast.LENGTH_SHORT).show()
    }

    // The selection for the bottom sheet actions is kept in the fragment, not in the sheet itself
    private fun getAssessments(bottomSheetMenuDialogFragment: BottomSheetMenuDialogFragment): MutableList<Assessment> {
        return clickedAssessmentList
    }

    private fun setAssessments(
        bottomSheetMenuDialogFragment: BottomSheetMenuDialogFragment,
        value: MutableList<Assessment>
    ) {
        // Replaces the reference; a list handed out earlier by getAssessments keeps its own
        // contents.
        clickedAssessmentList = value
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request or result code leaves the list as it is.
        if (requestCode == 101 && resultCode == 102) {
            refreshList()
        }
    }

    /**
     * The toolbar container, toolbar and search view all come from the included toolbar layout in
     * the binding.
     */
    override fun getIndigenousToolbarContainer(): FrameLayout =
        dataBinding.containerToolbar.toolbarContainer

    override fun instantiateIndigenousToolbar(): Toolbar {
        return dataBinding.containerToolbar.toolbar
    }

    override fun instantiateIndigenousSearchView(): MaterialSearchView {
        return dataBinding.containerToolbar.searchView
    }

    override fun getToolbarTitle(): String {
        // Result mode is treated as a picker, hence the selection title.
        return if (returnResult) "Select Assessments" else Title
    }

    override fun getEmptyStateChildContainer(): ViewGroup {
        // Needs the fragment's view to exist; with a null view the cast throws.
        return view?.findViewById<View>(R.id.container_state_baseList) as ViewGroup
    }

    override fun instantiateSwipeRefreshLayout(): SwipeRefreshLayout {
        // Created on the first call and reused afterwards, so repeated calls return the same
        // layout.
        if (!this::swipeRefreshLayout.isInitialized) {
            swipeRefreshLayout = dataBinding.swipeRefresh
        }
        return swipeRefreshLayout
    }

    override fun instantiateListAdapter(): AssessmentListAdapter {
        if (!this::listAdapter.isInitialized) {
            // The adapter is built once with the multi-select and result-mode flags and this
            // fragment as listener.
            listAdapter = AssessmentListAdapter(multiSelectEnabled, returnResult, this)
        }
        return listAdapter
    }

    override fun instantiateResultAdapter(): SelectedAssessmentListAdapter {
        if (!this::selectedListAdapter.isInitialized) {
            selectedListAdapter = SelectedAssessmentListAdapter(multiSelectEnabled, this)
        }
        return selectedListAdapter
    }

    companion object {
        private const val KEY_PRE_DATA = "pre_data"
        const val Title = "Assessments"

        fun newInstance(
            multiSelectEnabled: Boolean = false,
            assessmentList: List<Assessment>? = null,
            returnResult: Boolean = false
        ): AssessmentListFragment {
            // The list is stored only when given, and the cast needs its runtime class to be
            // Serializable; the two flags are always stored under "multi_select" and
            // "return_result".
            val args = Bundle()
            if (assessmentList != null) {
                args.putSerializable(KEY_PRE_DATA, assessmentList as Serializable)
            }
            args.putBoolean("multi_select", multiSelectEnabled)
            args.putBoolean("return_result", returnResult)
            val fragment = AssessmentListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
