/*
 * Fetches assessment sections from the server through Retrofit and hands them to callers either as
 * a paged LiveData listing or as RxJava Singles. The constructor injects Retrofit from the
 * application component and builds the API from it, so the injection has to finish before the API
 * is created. Each Single method wraps one Retrofit Call and runs it through GenericReqExecutor.
 * Its listener sends transport failures to onError, and most methods turn API errors into a
 * successful NetworkResponse whose flag is false. The paged method wires DataSourceFactory into
 * LivePagedListBuilder and exposes state and control lambdas that always act on the factory's
 * current data source.
 */
package com.seltevex.recruit.models.assessmentsection.repo

import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.di.AppComponent
import com.seltevex.recruit.extensions.getRelativeURL
import com.seltevex.recruit.models.assessmentsection.api.AssessmentSectionApi
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.section.pojo.Section
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.QueryMap
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Repository layer for handling [AssessmentSection] api calls. Does not cache data.
 *
 */
class AssessmentSectionRepository : AssessmentSectionRepositoryI {
    /**
     * These executors live in the companion, so every repository instance shares the same two
     * five-thread pools. sourceExecutor goes to DataSourceFactory, and fetchExecutor runs the
     * PagedList background loads.
     */
    companion object {
        private val sourceExecutor = Executors.newFixedThreadPool(5)
        private val fetchExecutor = Executors.newFixedThreadPool(5)
    }

    /**
     * This field is a val assigned in init, so it must be set there, after mRetrofit has been
     * injected.
     */
    private val assessmentSectionApi: AssessmentSectionApi

    /**
     * The component inject call in init fills this field; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mRetrofit: Retrofit

    init {
        val appComponent: AppComponent? = MainApplication.getAppComponent()
        // The `!!` throws NullPointerException if the application component is still null when a
        // repository is constructed. The injection must run before the next line reads mRetrofit.
        appComponent!!.inject(this)
        this.assessmentSectionApi = mRetrofit.create(AssessmentSectionApi::class.java)
    }

    override fun getPaginatedAssessmentSections(
        assessmentId: Int,
        queryMap: HashMap<String, Any>?,
        sectionTypeList: List<Int>?
    ): ListingState<AssessmentSection> {
        // The caller's entries are copied into a new map, so the caller's map is never changed.
        // Example: {"page": 2, "expand": "x"} with assessmentId 7 becomes {"page": 2, "expand":
        // "section", "assessment_id": 7}, because the next two lines overwrite any caller values
        // for those keys.
        val requestQueryMap = hashMapOf<String, Any>()
        queryMap?.let {
            requestQueryMap.putAll(it)
        }
        requestQueryMap["expand"] = "section"
        requestQueryMap["assessment_id"] = assessmentId
        val api = assessmentSectionApi
        val sourceFactory = DataSourceFactory(
            assessmentId,
            api,
            requestQueryMap,
            sourceExecutor,
            sectionTypeList
        )

        // Pages hold 25 items and the first load asks for 25. With a prefetch distance of 25, the
        // next page is requested once the reader comes within 25 items of the loaded end.
        // Placeholders are enabled, so the list may report unloaded positions if the data source
        // supplies a total count.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(25)
            .setPageSize(25)
            .setPrefetchDistance(25)
            .build()

        // The builder produces a LiveData of PagedList. It creates a data source through the
        // factory when the list is observed, and it runs page fetches on fetchExecutor.
        val pagedList = LivePagedListBuilder(sourceFactory, pagedListConfig)
            .setFetchExecutor(fetchExecutor)
            .build()
        // switchMap follows sourceFactory.dataSource, so when invalidation makes the factory
        // publish a new data source, both state streams move to the new source's LiveData.
        // Observers then never keep watching a dead source. initialState covers the first load or
        // a refresh, and pagingState covers the later page loads.
        val refreshState = Transformations.switchMap(sourceFactory.dataSource) { it.initialState}
        val networkState = Transformations.switchMap(sourceFactory.dataSource){ it.pagingState }

        // The refresh lambda invalidates the current source, which makes the paging library ask
        // the factory for a fresh one and reload from the start. The retry lambda re-runs failed
        // loads. Both do nothing while dataSource has no value yet.
        return ListingState(pagedList, networkState, refreshState, {
            sourceFactory.dataSource.value?.invalidate()
        }, {
            sourceFactory.dataSource.value?.retryAllFailed()
        })
    }

    /**
     * A null sectionTypeIds falls back to Section.listOfSectionType. An API error arrives as
     * onSuccess with the flag false and an empty list, so subscribers must check the flag, not
     * only onError.
     */
    override fun getAssessmentSections(
        assessmentId: Int,
        @QueryMap map: HashMap<String, Any>?,
        sectionTypeIds: List<Int>?
    ): Single<NetworkResponse<List<AssessmentSection>>> {
        // Single.create defers the work until subscription, so each subscription builds a new
        // Call. Retrofit allows a Call to execute only once, so a resubscription such as an Rx
        // retry gets a Call it can still run.
        return Single.create { emitter ->
            val sectionTypes: List<Int> = sectionTypeIds ?: Section.listOfSectionType
            val call: Call<List<AssessmentSection>> = assessmentSectionApi.getAssessmentSections(assessmentId, sectionTypes, map)
            // Exceptions thrown directly while executing the request are caught here and sent to
            // the emitter as errors, not out of the subscription.
            try {
                GenericReqExecutor(call).executeCallRequest(
                    object : ExecutionListener<List<AssessmentSection>> {
                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(
                                NetworkResponse<List<AssessmentSection>>(
                                    false,
                                    arrayListOf(),
                                    error = error
                                )
                            )
                        }

                        override fun onSuccess(response: List<AssessmentSection>) {
                            emitter.onSuccess(
                                NetworkResponse<List<AssessmentSection>>(
                                    true,
                                    response
                                )
                            )
                        }
                    })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    }

    /**
     * The type filter here is always Section.listOfSectionType. Unlike the other methods, an API
     * error becomes onError with a plain Exception that carries only the error message. A success
     * emits the bare list without a NetworkResponse wrapper.
     */
    override fun getAssessmentSectionsRaw(assessmentId: Int): Single<List<AssessmentSection>> {
        return Single.create { emitter ->
            val call: Call<List<AssessmentSection>> = assessmentSectionApi.getAssessmentSectionsRaw(assessmentId, Section.listOfSectionType)
            try {
                GenericReqExecutor(call).executeCallRequest(
                    object : ExecutionListener<List<AssessmentSection>> {
                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onApiError(error: NetworkError) {
                            emitter.onError(Exception(error.message))
                        }

                        override fun onSuccess(response: List<AssessmentSection>) {
                            emitter.onSuccess(response)
                        }
                    })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    }

    /**
     * The request carries only the caller's query map, with no assessment id or section-type
     * filter added by this method. A null map is passed to the API unchanged.
     */
    override fun getAssessmentsSections(map: HashMap<String, Any>?): Single<NetworkResponse<List<AssessmentSection>>> {
        return Single.create { emitter ->
            val call: Call<List<AssessmentSection>> = assessmentSectionApi.getAssessmentSections(map)
            try {
                GenericReqExecutor(call).executeCallRequest(
                    object : ExecutionListener<List<AssessmentSection>> {
                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(
                                NetworkResponse<List<AssessmentSection>>(
                                    false,
                                    arrayListOf(),
                                    error = error
                                )
                            )
                        }

                        override fun onSuccess(response: List<AssessmentSection>) {
                            emitter.onSuccess(
                                NetworkResponse<List<AssessmentSection>>(
                                    true,
                                    response
                                )
                            )
                        }
                    })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    }

    /**
     * The type list is non-null here, so no default list is supplied. The filter is sent to the
     * API exactly as given, alongside the optional query map.
     */
    override fun getAssessmentSectionsByTypes(
        map: HashMap<String, Any>?,
        sectionTypeList: List<Int>
    ): Single<NetworkResponse<List<AssessmentSection>>> {
        return Single.create { emitter ->
            val call: Call<List<AssessmentSection>> = assessmentSectionApi.getAssessmentSections(map, sectionTypeList)
            try {
                GenericReqExecutor(call).executeCallRequest(
                    object : ExecutionListener<List<AssessmentSection>> {
                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(
                                NetworkResponse<List<AssessmentSection>>(
                                    false,
                                    arrayListOf(),
                                    error = error
                                )
                            )
                        }

                        override fun onSuccess(response: List<AssessmentSection>) {
                            emitter.onSuccess(
                                NetworkResponse<List<AssessmentSection>>(
                                    true,
                                    response
                                )
                            )
                        }
                    })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    }

    /**
     * The call is built from the string that getRelativeURL derives from url, and the result is
     * wrapped the same way as in the other list methods.
     */
    override fun getAssessmentSections(
        url: String,
        map: HashMap<String, Any>?
    ): Single<NetworkResponse<List<AssessmentSection>>> {
        return Single.create { emitter ->
            val call: Call<List<AssessmentSection>> = assessmentSectionApi.getAssessmentSections(getRelativeURL(url))
            try {
                GenericReqExecutor(call).executeCallRequest(
                    object : ExecutionListener<List<AssessmentSection>> {
                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(
                                NetworkResponse<List<AssessmentSection>>(
                                    false,
                                    arrayListOf(),
                                    error = error
                                )
                            )
                        }

                        override fun onSuccess(response: List<AssessmentSection>) {
                            emitter.onSuccess(
                                NetworkResponse<List<AssessmentSection>>(
                                    true,
                                    response
                                )
                            )
                        }
                    })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    }

    /**
     * On an API error, the emitted response holds an empty AssessmentSection() with the flag
     * false. Callers must check the flag before treating the object as real data.
     */
    override fun getAssessmentSection(assessmentSectionId: Int): Single<NetworkResponse<AssessmentSection>> {
        return Single.create { emitter ->
            val call: Call<AssessmentSection> = assessmentSectionApi.getAssessmentSection(assessmentSectionId)
            try {
                GenericReqExecutor(call).executeCallRequest(
                    object : ExecutionListener<AssessmentSection> {
                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(
                                NetworkResponse(
                                    false,
                                    AssessmentSection(),
                                    error = error
                                )
                            )
                        }

                        override fun onSuccess(response: AssessmentSection) {
                            emitter.onSuccess(NetworkResponse(true, response))
                        }
                    })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    }

    /**
     * The query map is built inside create, so every subscription sends a fresh map with
     * expand=section. This asks the server to embed the related section in the single item. Error
     * handling matches getAssessmentSection.
     */
    override fun getAssessmentSectionWithSection(assessmentSectionId: Int): Single<NetworkResponse<AssessmentSection>> {
        return Single.create { emitter ->
            val queryMap = hashMapOf<String, Any>()
            queryMap["expand"] = "section"
            val call: Call<AssessmentSection> = assessmentSectionApi.getAssessmentSection(assessmentSectionId, queryMap)
            try {
                GenericReqExecutor(call).executeCallRequest(
                    object : ExecutionListener<AssessmentSection> {
                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(
                                NetworkResponse<AssessmentSection>(
                                    false,
                                    AssessmentSection(),
                                    error = error
                                )
                            )
                        }

                        override fun onSuccess(response: AssessmentSection) {
                            emitter.onSuccess(
                                NetworkResponse<AssessmentSection>(
                                    true,
                                    response
                                )
                            )
                        }
                    })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    }
}
