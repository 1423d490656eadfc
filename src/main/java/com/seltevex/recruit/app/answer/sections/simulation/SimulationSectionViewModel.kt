/*
 * Gives the simulation section view model its state stream; everything else comes from the base
 * answer-section view model.
 */
package com.seltevex.recruit.app.answer.sections.simulation

import com.seltevex.recruit.base.section.answersection.BaseAnswerSectionViewModel
import com.seltevex.recruit.models.answer.repo.AnswerRepositoryI
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.questionskill.repo.QuestionRepoI
import io.reactivex.Observable

class SimulationSectionViewModel(
    assessmentSectionCandidate: AssessmentSectionCandidate,
    answerRepositoryI: AnswerRepositoryI,
    questionRepoI: QuestionRepoI
) : BaseAnswerSectionViewModel<SimulationSectionState>(
    assessmentSectionCandidate,
    answerRepositoryI,
    questionRepoI
) {
    /**
     * lazy caches only the Observable; Observable.create runs its lambda for each subscriber,
     * passing that subscriber's emitter to setStateEmitter.
     */
    override val stateObservable: Observable<SimulationSectionState> by lazy {
        Observable.create<SimulationSectionState> { setStateEmitter(it) }
    }
}
