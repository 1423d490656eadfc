/*
 * Shows a candidate's answers for one assessment section, or a status-specific empty screen,
 * inside the body container of the base section fragment. onCreateView inflates the pager layout
 * and the empty-state layout and wires their buttons; onViewCreated then starts the view model
 * unless the base marks the data invalid. Invited or in-progress candidates get the empty screen
 * at once; for other statuses the view model fetches the answers and pushes states to updateView.
 * On a successful load, updateView builds one answer fragment per answer for a non-swipeable pager
 * with arrow buttons, and falls back to the empty screen when the list is empty.
 */
package com.seltevex.recruit.base.section.answersection

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.seltevex.recruit.utils.StatusUtils
import com.squareup.picasso.Picasso
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.actions.assignpanel.AssignPanelActivity
import com.seltevex.recruit.app.actions.remindcandidate.RemindCandidatesDialog
import com.seltevex.recruit.app.answer.CandidateAnswerActivity
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.app.permission.resource.PanelResource
import com.seltevex.recruit.base.answer.BaseAnswerFragment
import com.seltevex.recruit.base.answer.BaseAnswerViewModel
import com.seltevex.recruit.base.emptystates.EmptyStates
import com.seltevex.recruit.base.section.BaseSectionFragment
import com.seltevex.recruit.databinding.FragmentBaseAnswerSectionBinding
import com.seltevex.recruit.databinding.FragmentEmptySectionBinding
import com.seltevex.recruit.models.answer.pojo.Answer
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.sectiontypes.SectionTypeData
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.widgets.viewpager.NonSwipableViewPager

/**
 * The type parameters tie the section view model (BVM, over S) to the answer fragments each page
 * shows (BAF) and their view models (BAVM, over AS), so subclasses supply matching concrete types.
 */
abstract class BaseAnswerSectionFragment<S : Any, BVM : BaseAnswerSectionViewModel<S>,
    AS : Any, BAVM : BaseAnswerViewModel<AS>,
    BAF : BaseAnswerFragment<AS, BAVM>>
    : BaseSectionFragment() {

    private val TAG = "BaseAnswerSectionFragment"

    /**
     * Bound in initViewPager from the pager layout; the arrow buttons change its current item
     * directly.
     */
    private lateinit var answerFragmentViewPager: NonSwipableViewPager
    /**
     * Assigned only in setUpViewPager, so the arrow listeners and notifyAnswerFragment depend on
     * answers having loaded first.
     */
    private lateinit var answerFragmentAdapter: AnswerFragmentAdapter
    /**
     * Index of the last selected page; notifyAnswerFragment reads it before onPageSelected
     * overwrites it with the new position.
     */
    private var wouldBePreviousPage: Int = 0

    /**
     * Created by instantiateViewModel inside initViewModel, not at construction time.
     */
    private lateinit var baseAnswerSectionViewModel: BVM
    lateinit var baseAnswerSectionDataBinding: FragmentBaseAnswerSectionBinding
    /**
     * Holds the invited, attending, not-invited and no-question containers; it is only placed on
     * screen by showEmptyState.
     */
    private lateinit var invitedLayoutDataBinding: FragmentEmptySectionBinding

    // Abstract
    abstract fun instantiateViewModel(): BVM
    /**
     * Called once per answer in updateView, and each result gets its own arguments and pager slot,
     * so every call must return a fresh instance.
     */
    abstract fun getNewAnswerFragmentInstance(): BAF

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs the base setup first; the base binding's root is what this method returns, with the
        // answer layout nested inside it.
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated with no parent and not attached, because it is added to the base section body
        // by hand below.
        baseAnswerSectionDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_base_answer_section,
            null,
            false
        )

        // Uses container only for layout parameters; showEmptyState swaps this root into the
        // section body when an empty screen is needed.
        invitedLayoutDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_empty_section, container, false)

        baseSectionDataBinding.containerSectionBody.addView(baseAnswerSectionDataBinding.root)

        // Both steps read views of the bindings inflated above, so they must stay after the
        // inflation calls.
        initViewPager()
        onClicks()
        return baseSectionDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is only started, and no fetch is made, when the base fragment reports the
        // section data as valid.
        if (!invalidData) {
            initViewModel()
        }
    }

    private fun applyEmptyData(
        emptyViewStates: EmptyStates.EmptyViewStates,
        imageView: ImageView,
        textView: TextView,
        clickTextView: TextView?
    ) {
        // The same drawable serves as the placeholder and the image, so the view shows it at once
        // while Picasso loads it.
        Picasso.get().load(emptyViewStates.imageResourceId)
            .placeholder(emptyViewStates.imageResourceId).into(imageView)
        // Texts are resolved through the application context, so this works even while the
        // fragment has no context.
        val resources: Resources = MainApplication.appContext.resources
        textView.text = resources.getText(emptyViewStates.label)
        // clickTextView may be null, in which case no clickable label is set.
        clickTextView?.text = resources.getText(emptyViewStates.clickable)

    }

    private fun assignPanel() {
        // Builds one-element lists for the assign-panel screen: the current assessment candidate
        // with the candidate object filled in, plus bare section and assessment objects that carry
        // only their ids.
        val listOfAssessmentCandidates =
            arrayListOf(assessmentCandidate.copy(candidate = candidate))

        // Throws if the section candidate has no assessmentSectionId.
        val listOfAssessmentSection = listOf(
            AssessmentSection(id = assessmentSectionCandidate.assessmentSectionId!!)
        )

        val assessmentList = listOf<Assessment>(
            Assessment(id = assessmentSectionCandidate.assessmentId)
        )

        // Throws if the fragment is detached; assessment, section and panel are not clickable.
        AssignPanelActivity.start(
            context = context!!,
            acList = listOfAssessmentCandidates,
            assessmentSection = listOfAssessmentSection,
            assessment = assessmentList,
            clickState = InvitationManagerActivity.ClickFlags(
                isAssessmentClickable = false,
                isAssessmentSectionClickable = false,
                isPanelClickable = false
            )
        )
    }

    private fun remindCandidate() {
        // The reminder dialog gets a single copy of the assessment candidate with the candidate
        // attached and null as its second argument; it is shown on the child fragment manager, so
        // it belongs to this fragment.
        RemindCandidatesDialog.newInstance(
            listOf<AssessmentCandidate>(
                assessmentCandidate.copy(
                    candidate = candidate
                )
            ),
            null
        ).show(childFragmentManager, null)
    }

    /**
     * Views are found inside the empty-state containers rather than through binding fields; both
     * the invited and the attending assign-panel labels open the same assignPanel flow.
     */
    private fun onClicks() {

        invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate)
            .setOnClickListener { remindCandidate() }

        invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_assign_panel)
            .setOnClickListener { assignPanel() }

        invitedLayoutDataBinding.notInvitedContainer.findViewById<AppCompatTextView>(R.id.button_invite_to_Section)
            .setOnClickListener { inviteToSection() }

        invitedLayoutDataBinding.attendingContainer.findViewById<AppCompatTextView>(R.id.tv_attending_assign_panel)
            .setOnClickListener { assignPanel() }
    }

    private fun inviteToSection() {
    }

    /**
     * Maps the section type id to an id from SectionTypeData; id 7 gets the live-session image,
     * the other listed ids get the default image, and a null or unlisted id leaves the image as it
     * is.
     */
    private fun setImageRelatedToSection() {
        when (assessmentSectionCandidate.section?.sectionTypeId?.toInt()
            ?.let { SectionTypeData.getSectionTypeDetails(it)?.id }) {
            3 -> setDefaultImage()
            4 -> setDefaultImage()
            5 -> setDefaultImage()
            6 -> setDefaultImage()
            7 -> {
                invitedLayoutDataBinding.notInvitedContainer.findViewById<ImageView>(R.id.imageView15)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.invite_to_section_live
                        )
                    )
            }
            17 -> setDefaultImage()
            15 -> setDefaultImage()
            14 -> setDefaultImage()
            19 -> setDefaultImage()
            21 -> setDefaultImage()
            22 -> setDefaultImage()
        }

    }

    private fun setDefaultImage() {
        invitedLayoutDataBinding.notInvitedContainer.findViewById<ImageView>(R.id.imageView15)
            .setImageDrawable(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.invite_to_section_default
                )
            )
    }

    open fun setEmptyState(inflater: LayoutInflater) {
    }

    /**
     * Subscribes before any fetch starts, so states produced by getSectionAnswersWithQuestions
     * reach updateView; stream errors only show a toast with the error message.
     */
    fun initViewModel() {
        baseAnswerSectionViewModel = instantiateViewModel()
        addDisposable(
            baseAnswerSectionViewModel.baseAnswerSectionStateObservable.subscribe({ state ->
                updateView(
                    state
                )
            }, {
                Toast.makeText(
                    context,
                    it.localizedMessage,
                    Toast.LENGTH_LONG
                ).show()
            })
        )

        // Invited or in-progress candidates have no answers to load, so the empty screen is shown
        // and no request is made.
        if (assessmentSectionCandidate.statusId == StatusUtils.ASSESSMENT_SECTION_CANDIDATE_INVITED || assessmentSectionCandidate.statusId == StatusUtils.ASSESSMENT_SECTION_CANDIDATE_INPROGRESS) {
            showEmptyState()
        } else {
            baseAnswerSectionViewModel.getSectionAnswersWithQuestions()
        }
    }

    /**
     * The previous arrow does nothing until the adapter exists, that is, until answers have
     * loaded.
     */
    open fun initViewPager() {
        answerFragmentViewPager = baseAnswerSectionDataBinding.layoutViewpager.viewpagerAnswer
        baseAnswerSectionDataBinding.layoutViewpager.ivPreviousPage.setOnClickListener {
            if (::answerFragmentAdapter.isInitialized) {
                // Steps back one page; on the first page the tap hides the previous arrow instead,
                // and either way the next arrow becomes visible.
                if (answerFragmentViewPager.currentItem > 0) {
                    answerFragmentViewPager.currentItem = answerFragmentViewPager.currentItem - 1
                } else {
                    baseAnswerSectionDataBinding.layoutViewpager.ivPreviousPage.visibility = View.GONE
                }
                baseAnswerSectionDataBinding.layoutViewpager.ivNextPage.visibility = View.VISIBLE
            }
        }
        baseAnswerSectionDataBinding.layoutViewpager.ivNextPage.setOnClickListener {
            // Steps forward while a later page exists; with 3 pages and current item 2, 2 < 2
            // fails and the next arrow hides itself, and the previous arrow is always made
            // visible.
            if (answerFragmentViewPager.currentItem < answerFragmentAdapter.count - 1) {
                answerFragmentViewPager.currentItem = answerFragmentViewPager.currentItem + 1
            } else {
                baseAnswerSectionDataBinding.layoutViewpager.ivNextPage.visibility = View.GONE
            }
            baseAnswerSectionDataBinding.layoutViewpager.ivPreviousPage.visibility = View.VISIBLE
        }
    }

    open fun setUpViewPager(answerFragmentList: List<BAF>) {
        // With one page both arrows stay hidden; otherwise the pager starts on page 0 with only
        // the next arrow shown.
        if (answerFragmentList.size == 1) {
            baseAnswerSectionDataBinding.layoutViewpager.ivNextPage.visibility = View.GONE
            baseAnswerSectionDataBinding.layoutViewpager.ivPreviousPage.visibility = View.GONE

        } else {
            baseAnswerSectionDataBinding.layoutViewpager.ivNextPage.visibility = View.VISIBLE
            baseAnswerSectionDataBinding.layoutViewpager.ivPreviousPage.visibility = View.GONE

        }
        baseAnswerSectionDataBinding.layoutViewpager.tvTotalPageCount.text =
            answerFragmentList.size.toString()
        // Pages are hosted by the activity's fragment manager, not this fragment's child manager.
        activity?.supportFragmentManager?.let {
            answerFragmentAdapter = AnswerFragmentAdapter(
                answerFragmentList,
                it
            )
        }
        baseAnswerSectionDataBinding.layoutViewpager.viewpagerAnswer.adapter =
            answerFragmentAdapter
        // A listener is added on every call, so calling setUpViewPager again adds another one.
        baseAnswerSectionDataBinding.layoutViewpager.viewpagerAnswer.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                notifyAnswerFragment(position)

                // The last index is tested before 0, so with a single page position 0 hides the
                // next arrow; for 4 pages, position 3 hides next, 0 hides previous, and 1 or 2
                // show both.
                when (position) {
                    answerFragmentList.size - 1 -> {
                        baseAnswerSectionDataBinding.layoutViewpager.ivNextPage.visibility =
                            View.GONE
                    }
                    0 -> {
                        baseAnswerSectionDataBinding.layoutViewpager.ivPreviousPage.visibility =
                            View.GONE
                    }
                    else -> {
                        baseAnswerSectionDataBinding.layoutViewpager.ivNextPage.visibility =
                            View.VISIBLE
                        baseAnswerSectionDataBinding.layoutViewpager.ivPreviousPage.visibility =
                            View.VISIBLE
                    }
                }

                // The page label is 1-based, so position 0 shows 1.
                baseAnswerSectionDataBinding.layoutViewpager.tvCurrentPage.text =
                    (position + 1).toString()
                wouldBePreviousPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
    }

    /**
     * First marks the page that was selected before as hidden, then sets every page's hidden flag
     * from whether its index differs from the new position; for 3 pages moving from 0 to 1, page 0
     * is hidden twice, page 1 becomes visible and page 2 is hidden.
     */
    open fun notifyAnswerFragment(position: Int) {
        val prevPosition = wouldBePreviousPage
        (answerFragmentAdapter.getItem(prevPosition) as BaseAnswerFragment<*, *>).onHiddenChanged(true)
        if (answerFragmentAdapter.count > 0) {
            for (index in 0 until answerFragmentAdapter.count) {
                if (answerFragmentAdapter.getItem(index) is BaseAnswerFragment<*, *>) {
                    (answerFragmentAdapter.getItem(index) as BaseAnswerFragment<*, *>)
                        .onHiddenChanged(index != position)
                }
            }
        }
    }

    /**
     * Each branch clears the section body, puts the empty-state root in it and makes one container
     * visible; status 11 shows the invited container, 12 the attending container, and 13 or any
     * other status the no-question container.
     */
    open fun showEmptyState() {
        when (assessmentSectionCandidate.statusId) {
            11 -> {
                baseSectionDataBinding.containerSectionBody.removeAllViews()
                baseSectionDataBinding.containerSectionBody.addView(invitedLayoutDataBinding.root)
                invitedLayoutDataBinding.invitedContainer.visibility = View.VISIBLE
                val emptyViewStates = EmptyStates.EmptyViewStates.ASCCandidateNotAttendedState
                applyEmptyData(
                    emptyViewStates,
                    invitedLayoutDataBinding.invitedContainer.findViewById(R.id.ivInfoAsc),
                    invitedLayoutDataBinding.invitedContainer.findViewById(R.id.tv_invited_message),
                    invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate)
                )
                // Requires invitedAt to be set; a null value throws here.
                invitedLayoutDataBinding.invitedContainer.findViewById<TextView>(R.id.tv_invited_date).text =
                    DateTimeUtils.getSimpleFormatDateFddMMyy(assessmentSectionCandidate.invitedAt!!)
                // Evaluators never see the remind action and get their own message; for other
                // roles the remind label follows the REMIND permission.
                when (User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.currentRole) {
                    "Evaluator" -> {
                        invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate).visibility =
                            View.GONE
                        invitedLayoutDataBinding.invitedContainer.findViewById<TextView>(R.id.tv_invited_message).text =
                            context?.getString(R.string.txt_invited_remind_candidate_evaluator)
                    }
                    else -> {
                        if (CandidateResource.Actions.REMIND.isPermissionAvailable())
                            invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(
                                R.id.tv_remind_candidate
                            ).visibility = View.VISIBLE
                        else invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(
                            R.id.tv_remind_candidate
                        ).visibility = View.GONE
                        PanelResource.Actions.ASSIGN.isPermissionAvailable()
                    }
                }
                // The assign-panel action stays hidden for status 11 whatever the role or
                // permission.
                invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_assign_panel).visibility =
                    View.GONE
            }
            12 -> {
                baseSectionDataBinding.containerSectionBody.removeAllViews()
                baseSectionDataBinding.containerSectionBody.addView(invitedLayoutDataBinding.root)
                invitedLayoutDataBinding.attendingContainer.visibility = View.VISIBLE
                val emptyViewStates = EmptyStates.EmptyViewStates.ASCCandidateAttendingState
                applyEmptyData(
                    emptyViewStates,
                    invitedLayoutDataBinding.attendingContainer.findViewById(R.id.appCompatImageView3),
                    invitedLayoutDataBinding.attendingContainer.findViewById(R.id.tv_attending_message),
                    invitedLayoutDataBinding.attendingContainer.findViewById<AppCompatTextView>(R.id.tv_attending_assign_panel)
                )
                // Evaluators, and users without the ASSIGN permission, lose the assign-panel
                // action and get the evaluator message instead.
                if (User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.currentRole == "Evaluator" || !PanelResource.Actions.ASSIGN.isPermissionAvailable()
                ) {
                    invitedLayoutDataBinding.attendingContainer.findViewById<AppCompatTextView>(R.id.tv_attending_assign_panel).visibility =
                        View.GONE
                    invitedLayoutDataBinding.attendingContainer.findViewById<TextView>(R.id.tv_attending_message).text =
                        context?.getString(R.string.txt_attending_section_candidate_evaluator)
                }
            }
            13 -> {
                baseSectionDataBinding.containerSectionBody.removeAllViews()
                baseSectionDataBinding.containerSectionBody.addView(invitedLayoutDataBinding.root)
                invitedLayoutDataBinding.noQuestionContainer.visibility = View.VISIBLE
            }
            else -> {
                baseSectionDataBinding.containerSectionBody.removeAllViews()
                baseSectionDataBinding.containerSectionBody.addView(invitedLayoutDataBinding.root)
                invitedLayoutDataBinding.noQuestionContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The pager layout binding receives every state; loadingExtras holds the answer list on
     * success and the error payload on failure.
     */
    open fun updateView(state: BaseAnswerSectionState) {
        baseAnswerSectionDataBinding.layoutViewpager.setState(state)
        if (state.loadingSuccess) {
            val answers: List<Answer> = state.loadingExtras as List<Answer>
            if (answers.isNotEmpty()) {
                val answerFragmentList: MutableList<BAF> = mutableListOf()
                // Each answer is passed as a Serializable argument under the key "answer", so the
                // answer fragment has to read that key.
                for (answer in answers) {
                    val bundle = Bundle()
                    val answerFragment: BAF = getNewAnswerFragmentInstance()
                    bundle.putSerializable("answer", answer)
                    answerFragment.arguments = bundle
                    answerFragmentList.add(answerFragment)
                }
                setUpViewPager(answerFragmentList)
            } else {
                // With no answers the empty screen is shown, and the evaluate button is hidden
                // when the host is CandidateAnswerActivity.
                showEmptyState()
                (activity as? CandidateAnswerActivity)?.hideEvaulateButton()
            }
        } else if (state.loadingFailure) {
            Toast.makeText(context, state.loadingExtras.toString(), Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Only the current page is resumed; the other pages are kept at most in the started state.
     */
    @SuppressLint("WrongConstant")
    inner class AnswerFragmentAdapter(
        private val answerFragmentList: List<BAF>,
        fm: androidx.fragment.app.FragmentManager
    ) :
        androidx.fragment.app.FragmentStatePagerAdapter(fm, androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Returns the prebuilt fragments from the list instead of creating new ones, so the index
         * must be within the list size.
         */
        override fun getItem(position: Int): Fragment {
            return answerFragmentList[position]

        }

        override fun getCount(): Int {
            return answerFragmentList.size
        }

        /**
         * The empty body skips the base adapter's removal and state saving, so pages that move out
         * of range stay attached to the fragment manager.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        }
    }

}
