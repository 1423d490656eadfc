/*
 * Turns item counts reported by a ViewModel into EmptyStates values and republishes them on a
 * BehaviorRelay. The constructor subscribes to the BaseViewModel's stateObservable if one is
 * given, otherwise to the BaseListViewModel's listStateObservable. Each subscription is kept in a
 * CompositeDisposable so unSubscribe or clear can end it. A count of 0 maps to an empty state
 * chosen by the ViewModel's type and classification; every other count maps to FullState. The
 * relay replays the latest state to late subscribers such as EmptyStateViewGenerator.
 */
package com.seltevex.recruit.base.emptystates

import com.jakewharton.rxrelay2.BehaviorRelay
import com.seltevex.recruit.app.assessment.list.assessmentlistfragment.AssessmentListFragmentViewModel
import com.seltevex.recruit.app.assessmentcandidate.listfragment.AssessmentCandidateListViewModel
import com.seltevex.recruit.app.candidate.list.CandidateListViewModel
import com.seltevex.recruit.app.dashboard.livelist.DashBoardLiveListViewModel
import com.seltevex.recruit.app.evaluator.candidates.list.EvaluationCandidateListViewModel
import com.seltevex.recruit.app.livesession.list.LiveSessionListState
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.base.emptystates.EmptyStates.FullState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoAssessmentCreatedState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoCandidatesAssignedDashboardState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoCandidatesCreatedState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoCandidatesInvitedGenericState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoLiveInviteDashboardState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoPendingCandidateEvalState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoPendingEvalsDashboardState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoPendingInvitedCandidatesState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoRecentEvaluationDashboardState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoRecentEvaluationState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoUnassignedCandidatesState
import com.seltevex.recruit.base.list.BaseListViewModel

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class EmptyStateHandler @Inject constructor(baseViewModel: BaseViewModel<*>?, baseListViewModel: BaseListViewModel<*,*>?) {
    /**
     * Only a holder for the latest value. It is never emitted, so the relay has nothing to replay
     * until the first count arrives.
     */
    private var currentState: EmptyStates? = EmptyStates.EmptyViewFullStates.GenericFullState
    private var compositeDisposable = CompositeDisposable()

    /**
     * Created empty. A subscriber gets the most recent state at once, then every later one.
     */
    private val emptyStateDispatcher: BehaviorRelay<EmptyStates> by lazy { BehaviorRelay.create<EmptyStates>() }

    init {
        if (baseViewModel != null) addBaseViewModel(baseViewModel = baseViewModel)
        else if (baseListViewModel != null) addBaseViewModel(baseViewModel = baseListViewModel)
    }


    /**
     * Only an itemCount of exactly 0 gives NoLiveState. For example, 0 gives NoLiveState, while 5
     * or -100 gives FullState.
     */
    private fun assignState(state: LiveSessionListState, baseViewModel: BaseViewModel<*>): EmptyStates {
        return if (state.itemCount == -100) {
            FullState
        } else {
            if (state.itemCount == 0) {
                EmptyStates.EmptyViewStates.NoLiveState
            } else {
                FullState
            }
        }
    }

    /**
     * Emits the matching [EmptyStates] whenever the ViewModel reports a
     * [LiveSessionListState].
     */
    private fun addBaseViewModel(baseViewModel: BaseViewModel<*>): Disposable? {
        // States of any other type on stateObservable are ignored. The returned Disposable is also
        // added to compositeDisposable, so disposing that composite ends the subscription.
        return baseViewModel?.stateObservable?.subscribe {
            if (it is LiveSessionListState) {
                setCurrentState(assignState(it, baseViewModel))
            }
        }?.also { compositeDisposable.add(it) }
    }

    private fun setCurrentState(value: EmptyStates) {
        currentState = value
        // Relays reject null values, so the non-null assertion holds because currentState was just
        // set from a non-null parameter.
        emptyStateDispatcher.accept(currentState!!)
    }

    fun unSubscribe(disposable: Disposable) {
        // CompositeDisposable.remove also disposes the given Disposable, so its subscription
        // stops.
        compositeDisposable.remove(disposable)
    }

    fun unSubscribe() {
        // After dispose, the composite disposes anything added to it later, so the handler cannot
        // resubscribe.
        compositeDisposable.dispose()
    }

    private fun addBaseViewModel(baseViewModel: BaseListViewModel<*, *>): Disposable? {
        return baseViewModel?.listStateObservable?.subscribe {
            setCurrentState(assignState(it, baseViewModel))
        }?.also { compositeDisposable.add(it) }
    }

    /**
     * The ViewModel's runtime type and classification choose the state only when the count is 0.
     * For example, an AssessmentCandidateListViewModel with classification UNASSIGNED and
     * itemCount 0 gives NoUnassignedCandidatesState; the same model with itemCount 4 gives
     * FullState.
     */
    private fun assignState(state: BaseListViewModel.BaseListFragmentState, baseViewModel: BaseListViewModel<*, *>): EmptyStates {
        return when (state.itemCount) {
            -100 -> {
                FullState
            }
            0 -> {
                if (baseViewModel is DashBoardLiveListViewModel) {
                    NoLiveInviteDashboardState
                } else if (baseViewModel is EvaluationCandidateListViewModel) {
                    // This when is an expression with no else branch. A new Classification
                    // constant fails to compile until a state is mapped for it.
                    when (baseViewModel.classification) {
                        EvaluationCandidateListViewModel.Companion.Classification.DASHBOARD_CANDIDATES -> NoCandidatesAssignedDashboardState
                        EvaluationCandidateListViewModel.Companion.Classification.SEE_MORE_PENDING_CANDIDATES -> NoPendingEvalsDashboardState
                        EvaluationCandidateListViewModel.Companion.Classification.SEE_MORE_EVALUATION_CANDIDATES -> NoRecentEvaluationDashboardState
                    }
                } else if (baseViewModel is AssessmentCandidateListViewModel) {
                    when (baseViewModel.classification) {
                        AssessmentCandidateListViewModel.Companion.Classification.PENDING_INVITES -> {
                            NoPendingInvitedCandidatesState
                        }
                        AssessmentCandidateListViewModel.Companion.Classification.UNASSIGNED -> {
                            NoUnassignedCandidatesState
                        }
                        AssessmentCandidateListViewModel.Companion.Classification.PENDING_EVALUATIONS -> NoPendingCandidateEvalState
                        AssessmentCandidateListViewModel.Companion.Classification.RECENT_EVALUATIONS -> NoRecentEvaluationState
                        AssessmentCandidateListViewModel.Companion.Classification.ASSESSMENT -> NoCandidatesInvitedGenericState
                        AssessmentCandidateListViewModel.Companion.Classification.UNCLASSIFIED -> NoCandidatesInvitedGenericState
                    }
                } else {
                    // Any other list ViewModel type with zero items still gets FullState, so it
                    // shows no empty view.
                    when (baseViewModel) {
                        is AssessmentListFragmentViewModel -> {
                            NoAssessmentCreatedState
                        }
                        is CandidateListViewModel -> {
                            NoCandidatesCreatedState
                        }
                        else -> {
                            FullState
                        }
                    }
                }
            }
            else -> {
                FullState
            }
        }
    }

    fun clear() {
        // Does the same as unSubscribe(): all subscriptions stop and none can be added afterwards.
        compositeDisposable.dispose()
    }

    /**
     * Exposes the relay only as an Observable, so outside code can subscribe but cannot push
     * states.
     */
    val emptyStateObservable: Observable<EmptyStates>
        get() = emptyStateDispatcher
}
