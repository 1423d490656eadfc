/*
 * A mutable DialogState subtype with five boolean step flags and a nullable success flag, all
 * false by default.
 */
package com.seltevex.recruit.app.tbiskillate.model

data class ResumeScoreDialogState(
    var state1: Boolean = false,
    var state2: Boolean = false,
    var state3: Boolean = false,
    var state4: Boolean = false,
    var state5: Boolean = false,
    var stateSuccess: Boolean? = false
) : DialogState()
