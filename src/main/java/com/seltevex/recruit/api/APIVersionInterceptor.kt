package com.seltevex.recruit.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server which version of its API this client speaks, and that it wants JSON back, on
 * every request of both Retrofit clients. Headers the request already has are left as they are.
 */
object APIVersionInterceptor : Interceptor {

    const val API_VERSION_HEADER = "x-seltevex-api-version"
    const val API_VERSION = "1"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.header(API_VERSION_HEADER) == null) builder.header(API_VERSION_HEADER, API_VERSION)
        if (request.header("Accept") == null) builder.header("Accept", "application/json")
        return chain.proceed(builder.build())
    }
}
