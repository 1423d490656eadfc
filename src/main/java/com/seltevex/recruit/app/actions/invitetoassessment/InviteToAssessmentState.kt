/*
 * Progress flags for an invite request, with extras shown as dialog text.
 */
package com.seltevex.recruit.app.actions.invitetoassessment

data class InviteToAssessmentState(
        var inviteloading: Boolean = false,
        var inviteSuccess: Boolean = false,
        var inviteFailure: Boolean = false,
        var inviteExtras: Any? = null
)
