/*
 * Assign panel screen built on the shared invitation-manager screen. It shows the candidate,
 * assessment, section, date and panel fields, hides the time zone and time fields, and asks the
 * view model to assign a panel when the user confirms. The companion start method packs optional
 * pre-fill data into intent extras. On create, the screen subscribes to the view model's
 * assign-panel state, fetches assessment or section details when the data state has an id but no
 * title, and then applies the pre-fill. Loading, success and failure states drive one lazily
 * created progress dialog, which is dismissed when the activity is destroyed.
 */
package com.seltevex.recruit.app.actions.assignpanel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState
import com.seltevex.recruit.app.livesession.action.invitationmanager.toDefaultDateTimeString
import com.seltevex.recruit.app.search.SearchActivity
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepository
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.widgets.dialogs.ProgressAlertDialog
import java.io.Serializable

class AssignPanelActivity : InvitationManagerActivity<AssignPanelViewModel>() {

    private lateinit var alertDialog: ProgressAlertDialog
    override lateinit var baseViewModel: AssignPanelViewModel
    override fun instantiateViewModel(): AssignPanelViewModel {
        // Each call builds a new view model with a fresh repository and stores it in
        // baseViewModel, so the field and the returned value are the same object.
        baseViewModel = AssignPanelViewModel(CandidateActionsRepository())
        return baseViewModel
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        showInvitationSeparators()
        baseDataBinding.containerPanel.separator.visibility = View.VISIBLE
        initViewModel()
        initInviteButton()
        initViews()
        fetchData()
        initPreFillData()
        logEvent(SeltevexAnalyticsEvent.ProductEvents.PANEL_ASSIGN)
    }

    /**
     * Ids are converted with toInt(). A request is made only when the title is missing, and a null
     * object or null id skips it.
     */
    private fun fetchData() {
        val assessment = baseViewModel.dataState.assessment
        if (assessment?.title == null) {
            assessment?.id?.let { baseViewModel.fetchAssessment(it.toInt()) }
        }
        val assessmentSection = baseViewModel.dataState.assessmentSection
        if (assessmentSection?.section?.title == null) {
            assessmentSection?.id?.let { baseViewModel.fetchAssessmentSection(it.toInt()) }
        }
    }

    private fun initInviteButton() {
        baseDataBinding.buttonSubmit.text = getString(R.string.txt_confirm)
        baseDataBinding.buttonSubmit.setOnClickListener {
            baseViewModel.assignPanel()
        }
    }

    private fun initViewModel() {
        // The error callback is empty, so updateView only ever receives emitted states.
        addDisposable(baseViewModel.assignPanelStateObservable.subscribe(
            { state ->
                updateView(state)
            },
            {}
        ))
    }

    private fun initViews() {
        baseDataBinding.containerCandidate.container.visibility = View.VISIBLE
        baseDataBinding.containerAssessment.container.visibility = View.VISIBLE
        baseDataBinding.containerAssessmentSection.container.visibility = View.VISIBLE
        baseDataBinding.containerDate.container.visibility = View.VISIBLE
        baseDataBinding.containerPanel.container.visibility = View.VISIBLE
        // The separate time zone and time fields stay hidden because the time is picked together
        // with the date in onSelectDateClick.
        baseDataBinding.containerTimeZone.container.visibility = View.GONE
        baseDataBinding.containerTime.visibility = View.GONE
        val hintDateText = getString(R.string.txt_evaluation_end_date_time)
        setHintTextToDate(hintDateText)
        val hintText = getString(R.string.txt_select_section)
        setHintTextToAssessmentSection(hintText)
    }

    override fun initPreFillData() {
        preFillAssessmentCandidates()
        preFillAssessment()
        preFillAssessmentSection()
        preFillPanel()
        preFillFromASSC()
    }

    override fun onSelectCandidateClick() {
        // Request code 101 identifies this search when its result comes back.
        startActivityForResult(
            SearchActivity.start(this, SearchActivity.Companion.SearchType.ASSESSMENT_CANDIDATE, true),
            101
        )
    }

    override fun getToolbarTitle(): String {
        return "Assign Panel"
    }

    override fun onSelectDateClick() {
        // The time picker opens inside the date callback, but onSelectDate runs right after it
        // opens, so the date is stored before the end time is chosen. The picker month is
        // zero-based, so month 0 becomes 1.
        showDatePickerDialog { _, year, monthOfYear, dayOfMonth ->
            showTimePickerDialog(
                { _, hourOfDay, minute ->
                    baseViewModel.onSelectEndTime(hourOfDay, minute, false)
                }
            )
            baseViewModel.onSelectDate(year, monthOfYear + 1, dayOfMonth)
        }
    }

    /**
     * Only the first true flag is applied, checked in the order loading, success, failure. The
     * dialog is created on the first loading state, so the success and failure branches need an
     * earlier loading state; otherwise the lateinit access throws.
     */
    private fun updateView(state: AssignPanelState) {
        if (state.loading) {
            if (!::alertDialog.isInitialized)
                alertDialog = ProgressAlertDialog(this)
            alertDialog.let {
                it.instance().setTitle(getString(R.string.action_assign_panel))
                it.showProgress(state.extras.toString())
            }
        } else if (state.success) {
            // The activity finishes only after the dialog's delayed success callback runs.
            alertDialog.showSuccessWithDelayedCallback("Selected panel added to the assessment section.") {
                finish()
            }
        } else if (state.failure) {
            alertDialog.showFailureAndDismiss(state.extras.toString())
        }
    }

    override fun onSelectCandidateResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results leave the selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            baseViewModel.onSelectAssessmentCandidatesResult(data)
        }
    }

    override fun onMAMDestroy() {
        super.onMAMDestroy()
        // The dialog exists only if a loading state was shown, hence the isInitialized check.
        if (::alertDialog.isInitialized) {
            alertDialog.instance().dismiss()
        }
    }

    override fun handleDateUpdate(state: InvitationManagerState) {
        // Any earlier error is cleared first, so a stale message does not stay after a successful
        // update.
        hideError(baseDataBinding.containerDate.tvError)
        if (state.fieldUpdate.success) {
            // Unlike handleEndTimeUpdate, this method also switches the field text to black.
            baseDataBinding.containerDate.tvField.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            // The field shows the combined endDate, so the date and the end time share one text.
            baseDataBinding.containerDate.container.findViewById<TextView>(R.id.tv_field).text =
                state.dataState.endDate.toDefaultDateTimeString()
        } else if (state.fieldUpdate.failure) {
            showError(baseDataBinding.containerDate.tvError, state.fieldUpdate.extras.toString())
        }
    }

    override fun handleEndTimeUpdate(state: InvitationManagerState) {
        hideError(baseDataBinding.containerDate.tvError)
        if (state.fieldUpdate.success) {
            baseDataBinding.containerDate.container.findViewById<TextView>(R.id.tv_field).text =
                state.dataState.endDate.toDefaultDateTimeString()
        } else if (state.fieldUpdate.failure) {
            showError(baseDataBinding.containerDate.tvError, state.fieldUpdate.extras.toString())
        }
    }

    companion object {
        /**
         * Each non-null argument becomes an extra. The first entry of acList supplies
         * "pre_fill_assessment" and "pre_fill_candidates". A non-null assessment argument is
         * written later under the same key and replaces the one taken from acList.
         */
        fun start(
            context: Context,
            assessmentSectionCandidates: AssessmentSectionCandidate? = null,
            acList: List<AssessmentCandidate>? = null,
            assessmentSection: List<AssessmentSection>? = null,
            assessment: List<Assessment>? = null,
            clickState: InvitationManagerActivity.ClickFlags? = null

        ) {
            val intent = Intent(context, AssignPanelActivity::class.java)

            assessmentSectionCandidates?.let {
                intent.putExtra(
                    "pre_fill_assessment_section_candidate",
                    it
                )
            }
            acList?.let {
                // The runtime cast selects the Serializable putExtra overload and throws if the
                // list is not Serializable.
                intent.putExtra("pre_fill_assessment_candidates", it as Serializable)
                if (it.isNotEmpty()) {
                    it[0].assessment?.let { assessment ->
                        intent.putExtra(
                            "pre_fill_assessment",
                            arrayListOf(assessment)
                        )
                    }
                    it[0].candidate?.let { candidate ->
                        intent.putExtra(
                            "pre_fill_candidates",
                            arrayListOf(candidate)
                        )
                    }
                }
            }

            assessmentSection?.let {
                intent.putExtra("pre_fill_assessment_section", it as Serializable)
            }
            assessment?.let {
                intent.putExtra("pre_fill_assessment", it as Serializable)
            }
            // "click_state" is always set, with default ClickFlags when none is given.
            clickState?.let {  intent.putExtra("click_state", clickState) } ?: run { intent.putExtra("click_state", InvitationManagerActivity.ClickFlags()) }
            context.startActivity(intent)
        }

    }
}
