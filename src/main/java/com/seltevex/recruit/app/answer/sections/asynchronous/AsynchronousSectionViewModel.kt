/*
 * Exposes the asynchronous section's state as an RxJava Observable and leaves answer and question
 * handling to BaseAnswerSectionViewModel. The observable is built lazily, only once, the first
 * time stateObservable is read. Each subscription runs the create block, which passes that
 * subscriber's emitter to setStateEmitter.
 */
package com.seltevex.recruit.app.answer.sections.asynchronous

import com.seltevex.recruit.base.section.answersection.BaseAnswerSectionViewModel
import com.seltevex.recruit.models.answer.repo.AnswerRepositoryI
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.questionskill.repo.QuestionRepoI

import io.reactivex.Observable

class AsynchronousSectionViewModel(
    assessmentSectionCandidate: AssessmentSectionCandidate,
    answerRepositoryI: AnswerRepositoryI,
    questionRepoI: QuestionRepoI,
) : BaseAnswerSectionViewModel<AsynchronousSectionState>(assessmentSectionCandidate, answerRepositoryI, questionRepoI) {
    private var state = AsynchronousSectionState()

    /**
     * Because Observable.create runs its block for each new subscriber, setStateEmitter is called
     * again on every subscription.
     */
    private val stateObservableDelegate = lazy {
        Observable.create<AsynchronousSectionState> { emitter ->
            setStateEmitter(emitter)
        }
    }

    override val stateObservable: Observable<AsynchronousSectionState> by stateObservableDelegate
}
