/*
 * Shows one candidate's answer to one assessment section, with an evaluation bottom sheet and a
 * bottom-sheet menu of actions. When started with all four models in the intent, it builds the
 * screen at once. When started with only a panel candidate id, it shows a progress layout until
 * the view model emits loadingSuccess; the models are then copied in and the same
 * initConfigurations runs. initConfigurations picks the answer fragment by section type, attaches
 * EvaluationFragment and listens for evaluation events. The menu may first ask the view model
 * about panel membership and is rebuilt when updateView stores the answer.
 */
package com.seltevex.recruit.app.answer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kennyc.bottomsheet.BottomSheetListener
import com.kennyc.bottomsheet.BottomSheetMenuDialogFragment
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.actions.assignpanel.AssignPanelActivity
import com.seltevex.recruit.app.actions.reinvite.ReInviteDialog
import com.seltevex.recruit.app.answer.sections.asynchronous.AsynchronousSectionFragment
import com.seltevex.recruit.app.answer.sections.code.CodeSectionFragment
import com.seltevex.recruit.app.answer.sections.essay.EssaySectionFragment
import com.seltevex.recruit.app.answer.sections.live.LiveSectionFragment
import com.seltevex.recruit.app.answer.sections.mcq.McqSectionFragment
import com.seltevex.recruit.app.answer.sections.notinvited.NotInvitedSectionFragment
import com.seltevex.recruit.app.answer.sections.screening.ScreeningSectionFragment
import com.seltevex.recruit.app.answer.sections.simulation.SimulationSectionFragment
import com.seltevex.recruit.app.answer.sections.versant.VersantSectionFragment
import com.seltevex.recruit.app.evaluation.evaluate.EvaluationFragment
import com.seltevex.recruit.app.evaluation.list.EvaluationListActivity
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.EvaluationResource
import com.seltevex.recruit.app.permission.resource.PanelResource
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.cognizant.R
import com.seltevex.recruit.databinding.ActivityCandidateAnswerBinding
import com.seltevex.recruit.extensions.dismissSafely
import com.seltevex.recruit.extensions.getMenuItems
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.panelcandidate.repo.PanelCandidateRepository
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.evaluation.EvaluationActions
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.restapi.sectiontypes.SectionTypeData
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.toast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Serves as EvaluationFragment.IEvaluationBottomSheet through bottomSheetBehavior. In EVALUATION
 * mode the lateinit models stay unset until a loadingSuccess state arrives, so code that can run
 * earlier, such as menu creation, checks isInitialized first.
 */
class CandidateAnswerActivity : BaseToolbarActivity(), EvaluationFragment.IEvaluationBottomSheet {

    /**
     * Binding object for accessing views [ActivityCandidateAnswerBinding].
     * */
    private lateinit var dataBinding: ActivityCandidateAnswerBinding

    /**
     * The [Candidate] for whom answer need to be displayed.
     * */
    lateinit var candidate: Candidate

    /**
     * The [AssessmentSectionCandidate] for which answer need to be shown.
     *
     * This is the same object passed to [EvaluationFragment].
     * */
    private lateinit var assessmentSectionCandidate: AssessmentSectionCandidate

    /**
     * The [AssessmentSection] whose candidate's answer need to be shown.
     * */
    private lateinit var assessmentSection: AssessmentSection

    /**
     * The [AssessmentCandidate] that the [AssessmentSectionCandidate] belongs to.
     * */
    private lateinit var assessmentCandidate: AssessmentCandidate

    /**
     * [BottomSheetMenuDialogFragment] instance.
     * */
    private lateinit var mBottomSheet: BottomSheetMenuDialogFragment

    /**
     * View model for this instance. Gives access to underlying business logic.
     * */
    private lateinit var viewModel: CandidateAnswerViewModel

    /**
     * Mode of this instance.
     * */
    private lateinit var mode: Mode

    /**
     * Set only in EVALUATION mode from the intent. -1 is the value read when the extra is missing,
     * and initArguments treats it as invalid.
     */
    private var panelCandidateId = -1

    /**
     * Mirrors the view model's isSomethingUpdatedLiveDate. When true, onBackPressed sets RESULT_OK
     * before finishing instead of using the default back handling.
     */
    private var isSomethingUpdated = false

    private var areAnswersAvailable = false

    /**
     * Has three states. null means panel membership for the current section has not been checked,
     * which makes prepareMenuOptions call viewModel.checkIfPanel and return no menu. true or false
     * is the answer stored by updateView. updateCandidate resets it to null so the next candidate
     * is checked again.
     */
    private var isEvaluatorForSection: Boolean? = null

    /**
     * Holds the status chosen in the change-status dialog, as 15, 16 or 17 from
     * getSectionStatusId. -1 means nothing is chosen, and the OK button then only shows a toast.
     */
    private var selectedSectionStatusId = -1

    /**
     * Set to true by updateCandidate and not reset anywhere in this class.
     */
    var isCandidateSwitched = false

    /**
     * Guards subscribeToNormalizations. initConfigurations runs again on every loadingSuccess
     * state, and each extra subscription would trigger one more refresh per evaluation event.
     */
    private var isSubscribedToNormalizations = false

    companion object {
        /**
         * Lives in the companion, so it holds the candidate from whichever instance wrote last,
         * shared by all instances.
         */
        private lateinit var currentCandidate: Candidate
        const val INTENT_KEY_MODE = "intent_mode"
        const val INTENT_KEY_CANDIDATE = "intent_candidate"
        const val INTENT_KEY_ASSESSMENT_SECTION_CANDIDATE = "intent_assessment_section_candidate"
        const val INTENT_KEY_ASSESSMENT_SECTION = "intent_assessment_section"
        const val INTENT_KEY_ASSESSMENT_CANDIDATE = "intent_assessment_candidate"
        const val INTENT_KEY_PANEL_CANDIDATE_ID = "intent_panel_candidate_id"

        /**
         * initArguments accepts only EVALUATION and VIEW_AND_EVALUATION. A VIEW extra falls into
         * its else branch, which shows a toast and finishes.
         */
        enum class Mode {
            /**
             * Mode to view candidate answer.
             * */
            VIEW,

            /**
             * Mode to give evaluation. Candidate's answers will be fetched.
             * */
            EVALUATION,

            /**
             * Mode to give evaluation with available data.
             * */
            VIEW_AND_EVALUATION
        }

        /**
         * Prepare an [Intent] that start this activity in [Mode.VIEW_AND_EVALUATION].
         *
         * Note: [assessmentSectionCandidate], [assessmentSection], [assessmentCandidate] and [candidate] must
         * not be null and must not have missing value.
         * */
        fun newIntent(
            context: Context,
            candidate: Candidate,
            assessmentSectionCandidate: AssessmentSectionCandidate,
            assessmentSection: AssessmentSection,
            assessmentCandidate: AssessmentCandidate
        ): Intent {
            val intent = Intent(context, CandidateAnswerActivity::class.java)
            // Enum constants are Serializable. initArguments reads this back with
            // getSerializableExtra and defaults to VIEW_AND_EVALUATION when the extra is absent.
            intent.putExtra(INTENT_KEY_MODE, Mode.VIEW_AND_EVALUATION)
            intent.putExtra(INTENT_KEY_CANDIDATE, candidate)
            intent.putExtra(INTENT_KEY_ASSESSMENT_SECTION_CANDIDATE, assessmentSectionCandidate)
            intent.putExtra(INTENT_KEY_ASSESSMENT_SECTION, assessmentSection)
            intent.putExtra(INTENT_KEY_ASSESSMENT_CANDIDATE, assessmentCandidate)
            return intent
        }

        /**
         * Start [CandidateAnswerActivity] in [Mode.EVALUATION].
         *
         * @param panelCandidateId to fetch all details.
         * */
        fun newIntentForEvaluation(context: Context, panelCandidateId: Int) {
            val intent = Intent(context, CandidateAnswerActivity::class.java)
            intent.putExtra(INTENT_KEY_MODE, Mode.EVALUATION)
            intent.putExtra(INTENT_KEY_PANEL_CANDIDATE_ID, panelCandidateId)
            // Unlike newIntent, this starts the activity itself with plain startActivity, so the
            // caller gets no result back.
            context.startActivity(intent)
        }

        /**
         * Throws if called before any instance has stored currentCandidate. The !! also throws
         * when the stored candidate's id is null, which initArguments rules out for candidates
         * passed in the intent.
         */
        fun getCurrentCandidateId() = currentCandidate.id!!

    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, com.seltevex.recruit.R.layout.activity_candidate_answer)
        // initArguments must run first because mode is read right below. In EVALUATION mode
        // initConfigurations is not called here but later from updateView on loadingSuccess,
        // because the models are not known yet.
        initArguments()
        initViewModel()
        if (mode == Mode.EVALUATION) {
            viewModel.fetchPanelCandidate(panelCandidateId)
            showPCFetchProgressLayout()
        } else {
            initConfigurations()
        }
        // Wired in both modes; refresh decides from mode what to reload.
        onClicks()
    }

    override fun onMAMPrepareOptionsMenu(menu: Menu?): Boolean {
        // Filter and search items can come from menu_search_filter_options, which
        // prepareMenuOptions inflates into this menu. They are hidden on every prepare pass.
        menu?.findItem(com.seltevex.recruit.R.id.item_filter)?.isVisible = false
        menu?.findItem(com.seltevex.recruit.R.id.item_search)?.isVisible = false
        return super.onMAMPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == com.seltevex.recruit.R.id.item_options) {
            // Shows the sheet last built by initializeBottomSheet. That method assigns
            // mBottomSheet only when prepareMenuOptions returned a list.
            mBottomSheet.dismissSafely()
            mBottomSheet.show(supportFragmentManager, "mBottomSheet")
        }
        // Returns false for every item, so the selection is never reported as handled here.
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is cleared before prepareMenuOptions may inflate menu_search_filter_options
        // into it, so each call starts from an empty menu.
        menu?.clear()
        super.onCreateOptionsMenu(menu)
        initializeBottomSheet(menu)
        return true
    }

    /**
     * Init arguments and make sure that argument is valid otherwise throw or call [finish]
     * */
    private fun initArguments() {
        // getSerializableExtra yields a Serializable?. null becomes VIEW_AND_EVALUATION. Any other
        // value except the two accepted Mode constants, including VIEW, reaches the else branch.
        val mode = intent.getSerializableExtra(INTENT_KEY_MODE).let {
            return@let it ?: Mode.VIEW_AND_EVALUATION
        }

        when (mode) {
            Mode.EVALUATION -> {
                this.mode = Mode.EVALUATION
                this.panelCandidateId = intent.getIntExtra(INTENT_KEY_PANEL_CANDIDATE_ID, -1)
                // -1 means the extra was missing. A long toast is shown and finish is requested.
                if (panelCandidateId == -1) {
                    Toast.makeText(
                        this,
                        "Invalid panel information received, could not process this request. Please contact support.",
                        Toast.LENGTH_LONG
                    ).show()
                    finish()
                }
            }
            Mode.VIEW_AND_EVALUATION -> {
                this.mode = Mode.VIEW_AND_EVALUATION
                val candidate = intent.getSerializableExtra(INTENT_KEY_CANDIDATE)
                // The is-check rejects a missing or wrongly typed extra and smart-casts it for the
                // assignments below. The candidate and the assessment candidate must also carry an
                // id, while the other two only need the right type.
                if (candidate !is Candidate || candidate.id == null) {
                    // In this mode invalid data throws instead of finishing, so a caller passing
                    // incomplete models crashes the activity at start.
                    throw IllegalStateException("Invalid candidate data received. Valid candidate expected.")
                }

                val assessmentSectionCandidate =
                    intent.getSerializableExtra(INTENT_KEY_ASSESSMENT_SECTION_CANDIDATE)
                if (assessmentSectionCandidate == null || assessmentSectionCandidate !is AssessmentSectionCandidate) {
                    throw IllegalStateException("Invalid AssessmentSectionCandidate data received. Valid AssessmentSectionCandidate expected.")
                }

                val assessmentSection =
                    intent.getSerializableExtra(INTENT_KEY_ASSESSMENT_SECTION)
                if (assessmentSection == null || assessmentSection !is AssessmentSection) {
                    throw IllegalStateException("Invalid AssessmentSection data received. Valid AssessmentSection expected.")
                }

                val assessmentCandidate =
                    intent.getSerializableExtra(INTENT_KEY_ASSESSMENT_CANDIDATE)
                if (assessmentCandidate !is AssessmentCandidate || assessmentCandidate.id == null) {
                    throw IllegalStateException("Invalid AssessmentCandidate data received. Valid AssessmentCandidate expected.")
                }

                this.candidate = candidate
                // Also written to the shared companion field so getCurrentCandidateId reflects
                // this screen.
                currentCandidate = this.candidate
                this.assessmentSectionCandidate = assessmentSectionCandidate
                this.assessmentSection = assessmentSection
                this.assessmentCandidate = assessmentCandidate

            }
            else -> {
                Toast.makeText(this, "Invalid data found, could not process this request. Closing.", Toast.LENGTH_LONG)
                    .show()
                finish()
            }
        }
    }

    private fun initConfigurations() {
        // Builds the screen from the current models. It is called once from onMAMCreate outside
        // EVALUATION mode and again after every loadingSuccess state, so each step tolerates
        // repetition: fragments are replaced rather than added, and the event subscription is
        // guarded.
        showCandidateAnswerLayout()
        initToolbar()
        initSectionFragment()
        initEvaluationBottomSheet()
        subscribeToNormalizations()
        // Rebuilds the options menu now that assessmentSectionCandidate is set, because
        // initializeBottomSheet skips building while it is unset.
        invalidateOptionsMenu()
    }

    /**
     * Initialize toolbar.
     * */
    @SuppressLint("SetTextI18n")
    private fun initToolbar() {
        // Setting custom toolbar
        mToolbar = dataBinding.toolbar
        setSupportActionBar(dataBinding.toolbar)

        mToolbar.setBackgroundColor(ContextCompat.getColor(this, com.seltevex.recruit.R.color.dark_gray))
        // Update title
        var name = ""
        candidate.apply {
            firstName?.let { name += "$firstName " }
            middleName?.let { name += "$middleName " }
            lastName?.let { name += "$lastName, " }

            if (name.trim().endsWith(",")) {
                name = name.substring(0, name.length - 2)
            }
            if (name.trim() == "" || name.trim() == ",") {
                email?.let { name = it }
            }
        }

        // Remove default title first
        supportActionBar?.setTitle("")

        dataBinding.tvToolbarTitle.text = name
        if (dataBinding.tvToolbarTitle.text == "  ") {
            dataBinding.tvToolbarTitle.text = candidate.email
        }
        // The title finally shown is the three name parts separated by single spaces, with a
        // missing part as an empty string. For example, first name X, no middle name and last name
        // Y gives "X  Y" with two spaces. When all three are null the text is exactly two spaces,
        // and the check below shows the email instead.
        dataBinding.tvToolbarTitle.text = "${candidate.firstName ?: ""} ${candidate.middleName ?: ""} ${candidate.lastName ?: ""}"
        if (dataBinding.tvToolbarTitle.text == "  ") {
            dataBinding.tvToolbarTitle.text = candidate.email
        }

        mToolbar.setNavigationIcon(com.seltevex.recruit.R.drawable.ic_chevron_left_white_24dp)
        // Navigation goes through onBackPressed, so a reported update still sets RESULT_OK.
        mToolbar.setNavigationOnClickListener { onBackPressed() }

    }

    private fun onClicks() {
        // refresh reloads according to mode. The resulting states are handled in updateView.
        dataBinding.buttonRetry.setOnClickListener { refresh() }
    }

    /**
     * Handling back press.
     * */
    override fun onBackPressed() {
        // When the view model reported an update, the caller gets RESULT_OK. Otherwise the default
        // back handling runs and no result is set here.
        if (isSomethingUpdated) {
            setResult(RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Initialize section fragment.
     * */
    private fun initSectionFragment() {
        val sectionTypeId = assessmentSectionCandidate.section?.sectionTypeId
        // Without a section or a section type, NotInvitedSectionFragment is shown. It is the only
        // fragment here that is not given assessmentSectionCandidate.
        if (assessmentSectionCandidate.section == null || sectionTypeId == null) {
            val fragment = NotInvitedSectionFragment.newInstance(
                candidate,
                assessmentSection,
                assessmentCandidate
            )
            // commitNow attaches the fragment synchronously, before initConfigurations goes on to
            // the evaluation sheet and the menu.
            supportFragmentManager.beginTransaction()
                .replace(dataBinding.fragmentContainer.id, fragment)
                .commitNow()
            return
        }

        // The raw id is looked up through getSectionTypeDetails. An unknown id gives null, matches
        // no branch and ends in the else that closes the screen. Form and F2F types leave the
        // container empty but keep the screen open.
        when (SectionTypeData.getSectionTypeDetails(sectionTypeId.toInt())?.id) {
            SectionTypeData.SECTION_ID_FORM -> {
                // No answer fragment is shown for this section type.
            }
            SectionTypeData.SECTION_ID_ESSAY -> {
                val fragment = EssaySectionFragment.newInstance(
                    candidate,
                    assessmentSectionCandidate,
                    assessmentSection,
                    assessmentCandidate
                )
                supportFragmentManager.beginTransaction()
                    .replace(dataBinding.fragmentContainer.id, fragment)
                    .commitNow()
            }
            SectionTypeData.SECTION_ID_ASYNCHRONOUS -> {
                val fragment = AsynchronousSectionFragment.newInstance(
                    candidate,
                    assessmentSectionCandidate,
                    assessmentSection,
                    assessmentCandidate
                )
                supportFragmentManager.beginTransaction()
                    .replace(dataBinding.fragmentContainer.id, fragment)
                    .commitNow()
            }
            SectionTypeData.SECTION_ID_OBJECTIVE -> {
                val fragment = McqSectionFragment.newInstance(
                    candidate,
                    assessmentSectionCandidate,
                    assessmentSection,
                    assessmentCandidate
                )
                supportFragmentManager.beginTransaction()
                    .replace(dataBinding.fragmentContainer.id, fragment)
                    .commitNow()
            }
            SectionTypeData.SECTION_ID_LIVE -> {
                val fragment = LiveSectionFragment.newInstance(
                    candidate,
                    assessmentSectionCandidate,
                    assessmentSection,
                    assessmentCandidate
                )
                supportFragmentManager.beginTransaction()
                    .replace(dataBinding.fragmentContainer.id, fragment)
                    .commitNow()
            }
            SectionTypeData.SECTION_ID_CODE -> {
                val fragment = CodeSectionFragment.newInstance(
                    candidate,
                    assessmentSectionCandidate,
                    assessmentSection,
                    assessmentCandidate
                )
                supportFragmentManager.beginTransaction()
                    .replace(dataBinding.fragmentContainer.id, fragment)
                    .commitNow()
            }
            SectionTypeData.SECTION_ID_F2F -> {
                // No answer fragment is shown for this section type.
            }
            // These two types share one answer fragment. prepareMenuOptions and
            // initEvaluationBottomSheet also group them with the objective type when hiding the
            // menu and the evaluation sheet.
            SectionTypeData.SECTION_ID_VERSANT, SectionTypeData.SECTION_ID_COCUBES_SCORE -> {
                val fragment = VersantSectionFragment.newInstance(
                    candidate,
                    assessmentSectionCandidate,
                    assessmentSection,
                    assessmentCandidate
                )
                supportFragmentManager.beginTransaction()
                    .replace(dataBinding.fragmentContainer.id, fragment)
                    .commitNow()
            }
            SectionTypeData.SECTION_ID_SCREENING -> {
                val fragment = ScreeningSectionFragment.newInstance(
                    candidate,
                    assessmentSectionCandidate,
                    assessmentSection,
                    assessmentCandidate
                )
                supportFragmentManager.beginTransaction()
                    .replace(dataBinding.fragmentContainer.id, fragment)
                    .commitNow()
            }
            SectionTypeData.SECTION_ID_SIMULATION -> {
                val fragment = SimulationSectionFragment.newInstance(
                    candidate,
                    assessmentSectionCandidate,
                    assessmentSection,
                    assessmentCandidate
                )
                supportFragmentManager.beginTransaction()
                    .replace(dataBinding.fragmentContainer.id, fragment)
                    .commitNow()
            }
            else -> {
                // Unsupported types attach no fragment; the screen shows a short toast and
                // finishes.
                Toast.makeText(this, "Unsupported Section.", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun initViewModel() {
        viewModel =
            CandidateAnswerViewModel(PanelCandidateRepository(RetrofitNetworkClient))
        // States are observed on the main thread because updateView changes views. The
        // subscription is kept in mBaseDisposables.
        mBaseDisposables.add(
            viewModel.stateObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    updateView(it)
                }
        )
        // Observed with this activity as lifecycle owner. The latest value decides which path
        // onBackPressed takes.
        viewModel.isSomethingUpdatedLiveDate().observe(this) {
            isSomethingUpdated = it
        }
    }

    private fun updateView(state: CandidateAnswerViewState) {
        // Branches are checked in order and only the first true one runs. For example, a state
        // with both loading and loadingSuccess set only shows the loading toast. Empty branches
        // ignore those states.
        when {
            state.checkingForEvaluator -> {
            }
            // Second half of the menu handshake. prepareMenuOptions called checkIfPanel while
            // isEvaluatorForSection was null. Storing the answer and invalidating the menu
            // rebuilds it with a known value, so the check is not repeated.
            state.checkForEvaluatorSuccess && !state.loadingSuccess -> {
                isEvaluatorForSection = state.isEvaluatorForSection
                invalidateOptionsMenu()
            }
            state.checkForEvaluatorFailure -> {
            }
            state.loading -> {
                (state.loadingExtras as? String)?.let {
                    toast(it)
                }
            }
            state.loadingSuccess -> {
                // The updated AssessmentSectionCandidate replaces the models field by field,
                // skipping nulls. assessmentCandidate is replaced before its assessment is set,
                // and assessmentSectionCandidate before its section is set, so the nested values
                // land on the new objects.
                state.updatedASSC?.candidate?.let { candidate ->
                    this.candidate = candidate
                    currentCandidate = candidate
                }
                state.updatedASSC?.let { assc -> this.assessmentSectionCandidate = assc }
                state.updatedASSC?.assessmentCandidate?.let { this.assessmentCandidate = it }
                state.updatedASSC?.assessment?.let {
                    assessmentCandidate.assessment = it
                }
                state.updatedASSC?.expandedAssessmentSection?.let { assessmentSection = it }
                state.updatedASSC?.expandedAssessmentSection?.section?.let {
                    assessmentSectionCandidate.section = it
                }
                // Rebuilds the whole screen from the new models. In EVALUATION mode this is also
                // the first build.
                initConfigurations()
            }
            state.loadingFailure -> {
                // Both failure kinds show the same error layout, with the extras text passed as
                // the message.
                showPCFetchErrorState(state.loadingExtras.toString())
            }
            state.fetchingPC -> {
                showPCFetchProgressLayout()
            }
            // No UI change for this state. The screen is built only when loadingSuccess arrives.
            state.fetchPCSuccess -> {

            }
            state.fetchPCFailure -> {
                showPCFetchErrorState(state.fetchPCExtras.toString())
            }
        }
    }

    /**
     * Computed on each read from containerBottomsheet rather than cached.
     */
    override val bottomSheetBehavior: BottomSheetBehavior<View>
        get() = BottomSheetBehavior.from(dataBinding.containerBottomsheet)

    private fun initializeBottomSheet(menu: Menu?) {
        // onCreateOptionsMenu can run before loadingSuccess in EVALUATION mode, when this lateinit
        // field is still unset. Returning here avoids reading it.
        if (!::assessmentSectionCandidate.isInitialized) {
            return
        }
        // No sheet is built while the section candidate has no id, and none when
        // prepareMenuOptions returns null. In those cases mBottomSheet keeps any earlier instance.
        assessmentSectionCandidate.id?.let {
            prepareMenuOptions(menu)?.let { list ->
                mBottomSheet = BottomSheetMenuDialogFragment.Builder(this)
                    .setMenuItems(list)
                    .setListener(object : BottomSheetListener {
                        override fun onSheetDismissed(p0: BottomSheetMenuDialogFragment, p1: Any?, p2: Int) {
                        }

                        override fun onSheetItemSelected(
                            p0: BottomSheetMenuDialogFragment,
                            p1: MenuItem?,
                            p2: Any?
                        ) {
                            // Each tap is routed to onBottomSheetClickedItem, which matches items
                            // by id.
                            onBottomSheetClickedItem(p1!!)
                        }

                        override fun onSheetShown(p0: BottomSheetMenuDialogFragment, p1: Any?) {
                        }

                    }).create()
            }

        }
    }

    private fun onBottomSheetClickedItem(menuItem: MenuItem) {
        when (menuItem.itemId) {
            com.seltevex.recruit.R.id.change_section_status -> {
                showSectionStatusChange()
            }
            com.seltevex.recruit.R.id.answer_assign_panel -> {
                // Opens panel assignment for this one candidate. The assessment candidate is
                // copied with the current candidate attached, and the section list holds just
                // assessmentSection.
                AssignPanelActivity.start(
                    this,
                    assessmentSectionCandidate,
                    arrayListOf(
                        assessmentCandidate.copy(candidate = candidate)
                    ),
                    listOfNotNull(assessmentSection),
                    null,
                    InvitationManagerActivity.ClickFlags(false, false, false, false)
                )
            }
            com.seltevex.recruit.R.id.answer_view_evaluation -> {
                viewEvaluations()
            }
        }
    }

    private fun showCandidateAnswerLayout() {
        // Returns without change if called before the binding exists.
        if (!::dataBinding.isInitialized) {
            return
        }
        dataBinding.apply {
            containerPcProgress.visibility = View.GONE
            progressBarPcFetch.visibility = View.GONE
            groupPcFetchError.visibility = View.GONE
            parentContainer.visibility = View.VISIBLE
        }
    }

    private fun showPCFetchProgressLayout() {
        if (!::dataBinding.isInitialized) {
            return
        }
        dataBinding.apply {
            containerPcProgress.visibility = View.VISIBLE
            progressBarPcFetch.visibility = View.VISIBLE
            parentContainer.visibility = View.GONE
            groupPcFetchError.visibility = View.GONE
        }
    }

    private fun showPCFetchErrorState(message: String, retryCallback: (() -> Any?)? = null) {
        dataBinding.apply {
            // Reuses the progress container but swaps the spinner for the error group.
            // retryCallback is not read.
            containerPcProgress.visibility = View.VISIBLE
            progressBarPcFetch.visibility = View.GONE
            groupPcFetchError.visibility = View.VISIBLE
            parentContainer.visibility = View.GONE
        }
    }

    override fun setStatusBarColor() {
        setStatusBarColor(this, com.seltevex.recruit.R.color.dark_gray)
    }

    /**
     *  Prepare bottom sheet menu options according to user role and section states.
     * */
    private fun prepareMenuOptions(menu: Menu?): List<MenuItem>? {
        // The full action list comes from menu_candidate_answer_actions and is then trimmed by
        // title. Returning null means initializeBottomSheet builds no sheet.
        val menuItems =
            getMenuItems(com.seltevex.recruit.R.menu.menu_candidate_answer_actions).toMutableList()
        // Users whose locally stored role is Evaluator get a menu only after panel membership is
        // known. All other roles are decided from section type, status and the ASSIGN permission.
        if (User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.currentRole == "Evaluator") {
            val sectionTypeId = assessmentSectionCandidate.section?.sectionTypeId?.toInt()
            val isSectionObjective =
                (assessmentSectionCandidate.section != null && sectionTypeId != null && sectionTypeId == SectionTypeData.SECTION_ID_OBJECTIVE)
            val isSectionRoleplay =
                (assessmentSectionCandidate.section != null && sectionTypeId != null && sectionTypeId == SectionTypeData.SECTION_ID_VERSANT)
            val isSectionRoleplayLiveReview =
                (assessmentSectionCandidate.section != null && sectionTypeId != null && sectionTypeId == SectionTypeData.SECTION_ID_COCUBES_SCORE)
            val isSectionLive =
                (assessmentSectionCandidate.section != null && sectionTypeId != null && sectionTypeId == SectionTypeData.SECTION_ID_LIVE)
            val isSectionScreening =
                (assessmentSectionCandidate.section != null && sectionTypeId != null && sectionTypeId == SectionTypeData.SECTION_ID_SCREENING)
            // No options for these section types.
            if (isSectionObjective || isSectionRoleplay || isSectionRoleplayLiveReview) {
                return null
            }
            if (isSectionLive || isSectionScreening) {
                // For live and screening sections both status groups act the same. Unknown
                // membership triggers checkIfPanel and returns null. A panel member gets every
                // action except assign panel. Anyone else gets null.
                return when (assessmentSectionCandidate.statusId) {
                    12, 11 -> {
                        if (isEvaluatorForSection == null) {
                            // If no user is stored locally, the let is skipped and the method
                            // falls through to return null without starting a check.
                            User.getFromLocal(SharedPreferenceLocalStorage.getInstance(this))
                                ?.let { user ->
                                    if (assessmentSectionCandidate.id != null && user.id != null) {
                                        viewModel.checkIfPanel(
                                            assessmentSectionCandidate.id!!,
                                            user.id!!
                                        )
                                    }
                                    // Returning null ends this menu build until updateView stores
                                    // the answer and invalidates the menu.
                                    return null
                                }
                        } else {
                            if (isEvaluatorForSection!!) {
                                // Inflates into the toolbar menu passed from onCreateOptionsMenu.
                                // onMAMPrepareOptionsMenu later hides its filter and search items.
                                menuInflater.inflate(
                                    com.seltevex.recruit.R.menu.menu_search_filter_options,
                                    menu
                                )
                                removeItems(
                                    menuItems,
                                    getString(com.seltevex.recruit.R.string.action_assign_panel)
                                )
                                return menuItems
                            }
                        }
                        return null
                    }
                    else -> {
                        if (isEvaluatorForSection == null) {
                            User.getFromLocal(SharedPreferenceLocalStorage.getInstance(this))
                                ?.let { user ->
                                    if (assessmentSectionCandidate.id != null && user.id != null) {
                                        viewModel.checkIfPanel(
                                            assessmentSectionCandidate.id!!,
                                            user.id!!
                                        )
                                    }
                                    return null
                                }
                        } else {
                            if (isEvaluatorForSection!!) {
                                menuInflater.inflate(
                                    com.seltevex.recruit.R.menu.menu_search_filter_options,
                                    menu
                                )
                                removeItems(
                                    menuItems,
                                    getString(com.seltevex.recruit.R.string.action_assign_panel)
                                )
                                return menuItems
                            }
                        }
                        return null
                    }
                }
            }
            // For other section types, Evaluators get no actions at all for statuses 11 and 12.
            // Other statuses follow the same panel check as above.
            return when (assessmentSectionCandidate.statusId) {
                12, 11 -> {
                    null
                }
                else -> {
                    if (isEvaluatorForSection == null) {
                        User.getFromLocal(SharedPreferenceLocalStorage.getInstance(this))
                            ?.let { user ->
                                if (assessmentSectionCandidate.id != null && user.id != null) {
                                    viewModel.checkIfPanel(
                                        assessmentSectionCandidate.id!!,
                                        user.id!!
                                    )
                                }
                                return null
                            }
                    } else {
                        if (isEvaluatorForSection!!) {
                            menuInflater.inflate(
                                com.seltevex.recruit.R.menu.menu_search_filter_options,
                                menu
                            )
                            removeItems(
                                menuItems,
                                getString(com.seltevex.recruit.R.string.action_assign_panel)
                            )
                            return menuItems
                        }
                    }
                    return null
                }
            }
        } else {
            val sectionTypeId = assessmentSectionCandidate.section?.sectionTypeId?.toInt()
            val isSectionObjective =
                (assessmentSectionCandidate.section != null && sectionTypeId != null && sectionTypeId == SectionTypeData.SECTION_ID_OBJECTIVE)
            val isSectionRoleplay =
                (assessmentSectionCandidate.section != null && sectionTypeId != null && sectionTypeId == SectionTypeData.SECTION_ID_VERSANT)
            val isSectionRoleplayLiveReview =
                (assessmentSectionCandidate.section != null && sectionTypeId != null && sectionTypeId == SectionTypeData.SECTION_ID_COCUBES_SCORE)
            val isSectionLive =
                (assessmentSectionCandidate.section != null && sectionTypeId != null && sectionTypeId == SectionTypeData.SECTION_ID_LIVE)
            val isSectionScreening =
                (assessmentSectionCandidate.section != null && sectionTypeId != null && sectionTypeId == SectionTypeData.SECTION_ID_SCREENING)
            // No options for these section types.
            if (isSectionObjective || isSectionRoleplay || isSectionRoleplayLiveReview) {
                return null
            }
            if (isSectionLive) {
                // For non-Evaluators on live sections, status 11 or 12 drops assign panel unless
                // ASSIGN is permitted. Other statuses keep every action.
                return when (assessmentSectionCandidate.statusId) {
                    12, 11 -> {
                        menuInflater.inflate(
                            com.seltevex.recruit.R.menu.menu_search_filter_options,
                            menu
                        )
                        if (!PanelResource.Actions.ASSIGN.isPermissionAvailable()) {
                            return menuItems.apply {
                                // remove(find {...}) drops only the first item with that title,
                                // and nothing if none matches. removeItems, by contrast, drops
                                // every match.
                                remove(find {
                                    it.title == getString(com.seltevex.recruit.R.string.action_assign_panel)
                                })
                            }
                        }
                        menuItems
                    }
                    else -> {
                        menuInflater.inflate(
                            com.seltevex.recruit.R.menu.menu_search_filter_options,
                            menu
                        )
                        menuItems
                    }
                }
            }
            // Screening sections keep every action for non-Evaluators, whatever the status.
            if (isSectionScreening) {
                return when (assessmentSectionCandidate.statusId) {
                    12, 11 -> {
                        menuInflater.inflate(
                            com.seltevex.recruit.R.menu.menu_search_filter_options,
                            menu
                        )
                        menuItems
                    }
                    else -> {
                        menuInflater.inflate(
                            com.seltevex.recruit.R.menu.menu_search_filter_options,
                            menu
                        )
                        menuItems
                    }
                }
            }
            // For the remaining types, status 11 or 12 drops view evaluations, and also assign
            // panel without ASSIGN. Other statuses only drop assign panel without ASSIGN. Both
            // branches return menuItems itself.
            return when (assessmentSectionCandidate.statusId) {
                12, 11 -> {
                    menuInflater.inflate(
                        com.seltevex.recruit.R.menu.menu_search_filter_options,
                        menu
                    )
                    menuItems.apply {
                        removeItems(
                            menuItems,
                            getString(com.seltevex.recruit.R.string.view_evaluations)
                        )
                        if (!PanelResource.Actions.ASSIGN.isPermissionAvailable()) {
                            remove(find {
                                it.title == getString(com.seltevex.recruit.R.string.action_assign_panel)
                            })
                        }
                    }
                }
                else -> {
                    menuInflater.inflate(
                        com.seltevex.recruit.R.menu.menu_search_filter_options,
                        menu
                    )
                    if (!PanelResource.Actions.ASSIGN.isPermissionAvailable()) {
                        menuItems.apply {
                            remove(find {
                                it.title == getString(com.seltevex.recruit.R.string.action_assign_panel)
                            })
                        }
                    } else {
                        menuItems
                    }
                }
            }
        }
    }

    /**
     * Removes every item whose title equals any of the given titles, one title at a time. With no
     * titles the list is unchanged.
     */
    private fun removeItems(menuItems: MutableList<MenuItem>, vararg optionTitles: String) {
        for (optionTitle in optionTitles) {
            // Matches are collected first and removed afterwards, because removing from menuItems
            // inside forEach would modify the list while iterating it.
            val itemsToRemove = mutableListOf<MenuItem>()
            menuItems.forEach {
                if (it.title == optionTitle) {
                    itemsToRemove.add(it)
                }
            }
            menuItems.removeAll(itemsToRemove)
        }
    }

    /**
     * init [EvaluationFragment]
     * */
    private fun initEvaluationBottomSheet() {
        // Without the EVALUATE permission the sheet is hidden before any section check.
        if (!EvaluationResource.Action.EVALUATE.isPermissionAvailable()) {
            hideEvaulateButton()
            return
        }
        // With no section type the method returns without hiding or attaching anything, leaving
        // the container as it was.
        val sectionId = assessmentSectionCandidate.section?.sectionTypeId?.toInt() ?: return
        // An unknown raw id yields null here. It then skips both type checks below and takes the
        // status-based path at the end.
        val sectionTypeId = SectionTypeData.getSectionTypeDetails(sectionId)?.id

        // The objective type and the two types that share one answer fragment never show the
        // evaluation sheet.
        if ((sectionTypeId != null && sectionTypeId == SectionTypeData.SECTION_ID_OBJECTIVE) ||
            (sectionTypeId != null && sectionTypeId == SectionTypeData.SECTION_ID_VERSANT) || (sectionTypeId != null && sectionTypeId == SectionTypeData.SECTION_ID_COCUBES_SCORE)
        ) {
            hideEvaulateButton()
            return
        }

        if ((sectionTypeId != null && sectionTypeId == SectionTypeData.SECTION_ID_LIVE) || (sectionTypeId != null && sectionTypeId == SectionTypeData.SECTION_ID_SCREENING)) {
            // Live and screening sections always get EvaluationFragment, whatever the status. For
            // other types, statuses 11 and 12 hide it instead.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container_bottomsheet,
                    EvaluationFragment.createInstance(
                        null,
                        null,
                        assessmentSectionCandidate,
                        assessmentSectionCandidate.section,
                        assessmentSection
                    )
                )
                .commitAllowingStateLoss()
            return
        }

        when (assessmentSectionCandidate.statusId) {
            11, 12 -> hideEvaulateButton()
            else -> {

                // replace swaps out any earlier EvaluationFragment, so repeated calls from
                // initConfigurations and onAnswersAvailable leave one instance.
                // commitAllowingStateLoss lets the commit go through even after the activity's
                // state is saved, at the cost of that commit not being part of the saved state.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container_bottomsheet,
                        EvaluationFragment.createInstance(
                            null,
                            null,
                            assessmentSectionCandidate,
                            assessmentSectionCandidate.section,
                            assessmentSection
                        )
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    fun hideEvaulateButton() {
        // Besides hiding the container, the answer container gets fresh full-size layout params
        // with zero margins and ScrollingViewBehavior. These replace whatever params it had, so it
        // takes the space under the app bar.
        dataBinding.containerBottomsheet.visibility = View.GONE
        val params = CoordinatorLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, 0)
        params.behavior = AppBarLayout.ScrollingViewBehavior()
        dataBinding.fragmentContainer.layoutParams = params
    }

    private fun showSectionStatusChange() {
        // Reset first so a choice from an earlier dialog cannot carry over. preFillSectionStatus
        // below then sets it from the current status.
        selectedSectionStatusId = -1
        val options = arrayOf(
            getString(com.seltevex.recruit.R.string.select),
            getString(com.seltevex.recruit.R.string.hold),
            getString(com.seltevex.recruit.R.string.reject)
        )
        // The option order matches getSectionStatusId: positions 0, 1 and 2 map to 15, 16 and 17.
        val alertDialog = AlertDialog.Builder(this, com.seltevex.recruit.R.style.SectionStatusAlertDialogStyle)
            .setTitle(getString(com.seltevex.recruit.R.string.change_section_status))
            .setSingleChoiceItems(
                options,
                preFillSectionStatus(
                    assessmentSectionCandidate.statusId ?: -1
                )
            ) { _, which ->
                selectedSectionStatusId = getSectionStatusId(which)
            }
            .setPositiveButton(getString(com.seltevex.recruit.R.string.ok), null)
            .setNegativeButton(getString(com.seltevex.recruit.R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }.create()
        // The OK handler is attached once the dialog is shown, replacing the default button
        // handling that would dismiss on every press. The dialog therefore stays open when nothing
        // is selected.
        alertDialog.setOnShowListener {
            val okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            okButton.setOnClickListener {
                when {
                    selectedSectionStatusId == -1 -> {
                        toast("No status selected")
                    }
                    else -> {
                        changeSectionStatus(selectedSectionStatusId)
                        alertDialog.dismiss()
                    }
                }
            }
        }
        alertDialog.show()
    }

    /**
     * Maps a dialog position to a status id: 0 gives 15, 1 gives 16, 2 gives 17, and anything else
     * gives -1.
     */
    private fun getSectionStatusId(position: Int) =
        when (position) {
            0 -> {
                15
            }
            1 -> {
                16
            }
            2 -> {
                17
            }
            else -> {
                -1
            }
        }

    /**
     * Inverse of getSectionStatusId, and it also sets selectedSectionStatusId. For example, status
     * 16 checks position 1 and preselects 16, so pressing OK without a tap resubmits 16. Status 11
     * gives -1: nothing is checked and OK only shows a toast.
     */
    private fun preFillSectionStatus(statusId: Int): Int {
        val selectedSectionStatus = when (statusId) {
            15 -> 0
            16 -> 1
            17 -> 2
            else -> -1
        }
        selectedSectionStatusId = getSectionStatusId(selectedSectionStatus)
        return selectedSectionStatus
    }

    fun updateCandidate(assc: AssessmentSectionCandidate) {
        // Reset to null because the stored answer belonged to the previous candidate. The next
        // menu build asks the view model again. assc.id must be non-null or the !! throws.
        isEvaluatorForSection = null
        viewModel.updateASSCForCandidate(assc.id!!)
        isCandidateSwitched = true
    }

    private fun changeSectionStatus(statusId: Int) {
        // Requires the section candidate to have an id, or the !! throws.
        viewModel.updateASSC(statusId, assessmentSectionCandidate.id!!)
    }

    private fun subscribeToNormalizations() {
        if (isSubscribedToNormalizations) {
            return
        }
        isSubscribedToNormalizations = true
        // Any EvaluationAction from the shared dispatcher reloads the current section candidate.
        // Events that arrive before assessmentSectionCandidate is set are ignored. The disposable
        // joins mBaseDisposables.
        val disposable =
            MasterEventDispatcher.getInstance().evaluationActionEventsDispatcher.subscribe()
                .subscribe { action ->
                    if (action is EvaluationActions.EvaluationAction && ::assessmentSectionCandidate.isInitialized) {
                        assessmentSectionCandidate.id?.let {
                            viewModel.refreshAssessmentSectionCandidate(it)
                        }
                    }
                }
        mBaseDisposables.add(disposable)
    }

    /**
     * Re-Invite candidate.
     * */
    private fun reInvite() {
        // Passes single-item lists, so the dialog acts on just this assessment candidate and
        // section candidate.
        ReInviteDialog.newInstance(
            assessmentSection.id, listOf(assessmentCandidate), listOf(
                assessmentSectionCandidate
            )
        ).show(supportFragmentManager, "re_invite")
    }

    /**
     * Reload the data for the current [Mode].
     * */
    private fun refresh() {
        // In EVALUATION mode the whole panel candidate is fetched again. Otherwise only the
        // section candidate is refreshed by id, and nothing happens when that id is null.
        if (mode == Mode.EVALUATION) viewModel.fetchPanelCandidate(panelCandidateId) else assessmentSectionCandidate.id?.let {
            viewModel.refreshAssessmentSectionCandidate(it)
        }
    }

    /**
     * View evaluations of the candidate.
     * */
    private fun viewEvaluations() {
        logEvent(SeltevexAnalyticsEvent.ProductEvents.VIEW_EVALUATIONS)
        // Evaluators also pass the assessment candidate to the list screen. The role comes from
        // MainApplication.USER_CURRENT_ROLE here, whereas prepareMenuOptions reads it from the
        // locally stored user.
        if (MainApplication.USER_CURRENT_ROLE == "Evaluator") {
            EvaluationListActivity.start(
                this,
                candidate,
                assessmentCandidate,
                assessmentSectionCandidate
            )
        } else {
            EvaluationListActivity.start(this, candidate, assessmentSectionCandidate)
        }
    }

    /**
     * Stores the flag and re-runs the evaluation sheet setup and the menu build, so both reflect
     * the current section state again.
     */
    fun onAnswersAvailable(answersAvailable: Boolean) {
        areAnswersAvailable = answersAvailable
        initEvaluationBottomSheet()
        invalidateOptionsMenu()
    }

}
