/*
 * Fits the video answer screen to asynchronous answers. It always asks for attachments. It reports
 * a fetch from a URL only when the answer has video links. It supplies the video and attachment
 * hrefs, each of which is null if any link along its chain is missing.
 */
package com.seltevex.recruit.app.answer.sections.asynchronous.answer

import com.seltevex.recruit.base.answer.video.BaseVideoAnswerFragment
import com.seltevex.recruit.models.answer.pojo.Answer
import com.seltevex.recruit.models.file.repo.FileRepo
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient

class AsynchronousAnswerFragment : BaseVideoAnswerFragment<AsynchronousAnswerState, AsynchronousAnswerViewModel>() {
    /**
     * The view model is built when the fragment is constructed, so each fragment instance owns
     * exactly one.
     */
    private val viewModel = AsynchronousAnswerViewModel(FileRepo(RetrofitNetworkClient))
    override fun instantiateBaseVideoAnswerViewModel(): AsynchronousAnswerViewModel = viewModel
    override fun attachmentsToFetch(): Boolean = true
    override fun fetchFromUrl() = answer.links?.videos != null
    override fun getVideoFilesAttachments() = answer.links?.attachments?.href
    override fun getVideoFilesUrl() = answer.links?.videos?.href
}
