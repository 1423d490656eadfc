package com.seltevex.recruit.restapi

import okhttp3.Headers

/**
 * The outcome of one request as the repositories hand it on: [success] tells whether the server
 * accepted it, [response] is the body (or the placeholder a repository puts there on failure), and
 * [networkError] the server's error, an empty [NetworkError] when there was none. [responseHeader]
 * and [networkResponseMetaData] are kept only where a repository needs them (paging, captcha).
 * It is read-only in T, so a response of a MutableList also serves where one of a List is asked.
 */
data class NetworkResponse<out T>(
    val success: Boolean,
    val response: T,
    val responseHeader: Headers? = null,
    val networkResponseMetaData: NetworkResponseMetaData? = null,
    val networkError: NetworkError = NetworkError()
) {

    /**
     * The same response with the error passed as `error`; a null error means none.
     */
    constructor(success: Boolean, response: T, error: NetworkError?) :
            this(success, response, networkError = error ?: NetworkError())

    companion object {

        /**
         * The form some repositories use: `isSuccessful`, `data` and an optional `apiError`.
         */
        operator fun <T> invoke(isSuccessful: Boolean, data: T, apiError: NetworkError? = null) =
            NetworkResponse(isSuccessful, data, networkError = apiError ?: NetworkError())

        /**
         * The form with the server's error passed as `failed`.
         */
        @JvmName("ofFailure")
        operator fun <T> invoke(success: Boolean, response: T, failed: NetworkError) =
            NetworkResponse(success, response, networkError = failed)
    }
}
