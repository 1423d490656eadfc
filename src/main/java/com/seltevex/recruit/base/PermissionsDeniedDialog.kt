/*
 * Wraps a full-screen, non-cancelable Dialog that the constructor builds once from the alert
 * layout, and exposes setters for its message, button text and close button. Callers configure it
 * and attach an OnClickListener before show. The action button only calls onPositiveClick and
 * leaves dismissal to the caller, while the close button dismisses first and then calls
 * onCloseClick.
 */
package com.seltevex.recruit.base

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.seltevex.recruit.R
import com.seltevex.recruit.utils.extensions.gone
import com.seltevex.recruit.utils.extensions.visible

class PermissionsDeniedDialog(var context: Context) {

    private lateinit var dialog: Dialog

    init {
        initDialog()
    }

    private fun initDialog() {
        dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // The layout is set during construction, so every findViewById in the other methods can
        // find its views straight away.
        dialog.setContentView(R.layout.alert_full_screen_info)
    }

    fun closeButton(show: Boolean){
        if (show) {
            visible(dialog.findViewById(R.id.alertCancel))
        } else {
            gone(dialog.findViewById(R.id.alertCancel))
        }
    }

    interface OnClickListener {
        fun onPositiveClick()
        fun onCloseClick()
    }

    fun setButtonText(text: String){
        dialog.findViewById<AppCompatButton>(R.id.alert_action_btn).text = text
    }

    fun setMessage(message: String){
        // From API 24 the flag-taking form of fromHtml is used, and older versions fall back to
        // the one-argument call, so the message may carry HTML markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            dialog.findViewById<AppCompatTextView>(R.id.alert_description_tv).text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
        } else {
            dialog.findViewById<AppCompatTextView>(R.id.alert_description_tv).text = Html.fromHtml(message)
        }
    }

    fun setOnClickListener(onClicksListener: OnClickListener) {
        dialog.findViewById<AppCompatButton>(R.id.alert_action_btn).setOnClickListener {
            onClicksListener.onPositiveClick()
        }

        dialog.findViewById<AppCompatButton>(R.id.alertCancel).setOnClickListener {
            dialog.dismiss()
            onClicksListener.onCloseClick()
        }
    }

    fun dismiss(){
        dialog.dismiss()
    }

    val isShowing: Boolean
        get() = dialog.isShowing

    fun setCancelable(isCancelable : Boolean){
        dialog.setCancelable(isCancelable)
    }


    fun show(){
        dialog.show()
    }

}
