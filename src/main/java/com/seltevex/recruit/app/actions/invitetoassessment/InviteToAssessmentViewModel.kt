/*
 * Lets a recruiter invite candidates to an assessment: it checks the selections held in the
 * inherited InvitationManagerState, sends the invitation through the repository and reports
 * progress on a separate InviteToAssessmentState stream. The picker callbacks for section, end
 * date and end time write a success or failure entry into `state`. inviteToAssessment then reads
 * the resulting dataState and builds an InviteToAssessment from it. Its results go through
 * setInviteState to the emitter captured by the shared observable, so inviteStateObservable must
 * have a subscriber before any invite starts. A successful send also publishes an
 * InviteCandidateAction to the master event dispatcher.
 */
package com.seltevex.recruit.app.actions.invitetoassessment

import android.content.Intent

import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerViewModel
import com.seltevex.recruit.models.actions.pojo.InviteToAssessment
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepositoryI
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.candidate.CandidateActions
import com.seltevex.recruit.utils.DateTimeUtils

import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime

class InviteToAssessmentViewModel(private val candidateActionsRepositoryI: CandidateActionsRepositoryI) : InvitationManagerViewModel() {

    /**
     * Assigned only when the Observable.create block runs, that is when the shared stream gets its
     * first subscriber; until then any emit throws the lateinit access exception.
     */
    private lateinit var inviteStateEmitter: Emitter<InviteToAssessmentState>

    /**
     * Holds the latest published invite state; every update copies from it, so fields that are not
     * passed along carry over.
     */
    private var inviteState: InviteToAssessmentState = InviteToAssessmentState()

    /**
     * Returns the built invitation, or null after the first failed check. The checks run in this
     * order: candidates, section, date set, end time. Only the first failure's message is written
     * into `state`, so the user sees one error at a time.
     */
    private fun isInviteValid(dataState: InvitationManagerState.InvitationManagerDataState): InviteToAssessment? {
        val inviteToAssessment = InviteToAssessment()
        if (isCandidateValid()) {
            inviteToAssessment.candidates = dataState.candidateList
        } else {
            state = state.candidatesUpdatefailure("Please select at least one candidate to send the invitation.")
            return null
        }
        if (isAssessmentSectionValid()) {
            with(dataState.assessmentSection) {
                // If the section is null, the id is left unset even though the check passed.
                this?.let { inviteToAssessment.assessmentSectionId = it.id }
            }
        } else {
            state = state.assessmentSectionUpdatefailure("Assessment section is required for inviting a candidate to an assessment. Please select the starting Assessment Section.")
            return null
        }
        if (!isDateValid()) {
            state = state.endTimeUpdatefailure("Assessment end date is not set for the invitation. Please set the Assessment end date.")
            return null
        }
        if (isEndTimeValid()) {
            // The end date and time is sent as an ISO 8601 string made from a java.util.Date.
            val date = dataState.endDate.toDate()
            inviteToAssessment.endDate = DateTimeUtils.getISO8601StringForDate(date)
        } else {
            state = state.endTimeUpdatefailure("Assessment end time is required for the invitation."
                    + "Please select a date for end of the assessment.")
            return null
        }
        return inviteToAssessment
    }

    /**
     * startWith captures inviteState when this lazy block first runs, so each subscriber first
     * receives that initial value and then the values published afterwards.
     */
    private val mInviteStateSubscribable by lazy {
        Observable.create<InviteToAssessmentState> { emitter ->
            inviteStateEmitter = emitter
        }.startWith(inviteState).share()
    }

    val inviteStateObservable: Observable<InviteToAssessmentState>
        get() {
            return mInviteStateSubscribable
        }

    private fun setInviteState(value: InviteToAssessmentState) {
        this.inviteState = value
        publishInviteState(inviteState)
    }

    fun inviteToAssessment() {
        var inviteValid: InviteToAssessment? = isInviteValid(dataState)
        if (inviteValid != null) {
            // The three leading copy flags are (true, false, false) while the request is waiting,
            // (false, true, false) on success and (false, false, true) on failure.
            setInviteState(inviteState.copy(true, false, false, "Please wait...Inviting candidate to the assessment."))
            // Every invitation sent from here has isNotify forced to true, whatever the validated
            // object held.
            inviteValid = inviteValid.copy(isNotify = true)
            // The subscription is kept in the inherited mBaseDisposables.
            mBaseDisposables.add(
                    candidateActionsRepositoryI.sendAssessmentInvitation(inviteValid)
                            .subscribeOn(Schedulers.io())
                            ?.subscribe({
                                if (it.success) {
                                    // The response is cast to InviteToAssessment, so a response of
                                    // any other type throws here.
                                    setInviteState(inviteState.copy(false, true, false, it.response as InviteToAssessment))
                                    MasterEventDispatcher.getInstance().candidateEventsDispatcher.publish(CandidateActions.InviteCandidateAction(it.response as InviteToAssessment?))
                                } else {
                                    setInviteState(inviteState.copy(false, false, true, it.networkError.message))
                                }
                            },
                                    { setInviteState(inviteState.copy(false, false, true, it)) })!!
            )
        }

    }


    /**
     * The intent key falls back to "selected_items". A validation message becomes a failure. An
     * empty list clears the section by reporting success with null. Otherwise the first item is
     * checked against section type 7. Any exception, including a null intent or a failed cast,
     * becomes a failure carrying its localized message.
     */
    override fun onSelectAssessmentSectionResult(data: Intent?, intentKey: String?) {
        try {
            val mIntentKey = intentKey ?: "selected_items"
            validateAssessmentSection(mIntentKey, data)?.let {
                state = state.assessmentSectionUpdatefailure(it)
                return
            }
            if ((data!!.getSerializableExtra(mIntentKey) as List<AssessmentSection>).isEmpty()) {
                state = state.assessmentSectionUpdateSuccess(null)
                return
            }
            // Only the first selected section is used; any others are ignored.
            val mAssessmentSection = (data.getSerializableExtra(mIntentKey) as ArrayList<AssessmentSection>)[0]
            // Section type 7 is a live section, which cannot be used for an invitation
            val isAutomatedOrLiveSection = mAssessmentSection.section?.let {
                it.sectionTypeId?.run {
                    this == 7
                }
            } ?: false
            if (isAutomatedOrLiveSection) {
                state = state.assessmentSectionUpdatefailure("A candidate can only be invited to a non-Live section, please select a valid section and try again.")
                return
            }
            state = state.assessmentSectionUpdateSuccess(mAssessmentSection)
        } catch (e: Exception) {
            state = state.assessmentSectionUpdatefailure(e.localizedMessage)
        }
    }


    override fun onSelectDate(year: Int, month: Int, dayOfMonth: Int, isDateSet: Boolean, isPreFill: Boolean) {
        try {
            // A date validation error is written as both a start-time and an end-time failure.
            validateSelectDateResult(year, month, dayOfMonth)?.run {
                state = state.startTimeUpdatefailure(this)
                state = state.endTimeUpdatefailure(this)
                return
            }
            state.dataState.endDate.millis
            state.dataState.endDate.millis
            // Only the date fields change, so the previously chosen time of day is kept.
            val endInstant = state.dataState.endDate.withYear(year).withMonthOfYear(month).withDayOfMonth(dayOfMonth)
            // Example: on the 10th, picking the 9th fails here, and picking the 10th passes the
            // isEqual test below.
            if (endInstant.toLocalDate().isBefore(DateTime.now().toLocalDate())) {
                state = state.endTimeUpdatefailure("Please select future date and time.")
                return
            }
            if (endInstant.toDate().after(DateTime.now().toDate()) || endInstant.toLocalDate().isEqual(DateTime.now().toLocalDate())) {
                state = state.endDateUpdateSuccess(endInstant)
                // The date-set flag is recorded only on the success path.
                setDateSet(isDateSet)
            } else {
                state = state.endDateUpdateSuccess(DateTime())
                state = state.endTimeUpdateSuccess(state.dataState.endDate.plusMinutes(15))
            }
        } catch (e: Exception) {
            state = state.dateUpdatefailure("An unknown error occurred. Please try again later.")
        }

    }


    override fun onSelectEndTime(hours: Int, minutes: Int, validateWithStartTime: Boolean, isEndTimeSet: Boolean, isPreFill: Boolean) {
        try {
            validateTime(hours, minutes)?.run {
                state = state.endTimeUpdatefailure(this)
                return
            }
            // The DateTime is built from now, so seconds and milliseconds come from the current
            // moment rather than zero.
            val mEndTime: DateTime = DateTime().withYear(state.dataState.endDate.year)
                    .withMonthOfYear(state.dataState.endDate.monthOfYear)
                    .withDayOfMonth(state.dataState.endDate.dayOfMonth)
                    .withHourOfDay(hours)
                    .withMinuteOfHour(minutes)

            // This allows 30 seconds of grace. At 14:00:20, picking 14:00 gives 14:00:20, which is
            // not before 13:59:50, so it is accepted. Picking 13:59 gives 13:59:20, which is
            // rejected.
            if (mEndTime.isBefore(DateTime.now().minusSeconds(30))) {
                state = state.endTimeUpdatefailure("Please select future date and time.")
                return
            }
            state = state.endTimeUpdateSuccess(mEndTime)
            setEndTimeSet(isEndTimeSet)
        } catch (e: Exception) {
            state = state.endTimeUpdatefailure(e.localizedMessage)
        }
    }

    /**
     * This applies the same type 7 rejection as the intent-based overload; every other section
     * goes to the parent's handling.
     */
    override fun onSelectAssessmentSectionResult(assessmentSection: AssessmentSection) {
        val isAutomatedOrLiveSection = assessmentSection.section?.let {
            it.sectionTypeId?.run {
                this == 7
            }
        } ?: false
        if (isAutomatedOrLiveSection) {
            state = state.assessmentSectionUpdatefailure("A candidate can only be invited to a non-Live section, please select a valid section and try again.")
            return
        }
        super.onSelectAssessmentSectionResult(assessmentSection)
    }


    private fun publishInviteState(state: InviteToAssessmentState) {
        // This emits on the thread that calls it, and it fails if inviteStateObservable has not
        // yet been subscribed.
        inviteStateEmitter.onNext(state)
    }

}
