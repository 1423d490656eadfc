/*
 * Hosts five tab fragments in one container under a bottom navigation bar. All five are added at
 * startup and switched with hide/show rather than replace, so each tab keeps its view while
 * hidden. currentFragment tracks the visible tab. The selection listener hides it, shows the
 * chosen tab and updates it. Back from any tab other than the dashboard selects the dashboard
 * item, which sends the switch through that same listener.
 */
package com.seltevex.recruit.app.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.assessment.list.assessmentlistfragment.AssessmentListFragment
import com.seltevex.recruit.app.candidate.CandidatesFragment
import com.seltevex.recruit.app.dashboard.DashBoardFragment2
import com.seltevex.recruit.app.livesession.list.LiveSessionListFragment
import com.seltevex.recruit.app.more.MoreFragment
import com.seltevex.recruit.base.BaseActivity
import com.seltevex.recruit.base.BaseFragment
import com.seltevex.recruit.databinding.ActivityHomeBinding
import com.seltevex.recruit.utils.extensions.logEvent

class HomeActivity : BaseActivity() {

    lateinit var dataBinding: ActivityHomeBinding

    private val dashboardFragment by lazy { DashBoardFragment2() }

    private val candidatesFragment by lazy { CandidatesFragment() }

    private val liveFragment: BaseFragment by lazy { LiveSessionListFragment() }

    private val assessmentListFragment by lazy { AssessmentListFragment() }

    private val moreFragment: BaseFragment by lazy { MoreFragment() }

    /**
     * This reads dashboardFragment when the activity is constructed, which creates it early. That
     * matches initFragments, which leaves the dashboard as the only visible tab.
     */
    private var currentFragment: BaseFragment = dashboardFragment

    companion object {
        fun start(context: Context) {
            Intent(context, HomeActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK clears the target task first, so HomeActivity
                // starts as its root.
                setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(this)
            }
        }

        fun startWithTaskAffinity(context: Context, activity: AppCompatActivity) {
            // This finishes the calling activity and those below it in the task that share its
            // affinity, before HomeActivity is launched.
            activity.finishAffinity()
            Intent(context, HomeActivity::class.java).apply {
                setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(this)
            }
        }
    }

    private fun configureBottomNavigation() {
        initBottomNavigationView()
        initFragments()

        // Returning true for every item marks it as selected in the bar. An unmatched id leaves
        // the fragments unchanged but still selects the item.
        dataBinding.bottomNavigationBar.setOnNavigationItemSelectedListener { menuItem ->
            val fm = supportFragmentManager
            when (menuItem.itemId) {
                R.id.bottombaritem_assessments -> {
                    fm.beginTransaction().hide(currentFragment).show(assessmentListFragment)
                        .commit()
                    currentFragment = assessmentListFragment
                }
                R.id.bottombaritem_candidates -> {
                    // The candidates tab is the only one that logs an analytics event when
                    // selected.
                    logEvent(SeltevexAnalyticsEvent.ProductEvents.CANDIDATE_TAB)
                    fm.beginTransaction().hide(currentFragment).show(candidatesFragment)
                        .commit()
                    currentFragment = candidatesFragment
                }
                R.id.bottombaritem_dashboard -> {
                    fm.beginTransaction().hide(currentFragment).show(dashboardFragment)
                        .commit()
                    currentFragment = dashboardFragment
                }
                R.id.bottombaritem_live -> {
                    fm.beginTransaction().hide(currentFragment).show(liveFragment)
                        .commit()
                    currentFragment = liveFragment
                }
                R.id.bottombaritem_more -> {
                    fm.beginTransaction().hide(currentFragment).show(moreFragment)
                        .commit()
                    currentFragment = moreFragment
                }
            }
            true
        }

    }

    private fun initBottomNavigationView() {
        dataBinding.bottomNavigationBar.setTextSize(11f)
        dataBinding.bottomNavigationBar.setIconSize(21f)
        dataBinding.bottomNavigationBar.enableAnimation(false)
        dataBinding.bottomNavigationBar.setItemHorizontalTranslationEnabled(false)
        // Always show item labels
        dataBinding.bottomNavigationBar.labelVisibilityMode = 1
    }

    private fun initFragments() {
        val fm = supportFragmentManager
        val restored = fm.beginTransaction()
        // When the activity is recreated, the FragmentManager restores the old tab fragments under
        // these tags. They are removed first so the new lazy instances are not stacked over old
        // copies in the container.
        listOf("frag_candidates", "frag_live", "frag_assessments", "frag_more", "frag_dashboard").forEach { tag ->
            fm.findFragmentByTag(tag)?.let { restored.remove(it) }
        }
        restored.commit()
        // The four non-dashboard tabs are added already hidden, each in its own transaction. The
        // commits are queued and run in the order they were made.
        fm.beginTransaction()
            .add(R.id.fragment_container, candidatesFragment, "frag_candidates")
            .hide(candidatesFragment).commit()
        fm.beginTransaction().add(R.id.fragment_container, liveFragment, "frag_live")
            .hide(liveFragment).commit()
        fm.beginTransaction()
            .add(R.id.fragment_container, assessmentListFragment, "frag_assessments")
            .hide(assessmentListFragment).commit()
        fm.beginTransaction().add(R.id.fragment_container, moreFragment, "frag_more")
            .hide(moreFragment).commit()
        // The dashboard is added last and left visible, to match the initial currentFragment.
        fm.beginTransaction().add(R.id.fragment_container, dashboardFragment, "frag_dashboard")
            .commit()
    }

    override fun onBackPressed() {
        if (currentFragment != dashboardFragment) {
            // Setting selectedItemId fires the selection listener, which performs the actual
            // switch to the dashboard.
            dataBinding.bottomNavigationBar.selectedItemId = R.id.bottombaritem_dashboard
        } else {
            super.onBackPressed()
        }
    }

    override fun onMAMCreate(bundle: Bundle?) {
        super.onMAMCreate(bundle)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        configureBottomNavigation()
        supportPostponeEnterTransition()
    }
}
