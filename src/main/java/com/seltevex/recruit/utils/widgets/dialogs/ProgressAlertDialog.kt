/*
 * Wraps an AppCompat AlertDialog whose inflated custom view shows either a spinning progress bar
 * or a result icon next to a message, so one dialog can move from a busy state to a success or
 * failure state. Callers set buttons and drawables first, then call showProgress and later one of
 * the success or failure methods. Each state method shows the dialog if needed and enables or
 * disables the positive and negative buttons. Button callbacks are kept in fields and re-bound by
 * an on-show listener, so a callback's return value decides whether a click closes the dialog. The
 * delayed variants post a dismiss or a callback on a Handler.
 */
package com.seltevex.recruit.utils.widgets.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.seltevex.recruit.R
import com.seltevex.recruit.databinding.LayoutProgressAlertDialogBinding
import timber.log.Timber

/**
 * Omitting theme uses R.style.AlertDialogCustom; passing null falls back to the context's default
 * alert dialog theme.
 */
class ProgressAlertDialog(context: Context, @StyleRes theme: Int? = R.style.AlertDialogCustom) {

    companion object {
        /**
         * Delay in milliseconds used by the delayed dismiss and delayed callback methods unless a
         * caller passes another value.
         */
        const val PROGRESS_ALERT_DIALOG_DELAY_DISMISS = 1500L
    }

    /**
     * The return value matters: disableDismiss dismisses only when the callback is absent or
     * returns null.
     */
    private var positiveButtonCallback: (() -> Any?)? = null
    private var negativeButtonCallback: (() -> Any?)? = null
    private var neutralButtonCallback: (() -> Any?)? = null

    /**
     * Loaded in init and replaceable through the setters; a null drawable leaves the result image
     * empty.
     */
    private var successDrawable: Drawable?
    private var failureDrawable: Drawable?
    private var dialogProgressBinding: LayoutProgressAlertDialogBinding
    private var alertDialog: AlertDialog

    /**
     * Gives callers the underlying dialog for anything this wrapper does not cover.
     */
    fun instance(): AlertDialog = alertDialog

    /**
     * Delegates to the primary constructor and then replaces the fixed "Manage Attendees" title
     * with the given one, which may be null.
     */
    constructor(context: Context, @StyleRes theme: Int? = null, title: String? = null) : this(context, theme) {
        alertDialog.setTitle(title)
    }

    init {
        successDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_secondary)
        failureDrawable = ContextCompat.getDrawable(context, R.drawable.ic_exclamation_mark)

        val alertBuilder = if (theme == null) {
            AlertDialog.Builder(context)
        } else {
            AlertDialog.Builder(context, theme)
        }
        dialogProgressBinding =
                LayoutProgressAlertDialogBinding.inflate(LayoutInflater.from(context))
        // setCancelable(false) means back presses and outside taps do not close the dialog, so it
        // closes only through the buttons or the delayed dismiss methods.
        alertDialog = alertBuilder
                .setView(dialogProgressBinding.root)
                .setTitle("Manage Attendees")
                .setCancelable(false)
                .create()

        // The window is checked for null before its background is swapped for the app's dialog
        // background.
        if (alertDialog.window != null) {
            alertDialog.window?.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_default_dialog
                    )
            )
            alertDialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // Registers the show listener that routes button clicks through the stored callbacks.
        disableDismiss()
    }


    /**
     * The listener passed to setButton is replaced on show by disableDismiss, so after the dialog
     * appears the stored callback's return value controls dismissal.
     */
    fun setNegativeButton(title: String, callback: () -> Any?) {
        negativeButtonCallback = callback
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, title) { _, _ -> callback() }
        disableDismiss()
    }

    fun setNeutralButton(title: String, callback: () -> Any?) {
        neutralButtonCallback = callback
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, title) { _, _ -> callback() }
        disableDismiss()
    }

    /**
     * The callback returns Unit, which is not null, so a click on a positive button set here never
     * dismisses the dialog through disableDismiss.
     */
    fun setPositiveButton(title: String, callback: () -> Unit) {
        positiveButtonCallback = callback
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, title) { _, _ -> callback() }
        disableDismiss()
    }

    /**
     * If the resource lookup throws, the error is logged and the previous drawable is kept.
     */
    fun setSuccessDrawable(context: Context, @DrawableRes drawable: Int) {
        try {
            successDrawable = ContextCompat.getDrawable(context, drawable)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    fun setSuccessDrawable(drawable: Drawable) {
        successDrawable = drawable
    }

    fun setFailureDrawable(context: Context, @DrawableRes drawable: Int) {
        try {
            failureDrawable = ContextCompat.getDrawable(context, drawable)
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    fun setFailureDrawable(drawable: Drawable) {
        failureDrawable = drawable
    }

    fun setTitle(title: String) {
        alertDialog.setTitle(title)
    }

    /**
     * The dialog stays open with the positive button disabled and the negative button enabled, so
     * the user must leave through the negative button.
     */
    fun showFailure(message: String?) {
        alertDialog.setMessage("Failed to update panel")
        dialogProgressBinding.tsMessage.setText(message)
        dialogProgressBinding.ivResult.setImageDrawable(failureDrawable)
        dialogProgressBinding.ivResult.visibility = View.VISIBLE
        dialogProgressBinding.progressBar.visibility = View.INVISIBLE
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = true
    }

    /**
     * Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
     * such as the main thread. The posted dismiss is not cancelled, so a showProgress call within
     * the delay is still closed when it fires.
     */
    fun showFailureAndDismiss(message: String?, delayInMillis: Long = PROGRESS_ALERT_DIALOG_DELAY_DISMISS) {
        alertDialog.setMessage("Failed to update panel")
        dialogProgressBinding.tsMessage.setText(message)
        dialogProgressBinding.ivResult.setImageDrawable(failureDrawable)
        dialogProgressBinding.ivResult.visibility = View.VISIBLE
        dialogProgressBinding.progressBar.visibility = View.INVISIBLE
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled =
                false
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = true
        Handler().postDelayed(
                { alertDialog.dismiss() }, delayInMillis
        )
    }

    /**
     * The dialog is not dismissed here; after the delay the callback runs and decides what happens
     * next.
     */
    fun showFailureWithDelayedCallback(message: String?, delayInMillis: Long = PROGRESS_ALERT_DIALOG_DELAY_DISMISS, callback: () -> Any?) {
        alertDialog.setMessage("Failed to update panel")
        dialogProgressBinding.tsMessage.setText(message)
        dialogProgressBinding.ivResult.setImageDrawable(failureDrawable)
        dialogProgressBinding.ivResult.visibility = View.VISIBLE
        dialogProgressBinding.progressBar.visibility = View.INVISIBLE
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled =
                false
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = true
        Handler().postDelayed(
                { callback() }, delayInMillis
        )
    }

    /**
     * show() is called unconditionally, then both buttons are disabled so nothing can be clicked
     * while work is running; the neutral button is left as it was.
     */
    fun showProgress(message: String? = null) {
        alertDialog.setMessage(null)
        dialogProgressBinding.tsMessage.setText(message)
        dialogProgressBinding.ivResult.visibility = View.INVISIBLE
        dialogProgressBinding.progressBar.visibility = View.VISIBLE
        alertDialog.show()
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = false
    }

    /**
     * enablePositive lets the caller offer a follow-up action, while the negative button is always
     * disabled on success.
     */
    fun showSuccess(message: String, enablePositive: Boolean = false) {
        alertDialog.setMessage(null)
        dialogProgressBinding.tsMessage.setText(message)
        dialogProgressBinding.ivResult.setImageDrawable(successDrawable)
        dialogProgressBinding.ivResult.visibility = View.VISIBLE
        dialogProgressBinding.progressBar.visibility = View.INVISIBLE
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled =
                enablePositive
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = false
    }

    /**
     * Same display as showSuccess, then the dialog closes after dismissDelayInMillis, which is
     * 1500 ms by default.
     */
    fun showSuccessAndDismiss(
            message: String,
            enablePositive: Boolean = false,
            dismissDelayInMillis: Long = PROGRESS_ALERT_DIALOG_DELAY_DISMISS
    ) {
        alertDialog.setMessage(null)
        dialogProgressBinding.tsMessage.setText(message)
        dialogProgressBinding.ivResult.setImageDrawable(successDrawable)
        dialogProgressBinding.ivResult.visibility = View.VISIBLE
        dialogProgressBinding.progressBar.visibility = View.INVISIBLE
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = enablePositive
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = false
        Handler().postDelayed({ alertDialog.dismiss() }, dismissDelayInMillis)
    }

    /**
     * Same display as showSuccess, but instead of dismissing it runs the callback after the delay
     * and leaves the dialog open.
     */
    fun showSuccessWithDelayedCallback(
            message: String,
            enablePositive: Boolean = false,
            delayInMillis: Long = PROGRESS_ALERT_DIALOG_DELAY_DISMISS,
            callback: () -> Any?
    ) {
        alertDialog.setMessage(null)
        dialogProgressBinding.tsMessage.setText(message)
        dialogProgressBinding.ivResult.setImageDrawable(successDrawable)
        dialogProgressBinding.ivResult.visibility = View.VISIBLE
        dialogProgressBinding.progressBar.visibility = View.INVISIBLE
        if (!alertDialog.isShowing) {
            alertDialog.show()
        }
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled =
                enablePositive
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled = false
        Handler().postDelayed({ callback() }, delayInMillis)
    }

    // Buttons only dismiss the dialog when there is no callback or the callback returns null
    private fun disableDismiss() {
        // Runs on each show, once the button views exist, and overrides AlertDialog's default
        // click handling, which would always dismiss.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Example: a missing callback makes the safe call yield null, so the dialog
                // closes, while a callback returning true keeps it open.
                if (positiveButtonCallback?.invoke() == null) {
                    alertDialog.dismiss()
                }
            }

            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                if (negativeButtonCallback?.invoke() == null) {
                    alertDialog.dismiss()
                }
            }

            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
                if (neutralButtonCallback?.invoke() == null) {
                    alertDialog.dismiss()
                }
            }

        }
    }
}
