/*
 * Hosts a DashboardLiveList inside an activity that owns the toolbar and search view. onMAMCreate
 * sets the content view before calling super, then assigns mToolbar and mSearchView, and only then
 * adds the fragment. That order lets the fragment, which keeps showToolbar true, take this
 * activity's toolbar. A postponed enter transition is released on the first pre-draw.
 */
package com.seltevex.recruit.app.dashboard.livelist

import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.seltevex.recruit.R
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivityDashboardLiveListBinding

class DashboardLiveListActivity : BaseToolbarActivity() {

    private lateinit var dataBinding: ActivityDashboardLiveListBinding

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard_live_list)
        super.onMAMCreate(savedInstanceState)
        initToolbar()
        initFragment()
        // START THE POSTPONED TRANSITIONS
        dataBinding.root.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                dataBinding.root.viewTreeObserver.removeOnPreDrawListener(this)
                supportStartPostponedEnterTransition()
                return true
            }
        })
    }

    /**
     * Back first closes an open search. Only a second press leaves the activity.
     */
    override fun onBackPressed() {
        if (mSearchView.isSearchOpen) {
            mSearchView.closeSearch()
        } else {
            super.onBackPressed()
        }
    }

    private fun initToolbar() {
        mSearchView = dataBinding.containerToolbar.searchView
        mToolbar = dataBinding.containerToolbar.toolbar
        setSupportActionBar(mToolbar)
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.dark_gray))
        mToolbar.setTitle("Select Assessment Candidates")
        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp)
        mToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.dark_gray)
    }

    private fun initFragment() {
        val fragmentManager = supportFragmentManager.beginTransaction()
        // No arguments are passed, so scrolling stays enabled and the toolbar flag stays true.
        // commitAllowingStateLoss does not throw if state was already saved.
        fragmentManager.add(dataBinding.fragmentContainer.id, DashboardLiveList())
                .commitAllowingStateLoss()
    }
}
