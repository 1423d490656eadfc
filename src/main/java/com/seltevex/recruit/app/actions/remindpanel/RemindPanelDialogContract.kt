/*
 * Declares one callback that receives a RemindPanelDialog.
 */
package com.seltevex.recruit.app.actions.remindpanel

interface RemindPanelDialogContract {
    fun remindPanel(remindPanelDialog: RemindPanelDialog)
}
