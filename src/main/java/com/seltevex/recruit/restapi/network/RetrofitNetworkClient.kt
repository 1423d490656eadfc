/*
 * Provides the shared authenticated Retrofit client for the hiring platform API. Retrofit is built
 * lazily on first use and pulls in the lazily built OkHttpClient, which attaches an authenticator
 * and interceptors that add authorization, current-role and connection headers before the version
 * interceptors run. Header values are read from MainApplication on every request, so changing them
 * affects later calls without rebuilding the client.
 */
package com.seltevex.recruit.restapi.network

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.api.APIVersionInterceptor
import com.seltevex.recruit.api.ClientVersioningInterceptor
import com.seltevex.recruit.models.auth.repo.Authenticator
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitNetworkClient : NetworkClientI {

    override val mRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://api.hiring-platform.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }
    
    /**
     * Asks the server to close the socket after each response instead of keeping the connection
     * for reuse.
     */
    internal val v4okHttpReqsInterceptor = object : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            request = request.newBuilder()
                .addHeader("Connection", "close")
                .build()
            return chain.proceed(request)
        }
    }

    /**
     * Uses addHeader, so an Authorization header already set on the request is kept and a second
     * one is appended.
     */
    internal val authorizationInterceptor = object : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            request = request.newBuilder()
                .addHeader("Authorization", MainApplication.AUTH_KEY)
                .build()
            return chain.proceed(request)
        }
    }

    internal val userRoleInterceptor = object : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var userCurrentRole: String? = MainApplication.USER_CURRENT_ROLE
            val url = chain.request().url.toUrl().toString()
            // Pending panel-candidate requests are always made in the evaluator role
            if (url.contains("https://api.hiring-platform.example/models/panel-candidate") && url.contains("isPending")) {
                userCurrentRole = "Evaluator"
            }
            val request = chain.request()
            // With no stored role and no matching URL, the request goes out without an
            // x-current-role header.
            if (userCurrentRole != null) {
                return chain.proceed(
                    request.newBuilder()
                        .addHeader("x-current-role", userCurrentRole)
                        .build()
                )
            }
            return chain.proceed(request)
        }
    }

    private val stethoInterceptor = StethoInterceptor()

    /**
     * Interceptors run in the order added, so the version interceptors see requests that already
     * carry the authorization, role and connection headers.
     */
    override val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        // MainApplication.instance must be set before first access, or the !! throws; since lazy
        // does not cache a failed initializer, the next access tries again.
        builder.authenticator(Authenticator(MainApplication.instance!!))
        builder.retryOnConnectionFailure(true)
        // Connect, read and write each time out after 120 seconds.
        builder.connectTimeout(120, TimeUnit.SECONDS)
        builder.readTimeout(120, TimeUnit.SECONDS)
        builder.writeTimeout(120, TimeUnit.SECONDS)
        builder.addInterceptor(authorizationInterceptor)
        builder.addInterceptor(userRoleInterceptor)
        builder.addInterceptor(v4okHttpReqsInterceptor)
        builder.addInterceptor(APIVersionInterceptor)
        builder.addInterceptor(ClientVersioningInterceptor())
        builder.build()
    }

}
