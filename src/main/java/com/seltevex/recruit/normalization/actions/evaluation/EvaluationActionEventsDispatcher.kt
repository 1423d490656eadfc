package com.seltevex.recruit.normalization.actions.evaluation

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object EvaluationActionEventsDispatcher {

    private val publishRelay: PublishRelay<EvaluationActions> by lazy { PublishRelay.create<EvaluationActions>() }

    /**
     * The relay never terminates; actions published with no subscriber are dropped. Safe to call
     * from any thread.
     */
    fun publish(evaluationActions: EvaluationActions) {
        publishRelay.accept(evaluationActions)
    }

    /**
     * Delivered two seconds late on the main thread; a consecutive repeat is dropped only when it
     * is the same instance.
     */
    fun subscribe(): Observable<EvaluationActions> {
        return publishRelay.delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).distinctUntilChanged()
    }
}
