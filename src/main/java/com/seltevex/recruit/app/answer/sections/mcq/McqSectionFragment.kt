/*
 * Shows one candidate's results for a multiple-choice section, or an empty-state screen while the
 * candidate has not finished it. onCreateView inflates two layouts: a results layout, which init
 * puts into the base section container, and an empty-state layout, which checkStatus swaps in for
 * the invited and in-progress statuses. checkStatus then fills that layout with actions that
 * depend on the user's role and permissions. For any other status, init asks McqSectionViewModel
 * for the answer counts, and each emitted state reaches updateView, which stores the total
 * question count before drawing the pie chart, time taken and score. The state subscription lives
 * until onDestroyView disposes it.
 */
package com.seltevex.recruit.app.answer.sections.mcq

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
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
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
import com.seltevex.recruit.base.emptystates.EmptyStates
import com.seltevex.recruit.base.section.BaseSectionFragment
import com.seltevex.recruit.databinding.FragmentEmptySectionBinding
import com.seltevex.recruit.databinding.FragmentMcqSectionBinding
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepository
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.restapi.sectiontypes.SectionTypeData
import com.seltevex.recruit.utils.DateTimeUtils
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import java.text.Format

/**
 * A simple [Fragment] subclass.
 *
 */
class McqSectionFragment : BaseSectionFragment() {
    /**
     * Results layout holding the pie chart, time taken and score; bound to the view model's state.
     */
    private lateinit var databinding: FragmentMcqSectionBinding
    /**
     * Empty-state layout with three containers (invited, attending, not invited); checkStatus
     * decides which one is made visible.
     */
    private lateinit var invitedLayoutDataBinding: FragmentEmptySectionBinding


    private lateinit var viewModel: McqSectionViewModel
    /**
     * Kept so onDestroyView can stop state emissions from calling updateView on a destroyed view.
     */
    private var subscriber: Disposable? = null
    /**
     * Total number of questions from the last successful state; 0 means unknown. setDataToGraph
     * and setOtherDetails both read it, so it must be set before they run.
     */
    private var mcqTotalCount = 0

    companion object {
        /**
         * Packs the four model objects as Serializable arguments under fixed string keys; anything
         * reading the arguments must use the same keys.
         */
        fun newInstance(
            candidate: Candidate,
            assessmentSectionCandidate: AssessmentSectionCandidate,
            assessmentSection: AssessmentSection,
            assessmentCandidate: AssessmentCandidate
        ): McqSectionFragment {
            val fragment = McqSectionFragment()
            val args = Bundle()
            args.putSerializable("intent_candidate", candidate)
            args.putSerializable("intent_assessment_section_candidate", assessmentSectionCandidate)
            args.putSerializable("intent_assessment_section", assessmentSection)
            args.putSerializable("intent_assessment_candidate", assessmentCandidate)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call comes first because init and checkStatus work inside
        // baseSectionDataBinding's container.
        super.onCreateView(inflater, container, savedInstanceState)
        databinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_mcq_section,
            container,
            false
        ) as FragmentMcqSectionBinding
        invitedLayoutDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_empty_section,
            container,
            false
        ) as FragmentEmptySectionBinding
        // init must run before onClicks and checkStatus: it creates the view model and subscribes
        // before any request is made.
        init()
        onClicks()
        // For invited and in-progress statuses init has already called checkStatus, so this pass
        // rebuilds the same empty state; for other statuses this is the only pass.
        checkStatus()
        // The base layout is returned; the results or empty-state layout sits inside its
        // containerSectionBody.
        return baseSectionDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!invalidData)
            initViewModel()
    }

    override fun onDestroyView() {
        // Disposing before the base teardown means no late emission touches the bindings.
        subscriber?.dispose()
        super.onDestroyView()
    }


    private fun init() {
        // The results layout goes in first; checkStatus may remove it again for unfinished
        // statuses.
        baseSectionDataBinding.containerSectionBody.addView(databinding.root)
        initViewModel()
        setObservables()
        setGraphSetting()
        // The non-null assertion throws if the section-candidate was not supplied.
        val statusId = assessmentSectionCandidate!!.statusId
        if (statusId == StatusUtils.ASSESSMENT_SECTION_CANDIDATE_INVITED || statusId == StatusUtils.ASSESSMENT_SECTION_CANDIDATE_INPROGRESS) {
            checkStatus()
        } else {
            // Only finished or other statuses load counts. The id and section id are asserted
            // non-null, so a missing one throws here.
            viewModel.getMcqAnswersCount(
                assessmentSectionCandidate!!.id!!,
                assessmentSectionCandidate!!.sectionId!!
            )
        }
    }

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

    private fun inviteToSection() {


    }

    private fun remindPanel() {
        // The reminder dialog receives a one-item list: the assessment candidate copied with the
        // full candidate attached.
        RemindCandidatesDialog.newInstance(
            listOf(assessmentCandidate!!.copy(candidate = candidate)),
            null
        ).show(childFragmentManager, null)
    }

    private fun assignPanel() {
        // AssignPanelActivity gets stub AssessmentSection and Assessment objects that carry only
        // their ids, plus click flags that are all false.
        AssignPanelActivity.start(
            context!!,
            null,
            arrayListOf(
                assessmentCandidate!!.copy(
                    candidate = candidate
                )
            ),
            listOf(
                AssessmentSection(
                    id = assessmentSectionCandidate!!.assessmentSectionId
                )
            ),
            listOf(
                Assessment(
                    id = assessmentSectionCandidate!!.assessmentId
                )
            ),
            clickState = InvitationManagerActivity.ClickFlags(
                false,
                false,
                false
            )
        )

    }


    private fun updateView(state: McqSectionState?) {
        databinding.state = state
        // Nothing is drawn while loading. The state and its isLoading, success and failure flags
        // are asserted non-null, so a null throws.
        if (!state!!.isLoading!!) {
            if (state.success!!) {
                // Stored before drawing because setDataToGraph and setOtherDetails read
                // mcqTotalCount, not the state.
                mcqTotalCount = state.mcqTotalCount
                // On success, extra is expected to be an AssessmentSectionCandidate; any other
                // type throws ClassCastException.
                setDataToGraph(state.extra as AssessmentSectionCandidate)
            } else if (state.failure!!) {
                Toast.makeText(activity!!, state.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setGraphSetting() {
        databinding.pieChart.legend.isEnabled = false
        databinding.pieChart.setDrawEntryLabels(false)
        databinding.pieChart.description.isEnabled = false
        databinding.pieChart.setCenterTextSize(10f)
        databinding.pieChart.setDrawCenterText(true)
        // The hole takes 80 percent of the radius, leaving a thin ring around the centre text.
        databinding.pieChart.holeRadius = 80f
        // The 30-unit left and right offsets leave room for the value labels drawn outside the
        // slices.
        databinding.pieChart.setExtraOffsets(30f, 0f, 30f, 0f)
        databinding.pieChart.setDrawRoundedSlices(true)


    }

    private fun setDataToGraph(assessmentSectionCandidate: AssessmentSectionCandidate) {
        val pieData: PieData
        var unAnsweredCount = 0

        // With no known total, unanswered stays 0, so no Unanswered slice is drawn and the centre
        // text shows no count.
        if (mcqTotalCount != 0) {
            // Unanswered is the total minus skipped, correct and incorrect. For example, a total
            // of 20 with 8 correct, 3 skipped and 5 incorrect gives 20 - 16 = 4.
            unAnsweredCount = mcqTotalCount - getCount(assessmentSectionCandidate)
            databinding.pieChart.centerText = "Total questions \n " + mcqTotalCount
        } else {
            databinding.pieChart.centerText = "Total questions()"
        }
        val dataSet = getDataSetForEntries(unAnsweredCount.toFloat(), assessmentSectionCandidate)
        pieData = PieData(dataSet)
        databinding.pieChart.data = pieData
        databinding.pieChart.invalidate()
        setOtherDetails(assessmentSectionCandidate)
    }

    private fun getDataSetForEntries(
        unAnsweredCount: Float,
        assessmentSectionCandidate: AssessmentSectionCandidate
    ): IPieDataSet {

        // colors, paramsLabel and paramData are parallel lists indexed 0 to 3 (correct, skipped,
        // incorrect, unanswered); changing the order in one needs the same change in the others.
        val colors = arrayListOf<Int>(
            ContextCompat.getColor(activity!!, R.color.mcq_correct_color),
            ContextCompat.getColor(activity!!, R.color.mcq_skipped_color),
            ContextCompat.getColor(activity!!, R.color.mcq_incorrect_color),
            ContextCompat.getColor(activity!!, R.color.mcq_unanswered_color)
        )
        val paramsLabel = ArrayList<String>()
        paramsLabel.add("Correct")
        paramsLabel.add("Skipped")
        paramsLabel.add("Incorrect")
        paramsLabel.add("Unanswered")
        val paramData = arrayListOf<Float?>(
            assessmentSectionCandidate.correctCount?.toFloat(),
            assessmentSectionCandidate.skippedCount?.toFloat(),
            assessmentSectionCandidate.incorrectCount?.toFloat(),
            unAnsweredCount
        )
        val entries = ArrayList<PieEntry>()
        val mColors = ArrayList<Int>()
        // Only non-zero categories get a slice
        for (i in 0..3) {
            // Null or zero categories are dropped. The slice colour is added in the same step, so
            // mColors stays aligned with entries; with skipped = 0, the chart gets Correct,
            // Incorrect and Unanswered slices in their own colours.
            if (paramData[i] != null && paramData[i] != 0f) {
                mColors.add(colors[i])
                entries.add(PieEntry(paramData[i]!!, paramsLabel[i]))
            }
        }
        var dataSet = PieDataSet(entries, "")
        dataSet.values = entries
        dataSet.colors = mColors
        // Each value label uses its slice's colour, since the labels sit outside the slices.
        dataSet.setValueTextColors(mColors)
        // Labels are drawn outside the slices, joined to them by short lines (0.2 then 0.01)
        // coloured like the slice.
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.valueLinePart2Length = 0.01f
        dataSet.valueLinePart1Length = 0.2f
        dataSet.isUsingSliceColorAsValueLineColor = true
        dataSet.valueTextSize = 10f
        dataSet.valueFormatter = MCQValueFormatter()
        return dataSet
    }

    private fun getCount(assessmentSectionCandidate: AssessmentSectionCandidate): Int {
        // Every count is asserted non-null, so this throws if any of them is missing; it is only
        // called when the total is non-zero.
        return assessmentSectionCandidate.skippedCount!! +
                (assessmentSectionCandidate.correctCount!!) +
                (assessmentSectionCandidate.incorrectCount!!)

    }

    private fun setOtherDetails(assessmentSectionCandidate: AssessmentSectionCandidate) {
        var duration: String = "--"
        if (assessmentSectionCandidate.timeElapsed != null)
            // A null elapsed time, or a null result from the formatter, shows "--".
            duration = DateTimeUtils.getDurationInHours(assessmentSectionCandidate.timeElapsed!!) ?: "--"
        databinding.mcqTimeTaken.text = duration
        var score = "----"
        if (assessmentSectionCandidate.score != null) {
            // Only the whole-number part of the score is shown. A zero score, or an unknown total,
            // shows the bare number, e.g. "0 "; otherwise the total is appended, e.g. 7 of 20
            // gives "7 /20". A null score shows "----".
            if (assessmentSectionCandidate.score!!.toInt() == 0)
                score = assessmentSectionCandidate.score!!.toInt().toString() + " "
            else if (mcqTotalCount == 0)
                score = assessmentSectionCandidate.score!!.toInt().toString() + " "
            else
                score =
                    assessmentSectionCandidate.score!!.toInt().toString() + " " + "/" + mcqTotalCount
        }
        databinding.mcqScore.text = score
    }

    private fun applyEmptyData(
        emptyViewStates: EmptyStates.EmptyViewStates,
        imageView: ImageView,
        textView: TextView,
        clickTextView: TextView?
    ) {
        // The same drawable is both the placeholder and the image to load, so it appears at once.
        Picasso.get().load(emptyViewStates.imageResourceId)
            .placeholder(emptyViewStates.imageResourceId)
            .into(imageView)
        // Label text comes from the application context; when clickTextView is null, only the
        // image and label are set.
        textView.text = MainApplication.appContext.resources.getText(emptyViewStates.label)
        clickTextView?.text = MainApplication.appContext.resources.getText(emptyViewStates.clickable)
    }

    private fun checkStatus() {

        // 11: candidate invited, 12: candidate attending
        if (assessmentSectionCandidate!!.statusId == StatusUtils.ASSESSMENT_SECTION_CANDIDATE_INVITED) {
            hideEvaluateButton()
            // This container may already hold the results layout, or the empty layout from an
            // earlier pass. Clearing it first matters because ViewGroup.addView throws when the
            // child still has a parent, and checkStatus can run twice.
            baseSectionDataBinding.containerSectionBody.removeAllViews()
            baseSectionDataBinding.containerSectionBody.addView(invitedLayoutDataBinding.root)
            invitedLayoutDataBinding.invitedContainer.visibility = View.VISIBLE
            applyEmptyData(
                EmptyStates.EmptyViewStates.ASCCandidateNotAttendedState,
                invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatImageView>(R.id.ivInfoAsc),
                invitedLayoutDataBinding.invitedContainer.findViewById<TextView>(R.id.tv_invited_message),
                invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate)
            )
            // The assign-panel button is hidden in the invited state for every role.
            invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_assign_panel).visibility =
                View.GONE
            val user = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
            if (user?.currentRole == "Evaluator") {
                invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate).visibility =
                    View.GONE
                invitedLayoutDataBinding.invitedContainer.findViewById<TextView>(R.id.tv_invited_message).text =
                    context?.getString(
                        R.string.txt_invited_remind_candidate_evaluator
                    )
            } else {

                // For non-evaluators, the remind button shows only with the REMIND permission.
                if (CandidateResource.Actions.REMIND.isPermissionAvailable())
                    invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate).visibility =
                        View.VISIBLE
                else
                    invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_remind_candidate).visibility =
                        View.GONE

                PanelResource.Actions.ASSIGN.isPermissionAvailable()

            }
            // The invitation date is asserted non-null here, so an invited record without
            // invitedAt throws.
            invitedLayoutDataBinding.invitedContainer.findViewById<TextView>(R.id.tv_invited_date).text =
                DateTimeUtils.getSimpleFormatDateFddMMyy(assessmentSectionCandidate!!.invitedAt!!)
            invitedLayoutDataBinding.invitedContainer.findViewById<AppCompatTextView>(R.id.tv_assign_panel).visibility =
                View.GONE
        } else if (assessmentSectionCandidate!!.statusId == StatusUtils.ASSESSMENT_SECTION_CANDIDATE_INPROGRESS) {

            hideEvaluateButton()
            baseSectionDataBinding.containerSectionBody.removeAllViews()
            baseSectionDataBinding.containerSectionBody.addView(invitedLayoutDataBinding.root)
            invitedLayoutDataBinding.attendingContainer.visibility = View.VISIBLE
            applyEmptyData(
                EmptyStates.EmptyViewStates.ASCCandidateAttendingState,
                invitedLayoutDataBinding.attendingContainer.findViewById<AppCompatImageView>(R.id.appCompatImageView3),
                invitedLayoutDataBinding.attendingContainer.findViewById<TextView>(R.id.tv_attending_message),
                invitedLayoutDataBinding.attendingContainer.findViewById<AppCompatTextView>(R.id.tv_attending_assign_panel)
            )


            val user = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
            // Evaluators, and users without the ASSIGN permission, see the evaluator message and
            // no assign-panel button.
            if (user?.currentRole == "Evaluator" ||
                !PanelResource.Actions.ASSIGN.isPermissionAvailable()
            ) {
                invitedLayoutDataBinding.attendingContainer.findViewById<TextView>(R.id.tv_attending_message).text =
                    context?.getString(R.string.txt_attending_section_candidate_evaluator)
                invitedLayoutDataBinding.attendingContainer.findViewById<AppCompatTextView>(R.id.tv_attending_assign_panel).visibility =
                    View.GONE
            }

        } else {
            // This branch covers every status other than invited and in-progress; it does not swap
            // the container contents.
            invitedLayoutDataBinding.notInvitedContainer.visibility = View.VISIBLE

            val user = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
            // Evaluators, and users without the INVITE permission, get the evaluator text and no
            // invite button.
            if (user?.currentRole == "Evaluator" ||
                !CandidateResource.Actions.INVITE.isPermissionAvailable()
            ) {
                invitedLayoutDataBinding.notInvitedContainer.findViewById<TextView>(R.id.empty_live_section_text).text =
                    context?.getString(R.string.txt_invite_to_section_evaluator)
                invitedLayoutDataBinding.notInvitedContainer.findViewById<AppCompatTextView>(R.id.button_invite_to_Section).visibility =
                    View.GONE
            }
            setImageRelatedToSection()
        }

    }

    private fun setImageRelatedToSection() {
        if (assessmentSectionCandidate!!.section != null) {
            val section_type =
                assessmentSectionCandidate!!.section!!.sectionTypeId?.let { SectionTypeData.getSectionTypeDetails(it) }
            if (section_type != null)
                // The image depends on the section's type id. Type 7 gets the live image, the
                // listed ids get the default image, and any other id, a null section or an unknown
                // type leaves the image as it is.
                when (section_type.id) {

                    //Live section
                    7 -> invitedLayoutDataBinding.notInvitedContainer.findViewById<ImageView>(R.id.imageView15)
                        .setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.invite_to_section_live))

                    3, 4, 5, 6, 17, 15, 14, 19, 21, 22 -> setDefaultImage()
                }
        }
    }

    private fun setDefaultImage() {
        invitedLayoutDataBinding.notInvitedContainer.findViewById<ImageView>(R.id.imageView15)
            .setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.invite_to_section_default))

    }

    private fun setObservables() {
        // The current state is bound before subscribing, so the layout has a value before the
        // first emission.
        databinding.state = viewModel.state
        // Needs viewModel to be initialised already, which is why init calls initViewModel first.
        subscriber = viewModel.stateObservable.subscribe { this@McqSectionFragment.updateView(it) }
    }

    private fun initViewModel() {
        val assessmentSectionCandidateRepository =
            AssessmentSectionCandidateRepository(RetrofitNetworkClient)
        // The view model is built directly with a repository over RetrofitNetworkClient, so it
        // lives only as long as this fragment object.
        this.viewModel = McqSectionViewModel(assessmentSectionCandidateRepository)
    }

    private fun hideEvaluateButton() {
        // This is a no-op unless the host is a CandidateAnswerActivity.
        if (activity is CandidateAnswerActivity) {
            (activity as CandidateAnswerActivity).hideEvaulateButton()
        }
    }


    /**
     * Formats each outside label as a whole number with grouping, followed by the category label;
     * for example, 8f for Correct gives "8 Correct".
     */
    inner class MCQValueFormatter : ValueFormatter() {

        override fun getPieLabel(value: Float, pieEntry: PieEntry?): String {
            val mFormat: Format = DecimalFormat("###,###,###")
            return mFormat.format(value) + " " + pieEntry?.label
        }
    }

}
