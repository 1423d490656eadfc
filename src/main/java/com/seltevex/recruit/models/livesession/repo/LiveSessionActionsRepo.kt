/*
 * Exposes three live-session actions from a Retrofit-created API as RxJava Singles that emit a
 * NetworkResponse. Each method builds a call, gives it to GenericReqExecutor with a listener, and
 * maps the listener's three outcomes. A server-reported error becomes a normal emission with
 * isSuccessful false, an empty data object and the NetworkError. A transport failure becomes
 * onError, and a parsed body becomes isSuccessful true. Because Single.create runs its block only
 * on subscription, no request is sent until something subscribes, and each subscription sends a
 * fresh one.
 */
package com.seltevex.recruit.models.livesession.repo

import com.seltevex.recruit.models.livesession.api.LiveSessionActionApi
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.livesession.pojo.ManageAttendees
import com.seltevex.recruit.models.livesession.pojo.RescheduleLiveSession
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor

import io.reactivex.Single

class LiveSessionActionsRepo(retrofitNetworkClient: RetrofitNetworkClient): LiveSessionActionsRepoI {
    /**
     * The API proxy is created once per repository from the client's shared Retrofit instance and
     * reused by every method below.
     */
    private val liveSessionActionApi: LiveSessionActionApi = retrofitNetworkClient.mRetrofit.create(LiveSessionActionApi::class.java)
    override fun manageAttendees(manageAttendees: ManageAttendees): Single<NetworkResponse<ManageAttendees>> {
        return Single.create<NetworkResponse<ManageAttendees>> { emitter ->
            try {
                // Building the call happens inside the subscription, so every subscriber triggers
                // its own request.
                val call = liveSessionActionApi.manageAttendees(manageAttendees)
                GenericReqExecutor(call).executeCallRequest(
                    object : ExecutionListener<ManageAttendees> {
                        override fun onApiError(error: NetworkError) {
                            // API errors still go through onSuccess, so subscribers must check
                            // isSuccessful and apiError rather than relying on onError; data gets
                            // a new empty ManageAttendees instead of the request object.
                            emitter.onSuccess(NetworkResponse(isSuccessful = false, data = ManageAttendees(), apiError = error))
                        }
                        override fun onFailure(error: Throwable) {
                            // Only transport or parsing failures reported by the executor
                            // terminate the Single with an error.
                            emitter.onError(error)
                        }
                        override fun onSuccess(response: ManageAttendees) {
                            emitter.onSuccess(NetworkResponse( isSuccessful = true, data = response))
                        }
                    })
            } catch (e: Exception) {
                // Exceptions thrown synchronously while creating or starting the call reach the
                // subscriber's onError instead of escaping the block.
                emitter.onError(e)
            }
        }
    }

    override fun rescheduleLiveSession(liveSession: RescheduleLiveSession): Single<NetworkResponse<RescheduleLiveSession>> {
        return Single.create<NetworkResponse<RescheduleLiveSession>> { emitter ->
            try {
                val call = liveSessionActionApi.rescheduleLiveSession(liveSession)
                GenericReqExecutor(call).executeCallRequest(
                    object : ExecutionListener<RescheduleLiveSession> {
                        override fun onApiError(error: NetworkError) {
                            // Same error mapping as manageAttendees: a new empty
                            // RescheduleLiveSession fills data alongside the NetworkError.
                            emitter.onSuccess(NetworkResponse(isSuccessful = false, data = RescheduleLiveSession(), apiError = error))
                        }
                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }
                        override fun onSuccess(response: RescheduleLiveSession) {
                            emitter.onSuccess(NetworkResponse( isSuccessful = true, data = response))
                        }
                    })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    override fun updateLiveSessionStatus(liveSessionId: Int, liveSession: LiveSession): Single<NetworkResponse<LiveSession>> {
        return Single.create<NetworkResponse<LiveSession>> { emitter ->
            try {
                // The session ID goes to the API as its own argument next to the body; nothing
                // here checks it against any ID inside liveSession.
                val call = liveSessionActionApi.updateLiveSession(liveSessionId, liveSession)
                GenericReqExecutor(call).executeCallRequest(
                    object : ExecutionListener<LiveSession> {
                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(NetworkResponse(isSuccessful = false, data = LiveSession(), apiError = error))
                        }
                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                        }
                        override fun onSuccess(response: LiveSession) {
                            // On success the server's returned LiveSession, not the one sent,
                            // becomes the response data.
                            emitter.onSuccess(NetworkResponse(isSuccessful = true, data = response))
                        }
                    })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }
}
