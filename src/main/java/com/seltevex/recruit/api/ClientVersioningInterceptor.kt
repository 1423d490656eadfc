/*
 * Adds a client version header, the device model, the advertising ID and an Android-release
 * User-Agent to every request this OkHttp interceptor sees. It then passes the rebuilt request on
 * down the chain.
 */
package com.seltevex.recruit.api

import android.os.Build
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.seltevex.recruit.MainApplication
import okhttp3.Interceptor
import okhttp3.Response

class ClientVersioningInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("x-seltevex-client-version", MainApplication.getAppVersion())
            .addHeader("x-seltevex-device-name", Build.MODEL)
            .addHeader("x-seltevex-device-id", AdvertisingIdClient.getAdvertisingIdInfo(MainApplication.appContext).id?:"")
            .addHeader("User-Agent", "Android-${Build.VERSION.RELEASE}")
            .build()
        return chain.proceed(request)
    }
}
