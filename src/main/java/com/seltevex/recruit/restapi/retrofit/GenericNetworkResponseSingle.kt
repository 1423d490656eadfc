/*
 * Turns a Retrofit call into an RxJava Single that reports API errors as a value rather than a
 * stream error. Subscribing gives the observer a disposable that cancels the call, then runs the
 * call through GenericReqExecutor. A body becomes a successful NetworkResponse, a NetworkError
 * becomes an unsuccessful one holding responseOnError, and transport failures go to onError.
 */
package com.seltevex.recruit.restapi.retrofit

import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposables
import kotlin.reflect.KClass
import retrofit2.Call
import timber.log.Timber

/**
 * A wrapper for gson [NetworkError] message or success.
 */
class GenericNetworkResponseSingle<T : Any>(private val call: Call<T>, val responseOnError:T) : Single<NetworkResponse<T>>() {

    /**
     * Builds the error fallback by reflection, so T needs an accessible no-arg constructor.
     */
    constructor(call: Call<T>, entityClass: KClass<T>): this(call, entityClass.java.newInstance())


    public override fun subscribeActual(observer: SingleObserver<in NetworkResponse<T>>) {
        val disposable = Disposables.fromAction { call.cancel() }
        observer.onSubscribe(disposable)
        val genericReqExecutor =
            GenericReqExecutor(call)
        genericReqExecutor.executeCallRequest(object : ExecutionListener<T> {
            override fun onApiError(error: NetworkError) {
                try {

                    val xx = NetworkResponse(false,
                        responseOnError,null,null,error
                    )
                    observer.onSuccess(xx)

                } catch (e: Exception) {
                    Timber.e(e)
                    observer.onError(Exception(error.message))
                }
            }

            override fun onSuccess(response: T) {
                observer.onSuccess( NetworkResponse(true,response))
            }

            override fun onFailure(error: Throwable) {
                // Cancelling on dispose ends in this failure, so the failure is dropped once
                // disposed.
                if (!disposable.isDisposed) observer.onError(error)
            }
        })
    }
}
