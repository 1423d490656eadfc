/*
 * Builds a Retrofit instance against a base URL given by the caller, decoding bodies with Gson and
 * returning RxJava2 types from service methods.
 */
package com.seltevex.recruit.restapi.network

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class MockRetrofitNetworkClient constructor(MOCK_BASE_URL: String) : NetworkClientI {

    // To be implemented
    override val okHttpClient: OkHttpClient
        get() = TODO("not implemented")

    /**
     * Built on first access over a new OkHttpClient with default settings, so no interceptors,
     * authenticator or custom timeouts apply; Retrofit requires the base URL to end in "/" and
     * throws otherwise.
     */
    override val mRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(MOCK_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClient())
            .build()
    }
}
