package com.seltevex.recruit.normalization.actions.candidate

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object CandidateActionEventsDispatcher {

    private val publishRelay: PublishRelay<CandidateActions> by lazy { PublishRelay.create<CandidateActions>() }

    /**
     * The relay never terminates; actions published with no subscriber are dropped. Safe to call
     * from any thread.
     */
    fun publish(candidateActions: CandidateActions) {
        publishRelay.accept(candidateActions)
    }

    /**
     * Delivered two seconds late on the main thread, so subscribers may touch their views; a
     * consecutive repeat is dropped only when it is the same instance.
     */
    fun subscribe(): Observable<CandidateActions> {
        return publishRelay.delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).distinctUntilChanged()
    }
}
