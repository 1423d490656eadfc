/*
 * Shows a list of evaluations by hosting an EvaluationListFragment built from objects passed in
 * the launch intent. The companion start overloads write the extras under the same keys that
 * initArguments reads. The assessment section candidate is required, and the assessment candidate
 * is optional. onMAMCreate runs the setup in a fixed order: bind the layout, set up the toolbar,
 * read the arguments, wire the close button, and attach the fragment.
 */
package com.seltevex.recruit.app.evaluation.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.seltevex.recruit.R
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivityEvaluationListBinding
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.candidate.pojo.Candidate

class EvaluationListActivity : BaseToolbarActivity() {

    private lateinit var dataBinding: ActivityEvaluationListBinding
    /**
     * Optional. It stays uninitialized when the intent carries no assessment candidate, so it is
     * read only behind an isInitialized check.
     */
    private lateinit var assessmentCandidate: AssessmentCandidate
    private lateinit var
            assessmentSectionCandidate: AssessmentSectionCandidate

    private fun initArguments() {
        intent?.let { intent ->

            intent.getSerializableExtra(ASSC).let {
                // A missing extra arrives as null and also fails this type check, so both a
                // missing and a wrongly typed section candidate end in the toast and finish().
                if (it is AssessmentSectionCandidate) {
                    assessmentSectionCandidate = it
                } else {
                    Toast.makeText(
                        this,
                        "Something went wrong. Please try again later.",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
            }
            // Unlike the section candidate, an absent or wrongly typed assessment candidate is
            // ignored silently, and the screen still opens.
            intent.getSerializableExtra(KEY_ASSESSMENT_CANDIDATE)?.let {
                if (it is AssessmentCandidate) {
                    assessmentCandidate = it
                }
            }
        }
    }

    private fun initFragment() {
        // Arguments were invalid and the activity is already finishing
        if (!::assessmentSectionCandidate.isInitialized) return
        val fragmentB = supportFragmentManager.beginTransaction()
        // When launched through the three-argument start, this field is never set, so the
        // one-argument factory is used.
        val fragment = if (::assessmentCandidate.isInitialized) {
            EvaluationListFragment.newInstance(
                assessmentSectionCandidate,
                assessmentCandidate
            )
        } else {
            EvaluationListFragment.newInstance(assessmentSectionCandidate)
        }

        // commitNow attaches the fragment synchronously, so it is in place before onMAMCreate
        // returns.
        fragmentB.replace(dataBinding.evaluationListFragmentContainer.id, fragment).commitNow()
    }

    private fun initToolbar() {
        mToolbar = dataBinding.toolbar.toolbar
        setSupportActionBar(dataBinding.toolbar.toolbar)
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray))
        mToolbar.setNavigationIcon(R.drawable.ic_close_evaluation_list_24dp)
        supportActionBar?.title = getString(R.string.txt_evaluations)
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        // The binding must exist first, because initToolbar and initFragment both read views from
        // it.
        dataBinding = DataBindingUtil.setContentView(
            this@EvaluationListActivity,
            R.layout.activity_evaluation_list
        )
        // mToolbar is assigned here, so this call has to come before onClick, which attaches a
        // listener to it.
        initToolbar()
        initArguments()
        onClick()
        initFragment()
    }

    private fun onClick() {
        // The close icon set in initToolbar acts like the back button.
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun setStatusBarColor() {
        // Uses the same dark gray as the toolbar background.
        setStatusBarColor(
            this,
            R.color.dark_gray
        )
    }

    companion object {

        private const val KEY_CANDIDATE = "candidate"
        private const val KEY_ASSESSMENT_CANDIDATE = "intent_key_assessment_candidate"
        private const val ASSC = "assessment_section_candidate_id"
        fun start(
            context: Context,
            candidate: Candidate,
            assessmentSectionCandidate: AssessmentSectionCandidate
        ) {

            val intent = Intent(context, EvaluationListActivity::class.java)
            intent.putExtra(
                ASSC,
                assessmentSectionCandidate
            )
            intent.putExtra(KEY_CANDIDATE, candidate)
            context.startActivity(intent)
        }

        /**
         * Also passes the assessment candidate, which selects the two-argument fragment factory in
         * initFragment.
         */
        fun start(
            context: Context,
            candidate: Candidate,
            assessmentCandidate: AssessmentCandidate,
            assessmentSectionCandidate: AssessmentSectionCandidate
        ) {
            val intent = Intent(context, EvaluationListActivity::class.java)
            intent.putExtra(
                ASSC,
                assessmentSectionCandidate
            )
            intent.putExtra(KEY_CANDIDATE, candidate)
            intent.putExtra(KEY_ASSESSMENT_CANDIDATE, assessmentCandidate)
            context.startActivity(intent)
        }
    }
}
