/*
 * Lists every action ActionsResolver can offer on a screen, from search and filter to inviting,
 * reminding, assigning panels and scheduling sessions.
 */
package com.seltevex.recruit.app.actions.actionresolver

enum class Action {
    SEARCH,
    FILTER,
    OPTIONS,
    CREATE_CANDIDATE,
    INVITE_TO_ASSESSMENT,
    RE_INVITE,
    REMIND_CANDIDATE,
    REMIND_PANEL,
    EXTEND_LAST_DATE,
    CHANGE_INVITE_STATUS,
    ASSIGN_PANEL,
    UN_ASSIGN_PANEL,
    SCHEDULE_LIVE_SESSION,
    MANAGE_ATTENDEES,
    RESCHEDULE_LIVE_SESSION,
    DUPLICATE_ASSESSMENT,
    VIEW_EVALUATIONS
}
