/*
 * Supplies candidate data and a state stream to the shared list view model.
 */
package com.seltevex.recruit.app.candidate.list

import com.seltevex.recruit.base.list.BaseListViewModel
import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.candidate.repo.CandidateRepository
import io.reactivex.Observable

class CandidateListViewModel() :
    BaseListViewModel<Candidate, CandidateListState>() {

    var state: CandidateListState = CandidateListState()

    /**
     * Built once, on first access. The create block stores each subscription's emitter in
     * stateEmitter. startWith uses the state held at that moment, and because share() comes after
     * it, only subscribers present when the shared stream connects receive that first item.
     */
    override val stateObservable: Observable<CandidateListState> by lazy {
        Observable.create<CandidateListState> { stateEmitter = it }.startWith(
            state
        ).share()
    }

    private var candidateRepo: CandidateRepository = CandidateRepository()

    override fun getList(): ListingState<Candidate> {
        return candidateRepo.getCandidates(searchQuery.value)
    }
}
