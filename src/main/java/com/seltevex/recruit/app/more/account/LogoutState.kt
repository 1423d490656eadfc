/*
 * Immutable snapshot of a logout request's progress, outcome and optional failure text.
 */
package com.seltevex.recruit.app.more.account

data class LogoutState(
    val loading: Boolean = false,
    val success: Boolean = false,
    val failure: Boolean = false,
    val failureMessage: String? = ""
)
