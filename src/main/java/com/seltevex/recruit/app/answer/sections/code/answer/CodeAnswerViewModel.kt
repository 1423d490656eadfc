/*
 * Exposes the code answer's state stream, which is fed through an emitter handed to the base view
 * model.
 */
package com.seltevex.recruit.app.answer.sections.code.answer

import com.seltevex.recruit.base.answer.BaseAnswerViewModel
import com.seltevex.recruit.models.file.repo.FileRepoI
import io.reactivex.Observable

class CodeAnswerViewModel(fileRepoI: FileRepoI) : BaseAnswerViewModel<CodeAnswerState>(fileRepoI) {

    private var state: CodeAnswerState = CodeAnswerState()

    /**
     * startWith sits before share, so only subscribers present when the shared stream connects
     * receive the initial state.
     */
    override val stateObservable: Observable<CodeAnswerState> by lazy {
        Observable.create<CodeAnswerState> { setStateEmitter(it) }
            .startWith(state)
            .share()
    }

    companion object
}
