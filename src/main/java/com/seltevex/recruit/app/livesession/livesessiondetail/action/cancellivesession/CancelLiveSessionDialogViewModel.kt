/*
 * Holds the cancel dialog's current state and runs the cancel request, publishing each new state
 * to the dialog's subscription. cancelLivesession first publishes a loading state, then a success
 * or failure state once the repository call answers. Every change goes through setState, so the
 * stored copy and the published value match.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail.action.cancellivesession

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.livesession.pojo.request.CancelLiveSessionRequest
import com.seltevex.recruit.models.livesession.repo.LiveSessionDetailActionRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class CancelLiveSessionDialogViewModel(): BaseViewModel<CancelLiveSessionDialogState>(){


    private var state: CancelLiveSessionDialogState = CancelLiveSessionDialogState(false,false,false,null)
    private val liveSessionDetailActionRepo = LiveSessionDetailActionRepository()


    /**
     * Observable.create runs its lambda on each subscription, so the emitter is handed to
     * setStateEmitter only when the dialog subscribes.
     */
    override val stateObservable: Observable<CancelLiveSessionDialogState> by lazy { Observable.create<CancelLiveSessionDialogState>({ setStateEmitter(it) }) }



    private fun setState(state : CancelLiveSessionDialogState){
        this.state = state
        publishState(state)
    }


    fun cancelLivesession(cancelLiveSessionRequest:CancelLiveSessionRequest){

        // Each call sets all four fields, so flags from an earlier attempt never carry over; the
        // text becomes the dialog's loading message.
        setState(state.copy(loading = true,loadingSuccess = false,loadingFailure = false,loadingExtras = "Please wait..."))
        mBaseDisposables.add(
                liveSessionDetailActionRepo.canceLiveSession(cancelLiveSessionRequest)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                {response ->
                                    if(response.success){
                                        // The response body is kept as extras, but the dialog
                                        // shows its own fixed success text.
                                        setState(state.copy(loading = false,loadingSuccess = true,loadingFailure = false,loadingExtras = response.response))
                                    }else{
                                        // A reply that is not successful and a thrown error
                                        // (below) both end in the same failure state, carrying a
                                        // message that may be null.
                                        setState(state.copy(loading = false,loadingSuccess = false,loadingFailure = true,loadingExtras = response.networkError.message))
                                    }
                                },
                                {error ->
                                    setState(state.copy(loading = false,loadingSuccess = false,loadingFailure = true,loadingExtras = error.message))
                                }))


    }



    companion object {

    }
}
