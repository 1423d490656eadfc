/*
 * Assessment list state: a loading flag, success and failure flags for candidate and panel
 * reminders, and an extra payload.
 */
package com.seltevex.recruit.app.assessment.list

data class AssessmentListState(
    var isLoading: Boolean = false,
    var remindCandidateSuccess: Boolean = false,
    var remindPanelSuccess: Boolean = false,
    var remindCandidateFailure: Boolean = false,
    var remindPanelFailure: Boolean = false,
    var extra: Any? = null
)
