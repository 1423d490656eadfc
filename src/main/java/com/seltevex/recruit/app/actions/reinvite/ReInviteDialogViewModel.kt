/*
 * Drives a re-invite dialog. Each reInvite overload sets a loading state, calls the
 * candidate-actions repository with a ReInviteCandidate request, and on success publishes a
 * ReInviteCandidateAction to the shared event dispatcher before moving to a success state. The
 * overload that takes section candidates first fetches their records and builds the request from
 * them. Every state change goes through the state setter, which hands it to publishState, and each
 * subscription is collected in mBaseDisposables.
 */
package com.seltevex.recruit.app.actions.reinvite

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.actions.pojo.ReInviteCandidate
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepositoryI
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepositoryI
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.assessmentcandidate.AssessmentCandidateActions

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ReInviteDialogViewModel: BaseViewModel<ReInviteDialogState>() {

    init {
        // The injected repositories below are filled here; because of the safe call, a null app
        // component leaves them unset, and the first reInvite then throws
        // UninitializedPropertyAccessException.
        MainApplication.getAppComponent()?.inject(this)
    }

    @javax.inject.Inject
    lateinit var assessmentSectionCandidateRepositoryI: AssessmentSectionCandidateRepositoryI

    @javax.inject.Inject
    lateinit var candidateActionsRepositoryI: CandidateActionsRepositoryI

    /**
     * Each assignment is passed to publishState, so every transition below, whether loading,
     * success or failure, goes through this setter.
     */
    private var state: ReInviteDialogState = ReInviteDialogState()
        set(value) {
            field = value
            publishState(field)
        }

    /**
     * Used when the section id and candidates are already known, and ids are sent as strings:
     * section 4 with candidates 10 and 11 becomes assessmentSectionID "4" and ["10", "11"]. The
     * work runs on the io scheduler and no observeOn is applied here, so the callbacks set state
     * on that scheduler's thread.
     */
    fun reInvite(assessmentSectionId: Int ,assessmentCandidateList: List<AssessmentCandidate> ){
        state = state.loading("Please wait...")
        mBaseDisposables.add(candidateActionsRepositoryI.reInviteCandidate(ReInviteCandidate( assessmentSectionID = assessmentSectionId.toString(),
            assessmentCandidates =  assessmentCandidateList.map { it.id.toString() }))
            .subscribeOn(Schedulers.io())
            .subscribe ({response->
                state = if(response.success) {

                    // Publishing the assessmentCandidate event
                    MasterEventDispatcher.getInstance().assessmentCandidateEventsDispatcher.publish(
                        AssessmentCandidateActions.ReInviteCandidateAction(response.response!!)
                    )

                    // The dispatcher event is published before the state turns to success.
                    state.success(response.response)
                }else
                    state.failure(response.networkError!!.message)
            },{
                state = state.failure(it.message)
            }))
    }

    /**
     * Entries with a null id are dropped, then the fetched records supply the section id of the
     * first record and each record's candidate id. For example, records (section 3, candidate 11)
     * and (section 3, candidate 12) produce section "3" with ["11", "12"].
     */
    fun reInvite(assessmentSectionCandidateIDs: List<AssessmentSectionCandidate> ) {
        state = state.loading("Please wait...")
        mBaseDisposables.add(assessmentSectionCandidateRepositoryI.getASSCs(assessmentSectionCandidateIDs
            .mapNotNull { it.id }).subscribeOn(Schedulers.io()).subscribe({response->
                if(response.success && response.response!!.isEmpty().not()) {
                    // The second request is subscribed inside the first callback without its own
                    // subscribeOn, so it starts on the thread that delivered the fetched records.
                    // Its disposable goes into the same set.
                    mBaseDisposables.add(candidateActionsRepositoryI
                        .reInviteCandidate(ReInviteCandidate(assessmentSectionID = response.response!![0].assessmentSectionId.toString(),
                            assessmentCandidates = response.response!!.map { it.assessmentCandidateId.toString() }))
                        .subscribe({response->
                            state = if (response.success) {

                                // Publishing the assessmentCandidate event
                                MasterEventDispatcher.getInstance().assessmentCandidateEventsDispatcher.publish(
                                    AssessmentCandidateActions.ReInviteCandidateAction(response.response!!)
                                )

                                state.success(response.response)
                            } else
                                state.failure(response.networkError!!.message)
                        },{
                            state = state.failure(it.message)
                        }))
                }else{
                    // Reached on a failed fetch or on a successful but empty one; when
                    // networkError is null, the fixed message is used instead.
                    state = state.failure(response.networkError?.message ?: "No candidates found to re-invite")
                }
            },{
                state = state.failure(it.message)
            }))
    }

override val stateObservable: Observable<ReInviteDialogState> get() = stateObservableDelegate.value


    /**
     * Built once, on the first read of stateObservable; Observable.create runs the block for each
     * subscriber, handing that subscriber's emitter to setStateEmitter.
     */
    private val stateObservableDelegate: Lazy<Observable<ReInviteDialogState>> = lazy {
        Observable.create{
            setStateEmitter(it)
        }
    }


}
