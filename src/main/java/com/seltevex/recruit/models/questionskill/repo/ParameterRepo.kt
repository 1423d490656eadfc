/*
 * Fetches parameter data over the network and returns each request as an RxJava Single. Every
 * method builds a Retrofit Call from parameterApi, runs it through GenericReqExecutor and maps the
 * listener's three outcomes onto the emitter. A body becomes a successful NetworkResponse flagged
 * true. An API error becomes a successful emission flagged false, with an empty list or a default
 * Parameter as the body and the NetworkError attached. A failure or thrown exception becomes an
 * error signal. Subscribers therefore see server-side errors in onSuccess and must check the flag,
 * while failures arrive in onError.
 */
package com.seltevex.recruit.models.questionskill.repo

import com.seltevex.recruit.extensions.getRelativeURL
import com.seltevex.recruit.models.questionskill.api.ParameterApi
import com.seltevex.recruit.models.questionskill.pojo.Parameter
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.network.NetworkClientI
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import io.reactivex.Single
import retrofit2.Call

class ParameterRepo(networkClientI: NetworkClientI) : ParameterRepoI {

    /**
     * Built once per repository from the client's Retrofit instance and shared by all five
     * methods.
     */
    private val parameterApi = networkClientI.mRetrofit.create(ParameterApi::class.java)

    /**
     * Single.create runs this lambda on each subscription, so every subscriber starts its own
     * request built from queryMap, and nothing is sent until subscribe is called.
     */
    override fun getParameters(queryMap: HashMap<String, Any>): Single<NetworkResponse<List<Parameter>>> {
        return Single.create { emitter ->
            try {
                val call: Call<List<Parameter>> = parameterApi.getParameters(queryMap)
                GenericReqExecutor<List<Parameter>>(call).executeCallRequest(
                    object : ExecutionListener<List<Parameter>> {
                        override fun onSuccess(response: List<Parameter>) {
                            emitter.onSuccess(NetworkResponse(true, response))
                        }

                        // Failures end the Single with an error, so subscribers need an onError
                        // handler; the API errors below do not take this path.
                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        // An API error is emitted as success rather than as an error, so the
                        // Single does not terminate with an exception; the body is an empty list
                        // and the NetworkError travels in error.
                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(
                                NetworkResponse(false, emptyList(), error = error)
                            )
                        }

                    })
            } catch (error: Exception) {
                // Catches exceptions thrown while creating or starting the call, such as from
                // parameterApi, and reports them the same way as onFailure.
                emitter.onError(error)
            }

        }
    }

    /**
     * Same outcome mapping as the query-map variant, but the request target is url after it passes
     * through getRelativeURL.
     */
    override fun getParameters(url: String): Single<NetworkResponse<List<Parameter>>> {
        return Single.create { emitter ->
            try {
                val call: Call<List<Parameter>> = parameterApi.getParameters(getRelativeURL(url))
                GenericReqExecutor<List<Parameter>>(call).executeCallRequest(
                    object : ExecutionListener<List<Parameter>> {
                        override fun onSuccess(response: List<Parameter>) {
                            emitter.onSuccess(NetworkResponse(true, response))
                        }

                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(
                                NetworkResponse(false, emptyList(), error = error)
                            )
                        }

                    })
            } catch (error: Exception) {
                emitter.onError(error)
            }

        }
    }

    /**
     * Single-item lookup: on an API error the body is a freshly constructed Parameter() rather
     * than null, so subscribers that read the body without checking the flag get a default object.
     */
    override fun getParameter(parameterId: Int): Single<NetworkResponse<Parameter>> {
        return Single.create { emitter ->
            try {
                val call: Call<Parameter> = parameterApi.getParameter(parameterId)
                GenericReqExecutor<Parameter>(call).executeCallRequest(
                    object : ExecutionListener<Parameter> {
                        override fun onSuccess(response: Parameter) {
                            emitter.onSuccess(NetworkResponse(true, response))
                        }

                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(
                                NetworkResponse(
                                    false, Parameter(),
                                    error = error
                                )
                            )
                        }
                    }
                )
            } catch (error: Exception) {
                emitter.onError(error)
            }

        }
    }

    /**
     * idsList is passed to parameterApi unchanged; no check is made here for an empty list or
     * repeated ids.
     */
    override fun getParametersByIds(idsList: List<Int>): Single<NetworkResponse<List<Parameter>>> {
        return Single.create { emitter ->
            try {
                val call: Call<List<Parameter>> = parameterApi.getParametersByIds(idsList)
                GenericReqExecutor<List<Parameter>>(call).executeCallRequest(
                    object : ExecutionListener<List<Parameter>> {
                        override fun onSuccess(response: List<Parameter>) {
                            emitter.onSuccess(NetworkResponse(true, response))
                        }

                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(
                                NetworkResponse(false, emptyList(), error = error)
                            )
                        }

                    })
            } catch (error: Exception) {
                emitter.onError(error)
            }

        }
    }

    /**
     * URL form of getParameter, combining the getRelativeURL conversion with the default
     * Parameter() body on API errors.
     */
    override fun getParameter(url: String): Single<NetworkResponse<Parameter>> {
        return Single.create { emitter ->
            try {
                val call: Call<Parameter> = parameterApi.getParameter(getRelativeURL(url))
                GenericReqExecutor<Parameter>(call).executeCallRequest(
                    object : ExecutionListener<Parameter> {
                        override fun onSuccess(response: Parameter) {
                            emitter.onSuccess(NetworkResponse(true, response))
                        }

                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(
                                NetworkResponse(
                                    false, Parameter(),
                                    error = error
                                )
                            )
                        }
                    }
                )
            } catch (error: Exception) {
                emitter.onError(error)
            }

        }
    }


}
