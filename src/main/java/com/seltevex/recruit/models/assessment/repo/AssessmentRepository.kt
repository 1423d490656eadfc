/*
 * Wraps the assessment and candidate-action REST endpoints, exposing one-shot calls as RxJava
 * Singles and the searchable assessment list as a paged LiveData listing. Each Single method
 * builds a Retrofit call, runs it through GenericReqExecutor and maps its three listener
 * callbacks. Success emits a successful NetworkResponse. An API error still emits onSuccess, with
 * a placeholder body plus the NetworkError. Transport failures and thrown exceptions go to
 * onError. The paged listing uses two static thread pools, and every API object depends on the
 * Retrofit instance injected first in init.
 */
package com.seltevex.recruit.models.assessment.repo

import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.actions.api.CandidateActionsApi
import com.seltevex.recruit.models.actions.pojo.request.RemindCandidateRequest
import com.seltevex.recruit.models.actions.pojo.request.RemindCandidateRequest.Id
import com.seltevex.recruit.models.actions.pojo.response.RemindCandidateResponse
import com.seltevex.recruit.models.assessment.api.AssessmentApi
import com.seltevex.recruit.models.assessment.datasource.AssessmentDataFactory
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessment.pojo.actions.CreateDuplicateAssessment
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepository
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepositoryI
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor

import io.reactivex.Observable
import io.reactivex.Single

import java.util.HashMap
import java.util.concurrent.Executors

import javax.inject.Inject

import retrofit2.Retrofit

import timber.log.Timber

class AssessmentRepository : AssessmentRepositoryI {
    /**
     * Filled by the application component in init and read right after injection, so the create
     * calls must stay below the inject call or the lateinit access throws.
     */
    @Inject
    lateinit var mRetrofit: Retrofit
    private val assessmentApi: AssessmentApi
    private val candidateActionApi: CandidateActionsApi
    private val assessmentSectionRepo: AssessmentSectionRepositoryI

    companion object {
        /**
         * Sent as the expand query parameter of the paged listing so each listed assessment
         * carries these count fields.
         */
        const val COUNT_QUERY_STRING =
            "invitedCount,inProgressCount,attendedCount,assessedCount,selectedCount,rejectedCount,count,ownedBy"

        /**
         * Static, so every repository instance and every listing share these two five-thread
         * pools: sourceExecutor goes to the data-source factory and fetchExecutor to the
         * paged-list builder.
         */
        private val sourceExecutor = Executors.newFixedThreadPool(5)
        private val fetchExecutor = Executors.newFixedThreadPool(5)
    }

    init {
        // Throws a NullPointerException if the application component has not been built yet.
        MainApplication.appComponent!!.inject(this)
        assessmentApi = mRetrofit.create(AssessmentApi::class.java)
        candidateActionApi = mRetrofit.create(CandidateActionsApi::class.java)
        assessmentSectionRepo = AssessmentSectionRepository()
    }

    /**
     * Fetches the assessments with the given ids in one request; callers must check the success
     * flag, because API errors arrive through onSuccess, not onError.
     */
    override fun getAssessments(assessmentIds: List<Int>): Single<NetworkResponse<List<Assessment>?>?> {
        return Single.create {
            val request = assessmentApi.getAssessments(assessmentIds)
            try {
                GenericReqExecutor(request).executeCallRequest(object :
                    ExecutionListener<List<Assessment>> {
                    override fun onSuccess(result: List<Assessment>) {
                        it.onSuccess(NetworkResponse(true, result))
                    }

                    override fun onApiError(errorResponseBody: NetworkError) {
                        // An API error yields an empty list with the error attached instead of
                        // failing the Single.
                        it.onSuccess(NetworkResponse(false, emptyList(), failed = errorResponseBody))
                        Timber.e(Exception(errorResponseBody.message))
                    }

                    override fun onFailure(t: Throwable) {
                        it.onError(t)
                        Timber.e(t)
                    }
                })
            } catch (e: Exception) {
                it.onError(e)
                Timber.e(e)
            }
        }


    }

    /**
     * Example: two assessments with three and two sections give one reminder request listing five
     * section ids. If any section lookup fails, or an assessment id is null, the subscribe error
     * callback fails the Single and no reminder is sent.
     */
    override fun remindCandidate(assessments: List<Assessment>): Single<NetworkResponse<RemindCandidateResponse>> {
        return Single.create {
            // Loads the sections of every assessment and sends a single reminder covering all of them
            Observable.fromIterable(assessments)
                .flatMap {
                    // flatMap does not keep input order, so the section lists may arrive in
                    // completion order; toList emits only once every lookup has completed.
                    assessmentSectionRepo.getAssessmentSectionsRaw(it.id!!).toObservable()
                }.toList().subscribe({ listOfLists ->
                    val payload = RemindCandidateRequest()
                    val list = arrayListOf<Id>()

                    listOfLists.forEach { sections ->
                        list.addAll(sections.map {
                            Id(it.id!!)
                        })
                    }
                    payload.assessmentSections = list
                    payload.isNotify = true
                    // The reminder call is built only inside the success callback, after every
                    // section lookup has finished.
                    val response = candidateActionApi.remindCandidates(payload)
                    try {
                        GenericReqExecutor(response).executeCallRequest(object :
                            ExecutionListener<RemindCandidateResponse> {
                            override fun onSuccess(result: RemindCandidateResponse) {
                                it.onSuccess(NetworkResponse(true, result))
                            }

                            // An API error still succeeds, carrying an empty
                            // RemindCandidateResponse and the error.
                            override fun onApiError(errorResponseBody: NetworkError) {
                                it.onSuccess(
                                    NetworkResponse(
                                        false,
                                        RemindCandidateResponse(),
                                        failed = errorResponseBody
                                    )
                                )

                            }

                            override fun onFailure(t: Throwable) {
                                it.onError(t)
                            }
                        })
                    } catch (e: Exception) {
                        it.onError(e)
                    }
                }, { e ->
                    it.onError(e)
                })
        }
    }

    /**
     * Builds a paged, searchable listing; the search text goes in the s parameter and may be null.
     */
    override fun getAssessments(searchQuery: String?): ListingState<Assessment> {
        val queryMap = hashMapOf<String, Any?>()
        queryMap["expand"] =
            COUNT_QUERY_STRING
        queryMap["s"] = searchQuery

        val sourceFactory =
            AssessmentDataFactory(
                assessmentApi,
                queryMap as HashMap<String, Any>,
                sourceExecutor
            )

        // The first load asks for about 5 items, later loads fetch 25 at a time, and the next page
        // is requested once the list is within 25 items of its loaded end.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(5)
            .setPageSize(25)
            .setPrefetchDistance(25)
            .build()

        // The builder creates a new PagedList from the factory each time the current data source
        // is invalidated.
        val pagedList = LivePagedListBuilder(sourceFactory, config).setFetchExecutor(
            fetchExecutor)
            .build()

        // switchMap follows the factory's current data source, so after a refresh these state
        // LiveData re-point to the new source's states instead of the invalidated one.
        val initialState = Transformations.switchMap(sourceFactory.dataSource) {
            it.initialState
        }
        val pagingState = Transformations.switchMap(sourceFactory.dataSource) {
            it.pagingState
        }

        // refresh invalidates the current source so the paged list asks the factory for a fresh
        // one, and retry re-runs failed loads; both do nothing while no source has been created
        // yet.
        return ListingState(
            pagedList = pagedList,
            pagingState = pagingState,
            refreshState = initialState,
            refresh = {
                sourceFactory.dataSource.value?.invalidate()

            },
            retry = {
                sourceFactory.dataSource.value?.retryAllFailed()
            })
    }

    /**
     * Requests a copy of an assessment. When a payload is given, sync is set to true in the
     * caller's own map before the request; a null payload is passed on unchanged.
     */
    override fun createDuplicateAssessment(payload: HashMap<String, Any?>?): Single<NetworkResponse<CreateDuplicateAssessment?>> {
        return Single.create {
            payload?.set("sync", true)
            val request = assessmentApi.createDuplicateAsssessment(payload)
            try {
                GenericReqExecutor(request).executeCallRequest(object :
                    ExecutionListener<CreateDuplicateAssessment> {
                    override fun onSuccess(result: CreateDuplicateAssessment) {
                        it.onSuccess(NetworkResponse(true, result))
                    }

                    override fun onApiError(errorResponseBody: NetworkError) {
                        it.onSuccess(
                            NetworkResponse(
                                false,
                                CreateDuplicateAssessment(),
                                failed = errorResponseBody
                            )
                        )
                    }

                    override fun onFailure(t: Throwable) {
                        it.onError(t)
                    }
                })
            } catch (e: Exception) {
                it.onError(e)
            }
        }
    }

    /**
     * Loads one assessment by id; an API error emits an empty Assessment plus the error.
     */
    override fun getAssessment(id: Int): Single<NetworkResponse<Assessment>> {
        return Single.create { emitter ->
            val response = assessmentApi.getAssessmentById(id)
            try {
                GenericReqExecutor(response).executeCallRequest(object :
                    ExecutionListener<Assessment> {
                    override fun onSuccess(result: Assessment) {
                        emitter.onSuccess(NetworkResponse(true, result))
                    }

                    override fun onApiError(errorResponseBody: NetworkError) {
                        emitter.onSuccess(
                            NetworkResponse(
                                false,
                                Assessment(),
                                failed = errorResponseBody
                            )
                        )
                        Timber.e(Exception(errorResponseBody.message))
                    }

                    override fun onFailure(t: Throwable) {
                        emitter.onError(t)
                        Timber.e(t)
                    }
                })
            } catch (e: Exception) {
                emitter.onError(e)
                Timber.e(e)
            }
        }
    }
}
