/*
 * Contract for fetching a file URL as an Observable of the raw Retrofit response.
 */
package com.seltevex.recruit.models.inappfileviewer.repo

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response

interface SeltevexDownloadRepoI {

    fun downloadFileInCache(fileUrl: String): Observable<Response<ResponseBody>>
}
