package com.seltevex.recruit.app.forms

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import timber.log.Timber

/**
 * Chrome client of the evaluation form page: lets the form's file inputs pick a file through the
 * system picker. The host activity must pass its results to [onActivityResult].
 */
class FormsWebChromeClient(private val activity: Activity) : WebChromeClient() {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // A chooser still open is answered with nothing, as the WebView expects one answer per
        // request.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        val intent = fileChooserParams?.createIntent()
            ?: Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        return try {
            activity.startActivityForResult(intent, FILE_CHOOSER_REQ)
            true
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            this.filePathCallback = null
            false
        }
    }

    /**
     * Hands the picked file (or nothing, when cancelled) to the waiting file input. Results of
     * other requests are ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILE_CHOOSER_REQ) return
        val callback = filePathCallback ?: return
        filePathCallback = null
        callback.onReceiveValue(FileChooserParams.parseResult(resultCode, intent))
    }

    companion object {
        const val FILE_CHOOSER_REQ = 1001
    }
}
