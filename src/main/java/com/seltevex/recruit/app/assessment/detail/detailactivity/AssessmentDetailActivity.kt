package com.seltevex.recruit.app.assessment.detail.detailactivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.seltevex.recruit.R
import com.seltevex.recruit.app.assessment.detail.detailfragment.AssessmentDetailFragment
import com.seltevex.recruit.app.assessmentsection.list.AssessmentSectionListFragment
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivityAssessmentDetailBinding
import com.seltevex.recruit.models.assessment.pojo.Assessment

/**
 * One assessment: a "Details" tab (AssessmentDetailFragment: dates, public link, the candidate
 * status chart and the add-candidate button) and a "Sections" tab listing its sections. The
 * toolbar shows the assessment's title.
 */
class AssessmentDetailActivity : BaseToolbarActivity() {

    private lateinit var dataBinding: ActivityAssessmentDetailBinding
    private lateinit var assessment: Assessment

    companion object {
        private const val KEY_ASSESSMENT = "assessment"

        fun start(context: Context, assessment: Assessment) {
            val intent = Intent(context, AssessmentDetailActivity::class.java)
            intent.putExtra(KEY_ASSESSMENT, assessment)
            context.startActivity(intent)
        }
    }

    /**
     * Finishes at once when started without an assessment.
     */
    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        val extra = intent?.getSerializableExtra(KEY_ASSESSMENT) as? Assessment
        if (extra == null) {
            finish()
            return
        }
        assessment = extra
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_assessment_detail)
        initToolbar()
        dataBinding.viewpagerAssessment.adapter = PagerAdapter(supportFragmentManager)
        dataBinding.tabLayoutAssessment.setupWithViewPager(dataBinding.viewpagerAssessment)
    }

    private fun initToolbar() {
        mToolbar = dataBinding.containerToolbar.toolbar
        mSearchView = dataBinding.containerToolbar.searchView
        setSupportActionBar(mToolbar)
        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp)
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray))
        setSupportActionBarTitle(assessment.title ?: "")
    }

    override fun getAppBar(): AppBarLayout? {
        return if (::dataBinding.isInitialized) dataBinding.appbar else null
    }

    /**
     * The tabs' lists also set titles; the toolbar keeps showing the assessment's title.
     */
    override fun setSupportActionBarTitle(title: String) {
        supportActionBar?.title = if (::assessment.isInitialized) assessment.title ?: "" else title
    }

    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.dark_gray)
    }

    private inner class PagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment = when (position) {
            0 -> AssessmentDetailFragment().apply {
                arguments = Bundle().apply { putSerializable(AssessmentDetailFragment.ASSESSMENT_MODEL, this@AssessmentDetailActivity.assessment) }
            }
            else -> AssessmentSectionListFragment.newInstance(assessment = this@AssessmentDetailActivity.assessment)
        }

        override fun getCount(): Int = 2

        override fun getPageTitle(position: Int): CharSequence = when (position) {
            0 -> "Details"
            else -> "Sections"
        }
    }
}
