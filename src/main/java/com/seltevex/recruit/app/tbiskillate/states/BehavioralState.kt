/*
 * Sealed set of behavioral report states, so a when over them can cover every case without an else
 * branch.
 */
package com.seltevex.recruit.app.tbiskillate.states

import java.util.HashMap

sealed class BehavioralState {
    object ToBeGenerated : BehavioralState()
    object Generating : BehavioralState()
    /**
     * The only case that carries data: a mutable map with string keys.
     */
    data class Generated(val tbiFileQueryMap: HashMap<String, Any>) : BehavioralState()
    object NotAvailable : BehavioralState()
    object InSufficientData : BehavioralState()
    object NotCompletedTheAssessment : BehavioralState()
}
