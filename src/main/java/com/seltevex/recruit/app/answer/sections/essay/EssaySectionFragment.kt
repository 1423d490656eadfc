/*
 * Hosts the essay section screen. It creates its section view model once and supplies a fresh
 * essay answer fragment whenever one is requested. Callers build it through newInstance, which
 * packs the candidate and assessment objects into its arguments. All views come from the base
 * section binding.
 */
package com.seltevex.recruit.app.answer.sections.essay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seltevex.recruit.app.answer.sections.essay.answer.EssayAnswerFragment
import com.seltevex.recruit.app.answer.sections.essay.answer.EssayAnswerState
import com.seltevex.recruit.app.answer.sections.essay.answer.EssayAnswerViewModel
import com.seltevex.recruit.base.section.answersection.BaseAnswerSectionFragment
import com.seltevex.recruit.models.answer.repo.AnswerRepository
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.questionskill.repo.QuestionRepo
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient

class EssaySectionFragment : BaseAnswerSectionFragment<EssaySectionState, EssaySectionViewModel, EssayAnswerState, EssayAnswerViewModel, EssayAnswerFragment>() {


    private lateinit var viewModel: EssaySectionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns the base section root unchanged; no extra view is inflated here.
        return baseSectionDataBinding.root
    }

    /**
     * Returns a new instance on every call, so no answer fragment is shared between calls.
     */
    override fun getNewAnswerFragmentInstance(): EssayAnswerFragment {
        return EssayAnswerFragment()
    }

    override fun instantiateViewModel(): EssaySectionViewModel {
        // Caches the view model for the life of this fragment object, so repeated calls return the
        // same instance; assessmentSectionCandidate must be available by the first call.
        if (!::viewModel.isInitialized) {
            viewModel = EssaySectionViewModel(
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
        ): EssaySectionFragment {
            val fragment = EssaySectionFragment()
            // Each object goes in as a Serializable under a literal key, so any code reading these
            // arguments must use the same four spellings.
            val bundle = Bundle()
            bundle.putSerializable("intent_candidate", candidate)
            bundle.putSerializable("intent_assessment_section_candidate", assessmentSectionCandidate)
            bundle.putSerializable("intent_assessment_section", assessmentSection)
            bundle.putSerializable("intent_assessment_candidate", assessmentCandidate)
            fragment.arguments = bundle
            return fragment
        }
    }
}
