/*
 * Sends cancel and remind-attendee requests for a live session through a Retrofit API and returns
 * each outcome as an RxJava Single of NetworkResponse. Construction first has the application's
 * component inject the Retrofit instance and then builds the API from it, so that component must
 * already be set when an instance is created. Server-reported errors arrive as a normal emission
 * with isSuccessful false and an empty response object, while transport failures surface through
 * onError.
 */
package com.seltevex.recruit.models.livesession.repo

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.models.livesession.api.LiveSessionDetailActionApi
import com.seltevex.recruit.models.livesession.pojo.action.CancelLiveSession
import com.seltevex.recruit.models.livesession.pojo.action.RemindLive
import com.seltevex.recruit.models.livesession.pojo.request.CancelLiveSessionRequest
import com.seltevex.recruit.models.livesession.pojo.request.RemindLiveRequest
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor

import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Retrofit

class LiveSessionDetailActionRepository : LiveSessionDetailActionRepositoryI {

    @Inject
    lateinit var mRetrofit: Retrofit
    private val liveSessionDetailActionApi: LiveSessionDetailActionApi

    init {
        // This must come before the next line. mRetrofit is lateinit and throws if it is read
        // before injection, and the !! throws NullPointerException when appComponent has not been
        // set yet.
        MainApplication.appComponent!!.inject(this)
        liveSessionDetailActionApi = mRetrofit.create(LiveSessionDetailActionApi::class.java)
    }

    override fun canceLiveSession(cancelLiveSessionRequest: CancelLiveSessionRequest): Single<NetworkResponse<CancelLiveSession>> =
        Single.create { emitter ->
            val call = liveSessionDetailActionApi.cancelLiveSession(cancelLiveSessionRequest)
            GenericReqExecutor(call).executeCallRequest(
                object : ExecutionListener<CancelLiveSession> {
                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onSuccess(response: CancelLiveSession) {
                        emitter.onSuccess(
                            NetworkResponse(
                                isSuccessful = true,
                                data = response
                            )
                        )
                    }

                    // An empty CancelLiveSession fills data, so callers must read isSuccessful and
                    // apiError to tell a rejection from a real result.
                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(
                            NetworkResponse(
                                isSuccessful = false,
                                data = CancelLiveSession(),
                                apiError = error
                            )
                        )
                    }
                })
        }

    override fun remindLiveAttendees(remindLiveRequest: RemindLiveRequest): Single<NetworkResponse<RemindLive>> =
        Single.create { emitter ->
            val call = liveSessionDetailActionApi.remindLiveAttendee(remindLiveRequest)
            GenericReqExecutor(call).executeCallRequest(
                object : ExecutionListener<RemindLive> {
                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onSuccess(response: RemindLive) {
                        // The positional arguments match the named form above: true is
                        // isSuccessful and response is data, with no apiError.
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    // This mirrors the cancel error path, with an empty RemindLive as data and the
                    // server's NetworkError attached.
                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(
                            NetworkResponse(
                                isSuccessful = false,
                                data = RemindLive(),
                                apiError = error,
                            )
                        )
                    }
                })
        }

}
