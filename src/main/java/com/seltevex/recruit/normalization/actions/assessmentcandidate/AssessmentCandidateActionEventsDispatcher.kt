/*
 * Broadcasts assessment-candidate actions through one shared relay. publish pushes an action into
 * it, and each subscribe call gets a stream that arrives two seconds later and skips repeats.
 */
package com.seltevex.recruit.normalization.actions.assessmentcandidate

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

object AssessmentCandidateActionEventsDispatcher {

    private val publishRelay: PublishRelay<AssessmentCandidateActions>by lazy { PublishRelay.create<AssessmentCandidateActions>() }
    fun publish(assessmentCandidateActions: AssessmentCandidateActions) {
        publishRelay.accept(assessmentCandidateActions)
    }

    fun subscribe(): Observable<AssessmentCandidateActions> {
        // The actions don't override equals, so distinctUntilChanged drops only the same object
        // published twice in a row. delay runs on the computation scheduler.
        return publishRelay.delay(2, TimeUnit.SECONDS).distinctUntilChanged()
    }
}
