/*
 * Lists live-session actions, from scheduling through reminders, each paired with its permission
 * string.
 */
package com.seltevex.recruit.app.permission.resource

class LiveResource {
    enum class Actions(val description: String) {
        SCHEDULE("live.schedule.create"),
        RESCHEDULE("live.reschedule"),
        CANCEL("live.schedule.cancel"),
        MANAGE("live.attendees.update"),
        REMIND("live.reminder"),
    }
}
