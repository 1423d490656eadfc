/*
 * Hosts the evaluator's three bottom-navigation tabs (candidates, live sessions and more) by
 * adding all three fragments to one container once and then switching between them with hide and
 * show instead of replace, so each keeps its views and state. currentFragment records the visible
 * fragment, and each tab selection hides it, shows the target and updates it. The companion
 * starters open this screen as the only activity of a fresh task.
 */
package com.seltevex.recruit.app.evaluator.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.seltevex.recruit.R
import com.seltevex.recruit.app.evaluator.candidates.EvaluationCandidatesFragment
import com.seltevex.recruit.app.livesession.list.LiveSessionListFragment
import com.seltevex.recruit.app.more.MoreFragment
import com.seltevex.recruit.base.BaseActivity
import com.seltevex.recruit.base.BaseFragment
import com.seltevex.recruit.databinding.ActivityEvaluatorHomeBinding

class HomeActivity : BaseActivity() {

    /**
     * The fragments are built along with the activity, so each activity instance owns exactly one
     * of each for its whole life.
     */
    private val evaluationCandidatesFragment: EvaluationCandidatesFragment = EvaluationCandidatesFragment()

    private val liveFragment: BaseFragment = LiveSessionListFragment()
    private val moreFragment: BaseFragment = MoreFragment()

    /**
     * Starts as the candidates fragment because initFragments leaves only that one unhidden; the
     * two must stay in step.
     */
    private var currentFragment: BaseFragment = evaluationCandidatesFragment

    lateinit var dataBinding: ActivityEvaluatorHomeBinding

    companion object {

        fun startWithTaskAffinity(context: Context, activity: AppCompatActivity) {
            // Finishes the calling activity together with the activities below it in its task that
            // share its affinity, before the new task starts.
            activity.finishAffinity()

            val intent = Intent(context, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }

        fun start(context: Context) {
            val intent = Intent(context, HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }


    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_evaluator_home)
        initBottomNavigationView()
    }

    private fun initBottomNavigationView() {
        dataBinding.bottomNavigationBar.apply {

            setTextSize(11f)
            setIconSize(21f)
            enableAnimation(false)
            setItemHorizontalTranslationEnabled(false)
            // labels always shown
            labelVisibilityMode = 1
        }

        // Fragments are added before the listener is attached, so currentFragment is already in
        // the container when the first hide runs.
        initFragments()

        dataBinding.bottomNavigationBar.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.bottombaritem_candidates -> {
                    // Reselecting the tab already shown hides and shows the same fragment in one
                    // transaction, which leaves it visible.
                    supportFragmentManager.beginTransaction().hide(currentFragment).show(evaluationCandidatesFragment).commit()
                    currentFragment = evaluationCandidatesFragment
                }

                R.id.bottombaritem_live -> {
                    // Unlike the other two tabs, hide and show are committed as separate
                    // transactions, queued to run one after the other.
                    supportFragmentManager.beginTransaction().hide(currentFragment).commit()
                    supportFragmentManager.beginTransaction().show(liveFragment).commit()
                    currentFragment = liveFragment
                }

                R.id.bottombaritem_more -> {
                    supportFragmentManager.beginTransaction().hide(currentFragment).show(moreFragment).commit()
                    currentFragment = moreFragment
                }
            }
            // Returning true for every item, including ids not matched above, marks the tapped
            // item as selected.
            return@setOnNavigationItemSelectedListener true
        }
    }


    private fun initFragments() {
        // Live and more are added hidden; candidates is added last without hiding, so it is the
        // first fragment shown. Any fragments restored from saved state are removed first.
        val restored = supportFragmentManager.beginTransaction()
        listOf("frag_live", "frag_more", "frag_candidates").forEach { tag ->
            supportFragmentManager.findFragmentByTag(tag)?.let { restored.remove(it) }
        }
        restored.commit()
        // Each add is committed separately; commits are asynchronous, so the fragments attach when
        // the queued transactions run.
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, liveFragment, "frag_live").hide(liveFragment).commit()
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, moreFragment, "frag_more").hide(moreFragment).commit()
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, evaluationCandidatesFragment, "frag_candidates")
            .commit()
    }

    private fun setActionBarTitle(title: String) {
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.title = title
    }

    /**
     * Forwards to the candidates fragment whether or not its tab is visible; the selected tab does
     * not change.
     */
    fun navigateToPendingEvaluation() {
        evaluationCandidatesFragment.navigateToPendingEvaluation()
    }

}
