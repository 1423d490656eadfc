/*
 * Fetches form instances and forms over Retrofit and wraps each request in an RxJava Single.
 * Construction takes a Retrofit instance from the application's dependency graph and builds
 * FormApi from it. Each method then hands a FormApi call to GenericReqExecutor and maps the
 * listener's three callbacks onto the Single's emitter.
 */
package com.seltevex.recruit.models.form.repo

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.extensions.getRelativeURL
import com.seltevex.recruit.models.form.api.FormApi
import com.seltevex.recruit.models.form.pojo.Form
import com.seltevex.recruit.models.form.pojo.FormInstance
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import io.reactivex.Single
import javax.inject.Inject
import retrofit2.Retrofit

class FormRepository : FormRepositoryI {

    @Inject
    lateinit var mRetrofit: Retrofit
    private var formApi: FormApi

    init {
        // Must come first because the next line reads the lateinit mRetrofit; the !! throws if
        // appComponent has not been built yet.
        MainApplication.appComponent!!.inject(this)
        formApi = mRetrofit.create(FormApi::class.java)
    }

    override fun getFormInstancesRaw(url: String): Single<NetworkResponse<List<FormInstance>>> {
        // The lambda runs once per subscription, so nothing is sent until subscribe and each
        // subscriber triggers its own request.
        return Single.create { emitter ->
            val call = formApi.getFormInstancesRaw(getRelativeURL(url))
            try {
                val executor = GenericReqExecutor(call)
                executor.executeCallRequest(object : ExecutionListener<List<FormInstance>> {
                    // API errors are reported as a successful, empty result
                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(true, ArrayList()))
                    }

                    // Errors delivered as a Throwable end the Single with an error instead of an
                    // empty result.
                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onSuccess(response: List<FormInstance>) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }
                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Follows the same flow as getFormInstancesRaw, but the call is built from the id list with no
     * URL rewriting; an API error reaches the caller as an empty list.
     */
    override fun getFormsByIds(listOfIds: List<Int>): Single<NetworkResponse<List<Form>>> {
        return Single.create { emitter ->
            val call = formApi.getFormsByIds(listOfIds)
            try {
                val executor = GenericReqExecutor(call)
                executor.executeCallRequest(object : ExecutionListener<List<Form>> {
                    // API errors are reported as a successful, empty result
                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(true, ArrayList()))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onSuccess(response: List<Form>) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }
                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }
}
