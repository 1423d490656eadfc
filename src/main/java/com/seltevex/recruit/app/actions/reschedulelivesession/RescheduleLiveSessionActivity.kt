/*
 * Lets a user move an existing live session to a new date, time or time zone, reusing the
 * invitation form of InvitationManagerActivity. A caller builds the launch intent with getIntent,
 * which packs the session and optional candidate, assessment, section and panel lists as extras.
 * initPreFillData reads these back and pushes each value into the view model as a pre-fill. On
 * creation the screen locks the candidate, assessment, section and panel fields, leaves date, time
 * and time zone editable, and fetches any missing assessment details. The confirm button asks the
 * view model to reschedule, and each RescheduleLiveSessionState it emits drives a toast or the
 * progress dialog.
 */
package com.seltevex.recruit.app.actions.reschedulelivesession

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity.ClickFlags
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepository
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.livesession.repo.LiveSessionActionsRepo
import com.seltevex.recruit.models.livesession.repo.LiveSessionRepository
import com.seltevex.recruit.models.settings.pojo.SettingAllowedValue
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.widgets.dialogs.ProgressAlertDialog
import java.io.Serializable
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class RescheduleLiveSessionActivity :
    InvitationManagerActivity<RescheduleLiveSessionViewModel>() {

    /**
     * Created in onMAMCreate before initViewModel subscribes, because updateView uses it for the
     * loading, success and failure states.
     */
    private lateinit var alertDialog: ProgressAlertDialog
    override lateinit var baseViewModel: RescheduleLiveSessionViewModel

    /**
     * Set only by initLiveSessionData from the intent extras; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var liveSession: LiveSession

    /**
     * Fills in assessment and section details that arrived with only an id. For example, an
     * assessment with id 42 and no title leads to fetchAssessment(42), while one that already has
     * a title, or has no id, is left alone.
     */
    private fun fetchData() {
        baseViewModel.dataState.assessment.apply {
            if (this?.title == null && this?.id != null) {
                this.id?.toInt()?.let { baseViewModel.fetchAssessment(it) }
            }
        }
        // For a section the check is on the nested section title, not on a title of the section
        // entry itself.
        baseViewModel.dataState.assessmentSection.apply {
            if (this?.section?.title == null && this?.id != null) {
                this.id?.toInt()?.let { baseViewModel.fetchAssessmentSection(it) }
            }
        }
    }

    /**
     * Only a LiveSession instance is stored. Each of the three failure paths (no extras, no live
     * session extra, or an extra of another type) shows the same toast and finishes the activity.
     */
    private fun initLiveSessionData() {
        intent.extras?.let { bundle ->
            bundle.getSerializable(KEY_PRE_FILL_LIVE_SESSION)?.let {
                if (it !is LiveSession) {
                    Toast.makeText(
                        this,
                        "Invalid data received. Exiting...",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                    return
                }

                liveSession = it
            } ?: kotlin.run {
                Toast.makeText(
                    this,
                    "Invalid data received. Exiting...",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        } ?: kotlin.run {
            Toast.makeText(
                this,
                "Invalid data received. Exiting...",
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    /**
     * The shared submit button is relabelled here; validation and the network call happen in the
     * view model, which reports back through updateView.
     */
    private fun initRescheduleButton() {
        baseDataBinding.buttonSubmit.text = getString(R.string.txt_confirm)
        baseDataBinding.buttonSubmit.setOnClickListener {
            baseViewModel.rescheduleLiveSession()
        }
    }

    /**
     * Fields that define who and what the session is for are shown greyed out and disabled, so
     * only the date, time zone and time can change.
     */
    private fun initView() {
        baseDataBinding.containerCandidate.container.visibility = View.VISIBLE
        baseDataBinding.containerCandidate.tvField.setTextColor(ContextCompat.getColor(this, R.color.light_grey))
        baseDataBinding.containerCandidate.container.isEnabled = false

        // A session tied to a section candidate shows both the assessment and the section.
        // Otherwise the assessment field reads as no assessment and the section row is removed
        // from the layout.
        if (liveSession.assessmentSectionCandidateId != null) {
            baseDataBinding.containerAssessment.container.visibility = View.VISIBLE
            baseDataBinding.containerAssessment.tvField.setTextColor(ContextCompat.getColor(this, R.color.light_grey))
            baseDataBinding.containerAssessment.container.isEnabled = false

            baseDataBinding.containerAssessmentSection.container.visibility = View.VISIBLE
            baseDataBinding.containerAssessmentSection.tvField.setTextColor(ContextCompat.getColor(this, R.color.light_grey))
            baseDataBinding.containerAssessmentSection.container.isEnabled = false
        } else {
            baseDataBinding.containerAssessment.container.visibility = View.VISIBLE
            baseDataBinding.containerAssessment.tvField.text = getString(R.string.no_assessment)
            baseDataBinding.containerAssessment.tvField.setTextColor(ContextCompat.getColor(this, R.color.light_grey))
            baseDataBinding.containerAssessment.container.isEnabled = false

            baseDataBinding.containerAssessmentSection.container.visibility = View.GONE
        }

        baseDataBinding.containerPanel.container.visibility = View.VISIBLE
        baseDataBinding.containerPanel.tvField.setTextColor(ContextCompat.getColor(this, R.color.light_grey))
        baseDataBinding.containerPanel.container.isEnabled = false

        baseDataBinding.containerDate.container.visibility = View.VISIBLE
        baseDataBinding.containerDate.container.isEnabled = true

        baseDataBinding.containerTimeZone.container.visibility = View.VISIBLE
        baseDataBinding.containerTimeZone.container.isEnabled = true

        baseDataBinding.containerTime.isEnabled = true
    }

    /**
     * The subscription is registered with addDisposable so it is released together with the
     * activity's other disposables. Errors from the stream show their message as a toast.
     */
    private fun initViewModel() {
        addDisposable(
            baseViewModel.rescheduleLiveSessionStateObservable.subscribe(
                { updateView(it) },
                { Toast.makeText(this, it.localizedMessage, Toast.LENGTH_SHORT).show() }
            )
        )
    }

    private fun updateView(rescheduleLiveSessionState: RescheduleLiveSessionState) {
        // Only the first true flag is handled, in this order, so a state with both loading and
        // failure set shows only the progress dialog. extras is printed with toString, so a null
        // value shows the text null.
        when {
            rescheduleLiveSessionState.validationError -> {
                Toast.makeText(this, rescheduleLiveSessionState.extras.toString(), Toast.LENGTH_SHORT)
                    .show()
            }
            rescheduleLiveSessionState.loading -> {
                alertDialog.instance().setTitle("Schedule Live Session")
                alertDialog.showProgress("Rescheduling live session")
            }
            rescheduleLiveSessionState.success -> {
                // The activity closes from the dialog's callback after the success message has
                // shown, not immediately.
                alertDialog.showSuccessWithDelayedCallback("Live Session has been rescheduled.") {
                    finish()
                }
            }
            rescheduleLiveSessionState.failure -> {
                alertDialog.showFailureAndDismiss(rescheduleLiveSessionState.extras.toString())
            }
        }
    }

    /**
     * The view model is assigned to the field as well as returned, so baseViewModel is ready for
     * any code that reads it directly.
     */
    override fun instantiateViewModel(): RescheduleLiveSessionViewModel {
        baseViewModel = RescheduleLiveSessionViewModel(
            assessmentSectionCandidateRepositoryI = AssessmentSectionCandidateRepository(RetrofitNetworkClient),
            liveSessionRepository = LiveSessionRepository(),
            liveSessionActionsRepoI = LiveSessionActionsRepo(RetrofitNetworkClient)
        )
        return baseViewModel
    }

    /**
     * The live session is read first because the date and time pre-fills parse its startsAt and
     * endsAt.
     */
    override fun initPreFillData() {
        initLiveSessionData()
        preFillStartDate()
        preFillStartTime()
        preFillEndTime()
        preFillTimeZone()
        preFillAssessment()
        preFillAssessmentCandidates()
        preFillCandidates()
        preFillPanel()
        preFillAssessmentSection()
    }

    override fun onMAMCreate(bundle: Bundle?) {
        super.onMAMCreate(bundle)

        showLiveSessionSeparators()

        alertDialog = ProgressAlertDialog(this)
        initViewModel()

        // Reading liveSession here needs initLiveSessionData to have run already; otherwise the
        // lateinit field throws.
        baseViewModel.setLiveSession(liveSession)
        baseViewModel.fetchData()
        // initView also reads liveSession, to decide which assessment fields to show.
        initView()
        fetchData()
        initRescheduleButton()

        logEvent(SeltevexAnalyticsEvent.ProductEvents.RESCHEDULE_LIVE)
    }

    /**
     * Dismissing the dialog keeps its window from outliving the activity.
     */
    override fun onMAMDestroy() {
        super.onMAMDestroy()
        alertDialog.instance().dismiss()
    }

    override fun getToolbarTitle(): String {
        return "Reschedule Live Session"
    }

    override fun preFillStartDate() {
        // The string is parsed as UTC and moved to the device's default zone, the same way as
        // preFillStartTime. For example, a start of 23:30 UTC on a device at UTC+5:30 gives a
        // start time of 05:00 on the following day. Text
        // that does not match the pattern makes parseDateTime throw IllegalArgumentException.
        val dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss+00")
            .withZoneUTC()
        val scheduleTime = dtf.parseDateTime(liveSession.startsAt)
            .withChronology(DateTime.now().chronology)

        baseViewModel.onSelectDate(
            scheduleTime.year,
            scheduleTime.monthOfYear,
            scheduleTime.dayOfMonth,
            isDateSet = false,
            isPreFill = true
        )
    }

    /**
     * Uses the same conversion from UTC to the device zone as preFillStartDate. Only the hour and
     * minute are passed on, so a start of 23:30 UTC on a device at UTC+5:30 gives 05:00.
     */
    override fun preFillStartTime() {
        val dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss+00")
            .withZoneUTC()
        val scheduleTime = dtf.parseDateTime(liveSession.startsAt)
            .withChronology(DateTime.now().chronology)

        baseViewModel.onSelectStartTime(
            scheduleTime.hourOfDay,
            scheduleTime.minuteOfHour,
            isStartTimeSet = false,
            isPreFill = true
        )
    }

    /**
     * Converts endsAt in the same way. The date part of the end is dropped, and the flag tells the
     * view model not to check the end against the start time.
     */
    override fun preFillEndTime() {
        val dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss+00")
            .withZoneUTC()
        val scheduleTime = dtf.parseDateTime(liveSession.endsAt)
            .withChronology(DateTime.now().chronology)

        baseViewModel.onSelectEndTime(
            scheduleTime.hourOfDay,
            scheduleTime.minuteOfHour,
            validateWithStartTime = false,
            isPreFill = true
        )
    }

    /**
     * A session without a time zone returns early, so no time zone selection is sent to the view
     * model.
     */
    override fun preFillTimeZone() {
        val timeZone = liveSession.timezone ?: return

        baseViewModel.onSelectTimeZoneResult(
            selectedTimeZoneResult = SettingAllowedValue(
                itemValue = timeZone
            )
        )
    }

    /**
     * The extra is only checked for presence here; the view model reads it again from the intent
     * under the same key. The four pre-fill methods below follow the same pattern.
     */
    override fun preFillAssessment() {
        intent.extras?.getSerializable("pre_fill_assessment")?.apply {
            baseViewModel.onSelectAssessmentResult(
                data= intent,
                intentKey= "pre_fill_assessment"
            )
        }
    }

    override fun preFillAssessmentCandidates() {
        intent.extras?.getSerializable("pre_fill_assessment_candidates")?.apply {
            baseViewModel.onSelectAssessmentCandidatesResult(
                data= intent,
                intentKey= "pre_fill_assessment_candidates"
            )
        }
    }

    override fun preFillAssessmentSection() {
        intent.extras?.getSerializable("pre_fill_assessment_section")?.apply {
            baseViewModel.onSelectAssessmentSectionResult(
                data= intent,
                intentKey= "pre_fill_assessment_section"
            )
        }
    }

    override fun preFillCandidates() {
        intent.extras?.getSerializable("pre_fill_candidates")?.apply {
            baseViewModel.onSelectCandidateResult(
                data= intent,
                intentKey= "pre_fill_candidates"
            )
        }
    }

    override fun preFillPanel() {
        intent.extras?.getSerializable("pre_fill_panel")?.apply {
            baseViewModel.onSelectPanelResult(
                data= intent,
                intentKey= "pre_fill_panel"
            )
        }
    }

    companion object {
        /**
         * Key that initLiveSessionData reads back.
         */
        private const val KEY_PRE_FILL_LIVE_SESSION = "pre_fill_live_session"
        /**
         * Each optional list is added only when it is non-null, and it is cast to Serializable so
         * the Serializable putExtra overload is used. click_state is always written, with a
         * default ClickFlags when none is given.
         */
        fun getIntent(
            context: Context,
            liveSession: LiveSession,
            candidates: List<Candidate>? = null,
            assessmentCandidates: List<AssessmentCandidate>? = null,
            assessment: List<Assessment>? = null,
            assessmentSection: List<AssessmentSection>? = null,
            assessmentSectionCandidate: AssessmentSectionCandidate? = null,
            panel: List<User>? = null,
            clickState: ClickFlags? = null
        ): Intent {
            val intent = Intent(context, RescheduleLiveSessionActivity::class.java)
            intent.putExtra(KEY_PRE_FILL_LIVE_SESSION, liveSession)
            candidates?.let { intent.putExtra("pre_fill_candidates", it as Serializable?) }
            assessmentCandidates?.let { intent.putExtra("pre_fill_assessment_candidates", it as Serializable?) }
            assessment?.let { intent.putExtra("pre_fill_assessment", it as Serializable?) }
            assessmentSection?.let { intent.putExtra("pre_fill_assessment_section", it as Serializable?) }
            panel?.let { intent.putExtra("pre_fill_panel", it as Serializable?) }
            assessmentSectionCandidate?.let { intent.putExtra("pre_fill_assessment_section_candidate", it ) }
            intent.putExtra("click_state", clickState ?: ClickFlags() )
            return intent
        }
    }
}
