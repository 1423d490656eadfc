/*
 * Shows a candidate's live-session answers for one assessment section, or an empty state when
 * there are none. newInstance packs the candidate objects into the fragment arguments.
 * onCreateView nests the live layout inside the base section container and wires the pager arrows
 * and the empty-state buttons. Once the view exists, and only if the data is valid, the fragment
 * subscribes to LiveSectionViewModel and requests sessions. updateView then chooses a paged list
 * of LiveAnswerFragments for several sessions, a single fragment added directly for one session,
 * or an empty-state layout chosen by section status, user role and permissions.
 */
package com.seltevex.recruit.app.answer.sections.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.seltevex.recruit.utils.StatusUtils
import com.squareup.picasso.Picasso
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.actions.assignpanel.AssignPanelActivity
import com.seltevex.recruit.app.actions.remindcandidate.RemindCandidatesDialog
import com.seltevex.recruit.app.answer.CandidateAnswerActivity
import com.seltevex.recruit.app.answer.sections.live.answer.LiveAnswerFragment
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.app.permission.resource.PanelResource
import com.seltevex.recruit.base.emptystates.EmptyStates
import com.seltevex.recruit.base.section.BaseSectionFragment
import com.seltevex.recruit.databinding.FragmentEmptySectionBinding
import com.seltevex.recruit.databinding.FragmentLiveSectionBinding
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.widgets.viewpager.NonSwipableViewPager
import io.reactivex.disposables.Disposable

class LiveSectionFragment : BaseSectionFragment() {

    private lateinit var liveSectionViewModel: LiveSectionViewModel
    private lateinit var answerFragmentViewPager: NonSwipableViewPager
    internal lateinit var baseLiveSectionDataBinding: FragmentLiveSectionBinding
    private lateinit var invitedLayoutDataBinding: FragmentEmptySectionBinding

    /**
     * Assigned only in setUpViewPager, which runs only when there is more than one session, so the
     * arrow listeners check isInitialized and do nothing before that or in the single-session
     * case.
     */
    private lateinit var answerFragmentAdapter: AnswerFragmentAdapter

    companion object {
        /**
         * Each object goes into the arguments bundle as a Serializable, so the values travel with
         * the fragment's arguments when the system recreates it.
         */
        fun newInstance(
            candidate: Candidate,
            assessmentSectionCandidate: AssessmentSectionCandidate,
            assessmentSection: AssessmentSection,
            assessmentCandidate: AssessmentCandidate
        ): LiveSectionFragment {
            val liveSectionFragment =
                LiveSectionFragment()
            val bundle = Bundle()
            bundle.putSerializable("intent_candidate", candidate)
            bundle.putSerializable(
                "intent_assessment_section_candidate",
                assessmentSectionCandidate
            )
            bundle.putSerializable(
                "intent_assessment_section",
                assessmentSection
            )
            bundle.putSerializable(
                "intent_assessment_candidate",
                assessmentCandidate
            )
            liveSectionFragment.arguments = bundle
            return liveSectionFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The live layout is inflated with no parent and not attached; it is added by hand into
        // the base section container just below, so the base layout stays the root of this
        // fragment.
        baseLiveSectionDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_live_section, null, false)

        // The empty-state layout gets the container only for layout parameters and is not attached
        // here; it is shown only if showEmptyState later swaps it into the section body.
        invitedLayoutDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_empty_section, container, false)
        baseSectionDataBinding.containerSectionBody.addView(baseLiveSectionDataBinding.root)

        // initViewPager reads layoutViewpager from the live binding, so it must run after that
        // binding is inflated.
        initViewPager()
        onClicks()
        return baseSectionDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When invalidData, inherited from BaseSectionFragment, is true, no view model is created
        // and no sessions are requested, so liveSectionViewModel stays uninitialised.
        if (!invalidData)
            initViewModel()
    }

    private fun inviteToSection() {
        Toast.makeText(context, "Invite to Section", Toast.LENGTH_SHORT).show()
    }

    private fun remindCandidate() {
        // The assessment candidate is copied with the candidate attached, so the dialog receives a
        // single, complete entry; the second argument is passed as null.
        RemindCandidatesDialog.newInstance(
            listOf(assessmentCandidate.copy(candidate = candidate)),
            null
        ).show(childFragmentManager, null)
    }

    private fun assignPanel() {
        logEvent(SeltevexAnalyticsEvent.ProductEvents.LIVE_PANEL_ASSIGN)
        // Both context!! and assessmentSectionId!! throw if absent, so this must only run while
        // attached and with a section id set; the section and assessment are built as minimal
        // objects holding just their ids.
        AssignPanelActivity.start(
            context!!,
            acList = listOf(assessmentCandidate.copy(candidate = candidate)),
            assessmentSection = listOf(AssessmentSection(id = assessmentSectionCandidate.assessmentSectionId!!)),
            assessment = listOf(
                Assessment(
                    assessmentSectionCandidate.assessmentId
                )
            ),
            clickState = InvitationManagerActivity.ClickFlags(false, false, false)
        )
    }

    private fun initViewPager() {
        answerFragmentViewPager = baseLiveSectionDataBinding.layoutViewpager.viewpagerAnswer
        baseLiveSectionDataBinding.layoutViewpager.tvPageLabel.text =
            getString(R.string.session_text)
        // Tapping back moves one page left, or hides the back arrow when already on page index 0;
        // either way the next arrow is shown again, since moving left always leaves a page to the
        // right.
        baseLiveSectionDataBinding.layoutViewpager.ivPreviousPage.setOnClickListener {
            if (::answerFragmentAdapter.isInitialized) {
                if (answerFragmentViewPager.currentItem > 0)
                    answerFragmentViewPager.currentItem = answerFragmentViewPager.currentItem - 1
                else
                    baseLiveSectionDataBinding.layoutViewpager.ivPreviousPage.visibility = View.GONE
                baseLiveSectionDataBinding.layoutViewpager.ivNextPage.visibility = View.VISIBLE
            }
        }
        // With three pages, a tap at index 0 or 1 advances; at index 2 (count - 1) the next arrow
        // hides itself instead. The back arrow is shown in every case.
        baseLiveSectionDataBinding.layoutViewpager.ivNextPage.setOnClickListener {
            if (::answerFragmentAdapter.isInitialized) {
            val currentItem = answerFragmentViewPager.currentItem
            if (currentItem < answerFragmentAdapter.count - 1)
                answerFragmentViewPager.currentItem = answerFragmentViewPager.currentItem + 1
            else
                baseLiveSectionDataBinding.layoutViewpager.ivNextPage.visibility = View.GONE
            baseLiveSectionDataBinding.layoutViewpager.ivPreviousPage.visibility = View.VISIBLE
            }

        }
    }

    private fun onClicks() {
        // The remind and assign buttons sit inside the invited container and are wired up front,
        // even though that container is only displayed from the empty state.
        invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate)
            .setOnClickListener {
                remindCandidate()
            }
        invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_assign_panel)
            .setOnClickListener {
                assignPanel()
            }

        invitedLayoutDataBinding.notInvitedContainer.findViewById<AppCompatTextView>(R.id.button_invite_to_Section)
            .setOnClickListener { inviteToSection() }
    }

    /**
     * Shows the total page count and attaches an adapter on childFragmentManager, so the answer
     * pages are nested inside this fragment.
     */
    private fun setUpViewPager(answerFragmentList: List<LiveAnswerFragment>) {
        baseLiveSectionDataBinding.layoutViewpager.tvTotalPageCount.text =
            answerFragmentList.size.toString()
        answerFragmentAdapter = AnswerFragmentAdapter(answerFragmentList, childFragmentManager)
        baseLiveSectionDataBinding.layoutViewpager.viewpagerAnswer.setAdapter(answerFragmentAdapter)
        baseLiveSectionDataBinding.layoutViewpager.viewpagerAnswer.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The last-page test runs first, so on the last page only the next arrow is hidden and
            // the back arrow keeps whatever state the click handlers left. The label is one-based:
            // position 2 shows "3".
            override fun onPageSelected(position: Int) {
                if (position == (answerFragmentList.size - 1))
                    baseLiveSectionDataBinding.layoutViewpager.ivNextPage.visibility = View.GONE
                else if (position == 0)
                    baseLiveSectionDataBinding.layoutViewpager.ivPreviousPage.visibility =
                        View.GONE
                else {
                    baseLiveSectionDataBinding.layoutViewpager.ivNextPage.visibility = View.VISIBLE
                    baseLiveSectionDataBinding.layoutViewpager.ivPreviousPage.visibility =
                        View.VISIBLE
                }
                baseLiveSectionDataBinding.layoutViewpager.tvCurrentPage.text =
                    (position + 1).toString()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun initViewModel() {
        liveSectionViewModel =
            ViewModelProvider(this, createFactory(LiveSectionViewModel()))
                .get(LiveSectionViewModel::class.java)

        // Each emitted state goes to updateView; a stream error only shows its message in a toast.
        // The disposable is handed to addDisposable from the base class.
        val disposable: Disposable = liveSectionViewModel.stateObservable.subscribe({
            updateView(it)
        }, {
            Toast.makeText(context, it.localizedMessage, Toast.LENGTH_LONG).show()
        })
        addDisposable(disposable)
        // Sessions are requested only after the subscription is in place.
        liveSectionViewModel.getLiveSessions(assessmentSectionCandidate)
    }

    private fun updateView(state: LiveSectionState) {
        // The state is pushed into the binding first, so layout expressions reflect it even while
        // loading; the rest of the method acts only once loading has finished.
        baseLiveSectionDataBinding.state = state

        if (!state.loading) {
            if (state.loadingSuccess) {
                // On success loadingExtras is read as the session list.
                val liveSessions = state.loadingExtras as List<LiveSession>
                if (liveSessions.isNotEmpty()) {
                    // With more than one session each page gets its session, a size flag of 2 and
                    // a one-based position, so three sessions yield positions 1, 2 and 3, all with
                    // size 2.
                    if (liveSessions.size > 1) {
                        baseLiveSectionDataBinding.layoutViewpager.ivNextPage.visibility =
                            View.VISIBLE
                        baseLiveSectionDataBinding.sessionNo.visibility = View.GONE
                        val answerFragmentList = ArrayList<LiveAnswerFragment>()
                        for (i in liveSessions.indices) {
                            val bundle = Bundle()
                            val answerFragment =
                                LiveAnswerFragment()
                            bundle.putSerializable("liveSession", liveSessions[i])
                            bundle.putSerializable("size", 2)
                            bundle.putSerializable(
                                "intent_assessment_section_candidate",
                                assessmentSectionCandidate
                            )
                            bundle.putSerializable(
                                "position",
                                i + 1
                            )

                            answerFragment.arguments = bundle
                            answerFragmentList.add(answerFragment)
                        }
                        setUpViewPager(answerFragmentList)
                    } else {
                        baseLiveSectionDataBinding.layoutViewpager.tvPageLabel.visibility =
                            View.GONE
                        baseLiveSectionDataBinding.sessionNo.visibility = View.GONE
                        baseLiveSectionDataBinding.layoutViewpager.tvCurrentPage.visibility =
                            View.GONE
                        baseLiveSectionDataBinding.layoutViewpager.ivNextPage.visibility =
                            View.GONE
                        baseLiveSectionDataBinding.layoutViewpager.tvLblOf.visibility = View.GONE
                        val bundle = Bundle()
                        val answerFragment =
                            LiveAnswerFragment()
                        bundle.putSerializable("liveSession", liveSessions[0])
                        bundle.putSerializable("size", 1)
                        bundle.putSerializable(
                            "position",
                            1
                        )
                        bundle.putSerializable(
                            "intent_assessment_section_candidate",
                            assessmentSectionCandidate
                        )
                        answerFragment.arguments = bundle

                        childFragmentManager.beginTransaction()
                            .add(R.id.emptyFragment, answerFragment).commit()
                    }

                } else {
                    // An empty session list replaces the body with the empty state and also shows
                    // a toast.
                    showEmptyState()
                    Toast.makeText(context, "No Session available for this section.", Toast.LENGTH_LONG).show()
                }
            } else if (state.loadingFailure) {
                // On failure loadingExtras holds the error payload, shown through its toString.
                Toast.makeText(context, state.loadingExtras.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun showEmptyState() {
        // Invited, in-progress and completed section statuses all count as invited; any other
        // status falls to the not-invited layout with the no-question container shown.
        val isInvited = assessmentSectionCandidate.statusId == StatusUtils.ASSESSMENT_SECTION_CANDIDATE_INVITED || assessmentSectionCandidate.statusId == StatusUtils.ASSESSMENT_SECTION_CANDIDATE_INPROGRESS || assessmentSectionCandidate.statusId == StatusUtils.ASSESSMENT_SECTION_CANDIDATE_COMPLETED
        if (isInvited) {
            // Both branches clear the section body, removing the live layout, before adding the
            // empty-state root.
            baseSectionDataBinding.containerSectionBody.removeAllViews()
            baseSectionDataBinding.containerSectionBody.addView(invitedLayoutDataBinding.root)
            setLayout(true)
            // Only the invited branch hides the evaluate button on the host activity.
            hideEvaluateButton()
        } else {
            baseSectionDataBinding.containerSectionBody.removeAllViews()
            baseSectionDataBinding.containerSectionBody.addView(invitedLayoutDataBinding.root)
            invitedLayoutDataBinding.noQuestionContainer.visibility = View.VISIBLE
            setLayout(false)
        }
    }

    private fun setLayout(isInvited: Boolean) {
        if (isInvited) {
            invitedLayoutDataBinding.invitedContainer.visibility = View.VISIBLE

            // invitedAt!! throws if the invite date is absent, so an invited status is expected to
            // carry one.
            invitedLayoutDataBinding.invitedContainer.findViewById<TextView>(R.id.tv_invited_date).text =
                DateTimeUtils.getSimpleFormatDateFddMMyy(assessmentSectionCandidate.invitedAt!!)

            applyEmptyData(
                EmptyStates.EmptyViewStates.ASCCandidateNotAttendedState,
                invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatImageView>(R.id.ivInfoAsc),
                invitedLayoutDataBinding.invitedContainer.findViewById<TextView>(R.id.tv_invited_message),
                invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate)
            )

            // If no user is stored, userData is null, the role test fails and the user is treated
            // as a non-evaluator.
            val userData =
                User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)

            // Evaluators get neither remind nor assign actions, and the message text is replaced
            // with the evaluator wording after applyEmptyData set the default.
            if (userData?.currentRole == "Evaluator") {
                invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate).visibility =
                    View.GONE
                invitedLayoutDataBinding.invitedContainer.findViewById<TextView>(R.id.tv_invited_message).text = context?.getString(R.string.txt_invited_remind_candidate_evaluator)
                invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_assign_panel).visibility = View.GONE
            } else {

               // For other roles the remind action is shown only with the candidate REMIND
               // permission.
               if(CandidateResource.Actions.REMIND.isPermissionAvailable()){
                   invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate).visibility =
                       View.VISIBLE
               }else{
                   invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate).visibility =
                       View.GONE
               }
               PanelResource.Actions.ASSIGN.isPermissionAvailable()
            }
            // Assign panel is visible only for a non-evaluator holding the panel ASSIGN
            // permission, so for evaluators it stays hidden here too.
            invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_assign_panel).visibility =
                if (userData?.currentRole != "Evaluator" && PanelResource.Actions.ASSIGN.isPermissionAvailable()) View.VISIBLE else View.GONE
        } else {
            invitedLayoutDataBinding.notInvitedContainer.visibility = View.VISIBLE

            val userData =
                User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)

            // The invite button is hidden, and the message switched to the evaluator wording, for
            // evaluators or for anyone lacking the candidate INVITE permission.
            if (userData?.currentRole == "Evaluator" || !CandidateResource.Actions.INVITE.isPermissionAvailable()) {
                invitedLayoutDataBinding.notInvitedContainer.findViewById<AppCompatTextView>(R.id.button_invite_to_Section).visibility =
                    View.GONE
                invitedLayoutDataBinding.notInvitedContainer.findViewById<TextView>(R.id.empty_live_section_text).text =
                     context?.getString(R.string.txt_invite_to_section_evaluator)
            }

            setImageRelatedToSection()
        }
    }

    private fun setImageRelatedToSection() {
        // context!! throws if the fragment is detached when the empty state is built.
        invitedLayoutDataBinding.notInvitedContainer.findViewById<ImageView>(R.id.imageView15)
            .setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.invite_to_section_live
                )
            )
    }

    private fun applyEmptyData(
        emptyViewStates: EmptyStates.EmptyViewStates,
        ivInfo: ImageView,
        tvMessage: TextView,
        tvClickableText: TextView?
    ) {
        // The state's image resource is also the placeholder, so the same image shows while
        // Picasso loads.
        Picasso.get().load(emptyViewStates.imageResourceId)
            .placeholder(emptyViewStates.imageResourceId)
            .into(ivInfo)

        // label and clickable are string resource ids read through the application context; the
        // clickable text is set only when a view is passed.
        tvMessage.text = MainApplication.getAppContext().getResources().getText(
            emptyViewStates.label
        )
        tvClickableText?.text = MainApplication.getAppContext().getResources().getText(
            emptyViewStates.clickable
        )

    }

    /**
     * The else branch yields Unit so the expression body has one type when the host is not a
     * CandidateAnswerActivity.
     */
    private fun hideEvaluateButton() = if (activity is CandidateAnswerActivity) {
        (activity as CandidateAnswerActivity).hideEvaulateButton()
    } else Unit


    /**
     * Serves prebuilt fragments by index; the page count is the list size, fixed when the adapter
     * is created.
     */
    class AnswerFragmentAdapter(
        private val answerFragmentList: List<LiveAnswerFragment>,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm) {
        override fun getCount() = answerFragmentList.size
        override fun getItem(i: Int): Fragment = answerFragmentList[i]
    }
}
