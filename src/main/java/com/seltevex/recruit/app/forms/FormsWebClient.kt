package com.seltevex.recruit.app.forms

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

/**
 * Web client of the evaluation form page: shows the loading state while a page loads, keeps
 * pages of the form's own host inside the WebView and opens links to other hosts in a browser.
 */
class FormsWebClient(private val activity: FormsActivity, private val formUrl: String) : WebViewClient() {

    private val formHost: String? = Uri.parse(formUrl).host

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.showLoading()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.hideLoading()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        return openOutside(uri)
    }

    @Suppress("DEPRECATION", "OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return url != null && openOutside(Uri.parse(url))
    }

    /** Only failures of the page itself (not of its images or scripts) are shown. */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request == null || request.isForMainFrame) {
            Timber.e("Form page failed: %s", error?.description)
            activity.hideLoading()
            activity.showToast("Failed to load the form. Please try again.")
        }
    }

    /**
     * True when the link was handed to another app: links with a host other than the form's.
     * javascript: and data: links and the form's own pages stay in the WebView.
     */
    private fun openOutside(uri: Uri): Boolean {
        val host = uri.host ?: return false
        if (formHost == null || host.equals(formHost, ignoreCase = true)) return false
        return try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            true
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            false
        }
    }
}
