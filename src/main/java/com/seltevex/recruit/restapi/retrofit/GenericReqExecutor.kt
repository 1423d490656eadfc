/*
 * Runs a Retrofit call asynchronously and sorts each outcome into one of the three
 * ExecutionListener callbacks. A successful response goes to onSuccess. An error body is parsed
 * into a NetworkError for onApiError; for status 422 it is first read as a list of
 * ValidationError. Parse failures, transport failures and enqueue exceptions go to onFailure, and
 * most error paths also report an ApiException to analytics through logAPIFailure. An optional
 * MetaDataListener receives the code and headers of each received response before it is
 * classified.
 */
package com.seltevex.recruit.restapi.retrofit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponseMetaData
import com.seltevex.recruit.restapi.ValidationError
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.utils.GsonUtil
import java.net.UnknownHostException
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

class GenericReqExecutor<T>() {
	/**
	 * The no-argument constructor leaves this unset, so it must be assigned before
	 * executeCallRequest runs.
	 */
	lateinit var mCallRequest: Call<T>

	constructor( callRequest: Call<T>) : this() {
		mCallRequest = callRequest
	}

	fun executeCallRequest(
		callbackExecutionListener: ExecutionListener<T>,
		metaDataListener: MetaDataListener? = null
	) {
		val listener = callbackExecutionListener
		try {
			// A Call can be enqueued only once, so an already executed call is replaced by a
			// fresh clone before enqueueing.
			if (mCallRequest.isExecuted) mCallRequest = mCallRequest.clone()
			if (!mCallRequest.isExecuted) {
				mCallRequest.enqueue(object : Callback<T> {
					override fun onResponse(call: Call<T>?, response: Response<T>?) {
						metaDataListener?.onMetadata(
							NetworkResponseMetaData(
								code = response?.code(),
								headers = response?.headers()
							)
						)
						if (response == null) {
							logAPIFailure(mCallRequest,"no_network_connectivity","no_network_connectivity",0)
							listener.onFailure(
								Exception("Failed to connect to our servers. " +
										"Please try again or contact our support.")
							)
						} else {
							if (response.isSuccessful) {
								response.body()?.let {
									listener.onSuccess(it)
								} ?: run {
									// An empty successful body is delivered as Unit cast to T, so
									// a caller whose T is Unit still gets onSuccess.
									listener.onSuccess(Unit as T)
								}
							} else if(response.errorBody() != null) {
								val errorBody = response.errorBody()!!
								if (response.code() == 422) {
									// string() consumes the body stream, so the text is kept. It
									// is rewrapped with the original content type for the
									// converter, and reused by the fallback parse below.
									val errorBodyString: String = errorBody.string()
									try {
										val groupListType = object : TypeToken<List<ValidationError>>() {}.type
										@Suppress("UNCHECKED_CAST")
										val converter: Converter<ResponseBody, List<ValidationError>?> =
											RetrofitNetworkClient.mRetrofit .responseBodyConverter(groupListType, arrayOf() )
										val errors: List<ValidationError>? = converter.convert(errorBodyString.toResponseBody(errorBody.contentType()))
										// Only the first error's message becomes the NetworkError
										// message, while the whole list travels in
										// validationErrors. A null first message throws at the !!
										// and lands in the catch below.
										if (errors != null && errors.isNotEmpty()) {
											logAPIFailure(mCallRequest,Gson().toJson(errors),errors[0].message?: "",response.code())
											listener.onApiError(
												NetworkError(
													message = errors[0].message!!,
													validationErrors = errors
												)
											)
										} else {
											logAPIFailure(mCallRequest,Gson().toJson(errors),"Failed while parsing error json!",response.code())
											listener.onFailure(Exception("Network error!"))
										}
									} catch (e1: Exception) {
										// A 422 body that is not a validation-error list is
										// retried as a single NetworkError object.
										try {
											val queryError = GsonUtil.gson
												.fromJson(
													errorBodyString,
													NetworkError::class.java
												)
											listener.onApiError(queryError)
										} catch (e: Exception) {
											logAPIFailure(mCallRequest,e.message?: "API Field Validation Response error!","Failed while parsing error json!",response.code())
											listener.onFailure(Exception("Network error!"))
										}
									}
								} else {
									val errorBodyString: String = errorBody.string()
									try {
										val error = GsonUtil.gson.fromJson(errorBodyString, NetworkError::class.java)
										// An empty message skips the analytics log, but the error
										// is still forwarded.
										if (error.message.isNotEmpty()){
											logAPIFailure(mCallRequest,errorBodyString,error.message,response.code())
										}
										listener.onApiError(error)
									} catch (e: Exception) {
										logAPIFailure(mCallRequest,errorBodyString,"Failed while parsing error json!",response.code())
										listener.onFailure(Exception("Network error!"))
									}
								}
							}

						}
					}
					override fun onFailure(call: Call<T>, error: Throwable) {
						// Code 0 marks the lack of an HTTP response. An UnknownHostException,
						// where the host could not be resolved, is replaced with an offline
						// message; other errors pass through unchanged.
						logAPIFailure(mCallRequest,error.message?: "onFailure Retrofit",error.localizedMessage ?: "",0)
						//Send Unwrapped Error for onFailure and onResponse
						if (error is UnknownHostException) listener.onFailure(Exception(
							"You're offline.\n" +
									"Check your connection and try again."))
						else listener.onFailure(error)
					}
				})
			}
		} catch (e: Exception) {
			// Only exceptions thrown while cloning or enqueueing land here. The callbacks run
			// later, outside this try.
			listener.onFailure(e)
			logAPIFailure(mCallRequest,e.message ?: "onError While Enqueue Retrofit",e.localizedMessage,0)
		}
	}

	/**
	 * Joins the endpoint path, response code, message, body and request header names into one
	 * multi-line ApiException message. For example, a 404 on /jobs logs "endpoint - [/jobs]" and
	 * "api_response_code - [404]".
	 */
	fun logAPIFailure(retrofitCall:Call<T>,errorBody: String, errorMessage:String, responseCode:Int) {
		MainApplication.seltevexAnalytics.logException(
            ApiException("endpoint - ["+retrofitCall.request().url.encodedPath+"] " +
					"\n api_response_code - ["
					+responseCode+"] \n" +
					"error_message - ["+errorMessage+"] \n" +
					"errorBody - ["+errorBody+"] " +
                    // only header names are logged, values may carry credentials
                    "\n headers - ["+retrofitCall.request().headers.names()+"] \n "
            ))
	}

	/**
	 * Carries the composed text as its message for the analytics logger.
	 */
	class ApiException(payLoad: String):Exception(payLoad)

}
