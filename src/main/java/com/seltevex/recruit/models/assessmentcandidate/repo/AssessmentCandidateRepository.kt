/*
 * Fetches assessment-candidate records from the REST API and exposes them either as paged LiveData
 * listings or as RxJava Singles wrapping a NetworkResponse. Paged listings pair a data-source
 * factory with a LivePagedListBuilder and hand back the list, its load states and refresh and
 * retry callbacks through ListingState. One-shot calls build a Retrofit request, run it through
 * GenericReqExecutor, and turn API errors into unsuccessful responses while transport failures
 * become Single errors. The assigned-candidates call chains the panel-candidate,
 * assessment-candidate, candidate and assessment fetches, then links the results into the panel
 * response by id.
 */
package com.seltevex.recruit.models.assessmentcandidate.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.base.list.DataSourceState
import com.seltevex.recruit.di.AppComponent
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessment.repo.AssessmentRepository
import com.seltevex.recruit.models.assessment.repo.AssessmentRepositoryI
import com.seltevex.recruit.models.assessmentcandidate.api.AssessmentCandidateApi
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentcandidate.pojo.ClassificationCounts
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.candidate.repo.CandidateRepository
import com.seltevex.recruit.models.candidate.repo.CandidateRepositoryI
import com.seltevex.recruit.models.panelcandidate.pojo.PagedPanelCandidateResponse
import com.seltevex.recruit.models.panelcandidate.pojo.PanelCandidate
import com.seltevex.recruit.models.panelcandidate.repo.PanelCandidateRepository
import com.seltevex.recruit.models.panelcandidate.repo.PanelCandidateRepositoryI
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.network.NetworkClientI
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject

import timber.log.Timber

/**
 * Dependencies are injected or constructed in init, so an instance can only be created once
 * MainApplication.appComponent is set; otherwise the non-null assertion there throws.
 */
class AssessmentCandidateRepository: AssessmentCandidateRepositoryI {

    /**
     * Filled by component.inject in init; the panel-candidate repository and the Retrofit API are
     * both built from it, so those steps must come after the injection.
     */
    @Inject lateinit var networkClientI: NetworkClientI
    private lateinit var panelCandidateRepositoryI: PanelCandidateRepositoryI
    private lateinit var assessmentRepositoryI: AssessmentRepositoryI
    private lateinit var candidateRepositoryI: CandidateRepositoryI
    /**
     * Injected storage, used only by getClassificationCounts to persist counts after a successful
     * fetch.
     */
    @Inject lateinit var mLocalStorageI: SharedPreferenceLocalStorage
    /**
     * Retrofit implementation of AssessmentCandidateApi, created once per repository instance from
     * the injected client's Retrofit.
     */
    private val assessmentCandidateApi: AssessmentCandidateApi

    private companion object {
        /**
         * Companion-level pools are shared by every repository instance, so all listings share at
         * most five threads per pool: sharedPool goes to the data-source factories and
         * sharedFetchExecutor runs LivePagedListBuilder's page fetches.
         */
        val sharedPool: ExecutorService = Executors.newFixedThreadPool(5)
        val sharedFetchExecutor: ExecutorService = Executors.newFixedThreadPool(5)
    }

    /**
     * Injection must run first, because reading the lateinit networkClientI before it is set
     * throws UninitializedPropertyAccessException.
     */
    init {
        val component: AppComponent = MainApplication.appComponent!!
        component.inject(this)

        panelCandidateRepositoryI = PanelCandidateRepository(networkClientI)
        assessmentRepositoryI = AssessmentRepository()
        candidateRepositoryI = CandidateRepository()
        assessmentCandidateApi = networkClientI.mRetrofit.create(AssessmentCandidateApi::class.java)
    }

    /**
     * Collects the assessment-candidate ids referenced by panel candidates, skipping nulls and
     * duplicates while keeping first-seen order; for example [3, null, 3, 7] gives [3, 7]. An
     * empty input gives an empty list, which is still passed on to the bulk fetch.
     */
    private fun getAssessmentCandidateIds(panelCandidateList: List<PanelCandidate>): List<Int> {
        return panelCandidateList.mapNotNull { it.assessmentCandidateId?.toInt() }.distinct()
    }

    // Index 0 fetches the candidates, index 1 the assessments
    @Suppress("UNCHECKED_CAST")
    private fun getCandidateAssessmentObservables (assessmentCandidateList: List<AssessmentCandidate>):  List<Single<NetworkResponse<List<*>>>> {
        // Exactly two Singles are added, candidates first and assessments second; the zip combiner
        // in getAssignedAssessmentCandidates reads them by those positions, so the order must not
        // change.
        val returnList = ArrayList<Single<NetworkResponse<List<*>>>>()

        val candidateIds = ArrayList<Int>()
        val assessmentIds = ArrayList<Int>()

        // Ids are deduplicated with a linear contains check that keeps first-seen order. The
        // assessment id is read inside the candidate-id let, so an entry whose candidate id is
        // null contributes neither id.
        assessmentCandidateList.forEach { ac ->
            ac.candidateId?.toInt()?.let { candidateId ->
                if (!candidateIds.contains(candidateId)) {
                    candidateIds.add(candidateId)
                }
                ac.assessmentId?.toInt()?.let { assessmentId ->
                    if (!assessmentIds.contains(assessmentId)) {
                        assessmentIds.add(assessmentId)
                    }
                }
            }
        }

        // The unchecked casts widen each typed Single to a common List<*> element type so both can
        // be zipped together; the combiner recovers the real element types with filterIsInstance.
        returnList.add(candidateRepositoryI.getCandidates(candidateIds) as Single<NetworkResponse<List<*>>>)
        returnList.add(assessmentRepositoryI.getAssessments(assessmentIds) as Single<NetworkResponse<List<*>>>)

        return returnList
    }

    /**
     * Mutates each AssessmentCandidate in place and returns the same list instance. For each
     * entry, the first candidate and the first assessment whose id equals the entry's reference
     * are attached; with no match, the existing field is left untouched. Each lookup scans a whole
     * list, so the cost grows as entries times list size.
     */
    private fun mapAssessmentAndCandidatesTOACs(
        candidateList : List<Candidate>,
        assessmentList: List<Assessment>,
        assessmentCandidateList: List<AssessmentCandidate>,
    ): List<AssessmentCandidate> {

        assessmentCandidateList.forEach {

            val matchedCandidate = candidateList.filter { c-> c.id == it.candidateId }
            if (matchedCandidate.isNotEmpty()) {
                it.candidate = matchedCandidate[0]
            }

            val matchedAssessment = assessmentList.filter { a-> a.id == it.assessmentId }
            if (matchedAssessment.isNotEmpty()) {
                it.assessment = matchedAssessment[0]
            }
        }

        return assessmentCandidateList
    }

    /**
     * Links each PanelCandidate to the first AssessmentCandidate whose id equals its
     * assessmentCandidateId, mutating the panel candidates in place and returning the same list;
     * unmatched ones keep their previous assessmentCandidate value.
     */
    private fun mapAssessmentCandidatesToPC (
        assessmentCandidateList: List<AssessmentCandidate>,
        panelCandidateList: List<PanelCandidate>
    ): List<PanelCandidate> {
        panelCandidateList.forEach {
            val matchedAssessmentCandidates =
                assessmentCandidateList.filter { ac-> ac.id == it.assessmentCandidateId }
            if (matchedAssessmentCandidates.isNotEmpty()) {
                it.assessmentCandidate = matchedAssessmentCandidates[0]
            }
        }

        return panelCandidateList
    }

    override fun getAssessmentCandidates(queryParams: HashMap<String, Any>?)
            : ListingState<AssessmentCandidate> {
        // A new factory is made on each call, so every returned ListingState owns its own data
        // sources; the query map is passed through as given.
        val dataSourceFactory = DataSourceFactory (assessmentCandidateApi, queryParams, sharedPool)

        // Pages hold 25 items, and the next page is requested when the user is within 25 items of
        // the end; the first load asks for only 5 items instead of the library default of three
        // pages.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(5)
            .setPageSize(25)
            .setPrefetchDistance(25)
            .build()

        val data: LiveData<PagedList<AssessmentCandidate>> = LivePagedListBuilder(dataSourceFactory, config)
            .setFetchExecutor(sharedFetchExecutor)
            .build()

        // switchMap follows the factory's current data source. After an invalidate creates a new
        // source, this LiveData switches to that source's initial-load state instead of staying on
        // the old one.
        val initialState: LiveData<DataSourceState> = Transformations.switchMap(dataSourceFactory.dataSource ) {
                dataSource: PagedDataSource -> dataSource.initialState
        }

        // Works the same way for the state of later page loads, so the UI can show initial loading
        // and paging progress separately.
        val listState: LiveData<DataSourceState> = Transformations.switchMap(dataSourceFactory.dataSource ) {
                dataSource: PagedDataSource -> dataSource.pagingState
        }

        // Both callbacks act on whichever source the factory holds at that moment; before the
        // first source exists, the value is null and they do nothing. Invalidating makes the
        // paging library ask the factory for a fresh source, which reloads from the start.
        val refresh: () -> Unit = {dataSourceFactory.dataSource.value?.invalidate()}

        val retry: () -> Unit = {dataSourceFactory.dataSource.value?.retryAllFailed()}

        // The arguments are data, paging state, initial state, refresh and retry; both state
        // values are LiveData<DataSourceState>, so swapping them would still compile but mix up
        // the UI states.
        return ListingState (data, listState, initialState, refresh, retry)
    }

    override fun getPaginatedAssignedCandidates(queryParams: HashMap<String, Any>?)
            : ListingState<PanelCandidate> {
        // Uses the same paged setup as the assessment-candidate listing, but this factory is not
        // given the API from this class, and the pages contain PanelCandidate items.
        val dataSourceFactory = EvaluationCandidateDataSourceFactory (queryParams, sharedPool)

        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(5)
            .setPageSize(25)
            .setPrefetchDistance(25)
            .build()

        val data: LiveData<PagedList<PanelCandidate>> = LivePagedListBuilder(dataSourceFactory, config)
            .setFetchExecutor(sharedFetchExecutor)
            .build()

        val initialState: LiveData<DataSourceState> = Transformations.switchMap(dataSourceFactory.dataSource ) {
                dataSource: EvaluationCandidateListDataSource -> dataSource.initialState
        }

        val listState: LiveData<DataSourceState> = Transformations.switchMap(dataSourceFactory.dataSource ) {
                dataSource: EvaluationCandidateListDataSource -> dataSource.pagingState
        }

        val refresh: () -> Unit = {dataSourceFactory.dataSource.value?.invalidate()}

        val retry: () -> Unit = {dataSourceFactory.dataSource.value?.retryAllFailed()}

        return ListingState (data, listState, initialState, refresh, retry)
    }

    override fun getAssessmentCandidates(
        type: AssessmentCandidateRepositoryI.Companion.QUERY_PARAM?,
        query: String?,
        expandCandidate: Boolean,
        expandAssessment: Boolean
    ): ListingState<AssessmentCandidate> {
        // Builds the expand value from the two flags: both true gives "candidate,assessment", only
        // assessment gives "assessment", only candidate gives "candidate", and neither leaves
        // expand out of the query.
        var expand: String? = null
        if (expandCandidate) { expand = "candidate" }
        if (expandAssessment) { expand = expand?.let { "$it,assessment" } ?: "assessment" }

        // Each optional argument adds a key only when it is non-null: the search text goes under
        // "s", and the chosen filter's paramName is sent with the value true. The map then goes
        // through the paged overload above.
        val params = HashMap<String, Any>()
        expand?.let { params["expand"] = it }
        query?.let { params["s"] = it }
        type?.let { params[it.paramName] = true }
        return getAssessmentCandidates(params)
    }

    /**
     * Bulk fetch by id that always expands candidate. An API error still completes the Single with
     * success=false and an empty list, while a transport failure reaches subscribers as an error,
     * so callers must handle both.
     */
    override fun getAssessmentCandidates(assessmentCandidateIds: List<Int>): Single<NetworkResponse<List<AssessmentCandidate>>> {
        return Single.create { emitter ->
            val remoteReq = assessmentCandidateApi.getAssessmentCandidates(
                assessmentCandidateIds,
                hashMapOf("expand" to "candidate" as Any)
            )

            GenericReqExecutor(remoteReq).executeCallRequest(object : ExecutionListener<List<AssessmentCandidate>>{
                override fun onApiError(error: NetworkError) {
                    emitter.onSuccess(NetworkResponse(
                            success = false,
                            response = emptyList(),
                            networkError = error
                        ))
                }
                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }
                override fun onSuccess(response: List<AssessmentCandidate>) {

                    emitter.onSuccess(NetworkResponse(
                            success = true,
                            response = response
                        ))
                }
            })
        }
    }

    override fun getAssessmentCandidate(
        assessmentCandidateId: Int,
        expandCandidate: Boolean,
        expandAssessment: Boolean
    ): Single<NetworkResponse<AssessmentCandidate>> {
        // Unlike the bulk fetch, request building sits in a try block, so an exception there is
        // logged and emitted as a Single error.
        return Single.create { emitter ->
            try {
                var expandFields: String? = null
                if (expandCandidate) { expandFields = "candidate" }
                if (expandAssessment) { expandFields = expandFields?.let { "$it,assessment" } ?: "assessment" }
                val remoteReq = assessmentCandidateApi.getAssessmentCandidate(
                    assessmentCandidateId,
                    expandFields
                )

                GenericReqExecutor(remoteReq).executeCallRequest(object : ExecutionListener<AssessmentCandidate> {

                    override fun onApiError(error: NetworkError) {
                        // An API error resolves with success=false and an AssessmentCandidate
                        // constructed with -1, so callers must check success before reading the
                        // response.
                        val resp = AssessmentCandidate(-1)
                        emitter.onSuccess(
                            NetworkResponse(
                                success = false,
                                response = resp,
                                networkError = error
                            )
                        )
                    }

                    override fun onFailure(error: Throwable) {
                        Timber.e(error)
                        emitter.onError(error)
                    }

                    override fun onSuccess(response: AssessmentCandidate) {
                        emitter.onSuccess(
                            NetworkResponse(
                                success = true,
                                response = response
                            )
                        )
                    }
                })
            }
            catch (e: Exception) {
                Timber.e(e)
                emitter.onError(e)
            }
        }
    }

    /**
     * Resolves the panel candidates assigned to the user, then enriches them in stages: the
     * referenced assessment candidates are fetched in bulk, their candidates and assessments are
     * fetched together, and everything is linked by id. An unsuccessful API result at the first or
     * second stage resolves with success=false and the unenriched panel response. A thrown error
     * at any stage goes to onError.
     */
    override fun getAssignedAssessmentCandidates(queryMap: HashMap<String, Any>?)
            : Single<NetworkResponse<PagedPanelCandidateResponse>> {
        return Single.create{ emitter ->
            panelCandidateRepositoryI.getUserPanelCandidates(queryMap).subscribe (
                { panelResponse ->
                    if (panelResponse.success) {
                        // Only the ids from the returned page of panel candidates are used; an
                        // empty id list still triggers the bulk request.
                        val assessmentCandidateIds = getAssessmentCandidateIds(panelResponse.response.panelCandidateList)

                        getAssessmentCandidates(assessmentCandidateIds).subscribe(
                            { assessmentResponse ->
                                if (assessmentResponse.success) {
                                    // When no assessment candidates come back there is nothing to
                                    // enrich, so the panel response is emitted as received.
                                    if (assessmentResponse.response.isNotEmpty()) {
                                        // zip waits for both Singles and calls the combiner with
                                        // their results as an array; if either Single errors, the
                                        // zip errors and the error reaches the onError handler
                                        // below.
                                        val candidateFromLocal = Single.zip(
                                            getCandidateAssessmentObservables(assessmentResponse.response)
                                        ) { a ->
                                            val candidates: List<Candidate> = (a.getOrNull(0) as? NetworkResponse<*>)
                                                .takeIf { it?.success == true }?.run {
                                                    response.takeIf { true }?.run {
                                                        response as? List<*>
                                                    }?.filterIsInstance<Candidate>() }
                                                    ?: emptyList()

                                            // Slot 1 is handled the same way for assessments.
                                            val assessments: List<Assessment> = (a.getOrNull(1) as? NetworkResponse<*>)
                                                .takeIf { it?.success == true }?.run {
                                                    response.takeIf { true }?.run {
                                                        response as? List<*>
                                                    }?.filterIsInstance<Assessment>() }
                                                ?: emptyList()

                                            // success copies the assessment-candidate response,
                                            // which is true in this branch, so a failed candidate
                                            // or assessment fetch shows up only as missing
                                            // attachments.
                                            NetworkResponse (
                                                success = assessmentResponse.success,
                                                response = mapAssessmentAndCandidatesTOACs(
                                                    candidates, assessments, assessmentResponse.response
                                                )
                                            )
                                        }.subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())


                                        candidateFromLocal
                                            .subscribe ({ mergedResponse->
                                                if(mergedResponse.success){
                                                    // The merged list must be stored before linking,
                                                    // because the next step reads
                                                    // assessmentCandidateList back from the panel
                                                    // response.
                                                    panelResponse.response.assessmentCandidateList =
                                                        mergedResponse.response


                                                    panelResponse.response.panelCandidateList = mapAssessmentCandidatesToPC(
                                                        panelResponse.response.assessmentCandidateList,
                                                        panelResponse.response.panelCandidateList
                                                    )
                                                    emitter.onSuccess(NetworkResponse(
                                                        success = true,
                                                        response = panelResponse.response
                                                    ))
                                                }
                                                else{
                                                    emitter.onSuccess(NetworkResponse(
                                                        success = false,
                                                        response = panelResponse.response,
                                                        networkError = mergedResponse.networkError
                                                    ))
                                                }

                                            }, {e: Throwable ->
                                                emitter.onError(e)
                                            })

                                    } else {
                                        emitter.onSuccess(panelResponse)
                                    }
                                } else {
                                    // A failed bulk fetch keeps the panel response but reports the
                                    // assessment-candidate error.
                                    emitter.onSuccess(
                                        NetworkResponse (
                                        success = false,
                                        response = panelResponse.response,
                                        networkError = assessmentResponse.networkError
                                    ))
                                }
                            },
                            { e -> emitter.onError(e) }
                        )
                    }
                    else {
                        // A failure at the first stage passes the panel repository's response and
                        // error straight through.
                        emitter.onSuccess(NetworkResponse(
                                success = false,
                                response = panelResponse.response,
                                networkError = panelResponse.networkError
                            ))
                    }
                },
                { e -> emitter.onError(e) }
            )
        }
    }

    /**
     * Fetches all assessment candidates filtered by candidate_id, with no expand key. An API error
     * resolves with success=false and an empty list, and a transport failure is logged and emitted
     * as an error.
     */
    override fun getCandidateAssessments(candidateId: Int): Single<NetworkResponse<List<AssessmentCandidate>>> {
        return Single.create { emitter ->
            try {
                val queryParams = HashMap<String, Any>().apply {
                    put("candidate_id", candidateId)
                }
                val remoteReq =
                    assessmentCandidateApi.getAssessmentCandidates(queryParams)
                GenericReqExecutor(remoteReq).executeCallRequest(object : ExecutionListener<List<AssessmentCandidate>> {

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(
                            NetworkResponse(
                                success = false,
                                response = emptyList(),
                                networkError = error
                            )
                        )
                    }

                    override fun onFailure(error: Throwable) {
                        Timber.e(error)
                        emitter.onError(error)
                    }

                    override fun onSuccess(response: List<AssessmentCandidate>) {
                        emitter.onSuccess(
                            NetworkResponse(
                                success = true,
                                response = response
                            )
                        )
                    }
                })
            }
            catch (e: Exception) {
                Timber.e(e)
                emitter.onError(e)
            }
        }
    }

    /**
     * Only a successful fetch writes the counts to shared-preference storage, and that write
     * happens before the result is emitted.
     */
    override fun getClassificationCounts(): Single<NetworkResponse<ClassificationCounts>> {
        return Single.create { emitter ->
            try {
                val remoteReq =
                    assessmentCandidateApi.getClassificationCounts()
                GenericReqExecutor(remoteReq).executeCallRequest(object : ExecutionListener<ClassificationCounts> {

                    override fun onApiError(error: NetworkError) {
                        // An API error emits a default-constructed ClassificationCounts with
                        // success=false and leaves local storage untouched.
                        val resp = ClassificationCounts()
                        emitter.onSuccess(
                            NetworkResponse(
                                success = false,
                                response = resp,
                                networkError = error
                            )
                        )
                    }

                    // Unlike the other one-shot calls, failures here are not logged with Timber.
                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onSuccess(response: ClassificationCounts) {
                        ClassificationCounts.saveLocally(mLocalStorageI, response)

                        emitter.onSuccess(
                            NetworkResponse(
                                success = true,
                                response = response
                            )
                        )
                    }
                })
            }
            catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Lists the assessment candidates of one assessment with candidate and section data expanded;
     * the status sort-key filter is sent with the fixed value 50 under an array-style key.
     */
    override fun getCompletedAssessmentCandidates(assessmentId: Int):
            Single<NetworkResponse<List<AssessmentCandidate>>> {
        return Single.create { emitter ->
            try {
                val queryParams = HashMap<String, Any>().apply {
                    put("assessment_id", assessmentId)
                    put("expand", "candidate,assessmentSectionCandidates")
                    put("status.sort_key[]", 50)
                }

                val remoteReq =
                    assessmentCandidateApi.getAssessmentCandidates(queryParams)

                GenericReqExecutor(remoteReq).executeCallRequest(object : ExecutionListener<List<AssessmentCandidate>> {

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(
                            NetworkResponse(
                                success = false,
                                response = emptyList(),
                                networkError = error
                            )
                        )
                    }

                    override fun onFailure(error: Throwable) {
                        Timber.e(error)
                        emitter.onError(error)
                    }

                    override fun onSuccess(response: List<AssessmentCandidate>) {
                        emitter.onSuccess(
                            NetworkResponse(
                                success = true,
                                response = response
                            )
                        )
                    }
                })
            }
            catch (e: Exception) {
                Timber.e(e)
                emitter.onError(e)
            }
        }
    }

    /**
     * Selects the pending-evaluation filter and delegates to the flag-based overload, which sends
     * that filter's paramName as true.
     */
    override fun getPendingEvaluationCandidates(
        query: String?, expandCandidate: Boolean, expandAssessment: Boolean,
    ): ListingState<AssessmentCandidate> {
        return getAssessmentCandidates(
            AssessmentCandidateRepositoryI.Companion.QUERY_PARAM.QUERY_PARAM_PENDING_EVAL,
            query, expandCandidate, expandAssessment
        )
    }

    /**
     * Same delegation as above, with the recent-evaluation filter.
     */
    override fun getRecentCandidates(
        query: String?, expandCandidate: Boolean, expandAssessment: Boolean,
    ): ListingState<AssessmentCandidate> {
        return getAssessmentCandidates(AssessmentCandidateRepositoryI.Companion.QUERY_PARAM.QUERY_PARAM_RECENT_EVAL,
            query, expandCandidate, expandAssessment)
    }

    /**
     * Same delegation as above, with the unassigned filter.
     */
    override fun getUnassignedCandidates(
        query: String?, expandCandidate: Boolean, expandAssessment: Boolean,
    ): ListingState<AssessmentCandidate> {
        return getAssessmentCandidates(AssessmentCandidateRepositoryI.Companion.QUERY_PARAM.QUERY_PARAM_UNASSIGNED,
            query, expandCandidate, expandAssessment)
    }

    /**
     * Same delegation as above, with the pending-invites filter.
     */
    override fun getpendingInvitedCandidates(
        query: String?, expandCandidate: Boolean, expandAssessment: Boolean,
    ): ListingState<AssessmentCandidate> {
        return getAssessmentCandidates(AssessmentCandidateRepositoryI.Companion.QUERY_PARAM.QUERY_PARAM_PENDING_INVITES,
            query, expandCandidate, expandAssessment)
    }
}
