/*
 * Hosts a single EvaluationCandidatesFragment in its dark action bar variant and wires the
 * window's postponed enter and exit transitions around it. On recreation it reuses the fragment
 * already restored into the container instead of adding a new one. navigateToPendingEvaluation
 * only forwards to that fragment, so it needs onMAMCreate to have run first.
 */
package com.seltevex.recruit.app.evaluator.candidates

import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import com.seltevex.recruit.R
import com.seltevex.recruit.base.BaseActivity
import com.seltevex.recruit.databinding.ActivityEvaluationCandidateListBinding

class EvaluationCandidateListActivity : BaseActivity() {

    private lateinit var dataBinding: ActivityEvaluationCandidateListBinding
    private lateinit var mFragment: EvaluationCandidatesFragment

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_evaluation_candidate_list)
        super.onMAMCreate(savedInstanceState)
        initFragment()

        // The listener removes itself on the first pre-draw, so the postponed enter transition is
        // started once, after the first layout pass; returning true lets that frame draw.
        dataBinding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                dataBinding.root.viewTreeObserver.removeOnPreDrawListener(this)
                supportStartPostponedEnterTransition()
                return true
            }
        })
    }

    private fun initFragment() {
        // After recreation the fragment manager has already put the old fragment back in the
        // container, and adding another would stack two copies.
        val restored = supportFragmentManager.findFragmentById(dataBinding.fragmentContainer.id)
        if (restored is EvaluationCandidatesFragment) {
            mFragment = restored
            return
        }
        mFragment = EvaluationCandidatesFragment.getInstance(darkActionbar = true)
        // commitAllowingStateLoss lets the add go through even if the activity state was already
        // saved.
        supportFragmentManager.beginTransaction().add(dataBinding.fragmentContainer.id, mFragment)
                .commitAllowingStateLoss()
    }

    /**
     * mFragment is lateinit, so calling this before onMAMCreate throws.
     */
    fun navigateToPendingEvaluation() {
        mFragment.navigateToPendingEvaluation()
    }

    override fun onBackPressed() {
        // Finishes through the transition so the exit animation plays instead of the default back
        // handling.
        supportFinishAfterTransition()
    }

    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.dark_gray)
    }
}
