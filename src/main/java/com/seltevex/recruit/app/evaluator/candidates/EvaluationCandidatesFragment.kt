/*
 * Shows a toolbar over a two-tab pager of candidate lists, with pending candidates on page 0 and
 * evaluated ones on page 1, each an EvaluationCandidateListFragment owned by this fragment's child
 * fragment manager. The boolean argument written by getInstance picks the styling: when true, the
 * toolbar, tabs and status bar turn dark gray and a back chevron is shown; when false or missing,
 * the host activity's default status bar is used and no navigation icon is set here. dataBinding
 * is only assigned in onCreateView, so every member that touches the views depends on the view
 * having been created.
 */
package com.seltevex.recruit.app.evaluator.candidates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.seltevex.recruit.R
import com.seltevex.recruit.app.evaluator.candidates.list.EvaluationCandidateListFragment
import com.seltevex.recruit.base.BaseActivity
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.base.BaseToolbarFragment
import com.seltevex.recruit.databinding.FragmentEvaluationCandidatesBinding
import timber.log.Timber

class EvaluationCandidatesFragment : BaseToolbarFragment() {

    private lateinit var dataBinding: FragmentEvaluationCandidatesBinding

    private fun initToolbar() {
        // Fills the inherited mToolbar and mSearchView fields; setNavigationIconAction reads
        // mToolbar, so it depends on this having run.
        mToolbar = dataBinding.containerToolbar.toolbar
        setSupportActionBar(mToolbar)
        mSearchView = dataBinding.containerToolbar.searchView

        // A null arguments bundle or a missing key both compare as not true, so only
        // getInstance(darkActionbar = true) gets the dark styling.
        if (arguments?.getBoolean(ARG_TOOLBAR_TYPE) == true) {
            context?.let {
                dataBinding.containerToolbar.toolbar.setBackgroundColor(ContextCompat.getColor(it, R.color.dark_gray))
            }

            //tab layout setup
            context?.let {
                dataBinding.tablayoutEvaluationCandidateList.setBackgroundColor(ContextCompat.getColor(it, R.color.dark_gray))
            }
        }
    }

    private fun switchPage(pageNum: Int) {
        try {
            // Any exception here, including the lateinit dataBinding being read before
            // onCreateView, is logged and swallowed rather than crashing.
            dataBinding.viewpagerEvaluationCandidateList.setCurrentItem(pageNum, true)
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }
    }

    companion object {
        /**
         * getItem and getPageTitle only handle positions 0 and 1; a higher count would add blank
         * Fragment pages with null titles.
         */
        private const val PAGE_COUNT: Int = 2

        const val Title: String = "Evaluation"
        private const val ARG_TOOLBAR_TYPE = "arg_toolbar_type"
        private const val PAGE_TITLE_PENDING: String = "Pending"
        private const val PAGE_TITLE_EVALUATED: String = "Evaluated"

        /**
         * Defaults to the light variant; the flag is stored in arguments so it survives fragment
         * recreation.
         */
        fun getInstance(darkActionbar: Boolean = false): EvaluationCandidatesFragment {
            val myFragment = EvaluationCandidatesFragment()
            val args = Bundle()
            args.putBoolean(ARG_TOOLBAR_TYPE, darkActionbar)
            myFragment.arguments = args

            return myFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_evaluation_candidates, container, false)

        initToolbar()
        // Set the titles of the tabs
        dataBinding.viewpagerEvaluationCandidateList.adapter =
                EvaluationCandidateListAdapter(childFragmentManager)
        // The tab labels come from the adapter's getPageTitle, giving Pending and Evaluated.
        dataBinding.tablayoutEvaluationCandidateList.setupWithViewPager(dataBinding.viewpagerEvaluationCandidateList)
        return dataBinding.root
    }

    override fun setNavigationIconAction() {
        if (arguments?.getBoolean(ARG_TOOLBAR_TYPE) == true) {
            mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp)
            super.setNavigationIconAction()
        }
    }

    override fun setStatusBarColor() {
        val act = activity
        if (arguments?.getBoolean(ARG_TOOLBAR_TYPE) == true) {
            // A host of neither type leaves the status bar unchanged.
            when (act) {
                is BaseToolbarActivity -> {
                    act.setStatusBarColor(act, R.color.dark_gray)
                }
                is BaseActivity -> {
                    act.setStatusBarColor(act, R.color.dark_gray)
                }
            }
        } else {
            when (act) {
                is BaseToolbarActivity -> {
                    act.setStatusBarColor()
                }
                is BaseActivity -> {
                    act.setStatusBarGradiant(act)
                }
            }
        }
    }

    override fun getAppBar(): AppBarLayout {
        return dataBinding.appbar
    }

    /**
     * Built with childFragmentManager in onCreateView, so the page fragments are nested under this
     * fragment.
     */
    class EvaluationCandidateListAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm), java.io.Serializable {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    // Position 0 lists pending candidates and position 1 lists evaluated ones,
                    // matching the tab titles.
                    EvaluationCandidateListFragment.newInstance(
                        fetchPending = true
                    )
                }
                1 -> {
                    EvaluationCandidateListFragment.newInstance(
                        fetchPending = false
                    )
                }
                else -> {
                    // Not reached while PAGE_COUNT is 2.
                    Fragment()
                }
            }
        }

        /**
         * Because super is never called, pages that scroll past the offscreen limit are not
         * removed from the fragment manager, and they keep their views and state.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // do nothing
        }

        override fun getCount(): Int {
            return PAGE_COUNT
        }

        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> {
                    return PAGE_TITLE_PENDING
                }
                1 -> {
                    return PAGE_TITLE_EVALUATED
                }
            }
            // Positions other than 0 and 1 get no title.
            return null
        }

    }

    fun navigateToPendingEvaluation(){
        // Page 0 is the Pending tab, and the page change is animated.
        switchPage(0)
    }
}
