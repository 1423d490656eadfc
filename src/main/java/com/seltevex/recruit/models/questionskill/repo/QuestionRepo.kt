/*
 * Fetches questions over the network as RxJava Singles, either one by id or one or many by URL.
 * Each method builds a Retrofit Call from questionApi, runs it through GenericReqExecutor and
 * turns the listener result into an emission. A body gives a NetworkResponse flagged true. An API
 * error gives a successful emission flagged false with an empty Question or list and no
 * NetworkError attached. A failure is sent to onError and then logged with Timber. Unlike
 * ParameterRepo, each call is created before the try block.
 */
package com.seltevex.recruit.models.questionskill.repo

import com.seltevex.recruit.extensions.getRelativeURL
import com.seltevex.recruit.models.questionskill.api.QuestionApi
import com.seltevex.recruit.models.questionskill.pojo.Question
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.network.NetworkClientI
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import io.reactivex.Single
import io.reactivex.SingleEmitter
import timber.log.Timber

class QuestionRepo(networkClientI: NetworkClientI) : QuestionRepoI {

    /**
     * Created once from the client's Retrofit instance and shared by the three methods.
     */
    private val questionApi = networkClientI.mRetrofit.create(QuestionApi::class.java)
    override fun getQuestionRaw(url: String): Single<NetworkResponse<Question>> {
        return Single.create { emitter: SingleEmitter<NetworkResponse<Question>> ->
            val call = questionApi.getQuestionRaw(getRelativeURL(url))
            // The call is built above this try, so an exception from getRelativeURL or
            // getQuestionRaw skips the catch and its Timber log; Single.create still turns it into
            // an onError signal.
            try {
                GenericReqExecutor<Question>(call).executeCallRequest(
                    object : ExecutionListener<Question> {
                        // Subscribers receive only the false flag and an empty Question; the
                        // NetworkError itself is not passed on, so they cannot tell which API
                        // error occurred.
                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(
                                NetworkResponse(
                                    false,
                                    Question()
                                )
                            )
                        }

                        // The error is signalled first and logged afterwards, so the log line runs
                        // after the emitter has already terminated.
                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                            Timber.e(error)
                        }

                        override fun onSuccess(response: Question) {
                            emitter.onSuccess(NetworkResponse(true, response))
                        }

                    }
                )
            } catch (exc: Exception) {
                emitter.onError(exc)
                Timber.e(exc)
            }

        }
    }

    /**
     * Same flow as getQuestionRaw, but the call targets an id, so no getRelativeURL conversion
     * takes place.
     */
    override fun getQuestionById(id: Int): Single<NetworkResponse<Question>> {
        return Single.create { emitter: SingleEmitter<NetworkResponse<Question>> ->
            val questionById = questionApi.getQuestionById(id)
            try {
                GenericReqExecutor<Question>(questionById).executeCallRequest(
                    object : ExecutionListener<Question> {
                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(
                                NetworkResponse(
                                    false,
                                    Question()
                                )
                            )
                        }

                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                            Timber.e(error)
                        }

                        override fun onSuccess(response: Question) {
                            emitter.onSuccess(NetworkResponse(true, response))
                        }

                    }
                )
            } catch (e: Exception) {
                emitter.onError(e)
                Timber.e(e)
            }

        }
    }

    /**
     * List variant: an API error yields an empty ArrayList rather than null, so subscribers can
     * iterate the body without a null check.
     */
    override fun getQuestionsRaw(url: String): Single<NetworkResponse<List<Question>>> {
        return Single.create { emitter: SingleEmitter<NetworkResponse<List<Question>>> ->
            val call = questionApi.getQuestionsRaw(getRelativeURL(url))
            try {
                GenericReqExecutor<List<Question>>(call).executeCallRequest(
                    object : ExecutionListener<List<Question>> {
                        override fun onApiError(error: NetworkError) {
                            emitter.onSuccess(
                                NetworkResponse(
                                    false,
                                    ArrayList()
                                )
                            )
                        }

                        override fun onFailure(error: Throwable) {
                            emitter.onError(error)
                            Timber.e(error)
                        }

                        override fun onSuccess(response: List<Question>) {
                            emitter.onSuccess(NetworkResponse(true, response))
                        }

                    }
                )
            } catch (e: Exception) {
                emitter.onError(e)
                Timber.e(e)
            }

        }
    }


}
