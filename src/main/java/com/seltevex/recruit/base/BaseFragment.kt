/*
 * Adds empty-state handling and subscription cleanup to fragments. EmptyStateViewGenerator calls
 * back here: generated views go into the container from getEmptyStateChildContainer, removal
 * requests drop a view by id, and unhandled navigation goes to the host activity. Subclasses must
 * override that getter, since the default returns null.
 */
package com.seltevex.recruit.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.seltevex.recruit.app.assessmentcandidate.classified.ClassifiedAssessmentCandidateActivity
import com.seltevex.recruit.app.evaluator.candidates.EvaluationCandidateListActivity
import com.seltevex.recruit.app.evaluator.home.HomeActivity
import com.seltevex.recruit.base.emptystates.EmptyStateViewGenerator
import com.seltevex.recruit.base.emptystates.EmptyStates
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

abstract class BaseFragment : Fragment(), EmptyStateViewGenerator.OnViewGeneratedListener {

    val mBaseDisposables: CompositeDisposable = CompositeDisposable()

    open fun getViewModel(): ViewModel? = null

    open fun getEmptyStateChildContainer(): ViewGroup? = null

    override fun onEmptyViewGenerated(view: View) {
        handleAddView(view)
    }

    override fun onRemoveEmptyView(viewId: Int, states: EmptyStates) {
        handleRemoveView(viewId)
    }

    /**
     * Only the three listed activity types receive navigateToPendingEvaluation; any other host is
     * ignored, and requireActivity throws when the fragment is detached.
     */
    override fun onUnhandledNavigation() {
        val activity = requireActivity()
        when (activity) {
            is EvaluationCandidateListActivity -> {
                (activity as EvaluationCandidateListActivity).navigateToPendingEvaluation()
            }
            is ClassifiedAssessmentCandidateActivity -> {
                (activity as ClassifiedAssessmentCandidateActivity).navigateToPendingEvaluation()
            }
            is HomeActivity -> {
                (activity as HomeActivity).navigateToPendingEvaluation()
            }
        }
    }

    override fun getActivityContext(): Activity {
        return requireActivity()
    }

    private fun handleRemoveView(viewId: Int) {
        try {
            // A null container makes the !! throw; that exception, like any from removeView, is
            // swallowed, so removal then silently does nothing.
            with(getEmptyStateChildContainer()!!) {
                removeView(findViewById(viewId))
            }
        } catch (ignored: Exception) {
        }
    }

    fun addDisposable(d: Disposable) {
        mBaseDisposables.add(d)
    }

    fun handleAddView(view: View) {
        // Unlike removal, this !! sits outside the try, so a null container throws to the caller.
        getEmptyStateChildContainer()!!.apply {
            // don't add if already added
            if (findViewById<View>(view.id) != null) return
            else {
                // The params fill the parent and pin all four edges to it, so the empty view
                // covers the whole container; failures such as the view already having a parent
                // are only logged.
                try {
                    val layoutParam = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    ).apply {
                        bottomToBottom = ConstraintSet.PARENT_ID
                        topToTop = ConstraintSet.PARENT_ID
                        startToStart = ConstraintSet.PARENT_ID
                        endToEnd = ConstraintSet.PARENT_ID
                    }
                    view.layoutParams = layoutParam
                    addView(view)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    fun hideOptionsMenu() {
        setHasOptionsMenu(false)
        activity?.invalidateOptionsMenu()
    }

    /**
     * Once disposed, the container disposes anything later passed to addDisposable at once instead
     * of keeping it.
     */
    override fun onDestroy() {
        mBaseDisposables.dispose()
        super.onDestroy()
    }
}
