/*
 * Describes the screens' empty-state variants as a sealed hierarchy of Parcelable singleton
 * objects, each tied to one State value. The EmptyViewStates objects also carry a drawable
 * resource id, a label string resource id and, for some of them, an action string resource id in
 * clickable, so a view can be built from the object alone. FullState and GenericFullState carry
 * only State.UNDEFINED and no resources.
 */
package com.seltevex.recruit.base.emptystates

import android.os.Parcelable
import com.seltevex.recruit.R
import com.seltevex.recruit.base.emptystates.State.*
import kotlinx.android.parcel.Parcelize

/**
 * Every subclass passes its State up through this constructor, and all subclasses are nested here,
 * so a when over EmptyStates can be exhaustive.
 */
sealed class EmptyStates(val state: State) : Parcelable {

  /**
   * Unlike the EmptyViewStates branch, this object holds no image, label or action resource.
   */
  @Parcelize
  object FullState : EmptyStates(UNDEFINED)

  /**
   * When no action resource is passed, clickable keeps the default -1. For example,
   * NoCandidatesAssignedDashboardState passes only a State, an image and a label, so its clickable
   * is -1.
   */
  sealed class EmptyViewStates(
      state: State,
      open val imageResourceId: Int,
      open val label: Int,
      open val clickable: Int = -1
  ) : EmptyStates(state) {

    /**
     * An action resource is not unique to one object: this object and
     * NoPendingInvitedCandidatesState both use R.string.txt_invite_candidate, so the resource id
     * alone does not identify the state.
     */
    @Parcelize
    object NoLiveInviteDashboardState : EmptyViewStates(
        NO_LIVE_INTERVIEW_INVITE_CANDIDATES,
        R.drawable.ic_no_live_rec,
        R.string.label_no_live,
        R.string.txt_invite_candidate
    )

    @Parcelize
    object NoCandidatesAssignedDashboardState : EmptyViewStates(
        NO_CANDIDATES_ASSIGNED_DASHBOARD,
        R.drawable.ic_nocands_assigned,
        R.string.label_no_candidates_assest_dash
    )

    @Parcelize
    object NoRecentEvaluationDashboardState : EmptyViewStates(
        NO_COMPLETED_EVALUATION_DASHBOARD,
        R.drawable.ic_recent_evals,
        R.string.label_start_eval_to_see,
        R.string.txt_go_to_pending_evals
    )

    /**
     * This object uses the same drawable as NoPendingCandidateEvalState but has a different State
     * and label.
     */
    @Parcelize
    object NoPendingEvalsDashboardState : EmptyViewStates(
        ALL_EVALUATION_COMPLETE_DASHBOARD,
        R.drawable.pending_evals_png,
        R.string.label_all_evals_completed
    )

    @Parcelize
    object NoPendingInvitedCandidatesState :
        EmptyViewStates(
            NO_PENDING_INVITED_CANDIDATES,
            R.drawable.ic_pending_invites,
            R.string.label_invite_candidates_view_status,
            R.string.txt_invite_candidate
        )

    @Parcelize
    object NoUnassignedCandidatesState :
        EmptyViewStates(
            NO_UNASSIGNED_CANDIDATES,
            R.drawable.ic_unassigned_candidates,
            R.string.label_all_candidates_assigned
        )

    @Parcelize
    object NoPendingCandidateEvalState : EmptyViewStates(
        NO_PENDING_CANDIDATE_EVALUATION,
        R.drawable.pending_evals_png,
        R.string.label_all_evals_on_track
    )

    @Parcelize
    object NoRecentEvaluationState : EmptyViewStates(
        NO_RECENT_CANDIDATE_EVALUATION,
        R.drawable.ic_recent_evals,
        R.string.label_no_recent_evals,
        R.string.txt_go_to_pending_evals
    )

    @Parcelize
    object NoLiveState :
        EmptyViewStates(
            NO_LIVES_TAB,
            R.drawable.ic_no_lives,
            R.string.label_no_lives_tab,
            R.string.txt_schedule_live
        )

    @Parcelize
    object NoAssessmentCreatedState : EmptyViewStates(
        NO_ASSESSMENT_CREATED_ASSESS_TAB,
        R.drawable.ic_no_assmts,
        R.string.label_no_assessment_create_at_web
    )

    @Parcelize
    object NoCandidatesInvitedGenericState : EmptyViewStates(
        NO_CANDIDATES_INVITED_GENERIC_ASSESS_TAB,
        R.drawable.ic_recent_evals,
        R.string.label_no_invited_candidates_generic,
        R.string.txt_invite_candidate
    )

    @Parcelize
    object NoCandidatesCreatedState : EmptyViewStates(
        NO_CANDIDATES_CREATED_CAND_TAB,
        R.drawable.ic_recent_evals,
        R.string.label_no_candidates_not_created,
        R.string.create_candidate
    )

    @Parcelize
    object NoAssessmentForCandidateState : EmptyViewStates(
        NO_ASSESSMENT_FOR_CANDIDATE_CAND_TAB,
        R.drawable.ic_no_overview,
        R.string.label_candidate_invited_to_none,
        R.string.action_invite_to_assessment
    )

    /**
     * The three ASC objects differ by State, image and label. This object and
     * ASCCandidateCompletedState share the assign-panel action.
     */
    @Parcelize
    object ASCCandidateAttendingState : EmptyViewStates(
        ASC_CANDIDATE_ATTENDING_NO_PANEL_ASSIGNED,
        R.drawable.ic_currently_attended,
        R.string.label_no_panel_candidate_attending,
        R.string.action_assign_panel
    )

    @Parcelize
    object ASCCandidateCompletedState : EmptyViewStates(
        ASC_CANDIDATE_COMPLETED_NO_PANEL_ASSIGNED,
        R.drawable.ic_recent_evals,
        R.string.label_no_panel_candidate_completed,
        R.string.action_assign_panel
    )

    @Parcelize
    object ASCCandidateNotAttendedState : EmptyViewStates(
        ASC_INVITED_CANDIDATE_NOT_ATTENDED,
        R.drawable.ic_no_lives,
        R.string.label_candidate_not_attended,
        R.string.action_remind_candidate
    )
  }

  /**
   * This branch holds full states without resources. Its only member, GenericFullState, also uses
   * UNDEFINED, so its state value matches FullState's.
   */
  sealed class EmptyViewFullStates(state: State) : EmptyStates(state) {

    @Parcelize
    object GenericFullState : EmptyViewFullStates(UNDEFINED)
  }

  companion object {
    /**
     * This compile-time constant is reachable as EmptyStates.mIsSearchCount, and nothing in this
     * hierarchy reads it.
     */
    const val mIsSearchCount = -100
  }

}
