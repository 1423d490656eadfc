/*
 * Tracks the progress of sending candidate reminders. Each call sets a loading state, runs a
 * repository request on the io scheduler, and replaces the state with success or failure flags
 * plus a payload in loadingExtras. remindCandidates works from a RemindCandidateRequest and
 * publishes a RemindCandidateAction on success, while remindCandidatesOfAssessments sends a list
 * of assessments and publishes no event. Every state change is assigned through the setter, which
 * hands it to publishState.
 */
package com.seltevex.recruit.app.actions.remindcandidate

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.actions.pojo.request.RemindCandidateRequest
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepository
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepositoryI
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessment.repo.AssessmentRepository
import com.seltevex.recruit.models.assessment.repo.AssessmentRepositoryI
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.assessmentcandidate.AssessmentCandidateActions

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RemindCandidateViewModel : BaseViewModel<RemindCandidateViewModel.RemindCandidateState>() {
    /**
     * The handlers always build a new value with copy and assign it, so the setter publishes each
     * transition; changing the var fields in place would bypass publishState.
     */
    private var state  = RemindCandidateState()
        set(value) {
            field = value
            publishState(field)
        }

    /**
     * The repositories are constructed here rather than injected, so each view model holds its own
     * instances.
     */
    private val candidateActionsRepositoryI: CandidateActionsRepositoryI = CandidateActionsRepository()

    private val assessmentRepository: AssessmentRepositoryI = AssessmentRepository()

    fun remindCandidates(remindCandidateRequest: RemindCandidateRequest){
        // Every transition sets exactly one of loading, loadingSuccess or loadingFailure to true.
        // loadingExtras holds the loading message, the response body or the error message.
        state = state.copy(loading = true, loadingSuccess = false, loadingFailure = false, loadingExtras = "Please wait...")
        mBaseDisposables.add(candidateActionsRepositoryI.remindCandidates(remindCandidateRequest)
            .subscribeOn(Schedulers.io())
            .subscribe ({response->
                state = if(response.success) {

                    // Publishing the assessmentCandidate event
                    MasterEventDispatcher.getInstance().assessmentCandidateEventsDispatcher.publish(
                        AssessmentCandidateActions.RemindCandidateAction(response.response!!)
                    )

                    state.copy(loading = false, loadingSuccess = true, loadingFailure = false, loadingExtras = response.response)
                }else
                    state.copy(loading = false, loadingSuccess = false, loadingFailure = true, loadingExtras = response.networkError!!.message)
            },{
                state = state.copy(loading = false, loadingSuccess = false, loadingFailure = true, loadingExtras = it.message)
            }))
    }

    /**
     * Unlike remindCandidates, this sends the whole assessment list through the assessment
     * repository, and a successful reply publishes no dispatcher event.
     */
    fun remindCandidatesOfAssessments(assessmentList: List<Assessment>) {
        state = state.copy(loading = true, loadingSuccess = false, loadingFailure = false, loadingExtras = "Please wait...")
        mBaseDisposables.add(assessmentRepository.remindCandidate(assessmentList)
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                state = if(response.success) {
                    state.copy(loading = false, loadingSuccess = true, loadingFailure = false, loadingExtras = response.response)
                }
                else {
                    // A failed response is expected to carry networkError; its message becomes the
                    // payload, just as a thrown error's message does in the handler below.
                    state.copy(loading = false, loadingSuccess = false, loadingFailure = true, loadingExtras = response.networkError!!.message)
                }
            }, {
                state = state.copy(loading = false, loadingSuccess = false, loadingFailure = true, loadingExtras = it.message)
            }))
    }

    override val stateObservable: Observable<RemindCandidateState> get() = stateObservableDelegate.value

    private val stateObservableDelegate: Lazy<Observable<RemindCandidateState>> = lazy {
        Observable.create{
            setStateEmitter(it)
        }
    }

    data class RemindCandidateState(
        var loading: Boolean = false,
        var loadingSuccess: Boolean = false,
        var loadingFailure: Boolean = false,
        var loadingExtras: Any? = null
    )
}
