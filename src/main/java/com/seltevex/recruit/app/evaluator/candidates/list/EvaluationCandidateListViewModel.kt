/*
 * Feeds panel candidates to BaseListViewModel by building a search request from the current search
 * query and the fetchPending flag and handing it to the repository. It also publishes
 * EvaluationCandidateListState through a shared observable fed by an emitter registered with the
 * base class.
 */
package com.seltevex.recruit.app.evaluator.candidates.list

import com.seltevex.recruit.base.list.BaseListViewModel
import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepositoryI
import com.seltevex.recruit.models.panelcandidate.pojo.PanelCandidate
import io.reactivex.Observable
import java.util.HashMap

class EvaluationCandidateListViewModel constructor(
    var classification: Classification = Classification.DASHBOARD_CANDIDATES,
    private var fetchPending: Boolean = false,
    private val assessmentCandidateRepositoryI: AssessmentCandidateRepositoryI
) : BaseListViewModel<PanelCandidate, EvaluationCandidateListState>() {
    private var state: EvaluationCandidateListState = EvaluationCandidateListState()

    /**
     * Built once on first access; subscribers first receive the state held at that moment, then
     * whatever goes through the registered emitter, and share lets them all use one upstream.
     */
    override val stateObservable: Observable<EvaluationCandidateListState> by lazy {
        Observable.create<EvaluationCandidateListState> { setStateEmitter(it) }.startWith(state)
            .share()
    }

    companion object {
        enum class Classification {
            DASHBOARD_CANDIDATES, SEE_MORE_PENDING_CANDIDATES, SEE_MORE_EVALUATION_CANDIDATES
        }
    }

    override fun getList(): ListingState<PanelCandidate> {
        val requestData: HashMap<String, Any> = HashMap()
        // searchQuery must already hold a value or !! throws; "s" carries the search text.
        requestData["s"] = searchQuery.value!!
        // The pending filter goes to the repository as 1 or 0, not as a boolean.
        requestData["isPending"] = if (fetchPending) 1 else 0
        return assessmentCandidateRepositoryI.getPaginatedAssignedCandidates(requestData)
    }

    fun getState(): EvaluationCandidateListState {
        return state
    }
}
