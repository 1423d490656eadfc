/*
 * Schedules a live session on top of the invitation manager screen. It opens with values from
 * intent extras, lets the user pick a date, a start and end time and a section, and passes submit
 * taps to the view model. Progress comes back as ScheduleLiveSessionState values on an Rx stream,
 * which drive one progress dialog. That subscription lasts until destroy, when it is disposed and
 * the dialog is dismissed.
 */
package com.seltevex.recruit.app.actions.schedulelivesession

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity
import com.seltevex.recruit.app.search.SearchActivity
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepository
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.section.pojo.Section
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.widgets.dialogs.ProgressAlertDialog
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable

class ScheduleLiveSessionActivity : InvitationManagerActivity<ScheduleLiveSessionViewModel>() {

    override lateinit var baseViewModel: ScheduleLiveSessionViewModel
    private lateinit var alertDialog: ProgressAlertDialog
    private val compositeDisposable = CompositeDisposable()

    /**
     * Relabels the inherited submit button, and each tap asks the view model to schedule.
     */
    private fun initSubmitButton() {
        baseDataBinding.buttonSubmit.text = getString(R.string.txt_schedule)
        baseDataBinding.buttonSubmit.setOnClickListener {
            baseViewModel.scheduleLive()
        }
    }

    private fun initViewModel() {
        // Each state goes to updateView. An error only shows its message as a toast, and under Rx
        // rules it also ends this subscription, so no later states arrive.
        compositeDisposable.add(baseViewModel.scheduleLiveStateObservable.subscribe({ state ->
            updateView(state)
        }, { throwable ->
            Toast.makeText(this, throwable.message, Toast.LENGTH_SHORT).show()
        }))
    }

    /**
     * The when takes the first true flag in the order scheduling, success, failure, so a state
     * with several flags set is shown as the earliest one. The dialog is built lazily in the
     * scheduling branch and reused by the later branches.
     */
    private fun updateView(state: ScheduleLiveSessionState) {
        hideLoadingState()
        when {
            state.scheduling -> {
                if (!::alertDialog.isInitialized) {
                    alertDialog = ProgressAlertDialog(this)
                }
                alertDialog.instance().setTitle("Schedule Live Session")
                alertDialog.showProgress("Scheduling live session")
            }
            state.scheduleSuccess -> {
                // The activity closes only through the delayed callback after the success message.
                alertDialog.showSuccessWithDelayedCallback("Live session scheduled. A notification mail will be sent to the candidate.") {
                    finish()
                }
            }
            state.scheduleFailure -> {
                // A null scheduleExtras prints as the text null.
                alertDialog.showFailureAndDismiss(state.scheduleExtras.toString())
            }
        }
    }

    /**
     * The state subscription is set up before the submit listener, so updates are observed before
     * any tap can start scheduling.
     */
    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        showLiveSessionSeparators()
        initViewModel()
        initSubmitButton()
        logEvent(SeltevexAnalyticsEvent.ProductEvents.SCHEDULE_LIVE)
    }

    /**
     * The isInitialized check avoids touching the lateinit dialog when scheduling never started on
     * this screen.
     */
    override fun onMAMDestroy() {
        compositeDisposable.dispose()
        super.onMAMDestroy()
        if (::alertDialog.isInitialized) {
            alertDialog.instance().dismiss()
        }
    }

    // Picking a date chains into picking the start time and then the end time
    override fun onSelectDateClick() {
        // Each picker only opens the next one, and the view model call after it runs at once. So
        // the date is recorded before a start time is picked, and the start time before the end
        // time. The picker's month is zero-based and is shifted by one, so March arrives as 2 and
        // is sent as 3.
        showDatePickerDialog { _, year, monthOfYear, dayOfMonth ->
            showTimePickerDialog(TimePickerDialog.OnTimeSetListener { _, startHour, startMinute ->
                showTimePickerDialog(TimePickerDialog.OnTimeSetListener { _, endHour, endMinute ->
                    baseViewModel.onSelectEndTime(endHour, endMinute, false)
                }, getString(R.string.lbl_end_time), 4, 0)
                baseViewModel.onSelectStartTime(startHour, startMinute, false)
            }, getString(R.string.lbl_start_time), 3, 0)
            baseViewModel.onSelectDate(year, monthOfYear + 1, dayOfMonth)
        }
    }

    override fun onSelectStartTimeClick() {
        showTimePickerDialog(TimePickerDialog.OnTimeSetListener { _, startHour, startMinute ->
            baseViewModel.onSelectStartTime(startHour, startMinute)
        }, getString(R.string.lbl_start_time), 3, 0)
    }

    override fun onSelectEndTimeClick() {
        showTimePickerDialog(TimePickerDialog.OnTimeSetListener { _, endHour, endMinute ->
            baseViewModel.onSelectEndTime(endHour, endMinute)
        }, getString(R.string.lbl_end_time), 4, 0)
    }

    /**
     * This needs an assessment to be chosen first. The search is opened for a result with code
     * 103, given the current section and only section type 7.
     */
    override fun onSelectAssessmentSectionClick() {
        baseViewModel.assessment?.let {
            startActivityForResult(SearchActivity.startAssessmentSectionSearch(this, false, it,
                    baseViewModel.dataState.assessmentSection, Section.listOfSectionType.filter { type ->
                type == 7
            }), 103)
        } ?: Toast.makeText(this, "Please select an assessment first.", Toast.LENGTH_SHORT).show()
    }

    override fun instantiateViewModel(): ScheduleLiveSessionViewModel {
        // Assigns the lateinit field as well as returning the view model, so baseViewModel is
        // usable in this class.
        baseViewModel = ScheduleLiveSessionViewModel(CandidateActionsRepository())
        return baseViewModel
    }

    override fun getToolbarTitle(): String {
        return "Schedule Live Session"
    }

    companion object {
        /**
         * Every non-null argument goes into its own pre_fill extra. The list casts need list
         * objects that implement Serializable, or they throw ClassCastException.
         */
        fun start(
                context: Context,
                candidateList: List<Candidate>? = null,
                assessmentCandidateList: List<AssessmentCandidate>? = null,
                assessmentList: List<Assessment>? = null,
                assessmentSectionList: List<AssessmentSection>? = null,
                assessmentSectionCandidates: AssessmentSectionCandidate? = null,
                clickState: InvitationManagerActivity.ClickFlags? = null) {
            val intent = Intent(context, ScheduleLiveSessionActivity::class.java)
            assessmentSectionCandidates?.let {
                intent.putExtra("pre_fill_assessment_section_candidate", it)
            }
            candidateList?.let {
                intent.putExtra("pre_fill_candidates", it as Serializable)
            }
            assessmentCandidateList?.let {
                intent.putExtra("pre_fill_assessment_candidates", it as Serializable)
            }
            assessmentList?.let {
                intent.putExtra("pre_fill_assessment", it as Serializable)
            }
            assessmentSectionList?.let {
                intent.putExtra("pre_fill_assessment_section", it as Serializable)
            }
            // putExtra returns the intent, so a given clickState is stored and the check passes.
            // Without one, an empty ClickFlags is stored, so click_state is always present.
            if (clickState != null && intent.putExtra("click_state", clickState) != null) ; else {
                intent.putExtra("click_state", InvitationManagerActivity.ClickFlags())
            }
            context.startActivity(intent)
        }
    }
}
