/*
 * Lists one candidate's assessments, and each row can expand to show that assessment's sections,
 * which are loaded on demand. onCreate reads the arguments, and onViewCreated then subscribes to
 * the view model's state stream. Each loaded state goes to updateView, which builds a new outer
 * adapter with the current expand targets. Each outer row holder subscribes to its own
 * section-state observable, and on success it builds the nested section adapter and expands
 * itself. Section clicks travel back through the listener interfaces to this fragment, which opens
 * the answer, invite or live-session screens. The list reloads on swipe-to-refresh, on a
 * ResumeAdded candidate event and on RESULT_OK from the answer screen.
 */
package com.seltevex.recruit.app.candidate.detail.overview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.actions.invitetoassessment.InviteToAssessmentActivity
import com.seltevex.recruit.app.actions.schedulelivesession.ScheduleLiveSessionActivity
import com.seltevex.recruit.app.answer.CandidateAnswerActivity
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.app.permission.resource.LiveResource
import com.seltevex.recruit.app.tbiskillate.tbiskilletview.TBISkilletReportView
import com.seltevex.recruit.base.BaseFragment
import com.seltevex.recruit.databinding.FragmentCandidateOverviewBinding
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessment.repo.AssessmentRepository
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepository
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepository
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepository
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.section.repo.SectionRepository
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.candidate.CandidateActions
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.restapi.sectiontypes.SectionTypeData
import com.seltevex.recruit.utils.StatusUtils
import com.seltevex.recruit.utils.widgets.recyclerview.VerticalSpaceItemDecoration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.Locale
import net.cachapa.expandablelayout.ExpandableLayout
import timber.log.Timber

/**
 * Shows the assessments of a candidate, whose section details are
 * expandable
 *
 * Uses AssessmentCandidateListAdapter for assessments
 * Uses AssessmentSectionCandidateListAdapter for assessment sections
 */
class CandidateOverviewFragment : BaseFragment() {
    /**
     * Assigned in initViewModel during onViewCreated, so onClicks, setObservers and the adapters
     * must not use it before that call.
     */
    private lateinit var viewModel: CandidateOverviewViewModel
    /**
     * Filled from the arguments in initArguments, which rejects a missing candidate or one whose
     * id is null; later calls rely on this with candidate.id!!.
     */
    lateinit var candidate: Candidate
    /**
     * Stays null unless the arguments carry a non-empty list whose first element is an
     * AssessmentCandidate; null makes initViewModel fetch from the network.
     */
    private var assessmentCandidates: List<AssessmentCandidate>? = null
    private lateinit var dataBinding: FragmentCandidateOverviewBinding

    /**
     * Id of the row to expand and scroll to on first display; an argument value of 0 is read the
     * same as no value.
     */
    private var acIdToExpand: Int? = null
    /**
     * Set when a section's navigate icon is tapped, and it stays set until the next such tap;
     * every adapter built afterwards gives this row priority for auto-expansion.
     */
    private var currentlyUpdatedAssessmentCandidateId: Int? = null

    /**
     * Runs in onCreate, before any view exists; a null arguments bundle ends in the trailing elvis
     * throw, so the fragment must be created through newInstance or with an equivalent bundle.
     */
    private fun initArguments() {
        arguments?.run {
            // The type check runs before the cast, so a wrong type fails with the
            // IllegalStateException below and not with a ClassCastException.
            if (containsKey(KEY_CANDIDATE) && getSerializable(KEY_CANDIDATE) is Candidate)
                candidate = getSerializable(KEY_CANDIDATE) as Candidate
            else throw java.lang.IllegalStateException("Candidate expected.")
            if (candidate.id == null)
                throw java.lang.IllegalStateException("Candidate expected.")

            // Only the first element is type-checked before the unchecked cast; an empty list
            // returns from the let early and leaves assessmentCandidates null.
            if (containsKey(KEY_ASSESSMENT_CANDIDATE_LIST) && getSerializable(
                    KEY_ASSESSMENT_CANDIDATE_LIST
                ) is List<*>
            ) {
                (getSerializable(KEY_ASSESSMENT_CANDIDATE_LIST) as List<*>)
                    .let { if (it.isEmpty()) return@let; if (it[0] is AssessmentCandidate) assessmentCandidates = getSerializable(
                    KEY_ASSESSMENT_CANDIDATE_LIST
                ) as List<AssessmentCandidate> }
            }
            // newInstance stores a nullable Int. When it is null, getInt returns its default 0,
            // and that is mapped back to null here; for example, a stored 57 gives acIdToExpand =
            // 57.
            getInt(KEY_ASSESSMENT_CANDIDATE_TO_EXPAND).let { acIdToExpand = if (it != 0) it else null }
        } ?: throw IllegalStateException("Candidate expected.")
    }

    /**
     * Builds the view model from fresh repositories, subscribes to its state stream and then shows
     * either the passed-in list or a loading state for a new fetch.
     */
    private fun initViewModel() {
        // The context is checked only to make sure the fragment is attached; without it the empty
        // IllegalStateException is thrown before any subscription.
        context?.let {
            viewModel = CandidateOverviewViewModel(
                AssessmentCandidateRepository(), AssessmentRepository(),
                SectionRepository(RetrofitNetworkClient),
                AssessmentSectionRepository(), AssessmentSectionCandidateRepository(RetrofitNetworkClient)
            )
        } ?: throw IllegalStateException("")

        // States are delivered on the main thread because updateView touches views and adapters,
        // and the subscription goes into BaseFragment's disposables through addDisposable.
        viewModel.stateObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state ->
                    updateView(state)
                    // Logs every state after it has been applied, so the log order matches the
                    // order of UI updates.
                    Timber.i(state.toString())
                },
                { error ->
                    error.printStackTrace()
                    // Only the error path shows a toast; after an error the stream has ended, so
                    // later fetches are not shown until the view is created again.
                    Toast.makeText(context, error.localizedMessage, Toast.LENGTH_LONG).show() }
            )
            .also { addDisposable(it) }

        // A non-empty list passed in the arguments is shown instead of the initial fetch. A null
        // or empty list triggers it.
        if (assessmentCandidates == null || assessmentCandidates?.isEmpty() == true) viewModel.getCandidateAssessments(
            candidate.id!!
        ) else updateView(CandidateOverviewState(loadingSuccess = true, assessmentCandidates = assessmentCandidates))
        // Runs after any direct updateView call above, so the binding's state ends up as
        // viewModel.state even when the passed-in list was shown without a fetch.
        dataBinding.state = viewModel.state
    }

    /**
     * Scrolls the outer list to the row whose id equals acIdToExpand, using the list just
     * submitted.
     */
    private fun scrollToExpanded(assessmentCandidates: List<AssessmentCandidate>?) {
        // Evaluates to null for a null list and to -1 when no id matches, for example when
        // acIdToExpand is null and every row has an id; both cases leave the scroll position
        // alone.
        val position = assessmentCandidates?.indexOfFirst { assessmentCandidate ->
            assessmentCandidate.id == acIdToExpand
        }

        if (position != null && position != -1) dataBinding.recyclerAssessmentCandidate.smoothScrollToPosition(position)
    }

    /**
     * Listens to the app-wide candidate event dispatcher and reloads the assessments when a
     * ResumeAdded action arrives; other actions and null values are ignored.
     */
    private fun setObservers() {
        MasterEventDispatcher.getInstance().candidateEventsDispatcher
            .subscribe()
            .subscribe {resumeState ->
                resumeState?.let {
                    // Only this action type triggers a reload; the disposable is kept by
                    // BaseFragment so the listener goes away with the fragment.
                    if (resumeState is CandidateActions.ResumeAdded) {
                        viewModel.getCandidateAssessments(candidate.id!!)
                    }
                }
            }.also {
                addDisposable(it)
            }
    }

    /**
     * Shows a short toast, then either hides the invite button or links it to the invite screen
     * for this single candidate, depending on the INVITE permission.
     */
    private fun showEmptystate() {
        Toast.makeText(context, "No Assessment Found", Toast.LENGTH_SHORT).show()
        val permissionAvailable=CandidateResource.Actions.INVITE.isPermissionAvailable()
        if(!permissionAvailable)
            dataBinding.assessmentEmptyState.inviteToAssesment.visibility=View.GONE
        else {
        dataBinding.assessmentEmptyState.inviteToAssesment.setOnClickListener {
            // The click is wired only when the permission check passed, so the invite screen can't
            // be reached from this button without INVITE.
            InviteToAssessmentActivity.start(context!!, listOf(candidate))
        }
        }
    }

    /**
     * Applies one view-model state. A success with a list rebuilds the outer adapter, a success
     * without a list or an empty result shows the empty state, and a failure hides the progress
     * bar. While loading is true, only the binding's state is updated.
     */
    private fun updateView(state: CandidateOverviewState) {
        if (!state.loading) {
            if (state.loadingSuccess) {
                if (state.assessmentCandidates != null) {
                    dataBinding.progressBarAssessmentCandidates.visibility = View.GONE
                    // Fresh per-row section states are put on the view model before the new
                    // adapter is made, so rows of the new adapter don't see section state from the
                    // previous list.
                    viewModel.asscStates = CandidateOverviewState.ASSCStates()
                    // A new adapter is created for every successful load. It captures the current
                    // acIdToExpand and currentlyUpdatedAssessmentCandidateId, so later changes to
                    // those fields only take effect on the next load.
                    dataBinding.recyclerAssessmentCandidate.adapter = AssessmentCandidateListAdapter(
                        requireActivity(), candidate, viewModel,
                        object : AssessmentCandidateListAdapter.OnItemClickListener {
                            // Opens the answer screen for one section with a request code, so
                            // onActivityResult can refresh the list when that screen returns
                            // RESULT_OK.
                            override fun onClick(
                                assessmentCandidate: AssessmentCandidate,
                                assessmentSectionCandidate: AssessmentSectionCandidate,
                                assessmentSection: AssessmentSection
                            ) {
                                context?.let { nnContext ->
                                    startActivityForResult(
                                        CandidateAnswerActivity.newIntent(
                                            nnContext, candidate, assessmentSectionCandidate, assessmentSection,
                                            assessmentCandidate
                                        ), ASSC_UPDATE_RC
                                    )

                                }
                            }

                            // Gathers the candidate, assessment and section for an invite or a
                            // live session, falling back through whatever the tapped row carries.
                            override fun onNavigationIconClick(
                                assessmentSectionCandidate: AssessmentSectionCandidate?,
                                assessment: Assessment?,
                                assessmentCandidate: AssessmentCandidate?,
                                assessmentSection: AssessmentSection?
                            ) {
                                context?.let { nnContext ->

                                    val candidates = candidate.id?.let {
                                        listOf(candidate)
                                    } ?: assessmentCandidate?.candidate?.let {
                                        listOf(it)
                                    } ?: assessmentCandidate?.candidateId?.let {
                                        listOf(Candidate(it))
                                    }

                                    val assessments = assessment?.let { listOf(it) }
                                    // Section source order: the tapped section, then the section
                                    // inside the section-candidate. When only the section id is
                                    // known, a default-constructed AssessmentSection is passed in
                                    // a one-element list.
                                    val assessmentSections = assessmentSection?.let { arrayListOf(it) }
                                        ?: assessmentSectionCandidate?.assessmentSection?.let {
                                            arrayListOf(assessmentSectionCandidate.assessmentSection!!)
                                        } ?: assessmentSectionCandidate?.assessmentSectionId?.let{
                                            arrayListOf(AssessmentSection())
                                        }

                                    // Recorded before navigating, so when the list is rebuilt
                                    // after returning, this row expands with the extra true
                                    // argument to getCandidateAssessmentSections.
                                    currentlyUpdatedAssessmentCandidateId = assessmentCandidate?.id

                                    // The section type alone decides the destination: the live
                                    // type goes to the scheduling screen, and every other type, or
                                    // a missing section, goes to the invite screen.
                                    if (assessmentSection?.section?.sectionTypeId == SectionTypeData.SECTION_ID_LIVE) {

                                        ScheduleLiveSessionActivity.start(
                                            nnContext,
                                            candidates,
                                            assessmentSectionList = assessmentSections,
                                            assessmentList = assessments,
                                            clickState = InvitationManagerActivity.ClickFlags(false, false, false, false)
                                        )
                                    } else {
                                        InviteToAssessmentActivity.start(
                                            nnContext,
                                            candidates,
                                            assessment = assessments,
                                            assessmentSection = assessmentSections,
                                            clickFlags = InvitationManagerActivity.ClickFlags(false, false, false, false)

                                        )
                                    }

                                }

                            }


                        }, acIdToExpand, currentlyUpdatedAssessmentCandidateId
                    )

                    (dataBinding.recyclerAssessmentCandidate.adapter as AssessmentCandidateListAdapter)?.submitList(
                        state.assessmentCandidates
                    )
                    // Runs right after submitList; when acIdToExpand is null or not in the list,
                    // no scroll happens.
                    scrollToExpanded(state.assessmentCandidates)
                } else
                    showEmptystate()
            } else {
                // The isEmpty check comes first, so an empty result shows the empty state even if
                // loadingFailure is also set.
                if (state.isEmpty) showEmptystate()
                else if (state.loadingFailure) {
                    //todo: show failure state.
                    dataBinding.progressBarAssessmentCandidates.visibility = View.GONE
                }

            }
        }
        // Always runs, also while loading, so layout bindings such as progress visibility follow
        // every state.
        dataBinding.state = state
    }

    /**
     * Only the answer screen's request code with RESULT_OK triggers a reload; cancelled results
     * and other request codes leave the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ASSC_UPDATE_RC) {
            if (resultCode == Activity.RESULT_OK) {
                // Someone updated an assessment. Refresh.
                viewModel.getCandidateAssessments(candidate.id!!)
            }
        }
    }

    /**
     * Outer list of assessment rows. Each row loads its sections through the view model and builds
     * its own nested section adapter; clicks are passed on through OnItemClickListener.
     */
    class AssessmentCandidateListAdapter(
        val activity: FragmentActivity, val candidate: Candidate,
        val viewModel: CandidateOverviewViewModel,
        val onClickListener: OnItemClickListener, val acIdToExpand: Int? = null,
        val currentlyUpdatedAssessmentCandidateId: Int? = null
    ) : ListAdapter<AssessmentCandidate, AssessmentCandidateListAdapter.AssessmentCandidateViewHolder>(itemCallback) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssessmentCandidateViewHolder {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_listitem_candoverview_assessment, parent, false)
                .let { AssessmentCandidateViewHolder(it) }
        }

        override fun onBindViewHolder(viewHolder: AssessmentCandidateViewHolder, position: Int) {
            // The position is passed on so the holder can apply the rule that the first row
            // expands when no expand id is set.
            viewHolder.bind(getItem(position), position)
        }

        /**
         * One container for the section subscriptions of every holder in this adapter; each call
         * to subscribeToStateObservable adds one entry.
         */
        private val compositeDisposable = CompositeDisposable()

        /**
         * Holder state is kept per view and not per item, so recycling carries stateObservable and
         * expandedItemsList over to the next item bound here; bind and the data filter below
         * handle that.
         */
        inner class AssessmentCandidateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private lateinit var data: AssessmentCandidate
            private var stateObservable: Observable<CandidateOverviewState.AssessmentCandidateSectionState>? = null
            private var isExpanded: Boolean = false
            // Holds at most one id, because setExpanded clears it before adding; bind uses it to
            // decide whether a recycled view should stay expanded.
            private val expandedItemsList = java.util.ArrayList<Int>()


            // Picks the row to auto-load by priority: the row most recently used for navigation,
            // then acIdToExpand, then position 0. The first non-null id decides on its own, so if
            // it matches no row, the later rules are skipped. For example, with acIdToExpand = 9
            // and no row 9, row 0 stays collapsed.
            private fun expandFirstAssessmentOfList(data: AssessmentCandidate, position: Int) {

                currentlyUpdatedAssessmentCandidateId?.let { nnAssessmentCandidateIdToExpand ->

                    if (data.id == nnAssessmentCandidateIdToExpand) {
                        // Only this path passes true to getCandidateAssessmentSections; the other
                        // two use the default.
                        stateObservable = viewModel.getCandidateAssessmentSections(data,true)
                        subscribeToStateObservable(stateObservable)
                    }

                } ?: acIdToExpand?.let { nnAssessmentCandidateIdToExpand ->


                    if (data.id == nnAssessmentCandidateIdToExpand) {
                        stateObservable = viewModel.getCandidateAssessmentSections(data)
                        subscribeToStateObservable(stateObservable)
                    }

                } ?: run {
                    if (position == 0) {
                        stateObservable = viewModel.getCandidateAssessmentSections(data)
                        subscribeToStateObservable(stateObservable)
                    }
                }
            }

            // The role string is read from local storage on every call; only the two recruiter
            // roles get reports, and every other role, or no stored user, hides the view.
            private fun initTbiView(tbiSkilletReportView:TBISkilletReportView,assessmentCandidate: AssessmentCandidate){
                val currUser = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
                // tbi view only for recruiters and master recruiters

                if(currUser?.currentRole == "Master Recruiter" || currUser?.currentRole == "Recruiter"){
                    tbiSkilletReportView.showReports(activity,assessmentCandidate)
                }
                else
                {
                    tbiSkilletReportView.visibility = View.GONE
                }
            }

            // Switches the expandable container, the header colour and the toggle label together,
            // and records or removes the row id in expandedItemsList so a later bind can restore
            // the same state.
            private fun setExpanded(value: Boolean) {
                isExpanded = value
                if (value) {
                    itemView.findViewById<ExpandableLayout>(R.id.parent_recycler_ac).expand(true)
                    itemView.findViewById<ConstraintLayout>(R.id.container_header).setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.light_grey_E5E5E5)
                    )
                    itemView.findViewById<TextSwitcher>(R.id.lbl_expand)
                        .setText(itemView.context.getString(R.string.all_collapse).uppercase(Locale.getDefault()))
                    // Clearing before adding keeps one expanded id per holder; a null id records
                    // nothing, so such a row collapses on its next bind.
                    data.id?.apply {
                        expandedItemsList.clear()
                        expandedItemsList.add(this)
                    }
                } else {
                    itemView.findViewById<ExpandableLayout>(R.id.parent_recycler_ac).collapse(true)
                    itemView.findViewById<ConstraintLayout>(R.id.container_header)
                        .setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                    itemView.findViewById<TextSwitcher>(R.id.lbl_expand)
                        .setText(itemView.context.getString(R.string.all_expand).uppercase(Locale.getDefault()))
                    data.id?.apply {
                        expandedItemsList.remove(this)
                    }
                }
            }

            // Subscribes to a section-state stream and updates this holder on the main thread; a
            // null observable is skipped through the safe calls.
            private fun subscribeToStateObservable(stateObservable: Observable<CandidateOverviewState.AssessmentCandidateSectionState>?) {
                stateObservable?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(
                        {
                            // Emissions for other items are dropped, because a recycled holder may
                            // still be subscribed to the stream of the item it showed before.
                            if (it.assessmentCandidate == data) {
                                if (it.loadingSection) {
                                    itemView.findViewById<ProgressBar>(R.id.progressbar_expand).visibility =
                                        View.VISIBLE
                                } else if (it.loadingSectionFailure) {
                                    itemView.findViewById<ProgressBar>(R.id.progressbar_expand).visibility = View.GONE
                                    // TODO: handle failure state
                                } else if (it.loadingSectionSuccess) {
                                    itemView.findViewById<ProgressBar>(R.id.progressbar_expand).visibility = View.GONE

                                    // Attaches the fragment's candidate to the emitted assessment
                                    // candidate before it goes to the report view and the nested
                                    // adapter.
                                    it.assessmentCandidate.candidate = candidate
                                    val tbiSkilletReportView = itemView.findViewById<TBISkilletReportView>(R.id.tbiSkilletReportView)
                                    initTbiView(tbiSkilletReportView, it.assessmentCandidate)

                                    // A new nested adapter is made for every successful emission,
                                    // and it passes section and navigate clicks up to the
                                    // fragment's listener unchanged.
                                    itemView.findViewById<RecyclerView>(R.id.recycler_assessment_sections).adapter =
                                        AssessmentSectionCandidateListAdapter(
                                            it.assessmentCandidate,
                                            object : AssessmentSectionCandidateListAdapter.OnClickListener {
                                                override fun onItemClick(
                                                    candidate: AssessmentCandidate,
                                                    assessmentSectionCandidate: AssessmentSectionCandidate,
                                                    assessmentSection: AssessmentSection
                                                ) {
                                                    onClickListener.onClick(
                                                        candidate, assessmentSectionCandidate, assessmentSection
                                                    )
                                                }

                                                override fun onNavigationItemClick(
                                                    assessmentSectionCandidate: AssessmentSectionCandidate?,
                                                    assessment: Assessment?,
                                                    candidate: AssessmentCandidate?,
                                                    assessmentSection: AssessmentSection?
                                                ) {
                                                    onClickListener.onNavigationIconClick(
                                                        assessmentSectionCandidate, assessment, candidate,
                                                        assessmentSection
                                                    )
                                                }
                                            }
                                        )
                                    (itemView.findViewById<RecyclerView>(R.id.recycler_assessment_sections).adapter as AssessmentSectionCandidateListAdapter).let { assessSectionCandAdap ->
                                        assessSectionCandAdap.assessmentCandidate = it.assessmentCandidate
                                        assessSectionCandAdap.submitList(
                                            it.assessmentSectionWithASSCList
                                        )
                                        // The row expands only after the section list has been
                                        // submitted, so the opening animation already shows the
                                        // loaded rows.
                                        setExpanded(true)
                                    }

                                }
                            }
                        }, {
                            // Section-load errors are only logged; the row's progress bar keeps
                            // whatever visibility it had.
                            Timber.e(it)
                        }
                    ).also { subscription ->
                        subscription?.let { compositeDisposable.add(it) }
                    }
            }

            // Fills the row from the item, restores its expanded state, sets the role-dependent
            // proctor rating, sets up the nested list and wires the expand toggle before starting
            // any auto-expansion.
            fun bind(assessmentCandidate: AssessmentCandidate, position: Int) {
                data = assessmentCandidate
                itemView.findViewById<TextView>(R.id.tv_title_assessment).text = data.assessment?.title
                itemView.findViewById<TextView>(R.id.tv_externalid).text = data.assessment?.externalId ?: ""
                // A null status shows as an empty string; otherwise the status text from
                // StatusUtils is upper-cased with the default locale.
                itemView.findViewById<TextView>(R.id.tv_status_assessment).text =
                    assessmentCandidate.statusId?.let { statusId ->
                        StatusUtils.getAssessmentCandidateStatus(statusId).uppercase(Locale.getDefault())
                    } ?: ""

                itemView.findViewById<TextView>(R.id.tv_status_assessment).setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        StatusUtils.getAssessmentCandidateStatusColor(assessmentCandidate.statusId)
                    )
                )
                // For a recycled holder, expandedItemsList holds the previous item's id. For
                // example, a holder expanded for id 12 and rebound to id 15 finds no match, so it
                // collapses.
                setExpanded(expandedItemsList.contains(assessmentCandidate.id))

                val currentRole = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.currentRole
                if(currentRole == "Master Recruiter" || currentRole == "Recruiter"){
                    // A missing rating falls back to the not_available string; the colour comes
                    // from the raw rating, which may be null.
                    itemView.findViewById<AppCompatTextView>(R.id.tvProctorRatingValue).text = (assessmentCandidate.proViewRating ?: itemView.context.getString(R.string.txt_not_available)).capitalize()
                    itemView.findViewById<AppCompatTextView>(R.id.tvProctorRatingValue).setTextColor(ContextCompat.getColor(itemView.context, StatusUtils.getProctorRatingStatusColor(assessmentCandidate.proViewRating)))
                }else{
                    itemView.findViewById<AppCompatTextView>(R.id.tvProctorRatingValue).visibility = View.GONE
                    itemView.findViewById<AppCompatTextView>(R.id.tvProctorRating).visibility = View.GONE
                }

                itemView.findViewById<RecyclerView>(R.id.recycler_assessment_sections).itemAnimator =
                    DefaultItemAnimator()
                // The nested section list does not scroll by itself
                itemView.findViewById<RecyclerView>(R.id.recycler_assessment_sections).layoutManager =
                    object : LinearLayoutManager(itemView.context) {
                        override fun canScrollVertically(): Boolean = false
                    }

                // Tapping collapses an expanded row. On a collapsed row it first calls
                // setExpanded(false), then requests the sections again; the row opens only when
                // the success emission reaches the subscriber.
                itemView.findViewById<TextSwitcher>(R.id.lbl_expand).setOnClickListener {

                    if (itemView.findViewById<ExpandableLayout>(R.id.parent_recycler_ac).isExpanded) {
                        // Collapse
                        setExpanded(false)

                    } else {
                        // Expand

                        // Remove anything expanded. (Remove this line for multiple expansion)
                        setExpanded(false)

                        // Load data.
                        stateObservable = viewModel.getCandidateAssessmentSections(data)

                        subscribeToStateObservable(stateObservable)
                    }
                }

                // Re-subscribes to whatever stream this holder last had, which may belong to an
                // earlier item; the data filter above drops those emissions, and each bind adds
                // another subscription.
                subscribeToStateObservable(stateObservable)
                // Runs last, so an auto-expansion request is made only after data, the expanded
                // state and the toggle are all set for this item.
                expandFirstAssessmentOfList(data, position)
            }
        }

        companion object {
            /**
             * Rows count as the same item when their ids are equal, and two null ids also count as
             * equal; their contents count as equal only when the objects are equal.
             */
            val itemCallback = object : DiffUtil.ItemCallback<AssessmentCandidate>() {
                override fun areContentsTheSame(p0: AssessmentCandidate, p1: AssessmentCandidate): Boolean {
                    return p0 == p1
                }

                override fun areItemsTheSame(p0: AssessmentCandidate, p1: AssessmentCandidate): Boolean {
                    return p0.id == p1.id
                }

            }
        }

        /**
         * Implemented by the fragment: onClick opens the answer screen, and onNavigationIconClick
         * opens the invite or live-session screen; either argument set may be partly null.
         */
        interface OnItemClickListener {
            fun onClick(
                assessmentCandidate: AssessmentCandidate, assessmentSectionCandidate: AssessmentSectionCandidate,
                assessmentSection: AssessmentSection
            )

            fun onNavigationIconClick(
                assessmentSectionCandidate: AssessmentSectionCandidate?, assessment: Assessment?,
                assessmentCandidate: AssessmentCandidate?, assessmentSection: AssessmentSection?
            )
        }
    }

    /**
     * Nested list of sections for one assessment candidate; each entry pairs a section with the
     * candidate's record for it, if there is one.
     */
    class AssessmentSectionCandidateListAdapter(
        var assessmentCandidate: AssessmentCandidate,
        val onItemClickListener: OnClickListener
    ) : ListAdapter<CandidateOverviewState.AssessmentSectionWithASSC, AssessmentSectionCandidateListAdapter.AssessmentSectionCandidateViewHolder>(
        itemCallback
    ) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssessmentSectionCandidateViewHolder {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_listitem_candoverview_assessment_section, parent, false)
                .let { AssessmentSectionCandidateViewHolder(it) }
        }

        override fun onBindViewHolder(viewHolder: AssessmentSectionCandidateViewHolder, position: Int) {
            viewHolder.bind(getItem(position))
        }

        inner class AssessmentSectionCandidateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Sorts each entry into one of four cases and sets the title, subtitle, status label
             * and navigate icon for it; the role check, the text views and setIcon below then
             * apply to every case.
             */
            fun bind(data: CandidateOverviewState.AssessmentSectionWithASSC) {
                /**
                 * Possible Scenarios
                 * assessmentSectionCandidate = data, section of assessmentSectionCandidate = data
                 * assessmentSectionCandidate = data, section of assessmentSectionCandidate = null
                 * assessmentSectionCandidate = null, assessmentSection with section = data
                 * anything else -> shown as not available
                 */

                // TODO: Refactor the hell out of this.
                val assessmentSectionCandidate = data.assessmentSectionCandidate
                var title: String? = null
                // Default subtitle for cases that find no section type; the parentheses are added
                // when it is written to the view.
                var subtitle: String? = "Not available"
                when {
                    assessmentSectionCandidate != null && assessmentSectionCandidate.section != null -> {
                        title = assessmentSectionCandidate.section!!.title
                        // getSectionTypeDetails must know every typeId reached here, because a
                        // null result stops the non-null assertion with an exception.
                        assessmentSectionCandidate.section!!.typeId?.let { typeId ->

                            subtitle = String.format(
                                "%s",
                                SectionTypeData.getSectionTypeDetails(typeId)!!.attributes?.label
                            )
                        }
                        assessmentSectionCandidate.statusId?.let { statusId ->
                            itemView.findViewById<TextView>(R.id.tv_status_section).setTextColor(
                                ContextCompat.getColor(itemView.context, StatusUtils.getColorForASCStatus(statusId))
                            )
                        }
                        itemView.findViewById<TextView>(R.id.tv_status_section).text =
                            assessmentSectionCandidate.status?.label?.uppercase(Locale.getDefault()) ?: ""
                        itemView.findViewById<TextView>(R.id.tv_status_section).visibility = View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.ic_icon_navigate).setImageDrawable(
                            ContextCompat.getDrawable(itemView.context, R.drawable.ic_chevron_right_grey_24dp)
                        )
                    }
                    assessmentSectionCandidate != null && assessmentSectionCandidate.section == null -> {
                        // The section-candidate's own section is null in this case, so the title
                        // stays null and the title view is empty; the subtitle comes from the
                        // assessment section's type.
                        title = assessmentSectionCandidate.section?.title
                        data.assessmentSection?.section?.typeId?.let { typeId ->

                            subtitle = String.format(
                                "%s",
                                SectionTypeData.getSectionTypeDetails(typeId)!!.attributes?.label
                            )
                        }
                        assessmentSectionCandidate.statusId?.let { statusId ->
                            itemView.findViewById<TextView>(R.id.tv_status_section).setTextColor(
                                ContextCompat.getColor(itemView.context, StatusUtils.getColorForASCStatus(statusId))
                            )
                        }
                        itemView.findViewById<TextView>(R.id.tv_status_section).text =
                            data.assessmentSectionCandidate?.status?.label?.uppercase(Locale.getDefault()) ?: ""
                        itemView.findViewById<TextView>(R.id.tv_status_section).visibility = View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.ic_icon_navigate).setImageDrawable(
                            ContextCompat.getDrawable(itemView.context, R.drawable.ic_chevron_right_grey_24dp)
                        )
                    }
                    // Section not yet sent to the candidate: no status is shown, and the navigate
                    // icon becomes a send icon when permissions allow.
                    assessmentSectionCandidate == null && data.assessmentSection != null
                            && data.assessmentSection?.section != null -> {
                        data.assessmentSection?.let {
                            if (it.section != null) {
                                it.section?.let { section ->
                                    title = section.title
                                    section.typeId?.let { typeId ->
                                        subtitle = String.format(
                                            "%s",
                                            SectionTypeData.getSectionTypeDetails(typeId)!!.attributes?.label
                                        )
                                    }
                                }
                            }
                        }
                        itemView.findViewById<TextView>(R.id.tv_status_section).visibility = View.GONE
                        // For type id 7 only the SCHEDULE permission counts, and for any other
                        // type only INVITE counts. For example, a type-7 section with SCHEDULE but
                        // not INVITE still gets the send icon.
                        if ((CandidateResource.Actions.INVITE.isPermissionAvailable()
                                    || data.assessmentSection?.section?.typeId == 7)
                            && (LiveResource.Actions.SCHEDULE.isPermissionAvailable()
                                    || data.assessmentSection?.section?.typeId != 7)) {
                            itemView.findViewById<AppCompatImageView>(R.id.ic_icon_navigate)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        itemView.context,
                                        R.drawable.ic_send_secondary
                                    )
                                )
                            itemView.findViewById<AppCompatImageView>(R.id.ic_icon_navigate).setOnClickListener {
                                // Passes the adapter's assessment candidate and its assessment, so
                                // the fragment can build single-item lists for the invite screen.
                                data.assessmentSection?.let {
                                    onItemClickListener.onNavigationItemClick(
                                        data.assessmentSectionCandidate, assessmentCandidate.assessment,
                                        assessmentCandidate, data.assessmentSection
                                    )
                                }
                            }
                        } else {
                            itemView.findViewById<AppCompatImageView>(R.id.ic_icon_navigate).visibility =
                                View.GONE
                        }
                    }
                    else -> {
                        // assessmentSection -> Not available -> Behave totally differently.
                        itemView.findViewById<TextView>(R.id.tv_status_section).visibility = View.GONE
                        // In this case only the INVITE permission decides whether the send icon is
                        // shown.
                        if (CandidateResource.Actions.INVITE.isPermissionAvailable()) {
                            // Send icon only
                            itemView.findViewById<AppCompatImageView>(R.id.ic_icon_navigate).setImageDrawable(
                                ContextCompat.getDrawable(itemView.context, R.drawable.ic_send_secondary)
                            )

                            itemView.findViewById<AppCompatImageView>(R.id.ic_icon_navigate).setOnClickListener {
                                onItemClickListener.onNavigationItemClick(
                                    data.assessmentSectionCandidate, assessmentCandidate.assessment,
                                    assessmentCandidate, data.assessmentSection
                                )
                            }
                        } else {
                            itemView.findViewById<AppCompatImageView>(R.id.ic_icon_navigate).visibility =
                                View.GONE
                        }

                        // Overrides any title or subtitle set earlier in this case; the subtitle
                        // then shows as (Not Available).
                        title = "Not available"
                        subtitle = "Not Available"
                    }
                }

                // Evaluators never get the navigate icon, whatever the case and permission checks
                // above decided.
                if (User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.currentRole == "Evaluator") {
                    itemView.findViewById<AppCompatImageView>(R.id.ic_icon_navigate).visibility = View.GONE
                }
                itemView.findViewById<TextView>(R.id.tv_title_section).text = title
                // setIcon runs after this line, so for a section without a type id it replaces
                // this subtitle with the not_available string.
                itemView.findViewById<TextView>(R.id.tv_section_type).text = String.format("(%s)", subtitle)

                // Sets the section icon and its tint from the section type and status, and may
                // overwrite the subtitle text.
                setIcon(data)

                // On clicking... navigate:
                itemView.setOnClickListener {
                    // A section that has no candidate record gets a new AssessmentSectionCandidate
                    // built from the section and the adapter's candidate, so the answer screen
                    // still receives one.
                    val assc = data.assessmentSectionCandidate
                        ?: AssessmentSectionCandidate(assessmentSection = data.assessmentSection, assessmentCandidate = assessmentCandidate)
                    // The click does nothing when the entry has no assessment section, because
                    // safeLet skips the block when either argument is null.
                    safeLet(assc, data.assessmentSection) { nnASSC, nnAssessmentSection ->
                        onItemClickListener.onItemClick(assessmentCandidate, nnASSC, nnAssessmentSection)
                    }
                }

            }

            /**
             * Chooses the icon from the section type and tints it by the candidate record's
             * status, or grey when there is no record.
             */
            private fun setIcon(data: CandidateOverviewState.AssessmentSectionWithASSC) {

                // If no section, then no icon will be shown.
                var isIcon = false
                data.assessmentSection?.section?.typeId?.let { typeId ->
                    itemView.findViewById<AppCompatImageView>(R.id.ic_icon_section).setImageDrawable(
                        ContextCompat.getDrawable(
                            itemView.context,
                            SectionTypeData.getSectionTypeDetails(typeId)!!.attributes?.icon!!
                        )
                    )
                    isIcon = true
                }

                // With no section type id, the subtitle view shows not_available without
                // parentheses, replacing the text set in bind.
                if (!isIcon) {
                    itemView.findViewById<TextView>(R.id.tv_section_type).text =
                        itemView.context.getString(R.string.not_available)
                }

                // A record with a null statusId keeps the tint and filter left from the view's
                // previous binding.
                if (data.assessmentSectionCandidate != null) {
                    data.assessmentSectionCandidate!!.statusId?.let { statusId ->
                        itemView.findViewById<AppCompatImageView>(R.id.ic_icon_section).backgroundTintList =
                            ContextCompat.getColorStateList(
                                itemView.context,
                                StatusUtils.getColorForASCStatus(statusId)
                            )
                        itemView.findViewById<AppCompatImageView>(R.id.ic_icon_section).setColorFilter(
                            ContextCompat.getColor(
                                itemView.context,
                                StatusUtils.getColorForASCStatus(statusId)
                            )
                        )
                    }
                } else {
                    itemView.findViewById<AppCompatImageView>(R.id.ic_icon_section).backgroundTintList =
                        ContextCompat.getColorStateList(itemView.context, R.color.light_grey_20)
                    itemView.findViewById<AppCompatImageView>(R.id.ic_icon_section).setColorFilter(
                        ContextCompat.getColor(itemView.context, R.color.light_grey_20)
                    )
                }

            }

            /**
             * Runs the block only when both values are non-null and returns its result; otherwise
             * it returns null and the block is not called.
             */
            private fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? {
                return if (p1 != null && p2 != null) {
                    block(p1, p2)
                } else null
            }
        }

        /**
         * Carries nested row clicks up to the outer adapter, which forwards them unchanged to the
         * fragment's OnItemClickListener.
         */
        interface OnClickListener {
            fun onItemClick(
                assessmentCandidate: AssessmentCandidate, assessmentSectionCandidate: AssessmentSectionCandidate,
                assessmentSection: AssessmentSection
            )

            fun onNavigationItemClick(
                assessmentSectionCandidate: AssessmentSectionCandidate? = null,
                assessment: Assessment? = null, candidate: AssessmentCandidate? = null,
                assessmentSection: AssessmentSection? = null
            )

        }

        companion object {
            val itemCallback = object : DiffUtil.ItemCallback<CandidateOverviewState.AssessmentSectionWithASSC>() {
                override fun areItemsTheSame(
                    p0: CandidateOverviewState.AssessmentSectionWithASSC,
                    p1: CandidateOverviewState.AssessmentSectionWithASSC
                ): Boolean {
                    // Identity uses both halves of the pair, so an entry whose candidate record
                    // changes counts as a different item and not as changed content.
                    return p0.assessmentSectionCandidate == p1.assessmentSectionCandidate && p0.assessmentSection == p1.assessmentSection
                }

                override fun areContentsTheSame(
                    p0: CandidateOverviewState.AssessmentSectionWithASSC,
                    p1: CandidateOverviewState.AssessmentSectionWithASSC
                ): Boolean {
                    return p0 == p1
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the arguments before the view is created, so candidate and the expand id are set
        // before initViewModel uses them.
        initArguments()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and not attached; the returned root view is attached by the
        // fragment manager.
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_candidate_overview, null, false)
        dataBinding.recyclerAssessmentCandidate.layoutManager = LinearLayoutManager(context)
        dataBinding.recyclerAssessmentCandidate.itemAnimator = DefaultItemAnimator()
        // Adds the fixed vertical spacing between assessment rows once, when the view is created.
        dataBinding.recyclerAssessmentCandidate.addItemDecoration(
            VerticalSpaceItemDecoration(40)
        )

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before onClicks and setObservers, because both call viewModel,
        // a lateinit property that throws if accessed before it is assigned.
        initViewModel()
        onClicks()
        setObservers()
    }

    private fun onClicks() {
       // The refresh spinner is stopped right away; loading progress is shown from the binding
       // state instead.
       requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh_overview).setOnRefreshListener {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh_overview).isRefreshing = false
            viewModel.getCandidateAssessments(candidate.id!!)
        }

    }

    /**
     * Returns the block's result when both values are non-null, otherwise null without calling the
     * block.
     */
    private fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R): R? {
        return if (p1 != null && p2 != null) {
            block(p1, p2)
        } else null
    }

    companion object {
        const val KEY_CANDIDATE = "candidate"
        const val KEY_ASSESSMENT_CANDIDATE_LIST = "assessment_candidate_list"
        const val KEY_ASSESSMENT_CANDIDATE_TO_EXPAND = "assessment_candidate_id_to_expand"
        /**
         * Request code for the answer screen, checked in onActivityResult to decide whether to
         * reload.
         */
        private const val ASSC_UPDATE_RC = 101

        /**
         * Packs the candidate, an optional preloaded list and an optional row id to expand into
         * the arguments that initArguments reads back.
         */
        fun newInstance(
            candidate: Candidate, assessmentCandidates: List<AssessmentCandidate>? = null,
            acIdToExpand: Int? = null
        ): CandidateOverviewFragment {
            val fragment = CandidateOverviewFragment()
            val arguments = Bundle()
            arguments.putSerializable(KEY_CANDIDATE, candidate)
            // A null id is stored as a null entry, which getInt reads as 0 and initArguments maps
            // back to null.
            arguments.putSerializable(KEY_ASSESSMENT_CANDIDATE_TO_EXPAND, acIdToExpand)
            // The list has to be Serializable at runtime, otherwise this cast throws; when no list
            // is given, the key is left out and the fragment fetches.
            assessmentCandidates?.let { arguments.putSerializable(KEY_ASSESSMENT_CANDIDATE_LIST, it as Serializable) }

            fragment.arguments = arguments
            return fragment
        }
    }
}
