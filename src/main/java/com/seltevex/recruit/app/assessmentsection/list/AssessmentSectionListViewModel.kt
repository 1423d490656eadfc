package com.seltevex.recruit.app.assessmentsection.list

import com.seltevex.recruit.base.list.BaseListViewModel
import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepository

import io.reactivex.Observable

class AssessmentSectionListViewModel(
    private val assessmentId: Int,
    private var sectionTypeList: List<Int>? = null
) : BaseListViewModel<AssessmentSection, AssessmentSectionListState>() {

    private val assessmentSectionRepositoryI = AssessmentSectionRepository()

    /**
     * Hands the search query on as "s" and forwards the constructor's section type list
     * unchanged.
     */
    override fun getList(): ListingState<AssessmentSection> {
        return assessmentSectionRepositoryI.getPaginatedAssessmentSections(
            assessmentId,
            hashMapOf("s" to searchQuery.value!!),
            sectionTypeList
        )
    }

    /**
     * startWith captures this value once, when the lazy stream is first built; later reassignments
     * are not replayed.
     */
    private var state = AssessmentSectionListState()

    // Shared stream that registers its emitter and replays the current state first
    override val stateObservable: Observable<AssessmentSectionListState> by lazy {
        Observable.create<AssessmentSectionListState> { setStateEmitter(it) }
            .startWith(state).share()
    }
}
