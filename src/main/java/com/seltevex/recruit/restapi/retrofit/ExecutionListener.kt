/*
 * Callbacks for a request's outcome: a parsed API error, a successful body, or a failure.
 */
package com.seltevex.recruit.restapi.retrofit

import com.seltevex.recruit.restapi.NetworkError

interface ExecutionListener<T> {
	fun onApiError(error: NetworkError)
	fun onSuccess(response: T)
	fun onFailure(error:Throwable)
}
