/*
 * Loads an assessment section candidate's answer counts and publishes McqSectionState updates
 * through the base class. getMcqAnswersCount first publishes a loading state, then requests only
 * the listed fields. It then replaces state with a success or failure state, setting state just
 * before each publish.
 */
package com.seltevex.recruit.app.answer.sections.mcq

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepository

import io.reactivex.Observable

class McqSectionViewModel(private var assessmentSectionCandidateRepo: AssessmentSectionCandidateRepository) :
    BaseViewModel<McqSectionState>() {
    var state = McqSectionState(isLoading = true)
    override val stateObservable: Observable<McqSectionState> by lazy {
        Observable.create<McqSectionState> {
            setStateEmitter(it)
        }.startWith(state).share()
    }

    /**
     * Sums the three counts, so 2 skipped + 5 correct + 3 incorrect gives 10. A null count throws
     * NullPointerException.
     */
    private fun getTotalCount(assessmentSectionCandidate: AssessmentSectionCandidate): Int {
        return assessmentSectionCandidate.skippedCount!! + assessmentSectionCandidate.correctCount!! + assessmentSectionCandidate.incorrectCount!!
    }

    fun getMcqAnswersCount(ascId: Int, sectionId: Int) {
        state = McqSectionState(isLoading = true)
        publishState(state)
        val disposable =
            assessmentSectionCandidateRepo.getAssessmentSectionCandidate(
                ascId,
                "correctCount,incorrectCount,skippedCount,section"
            ).subscribe({
                if (it.success) {
                    val totalCount = getTotalCount(it.response as AssessmentSectionCandidate)
                    // isLoading falls back to its default of false, and isMCQSuccess stays false.
                    state = McqSectionState(
                        success = true,
                        mcqTotalCount = totalCount,
                        extra = it.response
                    )
                } else {
                    state = McqSectionState(isLoading = false, success = false, message = "Failed to Total question of MCQ")
                }
                publishState(state)
            }, {
                // Errors from the request land here with a fixed message rather than the error's
                // own text.
                state = McqSectionState(isLoading = false, success = false, message = "Failed to load..")
                publishState(state)
            })
        mBaseDisposables.add(disposable)
    }
}
