/*
 * Downloads a file through an API created from the injected Retrofit instance and writes the
 * response body to a randomly named file in the app cache directory, handing the file back as a
 * Single. downloadFileInCacheDirectory wraps the request in Single.create. processResponse
 * flat-maps each response to saveToDiskRx on the io scheduler, and handleResult forwards the
 * resulting file or error to the Single's emitter on the main thread. In Kotlin the init block
 * runs before the secondary constructor body, so injection and API creation happen before the
 * context is stored.
 */
package com.seltevex.recruit.utils.downloadmanager.sources

import android.content.Context
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.app.fileviewer.files.SeltevexFileType
import com.seltevex.recruit.models.inappfileviewer.api.SeltevexDownloadApi
import com.seltevex.recruit.utils.downloadmanager.SeltevexDownloadManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import okhttp3.ResponseBody
import okio.BufferedSink
import okio.buffer
import okio.sink
import retrofit2.Response
import retrofit2.Retrofit

class SeltevexDownloadManagerImp private constructor() : SeltevexDownloadManager{

    @Inject
    lateinit var mRetrofit: Retrofit

    private lateinit var context: Context

    private var seltevexDownloadApi : SeltevexDownloadApi

    constructor(context: Context): this() {
        this.context = context
    }

    init {
        val appComponent = MainApplication.appComponent
        // MainApplication.appComponent must already be set, or the !! throws. Injection must come
        // before the create call because mRetrofit is lateinit.
        appComponent!!.inject(this)
        seltevexDownloadApi = mRetrofit.create(SeltevexDownloadApi::class.java)
    }

    companion object {

        fun newInstance(context: Context) : SeltevexDownloadManager {
            return SeltevexDownloadManagerImp(context)
        }

    }

    /**
     * Nothing is requested until the Single is subscribed, and each subscription starts a new
     * download.
     */
    override fun downloadFileInCacheDirectory(fileUrl: String,seltevexFileType: SeltevexFileType): Single<File> {

        return Single.create{ emitter ->

            seltevexDownloadApi.downloadFile(fileUrl)
                .flatMap (processResponse(seltevexFileType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleResult(emitter))

        }

    }

    private fun getRandomFileName(fileType: SeltevexFileType) : String {

        val builder = StringBuilder()

        builder.append(getRandomString())

        // A when used as an expression without else compiles only if these branches cover every
        // SeltevexFileType, and both branches give a .pdf extension.
        return when(fileType){
            SeltevexFileType.TBI_REPORT -> { builder.append(".pdf").toString() }
            SeltevexFileType.PDF -> { builder.append(".pdf").toString() }
        }

    }

    private fun getRandomString ():String {
        // Keeps the first 15 characters of the UUID string: 8 hex digits, a dash, 4 hex digits, a
        // dash and 1 hex digit.
        return UUID.randomUUID().toString().substring(0, 15)
    }

    private fun handleResult(emitter: SingleEmitter<in File>): Observer<File> {
        return object : Observer<File> {
            override fun onSubscribe(d: Disposable) {
                // Disposing the Single therefore also disposes the inner download chain.
                emitter.setDisposable(d)
            }
            override fun onNext(file: File) {
                // saveToDiskRx emits a single file and then completes, so onSuccess fires once and
                // onComplete has nothing left to do.
                emitter.onSuccess(file)
            }

            override fun onError(e: Throwable) {
                // tryOnError delivers the error only if the Single is still active.
                emitter.tryOnError(e)
            }

            override fun onComplete() {}
        }
    }


    private fun processResponse(fileType: SeltevexFileType) : Function< Response<ResponseBody>,Observable<File> > {

        return Function {
            return@Function saveToDiskRx(it,fileType)
        }

    }

    private fun saveToDiskRx(response: Response<ResponseBody>,fileType: SeltevexFileType): Observable<File> {
        return Observable.create<File> { subscriber ->
            try {
                val fileName = getRandomFileName(fileType)
                val destinationFile = File(context.cacheDir, fileName)
                val bufferedSink: BufferedSink = destinationFile.sink().buffer()
                try {
                    // Copies the entire body source into the file; the !! throws if the response
                    // has no body.
                    bufferedSink.writeAll(response.body()!!.source())
                } finally {
                    // Closing in finally flushes the buffered bytes and releases the file even
                    // when the write fails.
                    bufferedSink.close()
                }
                subscriber.onNext(destinationFile)
                subscriber.onComplete()
            } catch (e: IOException) {
                e.printStackTrace()
                subscriber.onError(e)
            }
        }

    }




}
