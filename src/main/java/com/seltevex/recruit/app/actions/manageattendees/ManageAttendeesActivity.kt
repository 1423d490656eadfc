/*
 * Screen for changing the attendees of an existing live session, built on the shared
 * invitation-manager form. A caller builds the launch intent with getIntent, which stores the
 * session and optional pre-selected lists under keys that the preFill methods read back and hand
 * to the view model. The session's start, end and time zone fill the date and time fields.
 * Confirming calls manageAttendees, and the view model's state stream drives a progress dialog
 * that closes the screen after success.
 */
package com.seltevex.recruit.app.actions.manageattendees

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.seltevex.recruit.R
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.livesession.repo.LiveSessionActionsRepo
import com.seltevex.recruit.models.settings.pojo.SettingAllowedValue
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.utils.widgets.dialogs.ProgressAlertDialog

import java.io.Serializable

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class ManageAttendeesActivity : InvitationManagerActivity<ManageAttendeesViewModel>() {
    companion object {
        private const val KEY_PRE_FILL_LIVE_SESSION = "pre_fill_live_session"

        /**
         * The session is required. Each optional list is stored only when non-null, so the
         * matching preFill method finds no extra and does nothing. The keys here must match the
         * ones read in the preFill methods.
         */
        fun getIntent(
            context: Context,
            liveSession: LiveSession,
            candidates: List<Candidate>? = null,
            assessmentCandidates: List<AssessmentCandidate>? = null,
            assessment: List<Assessment>? = null,
            assessmentSection: List<AssessmentSection>? = null,
            panel: List<User>? = null,
            clickFlags: InvitationManagerActivity.ClickFlags? = null
        ) = Intent(context, ManageAttendeesActivity::class.java).apply {
            putExtra(KEY_PRE_FILL_LIVE_SESSION, liveSession)
            candidates?.let { putExtra("pre_fill_candidates", it as Serializable) }
            assessmentCandidates?.let {
                putExtra(
                    "pre_fill_assessment_candidates",
                    it as Serializable
                )
            }
            assessment?.let { putExtra("pre_fill_assessment", it as Serializable) }
            assessmentSection?.let { putExtra("pre_fill_assessment_section", it as Serializable) }
            panel?.let { putExtra("pre_fill_panel", it as Serializable) }
            clickFlags?.let { putExtra("click_state", clickFlags) }
        }

    }

    /**
     * Created partway through onMAMCreate, which is why onMAMDestroy checks isInitialized before
     * dismissing it.
     */
    private lateinit var alertDialog: ProgressAlertDialog
    override lateinit var baseViewModel: ManageAttendeesViewModel
    /**
     * Set by initLiveSessionData. initView, setLiveSession and the date, time and time zone
     * pre-fills all read it, so it must be assigned before any of them run.
     */
    private lateinit var liveSession: LiveSession

    // Loads assessment and section details when only their ids were pre-filled.
    private fun fetchData() {
        // A missing title is treated as a sign that only the id is known. Ids are narrowed with
        // toInt, and nothing is fetched when there is no id.
        if (baseViewModel.dataState.assessment?.title == null) {
            baseViewModel.dataState.assessment?.id?.let {
                baseViewModel.fetchAssessment(it.toInt())
            }
        }
        if (baseViewModel.dataState.assessmentSection?.section?.title == null) {
            baseViewModel.dataState.assessmentSection?.id?.let {
                baseViewModel.fetchAssessmentSection(it.toInt())
            }
        }
    }

    private fun initLiveSessionData() {
        // Missing extras, a missing session or an object of the wrong type each show a toast and
        // finish the activity, and in those cases liveSession stays unassigned.
        if (intent.extras != null) {
            val liveSessionData = intent.extras!!.getSerializable(KEY_PRE_FILL_LIVE_SESSION)
            if (liveSessionData == null) {
                Toast.makeText(this, "Invalid data received. Exiting...", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            if (liveSessionData !is LiveSession) {
                Toast.makeText(this, "Invalid data received. Exiting...", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            liveSession = liveSessionData
        } else {
            Toast.makeText(this, "Invalid data received. Exiting...", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun initSubmitButton() {
        // Relabels the shared form's submit button so that a press calls manageAttendees on the
        // view model.
        baseDataBinding.buttonSubmit.text = getString(R.string.txt_confirm)
        baseDataBinding.buttonSubmit.setOnClickListener {
            baseViewModel.manageAttendees()
        }
    }

    private fun initView() {
        baseDataBinding.containerCandidate.container.visibility = VISIBLE
        // A session tied to an assessment section candidate shows both assessment rows. Otherwise
        // the assessment row stays visible with a grey no-assessment placeholder, and the section
        // row is removed from the layout with GONE.
        if (liveSession.assessmentSectionCandidateId != null) {
            baseDataBinding.containerAssessment.container.visibility = VISIBLE
            baseDataBinding.containerAssessmentSection.container.visibility = VISIBLE
        } else {
            baseDataBinding.containerAssessment.container.visibility = VISIBLE
            baseDataBinding.containerAssessment.tvField.text = getString(R.string.no_assessment)
            baseDataBinding.containerAssessment.tvField.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.light_grey
                )
            )
            baseDataBinding.containerAssessmentSection.container.visibility = GONE
        }
        baseDataBinding.containerDate.container.visibility = VISIBLE
        baseDataBinding.containerTimeZone.container.visibility = VISIBLE
        baseDataBinding.containerPanel.container.visibility = VISIBLE
        baseDataBinding.containerPanel.container.isEnabled = true
    }

    private fun initViewModel() {
        // Stream errors only show a toast with the error's message. The subscription is handed to
        // addDisposable.
        val disposable = baseViewModel.manageAttendeesStateObservable.subscribe(
            {
                updateView(it)
            }, {
                Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show()
            }
        )
        addDisposable(disposable)
    }

    private fun updateView(manageAttendeesState: ManageAttendeesState) {
        // Flags are checked in this order, so if several were set, validationError would win over
        // progress, success and failure. The ManageAttendeesState helpers set exactly one flag
        // each. A validation error only toasts extras and leaves the dialog alone, while success
        // finishes the activity once the dialog's delayed callback fires.
        if (manageAttendeesState.validationError) {
            Toast.makeText(this, manageAttendeesState.extras.toString(), Toast.LENGTH_SHORT).show()
        } else if (manageAttendeesState.progress) {
            alertDialog.instance().setTitle("Manage Attendees")
            alertDialog.showProgress("Updating panel")
        } else if (manageAttendeesState.success) {
            alertDialog.showSuccessWithDelayedCallback("Live session panel has been updated.") {
                finish()
            }
        } else if (manageAttendeesState.failure) {
            alertDialog.showFailureAndDismiss(manageAttendeesState.extras.toString())
        }
    }

    override fun initPreFillData() {
        // The session is read from the intent before the base pre-fill runs, because the date,
        // time and time zone preFill overrides read liveSession.
        initLiveSessionData()
        super.initPreFillData()
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        // alertDialog must exist before initViewModel subscribes, because updateView calls it for
        // every emitted state.
        super.onMAMCreate(savedInstanceState)
        showLiveSessionSeparators()
        alertDialog = ProgressAlertDialog(this)
        initView()
        initViewModel()
        baseViewModel.setLiveSession(liveSession)
        initSubmitButton()
        fetchData()
    }

    override fun onMAMDestroy() {
        super.onMAMDestroy()
        // Covers a destroy that happens before onMAMCreate reached the dialog's creation.
        if (::alertDialog.isInitialized) {
            alertDialog.instance().dismiss()
        }
    }

    override fun preFillAssessment() {
        // Each list pre-fill acts only when the key written by getIntent holds a value. It then
        // passes the whole intent and that key to the matching view model handler.
        if (intent.extras != null && intent.extras!!.getSerializable("pre_fill_assessment") != null) {
            baseViewModel.onSelectAssessmentResult(intent, "pre_fill_assessment")
        }
    }

    override fun preFillAssessmentCandidates() {
        if (intent.extras != null && intent.extras!!.getSerializable("pre_fill_assessment_candidates") != null) {
            baseViewModel.onSelectAssessmentCandidatesResult(
                intent,
                "pre_fill_assessment_candidates"
            )
        }
    }

    override fun preFillAssessmentSection() {
        if (intent.extras != null && intent.extras!!.getSerializable("pre_fill_assessment_section") != null) {
            baseViewModel.onSelectAssessmentSectionResult(
                intent,
                "pre_fill_assessment_section"
            )
        }
    }

    override fun preFillCandidates() {
        if (intent.extras != null && intent.extras!!.getSerializable("pre_fill_candidates") != null) {
            baseViewModel.onSelectCandidateResult(intent, "pre_fill_candidates")
        }
    }

    override fun preFillEndTime() {
        // The pattern treats the plus sign and the 00 as literal text, so endsAt must end with
        // that suffix or parseDateTime throws. A value ending in 14:30:00+00 gives
        // onSelectEndTime(14, 30).
        val formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss+00")
        val dateTime: DateTime = formatter.parseDateTime(liveSession.endsAt)
        baseViewModel.onSelectEndTime(dateTime.hourOfDay, dateTime.minuteOfHour)
    }

    override fun preFillPanel() {
        if (intent.extras != null && intent.extras!!.getSerializable("pre_fill_panel") != null) {
            baseViewModel.onSelectPanelResult(intent, "pre_fill_panel")
        }
    }

    override fun preFillStartDate() {
        val formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss+00")
        val dateTime: DateTime = formatter.parseDateTime(liveSession.startsAt)
        // Joda's monthOfYear runs from 1 to 12, so the month is passed one-based.
        baseViewModel.onSelectDate(dateTime.year, dateTime.monthOfYear, dateTime.dayOfMonth)
    }

    override fun preFillStartTime() {
        val formatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss+00")
        val dateTime: DateTime?
        dateTime = formatter.parseDateTime(liveSession.startsAt)
        // Same parse as preFillStartDate, but only the hour and minute of startsAt are used.
        baseViewModel.onSelectStartTime(dateTime.hourOfDay, dateTime.minuteOfHour, true)
    }

    override fun preFillTimeZone() {
        // No time zone is pre-selected when the session has none. Otherwise the raw value is
        // wrapped as the itemValue of a SettingAllowedValue.
        liveSession.timezone?.let {
            baseViewModel.onSelectTimeZoneResult(SettingAllowedValue(itemValue = it))
        }
    }

    override fun instantiateViewModel(): ManageAttendeesViewModel {
        // The view model is built once with a repository on RetrofitNetworkClient, and later calls
        // return that same instance.
        if (!::baseViewModel.isInitialized) {
            baseViewModel =
                ManageAttendeesViewModel(liveSessionActionsRepoI = LiveSessionActionsRepo(RetrofitNetworkClient))
        }
        return baseViewModel
    }

    override fun getToolbarTitle() = "Manage Attendees"
}
