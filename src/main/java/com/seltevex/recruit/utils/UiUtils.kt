/*
 * Fills a dialog supplied by the caller with the app's progress layout and message, then shows it;
 * a null dialog is ignored.
 */
package com.seltevex.recruit.utils

import android.app.Dialog
import android.widget.TextView
import com.seltevex.recruit.R

object UiUtils {
    fun showProgressDialog(
        progressDialog: Dialog?,
        message: String,
        isCancelable: Boolean
    ) {
        if (progressDialog != null) {
            progressDialog!!.setContentView(R.layout.seltevex_progress_dialog)
            progressDialog!!.setCancelable(isCancelable)
            // Throws if the dialog has no window; the transparent background leaves only the
            // layout's own drawing visible.
            progressDialog!!.window!!
                .setBackgroundDrawableResource(android.R.color.transparent)

            val progressDialogText: TextView
            progressDialogText = progressDialog.findViewById<android.view.View>(R.id.progress_dialog_text) as TextView
            progressDialogText.text = message
            progressDialog.show()
        }
    }

}
