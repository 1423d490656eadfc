/*
 * Shows a list of assessment candidates on top of the shared list fragment and adds a bottom sheet
 * of bulk actions for them. Arguments written by newInstance are read back in initConfigurations,
 * onCreate builds the view model from them, onCreateView inflates the binding and pre-builds the
 * sheet, and onViewCreated subscribes to state and change events before injecting the empty-state
 * watcher. Action mode or a swipe first fills the shared clickedAssessmentCandidateList. The sheet
 * is then rebuilt with a menu trimmed by classification, invoker and permissions. A sheet item
 * click opens the matching dialog or activity for those candidates and then empties the list.
 */
package com.seltevex.recruit.app.assessmentcandidate.listfragment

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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.kennyc.bottomsheet.BottomSheetListener
import com.kennyc.bottomsheet.BottomSheetMenuDialogFragment
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.actions.assignpanel.AssignPanelActivity
import com.seltevex.recruit.app.actions.changeinvitestatus.ChangeInviteStatusDialog
import com.seltevex.recruit.app.actions.createcandidate.CreateCandidateActivity
import com.seltevex.recruit.app.actions.extenddate.ExtendDateDialog
import com.seltevex.recruit.app.actions.invitetoassessment.InviteToAssessmentActivity
import com.seltevex.recruit.app.actions.remindcandidate.RemindCandidatesDialog
import com.seltevex.recruit.app.actions.remindpanel.RemindPanelDialog
import com.seltevex.recruit.app.actions.schedulelivesession.ScheduleLiveSessionActivity
import com.seltevex.recruit.app.candidate.detail.CandidateDetailActivity
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.app.permission.resource.LiveResource
import com.seltevex.recruit.app.permission.resource.PanelResource
import com.seltevex.recruit.base.emptystates.EmptyStateWatcher
import com.seltevex.recruit.base.list.BaseListFragment
import com.seltevex.recruit.databinding.FragmentAssessmentCandidateListBinding
import com.seltevex.recruit.di.DaggerEmptyStateWatcherComponent
import com.seltevex.recruit.extensions.dismissSafely
import com.seltevex.recruit.extensions.getMenuItems
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepository
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepository
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.candidate.CandidateActions
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.widgets.ActionDialog

import java.io.Serializable

import javax.inject.Inject

import com.seltevex.recruit.app.assessmentcandidate.listfragment.AssessmentCandidateListFragment.Companion.OPTIONS_INVOKER
import com.seltevex.recruit.app.assessmentcandidate.listfragment.AssessmentCandidateListViewModel.Companion.Classification
import com.seltevex.recruit.app.assessmentcandidate.listfragment.ACListAdapter.Companion.MultiSelectActions
import com.seltevex.recruit.app.assessmentcandidate.listfragment.ACListAdapter.Companion.SwipeOptions

/**
 * Binds the generic list fragment to assessment candidates: the type arguments give the item,
 * state, view holders of the main and selected lists, the swipe and multi-select action types,
 * both adapters and the view model.
 */
class AssessmentCandidateListFragment : BaseListFragment<AssessmentCandidate, AssessmentCandidateListState, ACListAdapter.AssessmentCandidateViewHolder,
        SelectedACListAdapter.ACSearchItemViewHolder, SwipeOptions, MultiSelectActions, ACListAdapter, SelectedACListAdapter, AssessmentCandidateListViewModel>() {

    /**
     * Read from KEY_ASSESSMENT in initConfigurations and handed to the view model in onCreate;
     * stays null when the argument is absent or of another type.
     */
    private var assessment: Assessment? = null

    private lateinit var dataBinding: FragmentAssessmentCandidateListBinding

    override lateinit var listAdapter: ACListAdapter

    @Inject
    lateinit var mEmptyStateWatcher: EmptyStateWatcher

    /**
     * Set only from a non-empty KEY_PRE_DATA list whose first element is an AssessmentCandidate.
     */
    private var preData: List<AssessmentCandidate>? = null

    override lateinit var recyclerView: RecyclerView

    override lateinit var selectedListAdapter: SelectedACListAdapter

    override lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override lateinit var viewModel: AssessmentCandidateListViewModel

    /**
     * Drives the view model, the adapter and which bottom-sheet entries prepareMenuOptions
     * removes.
     */
    private var acClassification: Classification =
        Classification.UNCLASSIFIED

    /**
     * Replaced by a fresh sheet on every call to createInvitedCandidateListActions. It must be
     * assigned before the action-mode, swipe or item-click handlers read it, because reading an
     * unassigned lateinit throws; onCreateView makes that first assignment.
     */
    private lateinit var mBottomSheet: BottomSheetMenuDialogFragment

    /**
     * Builds the menu in two passes: classification and invoker filtering first, then permission
     * filtering on what remains. The default NONE only builds the sheet, so that mBottomSheet
     * exists before any handler uses it.
     */
    private fun createInvitedCandidateListActions(optionsInvoker: OPTIONS_INVOKER = OPTIONS_INVOKER.NONE) {
        mBottomSheet = BottomSheetMenuDialogFragment.Builder(activity)
            .setMenuItems(
                runPermissionsCheck(prepareMenuOptions(optionsInvoker))
            ).setListener(object : BottomSheetListener {
                override fun onSheetItemSelected(
                    sheet: BottomSheetMenuDialogFragment,
                    menuItem: MenuItem?,
                    extra: Any?
                ) {
                    onBottomSheetItemClicked(menuItem!!)
                }

                override fun onSheetDismissed(
                    sheet: BottomSheetMenuDialogFragment,
                    extra: Any?,
                    style: Int
                ) {
                }

                override fun onSheetShown(sheet: BottomSheetMenuDialogFragment, extra: Any?) {
                }

            }).create()
        // Only action mode and swipe options open the sheet; the NONE call from onCreateView never
        // shows it.
        if (optionsInvoker != OPTIONS_INVOKER.NONE)
            mBottomSheet.show(childFragmentManager, "mBottomSheet")
    }

    /**
     * Needs viewModel already assigned in onCreate, because the component is built around it;
     * inject then fills mEmptyStateWatcher.
     */
    private fun initEmptyStateWatcher() {
        DaggerEmptyStateWatcherComponent.builder()
            .baseListViewModel(viewModel).baseViewModel(null).viewGeneratorListener(this).build().inject(this)
    }
    /**
     * Every branch reads the candidates stored through the sheet's assessmentCandidate property,
     * and the list is emptied once the branch has run.
     */
    private fun onBottomSheetItemClicked(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.action_change_status -> {
                // toList hands the dialog its own copy, so the clear at the end of this method
                // does not empty the dialog's list.
                ChangeInviteStatusDialog.newInstance(
                    mBottomSheet.assessmentCandidate.toList()
                ).let {
                    it.show(
                        childFragmentManager,
                        "assessment_candidate_list"
                    )
                }
            }
            R.id.item_assign_panel -> {
                val selectedAc= mBottomSheet.assessmentCandidate
                selectedAc.let {
                    // For example, two candidates with assessment ids A and B give two groups and
                    // the warning dialog. Two candidates from assessment A give one group, and a
                    // single or empty selection skips the check, so both open AssignPanelActivity.
                    val isMultipleSelectionAllowed=selectedAc.size>1
                    val totalAssessmentGroup=selectedAc.groupBy { it.assessmentId }
                    if(isMultipleSelectionAllowed && totalAssessmentGroup.size>1) context?.let {
                        ActionDialog(
                            it,
                            "Heads Up!",
                            "You cannot assign a panel to the candidates of different assessments at the same time.",
                            object : ActionDialog.OnActionDialogClickListener {
                                override fun onOkButtonClick() {

                                }

                                override fun onCancelButtonClick() {

                                }
                            }).show()
                    } else{
                        AssignPanelActivity.start(context!!,null,it,null,null, InvitationManagerActivity.ClickFlags())
                    }
                }

            }
            R.id.item_create_candidate -> {
                context?.let {
                    logEvent(SeltevexAnalyticsEvent.ProductEvents.CREATE_CANDIDATE)
                    CreateCandidateActivity.start(
                        it, "Create", null, null
                    )
                }
            }
            R.id.item_extend_last_date -> {
                ExtendDateDialog.newInstance(
                    mBottomSheet.assessmentCandidate.toList()
                ).let {
                    it.show(
                        childFragmentManager,
                        "assessment_candidate_list"
                    )
                }
            }
            R.id.item_invite_to_assessment -> {
                // Each selected entry must carry a candidate, since each one is unwrapped with !!.
                InviteToAssessmentActivity.start(
                    activity!!,
                    mBottomSheet.assessmentCandidate.map { it.candidate!! })
            }
            R.id.item_remind_candidate -> {
                RemindCandidatesDialog.newInstance(
                    mBottomSheet.assessmentCandidate.toList(),
                    null
                ).let {
                    it.show(
                        childFragmentManager,
                        "assessment_candidate_list"
                    )
                }
            }
            R.id.item_remind_panel -> {
                RemindPanelDialog.newInstance(
                    mBottomSheet.assessmentCandidate.toList(),
                    null,
                    null
                ).let {
                    it.show(
                        childFragmentManager,
                        "assessment_candidate_list"
                    )
                }
            }
            R.id.item_schedule_live -> {
                mBottomSheet.assessmentCandidate.size
            }
            R.id.item_schedule_live_session -> {
                // Like the invite branch, this needs a non-null candidate on every selected entry.
                ScheduleLiveSessionActivity.start(
                    activity!!,
                    mBottomSheet.assessmentCandidate.map { it.candidate!! }
                )
            }
        }
        // Emptying the shared list here keeps the next selection free of old entries, whichever
        // branch ran.
        mBottomSheet.assessmentCandidate.clear()
    }

    /**
     * Entries are removed by matching their visible titles against the localized action strings.
     * When activity is null, or the invoker is NONE, the full default menu is returned. Example:
     * PENDING_INVITES from a swipe drops invite, schedule and remind-panel, leaving the other
     * default entries.
     */
    private fun prepareMenuOptions(invoker: OPTIONS_INVOKER): MutableList<MenuItem> {
        val menu = getMenuItems(R.menu.menu_invited_default_multi).toMutableList()
        activity?.let {
            val inviteOption = it.getString(R.string.action_invite_to_assessment)
            val scheduleOption = it.getString(R.string.action_schedule_live_session)
            val remindPanelOption = it.getString(R.string.action_remind_panel)
            val extendOption = it.getString(R.string.action_extend_last_date)
            val remindCandidateOption = it.getString(R.string.action_remind_candidate)

            when (acClassification) {
                Classification.UNCLASSIFIED,
                Classification.ASSESSMENT -> {
                    when (invoker) {
                        // Called with no titles, so action mode on these classifications keeps
                        // every default entry.
                        OPTIONS_INVOKER.ACTION_MODE -> removeItems(menu)
                        OPTIONS_INVOKER.SWIPE_OPTIONS -> removeItems(menu, inviteOption, scheduleOption)
                        else -> {}
                    }
                }
                Classification.UNASSIGNED,
                Classification.PENDING_INVITES -> {
                    when (invoker) {
                        OPTIONS_INVOKER.ACTION_MODE -> removeItems(menu, remindPanelOption)
                        OPTIONS_INVOKER.SWIPE_OPTIONS -> removeItems(
                            menu, inviteOption,
                            scheduleOption,
                            remindPanelOption
                        )
                        else -> {}
                    }
                }
                Classification.RECENT_EVALUATIONS,
                Classification.PENDING_EVALUATIONS -> {
                    when (invoker) {
                        OPTIONS_INVOKER.ACTION_MODE -> removeItems(menu, extendOption, remindCandidateOption)
                        OPTIONS_INVOKER.SWIPE_OPTIONS -> removeItems(
                            menu, inviteOption,
                            scheduleOption,
                            extendOption,
                            remindCandidateOption
                        )
                        else -> {}
                    }
                }
            }
        }
        return menu
    }

    private fun removeItems(menuItem: MutableList<MenuItem>, vararg options: String) {
        // Removes every item whose title equals each given string, so duplicate titles all go.
        // Titles that match nothing leave the list unchanged.
        options.forEach { menuItem.removeAll { menuItem -> menuItem.title == it } }
    }

    /**
     * Walks the untouched input list while removing from a copy, so the list being iterated is
     * never modified. Items whose title matches none of the seven action strings, such as create
     * candidate, are always kept. With no activity the copy is returned unfiltered.
     */
    private fun runPermissionsCheck(menuItemList: MutableList<MenuItem>): MutableList<MenuItem> {
        val filteredMenuItems = menuItemList.toMutableList()
        activity?.let {
            menuItemList.forEach { item ->
                when (item.title) {
                    it.getString(R.string.action_invite_to_assessment) -> {
                        if (!CandidateResource.Actions.INVITE.isPermissionAvailable()
                        ) filteredMenuItems.remove(
                            item
                        )
                    }
                    it.getString(R.string.action_schedule_live_session) -> {
                        if (!LiveResource.Actions.SCHEDULE.isPermissionAvailable()
                        ) filteredMenuItems.remove(
                            item
                        )
                    }
                    it.getString(R.string.action_remind_candidate) -> {
                        if (!CandidateResource.Actions.REMIND.isPermissionAvailable()
                        ) filteredMenuItems.remove(
                            item
                        )
                    }
                    it.getString(R.string.action_remind_panel) -> {
                        if (!PanelResource.Actions.REMIND.isPermissionAvailable()
                        ) filteredMenuItems.remove(
                            item
                        )
                    }
                    it.getString(R.string.action_assign_panel) -> {
                        if (!PanelResource.Actions.ASSIGN.isPermissionAvailable()
                        ) filteredMenuItems.remove(
                            item
                        )
                    }
                    it.getString(R.string.action_change_status) -> {
                        if (!CandidateResource.Actions.STATUS_UPDATE.isPermissionAvailable()
                        ) filteredMenuItems.remove(
                            item
                        )
                    }
                    it.getString(R.string.action_extend_last_date) -> {
                        if (!CandidateResource.Actions.EXTEND_INVITE_DATE.isPermissionAvailable()
                        ) filteredMenuItems.remove(
                            item
                        )
                    }
                }
            }
        }
        return filteredMenuItems
    }


    // Candidates the bottom sheet actions are applied to
    var BottomSheetMenuDialogFragment.assessmentCandidate: MutableList<AssessmentCandidate>
        get() = clickedAssessmentCandidateList
        set(value) {
            clickedAssessmentCandidateList = value
        }

    /**
     * Backs the sheet extension property. Its accessors ignore the receiver, so every sheet
     * instance shares this one list, and a rebuilt mBottomSheet still sees the current selection.
     * The setter swaps the list reference without copying items.
     */
    private var clickedAssessmentCandidateList: MutableList<AssessmentCandidate> = mutableListOf()

    private fun showError(message: String) {
        // Skips the toast when the fragment is no longer attached, where context would not be
        // usable.
        if (isAdded)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun initConfigurations() {
        super.initConfigurations()
        // Each argument is type-checked, and a missing or mistyped value leaves the field at its
        // default.
        arguments?.get(KEY_CLASSIFICATION)?.let {
            if (it is Classification)
                acClassification = it
        }
        arguments?.get(KEY_ASSESSMENT)?.let {
            if (it is Assessment) assessment = it
        }
        arguments?.get(KEY_PRE_DATA)?.let {
            if (it is List<*> && it.isNotEmpty())
                // Only the first element is checked before the whole list is cast.
                if (it[0] is AssessmentCandidate) preData = it as List<AssessmentCandidate>?
        }

    }

    override fun instantiateSwipeRefreshLayout(): SwipeRefreshLayout {
        // Assigned once from the binding, so this requires onCreateView to have set dataBinding;
        // later calls return the same layout.
        if (!::swipeRefreshLayout.isInitialized) {
            swipeRefreshLayout = dataBinding.swipeRefresh
        }
        return swipeRefreshLayout
    }

    override fun onActionModeCreated(mode: ActionMode?, menu: Menu?): Boolean {
        super.onActionModeCreated(mode, menu)
        // Adds the overflow entry to the action-mode menu after the base setup; returning true
        // lets the mode start.
        mode?.menuInflater?.inflate(R.menu.menu_more, menu)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses whatever acClassification and assessment hold at this point, so they match the
        // arguments only if initConfigurations has already run; otherwise UNCLASSIFIED and null
        // are passed.
        viewModel = AssessmentCandidateListViewModel(
            AssessmentCandidateRepository(),
            acClassification,
            assessment
        )
        // Without this flag onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Drops entries added by the base call or earlier inflations, so the toolbar holds only
        // this fragment's menu.
        menu.clear()
        if (!returnResult) {
            inflater.inflate(R.menu.menu_search_filter_options, menu)
            val menuItem = menu.findItem(R.id.item_search)

            // Lets the search view open and close from the search menu entry; skipped in result
            // mode, where no search menu is inflated.
            menuItem?.let { searchView?.setMenuItem(it) }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_assessment_candidate_list,
            null,
            false
        )
        // Pre-builds the sheet without showing it, so the handlers below can read mBottomSheet
        // safely.
        createInvitedCandidateListActions()
        recyclerView = dataBinding.recyclerAssessmentCandidate
        dataBinding.viewModel = viewModel
        // Ties binding observers to the view's lifecycle rather than the fragment's.
        dataBinding.lifecycleOwner=viewLifecycleOwner
        return dataBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the filter entry is handled here, and only outside result mode; every item is still
        // passed to the base class.
        if (!returnResult)
            when (item.itemId) {
                R.id.item_filter -> Toast.makeText(context!!, "Filter Clicked", Toast.LENGTH_SHORT)
                    .show()
            }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val options = menu.findItem(R.id.item_options)
        // Hides the options entry before the base class prepares the menu.
        options?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted state goes to updateView; the subscription is registered with
        // addDisposable.
        val disposable = viewModel.stateObservable.subscribe {
            updateView(it)
        }
        addDisposable(disposable)
        // Runs after viewModel exists, since both the event handlers and the empty-state watcher
        // use it.
        subscribeToNormalizationEvents()
        initEmptyStateWatcher()
    }

    private fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    private fun subscribeToNormalizationEvents() {
        // Only an invite action among candidate events triggers a reload.
        val candidateDisposable = MasterEventDispatcher.getInstance().getCandidateEventsDispatcher().subscribe()
            .subscribe {
                if (it is CandidateActions.InviteCandidateAction)
                    refreshList()
            }
        val acDisposable =
            MasterEventDispatcher.getInstance().getAssessmentCandidateEventsDispatcher()
                .subscribe().subscribe {
                    // Any assessment-candidate event reloads the list, whatever its type.
                    refreshList()
                }
        addDisposable(acDisposable)
        addDisposable(candidateDisposable)
    }

    fun updateView(state: AssessmentCandidateListState) {
        if (state.loading) {

        }
        if (state.success) {

        }
        // Failure is the only state acted on here; its extras are shown as text in a short toast.
        if (state.failure)
            showError(state.extras.toString())
    }


    override fun instantiateListAdapter(): ACListAdapter {
        // A new adapter is built on every call, while the result adapter below is created once and
        // then reused.
        listAdapter = ACListAdapter(
            acClassification, multiSelectEnabled, returnResult, this,
            AssessmentSectionCandidateRepository()
        )
        return listAdapter
    }

    override fun instantiateResultAdapter(): SelectedACListAdapter {
        // The isInitialized guard keeps one selected-items adapter for the fragment's lifetime.
        if (!::selectedListAdapter.isInitialized)
            selectedListAdapter = SelectedACListAdapter(multiSelectEnabled, this)
        return selectedListAdapter
    }

    override fun onActionItemClicked(
        multiSelectActions: MultiSelectActions,
        selectedItems: List<AssessmentCandidate>
    ) {
        // Clearing empties the previous list before the reference is swapped for a copy of the
        // selection, so later changes to the adapter's selection do not reach the sheet.
        mBottomSheet.assessmentCandidate.clear()
        mBottomSheet.assessmentCandidate = selectedItems.toMutableList()
        when (multiSelectActions) {
            // Only OPTIONS opens the sheet, with the action-mode filtering; every action is still
            // forwarded to the base class.
            MultiSelectActions.OPTIONS -> {
                createInvitedCandidateListActions(OPTIONS_INVOKER.ACTION_MODE)
            }
            else -> {
            }
        }
        super.onActionItemClicked(multiSelectActions, selectedItems)
    }


    override fun onItemClick(t: AssessmentCandidate) {
        super.onItemClick(t)
        context?.let {
            // Opens the detail screen only when both the context and the candidate are present.
            t.candidate?.let { it1 -> CandidateDetailActivity.start(it, it1) }
        }
    }

    override fun onSwipeItemClicked(swipeOptions: SwipeOptions, t: AssessmentCandidate) {
        when (swipeOptions) {
            SwipeOptions.INVITE_CANDIDATE -> {
                InviteToAssessmentActivity.start(
                    activity!!,
                    listOf(t.candidate!!)
                )
            }
            SwipeOptions.SCHEDULE_LIVE -> {
                // Passes both the candidate and its assessment, and each must be non-null.
                ScheduleLiveSessionActivity.start(
                    activity!!,
                    listOf(t.candidate!!),
                    assessmentList = listOf(t.assessment!!)
                )
            }
            SwipeOptions.OPTIONS -> {
                // A swipe acts on exactly one candidate, replacing any earlier selection.
                mBottomSheet.assessmentCandidate = mutableListOf(
                    t
                )
                // Dismisses the previous sheet before a new one is built and shown with the swipe
                // filtering.
                mBottomSheet.dismissSafely()
                createInvitedCandidateListActions(OPTIONS_INVOKER.SWIPE_OPTIONS)
            }
            else -> {
            }
        }
        super.onSwipeItemClicked(swipeOptions, t)
    }

    override fun getEmptyStateChildContainer(): ViewGroup {
        // Requires the fragment's view to exist, so this is valid only after onCreateView.
        return view!!.findViewById<ConstraintLayout>(R.id.parentAssessmentCandidateList)
    }

    override fun getIndigenousToolbarContainer(): FrameLayout = dataBinding.containerToolbar.toolbarContainer


    override fun getToolbarTitle(): String {
        // The title follows result mode: a picking screen in result mode, otherwise the plain
        // list.
        return when (returnResult){
            true->"Select Candidates"
            else->"Candidates"
        }
    }

    override fun instantiateIndigenousSearchView(): MaterialSearchView = dataBinding.containerToolbar.searchView

    override fun instantiateIndigenousToolbar(): Toolbar =dataBinding.containerToolbar.toolbar

    companion object {
        const val KEY_CLASSIFICATION = "ac_classification"
        const val KEY_ASSESSMENT = "assessment"
        const val KEY_PRE_DATA = "pre_data"

        /**
         * Classification is always stored. Assessment and the candidate list are stored only when
         * non-null, and the list is cast to Serializable. The two flags use literal keys, not the
         * companion constants.
         */
        fun newInstance(
            classification: Classification = Classification.UNCLASSIFIED,
            assessment: Assessment? = null,
            multiSelectEnabled: Boolean = false,
            assessmentCandidateList: List<AssessmentCandidate>? = null,
            returnResult: Boolean = false
        ): AssessmentCandidateListFragment {
            val dataBundle = Bundle()
            dataBundle.putSerializable(KEY_CLASSIFICATION, classification)
            assessment?.let {
                dataBundle.putSerializable(KEY_ASSESSMENT, assessment)
            }
            assessmentCandidateList?.let {
                dataBundle.putSerializable(
                    KEY_PRE_DATA,
                    (assessmentCandidateList as Serializable?)
                )
            }
            dataBundle.putBoolean("multi_select", multiSelectEnabled)
            dataBundle.putBoolean("return_result", returnResult)

            val fragment = AssessmentCandidateListFragment()
            fragment.arguments = dataBundle

            return fragment
        }

        /**
         * NONE builds the sheet without showing it or removing entries. ACTION_MODE and
         * SWIPE_OPTIONS show it and choose which classification rules remove entries.
         */
        enum class OPTIONS_INVOKER {
            ACTION_MODE,
            NONE,
            SWIPE_OPTIONS
        }
    }

}
