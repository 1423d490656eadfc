/*
 * Shows one web page in a WebView, with a titled toolbar and a progress bar. The companion start
 * method packs the URL, title and JavaScript flag into the intent. onMAMCreate inflates the
 * layout, reads those extras into fields, then configures the WebView and loads the page. Link
 * taps pass through shouldOverrideUrlLoading to handleAction, which sends mailto: and tel: links
 * to other apps and loads every other link in the same view. Back, from the system or from the
 * toolbar icon, first steps back through the page history and only then leaves the screen.
 */
package com.seltevex.recruit.app.webview.normal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.seltevex.recruit.R
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivityWebViewBinding

class WebViewActivity : BaseToolbarActivity() {

    /**
     * Set once in handleIntent and read by setWebView, so handleIntent must run first or an empty
     * URL is loaded.
     */
    private var url: String = ""
    private var isJavascriptEnabled: Boolean = false
    lateinit var dataBinding: ActivityWebViewBinding

    private fun handleIntent() {
        intent?.run {
            // When the extra is absent, the string template turns null into the four-letter text
            // "null", so this field never holds null.
            url = "${getStringExtra(URL)}"
            isJavascriptEnabled = getBooleanExtra(JAVASCRIPT, false)
            // This uses dataBinding, so init must already have run, or the lateinit property
            // throws.
            dataBinding.toolbarWebViewSettings.findViewById<TextView>(R.id.toolbar_title).text =
                "${getStringExtra(TITLE)}"
            dataBinding.toolbarWebViewSettings.findViewById<ImageView>(R.id.toolbar_close_activity)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        this@WebViewActivity,
                        R.drawable.ic_chevron_left_white_24dp
                    )
                )
        }
    }

    private fun setWebView() {
        // JavaScript stays off unless the caller passed true to start.
        dataBinding.webView.settings.javaScriptEnabled = isJavascriptEnabled
        dataBinding.webView.webViewClient = WebViewClientDemo()
        dataBinding.webView.webChromeClient = WebChromeClientDemo()
        dataBinding.webView.loadUrl(url)
    }

    fun handleAction(view: WebView, url: String) {
        // Only the URL prefix is checked, and the check is case-sensitive, so "MAILTO:" falls
        // through to the last branch and is loaded in the view.
        if (url.startsWith("mailto:")) {
            // Create a new intent for sending a mail message
            val emailIntent = Intent(
                Intent.ACTION_SENDTO,
                Uri.parse(url)
            )

            // Start the intent to send the mail message, if any app can handle it
            try {
                startActivity(emailIntent)
            } catch (e: ActivityNotFoundException) {
            }
        } else if (url.startsWith("tel:")) {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call; if
            // no app can take it, the exception is caught and nothing happens.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        } else {
            // Any other scheme, such as http or https, replaces the current page in this WebView
            // and adds to its back history.
            view.loadUrl(url)
        }
    }

    companion object {

        private const val URL = "urlToOpen"
        private const val TITLE = "title"
        private const val JAVASCRIPT = "javascript"

        /**
         * Callers that omit isJavascriptEnabled get a page with scripts disabled.
         */
        fun start(context: Context, title: String, url: String, isJavascriptEnabled: Boolean = false) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(URL, url)
            intent.putExtra(TITLE, title)
            intent.putExtra(JAVASCRIPT, isJavascriptEnabled)
            context.startActivity(intent)
        }
    }
  
    override fun onBackPressed() {
        // Uses the WebView's own history, so each back press undoes one navigation until the first
        // page is reached.
        if (dataBinding.webView.canGoBack()) {
            dataBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        // init must come before handleIntent, and handleIntent before setWebView, because each one
        // uses what the one before it set.
        init()
        handleIntent()
        setWebView()
        setProgressBar()
        setOnClicks()
    }

    private fun init() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
    }

    private fun setOnClicks() {
        dataBinding.toolbarWebViewSettings.findViewById<ImageView>(R.id.toolbar_close_activity)
            .setOnClickListener {
                // The close icon, which handleIntent turns into a left chevron, acts like back
                // rather than closing at once.
                onBackPressed()
            }
    }

    private fun setProgressBar() {
        // WebView reports progress from 0 to 100, so this maximum makes the bar full when loading
        // finishes.
        dataBinding.progressBar.max = 100
    }

    inner class WebViewClientDemo : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Each new navigation shows the bar again and resets it to zero, because
            // onPageFinished hid it.
            dataBinding.progressBar.visibility = View.VISIBLE
            dataBinding.progressBar.progress = 0
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            dataBinding.progressBar.visibility = View.GONE
            dataBinding.progressBar.progress = 100
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Returning true stops the WebView from opening the link itself. handleAction decides
            // instead, and ordinary top-level links are loaded back into this same view. Ordinary
            // links inside a frame are left to the WebView so they stay in their frame.
            val link = request.url.toString()
            if (!request.isForMainFrame && !link.startsWith("mailto:") && !link.startsWith("tel:")) {
                return false
            }
            handleAction(view, link)
            return true
        }

        /**
         * Older WebView versions call this variant, which carries no frame information, so every
         * link, including links inside frames, goes through handleAction.
         */
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            handleAction(view, url)
            return true
        }
    }

    inner class WebChromeClientDemo : WebChromeClient() {
        /**
         * Values arrive between page start and finish and move the bar that onPageStarted showed.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            dataBinding.progressBar.progress = newProgress
        }
    }

    /**
     * Gives this screen a dark gray status bar through the base class helper.
     */
    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.dark_gray)
    }

}
