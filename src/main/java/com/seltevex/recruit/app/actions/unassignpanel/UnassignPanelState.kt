/*
 * Mutable status holder for the unassign flow. Each builder clears the other flags, sets exactly
 * one of loading, success and failure, stores extras, and returns the same instance rather than a
 * copy.
 */
package com.seltevex.recruit.app.actions.unassignpanel

data class UnassignPanelState(var loading: Boolean = false, var success:Boolean = false, var failure: Boolean = false, var extras: Any? = null){
    fun failure(extras: Any? = null):UnassignPanelState{
        this.loading = false
        this.success = false
        this.failure = true
        this.extras = extras

        return this
    }

    fun loading(extras: Any? = null):UnassignPanelState{
        this.loading = true
        this.success = false
        this.failure = false
        this.extras = extras

        return this
    }

    fun success(extras: Any? = null):UnassignPanelState{
        this.loading = false
        this.success = true
        this.failure = false
        this.extras = extras

        return this
    }

}
