package com.seltevex.recruit.normalization.actions.assessmentsectioncandidate

import com.seltevex.recruit.models.actions.pojo.AssignPanel
import com.seltevex.recruit.normalization.Action

/**
 * Events about assessment section candidates (ASSC), published after an action on one succeeds.
 * Sealed, so a `when` over these actions can be exhaustive.
 */
sealed class AssessmentSectionCandidateActions : Action {
    /**
     * A panelist was removed from a section candidate. The argument is not kept: subscribers read
     * only the action type, and equality is identity.
     */
    class UnassignPanelAction(assignPanel: AssignPanel) : AssessmentSectionCandidateActions()
}
