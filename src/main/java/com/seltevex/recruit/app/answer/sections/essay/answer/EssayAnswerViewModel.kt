/*
 * Builds the essay answer state stream lazily on first access, handing its emitter to the base
 * class through setStateEmitter.
 */
package com.seltevex.recruit.app.answer.sections.essay.answer

import com.seltevex.recruit.base.answer.BaseAnswerViewModel
import com.seltevex.recruit.models.file.repo.FileRepoI
import io.reactivex.Observable

class EssayAnswerViewModel(fileRepoI: FileRepoI) : BaseAnswerViewModel<EssayAnswerState>(fileRepoI) {
    private var state: EssayAnswerState = EssayAnswerState()

    /**
     * share() sits after startWith, so only subscribers present when the stream connects receive
     * the initial state.
     */
    override val stateObservable: Observable<EssayAnswerState> by lazy {
        Observable.create<EssayAnswerState> { emitter -> setStateEmitter(emitter) }
            .startWith(state)
            .share()
    }

    companion object
}
