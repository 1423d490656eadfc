/*
 * Drives the candidate evaluation screen: it checks whether the user sits on the panel for an
 * assessment section candidate, loads the section's parameters, gathers comment, ratings, files
 * and form data, and submits them. Results travel on two streams: panel checks go through
 * panelCheckStateObservable, and everything else goes through stateObservable via publishState.
 * Edits to comment, ratings and form data change the shared evaluationState.dataState in place
 * without emitting anything, and evaluateAction and getActionEvaluation read that data back later.
 * Network calls use subscribeOn(Schedulers.io()) with no observeOn, so their resulting states are
 * emitted from an io thread.
 */
package com.seltevex.recruit.app.evaluation.evaluate

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.evaluation.evaluate.EvaluationState.ActionType
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.actions.pojo.ActionEvaluate
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepositoryI
import com.seltevex.recruit.models.evaluation.repo.EvaluationRepositoryI
import com.seltevex.recruit.models.panelcandidate.repo.PanelCandidateRepositoryI
import com.seltevex.recruit.models.questionskill.pojo.Parameter
import com.seltevex.recruit.models.questionskill.pojo.SectionParameter
import com.seltevex.recruit.models.questionskill.repo.SectionParameterRepositoryI
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.evaluation.EvaluationActions
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class EvaluationViewModel(
    private val evaluationRepositoryI: EvaluationRepositoryI,
    private val panelCandidateRepositoryI: PanelCandidateRepositoryI,
    private val sectionParameterRepositoryI: SectionParameterRepositoryI,
    private val candidateActionsRepositoryI: CandidateActionsRepositoryI
) : BaseViewModel<EvaluationState>() {

    // Saved as Field
    private var evaluationState = EvaluationState()
    private var panelCheckState = PanelCheckState()

    // Observables
    val panelCheckStateObservable: Observable<PanelCheckState> by lazy {
        // The emitter is captured only when the first subscriber arrives. startWith holds the
        // panelCheckState value from the moment this lazy block runs, and share means later
        // subscribers join the live stream without that first item.
        Observable.create<PanelCheckState> { subscriber -> panelCheckStateEmitter = subscriber }
            .startWith(panelCheckState)
            .share()
    }

    /**
     * This is assigned only inside the create block above, so panelCheckStateObservable must be
     * subscribed before setPanelCheckState runs, or reading this lateinit throws.
     */
    private lateinit var panelCheckStateEmitter: Emitter<PanelCheckState>

    /**
     * This follows the same pattern as panelCheckStateObservable, except that the emitter goes to
     * setStateEmitter and publishState in setEvaluationState pushes into it.
     */
    override val stateObservable: Observable<EvaluationState> by lazy {
        Observable.create<EvaluationState> { subscriber -> setStateEmitter(subscriber) }
            .startWith(evaluationState)
            .share()
    }

    // Helpers
    private fun getParamters(sectionParameterList: List<SectionParameter>): List<Parameter> {
        // Keeps the section order and skips sections whose parameter is null: three sections where
        // the second has none give two parameters.
        val parameterList = mutableListOf<Parameter>()
        for (sectionParameter in sectionParameterList) {
            sectionParameter.parameter?.let { parameter -> parameterList.add(parameter) }
        }
        return parameterList
    }

    // setStates
    private fun setEvaluationState(value: EvaluationState) {
        // The field is replaced before publishing, so later reads of evaluationState, including
        // those in callbacks, build on the published value.
        evaluationState = value
        publishState(evaluationState)
    }

    private fun setPanelCheckState(value: PanelCheckState) {
        panelCheckState = value
        panelCheckStateEmitter.onNext(panelCheckState)
    }

    // View Actions
    fun checkIfPanel(asscId: Int, userId: Int) {
        // The arguments are checking, checkSuccess, checkFailure, checkExtras and canEvaluate in
        // that order; checkExtras carries a status text here and an error message on failure.
        setPanelCheckState(PanelCheckState(true, false, false, "Checking for panel...", false))

        mBaseDisposables.add(
            panelCandidateRepositoryI.getASSCPanel(asscId)
                .subscribeOn(Schedulers.io())
                .subscribe({ apiResponse ->
                    if (apiResponse.success) {
                        val panelList = apiResponse.response
                        // The user may evaluate when at least one panel entry has their userId:
                        // panel userIds 3 and 7 with userId 7 give true, and an empty panel list
                        // gives false.
                        val canEvaluate = !panelList.filter { panel -> panel.userId == userId }
                            .isNullOrEmpty()
                        if (canEvaluate) {
                            setPanelCheckState(
                                PanelCheckState(
                                    false,
                                    true,
                                    false,
                                    null,
                                    true
                                )
                            )
                        } else {
                            setPanelCheckState(
                                PanelCheckState(
                                    false,
                                    true,
                                    false,
                                    null,
                                    false
                                )
                            )
                        }
                    } else {
                        // An unsuccessful response and a thrown error both end with checkFailure
                        // set, canEvaluate false and the message in checkExtras.
                        setPanelCheckState(
                            PanelCheckState(
                                false,
                                false,
                                true,
                                apiResponse.networkError.message,
                                false
                            )
                        )
                    }
                }, { throwable ->
                    setPanelCheckState(
                        PanelCheckState(
                            false,
                            false,
                            true,
                            throwable.localizedMessage,
                            false
                        )
                    )
                })
        )
    }

    fun evaluateAction(asscId: Int, recommendation: String) {

        //// Dont submit if the form is not filled up when it is required
        if (evaluationState.isFormRequired) {
            if (evaluationState.dataState.formData == null) {
                setEvaluationState(
                    evaluationState.failure(
                        ActionType.EVALUATE,
                        MainApplication.appContext.getString(R.string.msg_evaluation_form_required)
                    )
                )
                return
            }

            evaluationState.dataState.formData?.let { formData ->
                if (formData.isEmpty()) {
                    setEvaluationState(
                        evaluationState.failure(
                            ActionType.EVALUATE,
                            MainApplication.appContext.getString(R.string.msg_evaluation_form_required)
                        )
                    )
                    return
                }
            }
        }

        // canEvaluate is read from evaluationState, not from panelCheckState. When it is false the
        // submit fails at once and no request is made.
        if (evaluationState.canEvaluate) {
            setEvaluationState(
                evaluationState.progress(
                    ActionType.EVALUATE
                )
            )

            // Unlike getActionEvaluation, this payload takes the recommendation from the argument,
            // not the one stored in dataState.
            val evaluationAction = ActionEvaluate(
                assessmentSectionCandidateID = asscId.toLong(),
                evaluationComment = evaluationState.dataState.evaluationComment,
                rating = evaluationState.dataState.evaluationRatings,
                recommendation = recommendation,
                files = evaluationState.dataState.evaluationFiles,
                formData = evaluationState.dataState.formData
            )

            mBaseDisposables.add(
                candidateActionsRepositoryI.evaluate(evaluationAction)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ apiResponse ->
                        if (apiResponse.success) {
                            // Other listeners get the evaluation result before this screen's
                            // success state is published.
                            MasterEventDispatcher.getInstance().evaluationActionEventsDispatcher.publish(
                                EvaluationActions.EvaluationAction(apiResponse.response)
                            )
                            setEvaluationState(evaluationState.success(ActionType.EVALUATE))
                        } else
                            setEvaluationState(evaluationState.failure(ActionType.EVALUATE))
                    }, { throwable ->
                        setEvaluationState(evaluationState.failure(ActionType.EVALUATE))
                    })
            )
        } else
            setEvaluationState(evaluationState.failure(ActionType.EVALUATE))

    }

    fun fetchSectionParameters(sectionId: Int) {

        setEvaluationState(evaluationState.progress(ActionType.FETCH_SECTION_PARAMETERS))

        mBaseDisposables.add(
            sectionParameterRepositoryI.getSectionParameters(sectionId)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success) {
                        // dataState is changed in place before success is published, so both lists
                        // are already set when the new state goes out.
                        evaluationState.dataState.sectionParameters = response.response
                        evaluationState.dataState.parameters = getParamters(response.response)
                        setEvaluationState(evaluationState.success(ActionType.FETCH_SECTION_PARAMETERS))
                    } else
                        setEvaluationState(evaluationState.failure(ActionType.FETCH_SECTION_PARAMETERS))
                }, { throwable ->
                    setEvaluationState(evaluationState.failure(ActionType.FETCH_SECTION_PARAMETERS))
                })
        )
    }

    /**
     * Builds the same payload shape from the current dataState, without validating, publishing or
     * sending anything.
     */
    fun getActionEvaluation(asscId: Long): ActionEvaluate {
        return ActionEvaluate(
            assessmentSectionCandidateID = asscId,
            evaluationComment = evaluationState.dataState.evaluationComment,
            rating = evaluationState.dataState.evaluationRatings,
            recommendation = evaluationState.dataState.recommendation,
            files = evaluationState.dataState.evaluationFiles,
            formData = evaluationState.dataState.formData
        )
    }

    fun updateEvaluationComment(comment: String) {
        // Like the other update methods except setIsFormRequired, this changes dataState silently,
        // and no state is emitted.
        evaluationState.dataState.evaluationComment = comment
    }

    fun updateEvaluationFormData(actionEvaluate: ActionEvaluate) {
        evaluationState.dataState.formData = actionEvaluate.formData
        // files must be non-null or the !! throws. The list is copied, so later changes to the
        // caller's list do not reach dataState.
        evaluationState.dataState.evaluationFiles = ArrayList(actionEvaluate.files!!)
    }

    fun updateEvaluationRating(actionRating: ActionEvaluate.Rating): Boolean {
        return try {
            // Drops any earlier rating for the same parameterId and appends the new one at the
            // end: [p1, p2] updated with a new p1 gives [p2, p1].
            val previouslyAddedRatings =
                evaluationState.dataState.evaluationRatings.filter { rating ->
                    rating.parameterId == actionRating.parameterId
                }
            evaluationState.dataState.evaluationRatings.removeAll(previouslyAddedRatings)
            evaluationState.dataState.evaluationRatings.add(actionRating)
            true
        } catch (exception: Exception) {
            // Any exception during the replacement is swallowed and reported only as false.
            false
        }
    }

    fun setIsFormRequired(isFormRequired: Boolean) {
        // copy makes a new state object, which is then published, unlike the in-place dataState
        // edits.
        setEvaluationState(
            evaluationState.copy(
                isFormRequired = isFormRequired
            )
        )
    }
}
