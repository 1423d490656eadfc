/*
 * Supplies the assessment list and a stream of screen states to the assessment list screen.
 * getList asks the repository for assessments matching the current search query. stateObservable
 * emits the starting state, then every state pushed by publishState through the emitter registered
 * on subscription, shared so subscribers use one upstream. remindCandidate publishes a loading
 * state and then exactly one success or failure state.
 */
package com.seltevex.recruit.app.assessment.list.assessmentlistfragment

import com.seltevex.recruit.app.assessment.list.AssessmentListState
import com.seltevex.recruit.base.list.BaseListViewModel
import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessment.repo.AssessmentRepository

import io.reactivex.Observable

class AssessmentListFragmentViewModel : BaseListViewModel<Assessment, AssessmentListState>() {

    companion object {}
    private val repository: AssessmentRepository = AssessmentRepository()
    /**
     * The last published state; startWith reads it only once, when the lazy stateObservable is
     * first accessed.
     */
    var state: AssessmentListState =
        AssessmentListState()
    override fun getList(): ListingState<Assessment> {
        return repository.getAssessments(searchQuery.value)
    }

    override val stateObservable: Observable<AssessmentListState> by lazy {
        Observable.create<AssessmentListState> { emitter -> setStateEmitter(emitter)  }
            .startWith(state)
            .share()
    }

    fun remindCandidate(assessmentId: Int) {
        state = AssessmentListState(isLoading = true)
        publishState(state)
        // Only the id is set on the Assessment sent. A response with success false and a thrown
        // error both end in remindCandidateFailure, and the subscription is kept in
        // mBaseDisposables.
        mBaseDisposables.add(repository.remindCandidate(listOf(Assessment(id = assessmentId)))
            .subscribe({remindResponse ->
                state = if (remindResponse.success){
                    AssessmentListState(isLoading = false, remindCandidateSuccess = true)
                }else {
                    AssessmentListState(isLoading = false, remindCandidateFailure = true)
                }
                publishState(state)
            },{ _ ->
                state = AssessmentListState(isLoading = false, remindCandidateFailure = true)
                publishState(state)
            }))
    }

}
