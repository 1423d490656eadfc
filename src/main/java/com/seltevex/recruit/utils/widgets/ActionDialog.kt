/*
 * Wraps a platform Dialog that shows a title, a message and OK/Cancel buttons, and passes button
 * presses to a listener. The init block builds the whole dialog, so callers only need show and
 * dismiss.
 */
package com.seltevex.recruit.utils.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.seltevex.recruit.R

class ActionDialog (
    context: Context,
    private var title: String,
    private var message: String,
    private val listener: OnActionDialogClickListener
) {

    private val dialog: Dialog = Dialog(context)

    interface OnActionDialogClickListener {
        fun onOkButtonClick()
        fun onCancelButtonClick()
    }

    private fun setDialog() {

        /** set width and height of dialog and style  */
        if (dialog.window != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // This must come before setContentView below, because the platform rejects feature
            // requests once content is set.
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.CENTER)
        }

        dialog.setContentView(R.layout.layout_action_dialog)

        dialog.findViewById<TextView>(R.id.dialog_title).text = title
        dialog.findViewById<TextView>(R.id.dialog_description).text = message

        dialog.findViewById<Button>(R.id.btn_ok).setOnClickListener {
            dismiss()
            listener.onOkButtonClick()
        }

        // OK dismisses before notifying, but Cancel notifies the listener while the dialog is
        // still showing.
        dialog.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            listener.onCancelButtonClick()
            dismiss()
        }
    }

    fun dismiss(){
        dialog.dismiss()
    }

    fun show(){
        dialog.show()
    }

    /**
     * Property initializers and init blocks run in declaration order, so dialog already exists
     * when setDialog runs.
     */
    init {

        setDialog()
    }
}
