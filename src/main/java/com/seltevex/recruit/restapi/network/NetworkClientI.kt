/*
 * Exposes an OkHttp client and a Retrofit instance built for API calls.
 */
package com.seltevex.recruit.restapi.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

interface NetworkClientI {
    val okHttpClient: OkHttpClient
    val mRetrofit: Retrofit
}
