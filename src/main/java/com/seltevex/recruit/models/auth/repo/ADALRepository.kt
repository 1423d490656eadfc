/*
 * Wraps the ADAL authentication endpoint in an RxJava Single. The constructor builds the API from
 * the client's Retrofit instance, and authenticate sends the ID token and turns the executor's
 * three callbacks into one emission. API errors still succeed, with a failed NetworkResponse
 * carrying the error and an empty list, while transport failures end the Single with an error.
 */
package com.seltevex.recruit.models.auth.repo

import com.seltevex.recruit.models.auth.api.ADALApi
import com.seltevex.recruit.models.auth.pojo.request.AuthenticationIdTokenRequest
import com.seltevex.recruit.models.auth.pojo.response.Tenant
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.network.NetworkClientI
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor

import io.reactivex.Single

class ADALRepository(networkClientI: NetworkClientI): ADALRepositoryI {
    private val adalApi: ADALApi

    init {
        adalApi = networkClientI.mRetrofit.create(ADALApi::class.java)

    }
    override fun authenticate(idToken: String): Single<NetworkResponse<List<Tenant>>> {
        // Single.create defers the request until subscription, so each subscriber triggers its own
        // network call.
        return Single.create { emitter ->
            val request = AuthenticationIdTokenRequest(idToken)
            GenericReqExecutor(adalApi.authenticate(request)).executeCallRequest(
                    object : ExecutionListener<List<Tenant>> {
                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(NetworkResponse(false, emptyList(), null, null, error))
                        }

                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onSuccess(response: List<Tenant>) {
                            emitter.onSuccess(NetworkResponse(true, response))
                        }
                    }
            )
        }
    }


}
