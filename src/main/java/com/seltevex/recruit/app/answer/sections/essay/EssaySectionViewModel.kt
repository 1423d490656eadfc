/*
 * Builds the essay section view model on the base answer-section view model. It passes its three
 * dependencies straight through and supplies only the state stream.
 */
package com.seltevex.recruit.app.answer.sections.essay

import com.seltevex.recruit.base.section.answersection.BaseAnswerSectionViewModel
import com.seltevex.recruit.models.answer.repo.AnswerRepositoryI
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.questionskill.repo.QuestionRepoI
import io.reactivex.Observable

class EssaySectionViewModel(
        assessmentSectionCandidate: AssessmentSectionCandidate,
        answerRepositoryI: AnswerRepositoryI,
        questionRepoI: QuestionRepoI
) : BaseAnswerSectionViewModel<EssaySectionState>(assessmentSectionCandidate, answerRepositoryI, questionRepoI) {

    /**
     * Cold stream: each subscription calls setStateEmitter again, and no startWith value is
     * prepended, unlike the code answer view model.
     */
    override val stateObservable: Observable<EssaySectionState> by lazy {
        Observable.create<EssaySectionState> { setStateEmitter(it) }
    }

    companion object
}
