/*
 * Holds a behavioural report state together with the status text and a colour resource id for it.
 */
package com.seltevex.recruit.app.tbiskillate.extensions

import androidx.annotation.StringRes
import com.seltevex.recruit.app.tbiskillate.states.TBISkilletReportState

data class BehavioralStatus(
    val behavioralState: TBISkilletReportState,
    var status: String = "",
    @StringRes
    var statusColor : Int = -1
)
