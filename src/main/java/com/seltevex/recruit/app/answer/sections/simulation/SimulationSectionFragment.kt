/*
 * Builds the simulation section screen on the generic answer-section fragment, binding its five
 * type parameters to the simulation section and answer state, view model and fragment types. The
 * section view model is created on first request and cached in a field, and each answer page gets
 * a fresh SimulationAnswerFragment. newInstance stores the candidate, section candidate, section
 * and assessment candidate as serializable arguments, which Android keeps when it recreates the
 * fragment.
 */
package com.seltevex.recruit.app.answer.sections.simulation

import android.os.Bundle
import com.seltevex.recruit.app.answer.sections.simulation.answer.SimulationAnswerFragment
import com.seltevex.recruit.app.answer.sections.simulation.answer.SimulationAnswerState
import com.seltevex.recruit.app.answer.sections.simulation.answer.SimulationAnswerViewModel
import com.seltevex.recruit.base.section.answersection.BaseAnswerSectionFragment
import com.seltevex.recruit.models.answer.repo.AnswerRepository
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.questionskill.repo.QuestionRepo
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient

class SimulationSectionFragment : BaseAnswerSectionFragment<
        SimulationSectionState,
        SimulationSectionViewModel,
        SimulationAnswerState,
        SimulationAnswerViewModel,
        SimulationAnswerFragment>() {
    /**
     * Returns a new instance on every call, never a shared one.
     */
    override fun getNewAnswerFragmentInstance() = SimulationAnswerFragment()

    private lateinit var viewModel: SimulationSectionViewModel

    override fun instantiateViewModel(): SimulationSectionViewModel {
        // The guard makes later calls return the same view model; assessmentSectionCandidate is
        // read only on the first call, so that value is the one the view model keeps.
        if (!this::viewModel.isInitialized) {
            viewModel = SimulationSectionViewModel(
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
        ): SimulationSectionFragment {
            val simulationSectionFragment = SimulationSectionFragment()
            val args = Bundle()
            args.putSerializable("intent_candidate", candidate)
            args.putSerializable("intent_assessment_section_candidate", assessmentSectionCandidate)
            args.putSerializable("intent_assessment_section", assessmentSection)
            args.putSerializable("intent_assessment_candidate", assessmentCandidate)
            simulationSectionFragment.arguments = args
            return simulationSectionFragment
        }
    }
}
