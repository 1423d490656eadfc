/*
 * Drives a screen that shows one candidate's assessment section, checks whether the signed-in user
 * sits on its panel, and changes the section's status. Each public method first publishes a
 * loading copy of CandidateAnswerViewState. It then subscribes to a repository call on the io
 * scheduler and publishes a success or failure copy from inside the callback. All methods build on
 * the single state field, so flags a call does not name keep the values an earlier call left.
 * fetchPanelCandidate, updateASSC and updateASSCForCandidate each end in
 * refreshAssessmentSectionCandidate, which alone fills updatedASSC, and the two update methods
 * post true to a LiveData flag before that refresh.
 */
package com.seltevex.recruit.app.answer

import androidx.lifecycle.MutableLiveData
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepositoryI
import com.seltevex.recruit.models.panel.pojo.Panel
import com.seltevex.recruit.models.panelcandidate.pojo.PanelCandidate
import com.seltevex.recruit.models.panelcandidate.repo.PanelCandidateRepositoryI
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import javax.inject.Inject

class CandidateAnswerViewModel(private val panelCandidateRepositoryI: PanelCandidateRepositoryI) : BaseViewModel<CandidateAnswerViewState>() {


    /**
     * Holds the latest snapshot, and every setState call derives the next one from it with copy.
     * For example, the fetchPC flags set by fetchPanelCandidate stay as they were while
     * refreshAssessmentSectionCandidate later flips only the loading fields.
     */
    private var state = CandidateAnswerViewState()
    /**
     * Filled by the injection in init rather than by the constructor. If
     * MainApplication.appComponent is null at construction, the field stays unset and the first
     * method that reads it throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var assessmentSectionCandidateRepositoryI: AssessmentSectionCandidateRepositoryI
    /**
     * Built on first read, and startWith takes the state value at that moment, not at later
     * subscription time. Because share gives all subscribers one upstream, the create block that
     * hands its emitter to stateEmitter runs when the first subscriber connects. It runs again
     * only after every subscriber has left and one resubscribes.
     */
    override val stateObservable: Observable<CandidateAnswerViewState> by lazy {
        Observable.create<CandidateAnswerViewState> {
            stateEmitter = it
        }.startWith(state).share()
    }

    init {
        // Runs after the fields declared above it are set, but before isSomethingUpdatedLiveDate
        // below is created.
        MainApplication.appComponent?.inject(this)
    }

    /**
     * Only true is ever posted here, after a successful update, and nothing in this class resets
     * it to false.
     */
    private val isSomethingUpdatedLiveDate = MutableLiveData<Boolean>()

    /**
     * No observeOn follows the repository calls, so this runs on io threads from the subscribe
     * callbacks, as well as on the caller's thread at the start of each method.
     */
    private fun setState(value: CandidateAnswerViewState) {
        state = value
        publishState(value)
    }

    /**
     * On success the user counts as verified either way. isEvaluatorForSection is true only when some panel
     * entry has this userId, and null otherwise.
     */
    fun checkIfPanel(asscId: Int, userId: Int) {
        // Clearing loadingSuccess here means a section load that had succeeded no longer shows as
        // successful while the role check runs.
        setState(
            state.copy(
                loadingSuccess = false,
                checkingForEvaluator = true,
                checkForEvaluatorSuccess = false,
                checkForEvaluatorFailure = false,
                checkForEvaluatorExtras = "Verifying user role..."
            )
        )
        mBaseDisposables.add(
            panelCandidateRepositoryI.getASSCPanel(asscId)
                .subscribeOn(Schedulers.io()).subscribe({
                    if (it.success) {
                        // the user is a panel member if any panel entry belongs to them
                        val panel = it.response.filter { (it as Panel).userId == userId }
                        if (panel.isNotEmpty()) {
                            setState(
                                state.copy(
                                    isEvaluatorForSection = true,
                                    checkingForEvaluator = false,
                                    checkForEvaluatorSuccess = true,
                                    checkForEvaluatorFailure = false
                                )
                            )
                        } else setState(
                            state.copy(
                                isEvaluatorForSection = null,
                                checkingForEvaluator = false,
                                checkForEvaluatorSuccess = true,
                                checkForEvaluatorFailure = false,
                                checkForEvaluatorExtras = it.networkError.message
                            )
                        )
                    } else {
                        // The server answered with success false, so the role could not be
                        // checked, and the message comes from the response's networkError.
                        setState(
                            state.copy(
                                isEvaluatorForSection = null,
                                checkingForEvaluator = false,
                                checkForEvaluatorSuccess = false,
                                checkForEvaluatorFailure = true,
                                checkForEvaluatorExtras = it.networkError.message
                            )
                        )
                    }
                }, {
                    // A thrown error, such as a network exception, ends here and is shown with the
                    // generic string resource instead of the exception's own text.
                    setState(
                        state.copy(
                            isEvaluatorForSection = null,
                            checkingForEvaluator = false,
                            checkForEvaluatorSuccess = false,
                            checkForEvaluatorFailure = true,
                            checkForEvaluatorExtras = MainApplication.appContext.getString(R.string.msg_something_wrong)
                        )
                    )
                })
        )
    }

    fun fetchPanelCandidate(panelCandidateId: Int) {
        setState(
            state.copy(
                fetchingPC = true,
                fetchPCExtras = "Fetching Panel information"
            )
        )
        mBaseDisposables.add(
            panelCandidateRepositoryI.getPanelCandidate(panelCandidateId)
                .subscribeOn(Schedulers.io()).subscribe({
                    if (it.success) {
                        // Without an assessment section candidate id there is nothing to load, so
                        // the fetch counts as failed even though the request itself succeeded.
                        if (it.response.assessmentSectionCandidateId != null) {
                            setState(
                                state.copy(
                                    panelCandidate = it.response,
                                    fetchingPC = false,
                                    fetchPCSuccess = true,
                                    fetchPCFailure = false
                                )
                            )
                            // Runs only after the fetchPC flags are set, and carries the expanded
                            // assessment candidate from this response into the section record. The
                            // id was checked for null just above.
                            refreshAssessmentSectionCandidate(it.response.assessmentSectionCandidateId!!, it.response.expandedAssessmentCandidate)
                        } else {
                            setState(
                                state.copy(
                                    fetchingPC = false,
                                    fetchPCSuccess = false,
                                    fetchPCFailure = true,
                                    fetchPCExtras = MainApplication.appContext.getString(R.string.msg_failed_fetch_pc),
                                    panelCandidate = null
                                )
                            )
                        }

                    } else setState(
                        state.copy(
                            fetchingPC = false,
                            fetchPCSuccess = false,
                            fetchPCFailure = true,
                            fetchPCExtras = it.networkError.message,
                            panelCandidate = null
                        )
                    )

                }, {
                    // Separates an unresolvable host, reported as no internet, from every other
                    // thrown error, which gets the generic message.
                    setState(
                        state.copy(
                            fetchingPC = false,
                            fetchPCSuccess = false,
                            fetchPCExtras = if (it is UnknownHostException) MainApplication.appContext.getString(
                                R.string.msg_no_internet
                            ) else MainApplication.appContext.getString(
                                R.string.msg_something_wrong
                            ), fetchPCFailure = true,
                            panelCandidate = null
                        )
                    )
                })
        )
    }

    /**
     * The shared endpoint of the other load and update methods, and the only place updatedASSC is
     * set. assessmentCandidate defaults to null, which leaves whatever the response holds.
     */
    fun refreshAssessmentSectionCandidate(
        asscId: Int,
        assessmentCandidate: AssessmentCandidate? = null
    ) {
        // loadingExtras is cleared so a message from an earlier call does not linger. Success
        // never sets it, so it stays null in that case.
        setState(
            state.copy(
                loading = true,
                loadingExtras = null
            )
        )
        // The second argument names the related records to include, as a comma-separated list.
        mBaseDisposables.add(assessmentSectionCandidateRepositoryI.getAssessmentSectionCandidate(
            asscId,
            "assessment,assessmentSection,candidate,section"
        ).subscribeOn(Schedulers.io())
            .subscribe({
                if (it.success) {
                    // The response is cast to AssessmentSectionCandidate and its
                    // assessmentCandidate is replaced with the one passed in. updateASSC and
                    // updateASSCForCandidate pass none.
                    if (assessmentCandidate != null) {
                        (it.response as AssessmentSectionCandidate).assessmentCandidate = assessmentCandidate
                    }
                    setState(
                        state.copy(
                            updatedASSC = it.response,
                            loading = false,
                            loadingSuccess = true,
                            loadingFailure = false
                        )
                    )
                } else {
                    setState(
                        state.copy(
                            loading = false,
                            loadingSuccess = false,
                            loadingFailure = true,
                            loadingExtras = it.networkError.message
                        )
                    )
                }

            }, {
                setState(
                    state.copy(
                        loading = false,
                        loadingSuccess = false,
                        loadingFailure = true,
                        loadingExtras = MainApplication.appContext.getString(R.string.msg_failed_update_section_details)
                    )
                )
            }))

    }

    /**
     * On success loading is not cleared here. It stays true until the refresh below finishes.
     */
    fun updateASSC(statusId: Int, asscId: Int) {
        setState(state.copy(loading = true, loadingExtras = "Updating section status."))
        mBaseDisposables.add(
            assessmentSectionCandidateRepositoryI.updateAssessmentSectionCandidate(statusId, asscId)
                .subscribeOn(Schedulers.io()).subscribe({
                    if (it.success) {
                        // postValue is used rather than setValue because this callback runs on an
                        // io thread, and setValue needs the main thread.
                        isSomethingUpdatedLiveDate.postValue(true)
                        // Refreshes by the id the response carries, not by the asscId argument.
                        refreshAssessmentSectionCandidate((it.response as AssessmentSectionCandidate).id!!)
                    } else setState(
                        state.copy(
                            loading = false,
                            loadingSuccess = false,
                            loadingExtras = it.networkError.message,loadingFailure = true
                        )
                    )
                }, {
                    setState(
                        state.copy(
                            loading = false,
                            loadingSuccess = false,
                            loadingFailure = true,
                            loadingExtras = MainApplication.appContext.getString(R.string.msg_failed_update_section_details)
                        )
                    )
                })
        )
    }

    fun updateASSCForCandidate(asscId: Int) {
        setState(state.copy(loading = true, loadingExtras = "Changing Candidate."))
        mBaseDisposables.add(
            assessmentSectionCandidateRepositoryI
                .getAssessmentSectionCandidate(
                    asscId,
                    "assessment,assessmentSection,candidate,section"
                ).subscribeOn(Schedulers.io()).subscribe({
                    // Reads the record once, then reads it again through
                    // refreshAssessmentSectionCandidate by the id in the response. Only the second
                    // read reaches updatedASSC.
                    if (it.success) {
                        // The flag is posted before the second read completes, so observers see
                        // true even if that read later fails.
                        isSomethingUpdatedLiveDate.postValue(true)
                        refreshAssessmentSectionCandidate((it.response as AssessmentSectionCandidate).id!!)
                    } else setState(
                        state.copy(
                            loading = false,
                            loadingSuccess = false,
                            loadingExtras = it.networkError.message,loadingFailure = true
                        )
                    )
                }, {
                    setState(
                        state.copy(
                            loading = false,
                            loadingSuccess = false,
                            loadingFailure = true,
                            loadingExtras = MainApplication.appContext.getString(R.string.msg_failed_update_section_details)
                        )
                    )
                })
        )
    }

    /**
     * Returns the MutableLiveData itself, so callers receive the writable object rather than a
     * read-only LiveData view.
     */
    fun isSomethingUpdatedLiveDate() = isSomethingUpdatedLiveDate

}
