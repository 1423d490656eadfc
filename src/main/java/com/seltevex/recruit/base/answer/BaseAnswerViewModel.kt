/*
 * Fetches question and answer attachment files through FileRepoI and publishes each resulting
 * BaseQuestionFilesState on an Rx stream. Every fetch first publishes a loading state. It then
 * runs the repository call on the io scheduler and publishes a success or failure copy of whatever
 * state is current when the result arrives. The emitter exists only after
 * baseQuestionFileStateObservable has been subscribed, so that subscription must come before any
 * fetch call.
 */
package com.seltevex.recruit.base.answer

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.file.repo.FileRepoI
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

abstract class BaseAnswerViewModel<S>(val fileRepoI: FileRepoI):BaseViewModel<S>() {
    private val TAG = "BaseAnswerViewModel"

    private var baseAnswerState = BaseAnswerState()

    private var baseQuestionFileState = BaseQuestionFilesState()

    private var answerStateEmitter: Emitter<BaseAnswerState>? = null

    private lateinit var questionFileStateEmitter: Emitter<BaseQuestionFilesState>

    val baseAnswerStateObservable: Observable<BaseAnswerState> by lazy {
        Observable.create<BaseAnswerState> {
            answerStateEmitter = it
        }.startWith(baseAnswerState).share()
    }

    /**
     * Being lazy, startWith captures the state held at first read, not at subscribe time. Since
     * share() follows startWith, only subscribers present when the upstream connects receive that
     * first item, and each reconnection stores a new emitter.
     */
    val baseQuestionFileStateObservable: Observable<BaseQuestionFilesState> by lazy {
        Observable.create<BaseQuestionFilesState> {
            questionFileStateEmitter = it
        }.startWith(baseQuestionFileState).share()
    }

    private fun setBaseQuestionFileState(value: BaseQuestionFilesState) {
        baseQuestionFileState = value
        publishQuestionFileState(baseQuestionFileState)
    }

    fun getAnswerAttachmentByUrl(filesUrl: String) {
        setBaseQuestionFileState(baseQuestionFileState.loading("Fetching answer attachments"))
        // No observeOn follows, so the callbacks below, and each state update and onNext they
        // trigger, run on an io thread.
        mBaseDisposables.add(fileRepoI.getFilesRaw(filesUrl).subscribeOn(Schedulers.io()).subscribe({ nr ->
            if (nr.success){
                // Answer files go to answerFiles, leaving the question files list as it was.
                setBaseQuestionFileState(baseQuestionFileState.answerAttachmentSuccess(nr.response))
            }
            else{
                // A reply with success false reports networkError.message, while a thrown error,
                // handled below, reports its localizedMessage; both end in the same failure state.
                setBaseQuestionFileState(baseQuestionFileState.loadingFailure(nr.networkError.message))
            }

        },{
            setBaseQuestionFileState(baseQuestionFileState.loadingFailure(it.localizedMessage))
        }))
    }

    fun getQuestionAttachment(questionId: Int) {
        setBaseQuestionFileState(baseQuestionFileState.loading("Fetching question attachments"))
        mBaseDisposables.add(fileRepoI.getQuestionFiles(questionId).subscribeOn(Schedulers.io()).subscribe({ nr ->
            if (nr.success){
                setBaseQuestionFileState(baseQuestionFileState.success(nr.response))
            }
            else{
                setBaseQuestionFileState(baseQuestionFileState.loadingFailure(nr.networkError.message))
            }

        },{
            setBaseQuestionFileState(baseQuestionFileState.loadingFailure(it.localizedMessage))
        }))
    }

    fun getQuestionAttachmentByUrl(filesUrl: String) {
        setBaseQuestionFileState(baseQuestionFileState.loading("Fetching question attachments"))
        // Same raw URL fetch as getAnswerAttachmentByUrl, but the result is stored as question
        // files through success.
        mBaseDisposables.add(fileRepoI.getFilesRaw(filesUrl).subscribeOn(Schedulers.io()).subscribe({ nr ->
            if (nr.success){
                setBaseQuestionFileState(baseQuestionFileState.success(nr.response))
            }
            else{
                setBaseQuestionFileState(baseQuestionFileState.loadingFailure(nr.networkError.message))
            }

        },{
            setBaseQuestionFileState(baseQuestionFileState.loadingFailure(it.localizedMessage))
        }))
    }

    private fun publishQuestionFileState(state: BaseQuestionFilesState){
        // Throws UninitializedPropertyAccessException until the create block has run, which only
        // happens once baseQuestionFileStateObservable has a subscriber.
        questionFileStateEmitter.onNext(state)
    }
}
