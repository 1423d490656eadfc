/*
 * Wraps each report kind's own state, so one value can carry a skillet, behavioral or Proview
 * index result, or None.
 */
package com.seltevex.recruit.app.tbiskillate.states

sealed class TBISkilletReportState {
    object None : TBISkilletReportState()
    data class SkilletReport(val skilletState: SkilletState) : TBISkilletReportState()
    data class BehavioralReport(val behavioralState: BehavioralState) : TBISkilletReportState()
    data class ProviewIndexReport(val proviewIndexState: ProviewIndexState) : TBISkilletReportState()
}
