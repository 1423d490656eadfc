/*
 * Builds the live-session section's loading state by value. Each helper returns a copy with the
 * flags for one phase set and its payload in loadingExtras.
 */
package com.seltevex.recruit.app.answer.sections.live

import com.seltevex.recruit.models.livesession.pojo.LiveSession

data class LiveSectionState(
    var loading: Boolean = false,
    var loadingSuccess: Boolean = false,
    var loadingFailure: Boolean = false,
    var loadingExtras: Any? = null,
    var isEmpty: Boolean = false
) {

    /**
     * Sets isEmpty to true at the start, so nothing reads as having data while a fetch is running.
     */
    fun loading(extras: Any? = null): LiveSectionState =
        copy(loading = true, loadingSuccess = false, loadingFailure = false, loadingExtras = extras, isEmpty = true)
    /**
     * Leaves isEmpty unchanged, so a failure right after loading still reports empty.
     */
    fun failure(extras: Any? = null): LiveSectionState =
        copy(loading = false, loadingSuccess = false, loadingFailure = true, loadingExtras = extras)

    fun success(extras: List<LiveSession>): LiveSectionState =
        copy(loading = false, loadingSuccess = true, loadingFailure = false, loadingExtras = extras, isEmpty = false)
    fun emptyData(extras: List<LiveSession>): LiveSectionState =
        copy(loading = false, isEmpty = true, loadingSuccess = true, loadingFailure = false, loadingExtras = extras)
}
