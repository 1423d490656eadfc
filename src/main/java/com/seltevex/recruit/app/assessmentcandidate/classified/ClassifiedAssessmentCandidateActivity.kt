/*
 * Shows candidate lists in a tabbed ViewPager with a toolbar and search view. Each tab is an
 * AssessmentCandidateListFragment created for one classification. onMAMCreate binds the layout,
 * sets up the toolbar, attaches the pager adapter and tabs, then reads an optional page_no extra
 * to jump to a page, and only then registers the tab listener. The adapter, the page titles and
 * logEvent all use the same order: 0 pending invites, 1 unassigned, 2 pending evaluations, 3
 * recent evaluations.
 */
package com.seltevex.recruit.app.assessmentcandidate.classified

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.assessmentcandidate.listfragment.AssessmentCandidateListFragment
import com.seltevex.recruit.app.assessmentcandidate.listfragment.AssessmentCandidateListViewModel
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivityAssessmentCandidateClassifiedBinding
import com.seltevex.recruit.utils.extensions.logEvent
import timber.log.Timber

class ClassifiedAssessmentCandidateActivity : BaseToolbarActivity() {

    companion object {
        /**
         * getCount returns this value, so the pager asks only for positions 0 to 3 and never
         * reaches the else branches below.
         */
        private const val PAGE_COUNT = 4
    }

    private lateinit var dataBinding: ActivityAssessmentCandidateClassifiedBinding

    /**
     * The fragments are created once with the activity and kept in fields, so getItem hands back
     * the same instances every time.
     */
    private val pendingEvaluations = AssessmentCandidateListFragment.newInstance(
        AssessmentCandidateListViewModel.Companion.Classification.PENDING_EVALUATIONS
    )
    private val pendingInvites = AssessmentCandidateListFragment.newInstance(AssessmentCandidateListViewModel.Companion.Classification.PENDING_INVITES)
    private val recentEvaluations = AssessmentCandidateListFragment.newInstance(AssessmentCandidateListViewModel.Companion.Classification.RECENT_EVALUATIONS)
    private val unassigned = AssessmentCandidateListFragment.newInstance(AssessmentCandidateListViewModel.Companion.Classification.UNASSIGNED)
    /**
     * It is built without a classification and is returned only by the else branch of getItem.
     */
    private val unclassified = AssessmentCandidateListFragment.newInstance()

    /**
     * This must run after the adapter is attached, because setCurrentItem depends on the pager's
     * page count. For example, page_no 2 logs PENDING_EVALUATION and scrolls to Pending
     * Evaluations.
     */
    private fun getIntentData() {
        intent?.let {
            if (it.hasExtra("page_no")) {
                val pageNo: Int = it.getIntExtra("page_no", 0)
                logEvent(pageNo)
                dataBinding.viewpager.setCurrentItem(pageNo, true)
            }
        }
    }

    private fun initFragments() {
    }

    private fun initToolbar() {
        mToolbar = dataBinding.toolbar
        setSupportActionBar(mToolbar)
        supportActionBar?.title = ""
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray))
        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp)
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Hands the bound search view to the base activity's mSearchView field.
        mSearchView = dataBinding.searchView
    }

    private fun onClicks() {
        dataBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            // The parameter named position is actually the Tab, and its index selects the
            // analytics event.
            override fun onTabSelected(position: TabLayout.Tab?) {
                position?.let { logEvent(it.position) }
            }
        })
    }

    private fun switchPage(pageNum: Int) {
        // An exception thrown by setCurrentItem is logged and not propagated.
        try {
            dataBinding.viewpager.setCurrentItem(pageNum, true)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun navigateToPendingEvaluation() {
        // Index 2 is Pending Evaluations in the adapter's order.
        switchPage(2)
    }

    override fun getAppBar(): AppBarLayout? {
        // Returns null until onMAMCreate assigns dataBinding.
        return if (::dataBinding.isInitialized) dataBinding.appbar else null
    }

    override fun setSupportActionBarTitle(title: String) {
        // The title argument is ignored, so the title view always shows text_candidates.
        dataBinding.tvToolbarTitle.text = getString(R.string.text_candidates)
    }

    fun logEvent(position: Int) {

        // Any position outside 0 to 3 falls back to PENDING_INVITES.
        val event = when (position) {
            0 -> SeltevexAnalyticsEvent.ProductEvents.PENDING_INVITES
            1 -> SeltevexAnalyticsEvent.ProductEvents.UNASSIGN_CANDIDATE
            2 -> SeltevexAnalyticsEvent.ProductEvents.PENDING_EVALUATION
            3 -> SeltevexAnalyticsEvent.ProductEvents.RECENT_EVALUATION
            else -> SeltevexAnalyticsEvent.ProductEvents.PENDING_INVITES
        }

        // The argument is an event rather than an Int, so this calls the imported logEvent
        // extension and not this method.
        logEvent(event)
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        dataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_assessment_candidate_classified)
        initToolbar()
        dataBinding.viewpager.adapter = FragmentAdapter(supportFragmentManager)
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewpager)
        // The page jump comes after the adapter is set, and onClicks runs later. As a result, the
        // initial jump is logged once here and not again by the tab listener.
        getIntentData()
        initFragments()
        onClicks()
    }

    inner class FragmentAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> pendingInvites
                1 -> unassigned
                2 -> pendingEvaluations
                3 -> recentEvaluations
                else -> unclassified
            }
        }

        /**
         * Left empty, so the base adapter's removal of pages does not run, and the fragments
         * remain in this activity's fields.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        }

        override fun getCount(): Int {
            return PAGE_COUNT
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // These fixed strings follow the order of getItem, and the tab layout reads them
            // through setupWithViewPager.
            return when (position) {
                0 -> "Pending Invites"
                1 -> "Unassigned Candidates"
                2 -> "Pending Evaluations"
                3 -> "Recent Evaluations"
                else -> "Invites"
            }
        }
    }

    override fun setStatusBarColor() {
        // Uses the same dark gray as the toolbar background.
        setStatusBarColor(this, R.color.dark_gray)
    }
}
