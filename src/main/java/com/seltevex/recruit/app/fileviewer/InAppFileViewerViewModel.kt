/*
 * Drives the in-app file viewer through its Init, Loading, ShowFile and Error states.
 * fetchSeltevexFile asks the repository for file metadata using the SeltevexFile's query map, then
 * hands the resource URL to downloadFileUrl, which downloads the file into the cache directory and
 * publishes its local path. downloadFileUrl can also be called directly with a URL. Both chains
 * run on the io scheduler, deliver on the main thread and add their subscriptions to
 * mBaseDisposables. Every failure ends in the same Error message, and onCleared deletes the last
 * downloaded file.
 */
package com.seltevex.recruit.app.fileviewer

import com.seltevex.recruit.app.fileviewer.files.SeltevexFile
import com.seltevex.recruit.app.fileviewer.files.SeltevexFileType
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.file.repo.FileRepoI
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.utils.isValid
import com.seltevex.recruit.utils.downloadmanager.SeltevexDownloadManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class InAppFileViewerViewModel(
    private val fileRepoI: FileRepoI,
    private val seltevexDownloadManager: SeltevexDownloadManager
) : BaseViewModel<InAppFileViewerState>() {

    private var state: InAppFileViewerState = InAppFileViewerState.Init
    private var currentFile: File? = null

    /**
     * Lazy means one Observable instance is built, while the create lambda still runs for each
     * subscriber and passes that subscriber's emitter to setStateEmitter.
     */
    override val stateObservable: Observable<InAppFileViewerState> by lazy {
        Observable.create<InAppFileViewerState> {
            this.setStateEmitter(it)
        }
    }

    private fun downloadTBIFile(file: com.seltevex.recruit.models.file.pojo.File) {
        if (file.resourceUrl.isValid()) {
            // Every file fetched through this path is shown as a TBI_REPORT, whatever the
            // SeltevexFile requested.
            downloadFileUrl(file.resourceUrl!!, SeltevexFileType.TBI_REPORT)
        } else {
            setState(InAppFileViewerState.Error("Unable to view, try again."))
        }
    }

    /**
     * Routing every change through here keeps the state field equal to the last value handed to
     * publishState.
     */
    private fun setState(value: InAppFileViewerState) {
        this.state = value
        super.publishState(value)
    }

    fun downloadFileUrl(fileUrl: String, fileType: SeltevexFileType) {
        setState(InAppFileViewerState.Loading("Loading..."))
        val fileDownloadObservable =
            seltevexDownloadManager.downloadFileInCacheDirectory(fileUrl, fileType)
        this.mBaseDisposables.add(
            fileDownloadObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ file ->
                    currentFile = file
                    // The fileType argument, not anything read from the downloaded file, decides
                    // ShowFile's type.
                    setState(InAppFileViewerState.ShowFile(file.absolutePath, fileType))
                }, { _ ->
                    setState(InAppFileViewerState.Error("Unable to view, try again."))
                })
        )
    }

    fun fetchSeltevexFile(seltevexFile: SeltevexFile) {
        setState(InAppFileViewerState.Loading("Loading..."))
        val fetchFileObservable =
            fileRepoI.getFileByTypeAndId(seltevexFile.queryMap)
        this.mBaseDisposables.add(
            fetchFileObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ networkResponse: NetworkResponse<com.seltevex.recruit.models.file.pojo.File> ->
                    if (networkResponse.success) {
                        // A successful response whose resourceUrl is not valid still ends in
                        // Error, through downloadTBIFile.
                        downloadTBIFile(networkResponse.response)
                    } else {
                        setState(InAppFileViewerState.Error("Unable to view, try again."))
                    }
                }, { _ ->
                    setState(InAppFileViewerState.Error("Unable to view, try again."))
                })
        )
    }

    override fun onCleared() {
        onDestroy()
        // The exists() check skips a file that is already gone, and only the file from the latest
        // successful download is referenced here.
        if (this.currentFile != null && this.currentFile!!.exists()) {
            this.currentFile!!.delete()
        }
        super.onCleared()
    }
}
