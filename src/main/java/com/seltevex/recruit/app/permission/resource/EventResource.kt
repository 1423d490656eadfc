/*
 * Holds the single event action, sharing, with its permission string.
 */
package com.seltevex.recruit.app.permission.resource

class EventResource {
    enum class Action(val description: String) {
        SHARE("event.share")
    }
}
