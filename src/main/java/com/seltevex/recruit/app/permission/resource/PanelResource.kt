/*
 * Lists the panel actions to assign, unassign and remind, with their permission strings.
 */
package com.seltevex.recruit.app.permission.resource

class PanelResource {
    enum class Actions(val description: String) {
        ASSIGN("panel.assign"),
        REMIND("panel.reminder"),
        UNASSIGN("panel.unassign")
    }
}
