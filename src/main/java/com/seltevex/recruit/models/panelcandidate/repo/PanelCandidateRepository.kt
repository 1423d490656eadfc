/*
 * Turns the panel-candidate HTTP calls into RxJava Singles that carry a NetworkResponse with a
 * success flag, a payload and an optional error. The single-list and single-item lookups run
 * through GenericReqExecutor, whose listener callbacks decide how the Single completes.
 * getUserPanelCandidates enqueues the Retrofit call directly so it can read the paging headers.
 * getASSCPanel chains two requests: it loads the candidate rows, collects their panel ids, then
 * asks the panel repository for those panels.
 */
package com.seltevex.recruit.models.panelcandidate.repo

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.models.panel.pojo.Panel
import com.seltevex.recruit.models.panel.repo.PanelRepository
import com.seltevex.recruit.models.panel.repo.PanelRepositoryI
import com.seltevex.recruit.models.panelcandidate.api.PanelCandidateApi
import com.seltevex.recruit.models.panelcandidate.pojo.PagedPanelCandidateResponse
import com.seltevex.recruit.models.panelcandidate.pojo.PanelCandidate
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.network.NetworkClientI
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import com.seltevex.recruit.utils.GsonUtil

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps the panel-candidate endpoints in RxJava Singles. An API error (non-2xx reply) is emitted
 * through onSuccess with success=false and an empty or blank payload. Only transport failures
 * and unreadable error bodies reach onError.
 */
class PanelCandidateRepository(networkClientI: NetworkClientI) : PanelCandidateRepositoryI {
    /**
     * Retrofit builds the endpoint proxy once per repository; each request method gets a fresh
     * Call from it.
     */
    private val panelCandidateApi: PanelCandidateApi =
        networkClientI.mRetrofit.create(PanelCandidateApi::class.java)
    /**
     * Shares the same network client; in this class only getASSCPanel uses it.
     */
    private val panelRepositoryI: PanelRepositoryI = PanelRepository(networkClientI)

    override fun getASSCPanel(assessmentSectionCandidateId: Int): Single<NetworkResponse<List<Panel>>> {
        // The candidate request is subscribed on the io scheduler, and the panel request starts
        // inside its success callback, so panels are fetched only after candidates arrive.
        return Single.create { mainEmitter ->
            getASSCPanelCandidates(assessmentSectionCandidateId).subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.success) {
                        val response = it.response
                        // Rows without a panel are dropped and duplicates are kept, e.g. panelIds
                        // 4, null, 7, 4 give [4, 7, 4]; this filter is what lets the non-null
                        // assertion below hold.
                        val candidates= response.filter { it.panelId!=null }
                        val panelIds: MutableList<Int> = arrayListOf()
                        candidates.forEach {
                            panelIds.add(it.panelId!!)
                        }
                        // With no panel ids, the result is an empty successful list and the second
                        // request is never made.
                        if (panelIds.isEmpty()) {
                            mainEmitter.onSuccess(
                                NetworkResponse(
                                    true,
                                    emptyList()
                                )
                            )
                            // Leaves only this lambda, so the outer emitter is completed once.
                            return@subscribe
                        }

                        // A panel-lookup API error keeps the success=false convention: empty list
                        // plus the forwarded networkError.
                        panelRepositoryI.getPanel(panelIds).subscribe({
                            if (it.success) {
                                mainEmitter.onSuccess(NetworkResponse(true, it.response))
                            } else {
                                mainEmitter.onSuccess(
                                    NetworkResponse(
                                        false,
                                        emptyList(),
                                        networkError = it.networkError
                                    )
                                )
                            }
                        }, {
                            mainEmitter.onError(it)
                        })

                    } else {
                        // A candidate-lookup API error is forwarded the same way, and no panel
                        // request is made.
                        mainEmitter.onSuccess(
                            NetworkResponse(
                                false,
                                emptyList(),
                                networkError = it.networkError
                            )
                        )
                    }
                }, {
                    mainEmitter.onError(it)
                })
        }
    }

    /**
     * ExecutionListener callbacks map onto the Single: a 2xx body becomes success=true, an API
     * error becomes success=false with an empty list, and a thrown failure goes to onError.
     */
    override fun getASSCPanelCandidates(assessmentSectionCandidateId: Int): Single<NetworkResponse<List<PanelCandidate>>> {
        return Single.create{ mainEmitter->
            val executor = GenericReqExecutor(panelCandidateApi.getASSCPanelCandidates(assessmentSectionCandidateId))
            executor.executeCallRequest(object : ExecutionListener<List<PanelCandidate>>{
                override fun onApiError(error: NetworkError) {
                    mainEmitter.onSuccess(NetworkResponse(false, emptyList(), networkError = error))
                }

                override fun onFailure(error: Throwable) {
                    mainEmitter.onError(error)
                }

                override fun onSuccess(response: List<PanelCandidate>) {
                    mainEmitter.onSuccess(NetworkResponse(true, response))
                }
            })
        }
    }

    override fun getASSCPanelUsers(assessmentSectionCandidateId: Int): Single<NetworkResponse<List<User>>> {
        TODO("not implemented")
    }

    override fun getAssessmentSectionPanel(assessmentSectionId: Int): Single<NetworkResponse<List<Panel>>> {
        TODO("not implemented")
    }

    override fun getAssessmentSectionPanelUsers(assessmentSectionId: Int): Single<NetworkResponse<List<User>>> {
        TODO("not implemented")
    }

    /**
     * On an API error the payload is a default-constructed PanelCandidate, so callers must check
     * success rather than the payload's fields.
     */
    override fun getPanelCandidate(panelCandidateId: Int): Single<NetworkResponse<PanelCandidate>> {
        return Single.create { mainEmitter->
            val executor = GenericReqExecutor(panelCandidateApi.getPanelCandidate(panelCandidateId))
            executor.executeCallRequest(object : ExecutionListener<PanelCandidate>{
                override fun onApiError(error: NetworkError) {
                    mainEmitter.onSuccess(NetworkResponse(false, PanelCandidate(), networkError = error))
                }

                override fun onFailure(error: Throwable) {
                    mainEmitter.onError(error)
                }

                override fun onSuccess(response: PanelCandidate) {
                    mainEmitter.onSuccess(NetworkResponse(true, response))
                }
            })
        }
    }

    /**
     * A null queryMap becomes an empty map, so the request is sent without query parameters; the
     * reply arrives through Retrofit's asynchronous callback.
     */
    override fun getUserPanelCandidates(queryMap: HashMap<String, Any>?): Single<NetworkResponse<PagedPanelCandidateResponse>> {
        return Single.create {  mainEmitter->
            panelCandidateApi.getPanelCandidates(queryMap ?: HashMap()).enqueue(object :
                Callback<List<PanelCandidate>> {
                override fun onFailure(call: Call<List<PanelCandidate>>, t: Throwable) {
                    // A DNS failure is replaced with an Exception carrying the app's no-internet
                    // string; any other throwable is passed on unchanged.
                    if (t is UnknownHostException) {
                        mainEmitter.onError(Exception(MainApplication.appContext.getString(R.string.msg_no_internet)))
                    } else {
                        mainEmitter.onError(t)
                    }
                }

                override fun onResponse(call: Call<List<PanelCandidate>>, response: Response<List<PanelCandidate>>) {
                    // For example, headers current-page 2, per-page 20, total-count 45 and
                    // page-count 3 fill those four fields as-is. A null body becomes an empty
                    // list. The raw headers are also passed on as the third argument.
                    if (response.isSuccessful) {
                        // Paging info comes from the response headers; missing headers count as 0
                        mainEmitter.onSuccess(
                            NetworkResponse(
                                true,
                                PagedPanelCandidateResponse(
                                    response.body()?: emptyList(),
                                    currentPage = response.headers()["x-pagination-current-page"]?.toInt() ?: 0,
                                    perPage = response.headers()["x-pagination-per-page"]?.toInt() ?: 0,
                                    totalCount = response.headers()["x-pagination-total-count"]?.toInt() ?: 0,
                                    pageCount = response.headers()["x-pagination-page-count"]?.toInt() ?: 0
                                ),
                                response.headers()
                            )
                        )
                    } else {
                        // Error replies keep the headers but carry an empty
                        // PagedPanelCandidateResponse. The error body is parsed as JSON into
                        // NetworkError, and a null parse result falls back to a default
                        // NetworkError.
                        mainEmitter.onSuccess(
                            NetworkResponse(
                                false,
                                PagedPanelCandidateResponse(),
                                response.headers(),
                                networkError = try {
                                    GsonUtil.gson.fromJson(
                                        response.errorBody()!!.string(),
                                        NetworkError::class.java
                                    ) ?: NetworkError()
                                } catch (e: Exception) {
                                    mainEmitter.onError(e)
                                    // Exits onResponse, so onSuccess is never called after onError
                                    // on the same emitter.
                                    return
                                }
                            )
                        )
                    }

                }
            })
        }
    }
}
