/*
 * Sets up the code section screen by filling in BaseAnswerSectionFragment with the code-specific
 * state, view model and answer fragment types. onCreateView lets the base class do its setup, then
 * returns the root of the section's data binding. Each answer gets a new CodeAnswerFragment. The
 * section's view model is created once per fragment and reused, and its repositories both use
 * RetrofitNetworkClient. newInstance packs the four model objects into a Bundle under the same
 * keys the asynchronous section uses.
 */
package com.seltevex.recruit.app.answer.sections.code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.seltevex.recruit.app.answer.sections.code.answer.CodeAnswerFragment
import com.seltevex.recruit.app.answer.sections.code.answer.CodeAnswerState
import com.seltevex.recruit.app.answer.sections.code.answer.CodeAnswerViewModel
import com.seltevex.recruit.base.section.answersection.BaseAnswerSectionFragment
import com.seltevex.recruit.models.answer.repo.AnswerRepository
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.questionskill.repo.QuestionRepo
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient

class CodeSectionFragment : BaseAnswerSectionFragment<CodeSectionState, CodeSectionViewModel, CodeAnswerState, CodeAnswerViewModel, CodeAnswerFragment>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base call runs first and the view it returns is discarded. The screen shown is
        // baseSectionDataBinding.root, which is read only after that call.
        super.onCreateView(inflater, container, savedInstanceState)
        return baseSectionDataBinding.root
    }

    /**
     * Returns a new CodeAnswerFragment on every call.
     */
    override fun getNewAnswerFragmentInstance(): CodeAnswerFragment = CodeAnswerFragment()

    private lateinit var viewModel: CodeSectionViewModel
    /**
     * The lateinit guard creates the view model only on the first call. Every later call returns
     * that same instance.
     */
    override fun instantiateViewModel(): CodeSectionViewModel {
        if(!this::viewModel.isInitialized) {
            viewModel = CodeSectionViewModel(
                assessmentSectionCandidate,
                AnswerRepository(RetrofitNetworkClient),
                QuestionRepo(RetrofitNetworkClient)
            )
        }
        return viewModel
    }

    companion object {
        fun newInstance(
            candidate: Candidate,
            assessmentSectionCandidate: AssessmentSectionCandidate,
            assessmentSection: AssessmentSection,
            assessmentCandidate: AssessmentCandidate
        ): CodeSectionFragment {
            val fragment = CodeSectionFragment()
            // Each key must match exactly whatever reads these arguments back, or the value is not
            // found.
            val args = Bundle()
            args.putSerializable("intent_candidate", candidate)
            args.putSerializable(
                "intent_assessment_section_candidate", assessmentSectionCandidate)
            args.putSerializable("intent_assessment_section", assessmentSection)
            args.putSerializable("intent_assessment_candidate", assessmentCandidate)
            fragment.arguments = args
            return fragment
        }
    }
}
