/*
 * Shows one candidate's results for a single assessment section: an overall score, a list of skill
 * ratings and, when there are no ratings, a placeholder chosen by the section candidate's
 * statusId. onCreateView inflates two layouts, the results layout and the placeholder layout,
 * wires the placeholder's clicks, and mounts only the results layout inside the inherited section
 * container. onViewCreated then builds the view model, subscribes to its state stream and starts
 * both the evaluation request and the score request. Each emitted state goes through updateView,
 * which picks the score or skills display by the runtime type of its extra payload. An empty
 * skills list replaces the container's contents with the placeholder layout.
 */
package com.seltevex.recruit.app.answer.sections.versant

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
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.actions.assignpanel.AssignPanelActivity
import com.seltevex.recruit.app.actions.remindcandidate.RemindCandidatesDialog
import com.seltevex.recruit.app.answer.CandidateAnswerActivity
import com.seltevex.recruit.app.answer.sections.versant.skillslistadapter.SkillsListAdapter
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.app.permission.resource.PanelResource
import com.seltevex.recruit.base.emptystates.EmptyStates.EmptyViewStates
import com.seltevex.recruit.base.section.BaseSectionFragment
import com.seltevex.recruit.databinding.FragmentEmptySectionBinding
import com.seltevex.recruit.databinding.FragmentSectionVersantBinding
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepository
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.evaluation.pojo.EvaluationRating
import com.seltevex.recruit.models.evaluation.repo.EvaluationRepository
import com.seltevex.recruit.models.questionskill.repo.ParameterRepo
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.restapi.sectiontypes.SectionTypeData
import com.seltevex.recruit.utils.DateTimeUtils
import io.reactivex.schedulers.Schedulers

class VersantSectionFragment : BaseSectionFragment() {
    private lateinit var versantSectionDataBinding: FragmentSectionVersantBinding
    /**
     * The placeholder layout is inflated together with the results layout but stays detached until
     * checkStatus swaps it into the container, so its views and click listeners are ready before
     * any status is known.
     */
    private lateinit var invitedLayoutDataBinding: FragmentEmptySectionBinding
    private lateinit var viewModel: VersantSectionViewModel

    companion object {
        /**
         * The four records are stored as Serializable arguments under fixed string keys, so they
         * travel with the fragment's arguments bundle when the fragment is re-created.
         */
        fun newInstance(
            candidate: Candidate,
            assessmentSectionCandidate: AssessmentSectionCandidate,
            assessmentSection: AssessmentSection,
            assessmentCandidate: AssessmentCandidate
        ) = VersantSectionFragment().apply {
            arguments = Bundle().apply {
                putSerializable("intent_candidate", candidate)
                putSerializable("intent_assessment_section_candidate", assessmentSectionCandidate)
                putSerializable("intent_assessment_section", assessmentSection)
                putSerializable("intent_assessment_candidate", assessmentCandidate)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call runs first, because the lines below add to baseSectionDataBinding's
        // container and return its root, not the Versant layout's root.
        super.onCreateView(inflater, container, savedInstanceState)
        versantSectionDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_section_versant, container, false)
        // Both layouts are inflated with attachToRoot false, so this fragment decides when each
        // one is added to or removed from the section container.
        invitedLayoutDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_empty_section, container, false)
        // onClicks looks up views inside invitedLayoutDataBinding, so it has to run after that
        // binding is inflated.
        onClicks()
        baseSectionDataBinding.containerSectionBody.addView(versantSectionDataBinding.root)
        return baseSectionDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()

    }

    private fun initViewModel() {
        viewModel = VersantSectionViewModel(
                EvaluationRepository(RetrofitNetworkClient),
                ParameterRepo(RetrofitNetworkClient),
                AssessmentSectionCandidateRepository(RetrofitNetworkClient)
        )
        // An error in the stream itself shows a long toast with the throwable's message; states
        // with failure set are handled separately inside updateView.
        addDisposable(
                viewModel.stateObservable
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                { state -> updateView(state) },
                                { t -> Toast.makeText(context, t.message, Toast.LENGTH_LONG).show() }
                        )
        )

        // The evaluations link is preferred when the server supplied one; otherwise the lookup
        // uses the section candidate id, and the !! there throws if that id is null.
        if (assessmentSectionCandidate.links?.evaluations?.href != null) {
            viewModel.getVersantEvaluationByUrl(assessmentSectionCandidate.links?.evaluations?.href!!)
        } else {
            viewModel.getVersantEvaluationById(assessmentSectionCandidate.id!!)
        }

        // The score request runs independently of the evaluation request, so its state can reach
        // updateView before or after the skills list.
        viewModel.getScore(assessmentSectionCandidate.id!!)
    }

    /**
     * Both the score result and the skills result arrive here. success is force-unwrapped, so
     * every state must carry it, and failure is read only when success is false. Extras of any
     * other type are ignored, and the binding's state is assigned on every call after the
     * type-specific handling.
     */
    private fun updateView(state: VersantSectionState) {
        if (state.success!!) {
            when (state.extra) {
                is AssessmentSectionCandidate -> {
                    setScore(state.extra as AssessmentSectionCandidate)
                }

                is List<*> -> {
                    // filterIsInstance drops elements of any other type, so a list holding no
                    // EvaluationRating becomes empty and leads to the placeholder path.
                    val list = (state.extra as List<*>).filterIsInstance<EvaluationRating>()
                    showSkillsStats(list)
                }
            }
        } else if (state.failure!!) {
            Toast.makeText(context, state.message, Toast.LENGTH_SHORT).show()
        }
        versantSectionDataBinding.state = state
    }

    private fun showSkillsStats(listOfSkills: List<EvaluationRating>) {
        if (listOfSkills.isNotEmpty()) {
            // The largest maxValue becomes the bar scale for every row; the !! throws when no
            // rating carries a parameter maxValue.
            val maxValue = setCalculatedDataToDisplay(listOfSkills)
            versantSectionDataBinding.skillsRecyclerView.layoutManager = LinearLayoutManager(context)
            versantSectionDataBinding.skillsRecyclerView.adapter =
                SkillsListAdapter(listOfSkills, maxValue!!)
        } else {
            showNoSkillsLayout()
            // The activity getter is copied into a local val so that the is-check can smart-cast
            // it to CandidateAnswerActivity.
            val activity = activity
            if (activity is CandidateAnswerActivity) {
                activity.hideEvaulateButton()
            }
            // With no ratings, the status decides which placeholder replaces the results layout.
            checkStatus()
        }
    }

    private fun showNoSkillsLayout() {
        versantSectionDataBinding.containerNoSkills.visibility = View.VISIBLE
        versantSectionDataBinding.containerScorePending.visibility = View.GONE
        versantSectionDataBinding.skillsRecyclerView.visibility = View.GONE
    }

    private fun checkStatus(
    ) {
        // 11 and 12 follow the inline comments (invited, attending); 13 and every other value each
        // reveal a different container of the placeholder layout.
        when (assessmentSectionCandidate.statusId) {
            // invited
            11 -> {
                // Clearing the container first removes the results layout, and it also keeps a
                // repeat call from adding a view that already has this parent, which addView would
                // reject with an exception.
                baseSectionDataBinding.containerSectionBody.removeAllViews()
                baseSectionDataBinding.containerSectionBody.addView(invitedLayoutDataBinding.root)
                invitedLayoutDataBinding.invitedContainer.visibility = View.VISIBLE

                // applyEmptyData fills in the default image and texts, and the role-specific
                // branches below run afterwards so their text overrides the defaults.
                applyEmptyData(
                    EmptyViewStates.ASCCandidateNotAttendedState,
                    invitedLayoutDataBinding.invitedContainer.findViewById(R.id.ivInfoAsc),
                    invitedLayoutDataBinding.invitedContainer.findViewById(R.id.tv_invited_message),
                    invitedLayoutDataBinding.invitedContainer.findViewById(R.id.tv_remind_candidate)
                )


                // invitedAt is force-unwrapped, so an invited section candidate must carry an
                // invitation time or this throws.
                invitedLayoutDataBinding.invitedContainer.findViewById<TextView>(R.id.tv_invited_date).text =
                    DateTimeUtils.getSimpleFormatDateFddMMyy(
                        assessmentSectionCandidate.invitedAt!!
                    )

                // The role is read from local storage on each call; a missing user gives null and
                // falls into the else branch.
                when (User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.currentRole) {
                    "Evaluator" -> {
                        invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate).visibility =
                            View.GONE
                        invitedLayoutDataBinding.invitedContainer.findViewById<TextView>(R.id.tv_invited_message).text =
                            context?.getString(R.string.txt_invited_remind_candidate_evaluator)
                        invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_assign_panel).visibility =
                            View.GONE
                    }

                    else -> {
                        if (CandidateResource.Actions.REMIND.isPermissionAvailable()) {
                            invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate).visibility =
                                View.VISIBLE
                        } else {
                            invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate).visibility =
                                View.GONE
                        }
                        PanelResource.Actions.ASSIGN.isPermissionAvailable()

                    }
                }

                invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_assign_panel).visibility =
                    View.GONE
            }

            // attending
            12 -> {
                baseSectionDataBinding.containerSectionBody.removeAllViews()
                baseSectionDataBinding.containerSectionBody.addView(invitedLayoutDataBinding.root)
                invitedLayoutDataBinding.attendingContainer.visibility = View.VISIBLE
                applyEmptyData(
                    EmptyViewStates.ASCCandidateAttendingState,
                    invitedLayoutDataBinding.attendingContainer.findViewById(R.id.appCompatImageView3),
                    invitedLayoutDataBinding.attendingContainer.findViewById(R.id.tv_attending_message),
                    invitedLayoutDataBinding.attendingContainer.findViewById(R.id.tv_attending_assign_panel)
                )
                // Evaluators, and other roles without the panel-assign permission, get the
                // evaluator message and no assign link; everyone else keeps the texts set by
                // applyEmptyData.
                when (User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.currentRole) {
                    "Evaluator" -> {
                        invitedLayoutDataBinding.attendingContainer.findViewById<TextView>(R.id.tv_attending_message).text =
                            context?.getString(R.string.txt_attending_section_candidate_evaluator)
                        invitedLayoutDataBinding.attendingContainer.findViewById<AppCompatTextView>(R.id.tv_attending_assign_panel).visibility =
                            View.GONE
                    }

                    else -> {
                        if (!PanelResource.Actions.ASSIGN.isPermissionAvailable()) {
                            invitedLayoutDataBinding.attendingContainer.findViewById<TextView>(R.id.tv_attending_message).text =
                                context?.getString(R.string.txt_attending_section_candidate_evaluator)
                            invitedLayoutDataBinding.attendingContainer.findViewById<AppCompatTextView>(R.id.tv_attending_assign_panel).visibility =
                                View.GONE
                        }
                    }
                }
            }
            // This branch only reveals noQuestionContainer, with no text, image or role-based
            // changes.
            13 -> {
                baseSectionDataBinding.containerSectionBody.removeAllViews()
                baseSectionDataBinding.containerSectionBody.addView(invitedLayoutDataBinding.root)
                invitedLayoutDataBinding.noQuestionContainer.visibility = View.VISIBLE
            }
            else -> {
                // Evaluators, and other roles without the invite permission, get the evaluator
                // text and no invite button; the image is then chosen by section type.
                baseSectionDataBinding.containerSectionBody.removeAllViews()
                baseSectionDataBinding.containerSectionBody.addView(invitedLayoutDataBinding.root)
                invitedLayoutDataBinding.notInvitedContainer.visibility = View.VISIBLE
                when (User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.currentRole) {
                    "Evaluator" -> {
                        invitedLayoutDataBinding.notInvitedContainer.findViewById<AppCompatTextView>(R.id.button_invite_to_Section).visibility =
                            View.GONE
                        invitedLayoutDataBinding.notInvitedContainer.findViewById<TextView>(R.id.empty_live_section_text).text =
                            context?.getString(R.string.txt_invite_to_section_evaluator)
                    }
                    else -> {
                        if (!CandidateResource.Actions.INVITE.isPermissionAvailable()) {
                            invitedLayoutDataBinding.notInvitedContainer.findViewById<AppCompatTextView>(R.id.button_invite_to_Section).visibility =
                                View.GONE
                            invitedLayoutDataBinding.notInvitedContainer.findViewById<TextView>(R.id.empty_live_section_text).text =
                                context?.getString(R.string.txt_invite_to_section_evaluator)
                        }
                    }
                }

                setImageRelatedToSection()

            }
        }
    }

    /**
     * Returns the largest parameter maxValue and also shows it through setMaxScore; the caller
     * ensures the list is non-empty before index 0 is read. Example: maxValues 5, 10 and null sort
     * descending to 10, 5, null because nulls compare as smallest, so 10 is returned.
     */
    private fun setCalculatedDataToDisplay(listOfSkills: List<EvaluationRating>): Int? {

        listOfSkills.map { evaluationRating ->
            evaluationRating.rating?.toFloat()?.toInt()
        }

        setMaxScore(listOfSkills.sortedByDescending { it.parameter?.maxValue }[0].parameter?.maxValue)

        return listOfSkills.sortedByDescending { it.parameter?.maxValue }[0].parameter?.maxValue
    }

    /**
     * "/max" is written only when this fragment's own section candidate already has a score and
     * maxValue is non-null; otherwise tvMaxRating keeps its layout text.
     */
    private fun setMaxScore(maxValue: Int?) {
        if (assessmentSectionCandidate.score != null) {

            maxValue?.let {
                versantSectionDataBinding.tvMaxRating.text = "/${maxValue}"
            }

        }
    }

    private fun showScorePendingLayout() {
        versantSectionDataBinding.containerNoSkills.visibility = View.GONE
        versantSectionDataBinding.containerScorePending.visibility = View.VISIBLE
        versantSectionDataBinding.skillsRecyclerView.visibility = View.GONE
    }

    /**
     * The parameter shadows the field, so the check uses the freshly fetched record, and the score
     * is converted to Int before display. A null score shows the pending layout in place of a
     * number.
     */
    private fun setScore(assessmentSectionCandidate: AssessmentSectionCandidate) {
        if (assessmentSectionCandidate.score != null) {
            versantSectionDataBinding.tvRating.text = assessmentSectionCandidate.score?.toInt().toString()
        } else {
            showScorePendingLayout()

        }
    }

    /**
     * Opens the panel-assign screen for this one candidate: the assessment candidate is copied
     * with the candidate filled in, and the section and assessment are rebuilt from their ids
     * alone. context!! throws if the fragment is detached.
     */
    private fun assignPanel() {
        AssignPanelActivity.start(
            context!!,
            null,
            arrayListOf(assessmentCandidate.copy(candidate = candidate)),
            listOf(AssessmentSection(id = assessmentSectionCandidate.assessmentSectionId!!)),
            listOf(Assessment(id = assessmentSectionCandidate.assessmentId)),
            InvitationManagerActivity.ClickFlags(false, false, false, false)
        )
    }

    private fun remindPanel() {
        // The dialog is shown through childFragmentManager, which ties its lifecycle to this
        // fragment.
        RemindCandidatesDialog.newInstance(listOf(assessmentCandidate.copy(candidate = candidate)), null)
            .show(childFragmentManager, null)
    }

    private fun inviteToSection() {

    }
    /**
     * Picasso uses the same drawable resource as both the image and its placeholder, and the texts
     * are resolved through the application context's resources. A null clickText skips only the
     * link label.
     */
    private fun applyEmptyData(
        list: EmptyViewStates,
        ivEmpty: ImageView,
        messageTextView: TextView,
        clickText: TextView?
    ) {

        Picasso.get().load(list.imageResourceId)
            .placeholder(list.imageResourceId).into(ivEmpty)

        messageTextView.text = MainApplication.appContext.resources.getText(list.label)
        clickText?.text = MainApplication.appContext.resources.getText(list.clickable)
    }

    /**
     * Listeners are bound once, at inflation. Both assign links, in the invited and attending
     * containers, go to the same assignPanel.
     */
    private fun onClicks() {
        invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate)
            .setOnClickListener { remindPanel() }

        invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_assign_panel)
            .setOnClickListener { assignPanel() }

        invitedLayoutDataBinding.notInvitedContainer.findViewById<AppCompatTextView>(R.id.button_invite_to_Section)
            .setOnClickListener { inviteToSection() }

        invitedLayoutDataBinding.attendingContainer.findViewById<AppCompatTextView>(R.id.tv_attending_assign_panel)
            .setOnClickListener { assignPanel() }
    }
    /**
     * The section type id is resolved through SectionTypeData. 7 gets the live invite image and
     * the other listed ids get the default image. An unlisted id, or a null section or type,
     * leaves imageView15 as the layout defined it.
     */
    private fun setImageRelatedToSection() {

        when (assessmentSectionCandidate.section?.sectionTypeId?.let { SectionTypeData.getSectionTypeDetails(it.toInt())?.id }) {
            3, 4, 5, 6 -> setDefaultImage()
            7 -> {
                invitedLayoutDataBinding.notInvitedContainer.findViewById<ImageView>(R.id.imageView15)
                    .setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.invite_to_section_live))
            }
            17, 15, 14, 19, 21, 22 -> setDefaultImage()
        }
    }
    /**
     * context!! throws if this runs while the fragment is detached.
     */
    private fun setDefaultImage(){
        invitedLayoutDataBinding.notInvitedContainer.findViewById<ImageView>(R.id.imageView15)
            .setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.invite_to_section_default))
    }
}
