/*
 * Loads evaluations and their per-evaluation parameters through EvaluationRepositoryI and
 * publishes the results as state. The two getEvaluations overloads replace the single list state,
 * and its setter pushes every new value to stateObservable. getEvaluationParameters works
 * separately: it keeps one observable state per evaluation id, so repeated calls for the same
 * evaluation reuse that stream instead of starting another. Every repository call subscribes on
 * the IO scheduler with no observeOn, so results are published from that thread, and each
 * subscription is added to mBaseDisposables.
 */
package com.seltevex.recruit.app.evaluation.list

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.evaluation.pojo.Evaluation
import com.seltevex.recruit.models.evaluation.pojo.EvaluationComment
import com.seltevex.recruit.models.evaluation.pojo.EvaluationRating
import com.seltevex.recruit.models.evaluation.repo.EvaluationRepositoryI
import com.seltevex.recruit.models.form.pojo.FormInstance
import com.seltevex.recruit.models.panel.pojo.Panel
import com.seltevex.recruit.models.user.pojo.User
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class EvaluationListViewModel(private val evaluationRepoI: EvaluationRepositoryI) :
    BaseViewModel<EvaluationListState>() {

    /**
     * startWith captures state as it is when this property is first read. Because of share(), only
     * subscribers present when the shared stream connects get that initial value; later
     * subscribers see only later publishes.
     */
    override val stateObservable: Observable<EvaluationListState> by lazy {
        Observable.create(this::setStateEmitter).startWith(state).share()

    }

    /**
     * Each loader below replaces state with a copy, so every change passes through this setter and
     * reaches subscribers.
     */
    var state: EvaluationListState = EvaluationListState()
        set(value) {
            field = value
            publishState(value)
        }

    /**
     * Per-evaluation streams, matched by evaluation id; this class adds entries but never removes
     * them.
     */
    private var evaluationParametersObservableStates: EvaluationListState.EvaluationParametersObservableStates =
        EvaluationListState.EvaluationParametersObservableStates()

    /**
     * A cached success entry is republished and returned, and so is a loading entry, both without
     * a new request. An entry in any other state, such as after a failure, is set back to loading
     * and fetched again. The fetch prefers the link hrefs and falls back to the id; with neither,
     * the stream gets a failure at once.
     */
    fun getEvaluationParameters(evaluation: Evaluation): Observable<EvaluationListState.EvaluationParametersState> {
        val existingStateList =
            evaluationParametersObservableStates.observableStates.filter { it.state.evaluation.id == evaluation.id }
        val state: EvaluationListState.EvaluationParametersObservableState
        if (existingStateList.isNotEmpty()) {
            // A new entry is added only when none matches, so this method leaves at most one entry
            // per id.
            state = existingStateList[0]
            if (state.state.success) {
                state.publishSuccess()
                return state.observable
            } else if (state.state.loading) {
                state.publishLoading("Fetching assessment sections")
                return state.observable
            } else {
                state.publishLoading("Fetching assessment sections")
            }
        } else {
            state = EvaluationListState.EvaluationParametersObservableState(
                EvaluationListState.EvaluationParametersState(
                    evaluation,
                    loading = true
                )
            )
            state.publishLoading("Fetching evaluation parameters")

            // Stored before the request starts, so a second call during the fetch finds loading
            // and returns this same stream.
            evaluationParametersObservableStates.observableStates.add(state)
        }

        // Links are only used when at least one of them has an href; otherwise fall back to the evaluation id
        evaluation.links?.takeIf {
            it.evaluationRatings?.href != null || it.evaluationComments?.href != null || it.formInstance?.href != null
        }?.run {
            // Returning inside this block skips the id-based request below, so each call makes at
            // most one request.
            val disposable =
                evaluationRepoI.getEvaluationParameters(
                    evaluationRatings?.href,
                    evaluationComments?.href,
                    formInstance?.href
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        if (response.success) {
                            // Only the first comment counts: an empty or absent list, a first
                            // element that is not an EvaluationComment, or null content all give
                            // an empty string.
                            val comment = if ((response.response["comments"] as? List<*>)?.isNotEmpty() == true) {
                                (response.response["comments"] as? List<*>)?.get(0)?.let {
                                    (it as? EvaluationComment)?.content
                                } ?: ""
                            } else {
                                ""
                            }
                            val ratings = response.response["ratings"] as List<EvaluationRating>
                            val formInstances = response.response["form_instances"] as List<FormInstance>
                            state.publishSuccess(ratings, comment, formInstances)
                        } else {
                            state.publishFailure(response.networkError.message)
                        }

                    }, {
                        // Stream errors also end as a failure, carrying the throwable's message.
                        state.publishFailure(it.localizedMessage)
                    })
            mBaseDisposables.add(disposable)
            return state.observable
        }

        // Reached only when links are null or none of them has an href.
        evaluation.id?.let {
            val disposable =
                evaluationRepoI.getEvaluationParameters(it)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        if (response.success) {
                            val comment = if ((response.response["comments"] as? List<*>)?.isNotEmpty() == true) {
                                (response.response["comments"] as? List<*>)?.get(0)?.let {
                                    (it as? EvaluationComment)?.content
                                } ?: ""
                            } else {
                                ""
                            }
                            val ratings = response.response["ratings"] as List<EvaluationRating>
                            val formInstances = response.response["form_instances"] as List<FormInstance>
                            state.publishSuccess(ratings, comment, formInstances)
                        } else {
                            state.publishFailure(response.networkError.message)
                        }

                    }, {
                        state.publishFailure(it.localizedMessage)
                    })
            mBaseDisposables.add(disposable)
            return state.observable
        }
        // Neither usable links nor an id: no request is made, but the caller still gets a stream
        // holding the failure.
        state.publishFailure("Something went wrong. Failed to fetch evaluation details. Please try again later.")
        return state.observable
    }

    /**
     * Fetches all evaluations for acId and asId, then keeps only those whose
     * assessmentSectionCandidateId equals asscId. For example, with evaluations for ids 7 and 9
     * and asscId 7, only the first remains.
     */
    fun getEvaluations(acId: Int, asscId: Int, asId: Int) {
        // loadingFailure is not cleared here, so it keeps its previous value until the response arrives.
        state = state.copy(loading = true, loadingSuccess = false, extras = null)
        mBaseDisposables.add(
            evaluationRepoI.getEvaluationsByAssessmentCandidate(acId, asId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    state = if (it.success) {
                        val evaluationsLocal = (it.response["evaluations"] as? List<*>)?.filterIsInstance<Evaluation>()!!.filter { it.assessmentSectionCandidateId == asscId }
                        val users = (it.response["evaluation_user"] as? List<*>)?.filterIsInstance<User>()
                        // A success replaces evaluations and userList but keeps any panelList set
                        // earlier by the other overload.
                        state.copy(loading = false, loadingSuccess = true, loadingFailure = false, extras = null, evaluations = evaluationsLocal, userList = users!!)
                    } else {
                        // On failure the lists keep their previous values; only the flags and the
                        // extras message change.
                        state.copy(loading = false, loadingSuccess = false, loadingFailure = true, extras = it.networkError.message)
                    }
                }, {
                    state = state.copy(loading = false, loadingSuccess = false, loadingFailure = true, extras = it.localizedMessage)
                })
        )
    }

    /**
     * Loads the latest evaluations for one section candidate without filtering, together with
     * their panels. Unlike the other overload, it sets panelList and leaves userList as it was.
     */
    fun getEvaluations(asscId: Int) {
        state = state.copy(loading = true, loadingSuccess = false, extras = null)
        mBaseDisposables.add(
            evaluationRepoI.getLatestASSCEvaluations(asscId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    state = if (it.success) {
                        val evaluationsLocal = (it.response["evaluations"] as? List<*>)?.filterIsInstance<Evaluation>()
                        val panels = (it.response["evaluation_panel"] as? List<*>)?.filterIsInstance<Panel>()
                        // A missing or non-list key stores null for that field rather than
                        // failing.
                        state.copy(loading = false, loadingSuccess = true, loadingFailure = false, extras = null, evaluations = evaluationsLocal, panelList = panels)
                    } else {
                        state.copy(loading = false, loadingSuccess = false, loadingFailure = true, extras = it.networkError.message)
                    }
                }, {
                    state = state.copy(loading = false, loadingSuccess = false, loadingFailure = true, extras = it.localizedMessage)
                })
        )
    }
}
