/*
 * Retrofit endpoint that fetches whatever URL it is given; @Streaming returns the body without
 * reading it fully into memory.
 */
package com.seltevex.recruit.models.inappfileviewer.api

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface SeltevexDownloadApi {

    @Streaming
    @GET
    fun downloadFile(@Url url: String): Observable<Response<ResponseBody>>
}
