package com.seltevex.recruit.utils.widgets.customwebview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView that reports its size changes (for example once loaded content has been laid out) to
 * a [WebViewListener], and the sign-in redirect URLs it starts to load to the URL callbacks.
 */
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    /** Told of every size change of the view. */
    interface WebViewListener {
        fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int)
    }

    private var webViewListener: WebViewListener? = null
    private var onUrlTokenFound: ((String) -> Unit)? = null
    private var onUrlAuthCallbackFound: ((String) -> Unit)? = null

    /** Replaces the listener; null stops the reports. */
    fun setWebViewListener(listener: WebViewListener?) {
        webViewListener = listener
    }

    /** Called with each started URL that carries a "token" query parameter. */
    fun setOnUrlTokenFound(listener: (String) -> Unit) {
        onUrlTokenFound = listener
    }

    /** Called with each started URL that carries a "c" (auth callback) query parameter. */
    fun setOnUrlAuthCallbackFound(listener: (String) -> Unit) {
        onUrlAuthCallbackFound = listener
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        webViewListener?.onSizeChanged(w, h, ow, oh)
    }

    /**
     * The given client is wrapped so every page start is checked for the redirect URLs before the
     * client itself is told.
     */
    override fun setWebViewClient(client: WebViewClient) {
        super.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                url?.let { checkUrl(it) }
                client.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) =
                client.onPageFinished(view, url)

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) =
                client.onReceivedError(view, request, error)

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean =
                client.shouldOverrideUrlLoading(view, url)

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                client.shouldOverrideUrlLoading(view, request)
        })
    }

    private fun checkUrl(url: String) {
        val uri = Uri.parse(url)
        // Opaque URLs such as about:blank have no query to read.
        if (uri.isOpaque) return
        val query = uri.queryParameterNames
        when {
            query.contains("token") -> onUrlTokenFound?.invoke(url)
            query.contains("c") -> onUrlAuthCallbackFound?.invoke(url)
        }
    }
}
