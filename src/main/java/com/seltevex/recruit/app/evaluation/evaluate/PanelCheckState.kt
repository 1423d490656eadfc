/*
 * Holds the flags and message that checkIfPanel emits while checking panel membership.
 */
package com.seltevex.recruit.app.evaluation.evaluate

data class PanelCheckState(
    var checking: Boolean = false,
    var checkSuccess: Boolean = false,
    var checkFailure: Boolean = false,
    var checkExtras: Any? = null,
    var canEvaluate: Boolean = false
)
