/*
 * Groups analytics event names into two enums, and each constant carries the key string that
 * implementations pass on as the event name. Because the two enums are different types, they
 * select different logEvent overloads in SeltevexAnalytics.
 */
package com.seltevex.recruit.analytics.event_param

class SeltevexAnalyticsEvent {
    /**
     * The back ends record eventKeyName, not the constant name, so renaming a constant leaves
     * reports unchanged while editing a string changes the recorded event. Two constants that
     * share a key could not be told apart in reports.
     */
    enum class ProductEvents(val eventKeyName: String) {
        LOGIN("login"),
        PANEL_LOGIN("panel_login"),
        RECRUITER_LOGIN("recruiter_login"),
        LOGIN_WITH_SSO("login_with_sso"),
        FORGOT_PASSWORD("forgot_pass"),
        CONTACT_US("contact_us"),
        SHOW_PASSWORD("show_password"),
        PENDING_INVITES("pending_invites"),
        UNASSIGN_CANDIDATE("unassign_candidate"),
        PENDING_EVALUATION("pending_evaluation"),
        RECENT_EVALUATION("recent_evaluation"),
        CANDIDATE_TAB("candidate_tab"),
        CANDIDATE_ALL("candidate_all"),
        CANDIDATE_INVITE("candidate_invite"),
        CREATE_CANDIDATE("create_candidate"),
        INVITE_ASSESSMENT("invite_assessment"),
        SCHEDULE_LIVE("schedule_live"),
        RESCHEDULE_LIVE("reschedule_live"),
        CANCEL_LIVE("cancel_live"),
        LIVE_REMINDER("live_reminder"),
        LIVE_PANEL_ASSIGN("live_panel_assign"),
        UPLOAD_RESUME("upload_resume"),
        ASSESSMENT_DUPLICATE("assessment_duplicate"),
        CANDIDATE_RESUME_CREATE("candidate_resume_create"),
        CANDIDATE_RESUME_DELETE("candidate_resume_delete"),
        CANDIDATE_RESUME_DOWNLOAD("candidate_resume_download"),
        PANEL_ASSIGN("panel_assign"),
        PANEL_UNASSIGN("panel_unassign"),
        PANEL_AVAILABILITY("panel_availability"),
        PANEL_REMINDER("panel_reminder"),
        CANDIDATE_INVITE_REMINDER("candidate_invite_reminder"),
        CANDIDATE_INVITE_STATUS_UPDATE("candidate_invite_status_update"),
        /**
         * The key differs from the constant name: this constant is recorded as evaluate_create.
         */
        EVALUATION_CREATE("evaluate_create"),
        VIEW_EVALUATIONS("view_evaluations"),
        SAML_LOGIN("saml_login")
    }

    enum class DevEvents(val eventKeyName: String) {
    }
}
