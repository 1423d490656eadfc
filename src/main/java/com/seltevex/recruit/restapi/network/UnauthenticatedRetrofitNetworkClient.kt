/*
 * Provides a Retrofit client for the same API base URL without the authenticator or the
 * authorization and role headers. Like the authenticated client it is built lazily with 120-second
 * timeouts and the version interceptors, but it also stores cookies from responses and sends them
 * back on later requests.
 */
package com.seltevex.recruit.restapi.network

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.seltevex.recruit.api.APIVersionInterceptor
import com.seltevex.recruit.api.ClientVersioningInterceptor
import java.net.CookieManager
import java.util.concurrent.TimeUnit
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object UnauthenticatedRetrofitNetworkClient : NetworkClientI {

    override val mRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://api.hiring-platform.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    private val stethoInterceptor = StethoInterceptor()

    override val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(true)
        builder.connectTimeout(120, TimeUnit.SECONDS)
        builder.readTimeout(120, TimeUnit.SECONDS)
        builder.writeTimeout(120, TimeUnit.SECONDS)
        builder.addInterceptor(APIVersionInterceptor)
        builder.addInterceptor(ClientVersioningInterceptor())
        // The CookieManager is held only in memory, so cookies are lost when the process ends; its
        // default policy accepts cookies only from the server that set them.
        builder.cookieJar(JavaNetCookieJar(CookieManager()))
        builder.build()
    }

}
