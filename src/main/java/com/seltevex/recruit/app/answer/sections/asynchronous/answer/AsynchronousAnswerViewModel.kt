/*
 * Ties the asynchronous answer's video view model to the file repository passed in, which it hands
 * straight to BaseVideoAnswerViewModel.
 */
package com.seltevex.recruit.app.answer.sections.asynchronous.answer

import com.seltevex.recruit.base.answer.video.BaseVideoAnswerViewModel
import com.seltevex.recruit.models.file.repo.FileRepoI

import io.reactivex.Observable

class AsynchronousAnswerViewModel(
    fileRepoI: FileRepoI,
) : BaseVideoAnswerViewModel<AsynchronousAnswerState>(fileRepoI) {
    override val stateObservable: Observable<AsynchronousAnswerState>
        get() = TODO("not implemented")
}
