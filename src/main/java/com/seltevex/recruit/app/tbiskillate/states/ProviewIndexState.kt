/*
 * Two report states with no data, each a singleton compared by identity.
 */
package com.seltevex.recruit.app.tbiskillate.states

sealed class ProviewIndexState {
    object NotAvailableLogsInMobile : ProviewIndexState()
    object NotEnabled : ProviewIndexState()
}
