package com.seltevex.recruit.normalization.actions.candidate

import com.seltevex.recruit.models.actions.pojo.InviteToAssessment
import com.seltevex.recruit.models.actions.pojo.ScheduleLive
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.normalization.Action

/**
 * Events about candidates, published after an action on a candidate succeeds so that open lists
 * and screens can refresh. Open rather than sealed: subscribers handle the one or two actions they
 * care about in a `when` without an else branch.
 */
abstract class CandidateActions : Action {
    /**
     * Constructor arguments are not kept as properties: subscribers read only the action type,
     * and equality is identity.
     */
    class CreateCandidateAction(candidate: Candidate?) : CandidateActions()
    class InviteCandidateAction(inviteToAssessment: InviteToAssessment?) : CandidateActions()
    class ScheduleLiveSessionAction(scheduleLive: ScheduleLive?) : CandidateActions()

    /** A resume was uploaded for the candidate shown. */
    class ResumeAdded : CandidateActions()

    /** The shown candidate's resume should be fetched again. */
    class ResumeRefreshAction : CandidateActions()
}
