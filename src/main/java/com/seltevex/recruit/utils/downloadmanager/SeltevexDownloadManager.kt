package com.seltevex.recruit.utils.downloadmanager

import android.content.Context
import com.seltevex.recruit.app.fileviewer.files.SeltevexFileType
import com.seltevex.recruit.utils.downloadmanager.sources.SeltevexDownloadManagerImp
import io.reactivex.Single
import java.io.File

/**
 * Any business logic related to downloading a file can be done in this interface
 */

interface SeltevexDownloadManager {

    /**
     * The Single emits the saved file in the cache directory, or an error.
     */
    fun downloadFileInCacheDirectory(fileUrl : String,seltevexFileType: SeltevexFileType) : Single<File>

    /**
     * Callers get the interface only; the implementation is built through its factory.
     */
    class Builder {
        fun build(context: Context): SeltevexDownloadManager {
            return SeltevexDownloadManagerImp.newInstance(context)
        }
    }
}
