/*
 * Immutable-by-copy snapshot of the account settings screen's loading, message and settings
 * results.
 */
package com.seltevex.recruit.app.more.account.profile

data class AccountSettingState(
    var isLoading: Boolean = false,
    var showMessage: Boolean = false,
    var message: String = "",
    var isSettingDataFetched: Boolean = false,
    var isSettingDataUpdated: Boolean = false,
    var extras: Any? = null
)
