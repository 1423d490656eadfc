/*
 * Implements AnswerRepositoryI by building Retrofit calls from AnswerApi and wrapping each one in
 * an RxJava Single. Each method runs its call through GenericReqExecutor, and the
 * ExecutionListener callbacks decide the outcome. A successful body becomes NetworkResponse(true,
 * body). An API error is also delivered through onSuccess, as NetworkResponse(false, placeholder,
 * networkError). A transport failure or a thrown exception goes to onError. Subscribers must
 * therefore check the success flag and also handle errors.
 */
package com.seltevex.recruit.models.answer.repo

import com.seltevex.recruit.extensions.getRelativeURL
import com.seltevex.recruit.models.answer.api.AnswerApi
import com.seltevex.recruit.models.answer.pojo.Answer
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.network.NetworkClientI
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.HashMap
import timber.log.Timber

class AnswerRepository(networkClientI: NetworkClientI) : AnswerRepositoryI {

    companion object {

    }

    /**
     * Created once per repository from the Retrofit instance held by networkClientI, and shared by
     * every method.
     */
    private val answerApi: AnswerApi = networkClientI.mRetrofit.create(AnswerApi::class.java)

    override fun getAnswerRawRequest(url: String): Single<NetworkResponse<Answer>> {
        // The Single.create block runs again on each subscription, so each subscriber builds a new
        // Call. This matters because a Retrofit Call can be executed only once.
        return Single.create { emitter: SingleEmitter<NetworkResponse<Answer>> ->

            val firstCall = answerApi.getAnswerRawRequest(getRelativeURL(url))

            // The try covers building the executor and running the request, so an exception thrown
            // there goes to onError instead of escaping the subscription.
            try {
                val genericReqExecutor: GenericReqExecutor<Answer> = GenericReqExecutor(firstCall)

                genericReqExecutor.executeCallRequest(object : ExecutionListener<Answer> {

                    override fun onSuccess(response: Answer) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        // An empty Answer() fills the body so the response stays non-null; callers
                        // must read networkError rather than trust this object.
                        emitter.onSuccess(NetworkResponse(false, Answer(), networkError = error))
                    }

                    override fun onFailure(error: Throwable) {
                        // Only failures that never produced an API response reach onError;
                        // server-side errors stay on the success path with the flag set to false.
                        emitter.onError(error)
                        Timber.e(error)
                    }
                })
            } catch (error: Exception) {
                emitter.onError(error)
                Timber.e(error)
            }

        }
    }

    /**
     * This is the list version of getAnswerRawRequest, and it converts the URL the same way.
     */
    override fun getAnswersRawRequest(url: String): Single<NetworkResponse<List<Answer>>> {
        return Single.create { emitter: SingleEmitter<NetworkResponse<List<Answer>>> ->

            val firstCall = answerApi.getAnswersRawRequest(getRelativeURL(url))

            try {
                val genericReqExecutor: GenericReqExecutor<List<Answer>> = GenericReqExecutor(firstCall)

                genericReqExecutor.executeCallRequest(object : ExecutionListener<List<Answer>> {

                    override fun onSuccess(response: List<Answer>) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        // On an API error the body is emptyList(), so an empty list on its own
                        // does not show whether the call succeeded; check the flag.
                        emitter.onSuccess(NetworkResponse(false, emptyList(), networkError = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                        Timber.e(error)
                    }
                })
            } catch (error: Exception) {
                emitter.onError(error)
                Timber.e(error)
            }

        }
    }

    /**
     * headerMap is passed straight to getAnswerById, so its entries become query parameters next
     * to the id in the path.
     */
    override fun getAnswer(answerId: Int, headerMap: HashMap<String, Any>?): Single<NetworkResponse<Answer>> {
        return Single.create { emitter: SingleEmitter<NetworkResponse<Answer>> ->

            val firstCall = answerApi.getAnswerById(answerId, headerMap)

            try {
                val genericReqExecutor: GenericReqExecutor<Answer> = GenericReqExecutor(firstCall)

                genericReqExecutor.executeCallRequest(object : ExecutionListener<Answer> {

                    override fun onSuccess(response: Answer) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        // Like the raw request, this returns a placeholder Answer() with the
                        // error.
                        emitter.onSuccess(NetworkResponse(false, Answer(), networkError = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                        Timber.e(error)
                    }
                })
            } catch (error: Exception) {
                emitter.onError(error)
                Timber.e(error)
            }

        }
    }

    /**
     * Fetches all answers from models/answer and filters them only through the query parameters in
     * headerMap.
     */
    override fun getAnswers(headerMap: HashMap<String, Any>?): Single<NetworkResponse<List<Answer>>> {
        return Single.create { emitter: SingleEmitter<NetworkResponse<List<Answer>>> ->

            val firstCall = answerApi.getAnswers(headerMap)

            try {
                val genericReqExecutor: GenericReqExecutor<List<Answer>> = GenericReqExecutor(firstCall)

                genericReqExecutor.executeCallRequest(object : ExecutionListener<List<Answer>> {

                    override fun onSuccess(response: List<Answer>) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        // The empty list here marks an API error and is distinguished from a real
                        // empty result only by the false flag.
                        emitter.onSuccess(NetworkResponse(false, emptyList(), networkError = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                        Timber.e(error)
                    }
                })
            } catch (error: Exception) {
                emitter.onError(error)
                Timber.e(error)
            }

        }
    }

}
