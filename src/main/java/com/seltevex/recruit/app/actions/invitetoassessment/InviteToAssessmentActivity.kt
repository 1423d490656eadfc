/*
 * Screen for inviting candidates to an assessment, built on InvitationManagerActivity, whose
 * field-update hooks it overrides. On create it subscribes to the view model's invite state, wires
 * the submit button to inviteToAssessment, and shows only the candidate, assessment, section and
 * end-date fields. Each emitted InviteToAssessmentState drives one progress dialog through
 * loading, then success, which closes the screen, or failure. Field hooks first clear that field's
 * error, then show either the new value or the error text from fieldUpdate. The companion start
 * method packs optional pre-fill lists and click flags into the launching intent.
 */
package com.seltevex.recruit.app.actions.invitetoassessment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity.ClickFlags
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState
import com.seltevex.recruit.app.livesession.action.invitationmanager.toDefaultDateTimeString
import com.seltevex.recruit.app.search.SearchActivity
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepository
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.restapi.sectiontypes.SectionTypeData
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.widgets.dialogs.ProgressAlertDialog
import java.io.Serializable

class InviteToAssessmentActivity : InvitationManagerActivity<InviteToAssessmentViewModel>() {

    override lateinit var baseViewModel: InviteToAssessmentViewModel
    private lateinit var alertDialog: ProgressAlertDialog

    override fun instantiateViewModel(): InviteToAssessmentViewModel {
        // Assigns the lateinit field as well as returning it, because initViewModel,
        // initInviteButton and the click handlers all read baseViewModel directly.
        baseViewModel = InviteToAssessmentViewModel(CandidateActionsRepository())
        return baseViewModel
    }

    override fun getToolbarTitle(): String {
        return "Invite To Assessment"
    }

    private fun initInviteButton() {
        baseDataBinding.buttonSubmit.text = getString(R.string.action_invite)
        baseDataBinding.buttonSubmit.setOnClickListener {
            // The click only starts the request; its progress and result come back through
            // inviteStateObservable into updateView.
            baseViewModel.inviteToAssessment()
        }
    }

    private fun initViewModel() {
        // The subscription is registered with addDisposable. Stream errors become a short toast,
        // and every emitted state goes to updateView.
        addDisposable(
                baseViewModel.inviteStateObservable.subscribe(
                        {
                            updateView(it)
                        },
                        {
                            Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
                        }
                )
        )
    }

    private fun initViews() {
        baseDataBinding.containerCandidate.container.visibility = View.VISIBLE
        baseDataBinding.containerAssessment.container.visibility = View.VISIBLE
        baseDataBinding.containerAssessmentSection.container.visibility = View.VISIBLE
        baseDataBinding.containerDate.container.visibility = View.VISIBLE
        // The shared date container is reused to hold the invite's end date and time.
        setHintTextToDate("End Date & Time")

        baseDataBinding.containerPanel.container.visibility = View.GONE
        baseDataBinding.containerTimeZone.container.visibility = View.GONE
        // The separate time row is hidden because onSelectDateClick picks the time right after the
        // date.
        baseDataBinding.containerTime.visibility = View.GONE
    }

    private fun updateView(state: InviteToAssessmentState) {
        // Loading is checked first, so it wins if several flags are set at once. The dialog is
        // created lazily on the first loading state.
        if (state.inviteloading) {
            if (!::alertDialog.isInitialized) {
                alertDialog = ProgressAlertDialog(this)
            }
            alertDialog.instance().setTitle("Invite to Assessment")
            alertDialog.showProgress(state.inviteExtras.toString())
        } else if (state.inviteSuccess) {
            // The success and failure branches reuse the dialog made in the loading branch, so a
            // loading state must be emitted before either of them.
            alertDialog.showSuccessWithDelayedCallback("" + getString(R.string.msg_invite_success)) {
                finish()
            }
        } else if (state.inviteFailure) {
            alertDialog.showFailureAndDismiss(state.inviteExtras.toString())
        }
    }

    override fun handleAssessmentSectionUpdate(state: InvitationManagerState) {

        listOf(baseDataBinding.containerAssessmentSection.tvError)
                .forEach {
                    hideError(it)
                }

        state.dataState.assessmentSection?.let {
            // The !! throws if the selected section has no section or typeId. If the type lookup
            // returns null, the outer let also yields null and the run fallback below executes.
            SectionTypeData.getSectionTypeDetails(state.dataState.assessmentSection?.section?.typeId!!)
                    ?.let {

                        // Section type 7 can't be used for an assessment invite
                        if (it.id == 7) {
                            showError(baseDataBinding.containerAssessmentSection.tvError, "You can't invite a candidate to the selected section type. Select another section")
                            // Clears the selection in the view model's data state so it is not
                            // kept. The field text is left as it was.
                            baseViewModel.dataState.assessmentSection = null
                        } else {
                            if (state.dataState.assessmentSection?.section?.title != null)
                                baseDataBinding.containerAssessmentSection.tvField.text = "${state.dataState.assessmentSection?.section?.title}"
                            else
                                baseDataBinding.containerAssessmentSection.tvField.text = ""
                        }
                        // Makes the inner let return a non-null value, so the run fallback does
                        // not also execute after a successful lookup.
                        Unit
                    }
        } ?: run {
            // Reached when no section is selected or its type is unknown; the result is then
            // decided by the fieldUpdate flags.
            if (state.fieldUpdate.success) {

                if (state.dataState.assessmentSection?.section?.title != null)
                    baseDataBinding.containerAssessmentSection.tvField.text = "${state.dataState.assessmentSection?.section?.title}"
                else
                    baseDataBinding.containerAssessmentSection.tvField.text = ""
            } else if (state.fieldUpdate.failure) {
                showError(baseDataBinding.containerAssessmentSection.tvError, state.fieldUpdate.extras.toString())
            }
        }
    }

    override fun handleDateUpdate(state: InvitationManagerState) {
        listOf(baseDataBinding.containerDate.tvError)
                .forEach {
                    hideError(it)
                }

        if (state.fieldUpdate.success) {
            // Switches the text to black once a real value replaces the hint set in initViews.
            baseDataBinding.containerDate.tvField.setTextColor(ContextCompat.getColor(this, R.color.black))
            // Shows endDate, not a separate start date, because this screen only collects an end
            // date and time.
            baseDataBinding.containerDate.container.findViewById<TextView>(R.id.tv_field).text = state.dataState.endDate.toDefaultDateTimeString()
        } else if (state.fieldUpdate.failure) {
            showError(baseDataBinding.containerDate.tvError, state.fieldUpdate.extras.toString())
        }
    }

    override fun handleEndTimeUpdate(state: InvitationManagerState) {
        listOf(baseDataBinding.containerDate.tvError)
                .forEach {
                    hideError(it)
                }
        if (state.fieldUpdate.success) {
            // Rewrites the same date field, so the shown value includes the newly picked hour and
            // minute.
            baseDataBinding.containerDate.container.findViewById<TextView>(R.id.tv_field).text = state.dataState.endDate.toDefaultDateTimeString()
        } else if (state.fieldUpdate.failure) {
            showError(baseDataBinding.containerDate.tvError, state.fieldUpdate.extras.toString())
        }
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)

        showInvitationSeparators()

        // Subscribes before the button is wired, so a state emitted after a click always has a
        // listener.
        initViewModel()
        initInviteButton()

        initViews()
        logEvent(SeltevexAnalyticsEvent.ProductEvents.INVITE_ASSESSMENT)
    }

    override fun onSelectCandidateClick() {
        // The current candidates are passed to the search screen, and request code 101 tags the
        // returned result.
        startActivityForResult(SearchActivity.startCandidateSearch(this, true, baseViewModel.candidates), 101)
    }

    override fun onSelectDateClick() {
        showDatePickerDialog { _, year, monthOfYear, dayOfMonth ->
            showTimePickerDialog({ _, hourOfDay, minute ->
                baseViewModel.onSelectEndTime(hourOfDay, minute, false)
            })

            // Runs right after the time picker opens, so the date is stored first and the time is
            // applied when picked. The month is shifted because the picker's months start at zero,
            // for example March arrives as 2 and is passed as 3.
            baseViewModel.onSelectDate(year, monthOfYear + 1, dayOfMonth)
        }
    }

    override fun onMAMDestroy() {
        super.onMAMDestroy()
        // The isInitialized check avoids an exception when no invite was ever started and the
        // dialog was never created.
        if (::alertDialog.isInitialized) {
            alertDialog.instance().dismiss()
        }
    }

    companion object {
        /**
         * Each non-null list is put under its own pre-fill key, and the cast requires the list
         * object to be Serializable at runtime. click_state is always present, with a default
         * ClickFlags when none is given.
         */
        fun start(context: Context, candidateList: List<Candidate>? = null, assessmentCandidateList: List<AssessmentCandidate>? = null, assessment: List<Assessment>? = null,
                  assessmentSection: List<AssessmentSection>? = null, clickFlags: ClickFlags? = null) {
            val intent = Intent(context, InviteToAssessmentActivity::class.java)

            if (candidateList != null) {
                intent.putExtra("pre_fill_candidates", candidateList as Serializable)
            }
            if (assessmentCandidateList != null) {
                intent.putExtra("pre_fill_assessment_candidates", assessmentCandidateList as Serializable)
            }
            if (assessment != null) {
                intent.putExtra("pre_fill_assessment", assessment as Serializable)
            }
            if (assessmentSection != null) {
                intent.putExtra("pre_fill_assessment_section", assessmentSection as Serializable)
            }
            if (clickFlags != null) {
                intent.putExtra("click_state", clickFlags)
            } else {
                intent.putExtra("click_state", ClickFlags())
            }

            context.startActivity(intent)
        }
    }
}
