/*
 * Reports, as a stream of BaseVideoAnswerState, the fetching of video and attachment file lists
 * from a URL. Each fetch publishes a loading state, subscribes to fileRepoI.getFilesRaw on the io
 * scheduler, then publishes success or failure. Every new state is derived from the last stored
 * one, so the other list is kept. Subscriptions go into getMBaseDisposables(), and pushing a state
 * relies on the emitter captured when videoAnswerStateObservable is subscribed.
 */
package com.seltevex.recruit.base.answer.video

import com.seltevex.recruit.base.answer.BaseAnswerViewModel
import com.seltevex.recruit.models.file.pojo.File
import com.seltevex.recruit.models.file.repo.FileRepoI
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

abstract class BaseVideoAnswerViewModel<S>(fileRepoI: FileRepoI) :
    BaseAnswerViewModel<S>(fileRepoI) {


    /**
     * share keeps one upstream subscription while observers exist. Re-subscribing after all
     * observers leave reruns the create lambda and replaces this emitter.
     */
    private lateinit var videoAnswerStateEmitter: Emitter<BaseVideoAnswerState>
    /**
     * Stored before being published so that each result callback derives its next state from what
     * observers last received.
     */
    private var videoAnswerState: BaseVideoAnswerState =
        BaseVideoAnswerState(type = BaseVideoAnswerState.UpdateType.NONE)

    private fun setVideoAnswerState(videoAnswerState: BaseVideoAnswerState) {
        this.videoAnswerState = videoAnswerState
        publishVideoAnswerState(videoAnswerState)
    }

    // The emitter is captured on subscription so later state changes can be pushed to observers
    val videoAnswerStateObservable: Observable<BaseVideoAnswerState> by lazy {
        // startWith reads videoAnswerState once, when the lazy property is first accessed. Because
        // it sits before share, an observer joining an active stream gets only later states.
        Observable.create<BaseVideoAnswerState>(
            ObservableOnSubscribe {emitter -> videoAnswerStateEmitter = emitter})
            .startWith(videoAnswerState)
            .share()
    }

    private val TAG = "BaseVideoAnswerViewModel"

    fun downloadAnswerFiles(answerId: Int) {

    }
    fun fetchAnswerAttachments(answerId: Int) {
    }

    fun downloadAnswerFilesFromUrl(url: String) {
       videoAnswerState = videoAnswerState.videoLoading("Fetching videos")
        setVideoAnswerState(videoAnswerState)
        // No observeOn is applied, so results are handled on whatever thread getFilesRaw emits on.
        getMBaseDisposables().add(fileRepoI.getFilesRaw(url).subscribeOn(Schedulers.io())
            .subscribe(
                {
                    response ->
                    videoAnswerState = if (response.success)
                        // Success keeps the current attachments. Failure reports the network error
                        // message as extras.
                        videoAnswerState.videoLoadingSuccess((response.response as List<File>))
                    else
                       videoAnswerState.videoLoadingFailure(response.networkError.message)
                    setVideoAnswerState(videoAnswerState)
                }
            ){
              // Errors thrown by the stream become a video failure carrying the exception's
              // localized message.
              e -> videoAnswerState = videoAnswerState.videoLoadingFailure(e.localizedMessage)
                setVideoAnswerState(videoAnswerState)
            })
    }

    fun fetchAnswerAttachmentsFromUrl(url: String) {
        videoAnswerState = videoAnswerState.attachmentLoading("Fetching attachments")
        setVideoAnswerState(videoAnswerState)
        getMBaseDisposables().add(fileRepoI.getFilesRaw(url).subscribeOn(Schedulers.io())
            .subscribe(
                {
                        response ->
                    videoAnswerState = if (response.success)
                        // Mirrors the video path, but keeps videoFiles and replaces
                        // attachmentFiles.
                        videoAnswerState.attachmentLoadingSuccess((response.response as List<File>))
                    else
                        videoAnswerState.attachmentLoadingFailure(response.networkError.message)
                    setVideoAnswerState(videoAnswerState)
                }
            ){
                    e -> videoAnswerState = videoAnswerState.attachmentLoadingFailure(e.localizedMessage)
                setVideoAnswerState(videoAnswerState)
            })
    }

    /**
     * Forwards the state to the emitter captured at subscription.
     */
    private fun publishVideoAnswerState(videoAnswerState: BaseVideoAnswerState){
        videoAnswerStateEmitter.onNext(videoAnswerState)
    }
}
