/*
 * Turns the status and invite-status Retrofit calls into RxJava Singles that emit a
 * NetworkResponse. The init block first injects Retrofit through the application component and
 * only then builds both API proxies from it. Each method runs its call through GenericReqExecutor
 * with an ExecutionListener. A good body becomes a true response, and an API error becomes a false
 * response that carries the NetworkError. Transport failures are handled differently per method:
 * some methods emit an error, others emit an empty false response.
 */
package com.seltevex.recruit.models.status.repo

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.models.actions.api.CandidateActionsApi
import com.seltevex.recruit.models.actions.pojo.ChangeInviteStatus
import com.seltevex.recruit.models.status.api.StatusApi
import com.seltevex.recruit.models.status.pojo.Status
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import io.reactivex.Single
import retrofit2.Retrofit
import timber.log.Timber
import javax.inject.Inject

class StatusRepository : StatusRepositoryI {


    /**
     * This is filled by the inject call in init, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mRetrofit: Retrofit

    private val statusApi: StatusApi
    private val candidateActionsApi: CandidateActionsApi

    init {
        // The !! throws NullPointerException if the application component has not been built yet,
        // and the injection must come before the create calls below, which read mRetrofit.
        MainApplication.appComponent!!.inject(this)
        statusApi = mRetrofit.create(StatusApi::class.java)
        candidateActionsApi = mRetrofit.create(CandidateActionsApi::class.java)
    }


    /**
     * On an API error the subscriber still gets a success whose body is the request object it
     * passed in, so callers must check the flag; a transport failure or a thrown exception ends
     * the Single with an error instead.
     */
    override fun changeInviteStatus(changeInviteStatus: ChangeInviteStatus): Single<NetworkResponse<ChangeInviteStatus>> {
        return Single.create { emitter ->
            val call = candidateActionsApi.changeInviteStatus(changeInviteStatus)
            try {
                GenericReqExecutor(call).executeCallRequest(
                    object : ExecutionListener<ChangeInviteStatus> {
                        override fun onSuccess(response: ChangeInviteStatus) {
                            emitter.onSuccess(NetworkResponse(true, response))
                        }

                        override fun onApiError(error: NetworkError) {
                            Timber.e("$TAG getStatuses:onApiError:: $error")
                            emitter.onSuccess(NetworkResponse(false, changeInviteStatus, null, null, error))
                        }

                        override fun onFailure(error: Throwable) {
                            Timber.e("$TAG getStatuses:onFailure:: $error")
                            emitter.onError(error)
                        }
                    }
                )
            } catch (ex: Exception) {
                Timber.e("$TAG getStatuses:onFailure:: $ex")
                // tryOnError does not deliver if the emitter has already terminated or been
                // disposed, so a late throw does not reach RxJava's global error handler.
                emitter.tryOnError(ex)
            }

        }
    }

    /**
     * Every path here ends in onSuccess, so this Single never errors. Any failure yields a false
     * flag with an empty list, and only the API-error path also carries the NetworkError.
     */
    override fun getStatuses(type: Int, sortKeys: List<Int>?): Single<NetworkResponse<List<Status>>> {

        return Single.create { emitter ->
            val call = statusApi.getStatuses(type, sortKeys)
            try {
                GenericReqExecutor(call).executeCallRequest(
                    object : ExecutionListener<List<Status>> {
                        override fun onSuccess(response: List<Status>) {
                            emitter.onSuccess(
                                NetworkResponse(
                                    true,
                                    response
                                )
                            )
                        }

                        override fun onApiError(error: NetworkError) {
                            Timber.e("$TAG getStatuses:onApiError:: $error")
                            val networkResponse: NetworkResponse<List<Status>> =
                                NetworkResponse(
                                    false, ArrayList<Status>(),
                                    null, null, error
                                )
                            emitter.onSuccess(networkResponse)
                        }

                        override fun onFailure(error: Throwable) {
                            Timber.e("$TAG getStatuses:onFailure:: $error")
                            emitter.onSuccess(
                                NetworkResponse(
                                    false,
                                    ArrayList<Status>()
                                )
                            )
                        }
                    }
                )
            } catch (ex: Exception) {
                // A synchronous throw while starting the call is folded into the same empty false
                // response, without the exception.
                emitter.onSuccess(
                    NetworkResponse(
                        false,
                        ArrayList<Status>()
                    )
                )
            }
        }

    }

    /**
     * This method has no try/catch. A throw inside the create block is caught by Single.create and
     * routed to onError, and an API error yields an empty Status() placeholder with the error
     * attached.
     */
    override fun getstatusId(id: Int): Single<NetworkResponse<Status>> {

        return Single.create { emitter ->
            GenericReqExecutor(statusApi.getstatusId(id)).executeCallRequest(
                object : ExecutionListener<Status> {
                    override fun onSuccess(response: Status) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(
                            NetworkResponse(
                                false,
                                Status(),
                                null,
                                null,
                                error
                            )
                        )
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }
                }
            )
        }
    }

    companion object {

        /**
         * This is the prefix on this class's Timber error messages.
         */
        private const val TAG = "StatusRepository"
    }
}
