/*
 * Subscribes to an EmptyStateHandler and turns each EmptyStates value into an empty-state view,
 * which it hands to an OnViewGeneratedListener. States with State.UNDEFINED instead ask the
 * listener to remove the view with id mEmptyViewId. Any other state inflates layout_empty_states
 * and fills in the label, the image (via Picasso) and an optional action text. The action text is
 * tagged with its state, and the root gets mEmptyViewId. The action text's click listener is this
 * class, so onClick reads the state back from the tag to pick a screen or defer to the listener.
 * Disposables arrive through onSubscribe and are released by clear or close.
 */
package com.seltevex.recruit.base.emptystates

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.squareup.picasso.Picasso
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.actions.createcandidate.CreateCandidateActivity
import com.seltevex.recruit.app.actions.invitetoassessment.InviteToAssessmentActivity
import com.seltevex.recruit.app.actions.schedulelivesession.ScheduleLiveSessionActivity
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.app.permission.resource.LiveResource
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoAssessmentForCandidateState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoCandidatesCreatedState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoCandidatesInvitedGenericState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoLiveInviteDashboardState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoLiveState
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates.NoPendingInvitedCandidatesState
import com.seltevex.recruit.models.user.pojo.User

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.Closeable

import javax.inject.Inject

import timber.log.Timber

class EmptyStateViewGenerator @Inject constructor(listener: OnViewGeneratedListener): Observer<EmptyStates>, Closeable, View.OnClickListener {
    private var mCompositeDisposable : CompositeDisposable = CompositeDisposable()
    private lateinit var mListener: OnViewGeneratedListener

    init {
        setOnViewGeneratedListener(listener)
    }

    /**
     * The action text is hidden for the "Evaluator" role or when the matching permission is
     * missing. The no-live case uses INVISIBLE, which keeps its layout space, while the others use
     * GONE. States not listed keep the visibility from the inflated layout.
     */
    private fun checkPermissionAndReassign(states: EmptyStates.EmptyViewStates, textView: TextView) {
        if (states is NoAssessmentForCandidateState
            || states is NoCandidatesInvitedGenericState
            || states is NoPendingInvitedCandidatesState
            || states is NoLiveInviteDashboardState) {
            // If no user is stored, user is null and the role check passes, so only the permission
            // decides.
            val user = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
            if (user?.currentRole != "Evaluator"
                && CandidateResource.Actions.INVITE.isPermissionAvailable()) textView.visibility =
                View.VISIBLE
            else textView.visibility = View.GONE
        } else if (states is NoLiveState) {
            val user = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
            if (user?.currentRole != "Evaluator"
                && LiveResource.Actions.SCHEDULE.isPermissionAvailable()
            ) textView.visibility = View.VISIBLE
            else textView.visibility = View.INVISIBLE
        } else if (states is NoCandidatesCreatedState) {
            val user = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
            if (user?.currentRole == "Evaluator"
                || !CandidateResource.Actions.CREATE.isPermissionAvailable()
            ) textView.visibility = View.GONE
            else textView.visibility = View.VISIBLE
        }
    }

    private fun legateEmptyView(states: EmptyStates) {
        // Any exception the listener throws while removing the view is logged at info level and
        // swallowed.
        try {
            mListener.onRemoveEmptyView(mEmptyViewId,states)
        } catch (e: Exception) {
            Timber.i(e)
        }
    }

    override fun onClick(view: View?) {
        val activityContext = mListener.getActivityContext()
        // The tag was set to the state in onNext. A view without an EmptyViewStates tag, or a null
        // view, throws here. States without a branch do nothing.
        when (((view!!.tag) as EmptyStates.EmptyViewStates).state) {
            State.NO_LIVE_INTERVIEW_INVITE_CANDIDATES -> ScheduleLiveSessionActivity.start(activityContext)
            State.NO_LIVES_TAB -> ScheduleLiveSessionActivity.start(activityContext)
            State.NO_COMPLETED_EVALUATION_DASHBOARD, State.NO_RECENT_CANDIDATE_EVALUATION -> mListener.onUnhandledNavigation()
            State.NO_CANDIDATES_ASSIGNED_DASHBOARD -> InviteToAssessmentActivity.start(activityContext)
            State.NO_CANDIDATES_CREATED_CAND_TAB -> CreateCandidateActivity.start(
                activityContext,
                "Create", null, null
            )
            State.NO_CANDIDATES_INVITED_GENERIC_ASSESS_TAB -> InviteToAssessmentActivity.start(activityContext)
            State.NO_ASSESSMENT_CREATED_ASSESS_TAB -> mListener.onUnhandledNavigation()
            State.NO_ASSESSMENT_FOR_CANDIDATE_CAND_TAB -> InviteToAssessmentActivity.start(activityContext)
            else -> {
            }
        }
    }

    override fun onError(e: Throwable) {
        // Only logs the error; no view is generated or removed.
        Timber.e(e)
    }

    override fun onSubscribe(d: Disposable) {
        mCompositeDisposable.add(d)
    }

    fun start(stateHandler: EmptyStateHandler) {
        // subscribe(Observer) returns nothing. The Disposable reaches onSubscribe instead, and the
        // relay immediately replays the handler's latest state.
        stateHandler.emptyStateObservable.subscribe(this)
    }

    @SuppressLint("InflateParams")
    override fun onNext(states: EmptyStates) {
        when(states.state) {
            State.UNDEFINED -> {
                legateEmptyView(states)
            }
            else -> {
                // Every non-UNDEFINED state is expected to be an EmptyViewStates; any other type
                // throws ClassCastException.
                val emptyStates = (states as EmptyStates.EmptyViewStates)
                // Inflated with the application context and no parent, which is why the lint
                // warning is suppressed. The layout's root layout params are therefore not
                // applied.
                val view = LayoutInflater.from(MainApplication.appContext).inflate(R.layout.layout_empty_states, null)
                val ivInfo = view.findViewById<AppCompatImageView>(R.id.ivInfo)
                val tvLabel = view.findViewById<TextView>(R.id.tvLabel)
                val tvClickable = view.findViewById<TextView>(R.id.tvClickable)
                // A clickable value of -1 means no action text, so the text view is removed from
                // layout.
                if (emptyStates.clickable != -1) {
                    tvClickable.text =
                        MainApplication.appContext.resources.getText(emptyStates.clickable)
                    tvClickable.setOnClickListener(this)
                    checkPermissionAndReassign(emptyStates, tvClickable)
                } else if (emptyStates.clickable == -1) {
                    tvClickable.visibility = View.GONE
                }
                // The tag is set even when the text is hidden, so onClick always finds a state on
                // a view it receives.
                tvClickable.tag = states
                tvLabel.text = MainApplication.appContext.resources.getText(emptyStates.label)
                // The same resource serves as the placeholder, so the image slot is filled while
                // Picasso loads.
                Picasso.get().load(emptyStates.imageResourceId)
                    .placeholder(emptyStates.imageResourceId).into(
                        ivInfo
                    )
                // Every generated view gets the same id, which is the id onRemoveEmptyView
                // receives.
                view.id = mEmptyViewId
                legateView(view,states)
            }
        }
    }

    private fun legateView(view: View, states: EmptyStates) {
        mListener.onEmptyViewGenerated(view)
    }

    override fun onComplete() {
    }

    /**
     * Returns this for chaining; here it is only called from init, which fills the lateinit
     * mListener before any callback can use it.
     */
    private fun setOnViewGeneratedListener(listener: OnViewGeneratedListener): EmptyStateViewGenerator {
        this.mListener = listener
        return this
    }

    fun clear() {
        mCompositeDisposable.dispose()
    }

    /**
     * Implemented by the screen that hosts the empty view. getActivityContext supplies the context
     * for launching activities from onClick.
     */
    interface OnViewGeneratedListener {
        fun onEmptyViewGenerated(view: View)
        fun onRemoveEmptyView(viewId: Int, states: EmptyStates)
        fun getActivityContext(): Activity
        fun onUnhandledNavigation()
    }

    override fun close() {
        // Same as clear(): once disposed, any later subscription made through start is disposed as
        // soon as onSubscribe adds it.
        mCompositeDisposable.dispose()
    }

    companion object{
        /**
         * Fixed view id shared by every generated empty view and passed to onRemoveEmptyView.
         */
        const val mEmptyViewId : Int = 2020
    }
}
