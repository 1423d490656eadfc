/*
 * Fetches sections over the network and exposes each request as an RxJava Single of
 * NetworkResponse. The init block picks the NetworkClientI and builds the Retrofit SectionApi from
 * it once, and every method builds its call on that shared sectionApi. Each Single is lazy: on
 * subscription it creates the call, hands it to GenericReqExecutor with a listener, and maps the
 * listener's three outcomes onto the emitter. Only onFailure and thrown exceptions end the Single
 * in error, while an API error still arrives as a success value whose flag is false.
 */
package com.seltevex.recruit.models.section.repo

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.models.section.api.SectionApi
import com.seltevex.recruit.models.section.pojo.Section
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.network.NetworkClientI
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import io.reactivex.Single
import javax.inject.Inject

/**
 * When networkClientI is non-null it replaces whatever injection assigned, so the API is built
 * from the passed client.
 */
class SectionRepository(networkClientI: NetworkClientI? = null) : SectionRepositoryI {

    /**
     * Built once in init and reused by every request.
     */
    private val sectionApi: SectionApi

    @Inject
    lateinit var mNetworkClient: NetworkClientI

    init {
        // Injection has to run before sectionApi is built from mNetworkClient, and a passed client
        // takes its place. If appComponent is null and no client is passed, that read throws
        // UninitializedPropertyAccessException.
        MainApplication.appComponent?.inject(this)
        networkClientI?.let { mNetworkClient = it }
        sectionApi = mNetworkClient.mRetrofit.create(SectionApi::class.java)
    }

    override fun getSection(sectionId: Int): Single<NetworkResponse<Section>> {

        // Single.create runs this block once per subscription, so each subscriber creates and
        // executes its own call, and nothing is sent before subscribing.
        val source: Single<NetworkResponse<Section>> = Single.create { emitter ->

            val obj = sectionApi.getSection(sectionId)

            try {
                GenericReqExecutor(obj).executeCallRequest(
                    object : ExecutionListener<Section> {
                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        // Subscribers must check the first flag: an API error is emitted as a
                        // success carrying an empty Section() and the NetworkError, not through
                        // onError.
                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(NetworkResponse(false, Section(), apiError = error))
                        }

                        override fun onSuccess(response: Section) {
                            emitter.onSuccess(NetworkResponse(true, response))
                        }
                    }
                )
            } catch (e: Exception) {
                // Catches exceptions thrown while starting the request, so they reach the
                // subscriber as errors instead of escaping the block.
                emitter.onError(e)
            }
        }
        return source
    }

    // The url is not used; all sections are fetched.
    override fun getSections(url: String): Single<NetworkResponse<List<Section>>> {
        val source: Single<NetworkResponse<List<Section>>> = Single.create { emitter ->

            val obj = sectionApi.getAllSections()

            try {
                GenericReqExecutor(obj).executeCallRequest(
                    object : ExecutionListener<List<Section>> {
                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onApiError(error: NetworkError) {
                            // An empty ArrayList is sent as the data, so the list is never null
                            // when the flag is false.
                            emitter.onSuccess(NetworkResponse(false, ArrayList(), apiError = error))
                        }

                        override fun onSuccess(response: List<Section>) {
                            emitter.onSuccess(NetworkResponse(true, response))
                        }
                    }
                )
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
        return source

    }

    /**
     * All ids go into one sectionApi.getSections request, and the list is passed as given, with no
     * check for empty input or duplicates.
     */
    override fun getSections(sectionIds: List<Int>): Single<NetworkResponse<List<Section>>> {
        val source: Single<NetworkResponse<List<Section>>> = Single.create { emitter ->

            val obj = sectionApi.getSections(sectionIds)

            try {
                GenericReqExecutor(obj).executeCallRequest(
                    object : ExecutionListener<List<Section>> {
                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(NetworkResponse(false, ArrayList(), apiError = error))
                        }

                        override fun onSuccess(response: List<Section>) {
                            emitter.onSuccess(NetworkResponse(true, response))
                        }
                    }
                )
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
        return source

    }
}
