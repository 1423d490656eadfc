/*
 * Shows CandidateListFragment under a dark-gray toolbar with its search view already open. The
 * postponed enter transition is started on the first pre-draw. Closing the search view finishes
 * the activity, and back or the toolbar arrow resets the colours to white before the reverse
 * transition runs.
 */
package com.seltevex.recruit.app.candidate

import android.os.Bundle
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.seltevex.recruit.R
import com.seltevex.recruit.app.candidate.list.CandidateListFragment
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivityCandidateListBinding

class CandidateListActivity : BaseToolbarActivity() {

    private lateinit var dataBinding: ActivityCandidateListBinding

    /**
     * The fragment is created with newInstance(true) in the binding's fragment container.
     */
    private fun initFragment() {
        supportFragmentManager.beginTransaction().add(
            dataBinding.fragmentContainer.id,
            CandidateListFragment.newInstance(true)
        ).commit()
    }

    private fun initToolbar() {
        mSearchView = dataBinding.containerToolbar.searchView
        mToolbar = dataBinding.containerToolbar.toolbar
        setSupportActionBar(mToolbar)
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray))
        mToolbar.title = "Select Assessment Candidates"
        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp)
        mToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The toolbar and status bar are set to white before supportFinishAfterTransition, so the exit
     * transition runs with the white colours.
     */
    override fun onBackPressed() {
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        setStatusBarColor(this, R.color.white)
        supportFinishAfterTransition()
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_candidate_list)
        super.onMAMCreate(savedInstanceState)
        initToolbar()
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would create a second copy.
        if (savedInstanceState == null) {
            initFragment()
        }
        // The listener removes itself on its first call, so the postponed enter transition is
        // started only once.
        dataBinding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                dataBinding.root.viewTreeObserver.removeOnPreDrawListener(this)
                supportStartPostponedEnterTransition()
                return true
            }
        })
        mSearchView.showSearch(false)
    }

    override fun onSearchClose() {
        finish()
    }

    /**
     * Dark gray, matching the toolbar colour set in initToolbar.
     */
    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.dark_gray)
    }
}
