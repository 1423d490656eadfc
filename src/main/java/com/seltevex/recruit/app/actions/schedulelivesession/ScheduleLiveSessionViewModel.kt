/*
 * Backs the screen that schedules a live session. It extends the invitation manager view model and
 * reuses the assessment, candidates, section, panel, date and time zone kept in its dataState. It
 * also keeps a separate ScheduleLiveSessionState stream that reports the request's progress.
 * scheduleLive first runs isScheduleLiveValid, which either builds a ScheduleLive request or
 * writes a field-specific failure into the inherited state and stops. A valid request goes to the
 * repository on the io scheduler, and the outcome reaches subscribers of
 * scheduleLiveStateObservable through setScheduleLiveState.
 */
package com.seltevex.recruit.app.actions.schedulelivesession

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerViewModel
import com.seltevex.recruit.models.actions.pojo.ScheduleLive
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepositoryI
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.candidate.CandidateActions
import com.seltevex.recruit.restapi.sectiontypes.SectionTypeData
import com.seltevex.recruit.utils.DateTimeUtils

import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import timber.log.Timber

class ScheduleLiveSessionViewModel(
    private val candidateActionsRepositoryI: CandidateActionsRepositoryI
): InvitationManagerViewModel() {

    /**
     * Set only when scheduleLiveStateObservable gets its first subscriber. Publishing before that
     * reads an uninitialized lateinit and throws, so the observable must be subscribed before
     * scheduleLive is called.
     */
    private lateinit var scheduleLiveStateEmitter: Emitter<ScheduleLiveSessionState>

    /**
     * Latest progress state. Each update is a copy of it, so fields that are not changed carry
     * over.
     */
    private var scheduleLiveState = ScheduleLiveSessionState()

    /**
     * share() lets every subscriber use the one emitter that the create block stores on first
     * subscription. The startWith value is the state at the moment this property is first read,
     * not at later subscriptions.
     */
    val scheduleLiveStateObservable: Observable<ScheduleLiveSessionState> by lazy {
        Observable
            .create<ScheduleLiveSessionState> { scheduleLiveStateEmitter = it }
            .startWith(scheduleLiveState)
            .share()
    }

    override fun onSelectAssessmentSectionResult(assessmentSection: AssessmentSection) {
        // A missing nested section makes the comparison fail, so it is rejected like any non-live
        // type.
        if (assessmentSection.section?.sectionTypeId != SectionTypeData.SECTION_ID_LIVE) {
            state = state.assessmentSectionUpdatefailure(
                "A Live Session can only be scheduled for a Live section. Please select a valid section and try again."
            )
            return
        }
        state = state.assessmentSectionUpdateSuccess(assessmentSection)
    }

    override fun runSilentSingleAssessmentSectionSelection(assessment: Assessment) {
        // Runs only while no section with an id is chosen, so a section the user picked is not
        // replaced.
        if(state.dataState.assessmentSection?.id == null) {
            val queryMap = hashMapOf<String, Any>("expand" to "section")
            assessment.id?.run {
                // The response arrives on an io thread, possibly after the user changed the
                // assessment or picked a section. The callback therefore rechecks both and acts
                // only when exactly one section came back. Errors are only logged.
                mBaseDisposables.add(
                    assessmentSectionRepositoryI
                        .getAssessmentSections(this, queryMap)
                        .subscribeOn(Schedulers.io())
                        .subscribe({ response ->
                            if (response.success && assessment.id == state.dataState.assessment?.id &&
                                state.dataState.assessmentSection?.id == null &&
                                response.response.size == 1) {
                                val selectedAs = response.response.first()
                                // Auto-select only when the single section is a live section
                                if (selectedAs.section?.typeId == 7) {
                                    // Goes through the same check as a manual pick, which tests
                                    // sectionTypeId rather than typeId.
                                    onSelectAssessmentSectionResult(selectedAs)
                                }
                            }
                        }) { throwable ->
                            Timber.e(throwable)
                        }
                )
            }
        }
    }

    /**
     * True when a section with an id is selected. With no section, it is true only if the locally
     * stored user's organization has isAdhocLive set. A missing user or organization gives false.
     */
    override fun isAssessmentSectionValid(): Boolean {
        return (dataState.assessmentSection != null && dataState.assessmentSection?.id != null) ||
                User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.run {
                    if (organization?.isAdhocLive == true) {
                        return@run true
                    }
                    false
                } ?: false
    }

    fun scheduleLive() {
        // A null result ends the call here, because the failure is already written to state.
        isScheduleLiveValid(dataState)?.run {
            val updateScheduleLiveState = scheduleLiveState.copy(
                scheduling = true,
                scheduleSuccess = false,
                scheduleFailure = false,
                scheduleExtras = "Scheduling live session"
            )
            // Emitted before the request starts, so the screen can show progress while waiting.
            setScheduleLiveState(updateScheduleLiveState)
            // No observeOn is applied, so both callbacks and the states they emit run on an io
            // thread. The request sent is a copy with adhocLive forced to true.
            mBaseDisposables.add(
                candidateActionsRepositoryI.createLiveSchedule(this.copy(adhocLive = true))
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        val updateState = if (response.success) {
                            // On success, the event goes to other listeners first, and then the
                            // new state carrying the response payload is emitted.
                            MasterEventDispatcher.getInstance().candidateEventsDispatcher
                                .publish(CandidateActions.ScheduleLiveSessionAction(response.response))
                            scheduleLiveState.copy(
                                scheduling = false,
                                scheduleSuccess = true,
                                scheduleFailure = false,
                                scheduleExtras = response.response
                            )
                        } else {
                            // scheduleExtras holds the network error message for a failed
                            // response, and a fixed text when the call throws.
                            scheduleLiveState.copy(
                                scheduling = false,
                                scheduleSuccess = false,
                                scheduleFailure = true,
                                scheduleExtras = response.networkError.message
                            )
                        }
                        setScheduleLiveState(updateState)
                    }) { throwable ->
                        setScheduleLiveState(
                            scheduleLiveState.copy(
                                scheduling = false,
                                scheduleSuccess = false,
                                scheduleFailure = true,
                                scheduleExtras = "Something went wrong. Contact support."
                            )
                        )
                        Timber.e(throwable)
                    }
            )
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first missing one, setting only that field's
     * failure and returning null. Only the first entry of each list is used. An assessment
     * candidate takes priority over a plain candidate, whose email fills in when the assessment
     * candidate has none.
     */
    private fun isScheduleLiveValid(dataState: InvitationManagerState.InvitationManagerDataState): ScheduleLive? {
        val scheduleLive = ScheduleLive()
        if (isAssessmentCandidateValid()) {
            dataState.assessmentCandidateList?.run {
                scheduleLive.assessmentCandidateID = this[0].id
                if (this[0].candidate?.email != null) {
                    scheduleLive.email = this[0].candidate?.email
                } else if (dataState.candidateList?.isNotEmpty() == true) {
                    scheduleLive.email = dataState.candidateList?.get(0)?.email
                }
            }
        } else if (isCandidateValid()) {
            dataState.candidateList?.run {
                scheduleLive.candidateID = this[0].id
                scheduleLive.email = this[0].email
            }
        } else {
            state =  state.candidatesUpdatefailure("Candidate is required for scheduling a live session. Please add a candidate.")
            return null
        }
        if (isAssessmentSectionValid()) {
            dataState.assessmentSection?.run {
                // When validity came only from isAdhocLive, there is no section, and
                // assessmentSectionID stays unset.
                id?.run { scheduleLive.assessmentSectionID = this.toInt() }
            }
        } else {
            state = state.assessmentSectionUpdatefailure("Assessment section is required for scheduling a live session. Please select the Assessment Section.")
            return null
        }
        if (isPanelValid()) {
            dataState.panelUser?.run {
                // Only each panel member's id is copied into new User objects.
                val scheduleLivePanelList = ArrayList<User>()
                this.forEachIndexed { _, user ->
                    scheduleLivePanelList.add(User(id = user.id))
                }
                scheduleLive.panel = scheduleLivePanelList
            }
        } else {
            state = state.panelUpdatefailure("Panel is required for scheduling a live session. Please add a panel.")
            return null
        }
        // The date is only checked here; startDate and endDate carry it into the request.
        if (!isDateValid()) {
            state = state.dateUpdatefailure("Date is not set for the live session. Please set Session date.")
            return null
        }
        if (isTimezoneValid()) {
            scheduleLive.timezone = dataState.timeZone?.itemValue
        } else {
            state = state.timeZoneUpdateFailure("Time zone is not set. Default Time zone will be used instead.")
            return null
        }
        if (isStartTimeValid()) {
            scheduleLive.startDate = DateTimeUtils.getISO8601StringForDate(dataState.startDate.toDate())
        } else {
            state = state.startTimeUpdatefailure("Start time is required for scheduling a live session. Please set a valid session start time.")

            return null
        }
        if (isEndTimeValid()) {
            scheduleLive.endDate = DateTimeUtils.getISO8601StringForDate(dataState.endDate.toDate())
        } else {
            state = state.startTimeUpdatefailure("End time is required for scheduling a live session. Please set a valid session end time.")
            return null
        }

        // Defaults to the device's zone and is replaced by the selected one when it has an
        // itemValue. TimeZone.getTimeZone returns GMT for an unknown ID instead of throwing. The
        // raw offset ignores daylight saving, so 19800000 ms becomes 19800 seconds.
        var timeZone: TimeZone = GregorianCalendar().timeZone
        dataState.timeZone?.run {
            if (this.itemValue != null) {
                try {
                    timeZone = TimeZone.getTimeZone(this.itemValue)
                } catch (ex: Exception) {
                    Timber.e(ex)
                    // The failure is written to state, but the request is still returned with the
                    // default zone's offset.
                    state = state.timeZoneUpdateFailure("Error occurred while setting time zone, please try again later.")
                }
            }
        }
        // Raw offset of the chosen time zone, in seconds
        scheduleLive.currentOffset = TimeUnit.SECONDS.convert(
            timeZone.rawOffset.toLong(),
            TimeUnit.MILLISECONDS
        ).toInt()

        return scheduleLive
    }

    /**
     * Every progress update passes through here, so the stored copy and the emitted value always
     * match.
     */
    private fun setScheduleLiveState(scheduleLiveSessionState: ScheduleLiveSessionState) {
        scheduleLiveState = scheduleLiveSessionState
        publishScheduleLiveState(scheduleLiveSessionState)
    }

    private fun publishScheduleLiveState(scheduleLiveSessionState: ScheduleLiveSessionState) {
        scheduleLiveStateEmitter.onNext(scheduleLiveSessionState)
    }
}
