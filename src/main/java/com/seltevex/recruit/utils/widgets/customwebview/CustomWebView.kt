package com.seltevex.recruit.utils.widgets.customwebview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that reports its size changes (for example once loaded content has been laid out) to
 * a [WebViewListener].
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

    /** Replaces the listener; null stops the reports. */
    fun setWebViewListener(listener: WebViewListener?) {
        webViewListener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        webViewListener?.onSizeChanged(w, h, ow, oh)
    }
}
