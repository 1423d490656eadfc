/*
 * Serves pages of panel candidates to a page-keyed paging list, using a query map kept between
 * loads whose "page" entry is rewritten before each request. The first page is built by three
 * blocking calls in sequence: panel candidates, then expanded assessment candidates for their ids,
 * then assessment section candidates, with each result attached to the panel candidates in place.
 * Later and earlier pages come from the repository's Rx stream, delivered on the main thread, and
 * are passed on without the mapping steps used for the first page. Each failure stores a retry
 * closure that re-runs the same load and posts a failure state.
 */
package com.seltevex.recruit.models.assessmentcandidate.repo

import com.seltevex.recruit.base.list.DataSourceState
import com.seltevex.recruit.base.repo.BasePageKeyedDataSource
import com.seltevex.recruit.models.assessmentcandidate.api.AssessmentCandidateApi
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.api.AssessmentSectionCandidateApi
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.panelcandidate.api.PanelCandidateApi
import com.seltevex.recruit.models.panelcandidate.pojo.PagedPanelCandidateResponse
import com.seltevex.recruit.models.panelcandidate.pojo.PanelCandidate

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executor

import retrofit2.Call

import timber.log.Timber

/**
 * The three APIs serve only the first page, while the repository interface serves every later and
 * earlier page; queryMap and retryExecutor go to the base class unchanged.
 */
class EvaluationCandidateListDataSource(
        private val panelCandidateApi: PanelCandidateApi,
        private val assessmentCandidateApi: AssessmentCandidateApi,
        private val assessmentSectionCandidateApi: AssessmentSectionCandidateApi,
        private val assessmentCandidateRepositoryI: AssessmentCandidateRepositoryI,
        queryMap: HashMap<String, Any>?,
        retryExecutor: Executor) : BasePageKeyedDataSource<PanelCandidate>(queryMap, retryExecutor) {

    /**
     * Returns distinct ids in first-seen order, skipping nulls and converting each with toInt();
     * for ids 5, null, 5, 7 the result is [5, 7].
     */
    private fun getAssessmentCandidateIds(panelCandidateList: List<PanelCandidate>): List<Int> {
        val idList = arrayListOf<Int>()

        panelCandidateList.forEach {
            it.assessmentCandidateId?.let { id ->
                if (!idList.contains(id.toInt())) {
                    idList.add(id.toInt())
                }
            }
        }
        return idList
    }

    /**
     * Mutates each panel candidate in place and returns the same list, so the caller's list and
     * the result are one object; a candidate with no match keeps whatever assessmentCandidate it
     * already had.
     */
    private fun mapAssessmentCandidatesToPC(assessmentCandidateList: List<AssessmentCandidate>, panelCandidateList: List<PanelCandidate>): List<PanelCandidate> {
        panelCandidateList.forEach { pc ->
            val filtered = assessmentCandidateList.filter {
                it.id == pc.assessmentCandidateId
            }
            if (filtered.isNotEmpty()) {
                pc.assessmentCandidate = filtered[0]
            }
        }
        return panelCandidateList
    }

    /**
     * Works like mapAssessmentCandidatesToPC but matches on assessmentSectionCandidateId and sets
     * assessmentSectionCandidate, again mutating and returning the given list.
     */
    private fun mapAssessmentSectionCandidatesToPC(assessmentSectionCandidateList: List<AssessmentSectionCandidate>, panelCandidateList: List<PanelCandidate>): List<PanelCandidate> {
        panelCandidateList.forEach { pc ->
            val filtered = assessmentSectionCandidateList.filter {
                it.id == pc.assessmentSectionCandidateId
            }
            if (filtered.isNotEmpty()) {
                pc.assessmentSectionCandidate = filtered[0]
            }
        }
        return panelCandidateList
    }

    /**
     * Keeps the same params and callback so a retry restarts the first page from scratch, and
     * fails both state holders because the first load drives both; the callback is not invoked
     * here.
     */
    private fun retryInitial(message: String, params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, PanelCandidate>) {
        retry = {
            loadInitial(params, callback)
        }
        initialState.postValue(DataSourceState.failure(message))
        pagingState.postValue(DataSourceState.failure(message))
    }

    /**
     * The key is the page just loaded, so key 3 requests page 4; an existing map is mutated in
     * place, so the page number persists for later loads.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, PanelCandidate>) {

        if (queryMap == null) {
            this.queryMap = hashMapOf(
                    "page" to params.key + 1
            )
        } else {
            this.queryMap = queryMap!!.apply { put("page", params.key + 1) }
        }

        // Posted before subscribing so the list shows loading while the request is in flight.
        pagingState.postValue(DataSourceState.LOADING)

        assessmentCandidateRepositoryI.getAssignedAssessmentCandidates(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.success) {
                        retry = null
                        // The next key is derived from the response headers; with no headers it is
                        // null, which tells the paging library there is no later page.
                        callback.onResult(
                                (it.response as PagedPanelCandidateResponse).panelCandidateList, it.responseHeader?.let { headers -> getNextPage(headers, params.key) }
                        )
                        pagingState.postValue(DataSourceState.SUCCESS)
                    } else {
                        // The closure captures the same params and callback so a retry reloads
                        // exactly this page.
                        retry = {
                            loadAfter(params, callback)
                        }
                        Timber.e(it.networkError.toString())
                        pagingState.postValue(
                                DataSourceState.failure(
                                        it.networkError.message
                                )
                        )
                    }
                }, {
                    // Handles errors thrown by the stream itself, as opposed to unsuccessful
                    // results reported in it.
                    Timber.e(it)
                    retry = {
                        loadAfter(params, callback)
                    }
                    pagingState.postValue(DataSourceState.failure(it.localizedMessage))
                })
    }

    /**
     * Mirrors loadAfter but requests page key minus one, so key 3 requests page 2.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, PanelCandidate>) {

        if (queryMap == null) {
            this.queryMap = hashMapOf(
                    "page" to params.key - 1
            )
        } else {
            this.queryMap = queryMap!!.apply { put("page", params.key - 1) }
        }

        pagingState.postValue(DataSourceState.LOADING)

        assessmentCandidateRepositoryI.getAssignedAssessmentCandidates(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.success) {
                        retry = null
                        // The previous key is computed from the page number alone, unlike the next
                        // key in loadAfter, which reads headers.
                        callback.onResult(
                                (it.response as PagedPanelCandidateResponse).panelCandidateList,
                                getPreviousPage(params.key)
                        )
                        pagingState.postValue(DataSourceState.SUCCESS)
                    } else {
                        retry = {
                            loadBefore(params, callback)
                        }
                        Timber.e(it.networkError.toString())
                        pagingState.postValue(
                                DataSourceState.failure(
                                        it.networkError.message
                                )
                        )
                    }
                }, {
                    Timber.e(it)
                    retry = {
                        loadBefore(params, callback)
                    }
                    pagingState.postValue(DataSourceState.failure(it.localizedMessage))
                })

    }

    // Loads the first page of panel candidates, then attaches their assessment candidates
    // and assessment section candidates before handing the result to the callback.
    override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, PanelCandidate>) {
        try {
            // The first load always resets the page to 1, overriding any page left in the map by
            // earlier loads.
            if (queryMap == null) {
                this.queryMap = hashMapOf("page" to 1)
            } else {
                this.queryMap = queryMap!!.apply { put("page", 1) }
            }

            initialState.postValue(DataSourceState.LOADING)
            pagingState.postValue(DataSourceState.LOADING)

            // execute() blocks the calling thread until the response arrives, and the two later
            // calls block the same way, so the whole chain runs on one thread.
            val getPanelCandidates = panelCandidateApi.getPanelCandidates(queryMap).execute()
            // A non-null error body marks an HTTP error response, so it is checked before
            // isSuccessful.
            if (getPanelCandidates.errorBody() != null) {
                retryInitial("${getPanelCandidates.errorBody()}", params, callback)
                Timber.e("${getPanelCandidates.errorBody()}")
            } else if (getPanelCandidates.isSuccessful) {
                retry = null
                // A null body becomes an empty list, so the later id lookups get empty lists
                // rather than null.
                val panelCandidates = getPanelCandidates.body()?.map { it } ?: listOf()
                val responseHeaders = getPanelCandidates.headers()
                // Both keys are computed for page 1.
                val nextKey = getNextPage(responseHeaders, 1)
                val prevKey = getPreviousPage(1)

                // Asks the server to embed the candidate and assessment objects in each assessment
                // candidate.
                val details = "candidate,assessment"
                val getExpandedAssessmentCandidates = assessmentCandidateApi.getExpandedAssessmentCandidates(
                        getAssessmentCandidateIds(panelCandidates),
                        hashMapOf("expand" to details)
                ).execute()

                if (getExpandedAssessmentCandidates.errorBody() != null) {
                    retryInitial("${getExpandedAssessmentCandidates.errorBody()}", params, callback)
                    Timber.e("${getExpandedAssessmentCandidates.errorBody()}")
                } else if (getExpandedAssessmentCandidates.isSuccessful) {
                    retry = null
                    // After mapping, mappedAssessmentCandidates is the same list as
                    // panelCandidates, now carrying assessment candidates.
                    val assessmentCandidates = getExpandedAssessmentCandidates.body()?.map { it } ?: listOf()
                    val mappedAssessmentCandidates =
                            mapAssessmentCandidatesToPC(assessmentCandidates, panelCandidates)
                    // Unlike the assessment candidate ids, these ids are not deduplicated; nulls
                    // are skipped.
                    var assessmentSectionCandidateIds = arrayListOf<Int>()
                    panelCandidates.forEach { pc ->
                        pc.assessmentSectionCandidateId?.let {
                            assessmentSectionCandidateIds.add(it)
                        }
                    }
                    val getAssessmentSectionCandidates = assessmentSectionCandidateApi
                            .getAssessmentSectionCandidates(assessmentSectionCandidateIds)
                            .execute()

                    if (getAssessmentSectionCandidates.errorBody() != null) {
                        retryInitial("${getAssessmentSectionCandidates.errorBody()}", params, callback)
                        Timber.e("${getAssessmentSectionCandidates.errorBody()}")
                    } else if (getAssessmentSectionCandidates.isSuccessful) {
                        val assessmentSectionCandidates = getAssessmentSectionCandidates.body()?.map { it } ?: listOf()
                        val mappedPanelCandidates = mapAssessmentSectionCandidatesToPC(assessmentSectionCandidates, mappedAssessmentCandidates)
                        // The callback runs only after all three requests succeed; any failure
                        // leaves it uncalled and relies on retry.
                        callback.onResult(
                                mappedPanelCandidates, prevKey, nextKey
                        )
                        initialState.postValue(DataSourceState.SUCCESS)
                        pagingState.postValue(DataSourceState.SUCCESS)
                    } else {
                        if (!getAssessmentSectionCandidates.isSuccessful) {
                            retryInitial("${getAssessmentSectionCandidates.errorBody()}", params, callback)
                            Timber.e("${getAssessmentSectionCandidates.errorBody()}")
                        } else {
                            retryInitial("Unknown error. Kindly reload again.", params, callback)
                            Timber.e("${getAssessmentSectionCandidates.errorBody()}")
                        }
                    }
                } else {
                    if (!getExpandedAssessmentCandidates.isSuccessful) {
                        retryInitial("${getExpandedAssessmentCandidates.errorBody()}", params, callback)
                        Timber.e("${getExpandedAssessmentCandidates.errorBody()}")
                    } else {
                        retryInitial("Unknown error occurred, please try again later.", params, callback)
                        Timber.e("${getExpandedAssessmentCandidates.errorBody()}")
                    }
                }
            } else {
                if (!getPanelCandidates.isSuccessful) {
                    retryInitial("${getPanelCandidates.errorBody()}", params, callback)
                    Timber.e("${getPanelCandidates.errorBody()}")
                } else {
                    retryInitial("Unknown error occurred, please try again later.", params, callback)
                    Timber.e("${getPanelCandidates.errorBody()}")
                }
            }
        } catch (e: Exception) {
            // Catches network and parsing exceptions from any of the three blocking calls; a
            // missing message becomes an empty string.
            retryInitial(e.localizedMessage ?: "", params, callback)
            Timber.e(e)
        }
    }

    /**
     * Builds the panel candidate request for the base class, passing the query map through
     * unchanged.
     */
    override fun getData(queryMap: HashMap<String, Any>?): Call<List<PanelCandidate>> {
        return panelCandidateApi.getPanelCandidates(queryMap)
    }
}
