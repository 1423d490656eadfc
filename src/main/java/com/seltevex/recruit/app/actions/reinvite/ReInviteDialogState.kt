/*
 * Holds one dialog state as three flags plus an optional payload; each builder method mutates this
 * instance in place, sets exactly one flag true, clears the other two, replaces extras and returns
 * the same object for chaining.
 */
package com.seltevex.recruit.app.actions.reinvite

data class ReInviteDialogState(
    var loading: Boolean = false,
    var success: Boolean = false,
    var failure: Boolean = false,
    var extras: Any? = null
) {

    fun loading(extras: Any? = null): ReInviteDialogState {
        this.loading = true
        this.success = false
        this.failure = false
        this.extras = extras
        return this
    }

    fun success(extras: Any? = null): ReInviteDialogState {
        this.loading = false
        this.success = true
        this.failure = false
        this.extras = extras
        return this
    }

    fun failure(extras: Any? = null): ReInviteDialogState {
        this.loading = false
        this.success = false
        this.failure = true
        this.extras = extras
        return this
    }

}
