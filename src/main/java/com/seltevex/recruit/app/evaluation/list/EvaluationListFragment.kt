/*
 * Shows the evaluations of one assessment section candidate as a list, with an evaluator view and
 * a panel view chosen by the current role. onViewCreated first turns the arguments into initMode
 * and the candidate fields, then builds the view model, fetches, and fetches again whenever either
 * normalization dispatcher emits. The view model's state stream drives updateView, which switches
 * the screen between loading, success, empty and error. A bottom sheet built from
 * permission-filtered menus sends each pick to a dialog or activity. clickedPanel carries the
 * panel tapped in a row into the row sheet's remind and unassign handlers.
 */
package com.seltevex.recruit.app.evaluation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.kennyc.bottomsheet.BottomSheetListener
import com.kennyc.bottomsheet.BottomSheetMenuDialogFragment
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.actions.assignpanel.AssignPanelActivity
import com.seltevex.recruit.app.actions.changeinvitestatus.ChangeInviteStatusDialog
import com.seltevex.recruit.app.actions.remindpanel.RemindPanelDialog
import com.seltevex.recruit.app.actions.schedulelivesession.ScheduleLiveSessionActivity
import com.seltevex.recruit.app.actions.unassignpanel.UnassignPanelDialog
import com.seltevex.recruit.app.evaluation.list.adapters.EvaluationListItemAdapter
import com.seltevex.recruit.app.evaluation.list.adapters.PanelEvaluationListItemAdapter
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.app.permission.resource.LiveResource
import com.seltevex.recruit.app.permission.resource.PanelResource
import com.seltevex.recruit.base.BaseFragment
import com.seltevex.recruit.databinding.FragmentEvaluationBinding
import com.seltevex.recruit.extensions.getMenuItems
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.evaluation.repo.EvaluationRepository
import com.seltevex.recruit.models.panel.pojo.Panel
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.utils.widgets.recyclerview.VerticalSpaceItemDecoration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EvaluationListFragment : BaseFragment() {

    /**
     * Set only from the KEY_ASSC argument; because it is lateinit, fetchList checks isInitialized
     * before reading it.
     */
    private lateinit var assessmentSectionCandidate: AssessmentSectionCandidate
    /**
     * -1 means no section id was found; the EVALUATOR_ASSC fetch refuses to run while it is still
     * -1.
     */
    private var assessmentSectionId: Int = -1
    /**
     * Replaced by a new sheet on every createOptionsSheet call.
     */
    private lateinit var mBottomSheet: BottomSheetMenuDialogFragment
    private lateinit var viewModel: EvaluationListViewModel
    private lateinit var databinding: FragmentEvaluationBinding
    /**
     * Written only through setInvalidData, which also switches the screen to the error state when
     * the value is true.
     */
    private var invalidData = false
    /**
     * Every path through initArguments assigns this, so fetchList and updateView can read it once
     * onViewCreated has run initArguments.
     */
    private lateinit var initMode: InitMode
    /**
     * Set when a panel row is tapped, with that row's user attached; it stays set after the sheet
     * closes, until the next tap replaces it.
     */
    private var clickedPanel: Panel? = null
    /**
     * Filled only on the evaluator path, from KEY_AC, and needed for the three-id fetch.
     */
    private lateinit var assessmentCandidate: AssessmentCandidate

    companion object {

        /**
         * Writes no KEY_AC, so for the evaluator role initArguments ends in INVALID and the error
         * state; that role needs the two-argument factory.
         */
        fun newInstance(assessmentSectionCandidate: AssessmentSectionCandidate): EvaluationListFragment {
            val fragment = EvaluationListFragment()
            val args = Bundle()
            args.putSerializable(KEY_ASSC, assessmentSectionCandidate)
            fragment.arguments = args
            return fragment
        }

        /**
         * Adds the assessment candidate, which the EVALUATOR_ASSC fetch reads for its first id.
         */
        fun newInstance(assessmentSectionCandidate: AssessmentSectionCandidate, assessmentCandidate: AssessmentCandidate): EvaluationListFragment {
            val fragment = EvaluationListFragment()
            val args = Bundle()
            args.putSerializable(KEY_ASSC, assessmentSectionCandidate)
            args.putSerializable(KEY_AC, assessmentCandidate)
            fragment.arguments = args
            return fragment
        }

        /**
         * Neither factory writes this key; initArguments only reads it when KEY_ASSC is absent.
         */
        const val KEY_ASSC_ID = "assessment_section_candidate_id"
        const val KEY_ASSC = "assessment_section_candidate"
        /**
         * The value stored under this key is the whole serialized AssessmentCandidate.
         */
        const val KEY_AC = "assessment_candidate_id"

        /**
         * The two EVALUATOR modes render with EvaluationListItemAdapter and the others with
         * PanelEvaluationListItemAdapter; only EVALUATOR_ASSC fetches with three ids.
         */
        enum class InitMode {
            ASSC,
            ASSC_ID,
            EVALUATOR_ASSC,
            EVALUATOR_ASSC_ID,
            INVALID
        }

        /**
         * Handed to PanelEvaluationListItemAdapter; the fragment's implementation records the
         * tapped panel and opens the row sheet.
         */
        interface EvaluationListItemContract {
            fun onPanelCandidateItemClicked(panel: Panel, user: User)
        }
    }

    /**
     * Only called once onCreateView has enabled the options menu, which happens for
     * non-evaluators.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_more, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        databinding = DataBindingUtil.inflate(inflater, R.layout.fragment_evaluation, container, false)
        val currentUser = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
        // A missing stored user counts as a non-evaluator here, because null is not equal to
        // "Evaluator".
        setHasOptionsMenu(currentUser?.currentRole != "Evaluator")
        return databinding.root
    }

    /**
     * Any item from the inflated menu opens the default sheet; the item's id is not checked.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        createOptionsSheet(false)
        return super.onOptionsItemSelected(item)
    }

    /**
     * initArguments must come first because fetchList reads initMode and the candidate fields, and
     * initViewModel must come before fetchList because fetchList calls the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initViewModel()
        fetchList()
        initSwipeRefresh()
        initEmptyStateViews()
        subscribeToNormalizations()
    }

    private fun initEmptyStateViews() {
        // The button starts with the same all-false click flags as the assign item in the default
        // sheet.
        databinding.buttonEmptyAssignPanel.setOnClickListener { assignPanel() }
    }

    private fun assignPanel() {
        // When the fragment is detached, context is null and nothing starts.
        context?.let { context ->
            AssignPanelActivity.start(context, assessmentSectionCandidate, clickState = InvitationManagerActivity.ClickFlags(false, false, false, false, false, false, false, false))
        }
    }

    /**
     * With itemSheet true the row menu appears and its actions use clickedPanel; with false the
     * default menu appears and its actions use assessmentSectionCandidate. Both menus route picks
     * to onBottomSheetItemClicked.
     */
    private fun createOptionsSheet(itemSheet: Boolean) {
        mBottomSheet = BottomSheetMenuDialogFragment.Builder(activity)
            .setMenuItems(if (itemSheet) prepareListItemMenu() else prepareMenuItems())
            .setListener(object : BottomSheetListener {
                override fun onSheetShown(bottomSheetDialogFragment: BottomSheetMenuDialogFragment, o: Any?) {}
                override fun onSheetItemSelected(bottomSheetMenuDialogFragment: BottomSheetMenuDialogFragment, menuItem: MenuItem?, o: Any?) {
                    onBottomSheetItemClicked(menuItem)
                }

                override fun onSheetDismissed(bottomSheetMenuDialogFragment: BottomSheetMenuDialogFragment, o: Any?, i: Int) {}
            })
            .create()

        mBottomSheet.show(childFragmentManager, "mBottomSheet")
    }

    /**
     * Each emission from either dispatcher reruns the whole fetch on the main thread; the
     * subscriptions are handed to addDisposable.
     */
    private fun subscribeToNormalizations() {
        MasterEventDispatcher.instance.asscEventsDispatcher
            .subscribe()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                fetchList()
            }.apply { addDisposable(this) }

        MasterEventDispatcher.instance.assessmentCandidateEventsDispatcher
            .subscribe()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                fetchList()
            }.apply { addDisposable(this) }
    }

    /**
     * A null item is ignored, and an id that matches none of the branches does nothing.
     */
    private fun onBottomSheetItemClicked(menuItem: MenuItem?) {
        menuItem?.let { item ->
            when (item.itemId) {
                R.id.item_change_status -> {
                    ChangeInviteStatusDialog.newInstanceWithASSC(listOf(assessmentSectionCandidate))
                        .show(childFragmentManager, "assessment_candidate_list")
                }
                R.id.item_assign_panel -> {
                    assignPanel()
                }
                R.id.item_remind_panel -> {
                    // With no tapped panel, remind does nothing and shows no message.
                    clickedPanel?.let {
                        RemindPanelDialog.newInstance(null, null, listOf(it))
                            .show(childFragmentManager, "assessment_candidate_list")
                    }
                }
                R.id.item_un_assign_panel -> {
                    // The toast below appears both when clickedPanel is null and when its userId
                    // is null, because the inner let then yields null and the elvis runs.
                    clickedPanel?.let { panel ->
                        val panelId = panel.userId?.toInt()
                        panelId?.let { panelId ->
                            UnassignPanelDialog.newInstance(asscList = listOf(assessmentSectionCandidate), targetUserIds = listOf(panelId))
                                .show(childFragmentManager, "unassign_panel")
                        }
                    } ?: run {
                        Toast.makeText(context, R.string.msg_something_wrong, Toast.LENGTH_LONG).show()
                    }
                }
                R.id.item_schedule_live_session -> {
                    // Unlike assign panel, this passes the first two click flags as true.
                    context?.let { context ->
                        ScheduleLiveSessionActivity.start(context, assessmentSectionCandidates = assessmentSectionCandidate, clickState = InvitationManagerActivity.ClickFlags(true, true, false, false, false, false, false, false))
                    }
                }
            }
        }
    }

    /**
     * Items are removed by matching their shown title against string resources, so a menu title
     * that stops equalling its string leaves that item in the sheet.
     */
    private fun prepareListItemMenu(): MutableList<MenuItem> {
        val menuItems = getMenuItems(R.menu.menu_eval_list_panel_candidate).toMutableList()

        val isRemindPanelAvailable = PanelResource.Actions.REMIND.isPermissionAvailable()
        if (!isRemindPanelAvailable) {
            val item = menuItems.find { it?.title == getString(R.string.action_remind_panel) }
            menuItems.remove(item)
        }

        val isUnAssignAvailable = PanelResource.Actions.UNASSIGN.isPermissionAvailable()
        if (!isUnAssignAvailable) {
            val item = menuItems.find { it?.title == getString(R.string.action_un_assign_panel) }
            menuItems.remove(item)
        }

        return menuItems
    }

    /**
     * The default sheet can lose status change, live scheduling and panel assignment, each behind
     * its own permission check.
     */
    private fun prepareMenuItems(): MutableList<MenuItem> {
        val menuItems = getMenuItems(R.menu.menu_eval_list_default).toMutableList()

        val isCandidateStatusUpdateAvailable = CandidateResource.Actions.STATUS_UPDATE.isPermissionAvailable()
        if (!isCandidateStatusUpdateAvailable) {
            val item = menuItems.find { it?.title == getString(R.string.action_change_status) }
            menuItems.remove(item)
        }

        val isLiveScheduleAvailable = LiveResource.Actions.SCHEDULE.isPermissionAvailable()
        if (!isLiveScheduleAvailable) {
            val item = menuItems.find { it?.title == getString(R.string.action_schedule_live_session) }
            menuItems.remove(item)
        }

        val isPanelAssignAvailable = PanelResource.Actions.ASSIGN.isPermissionAvailable()
        if (!isPanelAssignAvailable) {
            val item = menuItems.find { it?.title == getString(R.string.action_assign_panel) }
            menuItems.remove(item)
        }

        return menuItems
    }

    private fun initArguments() {
        // The role comes from MainApplication.USER_CURRENT_ROLE here, while onCreateView and the
        // empty-state checks read currentRole from the stored user.
        when (MainApplication.USER_CURRENT_ROLE) {
            "Evaluator" -> {
                val assscArg = arguments?.getSerializable(KEY_ASSC)
                if (assscArg != null) {
                    val assessmentSectionCandidate = assscArg as? AssessmentSectionCandidate
                    // The evaluator path needs a section candidate that has an id; without one it
                    // stops at INVALID without calling setInvalidData, leaving the error display
                    // to fetchList.
                    if (assessmentSectionCandidate == null || assessmentSectionCandidate.id == null) {
                        initMode = InitMode.INVALID
                        return
                    }
                    this.assessmentSectionCandidate = assessmentSectionCandidate
                    if (this.assessmentSectionCandidate.assessmentSectionId != null || this.assessmentSectionCandidate.assessmentSection?.id != null) {
                        // Prefers the direct field; the !! chain runs only when the check above
                        // found assessmentSectionId null, which means assessmentSection.id was
                        // non-null.
                        assessmentSectionId =
                            this.assessmentSectionCandidate.assessmentSectionId
                                ?: this.assessmentSectionCandidate.assessmentSection!!.id!!
                    } else {
                        initMode = InitMode.INVALID
                    }
                    // A missing section id leaves assessmentSectionId at -1, which fetchList reports as an error
                    initMode = InitMode.EVALUATOR_ASSC
                } else {
                    // Without KEY_ASSC this path ends at the return below in the error state, so
                    // the KEY_AC check is never reached.
                    arguments?.let {
                        initMode = if (it.getInt(KEY_ASSC_ID) != null) {
                            InitMode.EVALUATOR_ASSC_ID
                        } else {
                            InitMode.INVALID
                        }
                    } ?: run {
                        setInvalidData(true)
                        initMode = InitMode.INVALID
                        return
                    }
                    setInvalidData(true)
                    return
                }

                // KEY_AC must hold an AssessmentCandidate with an id; if the key is missing, the
                // error state shows at once, while an unusable value only sets INVALID.
                val acArg = arguments?.getSerializable(KEY_AC)
                if (acArg != null) {
                    val assessmentCandidate = acArg as? AssessmentCandidate
                    if (assessmentCandidate != null && assessmentCandidate.id != null) {
                        this.assessmentCandidate = assessmentCandidate
                    } else {
                        initMode = InitMode.INVALID
                    }
                } else {
                    initMode = InitMode.INVALID
                    setInvalidData(true)
                }
            }
            else -> {
                // Non-evaluators need only the section candidate with an id; KEY_AC is ignored.
                val assscArg = arguments?.getSerializable(KEY_ASSC)
                if (assscArg != null) {
                    val assessmentSectionCandidate = assscArg as? AssessmentSectionCandidate
                    if (assessmentSectionCandidate != null && assessmentSectionCandidate.id != null) {
                        this.assessmentSectionCandidate = assessmentSectionCandidate
                        initMode = InitMode.ASSC
                    } else {
                        initMode = InitMode.INVALID
                    }
                } else {
                    // Without KEY_ASSC the screen goes to the error state here, and since
                    // assessmentSectionCandidate stays uninitialized, fetchList also shows the
                    // error state.
                    arguments?.let {
                        initMode = if (it.getInt(KEY_ASSC_ID) != null) {
                            InitMode.ASSC_ID
                        } else {
                            InitMode.INVALID
                        }
                    } ?: run {
                        initMode = InitMode.INVALID
                        setInvalidData(true)
                        return
                    }
                    setInvalidData(true)
                }
            }
        }
    }

    private fun initSwipeRefresh() {
        // Kept disabled, so the state methods only reset isRefreshing and never rely on a pull
        // gesture.
        databinding.swipeRefresh.isEnabled = false
    }

    private fun initViewModel() {
        // A new view model is created on each onViewCreated; errors in the stream show a toast
        // with their message, separately from the loadingFailure state.
        viewModel = EvaluationListViewModel(EvaluationRepository(RetrofitNetworkClient))
        viewModel.stateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { this.updateView(it) },
                { Toast.makeText(context, it.localizedMessage, Toast.LENGTH_LONG).show() }
            ).apply { addDisposable(this) }
    }

    private fun fetchList() {
        // INVALID shows the error state. Every other mode except EVALUATOR_ASSC fetches by the
        // section candidate id alone, or shows the error state when no section candidate is set.
        // A null id fetches nothing.
        when (initMode) {
            InitMode.EVALUATOR_ASSC -> {
                if (::assessmentCandidate.isInitialized && ::assessmentSectionCandidate.isInitialized && assessmentSectionId != -1) {
                    // The ids are the candidate, the section candidate and the section; the two !!
                    // rely on initArguments having stored only objects whose ids were non-null.
                    viewModel.getEvaluations(assessmentCandidate.id!!, assessmentSectionCandidate.id!!, assessmentSectionId)
                } else showErrorState()
            }
            InitMode.INVALID -> showErrorState()
            else -> if (::assessmentSectionCandidate.isInitialized) {
                assessmentSectionCandidate.id?.let { viewModel.getEvaluations(it) }
            } else showErrorState()
        }
    }

    private fun updateView(state: EvaluationListState) {
        // The flags are checked in this order, so loading takes priority over success and success
        // over failure; a state with none of them set leaves the screen unchanged.
        when {
            state.loading -> showLoadingState()
            state.loadingSuccess -> {
                when (this@EvaluationListFragment.initMode) {
                    InitMode.EVALUATOR_ASSC, InitMode.EVALUATOR_ASSC_ID -> {
                        if (!state.evaluations.isNullOrEmpty()) {
                            // The adapter is rebuilt on every success from userList, while the
                            // rows come from evaluations.
                            databinding.recyclerEvaluationList.adapter = EvaluationListItemAdapter(state.userList, viewModel)
                            databinding.recyclerEvaluationList.itemAnimator = DefaultItemAnimator()
                            databinding.recyclerEvaluationList.layoutManager = LinearLayoutManager(context)
                            // This guard stops repeated successes from adding the spacing
                            // decoration more than once.
                            if (databinding.recyclerEvaluationList.itemDecorationCount == 0)
                                databinding.recyclerEvaluationList.addItemDecoration(VerticalSpaceItemDecoration(34))
                            (databinding.recyclerEvaluationList.adapter as EvaluationListItemAdapter).submitList(state.evaluations)
                            showSuccessState()
                        } else {
                            // The evaluator view sets its own empty text, while the panel view
                            // keeps whatever text tvEmpty already has.
                            showEmptyState("No evaluations yet.")
                        }
                    }
                    else -> {
                        // Emptiness here is judged by panelList, although the adapter is also
                        // given evaluations.
                        if (state.panelList != null && state.panelList.isNotEmpty()) {
                            databinding.recyclerEvaluationList.adapter = PanelEvaluationListItemAdapter(
                                state.evaluations,
                                viewModel,
                                object : EvaluationListItemContract {
                                    override fun onPanelCandidateItemClicked(panel: Panel, user: User) {
                                        // Changes the panel object the adapter passed in, so the
                                        // sheet's handlers see that row's user.
                                        panel.user = user
                                        this@EvaluationListFragment.clickedPanel = panel
                                        createOptionsSheet(true)
                                    }
                                }
                            )
                            databinding.recyclerEvaluationList.itemAnimator = DefaultItemAnimator()
                            databinding.recyclerEvaluationList.layoutManager = LinearLayoutManager(context)
                            if (databinding.recyclerEvaluationList.itemDecorationCount == 0)
                                databinding.recyclerEvaluationList.addItemDecoration(VerticalSpaceItemDecoration(34))
                            (databinding.recyclerEvaluationList.adapter as PanelEvaluationListItemAdapter).submitList(state.panelList)
                            showSuccessState()
                        } else {
                            showEmptyState()
                        }
                    }
                }
            }

            state.loadingFailure -> {
                // Failure shows a toast and the error state.
                Toast.makeText(context, "Failure ${state.extras}", Toast.LENGTH_LONG).show()
                showErrorState()
            }
        }
    }

    /**
     * Each state method sets the error group, the list and the progress group, so only one of them
     * is visible at a time.
     */
    private fun hideEmptyStateViews() {
        databinding.ivEmpty.visibility = View.GONE
        databinding.tvEmpty.visibility = View.GONE
        databinding.buttonEmptyAssignPanel.visibility = View.GONE
    }

    private fun showEmptyStateViews() {
        databinding.ivEmpty.visibility = View.VISIBLE
        databinding.tvEmpty.visibility = View.VISIBLE
        val currentUser = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
        // Shows the button to non-evaluators or to holders of the assign permission;
        // runPermissionChecks then hides it again, so in the end only non-evaluators with that
        // permission see it.
        if (currentUser?.currentRole != "Evaluator" || PanelResource.Actions.ASSIGN.isPermissionAvailable())
            databinding.buttonEmptyAssignPanel.visibility = View.VISIBLE
    }

    /**
     * A null message keeps tvEmpty's current text, and the state ends by rerunning the
     * assign-button permission checks.
     */
    private fun showEmptyState(message: String? = null) {
        databinding.swipeRefresh.isRefreshing = false
        databinding.loadingShimmer.stopShimmer()
        showEmptyStateViews()
        message?.let {
            databinding.tvEmpty.text = message
        }
        databinding.groupErrorState.visibility = View.GONE
        databinding.recyclerEvaluationList.visibility = View.GONE
        databinding.groupProgressState.visibility = View.GONE
        runPermissionChecks()
    }

    private fun showErrorState() {
        databinding.swipeRefresh.isRefreshing = false
        databinding.loadingShimmer.stopShimmer()
        hideEmptyStateViews()
        databinding.groupErrorState.visibility = View.VISIBLE
        databinding.recyclerEvaluationList.visibility = View.GONE
        databinding.groupProgressState.visibility = View.GONE
    }

    /**
     * Unlike the other states, this one leaves isRefreshing as it is and starts the shimmer
     * instead of stopping it.
     */
    private fun showLoadingState() {
        databinding.groupErrorState.visibility = View.GONE
        hideEmptyStateViews()
        databinding.recyclerEvaluationList.visibility = View.GONE
        databinding.groupProgressState.visibility = View.VISIBLE
        databinding.loadingShimmer.startShimmer()
    }

    private fun showSuccessState() {
        databinding.swipeRefresh.isRefreshing = false
        databinding.loadingShimmer.stopShimmer()
        hideEmptyStateViews()
        databinding.groupErrorState.visibility = View.GONE
        databinding.recyclerEvaluationList.visibility = View.VISIBLE
        databinding.groupProgressState.visibility = View.GONE
    }

    /**
     * Runs after showEmptyStateViews and has the final say on the assign button: hidden for
     * evaluators, and for everyone else unless the assign permission is granted.
     */
    private fun runPermissionChecks() {
        val currentUser = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)

        if (currentUser?.currentRole == "Evaluator") {
            databinding.buttonEmptyAssignPanel.visibility = View.GONE
        } else {
            if (!PanelResource.Actions.ASSIGN.isPermissionAvailable()) databinding.buttonEmptyAssignPanel.visibility = View.GONE
        }
    }

    /**
     * Passing false only clears the flag; it does not move the screen out of the error state.
     */
    private fun setInvalidData(value: Boolean) {
        invalidData = value
        if (invalidData) showErrorState()
    }
}
