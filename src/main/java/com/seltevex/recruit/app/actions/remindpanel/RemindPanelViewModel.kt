/*
 * Runs the panel reminder request and publishes each step as a RemindPanelState. Every entry point
 * builds a RemindPanel and goes through remindPanel, which publishes loading, calls the repository
 * on the io scheduler, then publishes success or failure. Each new state is a copy of the last, so
 * it carries all four fields.
 */
package com.seltevex.recruit.app.actions.remindpanel

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepository
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepositoryI
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepository
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepositoryI
import com.seltevex.recruit.models.candidate.pojo.request.RemindPanel
import com.seltevex.recruit.models.panel.pojo.Panel
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.assessmentcandidate.AssessmentCandidateActions
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RemindPanelViewModel : BaseViewModel<RemindPanelViewModel.RemindPanelState>() {
    private var state = RemindPanelState()
    private val candidateActionsRepositoryI: CandidateActionsRepositoryI = CandidateActionsRepository()
    private val assessmentSectionRepositoryI: AssessmentSectionRepositoryI = AssessmentSectionRepository()

    /**
     * Created once; Observable.create hands its emitter to the base class each time it is
     * subscribed.
     */
    override val stateObservable: Observable<RemindPanelState> by lazy {
        Observable.create<RemindPanelState> { emitter ->
            setStateEmitter(emitter)
        }
    }

    private fun setState(state: RemindPanelState) {
        this.state = state
        publishState(state)
    }

    fun remindPanel(remindPanel: RemindPanel) {
        // The dialog shows loadingExtras as its loading text.
        setState(state.copy(loading = true, loadingSuccess = false, loadingFailure = false, loadingExtras = "Please wait..."))

        mBaseDisposables.add(
            candidateActionsRepositoryI.remindPanel(remindPanel)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // A response without success reports its networkError message, and a thrown
                    // error its own message; either leaves the dialog open showing an error.
                    when {
                        it.success -> {
                            // A successful response is published to
                            // assessment-candidate listeners before the success state goes out.
                            MasterEventDispatcher.instance.assessmentCandidateEventsDispatcher.publish(AssessmentCandidateActions.RemindPanelAction(it.response))
                            setState(state.copy(loading = false, loadingSuccess = true, loadingFailure = false, loadingExtras = it.response))
                        }
                        else -> {
                            setState(state.copy(loading = false, loadingFailure = true, loadingSuccess = false, loadingExtras = it.networkError.message))
                        }
                    }
                }, {
                    setState(state.copy(loading = false, loadingFailure = true, loadingSuccess = false, loadingExtras = it.message))
                })
        )
    }

    fun validateAssessmentCandidates() {

    }

    /**
     * Example: assessments with ids a and b become RemindPanel(assessments = [Id(a), Id(b)]).
     */
    fun remindPanelOfAssessment(assessmentList: List<Assessment>) {
        val idList = ArrayList<RemindPanel.Id>(assessmentList.size)
        assessmentList.forEach {
            idList.add(RemindPanel.Id(it.id))
        }
        remindPanel(RemindPanel(assessments = idList))
    }

    /**
     * Same mapping, but the ids go in the panel field.
     */
    fun remindToEvaluate(panelList: List<Panel>) {
        val idList = ArrayList<RemindPanel.Id>(panelList.size)
        panelList.forEach {
            idList.add(RemindPanel.Id(it.id))
        }
        remindPanel(RemindPanel(panel = idList))
    }

    /**
     * loadingExtras holds a message or a response; the dialog turns it into text with toString, so
     * null shows as "null".
     */
    data class RemindPanelState(var loading: Boolean = false, var loadingSuccess: Boolean = false, var loadingFailure: Boolean = false, var loadingExtras: Any? = null)
}
