/*
 * Wraps a platform Dialog with a title, a message and two buttons, all built once in the
 * constructor through setDialog. show stores the candidate and then displays the dialog. Both
 * buttons pass that stored candidate to the listener, so show must run before any click. The OK
 * button dismisses and then calls onEvaluateButtonClick. The cancel button calls
 * onSwitchButtonClick and then dismisses.
 */
package com.seltevex.recruit.app.answer.candidate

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
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate

class SwitchCandidateAlertDialog(
    context: Context,
    private var title: String,
    private var message: String,
    private var okBtnText: String,
    private var cancelBtnText: String,
    private val listener: OnActionDialogClickListener
) {

    private val dialog: Dialog = Dialog(context)
    /**
     * Set only by show. A button click before the first show would read it uninitialized and
     * throw.
     */
    private lateinit var assessmentCandidate: AssessmentCandidate

    init {
        setDialog()
    }

    private fun setDialog() {
        // Window styling is skipped when there is no window, but the content below is still set.
        if (dialog.window != null) {
            // The transparent background leaves only the inflated layout's own drawing visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Must run before setContentView below, or the platform throws.
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.window?.setGravity(Gravity.CENTER)
        }
        dialog.setContentView(R.layout.layout_action_dialog)
        dialog.findViewById<TextView>(R.id.dialog_title).text = title
        dialog.findViewById<TextView>(R.id.dialog_description).text = message
        dialog.findViewById<Button>(R.id.btn_ok).text = okBtnText
        // Dismisses first, then reports the candidate from the latest show call as the evaluate
        // action.
        dialog.findViewById<Button>(R.id.btn_ok).setOnClickListener {
            dismiss()
            listener.onEvaluateButtonClick(assessmentCandidate)
        }
        dialog.findViewById<Button>(R.id.btn_cancel).text = cancelBtnText
        // Runs in the reverse order from OK: the listener hears onSwitchButtonClick before the
        // dialog is dismissed.
        dialog.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            listener.onSwitchButtonClick(assessmentCandidate)
            dismiss()
        }
    }

    fun show(ac: AssessmentCandidate) {
        assessmentCandidate = ac
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    interface OnActionDialogClickListener {
        fun onEvaluateButtonClick(assessmentCandidate: AssessmentCandidate)
        fun onSwitchButtonClick(assessmentCandidate: AssessmentCandidate)
    }
}
