/*
 * This view model takes the selections held in the inherited invitation-manager state (candidates,
 * assessment section, panel users, end date and time), checks them, and sends a panel assignment
 * through the candidate actions repository. It reports the progress of that request on its own
 * AssignPanelState stream. Selection callbacks fill `state`. Then `assignPanel` validates in a
 * fixed order, builds the request and turns each response into a new AssignPanelState. Objective
 * sections are rejected on every section-selection path. `assignPanelStateObservable` must have a
 * subscriber before `assignPanelState` is assigned, because the setter pushes through an emitter
 * that only exists once the stream is subscribed.
 */
package com.seltevex.recruit.app.actions.assignpanel

import android.content.Intent

import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerViewModel
import com.seltevex.recruit.models.actions.pojo.AssignPanel
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepositoryI
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.assessmentcandidate.AssessmentCandidateActions
import com.seltevex.recruit.restapi.sectiontypes.SectionTypeData
import com.seltevex.recruit.utils.DateTimeUtils

import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime

import timber.log.Timber

class AssignPanelViewModel(private val candidateActionsRepositoryI: CandidateActionsRepositoryI) : InvitationManagerViewModel() {
    /**
     * Set inside `Observable.create` when a subscriber attaches to the shared stream; being
     * lateinit, it is unset until then.
     */
    private lateinit var assignPanelStateEmitter: Emitter<AssignPanelState>

    /**
     * Every assignment, including a `copy` of the current value, is pushed to subscribers through
     * the setter.
     */
    private var assignPanelState: AssignPanelState = AssignPanelState()
        set(value) {
            field = value
            publishAssignPanelState(value)
        }

    /**
     * `startWith` captures the state held when this lazy block first runs. `share` lets all
     * subscribers use one emitter.
     */
    val assignPanelStateObservable: Observable<AssignPanelState> by lazy {
        Observable.create<AssignPanelState>({
            assignPanelStateEmitter = it
        }).startWith(assignPanelState).share()
    }

    /**
     * Fills a new AssignPanel step by step and stops at the first missing piece, in this order:
     * candidates, section, panel, date, end time. For example, with candidates and a section but
     * no panel user, it writes the panel failure into `state` and returns null. Candidate ids
     * become strings, the section is wrapped as a single AssignPanelSections, and panel users are
     * reduced to id-only User objects.
     */
    private fun isAssignPanelValid(invitationManagerDataState: InvitationManagerState.InvitationManagerDataState): AssignPanel? {
        val panel = AssignPanel()
        if (isAssessmentCandidateValid()) {
            invitationManagerDataState.assessmentCandidateList?.apply {
                panel.assessmentCandidates = ArrayList(map { candidate -> candidate.id.toString() })
            }
            if (isAssessmentSectionValid()) {
                invitationManagerDataState.assessmentSection?.apply {
                    panel.assessmentSections = arrayListOf(AssignPanel.AssignPanelSections(id.toString()))
                }
                if (isPanelValid()) {
                    invitationManagerDataState.panelUser?.apply {
                        panel.panel = ArrayList(map { user -> User(user.id) })
                    }
                    if (isDateValid()) {
                        if (isEndTimeValid()) {
                            // The end date is sent as an ISO-8601 string made by DateTimeUtils.
                            panel.endDate = DateTimeUtils.getISO8601StringForDate(invitationManagerDataState.endDate.toDate())
                        } else {
                            state = state.dateUpdatefailure("End time is required.Please set the evaluation end time.")
                            return null
                        }
                    } else {
                        state = state.dateUpdatefailure("End date is required.Please set the evaluation end date.")
                        return null
                    }
                } else {
                    state = state.panelUpdatefailure("Panel is required for assign panel.Kindly add at least one user to the panel.")
                    return null
                }
            } else {
                state = state.assessmentSectionUpdatefailure("Assessment Section is required for assigning panel.Kindly select an assessment section.")
                return null
            }
        } else {
            state = state.assessmentSectionUpdatefailure("Candidates are required for assigning panel.Kindly select at least one candidate.")
            return null
        }
        return panel
    }

    /**
     * Emits the field rather than the parameter; both hold the same value because the setter
     * stores the field first.
     */
    private fun publishAssignPanelState(state: AssignPanelState) {
        assignPanelStateEmitter.onNext(assignPanelState)
    }

    /**
     * Nothing is sent when validation returns null; the reason is already in `state`. Otherwise
     * the first copy sets the first flag with a status message before the request starts. Later
     * copies set the second flag on success and the third on failure.
     */
    fun assignPanel() {
        isAssignPanelValid(dataState)?.let {
            assignPanelState = assignPanelState.copy(true, false, false,
                    "Assigning panel to the candidates")
            // The request carries `useUserList = true`, and its subscription is kept in
            // `mBaseDisposables`.
            mBaseDisposables.add(candidateActionsRepositoryI.assignPanel(it.copy(useUserList = true))
                    .subscribe(
                            {
                                // On success the assigned panel is also published as an
                                // AssignPanelAction on the assessment-candidate dispatcher, so
                                // other listeners see it. The state then carries the response. On
                                // an unsuccessful response the state carries the network error
                                // message.
                                assignPanelState = if (it.success) {
                                    MasterEventDispatcher.getInstance().assessmentCandidateEventsDispatcher
                                            .publish(AssessmentCandidateActions.AssignPanelAction(it.response as AssignPanel))
                                    assignPanelState.copy(false, true, false, it.response)
                                } else {
                                    assignPanelState.copy(false, false, true, it.networkError.message)
                                }
                            },
                            {
                                // A thrown error ends in the same failure flags, carrying the
                                // throwable's message.
                                assignPanelState = assignPanelState.copy(false, false, true, it.message)
                            }
                    ))

        }
    }

    /**
     * Runs on the io scheduler. On success the assessment goes through `onSelectAssessmentResult`
     * before `preFetchState` is marked successful. Both failure paths are tagged ASSESSMENT.
     */
    override fun fetchAssessment(assessmentId: Int) {
        mBaseDisposables.add(assessmentRepositoryI.getAssessment(assessmentId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.success) {
                        onSelectAssessmentResult(it.response as Assessment)
                        preFetchState = preFetchState.success("Successfully fetched assessment.")
                    } else {
                        preFetchState = preFetchState.failure(InvitationManagerState.UpdateType.ASSESSMENT, "Failed to fetch assessment.")
                    }
                }, {
                    preFetchState = preFetchState.failure(InvitationManagerState.UpdateType.ASSESSMENT, "Failed to fetch assessment.")
                }))
    }

    /**
     * The fetched section goes through the overriding `onSelectAssessmentSectionResult`, so an
     * objective section is rejected here too. Failures are tagged ASSESSMENT_SECTION.
     */
    override fun fetchAssessmentSection(assessmentSectionId: Int) {
        mBaseDisposables.add(assessmentSectionRepositoryI.getAssessmentSectionWithSection(assessmentSectionId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.success) {
                        onSelectAssessmentSectionResult(it.response as AssessmentSection)
                        preFetchState = preFetchState.success("Successfully fetched assessment.")
                    } else {
                        preFetchState = preFetchState.failure(InvitationManagerState.UpdateType.ASSESSMENT_SECTION, "Failed to fetch assessment.")
                    }
                }, {
                    preFetchState = preFetchState.failure(InvitationManagerState.UpdateType.ASSESSMENT_SECTION, "Failed to fetch assessment.")

                }))
    }


    /**
     * A rejected objective section is not passed to the parent, so the previously held section
     * stays in place.
     */
    override fun onSelectAssessmentSectionResult(assessmentSection: AssessmentSection) {
        // section type 6 is an objective section
        if (assessmentSection.section?.sectionTypeId == SectionTypeData.SECTION_ID_OBJECTIVE) {
            state = state.assessmentSectionUpdatefailure("Panel cannot be added for an Objective section.")
        } else {
            super.onSelectAssessmentSectionResult(assessmentSection)
        }
    }

    /**
     * A validation message fails both start and end time. Otherwise only the year, month and day
     * of the stored end date change, and its time is kept. A date earlier today still passes
     * because local dates are compared. A past date resets the end to the current moment and the
     * end time to 15 minutes later. In that case the date-set flag is not forwarded.
     */
    override fun onSelectDate(year: Int, month: Int, dayOfMonth: Int, isDateSet: Boolean, isPreFill: Boolean) {
        try {
            validateSelectDateResult(year, month, dayOfMonth)?.let {
                state = state.startTimeUpdatefailure(it)
                state = state.endTimeUpdatefailure(it)
            } ?: kotlin.run {
                val endTime = state.dataState.endDate.withYear(year).withMonthOfYear(month).withDayOfMonth(dayOfMonth)

                if (endTime.toDate().after(DateTime.now().toDate()) || endTime.toLocalDate().isEqual(DateTime.now().toLocalDate())) { //selected date is today or later
                    state = state.endDateUpdateSuccess(endTime)
                    super.setDateSet(isDateSet)
                } else {
                    state = state.endDateUpdateSuccess(DateTime())
                    state = state.endTimeUpdateSuccess(state.dataState.endDate.plusMinutes(15))
                }
            }
        } catch (ex: Exception) {
            state = state.dateUpdatefailure("An unknown error occurred. Please try again later.")
        }
    }

    /**
     * Takes year, month and day from the stored end date, the given hour and minute, and seconds
     * from the current moment. The 30-second slack lets the current minute pass: at 14:05:20,
     * choosing 14:05 gives about 14:05:20, which is not before 14:04:50. Exceptions surface their
     * localized message as an end-time failure.
     */
    override fun onSelectEndTime(hours: Int, minutes: Int, validateWithStartTime: Boolean, isEndTimeSet: Boolean, isPreFill: Boolean) {
        try {
            validateTime(hours, minutes)?.let {
                state = state.endTimeUpdatefailure(it)
            } ?: kotlin.run {
                val endTime = DateTime().withYear(state.dataState.endDate.year).withMonthOfYear(state.dataState.endDate.monthOfYear)
                        .withDayOfMonth(state.dataState.endDate.dayOfMonth)
                        .withHourOfDay(hours)
                        .withMinuteOfHour(minutes)
                if (endTime.isBefore(DateTime.now().minusSeconds(30))) {
                    state = state.endTimeUpdatefailure("Please select future date and time.")
                    return
                }
                state = state.endTimeUpdateSuccess(endTime)
                super.setEndTimeSet(isEndTimeSet)
            }
        } catch (e: Exception) {
            state = state.endTimeUpdatefailure(e.localizedMessage)
        }

    }

    /**
     * Runs only while no section is chosen, and fetches the assessment's sections with the section
     * expanded. A response is applied only if it succeeded, the same assessment is still selected
     * and no section has been picked meanwhile. The section is then chosen only when it is the
     * single one and its type is neither 6 nor 7. Errors are only logged.
     */
    override fun runSilentSingleAssessmentSectionSelection(assessment: Assessment) {
        if (state.dataState.assessmentSection?.id == null) {
            val data = HashMap<String, Any>()
            data["expand"] = "section"

            assessment.id?.let {
                mBaseDisposables.add(assessmentSectionRepositoryI.getAssessmentSections(it, data)
                        .subscribeOn(Schedulers.io()).subscribe({
                            if (it.success && assessment.id == state.dataState.assessment?.id
                                    && state.dataState.assessmentSection?.id == null) {
                                if (it.response.size == 1) {
                                    val isObjectiveSection = (it.response.first() as AssessmentSection).section?.typeId == 6
                                    val isWorkSampleSection = (it.response.first() as AssessmentSection).section?.typeId == 7
                                    if (!isObjectiveSection && !isWorkSampleSection) {
                                        onSelectAssessmentSectionResult(it.response.first() as AssessmentSection)
                                    }
                                }

                            }
                        }, {
                            Timber.e(it)
                        }))
            }
        }
    }

    /**
     * The key defaults to "selected_items". A validation message fails the section. An empty list
     * clears the section through a success with null. Otherwise the first item is used and
     * objective sections are refused. Cast or extra-reading exceptions become a section failure
     * with their localized message.
     */
    override fun onSelectAssessmentSectionResult(data: Intent?, intentKey: String?) {
        try {
            val key = intentKey ?: "selected_items"
            validateAssessmentSection(key, data)?.let {
                state = state.assessmentSectionUpdatefailure(it)
            } ?: kotlin.run {
                if ((data!!.getSerializableExtra(key) as List<*>).isEmpty()) {
                    state = state.assessmentSectionUpdateSuccess(null)
                    return
                }
                val assessmentSection = (data.getSerializableExtra(key) as ArrayList<*>)[0] as AssessmentSection
                // section type 6 is an objective section
                if (assessmentSection.section?.sectionTypeId == SectionTypeData.SECTION_ID_OBJECTIVE) {
                    state = state.assessmentSectionUpdatefailure("Panel cannot be added for an Objective section.")
                    return
                }
                state = state.assessmentSectionUpdateSuccess(assessmentSection)
            }
        } catch (e: Exception) {
            state = state.assessmentSectionUpdatefailure(e.localizedMessage)
        }

    }

}
