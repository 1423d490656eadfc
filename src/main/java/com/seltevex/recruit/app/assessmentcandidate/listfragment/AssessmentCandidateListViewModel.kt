/*
 * Picks which repository query feeds a candidate list from a Classification chosen at
 * construction, and exposes the screen state as a shared Observable. getList() is the hook the
 * base list view model calls; it reads the current searchQuery value each time it runs, so a new
 * search changes the next fetch. The Observable stores its emitter in stateEmitter when it
 * connects, which is the route by which new states reach subscribers. The constructor rejects an
 * ASSESSMENT classification without an assessment id, so getList() can later dereference that id
 * directly.
 */
package com.seltevex.recruit.app.assessmentcandidate.listfragment

import com.seltevex.recruit.app.assessmentcandidate.listfragment.AssessmentCandidateListViewModel.Companion.Classification
import com.seltevex.recruit.base.list.BaseListViewModel
import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepositoryI
import io.reactivex.Observable

class AssessmentCandidateListViewModel(private val assessmentCandidateRepo: AssessmentCandidateRepositoryI,
                                       var classification: Classification = Classification.UNCLASSIFIED,
                                       private val assessment: Assessment? = null)
    : BaseListViewModel<AssessmentCandidate, AssessmentCandidateListState>() {

    var state = AssessmentCandidateListState()
        private set

    init {
        // This check is what makes the assessment!!.id!! in getList() non-throwing; for other
        // classifications, assessment may be null.
        if (classification == Classification.ASSESSMENT && assessment?.id == null)
            throw IllegalStateException("Invalid data. Assessment Id not found.")
    }

    /**
     * Each Classification value maps to exactly one repository call, and the when is exhaustive,
     * so adding an enum value requires a new branch here.
     */
    override fun getList(): ListingState<AssessmentCandidate> {
        return when(classification) {
            //show all assessmentCandidates
            Classification.UNCLASSIFIED -> assessmentCandidateRepo.getAssessmentCandidates(query = searchQuery.value,
                    expandAssessment = true, expandCandidate = true)

            //fetch the assessmentCandidates of the given assessment
            Classification.ASSESSMENT -> {
                // The ASSESSMENT branch builds raw query parameters by hand: both relations
                // expanded, filtered by the assessment id.
                val queryParams = hashMapOf<String, Any>("expand" to "candidate,assessment", "assessment_id" to assessment!!.id!!)
                // The "s" search key is sent only when a query exists, so a null search returns
                // the whole assessment's candidates.
                if (searchQuery.value != null)
                    queryParams["s"] = searchQuery.value!!
                assessmentCandidateRepo.getAssessmentCandidates(queryParams)
            }

            //fetch unassigned candidates
            Classification.UNASSIGNED -> assessmentCandidateRepo.getUnassignedCandidates(searchQuery.value,
                    expandAssessment = true, expandCandidate = true)

            Classification.RECENT_EVALUATIONS ->
                assessmentCandidateRepo.getRecentCandidates(searchQuery.value, true, true)

            //fetch candidates pending evaluation
            Classification.PENDING_EVALUATIONS -> assessmentCandidateRepo.getPendingEvaluationCandidates(
                    searchQuery.value, true, true)

            Classification.PENDING_INVITES -> assessmentCandidateRepo.getpendingInvitedCandidates(searchQuery.value, true, true)

        }
    }

    /**
     * The start value is the state held when this lazy property is first read, not at subscription
     * time. With share(), only the subscriber that connects the stream sees that value; create
     * runs again, replacing stateEmitter, only after every subscriber has left and a new one
     * arrives.
     */
    override val stateObservable: Observable<AssessmentCandidateListState> by lazy {
        Observable.create<AssessmentCandidateListState> {
            stateEmitter = it
        }
                .startWith(state)
                .share()
    }

    companion object {
        enum class Classification {
            UNCLASSIFIED, ASSESSMENT, PENDING_EVALUATIONS, PENDING_INVITES, RECENT_EVALUATIONS, UNASSIGNED
        }
    }


}
