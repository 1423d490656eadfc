/*
 * Shows a full-screen web page without a toolbar, and loads it only after the app holds camera and
 * microphone permission. onMAMCreate reads the URL and JavaScript flag, configures the WebView and
 * starts the permission check, and onCameraRecordAudioGranted is where the page is first loaded.
 * The WebView grants a page's own camera or microphone requests only when they come from the
 * launch URL's origin, and it denies them otherwise. Page scripts can call formData through the
 * AndroidForms object, and a leaveMeeting value of "true" closes the screen through BridgeClass.
 * Links are routed as in WebViewActivity, and back steps through the page history first.
 */
package com.seltevex.recruit.app.webview.normal

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.seltevex.recruit.R
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.base.onCameraRecordAudioGrantedWithPermissionCheck
import com.seltevex.recruit.databinding.ActivityWebViewBinding

class WebViewGrowthBookActivity : BaseToolbarActivity() {
    private var url: String = ""
    private var isJavascriptEnabled: Boolean = false
    lateinit var dataBinding: ActivityWebViewBinding

    private fun handleIntent() {
        // The title extra is not read here, because init hides the toolbar that would show it.
        intent?.run {
            url = "${getStringExtra(URL)}"
            isJavascriptEnabled = getBooleanExtra(JAVASCRIPT, false)
        }
    }

    private fun init() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        dataBinding.toolbarWebViewSettings.visibility = View.GONE
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun setWebView() {
        dataBinding.webView.settings.javaScriptEnabled = isJavascriptEnabled
        dataBinding.webView.webViewClient = WebViewClientDemo()
        // Adds the object to the page's JavaScript as AndroidForms, so scripts can call its
        // @JavascriptInterface methods, here only formData; scripts exist only when JavaScript was
        // enabled by the caller.
        dataBinding.webView.addJavascriptInterface(WebViewInterface(BridgeClass(this)), "AndroidForms")
        dataBinding.webView.settings.domStorageEnabled = true
        // Compatibility mode lets a secure page load some insecure subresources, such as images or
        // media, instead of blocking all of them.
        dataBinding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Lets the page start audio or video without a tap, which a call page can use to start
        // media as soon as it loads.
        dataBinding.webView.settings.mediaPlaybackRequiresUserGesture = false
        dataBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                dataBinding.progressBar.progress = newProgress
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                // Only a page from the launch origin gets the resources it asked for, all of them
                // at once; frames or redirects from any other origin are denied.
                if (isLaunchOrigin(request.origin)) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }
        }
    }

    private fun isLaunchOrigin(origin: Uri): Boolean {
        // Ports are compared as parsed. A URL without a port gives -1, so an origin with explicit
        // port 443 does not match a launch URL without one. A URL with no host, including the text
        // "null", denies every request.
        val launch = Uri.parse(url)
        return launch.host != null &&
            origin.scheme.equals(launch.scheme, ignoreCase = true) &&
            origin.host.equals(launch.host, ignoreCase = true) &&
            origin.port == launch.port
    }

    /**
     * The routing is the same as in WebViewActivity: mailto: and tel: go to other apps, and any
     * other link loads in this view.
     */
    fun handleAction(view: WebView, url: String) {
        if (url.startsWith("mailto:")) {
            // Create a new intent for sending a mail message
            val emailIntent = Intent(
                Intent.ACTION_SENDTO,
                Uri.parse(url)
            )

            // Start the intent to send the mail message
            try {
                startActivity(emailIntent)
            } catch (e: ActivityNotFoundException) {
            }
        } else if (url.startsWith("tel:")) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        } else {
            view.loadUrl(url)
        }
    }

    companion object {

        private const val URL = "urlToOpen"
        private const val TITLE = "title"
        private const val JAVASCRIPT = "javascript"

        fun start(context: Context, title: String, url: String, isJavascriptEnabled: Boolean = false) {
            val intent = Intent(context, WebViewGrowthBookActivity::class.java)
            intent.putExtra(URL, url)
            intent.putExtra(TITLE, title)
            intent.putExtra(JAVASCRIPT, isJavascriptEnabled)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        if (dataBinding.webView.canGoBack()) {
            dataBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCameraRecordAudioDenied() {
        // Called when the user refuses. The dialog's buttons lead to onDialogPositiveButtonClicked
        // or onDialogCloseButtonClicked.
        showPermissionDeniedDialog("We need your camera and microphone permissions", true)
    }

    override fun onCameraRecordAudioGranted() {
        hidePermissionDeniedDialog()
        // This is the only place the page loads, so each time the permission is confirmed again
        // after a retry, the page reloads.
        dataBinding.webView.loadUrl(url)
    }

    override fun onCameraRecordAudioNeverAskAgain() {
        showPermissionDeniedDialog("We need your camera and microphone permissions", true)
        // When the system will not ask again, the info dialog is shown as well as the denied
        // dialog.
        showPermissionInformationDialog("We need your camera and microphone permissions")
    }

    override fun onDialogPositiveButtonClicked() {
        // The retry runs the same check as onMAMCreate, so a success ends in
        // onCameraRecordAudioGranted.
        checkForPermission()
    }

    override fun onDialogCloseButtonClicked() {
        // Without the permissions the screen cannot be used, so closing the dialog closes the
        // activity.
        finish()
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        init()
        handleIntent()
        setWebView()
        setProgressBar()
        setOnClicks()
        // The check runs last, so the WebView is fully configured before the granted callback
        // loads the URL.
        checkForPermission()
    }

    private fun checkForPermission() {
        onCameraRecordAudioGrantedWithPermissionCheck()
    }

    private fun setOnClicks() {
    }

    private fun setProgressBar() {
        dataBinding.progressBar.max = 100
    }


    inner class WebViewClientDemo : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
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
            val link = request.url.toString()
            // Links inside frames, other than mailto: and tel:, are left to the WebView so they
            // stay in their frame; top-level links are loaded again through handleAction.
            if (!request.isForMainFrame && !link.startsWith("mailto:") && !link.startsWith("tel:")) {
                return false
            }
            handleAction(view, link)
            return true
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            handleAction(view, url)
            return true
        }
    }

    inner class WebChromeClientDemo : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            dataBinding.progressBar.progress = newProgress
        }
    }

    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.dark_gray)
    }
    class WebViewInterface(
        private val bridgeClass: BridgeClass
    ) {
        @JavascriptInterface
        fun formData(strFormData: String) {
            try {
                val gson = Gson()
                val jsonObject = gson.fromJson(strFormData, JsonObject::class.java)
                jsonObject["type"]
                val leaveMeeting = jsonObject["leaveMeeting"].asString
                if (leaveMeeting == "true") {
                    bridgeClass.startLocaleActivity()
                }

            } catch (e: Exception) {
                bridgeClass.showToast("${e.message}")
            }
        }


    }


    /**
     * Lets the page-facing interface reach the activity only for a toast and for closing it.
     */
    class BridgeClass(
        val activity: WebViewGrowthBookActivity
    ) {
        fun showToast(message: String) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }

        fun startLocaleActivity() {
            // Closing the activity is how the page ends its session in the app.
            activity.finish()
        }

    }

}
