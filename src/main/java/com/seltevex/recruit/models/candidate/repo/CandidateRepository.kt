/*
 * Wraps the candidate endpoints of CandidateApi for the rest of the app. Most methods turn a
 * callback-style request into an RxJava Single, and the candidate list becomes a paged LiveData
 * listing instead. Each Single method follows one pattern: on subscribe it builds a call from
 * candidateApi, hands it to GenericReqExecutor, and maps the three ExecutionListener callbacks
 * onto the emitter. A body becomes NetworkResponse(true, body), and an API error becomes a false
 * response with an empty body plus the NetworkError. A transport failure becomes either a false
 * response or an error signal, depending on the method. The paging path shares two class-wide
 * thread pools across every listing it builds.
 */
package com.seltevex.recruit.models.candidate.repo

import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.candidate.api.CandidateApi
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.candidate.pojo.CandidateFileAttachment
import com.seltevex.recruit.models.candidate.pojo.File
import com.seltevex.recruit.models.candidate.pojo.details.CandidateEducation
import com.seltevex.recruit.models.candidate.pojo.details.CandidateExperience
import com.seltevex.recruit.models.candidate.pojo.response.CreateCandidateResponse
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import io.reactivex.Single
import java.util.concurrent.Executors
import javax.inject.Inject
import retrofit2.Retrofit
import timber.log.Timber

class CandidateRepository: CandidateRepositoryI {

    /**
     * Built once in init from the injected Retrofit, and every request in this class goes through
     * this one proxy.
     */
    private val candidateApi: CandidateApi

    companion object {
        /**
         * Held in the companion object, so all repository instances and all paged listings reuse
         * the same threads rather than creating pools per call.
         */
        private val dataSourcePool = Executors.newFixedThreadPool(5)
        private val fetchPool = Executors.newFixedThreadPool(5)
    }

    /**
     * Filled by the inject call in init; reading it before that throws because it is lateinit.
     */
    @Inject
    lateinit var mRetrofit:Retrofit

    init {
        // Injection must run before the create call below, since candidateApi depends on
        // mRetrofit. A null appComponent fails here through the !! operator.
        MainApplication.appComponent!!.inject(this)

        candidateApi = mRetrofit.create(CandidateApi::class.java)
    }

    override  fun getCandidateFileAttachment(map: HashMap<String, Any>):Single<NetworkResponse<List<CandidateFileAttachment>>>{

        // Nothing is sent until subscription, and each subscriber triggers its own request. Every
        // outcome except an exception thrown while building or executing the call completes as a
        // success, so subscribers must check the flag in NetworkResponse. A transport failure
        // carries no NetworkError, unlike an API error.
        return Single.create { emitter ->
            val callRequest = candidateApi.getCandidateFileAttachment(map)
            try {
                GenericReqExecutor(callRequest).executeCallRequest(object : ExecutionListener<List<CandidateFileAttachment>> {
                    override fun onFailure(error: Throwable) {
                        emitter.onSuccess(NetworkResponse(false, ArrayList<CandidateFileAttachment>()))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, ArrayList<CandidateFileAttachment>(),null, null, error))
                    }

                    override fun onSuccess(response: List<CandidateFileAttachment>) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                })
            }catch (e:Exception){
                // An exception thrown by the executor itself is logged and then surfaced through
                // onError, the only path in this method that errors the Single.
                Timber.e(e)
                emitter.onError(e)
            }
        }
    }


    override fun getCandidateResume(candidateId: Int): Single<NetworkResponse<List<File>>> {

        // The criteria map is built fresh on each call from the given candidate id and a fixed
        // file_type_id, so only that one file type is requested.
        val criteria = HashMap<String, Any>()
        criteria["candidate_id"] = candidateId
        criteria["file_type_id"] = 11
        return  Single.create { emitter ->
            val callRequest = candidateApi.getCandidateResume(criteria)
            try {
                GenericReqExecutor(callRequest).executeCallRequest(object : ExecutionListener<List<File>> {
                    // Unlike the attachment lookup, a transport failure here errors the Single, so
                    // subscribers need an error handler as well as a check of the response flag.
                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onApiError(error: NetworkError) {
                        // An API error reports false with the error, so callers can tell it apart
                        // from a candidate with no resume.
                        emitter.onSuccess(NetworkResponse(false, ArrayList<File>(), null, null, error))
                    }

                    override fun onSuccess(response: List<File>) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                })
            }catch (e:Exception){
                Timber.e(e)
                emitter.onError(e)
            }
        }
    }

    override  fun getCandidates(query: String?, expandOrganization: Boolean, expandStatus: Boolean): ListingState<Candidate> {

        // Expand values are joined with a comma. Both flags true gives "organization,status", only
        // expandStatus gives "status", only expandOrganization gives "organization", and neither
        // leaves the expand key out of the map.
        var expandQuery: String? = if(expandOrganization){
            "organization"
        }else{
            null
        }

        if(expandStatus){
            expandQuery = if(expandQuery!=null){
                "$expandQuery,status"
            }else{
                "status"
            }
        }

        val map = HashMap<String, Any>()
        if(expandQuery!=null){
            map["expand"] = expandQuery
        }
        // A null query adds no "s" key, so the listing is unfiltered.
        if(query!=null){
            map["s"] = query
        }

        val service =  candidateApi
        // This pool goes to the data source; paging's own fetches run on the separate five-thread
        // pool set below. Both pools are created once and shared by every call to this method.
        val dataSourceFactory = DataSourceFactory(service, map, dataSourcePool)


        // Pages of 25 with an initial hint of 25 and a prefetch distance of 25 mean the next page
        // is requested once the user scrolls within 25 items of the loaded end. Placeholders are
        // enabled, so unloaded rows can appear as null items when the data source reports a total
        // count.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(25)
            .setPageSize(25)
            .setPrefetchDistance(25)
            .build()

        val livePagedList = LivePagedListBuilder(dataSourceFactory, pagedListConfig)
            .setFetchExecutor(fetchPool)
            .build()

        // switchMap re-subscribes to the state LiveData of whichever data source the factory
        // currently exposes, such as the new one after a refresh. Observers therefore keep
        // receiving state without reattaching.
        val initialState = Transformations.switchMap(dataSourceFactory.dataSource) { it.initialState }
        val pagingStateLiveData = Transformations.switchMap(dataSourceFactory.dataSource) { it.pagingState }

        return ListingState(livePagedList, pagingStateLiveData,initialState, {

            // Invalidating the current source makes the LivePagedList built above request a fresh
            // source from the factory and reload from the start. If no source exists yet, the
            // value is null and nothing happens.
            dataSourceFactory.dataSource.value?.invalidate()

        }, {

            // Retries only the loads the current data source marked as failed; with no source yet
            // this does nothing.
            dataSourceFactory.dataSource.value?.retryAllFailed()
        })
    }

    /**
     * Sends the caller's query map unchanged. An API error yields a false response with an empty
     * list, while a transport failure or an exception from building or executing the call errors
     * the Single; these exceptions are not logged.
     */
    override fun getCandidates(queryMap: HashMap<String, Any>): Single<NetworkResponse<List<Candidate>>> {

        return Single.create { emitter ->

            try {
                val callRequest = candidateApi.getCandidates(queryMap)

                GenericReqExecutor(callRequest).executeCallRequest(object : ExecutionListener<List<Candidate>>{
                    override fun onSuccess(response: List<Candidate>) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, listOf(), null, null, error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }
                })
            }catch (e:Exception){
                emitter.onError(e)
            }

        }
    }


    /**
     * Uses the same mapping as the query-map variant, but the request is keyed by the given
     * candidate ids.
     */
    override  fun getCandidates(candidateIds: List<Int>): Single<NetworkResponse<List<Candidate>>> {

        return Single.create { emitter ->

            try {
                val callRequest = candidateApi.getCandidates(candidateIds)

                GenericReqExecutor(callRequest).executeCallRequest(object : ExecutionListener<List<Candidate>>{
                    override fun onSuccess(response: List<Candidate>) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, listOf(), null, null, error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }
                })
            }catch (e:Exception){
                emitter.onError(e)
            }

        }
    }

    /**
     * The nullable map is passed straight to the API call. Transport failures become a false
     * response with an empty list rather than an error, as in the attachment lookup.
     */
    override fun getCandidateEducation(map: HashMap<String, Any>?): Single<NetworkResponse<List<CandidateEducation>>>{

        return Single.create { emitter ->
            val callRequest = candidateApi.getCandidateEducation(map)
            try {
                GenericReqExecutor(callRequest).executeCallRequest(object : ExecutionListener<List<CandidateEducation>> {
                    override fun onFailure(error: Throwable) {
                        emitter.onSuccess(NetworkResponse(false, ArrayList<CandidateEducation>()))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, ArrayList<CandidateEducation>(),null, null, error))
                    }

                    override fun onSuccess(response: List<CandidateEducation>) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                })
            }catch (e:Exception){
                Timber.e(e)
                emitter.onError(e)
            }
        }
    }

    /**
     * Uses the same mapping as the education lookup but returns experience entries; only an
     * exception thrown while building or executing the call errors the Single.
     */
    override fun getCandidateExperience(map: HashMap<String, Any>?): Single<NetworkResponse<List<CandidateExperience>>> {
        return Single.create { emitter ->
            val callRequest = candidateApi.getCandidateExperience(map)
            try {
                GenericReqExecutor(callRequest).executeCallRequest(object : ExecutionListener<List<CandidateExperience>> {
                    override fun onFailure(error: Throwable) {
                        emitter.onSuccess(NetworkResponse(false, ArrayList<CandidateExperience>()))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, ArrayList<CandidateExperience>(),null, null, error))
                    }

                    override fun onSuccess(response: List<CandidateExperience>) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                })
            }catch (e:Exception){
                Timber.e(e)
                emitter.onError(e)
            }
        }
    }

    /**
     * Returns an ArrayList. API errors and transport failures both produce an empty ArrayList with
     * a false flag, so callers can always iterate the body.
     */
    override fun getCandidatesSingle(query: String?): Single<NetworkResponse<java.util.ArrayList<Candidate>>> {

        return Single.create { emitter ->

            val callRequest = candidateApi.getCandidatesSingle(query)
            try {
                GenericReqExecutor(callRequest).executeCallRequest(object : ExecutionListener<ArrayList<Candidate>>{
                    override fun onSuccess(response: ArrayList<Candidate>) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, arrayListOf<Candidate>(), null, null, error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onSuccess(NetworkResponse(false, arrayListOf<Candidate>()))
                    }
                })
            }catch (e:Exception){
                Timber.e(e)
                emitter.onError(e)
            }
        }
    }

    /**
     * On either kind of failure the body is a freshly constructed CreateCandidateResponse. Only
     * the error field, set for API errors, tells the two failures apart.
     */
    override fun createCandidate(candidate: Candidate): Single<NetworkResponse<CreateCandidateResponse>> {

        return Single.create { emitter ->

            val callRequest = candidateApi.createCandidate(candidate)
            try {
                GenericReqExecutor(callRequest).executeCallRequest(object : ExecutionListener<CreateCandidateResponse>{
                    override fun onSuccess(response: CreateCandidateResponse) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(
                            NetworkResponse(
                                false,
                                CreateCandidateResponse(),
                                null,
                                null,
                                error
                            )
                        )
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onSuccess(NetworkResponse(false, CreateCandidateResponse()))
                    }
                })
            }catch (e:Exception){
                Timber.e(e)
                emitter.onError(e)
            }
        }
    }
}
