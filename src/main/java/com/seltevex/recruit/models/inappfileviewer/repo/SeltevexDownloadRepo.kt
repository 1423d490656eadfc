/*
 * Repository that forwards a download URL straight to the constructor-injected
 * SeltevexDownloadApi.
 */
package com.seltevex.recruit.models.inappfileviewer.repo

import com.seltevex.recruit.models.inappfileviewer.api.SeltevexDownloadApi
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class SeltevexDownloadRepo @Inject constructor(private val seltevexDownloadApi: SeltevexDownloadApi) :
    SeltevexDownloadRepoI {

    /**
     * Returns the raw streamed response unchanged, so reading and closing the body is left to the
     * subscriber.
     */
    override fun downloadFileInCache(fileUrl: String): Observable<Response<ResponseBody>> {
        return seltevexDownloadApi.downloadFile(fileUrl)
    }
}
