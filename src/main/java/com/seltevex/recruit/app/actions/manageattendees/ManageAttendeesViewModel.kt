/*
 * Loads an assessment or assessment section into the inherited pre-fetch state, then validates a
 * live session and the selected panel and sends an attendee update through the live-session
 * actions repo. Progress, success and failure of that update are pushed to subscribers of a shared
 * observable. setLiveSession must be called before manageAttendees, or validation fails. The
 * observable must be subscribed before any state is published, because the emitter is only
 * assigned on subscription.
 */
package com.seltevex.recruit.app.actions.manageattendees

import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerState
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerViewModel
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.livesession.pojo.ManageAttendees
import com.seltevex.recruit.models.livesession.repo.LiveSessionActionsRepoI
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ManageAttendeesViewModel(
    private val liveSessionActionsRepoI: LiveSessionActionsRepoI
) : InvitationManagerViewModel() {

    /**
     * Assigned inside the Observable.create block, so accessing it before the first subscription
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var manageAttendeeStateEmitter: Emitter<ManageAttendeesState>

    private var manageAttendeesState: ManageAttendeesState = ManageAttendeesState()
    /**
     * startWith uses the state value held when this lazy property is first read, not when a
     * subscriber arrives. With share, every subscriber uses one emitter; if all of them
     * unsubscribe and a new one subscribes, the create block runs again and replaces the emitter.
     */
    val manageAttendeesStateObservable: Observable<ManageAttendeesState> by lazy {
        // Keeps the emitter so later state changes can be pushed to subscribers.
        Observable.create<ManageAttendeesState> { emitter ->
            manageAttendeeStateEmitter = emitter
        }.startWith(manageAttendeesState).share()
    }

    private lateinit var liveSession: LiveSession

    /**
     * Runs on the io scheduler, so preFetchState is written from a background thread. A thrown
     * error and an unsuccessful response produce the same failure text.
     */
    override fun fetchAssessment(assessmentId: Int) {
        mBaseDisposables.add(
            assessmentRepositoryI.getAssessment(assessmentId)
                .subscribeOn(Schedulers.io())
                .subscribe({ result: NetworkResponse<Assessment> ->
                    preFetchState = if (result.success) {
                        // The result is applied before success is recorded, so anything reacting
                        // to success already sees the selected assessment.
                        onSelectAssessmentResult(result.response)
                        preFetchState.success("Successfully fetched assessment.")
                    } else {
                        preFetchState.failure(extras = "Failed to fetch assessment.")
                    }
                }, { _ ->
                    preFetchState = preFetchState.failure(extras = "Failed to fetch assessment.")
                })
        )
    }

    /**
     * Same pattern as fetchAssessment, including the assessment wording in its messages.
     */
    override fun fetchAssessmentSection(assessmentSectionId: Int) {
        mBaseDisposables.add(
            assessmentSectionRepositoryI.getAssessmentSectionWithSection(assessmentSectionId)
                .subscribeOn(Schedulers.io())
                .subscribe({ result: NetworkResponse<AssessmentSection> ->
                    preFetchState = if (result.success) {
                        onSelectAssessmentSectionResult(result.response)
                        preFetchState.success("Successfully fetched assessment.")
                    } else {
                        preFetchState.failure(extras = "Failed to fetch assessment.")
                    }
                }, { _ ->
                    preFetchState = preFetchState.failure(extras = "Failed to fetch assessment.")
                })
        )
    }

    /**
     * Returns the request, or null in one of two cases. Each case reports on different state: a
     * missing session or id fails both manageAttendeesState and preFetchState, while an invalid
     * panel fails only the inherited panel state.
     */
    private fun isManageAttendeesValid(): ManageAttendees? {
        val isAllValid = ManageAttendees()
        if (this::liveSession.isInitialized && liveSession.id != null) {
            isAllValid.liveSessionID = liveSession.id
            if (isPanelValid()) {
                // Only emails are kept. For example, a panel of two users becomes two User(email =
                // ...) entries.
                isAllValid.panel =
                    dataState.panelUser!!.map { User(email = it.email) }
            } else {
                state = state.panelUpdatefailure("Invalid panel. Please select the panel again.")
                return null
            }
        } else {
            setManageAttendeesState(manageAttendeesState.failure("Insufficient Live session information."))
            preFetchState = preFetchState.failure(extras = "Insufficient Live session information.")
            return null
        }
        return isAllValid
    }

    private fun setManageAttendeesState(value: ManageAttendeesState) {
        manageAttendeesState = value
        publishManageAttendeeState(manageAttendeesState)
    }

    fun manageAttendees() {
        // A null result skips the network call, so disposable stays null.
        val disposable = isManageAttendeesValid()?.run {
            setManageAttendeesState(manageAttendeesState.progress("Updating live session attendees."))
            // The flag is set on a copy, so the ManageAttendees value built by
            // isManageAttendeesValid is left unchanged.
            liveSessionActionsRepoI.manageAttendees(this.copy(manageAttendees = true))
                .subscribe({ result ->
                    manageAttendeesState = if (result.success) {
                        // Success carries an empty message; failure carries the network error's
                        // message.
                        manageAttendeesState.success("")
                    } else {
                        manageAttendeesState.failure(result.networkError.message)
                    }
                    publishManageAttendeeState(manageAttendeesState)
                }, { t ->
                    manageAttendeesState = manageAttendeesState.failure(t.localizedMessage)
                    publishManageAttendeeState(manageAttendeesState)
                })
        }

        if (disposable == null) {
            // This replaces any more specific failure message set by isManageAttendeesValid, and
            // publishes again.
            setManageAttendeesState(manageAttendeesState.failure("Invalid data"))
        } else {
            mBaseDisposables.add(disposable)
        }
    }

    fun setLiveSession(liveSession: LiveSession) {
        // The first call wins, and later calls are ignored, so the session cannot be replaced
        // within this view model.
        if (!this::liveSession.isInitialized) {
            this.liveSession = liveSession
        }
    }

    private fun publishManageAttendeeState(manageAttendeesState: ManageAttendeesState) {
        manageAttendeeStateEmitter.onNext(manageAttendeesState)
    }
}
