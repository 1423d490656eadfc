/*
 * Loads assessment section candidate data through two injected repositories and publishes the
 * results as BaseSectionState through stateObservable. Each of the three fetch methods subscribes
 * on the io scheduler. It builds the next state by copying the current one, with either success
 * flags and its data or failure flags and a message, then passes it to setState, which stores and
 * publishes it. Because every new state is a copy, fields a call does not set carry over from
 * earlier calls.
 */
package com.seltevex.recruit.base.section

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepositoryI
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepositoryI
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BaseSectionViewModel(var assessmentSectionCandidate: AssessmentSectionCandidate) :
    BaseViewModel<BaseSectionState>() {

    /**
     * Filled only by the injection in init; as lateinit, reading one before that throws.
     */
    @Inject
    lateinit var assessmentCandidateRepositoryI: AssessmentCandidateRepositoryI

    @Inject
    lateinit var assessmentSectionCandidateRepositoryI: AssessmentSectionCandidateRepositoryI

    private var state = BaseSectionState()
    private var completedAssessmentCandidatesState = CompletedAssessmentCandidatesState()
    var completedStateEmitter: ObservableEmitter<CompletedAssessmentCandidatesState>? = null



    init {
        // With a null appComponent the safe call skips injection and the repositories stay unset.
        MainApplication.appComponent?.inject(this)
    }

    private val completedStateObservable: Observable<CompletedAssessmentCandidatesState> by lazy {
        Observable.create<CompletedAssessmentCandidatesState> { emitter ->
            completedStateEmitter = emitter
        }.startWith(completedAssessmentCandidatesState)
            .share()
    }




    private fun setCompletedAssessmentCandidatesState(value: CompletedAssessmentCandidatesState) {
        state.assessmentCandidates = value.assessmentCandidates
        publishState(state)
    }

    /**
     * Storing before publishing matters: the next fetch copies from state, so it must hold the
     * value just emitted.
     */
    private fun setState(value: BaseSectionState) {
        state = value
        publishState(value)
    }

    /**
     * The lazy block runs on first access, so startWith captures state as it is then, not later
     * updates. share() gives all subscribers one upstream, and only subscribers present when it
     * connects receive that starting value.
     */
    override val stateObservable: Observable<BaseSectionState> by lazy {
        Observable.create<BaseSectionState> { emitter ->
            setStateEmitter(emitter)
        }
            .startWith(state)
            .share()
    }

    /**
     * Results are handled on the io thread, since no observeOn is applied, and no loading state is
     * published before the request.
     */
    fun getCompletedAssessmentCandidate(assessmentId : Int, assessmentSectionId : Int?){
        assessmentCandidateRepositoryI.getCompletedAssessmentCandidates(assessmentId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    val nState = if (response.success) {
                        val assessmentCandidates: ArrayList<AssessmentCandidate> = arrayListOf()
                        // Keep candidates whose given section has status sort key 50
                        response.response.forEach {
                            // The inner it is a section, shadowing the candidate. With
                            // assessmentSectionId 3, a candidate holding a section (3, sortKey 50)
                            // is kept and one holding only (3, sortKey 40) is dropped; a null id
                            // matches sections whose id is null. A null section list throws, which
                            // the lambda subscriber routes to the error handler below.
                            if (it.assessmentSectionCandidates!!.any {
                                    it.assessmentSectionId == assessmentSectionId && it.status?.sortKey == 50
                                })
                                assessmentCandidates.add(it)
                        }
                        // Previous updatedASSC and loadingExtras carry over unchanged.
                        state.copy(
                            loading = false,
                            loadingSuccess = true,
                            loadingFailure = false,
                            assessmentCandidates = assessmentCandidates
                        )
                    }else {
                        state.copy(
                            loading = false, loadingSuccess = false, loadingFailure = true,
                            loadingExtras = response.networkError.message
                        )
                    }
                    setState(nState)

                },
                {
                    // Reached on stream errors, including exceptions thrown in the success lambda,
                    // with a fixed string resource as the message.
                    val nState = state.copy(
                        loading = false, loadingSuccess = false, loadingFailure = true,
                        loadingExtras = MainApplication.appContext.getString(R.string.msg_failed_update_section_details)
                    )
                    setState(nState)
                }
            )
    }

    fun refreshAssessmentSectionCandidate(){
        // When id is null no request is made and no state is published.
        assessmentSectionCandidate.id?.toInt()?.let {
            assessmentSectionCandidateRepositoryI
                .getAssessmentSectionCandidate(it, "section")
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        val nState = if (response.success) {
                            state.copy(
                                loading = false,
                                loadingSuccess = true,
                                loadingFailure = false,
                                updatedASSC = response.response
                            )
                        } else {
                            state.copy(
                                loading = false, loadingSuccess = false, loadingFailure = true,
                                loadingExtras = response.networkError.message
                            )
                        }
                        setState(nState)

                    },
                    {
                        val nState = state.copy(
                            loading = false, loadingSuccess = false, loadingFailure = true,
                            loadingExtras = MainApplication.appContext.getString(R.string.msg_failed_update_section_details)
                        )
                        setState(nState)
                    }
                )
        }
    }

    fun getAssessmentSectionCandidate(assessmentCandidateId : Int, assessmentSectionId: Int){
    assessmentSectionCandidateRepositoryI
    .getAssessmentSectionCandidatesWithSection(assessmentCandidateId)
    .subscribeOn(Schedulers.io())
    .subscribe(
    { response ->
        val nState = if(response.success){
            // Takes the first matching entry; with no match updatedASSC becomes null while
            // loadingSuccess is still true.
            val assessmentSectionCandidate : AssessmentSectionCandidate? =
                response.response.firstOrNull { it.assessmentSectionId == assessmentSectionId }
            state.copy(
                loading = false, loadingSuccess = true, loadingFailure = false,
                updatedASSC = assessmentSectionCandidate
            )
        }else{
            state.copy(
                loading = false, loadingSuccess = false, loadingFailure = true,
                loadingExtras = response.networkError.message
            )
        }
        setState(nState)
    },
    {
        val nState = state.copy(
            loading = false, loadingSuccess = false, loadingFailure = true,
            loadingExtras = MainApplication.appContext.getString(R.string.msg_failed_update_section_details)
        )
        setState(nState)
    }
    )
    }

}
