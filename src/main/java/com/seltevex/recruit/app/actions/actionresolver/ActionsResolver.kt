/*
 * Maps an ActionUseCase to the ordered actions that screen should offer. There is one function per
 * placement: in-view buttons, toolbar menu options, and the items inside an options menu. The
 * in-view lookup also reads the global MainApplication.USER_CURRENT_ROLE at call time, so its
 * result follows the current role; the other two lookups do not depend on the role. A use case
 * that a function does not list gets an empty list, never null.
 */
package com.seltevex.recruit.app.actions.actionresolver

import com.seltevex.recruit.MainApplication

object ActionsResolver {

    /**
     * For the seven listed use cases an Evaluator gets nothing and any other role gets the listed
     * actions. For example, SECTION_STATUS_INVITED for a non-Evaluator returns [REMIND_CANDIDATE,
     * ASSIGN_PANEL]. The role match is an exact, case-sensitive string comparison.
     */
    fun getInViewActions(actionUseCase: ActionUseCase): List<Action> {
        return when (actionUseCase) {
            ActionUseCase.SECTION_STATUS_UNINVITED -> if (MainApplication.USER_CURRENT_ROLE == "Evaluator") {
                emptyList()
            } else {
                listOf(Action.INVITE_TO_ASSESSMENT)
            }
            ActionUseCase.SECTION_STATUS_INVITED -> if (MainApplication.USER_CURRENT_ROLE == "Evaluator") {
                emptyList()
            } else {
                listOf(Action.REMIND_CANDIDATE, Action.ASSIGN_PANEL)
            }
            ActionUseCase.SECTION_STATUS_IN_PROGRESS -> if (MainApplication.USER_CURRENT_ROLE == "Evaluator") {
                emptyList()
            } else {
                listOf(Action.ASSIGN_PANEL)
            }
            ActionUseCase.LIST_CANDIDATE -> if (MainApplication.USER_CURRENT_ROLE == "Evaluator") {
                emptyList()
            } else {
                listOf(Action.INVITE_TO_ASSESSMENT)
            }
            ActionUseCase.LIST_LIVE_SESSION -> if (MainApplication.USER_CURRENT_ROLE == "Evaluator") {
                emptyList()
            } else {
                listOf(Action.SCHEDULE_LIVE_SESSION)
            }
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_UNCLASSIFIED -> if (MainApplication.USER_CURRENT_ROLE == "Evaluator") {
                emptyList()
            } else {
                listOf(Action.INVITE_TO_ASSESSMENT)
            }
            ActionUseCase.DETAIL_ASSESSMENT -> if (MainApplication.USER_CURRENT_ROLE == "Evaluator") {
                emptyList()
            } else {
                listOf(Action.INVITE_TO_ASSESSMENT)
            }
            else -> emptyList()
        }
    }

    /**
     * Plain list states mostly get SEARCH, and their MULTI_SELECT forms get OPTIONS. For example,
     * LIST_ASSESSMENT_CANDIDATE_PENDING gives [SEARCH] and its multi-select form gives [OPTIONS].
     * Every use case given OPTIONS here has an item list in getMenuOptionItemActions.
     */
    fun getMenuOptionActions(actionUseCase: ActionUseCase): List<Action> {
        return when (actionUseCase) {
            ActionUseCase.LIST_CANDIDATE -> listOf(Action.SEARCH, Action.OPTIONS)
            ActionUseCase.LIST_LIVE_SESSION -> listOf(Action.SEARCH, Action.SCHEDULE_LIVE_SESSION)
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_UNCLASSIFIED -> listOf(Action.SEARCH)
            ActionUseCase.DETAIL_ASSESSMENT -> listOf(Action.INVITE_TO_ASSESSMENT)
            ActionUseCase.LIST_ASSESSMENT -> listOf(Action.SEARCH)
            ActionUseCase.LIST_ASSESSMENT_MULTI_SELECT -> listOf(Action.OPTIONS)
            // This is the one multi-select state that gets a direct action instead of OPTIONS.
            ActionUseCase.LIST_CANDIDATE_MULTI_SELECT -> listOf(Action.INVITE_TO_ASSESSMENT)
            ActionUseCase.LIST_EVALUATION_CANDIDATES -> listOf(Action.SEARCH)
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_UNCLASSIFIED_MULTI_SELECT -> listOf(Action.OPTIONS)
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_INVITED -> listOf(Action.SEARCH)
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_INVITED_MULTI_SELECT -> listOf(Action.OPTIONS)
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_PENDING -> listOf(Action.SEARCH)
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_PENDING_MULTI_SELECT -> listOf(Action.OPTIONS)
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_PENDING_EVALUATIONS -> listOf(Action.SEARCH)
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_PENDING_EVALUATIONS_MULTI_SELECT -> listOf(Action.OPTIONS)
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_RECENT -> listOf(Action.SEARCH)
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_RECENT_MULTI_SELECT -> listOf(Action.OPTIONS)
            // Listed here, but like the else branch it returns an empty list.
            ActionUseCase.DETAIL_CANDIDATE -> listOf()
            else -> emptyList()
        }
    }

    /**
     * Returns the entries of an options menu in display order. Among the assessment-candidate
     * multi-select states, unclassified gets seven actions, invited six (no REMIND_PANEL), pending
     * four, and pending-evaluations and recent three each.
     */
    fun getMenuOptionItemActions(actionUseCase: ActionUseCase): List<Action> {
        return when (actionUseCase) {
            ActionUseCase.LIST_CANDIDATE -> listOf(
                Action.CREATE_CANDIDATE,
                Action.SCHEDULE_LIVE_SESSION
            )
            ActionUseCase.LIST_ASSESSMENT_MULTI_SELECT -> listOf(
                Action.REMIND_CANDIDATE,
                Action.REMIND_PANEL
            )
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_UNCLASSIFIED_MULTI_SELECT -> listOf(
                Action.INVITE_TO_ASSESSMENT,
                Action.SCHEDULE_LIVE_SESSION,
                Action.REMIND_CANDIDATE,
                Action.REMIND_PANEL,
                Action.ASSIGN_PANEL,
                Action.EXTEND_LAST_DATE,
                Action.CHANGE_INVITE_STATUS
            )
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_INVITED_MULTI_SELECT -> listOf(
                Action.INVITE_TO_ASSESSMENT,
                Action.SCHEDULE_LIVE_SESSION,
                Action.REMIND_CANDIDATE,
                Action.ASSIGN_PANEL,
                Action.EXTEND_LAST_DATE,
                Action.CHANGE_INVITE_STATUS
            )
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_PENDING_MULTI_SELECT -> listOf(
                Action.REMIND_CANDIDATE,
                Action.ASSIGN_PANEL,
                Action.EXTEND_LAST_DATE,
                Action.CHANGE_INVITE_STATUS
            )
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_PENDING_EVALUATIONS_MULTI_SELECT -> listOf(
                Action.REMIND_PANEL,
                Action.ASSIGN_PANEL,
                Action.CHANGE_INVITE_STATUS
            )
            ActionUseCase.LIST_ASSESSMENT_CANDIDATE_RECENT_MULTI_SELECT -> listOf(
                Action.REMIND_PANEL,
                Action.ASSIGN_PANEL,
                Action.CHANGE_INVITE_STATUS
            )
            // DETAIL_CANDIDATE has option items even though getMenuOptionActions gives it no
            // toolbar actions.
            ActionUseCase.DETAIL_CANDIDATE -> listOf(
                Action.SCHEDULE_LIVE_SESSION,
                Action.INVITE_TO_ASSESSMENT
            )
            else -> emptyList()
        }
    }
}
