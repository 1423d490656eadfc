/*
 * Holds one process-wide instance that gives access to four action event dispatchers, each a
 * Kotlin object, so callers reach all of them through one entry point. The instance is built
 * lazily on the first read of instance or getInstance, and that moment is kept as a string. The
 * lazy dispatcher properties only return the existing objects and never create new ones.
 */
package com.seltevex.recruit.normalization

import com.seltevex.recruit.normalization.actions.assessmentcandidate.AssessmentCandidateActionEventsDispatcher
import com.seltevex.recruit.normalization.actions.assessmentsectioncandidate.ASSCActionEventsDispatcher
import com.seltevex.recruit.normalization.actions.candidate.CandidateActionEventsDispatcher
import com.seltevex.recruit.normalization.actions.evaluation.EvaluationActionEventsDispatcher
import org.joda.time.DateTime

/**
 * Master Dispatcher which distributes the events of actions.
 *
 */
class MasterEventDispatcher private constructor(dateTime: DateTime) {

    val asscEventsDispatcher: ASSCActionEventsDispatcher by lazy { ASSCActionEventsDispatcher }
    val evaluationActionEventsDispatcher: EvaluationActionEventsDispatcher by lazy { EvaluationActionEventsDispatcher }
    val candidateEventsDispatcher: CandidateActionEventsDispatcher by lazy { CandidateActionEventsDispatcher }
    val assessmentCandidateEventsDispatcher: AssessmentCandidateActionEventsDispatcher by lazy { AssessmentCandidateActionEventsDispatcher }

    /**
     * Set once from the time the companion passes in, using the DateTime toString form.
     */
    val initializedAt: String = "$dateTime"

    /** Getter-style names some callers use for the dispatchers above. */
    @JvmName("candidateEventsDispatcherOf") fun getCandidateEventsDispatcher() = candidateEventsDispatcher
    /**
     * The JvmName annotations are needed because the property getters already use the getX names
     * on the JVM.
     */
    @JvmName("assessmentCandidateEventsDispatcherOf") fun getAssessmentCandidateEventsDispatcher() = assessmentCandidateEventsDispatcher

    companion object {
        /**
         * Kotlin lazy is synchronized by default, so concurrent first reads still build a single
         * instance.
         */
        val instance: MasterEventDispatcher by lazy { MasterEventDispatcher(DateTime.now()) }

        /** Same as [instance], under the getter name most callers use. */
        @JvmName("instanceOf") fun getInstance() = instance

    }
}
