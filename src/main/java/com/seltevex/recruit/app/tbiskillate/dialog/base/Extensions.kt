package com.seltevex.recruit.app.tbiskillate.dialog.base

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builds the report dialogs: the caller fills an AlertDialog.Builder inside a [DialogScope] and
 * gets the created (not yet shown) dialog back.
 */
object Extensions {

    /** What the builder block can use: the context and a way to add a [DialogButton]. */
    class DialogScope(val ctx: Context) {
        /** Adds [button] as the positive button; a tap runs its action and closes the dialog. */
        fun setPositiveButton(builder: AlertDialog.Builder, button: DialogButton) {
            builder.setPositiveButton(button.text) { dialog, _ ->
                button.onClick?.invoke()
                dialog.dismiss()
            }
        }
    }

    fun createDialog(
        context: Context,
        cancelable: Boolean,
        build: DialogScope.() -> AlertDialog.Builder
    ): AlertDialog {
        val dialog = DialogScope(context).build().create()
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        return dialog
    }
}
