/*
 * Declares the simulation answer view model on the video answer base, passing the file repository
 * straight to the base constructor.
 */
package com.seltevex.recruit.app.answer.sections.simulation.answer

import com.seltevex.recruit.base.answer.video.BaseVideoAnswerViewModel
import com.seltevex.recruit.models.file.repo.FileRepoI
import io.reactivex.Observable

class SimulationAnswerViewModel(fileRepoI: FileRepoI) :
    BaseVideoAnswerViewModel<SimulationAnswerState>(fileRepoI) {
    override val stateObservable: Observable<SimulationAnswerState>
        get() = TODO("not implemented")

}
