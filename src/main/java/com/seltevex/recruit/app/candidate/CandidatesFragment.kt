/*
 * Hosts a two-page tabbed ViewPager: one page lists all candidates and the other lists invites.
 * onCreateView inflates the binding, points the inherited toolbar and search view at its views,
 * then builds the adapter and wires the tabs and page listener. On each page selection the
 * fragment stores the position, logs an analytics event and tells both child fragments which one
 * is visible through onHiddenChanged. The adapter holds one instance of each child page, so its
 * getItem calls reach the fragments the pager shows. Empty-state helpers show or hide a holder
 * view in the layout.
 */
package com.seltevex.recruit.app.candidate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.assessmentcandidate.listfragment.AssessmentCandidateListFragment
import com.seltevex.recruit.app.candidate.list.CandidateListFragment
import com.seltevex.recruit.base.BaseActivity
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.base.BaseToolbarFragment
import com.seltevex.recruit.databinding.FragmentCandidatesBinding
import com.seltevex.recruit.utils.extensions.logEvent
import java.io.Serializable

class CandidatesFragment : BaseToolbarFragment() {

    /**
     * Only onPageSelected acts; it forwards the new position so the analytics event and the child
     * visibility follow the user's tab choice.
     */
    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {/*Not required*/
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {/*Not required*/
        }

        override fun onPageSelected(position: Int) {
            invalidateFragmentOptionsMenu(position)
        }
    }

    private lateinit var dataBinding: FragmentCandidatesBinding

    private lateinit var viewPagerAdapter: CandidateListFragmentAdapter

    /**
     * Last position passed to invalidateFragmentOptionsMenu; starts at 0, the all-candidates page.
     */
    private var currentItemPosition = 0

    companion object {
        private const val PAGE_TITLE_ALL = "All"
        private const val PAGE_TITLE_INVITATIONS = "Invites"
        private const val POSITION_CANDIDATE_LIST = 0
        private const val POSITION_ASSESSMENT_CANDIDATE_LIST = 1
        private const val PAGE_COUNT = 2
        const val Title = "Candidates"
    }

    /**
     * Each is set from the current binding, so a repeated onCreateView points them at its views.
     */
    private fun initToolbar() {
        mToolbar = dataBinding.containerToolbar.toolbar
        mSearchView = dataBinding.containerToolbar.searchView
    }

    /**
     * The page that loses focus is told it is hidden before the selected one is told it is shown.
     * A position other than 0 or 1 only updates currentItemPosition.
     */
    private fun invalidateFragmentOptionsMenu(position: Int) {
        currentItemPosition = position
        when (position) {
            POSITION_CANDIDATE_LIST -> {
                // produce a particular page selected event
                logEvent(SeltevexAnalyticsEvent.ProductEvents.CANDIDATE_ALL)
                (viewPagerAdapter.getItem(POSITION_ASSESSMENT_CANDIDATE_LIST)).onHiddenChanged(true)
                (viewPagerAdapter.getItem(POSITION_CANDIDATE_LIST)).onHiddenChanged(false)
            }
            POSITION_ASSESSMENT_CANDIDATE_LIST -> {
                // produce a particular page selected event
                logEvent(SeltevexAnalyticsEvent.ProductEvents.CANDIDATE_INVITE)
                (viewPagerAdapter.getItem(POSITION_CANDIDATE_LIST)).onHiddenChanged(true)
                (viewPagerAdapter.getItem(POSITION_ASSESSMENT_CANDIDATE_LIST)).onHiddenChanged(false)
            }
        }
    }

    private fun setUpViewPager() {
        // The tab layout is linked before the adapter exists; it picks up the adapter once it is
        // set and takes its tab titles from getPageTitle.
        dataBinding.tablayoutCandidateList.setupWithViewPager(dataBinding.viewpagerCandidateList)
        // A new adapter, and so new child fragments, is built on every onCreateView.
        viewPagerAdapter = CandidateListFragmentAdapter(childFragmentManager)
        dataBinding.viewpagerCandidateList.adapter = viewPagerAdapter
        dataBinding.viewpagerCandidateList.addOnPageChangeListener(onPageChangeListener)
    }

    /**
     * requireView throws if the view has not been created yet or has been destroyed. The holder is
     * made visible before the view is passed to the inherited handleAddView.
     */
    fun delegateEmptyState(view: View) {
        requireView().findViewById<ConstraintLayout>(R.id.fragmentCandidateEmptyHolder).visibility =
            View.VISIBLE
        handleAddView(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and without attaching; the framework attaches the returned root.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_candidates, null, false)
        initToolbar()
        setUpViewPager()
        return dataBinding.root
    }

    /**
     * Only hiding is forwarded, to both pages at once. Showing this fragment again calls neither
     * child with false, so a page is only re-shown by a later page selection.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            viewPagerAdapter.onHidden()
        }
    }

    /**
     * BaseToolbarActivity is tested first, so an activity that is both types takes that branch.
     * Any other activity gets no status bar change.
     */
    override fun setStatusBarColor() {
        if (activity is BaseToolbarActivity) {
            (activity as BaseToolbarActivity).setStatusBarColor()
        } else if (activity is BaseActivity) {
            (activity as BaseActivity).setStatusBarGradiant(activity = activity as BaseActivity)
        }
    }

    override fun getAppBar(): AppBarLayout {
        return dataBinding.appbar
    }

    override fun getEmptyStateChildContainer(): ViewGroup? {
        return requireView().findViewById(R.id.fragmentCandidateEmptyHolder)
    }

    fun removeEmptyState() {
        requireView().findViewById<ConstraintLayout>(R.id.fragmentCandidateEmptyHolder).visibility =
            View.GONE
    }

    class CandidateListFragmentAdapter(fm: androidx.fragment.app.FragmentManager) :
        FragmentStatePagerAdapter(fm), Serializable {
        override fun getCount(): Int {
            return PAGE_COUNT
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }

        /**
         * Created when the adapter is constructed and kept for its lifetime, so repeated getItem
         * calls return these same objects.
         */
        private val candidateListFragment = CandidateListFragment()
        private val assessmentCandidateListFragment = AssessmentCandidateListFragment()

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                POSITION_CANDIDATE_LIST -> PAGE_TITLE_ALL
                POSITION_ASSESSMENT_CANDIDATE_LIST -> PAGE_TITLE_INVITATIONS
                else -> null
            }
        }

        /**
         * With getCount fixed at 2, the pager only asks for positions 0 and 1. Any other position
         * gets a new blank Fragment on each call.
         */
        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            return when (position) {
                POSITION_CANDIDATE_LIST -> candidateListFragment
                POSITION_ASSESSMENT_CANDIDATE_LIST -> assessmentCandidateListFragment
                else -> androidx.fragment.app.Fragment()
            }
        }

        /**
         * Hides both pages whichever one is currently selected.
         */
        fun onHidden() {
            candidateListFragment.onHiddenChanged(true)
            assessmentCandidateListFragment.onHiddenChanged(true)
        }
    }
}
