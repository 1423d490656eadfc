/*
 * Binds the video answer fragment to simulation answers, reading recordings and attachments from
 * the answer's links, with a view model built once per fragment.
 */
package com.seltevex.recruit.app.answer.sections.simulation.answer

import com.seltevex.recruit.base.answer.video.BaseVideoAnswerFragment
import com.seltevex.recruit.models.answer.pojo.Answer
import com.seltevex.recruit.models.file.repo.FileRepo
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient

class SimulationAnswerFragment:
    BaseVideoAnswerFragment<SimulationAnswerState, SimulationAnswerViewModel>(){
    private val viewModel: SimulationAnswerViewModel =
        SimulationAnswerViewModel(FileRepo(RetrofitNetworkClient))

    override fun instantiateBaseVideoAnswerViewModel(): SimulationAnswerViewModel {
        return viewModel
    }

    override fun getVideoFilesUrl() = answer.links?.vmRecordings?.href

    override fun getVideoFilesAttachments() = answer.links?.vmAttachment?.href

    /**
     * True when the recordings link exists, even if its href is null.
     */
    override fun fetchFromUrl() = answer.links?.vmRecordings != null

    /**
     * Always true, whatever links the answer has.
     */
    override fun attachmentsToFetch() = true
}
