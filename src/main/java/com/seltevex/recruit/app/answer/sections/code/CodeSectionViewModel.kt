/*
 * Exposes the code section's state stream and leaves answer and question handling to
 * BaseAnswerSectionViewModel. The Observable is built lazily, once, the first time stateObservable
 * is read. Each subscriber then runs the create block, which passes its emitter to
 * setStateEmitter.
 */
package com.seltevex.recruit.app.answer.sections.code

import com.seltevex.recruit.base.section.answersection.BaseAnswerSectionViewModel
import com.seltevex.recruit.models.answer.repo.AnswerRepositoryI
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.questionskill.repo.QuestionRepoI

import io.reactivex.Observable

class CodeSectionViewModel(
    assessmentSectionCandidate: AssessmentSectionCandidate,
    answerRepositoryI: AnswerRepositoryI,
    questionRepoI: QuestionRepoI
) : BaseAnswerSectionViewModel<CodeSectionState>(assessmentSectionCandidate, answerRepositoryI, questionRepoI){
    /**
     * Because create runs per subscription, every new subscriber triggers another call to
     * setStateEmitter with its own emitter.
     */
    private val stateObservableDelegate = lazy {
        Observable.create<CodeSectionState> { emitter ->
            setStateEmitter(emitter)
        }
    }

    override val stateObservable: Observable<CodeSectionState> by stateObservableDelegate

    companion object
}
