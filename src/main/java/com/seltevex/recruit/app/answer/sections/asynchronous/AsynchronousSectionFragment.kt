/*
 * Sets up the asynchronous section screen by filling in BaseAnswerSectionFragment with concrete
 * types. Each answer gets a fresh AsynchronousAnswerFragment. The section uses one view model,
 * wired to answer and question repositories that both use RetrofitNetworkClient. newInstance is
 * the entry point: it stores the candidate, section candidate, section and assessment candidate as
 * serializable arguments under fixed string keys.
 */
package com.seltevex.recruit.app.answer.sections.asynchronous

import android.os.Bundle

import com.seltevex.recruit.app.answer.sections.asynchronous.answer.AsynchronousAnswerFragment
import com.seltevex.recruit.app.answer.sections.asynchronous.answer.AsynchronousAnswerState
import com.seltevex.recruit.app.answer.sections.asynchronous.answer.AsynchronousAnswerViewModel
import com.seltevex.recruit.base.section.answersection.BaseAnswerSectionFragment
import com.seltevex.recruit.models.answer.repo.AnswerRepository
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.questionskill.repo.QuestionRepo
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient

class AsynchronousSectionFragment :
    BaseAnswerSectionFragment<AsynchronousSectionState, AsynchronousSectionViewModel, AsynchronousAnswerState, AsynchronousAnswerViewModel, AsynchronousAnswerFragment>() {

    /**
     * A new answer fragment is built on every call; nothing here caches or reuses one.
     */
    override fun getNewAnswerFragmentInstance(): AsynchronousAnswerFragment = AsynchronousAnswerFragment()

    private lateinit var viewModel: AsynchronousSectionViewModel
    /**
     * The isInitialized guard creates the view model only on the first call. Later calls return
     * that same object, so all callers of this fragment share one view model and its state stream.
     */
    override fun instantiateViewModel(): AsynchronousSectionViewModel {
        if (!this::viewModel.isInitialized) {
            viewModel = AsynchronousSectionViewModel(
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
            assessmentCandidate: AssessmentCandidate,
        ): AsynchronousSectionFragment {
            val fragment = AsynchronousSectionFragment()
            // These key strings must match, character for character, the keys used wherever the
            // arguments are read back.
            val args = Bundle()
            args.putSerializable("intent_candidate", candidate)
            args.putSerializable(
                "intent_assessment_section_candidate",
                assessmentSectionCandidate,
            )
            args.putSerializable("intent_assessment_section", assessmentSection)
            args.putSerializable("intent_assessment_candidate", assessmentCandidate)
            fragment.arguments = args
            return fragment
        }
    }
}
