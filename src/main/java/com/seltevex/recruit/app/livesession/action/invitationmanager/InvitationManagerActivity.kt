/*
 * Provides the shared form screen for inviting candidates and scheduling sessions: a subclass
 * supplies the view model and toolbar title, and this activity inflates the form, routes clicks,
 * and turns view model states into field text and errors. On create it binds the layout, builds
 * the view model, subscribes to its two state streams, fills fields from intent extras, then
 * applies the ClickFlags read from the intent. Clicks open SearchActivity for candidates,
 * assessments, sections or panel, or open date, time and time-zone pickers. Picker choices go
 * straight to the view model, while search results come back through onMAMActivityResult keyed by
 * request code. The view model answers with InvitationManagerState values whose update type picks
 * the field handler, and every field update applies the click flags again.
 */
package com.seltevex.recruit.app.livesession.action.invitationmanager

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState.LinearProgressState
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState.UpdateType
import com.seltevex.recruit.app.search.SearchActivity
import com.seltevex.recruit.app.search.SearchActivity.Companion.SearchType
import com.seltevex.recruit.app.settings.timezone.SelectTimezoneDialogFragment
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivityInvitationManagerBinding
import com.seltevex.recruit.databinding.LayoutFieldTextWithIconBinding
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.settings.pojo.SettingAllowedValue
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.utils.disablePastDates
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.util.Calendar
import java.util.TimeZone

/**
 * InvitationManagerActivity serves as base activity for the use cases (refer USE_CASE enum) in Invitation Manager feature.
 * It is responsible for
 * - prefilling the data
 * - showing separators in view
 * - handling
 *   - candidates selection
 *   - assessment selection
 *   - assessment section selection
 *   - date selection
 *   - start time, end time selection
 *   - panel selection
 *   - time zone selection
 */
abstract class InvitationManagerActivity<VM : InvitationManagerViewModel> : BaseToolbarActivity(),
                                                                            SelectTimezoneDialogFragment.SelectTimezoneDialogListener {

    /**
     * Collects every subscription made through addDisposable and is disposed once in onMAMDestroy;
     * after that, RxJava's CompositeDisposable disposes anything added to it straight away.
     */
    private val compositeDisposables = CompositeDisposable()
    /**
     * Set in onMAMCreate before any other setup step; the state handlers, click routing and
     * toolbar code all read it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseDataBinding: ActivityInvitationManagerBinding

    /**
     * base view model, provided by the subclass
     */
    abstract var baseViewModel: VM

    /**
     * Holds the intent extra keys callers use to pre-fill the form and pass ClickFlags, plus the
     * private request codes that route SearchActivity results in onMAMActivityResult.
     */
    companion object {
        const val KEY_PRE_FILL_ASSESSMENT: String = "pre_fill_assessment"
        const val KEY_PRE_FILL_ASSESSMENT_CANDIDATES: String = "pre_fill_assessment_candidates"
        const val KEY_PRE_FILL_PANEL: String = "pre_fill_panel"
        const val KEY_PRE_FILL_CANDIDATES: String = "pre_fill_candidates"
        const val KEY_PRE_FILL_ASSESSMENT_SECTION: String =
                "pre_fill_assessment_section"
        const val KEY_PRE_FILL_START_DATE: String = "pre_fill_start_date"
        const val KEY_PRE_FILL_END_DATE: String = "pre_fill_end_date"
        const val KEY_PRE_FILL_TIMEZONE: String = "pre_fill_time_zone"
        const val KEY_PRE_FILL_ASSESSMENT_SECTION_CANDIDATE: String = "pre_fill_assessment_section_candidate"
        /**
         * Request codes 101 to 104 are distinct, so each returned result maps to exactly one
         * selection handler.
         */
        private const val REQUEST_ASSESSMENT = 102
        private const val REQUEST_ASSESSMENT_SECTION = 103
        private const val REQUEST_CANDIDATES = 101
        private const val REQUEST_PANEL = 104
        /**
         * Extra that holds a ClickFlags value; setClickAbleState reads it and ignores it when
         * absent or of another type.
         */
        const val KEY_CLICK_STATE = "click_state"

        enum class USE_CASE {
            ASSIGN_PANEL,
            INVITE_TO_ASSESSMENT,
            SCHEDULE_LIVE_SESSION,
            RESCHEDULE_LIVE_SESSION,
            MANAGE_ATTENDEES
        }
    }

    /**
     * abstract impl of instantiate view model for invitation manager activity
     * subclass view model for the various use cases
     */
    abstract fun instantiateViewModel(): VM

    /**
     * derive the title of toolbar in each subclass
     */
    abstract fun getToolbarTitle(): String

    /**
     * hide loading state, no-op
     */
    fun hideLoadingState() {

    }

    /**
     * show loading state, no-op
     */
    fun showLoadingState() {

    }

    /**
     * on click listener for views with in Invitation manager activity
     */
    open fun onClickListener(view: View) {

        // Matches the clicked view by equality against the bound field containers and the two time
        // labels; any other view falls through and nothing happens, and subclasses can override to
        // handle more views.
        when {
            view == baseDataBinding.containerCandidate.container -> onSelectCandidateClick()
            view == baseDataBinding.containerAssessment.container -> onSelectAssessmentClick()
            view == baseDataBinding.containerAssessmentSection.container -> onSelectAssessmentSectionClick()
            view == baseDataBinding.containerPanel.container -> onSelectPanelClick()
            view == baseDataBinding.containerDate.container -> onSelectDateClick()
            view == baseDataBinding.tvStartTime -> onSelectStartTimeClick()
            view == baseDataBinding.tvEndTime -> onSelectEndTimeClick()
            view == baseDataBinding.containerTimeZone.container -> onSelectTimeZoneClick()
        }
    }

    /**
     * intent result handler
     */
    override fun onMAMActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onMAMActivityResult(requestCode, resultCode, data)
        // Each result handler below drops any result code other than RESULT_OK, so a cancelled
        // search leaves the current selection unchanged; request codes not listed here are handled
        // only by the superclass call above.
        when (requestCode) {
            REQUEST_ASSESSMENT -> onSelectAssessmentResult(requestCode, resultCode, data)
            REQUEST_ASSESSMENT_SECTION -> onSelectAssessmentSectionResult(
                    requestCode, resultCode, data
            )
            REQUEST_CANDIDATES -> onSelectCandidateResult(requestCode, resultCode, data)
            REQUEST_PANEL -> onSelectPanelResult(requestCode, resultCode, data)
        }
    }

    /**
     * on create activity
     */
    @CallSuper
    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        // The binding must exist before initBaseViewModel, because the state subscriptions write
        // straight into its views.
        baseDataBinding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_invitation_manager
        )
        // Order matters: the view model is built before the pre-fill step calls into it, the
        // toolbar reads getToolbarTitle from the subclass, and click flags are applied after
        // pre-fill so fields filled from extras still get their disabled look.
        initBaseViewModel()
        initToolbar()
        initPreFillData()
        setClickAbleState()
        // One listener is shared by every clickable view the layout binds to it and forwards to
        // onClickListener, which subclasses may override.
        baseDataBinding.listener = View.OnClickListener { view ->
            view?.let { onClickListener(view) }
        }
    }

    /**
     * dispose subscriptions
     */
    @CallSuper
    override fun onMAMDestroy() {
        super.onMAMDestroy()
        // Stops delivery of view model states once the activity is gone, so no handler writes to
        // the destroyed views.
        compositeDisposables.dispose()
    }

    open fun onSelectAssessmentClick() {
        // The assessment currently held in the view model's data state is passed to the search
        // screen with the false flag; the chosen assessment returns under REQUEST_ASSESSMENT.
        val intent = SearchActivity.start(
                this, SearchType.ASSESSMENT, false, baseViewModel.dataState.assessment
        )
        startActivityForResult(intent, REQUEST_ASSESSMENT)
    }

    open fun onSelectAssessmentSectionClick() {

        // A section search needs the chosen assessment; with none chosen a short toast asks the
        // user to pick one and no search screen opens.
        baseViewModel.assessment?.let {
            val intent = SearchActivity.startAssessmentSectionSearch(
                    this, false, it,
                    baseViewModel.dataState.assessmentSection
            )
            startActivityForResult(intent, REQUEST_ASSESSMENT_SECTION)
        } ?: run {
            Toast.makeText(
                    this, "Please select an assessment first.",
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    open fun onSelectCandidateClick() {
        // The current candidate list from the view model goes to the search screen; the selection
        // returns under REQUEST_CANDIDATES.
        val intent = SearchActivity.startCandidateSearch(
                this, false, baseViewModel.candidates
        )
        startActivityForResult(intent, REQUEST_CANDIDATES)
    }

    open fun onSelectEndTimeClick() {
        // The picked hour and minute go straight to the view model, whose END_TIME state is then
        // drawn by handleEndTimeUpdate.
        showTimePickerDialog(
                TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                    baseViewModel.onSelectEndTime(hour, minute)
                },
                getString(R.string.lbl_end_time)
        )
    }

    open fun onSelectPanelClick() {
        // Unlike the other searches this one passes true for the boolean flag, along with the
        // current panel list; the result returns under REQUEST_PANEL.
        val intent = SearchActivity.startPanelSearch(
                this, true, baseViewModel.panel
        )
        startActivityForResult(intent, REQUEST_PANEL)
    }

    open fun onSelectStartTimeClick() {
        // The picked hour and minute go to the view model, whose START_TIME state is drawn by
        // handleStartTimeUpdate.
        showTimePickerDialog(
                TimePickerDialog.OnTimeSetListener { _, hour, minute ->
                    baseViewModel.onSelectStartTime(hour, minute)
                },
                getString(R.string.lbl_start_time)
        )
    }

    open fun onSelectTimeZoneClick() {
        // The dialog reports back through onFinishSelectDialog, which this activity implements as
        // its SelectTimezoneDialogListener.
        SelectTimezoneDialogFragment.newInstance(null)
                .show(supportFragmentManager, "Select Timezone Dialog")
    }

    open fun preFillAssessment() {
        // Extras are checked before the key, so an intent without extras skips this step; the view
        // model method used for search results is reused here with the pre-fill key.
        if (intent?.extras != null) {
            if (intent?.extras?.containsKey(
                            KEY_PRE_FILL_ASSESSMENT
                    ) == true
            ) {
                baseViewModel.onSelectAssessmentResult(intent, KEY_PRE_FILL_ASSESSMENT)
            }
        }
    }

    open fun preFillAssessmentCandidates() {
        // Pre-fills assessment candidates only when the launching intent carries that key, through
        // the same view model entry used for that data.
        if (intent?.extras != null) {
            if (intent?.extras?.containsKey(
                            KEY_PRE_FILL_ASSESSMENT_CANDIDATES
                    ) == true
            ) {
                baseViewModel.onSelectAssessmentCandidatesResult(
                        intent,
                        KEY_PRE_FILL_ASSESSMENT_CANDIDATES
                )
            }
        }
    }

    open fun preFillAssessmentSection() {

        // Runs only when the extra holds a non-null serializable value, rather than merely
        // checking that the key exists.
        if (intent.extras?.getSerializable(
                        KEY_PRE_FILL_ASSESSMENT_SECTION
                ) != null
        ) {
            baseViewModel.onSelectAssessmentSectionResult(
                    intent,
                    KEY_PRE_FILL_ASSESSMENT_SECTION
            )
        }
    }

    open fun preFillCandidates() {
        // Reuses the candidate result handler of the view model, reading from the launching intent
        // under the pre-fill key instead of a returned search result.
        if (intent?.extras != null) {
            if (intent?.extras?.containsKey(
                            KEY_PRE_FILL_CANDIDATES
                    ) == true
            ) {
                baseViewModel.onSelectCandidateResult(intent, KEY_PRE_FILL_CANDIDATES)
            }
        }
    }

    open fun preFillFromASSC() {
        // Called last in initPreFillData, after every other pre-fill step has run.
        if (intent?.extras != null) {
            if (intent?.extras?.containsKey(
                            KEY_PRE_FILL_ASSESSMENT_SECTION_CANDIDATE
                    ) == true
            ) {
                baseViewModel.preFillWithASSC(
                        intent,
                        KEY_PRE_FILL_ASSESSMENT_SECTION_CANDIDATE
                )
            }
        }
    }

    open fun preFillPanel() {
        // Reuses the panel result handler of the view model with the launching intent and the
        // panel pre-fill key.
        if (intent?.extras != null) {
            if (intent?.extras?.containsKey(
                            KEY_PRE_FILL_PANEL
                    ) == true
            ) {
                baseViewModel.onSelectPanelResult(intent, KEY_PRE_FILL_PANEL)
            }
        }
    }

    /**
     * Empty hooks for subclasses; the base form does not fill date or times from the intent.
     */
    open fun preFillStartDate() {

    }

    open fun preFillStartTime() {

    }

    open fun preFillEndTime() {

    }

    open fun preFillTimeZone() {
        // Looks up, among the time-zone values stored in local preferences, the entry whose
        // itemValue equals the device's default zone id; when none matches, null is passed on.
        // Unlike onFinishSelectDialog, this call passes true as the second argument, and it runs
        // whether or not the intent has extras.
        baseViewModel.onSelectTimeZoneResult(SettingAllowedValue.getFromLocal(
                MainApplication.sharedPreferenceLocalStorage
        ).find { setting ->
            setting.itemValue == Calendar.getInstance().timeZone.id
        }, true)
    }

    override fun onFinishSelectDialog(timezone: SettingAllowedValue?) {
        // Called by the time-zone dialog with the user's choice, which may be null; the view model
        // then emits the TIME_ZONE state.
        baseViewModel.onSelectTimeZoneResult(timezone)
    }

    open fun onSelectAssessmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results reach the view model, which reads the selected assessment from
        // the returned intent.
        if (resultCode == Activity.RESULT_OK) {
            baseViewModel.onSelectAssessmentResult(data)
        }
    }

    open fun onSelectAssessmentSectionResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results reach the view model, which reads the chosen section from the
        // returned intent.
        if (resultCode == Activity.RESULT_OK) {
            baseViewModel.onSelectAssessmentSectionResult(data)
        }
    }

    open fun onSelectCandidateResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results reach the view model, which reads the chosen candidates from the
        // returned intent.
        if (resultCode == Activity.RESULT_OK) {
            baseViewModel.onSelectCandidateResult(data)
        }
    }

    open fun onSelectDateClick() {
        // DatePickerDialog counts months from 0, so one is added before the view model gets the
        // date, and showDatePickerDialog subtracts one on the way in; picking 5 March gives month
        // 2 here and 3 in onSelectDate.
        showDatePickerDialog(DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            baseViewModel.onSelectDate(
                    year, month + 1, dayOfMonth
            )
        })
    }

    open fun onSelectPanelResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results reach the view model, which reads the chosen panel from the
        // returned intent.
        if (resultCode == Activity.RESULT_OK) {
            baseViewModel.onSelectPanelResult(data)
        }
    }

    /**
     * show date picker dialog with disabled past dates
     */
    open fun showDatePickerDialog(callback: DatePickerDialog.OnDateSetListener) {
        /*with respect to time zone set for the calendar to minimum date*/
        val datePickerDialog = DatePickerDialog(
                this,
                R.style.DialogTheme,
                callback,
                baseViewModel.dataState.startDate.year,
                baseViewModel.dataState.startDate.monthOfYear - 1,
                baseViewModel.dataState.startDate.dayOfMonth
        )
        // The picker opens on the view model's current start date, its month lowered by one for
        // the zero-based picker. When a time zone id is set, that id is passed to
        // disablePastDates; otherwise the form without arguments is used.
        if (baseViewModel.dataState.timeZone?.itemValue != null) {
            datePickerDialog.disablePastDates(baseViewModel.dataState.timeZone!!.itemValue!!)
        } else {
            datePickerDialog.disablePastDates()
        }
        datePickerDialog.show()
    }

    /**
     * show time picker dialog
     * @param callback to tell what to do on selection of time
     * @param title to display on dialog
     * @param hoursOffset to skip hours
     * @param minutesOffset to skip minutes
     * @see TimePickerDialog.OnTimeSetListener
     */

    open fun showTimePickerDialog(
            callback: TimePickerDialog.OnTimeSetListener,
            title: String = "",
            hoursOffset: Int = 0,
            minutesOffset: Int = 0
    ) {
        // Starts from the current time in the device zone and, when the view model holds a time
        // zone id, swaps to a calendar in that zone, so the picker opens on the current clock time
        // of the chosen zone.
        var calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getDefault()
        baseViewModel.dataState.timeZone?.itemValue?.let {
            calendar = Calendar.getInstance(TimeZone.getTimeZone(it))
            calendar.timeZone = TimeZone.getTimeZone(it)
        }
        val hours = calendar[Calendar.HOUR_OF_DAY]
        val minutes = calendar[Calendar.MINUTE]
        // The minute offset carries into the hour: at 14:50 with minutesOffset 15 and hoursOffset
        // 0, (15 + 50) / 60 adds one hour and (15 + 50) % 60 leaves 5, so the picker opens at
        // 15:05.
        val hour = hours + (minutesOffset + minutes) / 60 + hoursOffset
        val minute = (minutesOffset + minutes) % 60
        // The final false asks TimePickerDialog for its 12-hour layout rather than the 24-hour
        // one.
        val mTimePicker = TimePickerDialog(this, R.style.DialogTheme, callback, hour, minute, false)
        // Without a title argument the dialog keeps its default title.
        if (title.isNotEmpty()) {
            mTimePicker.setTitle(title)
        }
        mTimePicker.show()
    }

    /**
     * hide progress bar
     */
    private fun hideLinearProgress() {
        // Progress visibility and message are driven through the binding's progressState variable
        // rather than by changing views directly.
        baseDataBinding.progressState = LinearProgressState.hideLinearProgress()
    }

    /**
     * show progress bar with given message
     * @param message to display
     */
    private fun showLinearProgress(message: String) {
        baseDataBinding.progressState = LinearProgressState.showLinearProgress(
                message
        )
    }

    /**
     * base view model state update listener
     * @param state of update
     */
    private fun updateBaseView(state: InvitationManagerState) {
        // Only the field-update stream comes through here; pre-fetch states go to
        // handlePreFetchUpdate instead.
        handleFieldUpdate(state)
    }

    /**
     * initialise base view model and listen to its state observables
     */
    private fun initBaseViewModel() {
        // Two streams are subscribed: stateObservable carries per-field updates, and the pre-fetch
        // observable carries loading progress and failures. Both subscriptions are registered for
        // disposal on destroy.
        baseViewModel = instantiateViewModel()
        addDisposable(
                baseViewModel.stateObservable.subscribe(
                        { state ->
                            updateBaseView(state)
                        }, {
                    Toast.makeText(
                            this@InvitationManagerActivity,
                            "", Toast.LENGTH_SHORT
                    ).show()
                }
                )
        )
        addDisposable(
                baseViewModel.getPreFetchStateObservable().subscribe(
                        { state ->
                            handlePreFetchUpdate(state)
                        }, {
                    // An error ends the pre-fetch stream in RxJava; its localized message is shown
                    // as a short toast.
                    Toast.makeText(
                            this@InvitationManagerActivity,
                            it.localizedMessage, Toast.LENGTH_SHORT
                    ).show()
                }
                )
        )
    }

    /**
     * handle feild updates in UI
     * hide errors
     * change text views with updated data
     */
    private fun handleFieldUpdate(it: InvitationManagerState) {
        // The field-update type picks which field is redrawn; other types redraw nothing but still
        // end with the click flags applied again.
        when (it.fieldUpdate.type) {
            UpdateType.CANDIDATE -> handleCandidateUpdate(it)
            UpdateType.ASSESSMENT_CANDIDATE -> handleAssessmentCandidateUpdate(it)
            UpdateType.ASSESSMENT -> handleAssessmentUpdate(it)
            UpdateType.ASSESSMENT_SECTION -> handleAssessmentSectionUpdate(it)
            UpdateType.PANEL -> handlePanelUpdate(it)
            UpdateType.DATE -> handleDateUpdate(it)
            UpdateType.START_TIME -> handleStartTimeUpdate(it)
            UpdateType.END_TIME -> handleEndTimeUpdate(it)
            UpdateType.TIME_ZONE -> handleTimeZoneUpdate(it)
            else -> {
            }
        }
        // Runs after every field update, so the ClickFlags from the intent are applied again
        // whatever the handler changed.
        setClickAbleState()
    }

    /**
     * set views clickable and ui according to flag
     */
    private fun setClickAbleState() {
        // The flags come from the launching intent, not the view model, so they stay fixed for the
        // activity's life; a missing extra or a value that is not ClickFlags leaves every field as
        // laid out.
        intent?.extras?.getSerializable(KEY_CLICK_STATE)?.let { state ->
            if (state is ClickFlags) {
                baseDataBinding.containerAssessment.setViewEnabled(
                        state.isAssessmentClickable
                )
                baseDataBinding.containerAssessmentSection.setViewEnabled(
                        state.isAssessmentSectionClickable
                )
                baseDataBinding.containerCandidate.setViewEnabled(
                        state.isCandidateClickable
                )
                baseDataBinding.containerDate.setViewEnabled(
                        state.isDateClickable
                )
                // The time labels are plain TextViews, so they use setTextViewDisabled instead of
                // the container helper; passing true keeps the view enabled despite the helper's
                // name.
                baseDataBinding.tvEndTime.setTextViewDisabled(state.isEndTimeClickable)
                baseDataBinding.containerPanel.setViewEnabled(
                        state.isPanelClickable
                )
                baseDataBinding.tvStartTime.setTextViewDisabled(state.isStartTimeClickable)
                baseDataBinding.containerTimeZone.setViewEnabled(
                        state.isTimeZoneClickable
                )
            }
        }
    }

    /**
     * handle pre fetch data updates
     */
    private fun handlePreFetchUpdate(state: InvitationManagerState.PreFetchState) {
        // Branches are tried in order, so a state with preFetchComplete set hides the bar whatever
        // else is set; only the failure branch writes anything into the fields.
        when {
            state.preFetchComplete -> hideLinearProgress()
            state.preFetchProgress -> showLinearProgress("Loading..")
            state.preFetchSuccess -> hideLinearProgress()
            state.preFetchFailure -> {
                when (state.type) {
                    // On failure the message from extras becomes the hint of the field whose data
                    // failed to load; both candidate types share the candidate container, and
                    // other types only hide the bar.
                    UpdateType.CANDIDATE -> baseDataBinding.containerCandidate.tvField.hint =
                            state.extras.toString()
                    UpdateType.ASSESSMENT_CANDIDATE -> baseDataBinding.containerCandidate.tvField.hint =
                            state.extras.toString()
                    UpdateType.ASSESSMENT -> baseDataBinding.containerAssessment.tvField.hint =
                            state.extras.toString()
                    UpdateType.ASSESSMENT_SECTION -> baseDataBinding.containerAssessmentSection.tvField.hint =
                            state.extras.toString()
                    UpdateType.PANEL -> baseDataBinding.containerPanel.tvField.hint =
                            state.extras.toString()
                    else -> {
                    }
                }
                hideLinearProgress()
            }
        }

    }

    /**
     * handle end time field updates
     */
    open fun handleEndTimeUpdate(state: InvitationManagerState) {
        // Each field handler follows this pattern: clear the old error, then on success write the
        // new value or on failure show the message from extras. Start and end time share
        // tvTimeError, so either update clears an error raised by the other.
        hideError(baseDataBinding.tvTimeError)
        when {
            // The end time label reads dataState.endDate, while the start time label in
            // handleStartTimeUpdate reads startDate.
            state.fieldUpdate.success -> baseDataBinding.tvEndTime.text =
                    state.dataState.endDate.toDefaultTimeString()
            state.fieldUpdate.failure -> showError(
                    baseDataBinding.tvTimeError,
                    state.fieldUpdate.extras.toString()
            )
        }
    }

    /**
     * handle date field updates
     */
    open fun handleDateUpdate(state: InvitationManagerState) {
        hideError(baseDataBinding.containerDate.tvError)
        when {
            // The date shown is the date part of startDate; the state holds no separate date
            // value.
            state.fieldUpdate.success -> baseDataBinding.containerDate.tvField.text =
                    state.dataState.startDate.toDefaultDateString()
            state.fieldUpdate.failure -> showError(
                    baseDataBinding.containerDate.tvError,
                    state.fieldUpdate.extras.toString()
            )
        }
    }

    /**
     * handle assessment field updates
     */
    open fun handleAssessmentUpdate(state: InvitationManagerState) {

        hideError(baseDataBinding.containerAssessment.tvError)
        when {
            state.fieldUpdate.success -> {
                // A null title writes an empty string, because toString on the null-safe chain
                // would otherwise put the text "null" in the field.
                if (state.dataState.assessment?.title != null)
                baseDataBinding.containerAssessment.tvField.text = state.dataState.assessment?.title.toString()
                else baseDataBinding.containerAssessment.tvField.text = ""
            }
            state.fieldUpdate.failure -> showError(
                    baseDataBinding.containerAssessment.tvError,
                    state.fieldUpdate.extras.toString()
            )
        }
    }

    /**
     * handle assessment section field updates
     */
    open fun handleAssessmentSectionUpdate(state: InvitationManagerState) {

        hideError(baseDataBinding.containerAssessmentSection.tvError)
        when {
            state.fieldUpdate.success -> {
                // Same null guard as the assessment field: a missing section or title clears the
                // field instead of showing "null".
                if (state.dataState.assessmentSection?.section?.title != null)
                baseDataBinding.containerAssessmentSection.tvField.text =
                        state.dataState.assessmentSection?.section?.title.toString()
                else baseDataBinding.containerAssessmentSection.tvField.text = ""
            }
            state.fieldUpdate.failure -> showError(
                    baseDataBinding.containerAssessmentSection.tvError,
                    state.fieldUpdate.extras.toString()
            )
        }
    }

    /**
     * handle assessment candidate field updates
     */
    open fun handleAssessmentCandidateUpdate(state: InvitationManagerState) {
        hideError(baseDataBinding.containerCandidate.tvError)
        when {
            // Names come from getCandidateNamesList; a null list sets the text to null, which a
            // TextView shows as empty.
            state.fieldUpdate.success -> baseDataBinding.containerCandidate.tvField.text =
                    state.dataState.assessmentCandidateList?.getCandidateNamesList()
            state.fieldUpdate.failure -> showError(
                    baseDataBinding.containerCandidate.tvError,
                    state.fieldUpdate.extras.toString()
            )
        }
    }

    /**
     * handle candidate field updates
     */
    open fun handleCandidateUpdate(state: InvitationManagerState) {
        hideError(baseDataBinding.containerCandidate.tvError)
        when {
            // Names come from getCandidateNames, so entries without any name parts fall back to
            // their email.
            state.fieldUpdate.success -> baseDataBinding.containerCandidate.tvField.text =
                    state.dataState.candidateList?.getCandidateNames()
            state.fieldUpdate.failure -> showError(
                    baseDataBinding.containerCandidate.tvError,
                    state.fieldUpdate.extras.toString()
            )
        }
    }

    /**
     * handle time zone field updates
     */
    open fun handleTimeZoneUpdate(state: InvitationManagerState) {
        hideError(baseDataBinding.containerTimeZone.tvError)
        when {
            // Shows the caption text between the first "(" and the next ")", then the zone id; a
            // caption "(UTC+01:00) Central" with itemValue "Europe/Paris" gives "UTC+01:00,
            // Europe/Paris". A caption without "(" is used whole, since substringAfter then
            // returns the full string, and only a null caption or zone falls back to the id alone.
            state.fieldUpdate.success -> baseDataBinding.containerTimeZone.tvField.text =
                state.dataState.timeZone?.caption?.substringAfter("(")?.substringBefore(
                    ")"
                )?.let { caption ->
                    "$caption, " + (state.dataState.timeZone?.itemValue)
                }
                    ?: (state.dataState.timeZone?.itemValue)
            state.fieldUpdate.failure -> showError(
                    baseDataBinding.containerTimeZone.tvError,
                    state.fieldUpdate.extras.toString()
            )
        }
    }

    /**
     * handle start time updates
     */
    open fun handleStartTimeUpdate(state: InvitationManagerState) {
        hideError(baseDataBinding.tvTimeError)
        when {
            state.fieldUpdate.success -> baseDataBinding.tvStartTime.text =
                    state.dataState.startDate.toDefaultTimeString()
            state.fieldUpdate.failure -> showError(
                    baseDataBinding.tvTimeError,
                    state.fieldUpdate.extras.toString()
            )
        }
    }

    /**
     *  handle panel field updates
     */
    open fun handlePanelUpdate(state: InvitationManagerState) {
        hideError(baseDataBinding.containerPanel.tvError)
        when {
            state.fieldUpdate.success -> {
                // Names are joined with a bare comma and the last comma dropped, so users A and B
                // build "A,B," and end as "A,B". A null panel list leaves the field untouched.
                var panelNames = ""
                val panels = state.dataState.panelUser
                if (panels != null) {
                    if (panels.size > 0) {
                        for (panel in panels) {
                            panelNames = "$panelNames${panel.name},"
                        }
                        if (panelNames.isNotEmpty()) {
                            panelNames = panelNames.dropLast(1)
                        }
                        baseDataBinding.containerPanel.tvField.text = panelNames
                    } else {
                        // An empty list clears the field, and the no-panel hint is set only when
                        // tvField itself is disabled.
                        baseDataBinding.containerPanel.tvField.text = ""
                        if (!baseDataBinding.containerPanel.tvField.isEnabled) {
                            baseDataBinding.containerPanel.tvField.hint =
                                    "No panel assigned to the candidate(s)."
                        }
                    }
                }
            }
            state.fieldUpdate.failure -> showError(
                    baseDataBinding.containerPanel.tvError,
                    state.fieldUpdate.extras.toString()
            )
        }
    }

    /**
     * add composite disposable
     * @param disposable observer instance
     * @see Disposable
     */
    fun addDisposable(disposable: Disposable) {
        // Subclasses register their own subscriptions here, so they are disposed together with
        // this class's in onMAMDestroy.
        compositeDisposables.add(disposable)
    }

    /**
     * initialise toolbar attributes
     */
    open fun initToolbar() {
        // The toolbar title is first set from a fixed resource; after setSupportActionBar, the
        // action bar title from getToolbarTitle is applied on top of it.
        mToolbar = baseDataBinding.containerToolbar.toolbar
        setSupportActionBar(mToolbar)
        mToolbar.title = resources.getString(
                R.string.action_schedule_live_session
        )
        supportActionBar?.title = getToolbarTitle()
        mToolbar.setBackgroundColor(
                ContextCompat.getColor(
                        this,
                        R.color.dark_gray
                )
        )
        mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
        // Closing through the navigation icon takes the same path as the back button.
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * pre fill data in invitation manager form if there is any
     */
    open fun initPreFillData() {
        // Candidates are filled before assessment candidates and the assessment before its
        // section, with the ASSC step last; the date and time hooks do nothing unless a subclass
        // overrides them.
        preFillCandidates()
        preFillAssessment()
        preFillAssessmentCandidates()
        preFillPanel()
        preFillStartDate()
        preFillStartTime()
        preFillEndTime()
        preFillTimeZone()
        preFillAssessmentSection()
        preFillFromASSC()
    }

    /**
     * place hint text in assessment section field
     */
    fun setHintTextToAssessmentSection(string: String) {
        // Writes the text into the field itself, coloured like a hint, rather than setting the
        // hint property, so a later success update replaces it.
        baseDataBinding.containerAssessmentSection.tvField.text = string
        baseDataBinding.containerAssessmentSection.tvField.setTextColor(
                ContextCompat.getColor(
                        this, R.color.default_form_field_hint
                )
        )
    }

    /**
     * place hint text in date field
     */
    fun setHintTextToDate(string: String) {
        // Same as the section helper: the field text is set and coloured like a hint instead of
        // using the hint property.
        baseDataBinding.containerDate.tvField.text = string
        baseDataBinding.containerDate.tvField.setTextColor(
                ContextCompat.getColor(
                        this,
                        R.color.default_form_field_hint
                )
        )
    }

    /**
     * show separators of the invitation fields
     */
    open fun showInvitationSeparators() {
        // Only makes separators visible; nothing here hides them again.
        baseDataBinding.containerAssessment.separator.visibility = View.VISIBLE
        baseDataBinding.containerAssessmentSection.separator.visibility = View.VISIBLE
        baseDataBinding.containerDate.separator.visibility = View.VISIBLE
    }

    /**
     * show separators of the live session fields
     */
    open fun showLiveSessionSeparators() {
        // Turns on the dividers for the panel and time-zone fields; the assessment and date
        // dividers are handled by showInvitationSeparators.
        baseDataBinding.containerPanel.separator.visibility = View.VISIBLE
        baseDataBinding.containerTimeZone.separator.visibility = View.VISIBLE
    }

    /**
     * extension function
     * @return candidate list as CSV string
     */
    open fun List<Candidate>.getCandidateNames(): String {
        // Builds each candidate's name from the parts that are not null, each followed by a space,
        // with ", " after the last name; Ann with last name Lee gives "Ann Lee, ".
        var candidateNames = ""
        for (candidate in this) {
            var name = ""
            if (candidate.firstName != null) {
                name += candidate.firstName + " "
            }
            if (candidate.middleName != null) {
                name += candidate.middleName + " "
            }
            if (candidate.lastName != null) {
                name += candidate.lastName + ", "
            }

            // A name that is empty or only the comma left from a last name falls back to the
            // email; if the email is null too, the name stays as it was.
            if (name.trim() == "" || name.trim() == ",") {
                candidate.email?.let {
                    name = it
                }
            }
            // Removes the two characters ", " after the last name: "Ann Lee, " has 9 characters,
            // so substring(0, 7) gives "Ann Lee".
            if (name.trim().endsWith(",")) {
                name = name.substring(0, name.count() - 2)
            }
            // Every entry, including one that ended up empty, adds ", " to the running string.
            candidateNames += "$name, "
        }
        // Cuts the separator after the last entry, so Ann Lee followed by a candidate known only
        // by email gives "Ann Lee, " plus that email; an empty list returns an empty string.
        if (candidateNames.endsWith(", ", ignoreCase = true)) {
            candidateNames = candidateNames.substring(0, candidateNames.length - 2)
        }
        return candidateNames
    }

    /**
     * extension function
     * @return candidates of the assessment candidate list as CSV string
     */
    open fun List<AssessmentCandidate>.getCandidateNamesList(): String {
        var candidateNames = ""
        for (assessmentCandidate in this) {
            // Same rules as getCandidateNames, applied to each entry's nested candidate; entries
            // whose candidate is null add nothing, not even a separator.
            assessmentCandidate.candidate?.let { candidate ->
                var name = ""
                if (candidate.firstName != null) {
                    name += candidate.firstName + " "
                }
                if (candidate.middleName != null) {
                    name += candidate.middleName + " "
                }
                if (candidate.lastName != null) {
                    name += candidate.lastName + ", "
                }

                if (name.trim() == "" || name.trim() == ",") {
                    candidate.email?.let {
                        name = it
                    }
                }
                // Strips the trailing ", " after a last name, as in getCandidateNames.
                if (name.trim().endsWith(",")) {
                    name = name.substring(0, name.count() - 2)
                }
                candidateNames += "$name, "
            }
        }
        // Drops the final separator; a list whose entries all lack a candidate returns an empty
        // string.
        if (candidateNames.endsWith(", ", ignoreCase = true)) {
            candidateNames = candidateNames.substring(0, candidateNames.length - 2)
        }
        return candidateNames
    }

    /**
     * extension function
     * @return user list as CSV string
     */
    open fun List<User>.getUserNames(): String {
        var userNames = ""
        for (user in this) {

            // Users with a null name are skipped, so they leave no empty slot between commas;
            // names A and B give "A, B".
            if (user.name != null) {
                userNames += user.name + ", "
            }
        }
        // Removes the separator after the last name; an empty list or one with only null names
        // returns an empty string.
        if (userNames.endsWith(", ")) {
            userNames = userNames.substring(0, userNames.length - 2)
        }
        return userNames
    }

    /**
     * show error in text view
     */
    fun showError(view: TextView, error: String) {
        // Makes the error row visible before filling it, so the message shows even if hideError
        // ran just before.
        view.visibility = View.VISIBLE
        view.text = error
    }

    /**
     * hide and empty error in text view
     */
    fun hideError(view: TextView) {
        // GONE rather than INVISIBLE, so a hidden error row takes no space, and the text is
        // cleared as well.
        view.visibility = View.GONE
        view.text = ""
    }

    /**
     * extension function
     * disable textview
     */
    private fun TextView.setTextViewDisabled(select: Boolean) {
        // The flag is written straight to isEnabled, so true enables; the hint colour is applied
        // only when disabling, and enabling again leaves the current colour in place.
        this.isEnabled = select
        if (!select) {
            this.setTextColor(
                    ContextCompat.getColor(
                            this@InvitationManagerActivity,
                            R.color.default_form_field_hint
                    )
            )
        }
    }

    /**
     * extension function
     * disable views
     */
    private fun LayoutFieldTextWithIconBinding.setViewEnabled(select: Boolean) {
        // Greys only the field text and sets the enabled flag on the root alone; View.setEnabled
        // does not pass the flag on to child views, and enabling again does not restore the text
        // colour.
        if (!select) {
            this.tvField.setTextColor(ContextCompat.getColor(this@InvitationManagerActivity, R.color.default_form_field_hint))
        }
        root.isEnabled = select
    }

    /**
     * class to store view click-ability states
     */
    data class ClickFlags(
            val isAssessmentClickable: Boolean = true,
            val isAssessmentSectionClickable: Boolean = true,
            val isPanelClickable: Boolean = true,
            val isCandidateClickable: Boolean = true,
            val isDateClickable: Boolean = true,
            val isStartTimeClickable: Boolean = true,
            val isEndTimeClickable: Boolean = true,
            val isTimeZoneClickable: Boolean = true
    ) : Serializable

    override fun setStatusBarColor() {
        // Matches the status bar to the dark gray background given to the toolbar in initToolbar.
        setStatusBarColor(this, R.color.dark_gray)
    }
}
