/*
 * Loads the panel, candidate and assessment data for an existing live session. It also checks the
 * edited schedule held in the inherited invitation-manager state and sends a reschedule request
 * followed by a status update. setLiveSession must run before fetchData or rescheduleLiveSession,
 * because both read the lateinit liveSession. Prefetch progress is reported through the inherited
 * preFetchState and field-level messages through the inherited state. The reschedule outcome goes
 * into rescheduleLiveSessionState, which is pushed to subscribers of
 * rescheduleLiveSessionStateObservable and so needs that observable subscribed before any
 * reschedule result is published.
 */
package com.seltevex.recruit.app.actions.reschedulelivesession

import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerViewModel
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepositoryI
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.livesession.pojo.LiveAttendee
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.livesession.pojo.RescheduleLiveSession
import com.seltevex.recruit.models.livesession.pojo.panelcandidate.PanelCandidate
import com.seltevex.recruit.models.livesession.repo.LiveSessionActionsRepoI
import com.seltevex.recruit.models.livesession.repo.LiveSessionRepository
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.utils.DateTimeUtils
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Request, validation and status-update results all run their callbacks on whatever thread the
 * repository observable emits on, since no observeOn is applied anywhere here.
 */
class RescheduleLiveSessionViewModel(
    private val assessmentSectionCandidateRepositoryI: AssessmentSectionCandidateRepositoryI,
    private val liveSessionRepository: LiveSessionRepository,
    private val liveSessionActionsRepoI: LiveSessionActionsRepoI
) : InvitationManagerViewModel() {
    /**
     * Lazy, so startWith captures the state value at first access. Because share() sits after
     * startWith, only the subscriber that connects the upstream gets that start value; subscribers
     * joining while it is shared receive only later emissions.
     */
    val rescheduleLiveSessionStateObservable: Observable<RescheduleLiveSessionState> by lazy {
        // The create block runs when the shared stream gets its first subscriber, which is the
        // only place the emitter is assigned.
        Observable.create<RescheduleLiveSessionState> { emitter ->
            rescheduleLiveSessionStateEmitter = emitter
        }.startWith(rescheduleLiveSessionState)
            .share()
    }

    /**
     * Uninitialised until rescheduleLiveSessionStateObservable is subscribed, so publishState
     * called earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var rescheduleLiveSessionStateEmitter: Emitter<RescheduleLiveSessionState>
    /**
     * Latest reschedule state; every update is a copy of this value, so fields not named in the
     * copy carry over.
     */
    private var rescheduleLiveSessionState: RescheduleLiveSessionState = RescheduleLiveSessionState()

    /**
     * Assigned at most once through setLiveSession; later calls leave it unchanged.
     */
    private lateinit var liveSession: LiveSession

    /**
     * Reads liveSession directly, so setLiveSession must already have been called.
     */
    private fun fetchCandidatesFromLiveSession() {
        val assessmentSectionCandidateId = liveSession.assessmentSectionCandidateId

        // The request is built only when the live session has an assessment section candidate id;
        // otherwise disposable stays null.
        val disposable = assessmentSectionCandidateId?.let {
            preFetchState = preFetchState.progress()

            // Subscribed on the io scheduler, so the success and error handlers below update
            // preFetchState from that thread.
            assessmentSectionCandidateRepositoryI.getASSCWithCandidates(it.toInt())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            { response ->
                                if (response.success) {

                                    // Assessment candidate
                                    val assSecCandidates = response.response.assessmentCandidate
                                    // Each part of the response is optional; a missing assessment
                                    // candidate or candidate is skipped rather than cleared.
                                    if (assSecCandidates != null) {
                                        // Wrapped in a one-element list because the inherited
                                        // selection handler takes a list.
                                        onSelectAssessmentCandidatesResult(listOf(assSecCandidates))
                                    }

                                    // Candidate
                                    val candidate = response.response.candidate
                                    if (candidate != null) {
                                        onSelectCandidateResult(listOf(candidate))
                                    }

                                    preFetchState = preFetchState.success()
                                } else {
                                    // TODO: Handle error or null
                                    preFetchState = preFetchState.failure()
                                }
                            },
                            { error ->
                                // TODO: Handle error
                                preFetchState = preFetchState.failure()
                            }
                    )
        }

        disposable?.let { mBaseDisposables.add(it) }

        // With no id there is nothing to load, so prefetch is marked successful without any
        // request.
        if (disposable == null) {
            // TODO: Handle null assessment section candidate id
            preFetchState = preFetchState.success()
        }
    }

    /**
     * Takes one of two paths. With an assessment section candidate id it loads panel candidates
     * with their users expanded. Without one it clears the panel and falls back to the live
     * session's attendees grouped by role.
     */
    private fun fetchPanel() {
        val queryMap = HashMap<String, Any>()
        preFetchState = preFetchState.progress()

        val assessmentSectionCandidateId = liveSession.assessmentSectionCandidateId
        assessmentSectionCandidateId?.let {
            // The id is sent as an Int under this key, and "expand" asks for the nested user to be
            // included.
            queryMap.put("assessment_section_candidate_id", it.toInt())
            queryMap.put("expand", "user")
            mBaseDisposables.add(liveSessionRepository.getPanelCandidate(queryMap)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        if (response.success) {
                            // Only panel entries that carry both a panel and a user become
                            // selected users.
                            onSelectPanelResult(getUserFromPanelCandidate(response.response))
                            preFetchState = preFetchState.success()
                        } else {
                            preFetchState = preFetchState.failure()
                            Timber.e("fetchPanel")
                        }
                    },
                    { error ->
                        preFetchState = preFetchState.failure()
                        Timber.e(error)
                    }
                ))
            // Returning here means the attendee fallback below runs only when there is no
            // assessment section candidate id.
            return
        }

        // Marks the first progress step successful and empties the panel selection before the
        // attendee request, which reports its own success or failure.
        preFetchState = preFetchState.success()
        onSelectPanelResult(listOf())

        // When the live session id is also null, no request is made and the panel stays empty.
        liveSession.id?.let {
            mBaseDisposables.add(liveSessionRepository.getAttendeebyRole(it.toInt())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        if(response.success) {
                            // The response is cast to a HashMap, and each key present is expected
                            // to map to a list of LiveAttendee. The casts are unchecked, so a
                            // different element type would fail only when the list is used.
                            val listMap = response.response as HashMap<*, *>
                            listMap["candidate"]?.let {
                                it as List<LiveAttendee>
                                // Expects at least one candidate attendee and uses only the first.
                                // Its candidateId and fullName fill a new Candidate, with the full
                                // name stored as firstName.
                                state = state.candidatesUpdateSuccess(
                                    mutableListOf(Candidate(it[0].candidateId, firstName = it[0].fullName)))
                            }
                            listMap["panel"]?.let {
                                it as List<LiveAttendee>
                                // Sets the panel on state directly rather than through
                                // onSelectPanelResult.
                                state = state.panelUpdateSuccess(getUsersFromLiveAttendee(it))
                            }
                            preFetchState = preFetchState.success()
                        } else {
                            preFetchState = preFetchState.failure()
                        }
                    },
                    { error ->
                        preFetchState = preFetchState.failure()
                    }))
        }
    }

    /**
     * Keeps list order and drops entries whose panel or user is null. For example, three entries
     * with one null panel give two users.
     */
    private fun getUserFromPanelCandidate(panelCandidateList: List<PanelCandidate>): List<User> {
        val users = ArrayList<User>()

        for (panelCandidate in panelCandidateList) {
            val user = panelCandidate.panel?.user

            if (user != null) {
                users.add(user)
            }
        }

        return users
    }

    /**
     * Same filtering for attendees; an attendee without a user is dropped.
     */
    private fun getUsersFromLiveAttendee(liveAttendeeList: List<LiveAttendee>): ArrayList<User> {
        val users = ArrayList<User>()

        for (liveAttendee in liveAttendeeList) {
            val user = liveAttendee.user

            if (user != null) {
                users.add(user)
            }
        }

        return users
    }

    /**
     * Returns the request to send, or null when rescheduling must stop, and pushes per-field
     * messages into state along the way. For date, start time and end time, a missing value first
     * returns null after setting its flag. A later call then goes ahead with that field left
     * unset, so the original value is kept. For example, with no start time the first call shows
     * the warning and returns null, and the second call sends the request without startDate.
     */
    private fun isRescheduledLiveSessionValid(
        invitationManagerDataState: InvitationManagerState.InvitationManagerDataState
    ): RescheduleLiveSession? {
        val rescheduledLiveSession = RescheduleLiveSession()
        // Both an unset liveSession and a liveSession without an id end in the same failure state
        // and a null result.
        if (isLiveSessionInitialised()) {
            if (liveSession.id != null) {
                rescheduledLiveSession.liveSessionID = liveSession.id
            } else {
                setRescheduleLiveSessionState(
                    rescheduleLiveSessionState.copy(
                        loading = false,
                        success = false,
                        failure = true,
                        extras = "Insufficient Live Session information."
                    )
                )
                return null
            }
        } else {
            setRescheduleLiveSessionState(
                rescheduleLiveSessionState.copy(
                    loading = false,
                    success = false,
                    failure = true,
                    extras = "Insufficient Live Session information."
                )
            )
            return null
        }

        // Check if date provided is valid
        if (!isDateValid()) {
            // A start date in the past blocks rescheduling on every call; it never reaches the
            // two-step warning.
            if (invitationManagerDataState.startDate.isBeforeNow) {
                state = state.dateUpdatefailure("Session date has not been set. Please set the session start date.")
                return null
            }

            state = state.dateUpdatefailure(
                "Session start date has not been set. Session will be rescheduled for " +
                        "the original date."
            )

            // On the first call the flag is set and null returned; later calls fall through with
            // the warning still shown.
            if (!isDateSet()) {
                setDateSet(true)
                return null
            }
        } else {
            state = state.dateUpdateSuccess(invitationManagerDataState.startDate)
            setDateSet(true)
        }

        // Timezone
        if (isTimezoneValid()) {
            // The non-null assertion relies on isTimezoneValid having found a timezone in the data
            // state.
            state = state.timeZoneUpdateSuccess(invitationManagerDataState.timeZone!!)
            rescheduledLiveSession.timezone = invitationManagerDataState.timeZone!!.itemValue
        } else {
            state = state.timeZoneUpdateFailure("Time zone has not been set. Original timezone will be set.")
        }

        // Start Time
        if (isStartTimeValid()) {
            state = state.startTimeUpdateSuccess(invitationManagerDataState.startDate)
            // The start date is sent as an ISO 8601 string built from its Date value.
            rescheduledLiveSession.startDate = DateTimeUtils.getISO8601StringForDate(
                invitationManagerDataState.startDate.toDate()
            )
        } else {
            state = state.startTimeUpdatefailure(
                "Session start time has not been set. Session will be rescheduled " +
                        "for the original start time."
            )

            // Same two-step rule as the date: the first miss returns null, and the next call
            // proceeds.
            if (!isStartTimeSet()) {
                setStartTimeSet(true)
                return null
            }
        }

        // End Time
        if (isEndTimeValid()) {
            state = state.endTimeUpdateSuccess(invitationManagerDataState.endDate)
            rescheduledLiveSession.endDate = DateTimeUtils.getISO8601StringForDate(
                invitationManagerDataState.endDate.toDate()
            )
        } else {
            state = state.endTimeUpdatefailure(
                "Session end time has not been set. Session will be rescheduled " +
                        "for the original end time."
            )

            // Same two-step rule for the end time.
            if (!isEndTimeSet()) {
                setEndTimeSet(true)
                return null
            }
        }

        // Calculate time difference from GMT
        var timeZone = GregorianCalendar().getTimeZone()
        dataState.timeZone?.itemValue?.let {
            try {
                // TimeZone.getTimeZone returns GMT for an unrecognised ID rather than throwing, so
                // an unknown value gives a zero offset.
                timeZone = TimeZone.getTimeZone(it)
            } catch (e: Exception) {
                Timber.e(e)
                state = state.timeZoneUpdateFailure("Error occurred while setting time zone, please try again later.")
            }
        }

        // rawOffset excludes daylight saving. For example, a zone at +5:30 gives 19,800,000 ms,
        // which converts to 19,800 seconds for currentOffset.
        val milliSecondsFromGmt = timeZone.rawOffset
        rescheduledLiveSession.currentOffset = TimeUnit.SECONDS
                .convert(milliSecondsFromGmt.toLong(), TimeUnit.MILLISECONDS)
                .toInt()

        return rescheduledLiveSession
    }

    /**
     * The field is updated before publishing, so later copies start from the value just sent.
     */
    private fun setRescheduleLiveSessionState(state: RescheduleLiveSessionState) {
        rescheduleLiveSessionState = state
        publishState(rescheduleLiveSessionState)
    }

    /**
     * Sends a LiveSession carrying only the reschedule status flag set to 1 for the given id. On
     * success the response becomes the extras of the final success state.
     */
    private fun updateLiveSessionStatus(liveSessionId: Int) {
        val liveSession = LiveSession(
            isRescheduleLiveSessionStatus = 1
        )
        val disposable = liveSessionActionsRepoI.updateLiveSessionStatus(
            liveSessionId,
            liveSession
        )
            .subscribe(
                { response ->
                    if (response.success) {
                        setRescheduleLiveSessionState(
                            rescheduleLiveSessionState.copy(
                                loading = false,
                                success = true,
                                failure = false,
                                extras = response.response
                            )
                        )
                    } else {
                        setRescheduleLiveSessionState(
                            rescheduleLiveSessionState.copy(
                                loading = false,
                                success = false,
                                failure = true,
                                extras = response.networkError.message
                            )
                        )
                    }

                },
                { error ->
                    setRescheduleLiveSessionState(
                        rescheduleLiveSessionState.copy(
                            loading = false,
                            success = false,
                            failure = true,
                            extras = error.localizedMessage
                        )
                    )
                }
            )
        // Kept in the inherited disposables so the request is disposed along with the others.
        mBaseDisposables.add(disposable)
    }

    /**
     * Feeds the fetched assessment into the inherited selection handler and reports the outcome
     * through preFetchState with a message.
     */
    override fun fetchAssessment(assessmentId: Int) {
        mBaseDisposables.add(
                assessmentRepositoryI
                        .getAssessment(assessmentId)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { response ->
                                    if (response.success) {
                                        onSelectAssessmentResult(response.response)
                                        preFetchState = preFetchState.success("Successfully fetched assessment.")
                                    } else {
                                        preFetchState = preFetchState.failure(extras = "Failed to fetch assessment.")
                                    }
                                },
                                { error ->
                                    preFetchState = preFetchState.failure(extras = "Failed to fetch assessment.")
                                }
                        )
        )
    }

    /**
     * Same pattern for the assessment section, including the same message texts.
     */
    override fun fetchAssessmentSection(assessmentSectionId: Int) {
        mBaseDisposables.add(
                assessmentSectionRepositoryI
                        .getAssessmentSectionWithSection(assessmentSectionId)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { response ->
                                    if (response.success) {
                                        onSelectAssessmentSectionResult(response.response)
                                        preFetchState = preFetchState.success("Successfully fetched assessment.")
                                    } else {
                                        preFetchState = preFetchState.failure(extras = "Failed to fetch assessment.")
                                    }
                                },
                                { error ->
                                    preFetchState = preFetchState.failure(extras = "Failed to fetch assessment.")
                                }
                        )
        )
    }

    /**
     * Fetches only what the data state lacks. Candidates are fetched only when both the candidate
     * list and the assessment candidate list are null.
     */
    fun fetchData() {
        if (dataState.panelUser == null) {
            fetchPanel()
        }

        if (dataState.candidateList == null && dataState.assessmentCandidateList == null) {
            fetchCandidatesFromLiveSession()
        }

        // When the inherited preFetchCount is zero at this point, prefetch is marked complete
        // right away.
        if (preFetchCount == 0) {
            preFetchState = preFetchState.complete()
        }
    }

    /**
     * Nothing is sent or published when validation returns null; the reason is already in state or
     * rescheduleLiveSessionState.
     */
    fun rescheduleLiveSession() {
        val rescheduledLiveSession = isRescheduledLiveSessionValid(dataState)

        if (rescheduledLiveSession != null) {
            setRescheduleLiveSessionState(
                rescheduleLiveSessionState.copy(
                    loading = true,
                    success = false,
                    failure = false,
                    extras = "Rescheduling live session."
                )
            )
            // The request is sent with isRecruit set to true. Success is not published here; it is
            // published only after the status update that follows.
            mBaseDisposables.add(liveSessionActionsRepoI.rescheduleLiveSession(rescheduledLiveSession.copy(isRecruit = true))
                .subscribe(
                    { response ->
                        if (response.success) {
                            // The id is non-null here because validation returns null when
                            // liveSession.id is null.
                            updateLiveSessionStatus(liveSession.id!!)
                        } else {
                            setRescheduleLiveSessionState(
                                rescheduleLiveSessionState.copy(
                                    loading = false,
                                    success = false,
                                    failure = true,
                                    extras = response.networkError.message
                                )
                            )
                        }
                    },
                    { error ->
                        setRescheduleLiveSessionState(
                            rescheduleLiveSessionState.copy(
                                loading = false,
                                success = false,
                                failure = true,
                                extras = error.localizedMessage
                            )
                        )
                    }
                ))
        }
    }

    /**
     * Only the first call takes effect, so the session cannot be replaced once set.
     */
    fun setLiveSession(liveSession: LiveSession) {
        if (!isLiveSessionInitialised()) {
            this.liveSession = liveSession
        }
    }

    /**
     * Uses the property reference check so callers can test the lateinit field without triggering
     * an access exception.
     */
    private fun isLiveSessionInitialised(): Boolean = ::liveSession.isInitialized

    private fun publishState(state: RescheduleLiveSessionState) {
        rescheduleLiveSessionStateEmitter.onNext(state)
    }

    /**
     * Intentionally empty; candidates are loaded through fetchData instead.
     */
    fun fetchAssessmentCandidates() {
        // Do nothing
    }
}
