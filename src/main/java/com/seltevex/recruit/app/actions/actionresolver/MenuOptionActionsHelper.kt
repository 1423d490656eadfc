/*
 * Holds one no-argument function with an empty body and no result.
 */
package com.seltevex.recruit.app.actions.actionresolver

object MenuOptionActionsHelper {
    fun getOptionsActionsMenu() {
    }
}
