/*
 * Runs the extend-date request for the dialog and reports its progress as a stream of
 * ExtendDateState values. Each assignment to state is published at once, so subscribers see
 * loading first and then either success or failure. A successful response is also broadcast
 * through MasterEventDispatcher as an ExtendLastDateAction.
 */
package com.seltevex.recruit.app.actions.extenddate

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.actions.pojo.request.ExtendDateRequest
import com.seltevex.recruit.models.actions.pojo.response.ExtendDateResponse
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepository
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepositoryI
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.assessmentcandidate.AssessmentCandidateActions
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ExtendDateViewModel : BaseViewModel<ExtendDateViewModel.ExtendDateState>() {

    /**
     * In every state set here at most one of the three flags is true; loadingExtras carries the
     * wait text, the response object on success, or the error text on failure.
     */
    data class ExtendDateState(
        var loading: Boolean = false,
        var loadingSuccess: Boolean = false,
        var loadingFailure: Boolean = false,
        var loadingExtras: Any? = null
    )

    /**
     * The setter forwards each new value to publishState, so state must be replaced, as with copy
     * below, for a change to reach subscribers.
     */
    private var state: ExtendDateState = ExtendDateState()
        set(value) {
            field = value
            publishState(value)
        }
    /**
     * Built once; each subscription runs the create block and stores its emitter in stateEmitter,
     * replacing any earlier one.
     */
    override val stateObservable: Observable<ExtendDateState> by lazy {
        Observable.create<ExtendDateState> {
            stateEmitter = it
        }
    }

    private val candidateActionsRepositoryI: CandidateActionsRepositoryI =
        CandidateActionsRepository()


    fun extendDate(extendDateRequest: ExtendDateRequest) {
        // Loading is set before the check below, so even an empty date briefly publishes the wait
        // message.
        state = state.copy(
            loading = true,
            loadingSuccess = false,
            loadingFailure = false,
            loadingExtras = "Please wait..."
        )
        // endDate must not be null, or the assertion throws; an empty string skips the network
        // call and publishes a failure.
        if (extendDateRequest.endDate!!.isNotEmpty()) {
            mBaseDisposables.add(
                candidateActionsRepositoryI.extendDate(extendDateRequest)
                    .subscribeOn(Schedulers.io()).subscribe(
                        { response: NetworkResponse<*> ->
                            state = if (response.success) {
                                // The broadcast goes out before the success state is set, and it
                                // needs the response to be an ExtendDateResponse for the cast to
                                // succeed.
                                MasterEventDispatcher.instance.assessmentCandidateEventsDispatcher.publish(
                                    AssessmentCandidateActions.ExtendLastDateAction(response.response as ExtendDateResponse)
                                )
                                state.copy(
                                    loading = false,
                                    loadingSuccess = true,
                                    loadingFailure = false,
                                    loadingExtras = response.response
                                )
                            } else {
                                // A response marked unsuccessful becomes a failure whose text
                                // comes from its networkError.
                                state.copy(
                                    loading = false,
                                    loadingSuccess = false,
                                    loadingFailure = true,
                                    loadingExtras = response.networkError.message
                                )
                            }
                        },
                        {
                            // Errors from the stream itself, such as a failed request, become a
                            // failure state carrying the throwable's message.
                            state = state.copy(
                                loading = false,
                                loadingSuccess = false,
                                loadingFailure = true,
                                loadingExtras = it.message
                            )
                        })
            )
        } else {
            state = state.copy(
                loading = false,
                loadingSuccess = false,
                loadingFailure = true,
                loadingExtras = "Please select future time"
            )
        }

    }
}
