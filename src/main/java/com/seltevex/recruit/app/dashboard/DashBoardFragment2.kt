/*
 * Dashboard fragment showing four classification counts, a list of live sessions and, for users
 * with the Evaluator role, a list of assigned candidates. onAttach sets up the view model before
 * onCreateView, which needs it. onCreateView inflates the binding, wires click and transition
 * handlers, and starts the count request while at once showing counts cached in shared
 * preferences. It then adds the child list fragments. Later state emissions overwrite the cached
 * counts, and the child lists can toggle their "see more" links through updateSeeMoreOnListHolder.
 */
package com.seltevex.recruit.app.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.assessmentcandidate.classified.ClassifiedAssessmentCandidateActivity
import com.seltevex.recruit.app.candidate.CandidateListActivity
import com.seltevex.recruit.app.dashboard.livelist.DashboardLiveList
import com.seltevex.recruit.app.dashboard.livelist.DashboardLiveListActivity
import com.seltevex.recruit.app.evaluator.candidates.EvaluationCandidateListActivity
import com.seltevex.recruit.app.evaluator.candidates.list.EvaluationCandidateListFragment
import com.seltevex.recruit.base.BaseFragment
import com.seltevex.recruit.databinding.FragmentDashboard2Binding
import com.seltevex.recruit.models.assessmentcandidate.pojo.ClassificationCounts
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.extensions.createFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Dashboard screen showing classification counts, live sessions and assigned candidates.
 */
class DashBoardFragment2 : BaseFragment() {

    private lateinit var dataBinding: FragmentDashboard2Binding

    @Inject
    lateinit var mSharedPref: SharedPreferenceLocalStorage

    init {
        // Injection runs at construction, so mSharedPref is ready before any lifecycle callback;
        // the !! throws if the app component is not yet available.
        MainApplication.getAppComponent()!!.inject(this)
    }

    private lateinit var mViewModel: DashboardFragmentViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ViewModelProvider keeps one view model per fragment scope, so the factory is consulted
        // only when none exists yet.
        val factory = DashboardFragmentViewModel().createFactory()
        mViewModel = ViewModelProvider(this, factory).get(DashboardFragmentViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Every call below reads dataBinding, so inflation has to come first.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_2, null, false)

        onClicks()
        // The network result arrives later, so cached counts are shown in the meantime; with
        // nothing cached the count views keep their layout text.
        getCountData()
        getClassificationCountData()?.let {
            updateCountView(it)
        }
        initFragments()
        return dataBinding.root
    }

    private fun getCountData() {
        // The request is started first, then the state stream is subscribed; its disposable goes
        // into mBaseDisposables so it can be released with the fragment.
        mViewModel.getClassificationCount()
        mBaseDisposables.add(mViewModel.stateObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state ->
                    if (!state.isLoading) {
                        // Only states that are done loading, succeeded and carry non-null
                        // countExtras update the counts; failed states are skipped silently, and
                        // only errors thrown by the stream itself are logged.
                        if (state.coutSucess) {
                            state.countExtras?.let { updateCountView(it) }
                        }
                    }
                }, { er ->
                    Log.e("DashBoardFragment2", "Classification count request failed", er)
                }))
    }


    private fun initFragments() {
        // replace with a tag swaps out any earlier instance rather than stacking another, and
        // commitAllowingStateLoss lets the commit go through even after state has been saved.
        childFragmentManager.beginTransaction().replace(R.id.container_dashboard_live,
                DashboardLiveList.newInstance(false, true),
                "dashboard_live_list").commitAllowingStateLoss()
        val user = User.getFromLocal(mSharedPref)
        // A missing user or role list gives false here, so the assigned-candidates section is
        // hidden.
        if (user?.roles?.contains("Evaluator") == true) {
            dataBinding.parentAssignedCandidates.visibility = View.VISIBLE
            childFragmentManager.beginTransaction().replace(R.id.container_assigned_candidates_fragment,
                    EvaluationCandidateListFragment.newInstance(true, null, false, false, true),
                    "pending_evaluation_candidates").commitAllowingStateLoss()
        } else {
            dataBinding.parentAssignedCandidates.visibility = View.GONE
        }

    }

    private fun onClicks() {
        // The listener removes itself on its first call, so the activity's postponed enter
        // transition resumes exactly once, when this layout is about to draw.
        dataBinding.root.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        dataBinding.root.viewTreeObserver.removeOnPreDrawListener(this)
                        activity?.supportStartPostponedEnterTransition()
                        return true
                    }
                })
        dataBinding.transitionToolbar.setOnClickListener {
            val searchIntent = Intent(context, CandidateListActivity::class.java)
            // activity!! throws if the fragment is detached when the toolbar is tapped; the shared
            // element is matched by the string resource name.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity!!,
                    Pair.create<View, String>(
                            dataBinding.transitionToolbar,
                            getString(R.string.search_activity_candidate)))
            startActivity(searchIntent, options.toBundle())
        }

        dataBinding.tvSeeMoreSessions.setOnClickListener {
            val searchIntent = Intent(context, DashboardLiveListActivity::class.java)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity!!,
                    Pair.create<View, String>(
                            dataBinding.containerDashboardLive,
                            getString(R.string.search_activity_dashboard_live)))
            startActivity(searchIntent, options.toBundle())
        }
        dataBinding.tvSeeMoreCandidates.setOnClickListener {
            val searchIntent = Intent(context, EvaluationCandidateListActivity::class.java)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity!!,
                    Pair.create<View, String>(
                            dataBinding.containerAssignedCandidatesFragment,
                            getString(R.string.activity_assigned_candidates)))
            startActivity(searchIntent, options.toBundle())
        }

        // All four cards open the same activity and differ only in page_no: invites 0, unassigned
        // 1, pending evaluations 2, recent evaluations 3.
        dataBinding.countsContainer.cardPendingEvaluations.setOnClickListener {
            val intent = Intent(activity, ClassifiedAssessmentCandidateActivity::class.java)
            intent.putExtra("page_no", 2)
            startActivity(intent)
        }
        dataBinding.countsContainer.cardPendingInvites.setOnClickListener {
            val intent = Intent(activity, ClassifiedAssessmentCandidateActivity::class.java)
            intent.putExtra("page_no", 0)
            startActivity(intent)
        }
        dataBinding.countsContainer.cardRecentEvaluations.setOnClickListener {
            val intent = Intent(activity, ClassifiedAssessmentCandidateActivity::class.java)
            intent.putExtra("page_no", 3)
            startActivity(intent)
        }
        dataBinding.countsContainer.cardUnassignedCandidates.setOnClickListener {
            val intent = Intent(activity, ClassifiedAssessmentCandidateActivity::class.java)
            intent.putExtra("page_no", 1)
            startActivity(intent)
        }
    }


    /**
     * Each count is shown as plain decimal text, for example 12 becomes "12".
     */
    private fun updateCountView(classificationCounts: ClassificationCounts) {
        dataBinding.countsContainer.containerPendingEvaluations.tvCount.text = classificationCounts.evaluationPendingCount.toString()
        dataBinding.countsContainer.containerPendingInvites.tvCount.text = classificationCounts.pendingCandidateCount.toString()
        dataBinding.countsContainer.containerRecentEvaluations.tvCount.text = classificationCounts.recentEvaluationCount.toString()
        dataBinding.countsContainer.containerUnassignedCandidates.tvCount.text = classificationCounts.unassignedCount.toString()
    }

    /**
     * Called from outside this class; isDashBoardLive picks the sessions link over the candidates
     * link, and isDisplayed picks VISIBLE over GONE. It must run after onCreateView, since
     * dataBinding is lateinit.
     */
    fun updateSeeMoreOnListHolder(isDashBoardLive: Boolean, isDisplayed: Boolean) {
        if (isDashBoardLive) {
            if (isDisplayed) dataBinding.tvSeeMoreSessions.visibility = View.VISIBLE
            else dataBinding.tvSeeMoreSessions.visibility = View.GONE
        } else {
            if (isDisplayed) dataBinding.tvSeeMoreCandidates.visibility = View.VISIBLE
            else dataBinding.tvSeeMoreCandidates.visibility = View.GONE
        }

    }


    /**
     * Returns the counts cached in shared preferences, or null when none are stored.
     */
    private fun getClassificationCountData(): ClassificationCounts? {
        val classificationCount = ClassificationCounts.getFromLocal(mSharedPref)
        classificationCount?.let {
            return it
        }
        return null
    }
}
