package com.seltevex.recruit.normalization.actions.assessmentsectioncandidate

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object ASSCActionEventsDispatcher {

    private val publishRelay: PublishRelay<AssessmentSectionCandidateActions> by lazy {
        PublishRelay.create<AssessmentSectionCandidateActions>()
    }

    /**
     * The relay never terminates; actions published with no subscriber are dropped. Safe to call
     * from any thread.
     */
    fun publish(action: AssessmentSectionCandidateActions) {
        publishRelay.accept(action)
    }

    /**
     * Delivered two seconds late on the main thread; a consecutive repeat is dropped only when it
     * is the same instance.
     */
    fun subscribe(): Observable<AssessmentSectionCandidateActions> {
        return publishRelay.delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).distinctUntilChanged()
    }
}
