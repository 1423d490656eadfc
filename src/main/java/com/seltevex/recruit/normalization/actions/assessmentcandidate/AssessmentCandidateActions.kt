/*
 * Defines the closed set of assessment-candidate actions that
 * AssessmentCandidateActionEventsDispatcher carries, each built from one request or response
 * model. The constructor parameters aren't stored as properties, so subscribers can only tell
 * actions apart by subtype, for example with a when over the sealed class.
 */
package com.seltevex.recruit.normalization.actions.assessmentcandidate

import com.seltevex.recruit.models.actions.pojo.AssignPanel
import com.seltevex.recruit.models.actions.pojo.ChangeInviteStatus
import com.seltevex.recruit.models.actions.pojo.ReInviteCandidate
import com.seltevex.recruit.models.actions.pojo.response.ExtendDateResponse
import com.seltevex.recruit.models.actions.pojo.response.RemindCandidateResponse
import com.seltevex.recruit.models.candidate.pojo.request.RemindPanel
import com.seltevex.recruit.normalization.Action

sealed class AssessmentCandidateActions : Action {
    /**
     * These are plain classes without equals, so two actions built from the same model still count
     * as different.
     */
    class AssignPanelAction(assignPanel: AssignPanel) : AssessmentCandidateActions()
    class RemindCandidateAction(remindCandidateResponse: RemindCandidateResponse) : AssessmentCandidateActions()
    class RemindPanelAction(remindPanel: RemindPanel) : AssessmentCandidateActions()
    class ChangeInviteStatusAction(changeInviteStatus: ChangeInviteStatus) : AssessmentCandidateActions()
    class ExtendLastDateAction(extendDateResponse: ExtendDateResponse) : AssessmentCandidateActions()
    class ReInviteCandidateAction(reInviteCandidate: ReInviteCandidate) : AssessmentCandidateActions()
}
