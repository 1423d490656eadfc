/*
 * Fetches and updates assessment section candidate records through a Retrofit API, and returns
 * every result as an RxJava Single wrapping a NetworkResponse. Each single-request method builds a
 * call, runs it through GenericReqExecutor and maps the listener's three outcomes: a body becomes
 * a successful response, a transport failure becomes an error signal, and an API error becomes an
 * unsuccessful response holding an empty placeholder. The composite methods chain these requests.
 * One loads a record and then its assessment candidate; another loads a list, requests each
 * distinct section once, zips the results and attaches sections to the records by copy.
 * Dependencies are resolved in the init block, so the application component must exist before any
 * instance is built.
 */
package com.seltevex.recruit.models.assessmentsectioncandidate.repo

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepository
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepositoryI
import com.seltevex.recruit.models.assessmentsectioncandidate.api.AssessmentSectionCandidateApi
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.UpdateAsscRequest
import com.seltevex.recruit.models.candidate.repo.CandidateRepository
import com.seltevex.recruit.models.candidate.repo.CandidateRepositoryI
import com.seltevex.recruit.models.section.pojo.Section
import com.seltevex.recruit.models.section.repo.SectionRepositoryI
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.network.NetworkClientI
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

/**
 * A non-null constructor client replaces the injected one; passing nothing keeps the injected
 * client.
 */
class AssessmentSectionCandidateRepository(val networkClientI: NetworkClientI? = null) : AssessmentSectionCandidateRepositoryI {

    @Inject
    lateinit var mNetworkClientI : NetworkClientI

    /**
     * Built once in init from the chosen client's Retrofit instance, and every request in this
     * class goes through it.
     */
    private val assessmentSectionCandidatApi : AssessmentSectionCandidateApi

    @Inject
    lateinit var mSectionsRepositoryI: SectionRepositoryI

    /**
     * Unlike the injected fields, both repositories are constructed directly in init.
     */
    val candidateRepositoryI : CandidateRepositoryI
    private val assessmentCandidateRepositoryI : AssessmentCandidateRepositoryI

    init {
        // Injection must run before anything else, because the lateinit fields are read on the
        // next lines; the `!!` throws if the application component was never set.
        MainApplication.appComponent!!.inject(this)
        networkClientI?.let { mNetworkClientI = it }
        // This runs after the override on the previous line, so the proxy is bound to whichever
        // client won.
        assessmentSectionCandidatApi = mNetworkClientI.mRetrofit.create(AssessmentSectionCandidateApi::class.java)
        candidateRepositoryI = CandidateRepository()
        assessmentCandidateRepositoryI = AssessmentCandidateRepository()
    }

    override fun getAssessmentSectionCandidate(asscId: Int, expand: String?) : Single<NetworkResponse<AssessmentSectionCandidate>> {
        // The call is created inside the create lambda, so every subscription issues a fresh
        // request.
        return Single.create { emitter ->
            val call = assessmentSectionCandidatApi.getAssessmentSectionCandidate(asscId,expand)
            try {
                GenericReqExecutor<AssessmentSectionCandidate>(call).executeCallRequest(object : ExecutionListener<AssessmentSectionCandidate>{
                    override fun onSuccess(response: AssessmentSectionCandidate) {
                        emitter.onSuccess(NetworkResponse(true,response))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onApiError(error: NetworkError) {
                        // The placeholder carries no networkError, so callers can only inspect the
                        // success flag.
                        emitter.onSuccess(NetworkResponse(false, AssessmentSectionCandidate()))
                    }
                })
            } catch (e: Exception) {
                // This catches exceptions thrown synchronously while executing the call and turns
                // them into an error signal.
                emitter.onError(e)
            }
        }
    }

    override fun getASSCWithCandidates(asscId: Int, expand: String?): Single<NetworkResponse<AssessmentSectionCandidate>> {
        // Example: the record loads with assessmentCandidateId 7, so candidate 7 is fetched with
        // the flag true. On success the record is copied with that candidate; on failure the
        // result is unsuccessful and carries the candidate's networkError. A failed first request
        // or a null id passes the first response through unchanged.
        return Single.create { mainEmitter ->
            getAssessmentSectionCandidate(asscId, expand).flatMap { mainResponse ->
                if (mainResponse.success)
                    run {
                        // A null assessmentCandidateId skips the second request and falls through
                        // to Single.just on the elvis branch.
                        mainResponse.response.assessmentCandidateId?.toInt()?.let {
                            assessmentCandidateRepositoryI.getAssessmentCandidate(it, true).map { candidateResponse ->
                                if (candidateResponse.success) NetworkResponse(true, mainResponse.response.copy(assessmentCandidate = candidateResponse.response))
                                else NetworkResponse(false, AssessmentSectionCandidate(), networkError = candidateResponse.networkError)
                            }
                        } ?: Single.just(mainResponse)
                    }
                else
                    Single.just(mainResponse)
            }.subscribe({
                // Re-wraps the chained result: a success forwards the record, and anything else
                // becomes an unsuccessful response with an empty record and the carried
                // networkError.
                if(it.success && it.response is AssessmentSectionCandidate)
                    mainEmitter.onSuccess(NetworkResponse(true,it.response as AssessmentSectionCandidate))
                else
                    mainEmitter.onSuccess(NetworkResponse(false, AssessmentSectionCandidate(),networkError = it.networkError))
            },{
                // Transport errors from either request reach the caller here as an error signal.
                mainEmitter.onError(it)
            })
        }
    }

    override fun getAssessmentSectionCandidates(assessmentCandidateId: Int, expandSection: Boolean): Single<NetworkResponse<List<AssessmentSectionCandidate>>> {
        return Single.create { emitter ->
            val expand = if(expandSection) "section" else null
            val call = assessmentSectionCandidatApi.getAssessmentSectionCandidates(assessmentCandidateId,expand)
            try {
                GenericReqExecutor<List<AssessmentSectionCandidate>>(call).executeCallRequest(object : ExecutionListener<List<AssessmentSectionCandidate>>{
                    override fun onSuccess(response: List<AssessmentSectionCandidate>) {
                        emitter.onSuccess(NetworkResponse(true,response))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, emptyList()))
                    }
                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    override fun getASSCs(asscIds: List<Int>): Single<NetworkResponse<List<AssessmentSectionCandidate>>> {
        return Single.create { emitter ->
            val call = assessmentSectionCandidatApi.getAssessmentSectionCandidates(asscIds)
            try {
                GenericReqExecutor<List<AssessmentSectionCandidate>>(call).executeCallRequest(object : ExecutionListener<List<AssessmentSectionCandidate>>{
                    override fun onSuccess(response: List<AssessmentSectionCandidate>) {
                        emitter.onSuccess(NetworkResponse(true,response))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, emptyList()))
                    }
                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    override fun getAssessmentSectionCandidatesWithSection(assessmentCandidateId: Int): Single<NetworkResponse<List<AssessmentSectionCandidate>>> {
        return Single.create { emitter ->
            try {
                val params = HashMap<String, Any>()
                params["assessment_candidate_id"] = assessmentCandidateId
                // The section itself is not expanded here; sections are fetched separately below
                // and merged in.
                params["expand"] = "candidate,assessment"
                val call = assessmentSectionCandidatApi.getAssessmentSectionCandidates(params)
                GenericReqExecutor<List<AssessmentSectionCandidate>>(call).executeCallRequest(object : ExecutionListener<List<AssessmentSectionCandidate>>{
                    override fun onSuccess(response: List<AssessmentSectionCandidate>) {
                        // Holds the zip subscription, which is created once the list arrives.
                        val assessmentCandidateDisposable = CompositeDisposable()
                        val sectionSingles = getASSCSections(response)
                        // No section requests were built, either because the list is empty or
                        // because no record has a section id, so the records return at once with
                        // null sections and zip is skipped.
                        if (sectionSingles.isEmpty()) {
                            emitter.onSuccess(NetworkResponse(true, mapSectionsToASSC(ArrayList(), response)))
                            return
                        }
                        // Zip emits only after every section Single succeeds; an error from any
                        // one of them fails the whole result.
                        assessmentCandidateDisposable.add(Single.zip(
                                sectionSingles
                        ) { t: Array<Any> ->
                            // Keep only the responses that actually carry a section
                            val sectionList: MutableList<Section> = ArrayList()
                            t.forEach { sectionResponse ->
                                if(sectionResponse is NetworkResponse<*> && (sectionResponse as NetworkResponse<Section>).response is Section)
                                    sectionList.add((sectionResponse as NetworkResponse<Section>).response!!)
                            }
                            mapSectionsToASSC(sectionList, response)
                        }.subscribe({
                            emitter.onSuccess(NetworkResponse(true, it))
                        }, { exception ->
                            emitter.onError(exception)
                        }))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                        // The error is emitted before it is logged.
                        Timber.e(error)
                    }

                    override fun onApiError(error: NetworkError) {
                        Timber.e(error.toString())
                        // Unlike the other methods, this unsuccessful response carries the API
                        // error.
                        emitter.onSuccess(NetworkResponse(false, emptyList(), networkError = error))
                    }
                })
            } catch (e: Exception) {
                emitter.onError(e)
                Timber.e(e)
            }
        }
    }

    // Requests every distinct section only once
    fun getASSCSections(asscList: List<AssessmentSectionCandidate>): MutableList<Single<NetworkResponse<Section>>> {
        // Example: records with sectionIds 3, 5, 3 and null produce requests for 3 and 5 only.
        // fetchedIds remembers the ids already requested.
        val fetchedIds = ArrayList<Int>()
        val sectionsListObservable = ArrayList<Single<NetworkResponse<Section>>>()
        asscList.forEach {
            var fetched = false
            // Scans every recorded id for each record without stopping early, so the cost grows
            // with the record count times the distinct ids.
            fetchedIds.forEach { id ->
                if (it.sectionId == id) {
                    fetched = true
                }
            }
            if (!fetched) {
                // A null sectionId produces no request, and that record later gets a null section.
                it.sectionId?.toInt()?.let { id ->
                    fetchedIds.add(id)
                    // The Singles are only collected here; the caller subscribes to them, here
                    // through zip.
                    sectionsListObservable.add(mSectionsRepositoryI.getSection(id))
                }
            }
        }
        return sectionsListObservable
    }

    override fun getAssessmentSectionCandidateWithSection(asscId: Int): Single<NetworkResponse<AssessmentSectionCandidate>> {
        TODO("not implemented")
    }

    override fun updateAssessmentSectionCandidate(statusId: Int, asscId: Int): Single<NetworkResponse<AssessmentSectionCandidate>> {
        return Single.create { emitter ->
            val call = assessmentSectionCandidatApi.updateAssessmentSectionCandidate(asscId,UpdateAsscRequest(statusId))
            try {
                GenericReqExecutor<AssessmentSectionCandidate>(call).executeCallRequest(object : ExecutionListener<AssessmentSectionCandidate>{
                    override fun onSuccess(response: AssessmentSectionCandidate) {
                        emitter.onSuccess(NetworkResponse(true,response))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onApiError(error: NetworkError) {
                        // As with the getter, an API error yields an empty placeholder with no
                        // networkError attached.
                        emitter.onSuccess(NetworkResponse(false, AssessmentSectionCandidate()))
                    }
                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    fun mapSectionsToASSC(sectionList: MutableList<Section>, asscList: List<AssessmentSectionCandidate>) : List<AssessmentSectionCandidate> {
        // The output keeps the input's order and length; each entry is a copy, and the input
        // records are left as they were.
        val resultASSCList: MutableList<AssessmentSectionCandidate> = mutableListOf()
        asscList.forEach { assessmentSectionCandidate ->
            val section =
                sectionList.filter {
                    it.id == assessmentSectionCandidate.sectionId
                }
            // A candidate without a matching section gets a null section.
            resultASSCList.add(assessmentSectionCandidate.copy(section = section.firstOrNull()))
        }
        return resultASSCList
    }
}
