/*
 * Shows explanation or result dialogs for three candidate reports: the resume score, the proview
 * index and the behavioral report, each chosen by the sealed state its report carries. Each public
 * entry point switches on that state and reads its title, message and button labels from string
 * resources. It then either fills an inflated layout and hands it to display, uses
 * displayOneLineDialog for a plain title-and-message alert, or opens another screen instead of a
 * dialog. The object keeps no state of its own, so each call builds a new dialog. Action rows
 * close their dialog through a reference that is assigned only after display returns.
 */
package com.seltevex.recruit.app.tbiskillate.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.seltevex.recruit.R
import com.seltevex.recruit.app.candidate.detail.CandidateDetailActivity
import com.seltevex.recruit.app.fileviewer.InAppFileViewerActivity
import com.seltevex.recruit.app.fileviewer.files.SeltevexFile
import com.seltevex.recruit.app.fileviewer.files.SeltevexFileType
import com.seltevex.recruit.app.tbiskillate.dialog.base.CircleProgressBar
import com.seltevex.recruit.app.tbiskillate.dialog.base.DialogButton
import com.seltevex.recruit.app.tbiskillate.dialog.base.Extensions
import com.seltevex.recruit.app.tbiskillate.states.BehavioralState
import com.seltevex.recruit.app.tbiskillate.states.ProviewIndexState
import com.seltevex.recruit.app.tbiskillate.states.SkilletState
import com.seltevex.recruit.app.tbiskillate.states.TBISkilletReportState
import com.seltevex.recruit.app.webview.normal.WebViewActivity
import com.seltevex.recruit.utils.extensions.fromHtml

object TBISkilletDialog {

    /**
     * Wraps a filled custom view in a dialog with the app's AlertDialogStyle and one positive
     * button, then shows it. It returns the dialog so that click handlers inside customView can
     * dismiss it later.
     */
    private fun display(context: Context, customView: View, buttonText: String): AlertDialog {
        // The lambda only configures and returns the builder. Extensions.createDialog turns it
        // into the dialog, which is shown before being returned, so callers get back a dialog that
        // is already on screen.
        val alertDialog = Extensions.createDialog(context, true, {

            val builder = AlertDialog.Builder(ctx, R.style.AlertDialogStyle)

            // The custom view carries the title and body, so this labelled button is the only
            // dialog-level control.
            setPositiveButton(builder, DialogButton(buttonText))
            builder.setView(customView)
            builder
        })
        alertDialog.show()
        return alertDialog
    }

    /**
     * Used where no custom layout is needed: title, message and button are set straight on the
     * builder, and the dialog is shown without keeping a reference to it.
     */
    private fun displayOneLineDialog(
        context: Context,
        titleS: String,
        msg: String,
        positiveButtonText: String
    ) {
        Extensions.createDialog(context, true, {
            val builder = AlertDialog.Builder(ctx, R.style.AlertDialogStyle)
            builder.setTitle(titleS)
            builder.setMessage(msg)
            // The empty listener adds no work. Tapping still closes the dialog, because
            // AlertDialog buttons dismiss it by default.
            builder.setPositiveButton(positiveButtonText) { _, _ -> }
            builder
        }).show()
    }

    /**
     * Shows the dialog that matches the resume-score state. Every branch except None and Generated
     * uses layout_dialog_skillet and differs only in its strings and in which optional rows it
     * turns on.
     */
    fun displaySkilletDialog(
        context: Context,
        skilletReport: TBISkilletReportState.SkilletReport
    ) {
        when (skilletReport.skilletState) {
            is SkilletState.ResumeSkillet.NotGeneratedForOldRecords -> {
                // Records that are too old and scores still being generated share the plainest
                // form: only tvTitle and tvMsg are filled, and tvMsg2 and tvAction are not
                // touched.
                val title = context.getString(R.string.label_score_not_gen)
                val msg = context.getString(R.string.label_score_not_gen_msg)
                val btnLabel = context.getString(R.string.txt_close)
                // Inflating with a null parent leaves the view unattached, so the dialog can take
                // it through setView.
                val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_skillet, null)
                view.findViewById<AppCompatTextView>(R.id.tvTitle).text = title
                view.findViewById<AppCompatTextView>(R.id.tvMsg).text = msg
                display(context, view, btnLabel)
            }
            is SkilletState.ResumeSkillet.GeneratingScore -> {
                val title = context.getString(R.string.label_gen_score)
                val msg = context.getString(R.string.label_gen_score_msg)
                val btnLabel = context.getString(R.string.txt_close)
                val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_skillet, null)
                view.findViewById<AppCompatTextView>(R.id.tvTitle).text = title
                view.findViewById<AppCompatTextView>(R.id.tvMsg).text = msg
                display(context, view, btnLabel)
            }
            is SkilletState.ResumeSkillet.ResumeNotFound -> {
                val title = context.getString(R.string.label_resume_not_found)
                val msg = context.getString(R.string.label_resume_not_found_msg)
                val actionBtnLabel = context.getString(R.string.label_upload_resume)
                val msg2 = context.getString(R.string.label_resume_not_found_note)
                val cancelButtonText = context.getString(R.string.txt_close)
                val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_skillet, null)
                view.findViewById<AppCompatTextView>(R.id.tvTitle).text = title
                view.findViewById<AppCompatTextView>(R.id.tvMsg).text = msg
                // The note row is made visible only in the branches that need it. Its text goes
                // through fromHtml, unlike the plain title and message.
                view.findViewById<AppCompatTextView>(R.id.tvMsg2).apply {
                    visibility = View.VISIBLE
                    text = msg2.fromHtml()
                }
                // The click listener is created before the dialog exists. It captures this
                // variable, which is filled in by the assignment after display, so a tap made once
                // the dialog is showing finds a non-null dialog to dismiss.
                var alertDialog: AlertDialog? = null
                val tvAction = view.findViewById<TextView>(R.id.tvAction)
                tvAction.apply {
                    visibility = View.VISIBLE
                    text = actionBtnLabel
                    setOnClickListener {
                        alertDialog?.dismiss()
                        // The upload is started only when the dialog was opened from a
                        // CandidateDetailActivity. From any other context the tap just closes the
                        // dialog.
                        if (context is CandidateDetailActivity) {
                            context.uploadResume()
                        }
                    }
                }
                alertDialog = display(context, view, cancelButtonText)
            }
            is SkilletState.ResumeSkillet.JobDescNotFound -> {
                // Same as the resume-not-found case but without an action row, so the close button
                // is the only way out.
                val title = context.getString(R.string.label_job_desc_not_found)
                val msg = context.getString(R.string.label_job_desc_not_found_msg)
                val msg2 = context.getString(R.string.label_job_desc_not_found_note)
                val cancelButtonText = context.getString(R.string.txt_close)
                val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_skillet, null)
                view.findViewById<AppCompatTextView>(R.id.tvTitle).text = title
                view.findViewById<AppCompatTextView>(R.id.tvMsg).text = msg
                view.findViewById<AppCompatTextView>(R.id.tvMsg2).apply {
                    visibility = View.VISIBLE
                    text = msg2.fromHtml()
                }
                display(context, view, cancelButtonText)
            }
            is SkilletState.ResumeSkillet.ReportIssue -> {
                // Reuses the title of the old-records case but pairs it with the resolve message,
                // and adds an action row for raising an issue.
                val title = context.getString(R.string.label_score_not_gen)
                val msg = context.getString(R.string.label_score_not_gen_resolve)
                val actionBtnLabel = context.getString(R.string.label_report_issue)
                val cancelButtonText = context.getString(R.string.txt_close)
                val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_skillet, null)
                view.findViewById<AppCompatTextView>(R.id.tvTitle).text = title
                view.findViewById<AppCompatTextView>(R.id.tvMsg).text = msg
                var alertDialog: AlertDialog? = null
                val tvAction = view.findViewById<TextView>(R.id.tvAction)
                tvAction.apply {
                    visibility = View.VISIBLE
                    text = actionBtnLabel
                    // Places the pennant icon to the left of the action label, at its own
                    // intrinsic size.
                    setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(context, R.drawable.ic_pennant),
                        null,
                        null,
                        null
                    )
                    setOnClickListener {
                        alertDialog?.dismiss()
                        // Dismisses first, then opens the in-app web view with a fixed title and
                        // address.
                        WebViewActivity.start(
                            context,
                            "Raise a Ticket",
                            "https://helpdesk.example/support/tickets/new",
                            true
                        )
                    }
                }
                alertDialog = display(context, view, cancelButtonText)
            }
            is SkilletState.ResumeSkillet.Generated -> {
                val title = context.getString(R.string.label_resume_score)
                // Builds the headline from the total score. For example, a resumeScore of 72 shows
                // as "72/100".
                val score = "${(skilletReport.skilletState as SkilletState.ResumeSkillet.Generated).resumeScore}/100"
                // The three labels are matched to rows by layout id: label_academic_score goes
                // under tvAcademic, label_exp_score under tvExp and label_skill_score under
                // tvSkill. The local names do not follow that order.
                val tbiTitle = context.getString(R.string.label_academic_score)
                val skills = context.getString(R.string.label_exp_score)
                val behavioral = context.getString(R.string.label_skill_score)
                val cancel = context.getString(R.string.txt_close)
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_dialog_resume_score, null)

                view.findViewById<AppCompatTextView>(R.id.tvTitle).text = title
                view.findViewById<AppCompatTextView>(R.id.tvTitleScore).text = score
                // Each ring shows its score as text and animates its progress to that same value.
                // An academicScore of 80 shows "80" and fills the ring to 80. The casts repeat the
                // type this branch already matched, so they succeed as long as the property
                // returns the same state on each read.
                view.findViewById<CircleProgressBar>(R.id.circularAcademic).apply {
                    setText("${(skilletReport.skilletState as SkilletState.ResumeSkillet.Generated).academicScore}")
                    setProgressWithAnimation((skilletReport.skilletState as SkilletState.ResumeSkillet.Generated).academicScore)
                }
                view.findViewById<AppCompatTextView>(R.id.tvAcademic).text = tbiTitle

                view.findViewById<CircleProgressBar>(R.id.circularExp).apply {
                    setText("${(skilletReport.skilletState as SkilletState.ResumeSkillet.Generated).experienceScore}")
                    setProgressWithAnimation((skilletReport.skilletState as SkilletState.ResumeSkillet.Generated).experienceScore)
                }
                view.findViewById<AppCompatTextView>(R.id.tvExp).text = skills

                view.findViewById<CircleProgressBar>(R.id.circularSkill).apply {
                    setText("${(skilletReport.skilletState as SkilletState.ResumeSkillet.Generated).skillScore}")
                    setProgressWithAnimation((skilletReport.skilletState as SkilletState.ResumeSkillet.Generated).skillScore)
                }
                view.findViewById<AppCompatTextView>(R.id.tvSkill).text = behavioral

                display(context, view, cancel)
            }
            // No resume-score state means no dialog is shown.
            SkilletState.None -> {}
        }
    }

    /**
     * Handles the two proview states that are explained to the user. Both use the plain skillet
     * layout with an OK button and differ only in their title and message.
     */
    fun displayProviewIndexDialog(
        context: Context,
        proviewIndexReport: TBISkilletReportState.ProviewIndexReport
    ) {
        when (proviewIndexReport.proviewIndexState) {
            is ProviewIndexState.NotEnabled -> {
                val title = context.getString(R.string.not_available)
                val msg = context.getString(R.string.txt_proview_not_enabled)
                val btnLabel = context.getString(R.string.lbl_ok)
                val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_skillet, null)
                view.findViewById<AppCompatTextView>(R.id.tvTitle).text = title
                view.findViewById<AppCompatTextView>(R.id.tvMsg).text = msg
                display(context, view, btnLabel)
            }
            is ProviewIndexState.NotAvailableLogsInMobile -> {
                val title = context.getString(R.string.label_not_available_on_mobile)
                val msg = context.getString(R.string.txt_proview_logs_not_available)
                val btnLabel = context.getString(R.string.lbl_ok)
                val view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_skillet, null)
                view.findViewById<AppCompatTextView>(R.id.tvTitle).text = title
                view.findViewById<AppCompatTextView>(R.id.tvMsg).text = msg
                display(context, view, btnLabel)
            }
        }
    }

    /**
     * Opens the finished behavioral report or explains why it cannot be opened. Only Generated
     * leaves the dialog path.
     */
    fun displayBehavioralDialog(
        context: Context,
        behavioralReport: TBISkilletReportState.BehavioralReport
    ) {
        when (behavioralReport.behavioralState) {
            is BehavioralState.Generated -> {
                // When the report is ready, no dialog is shown. The state's query map is wrapped
                // in a SeltevexFile and opened in the in-app file viewer as a TBI_REPORT.
                val tbiFile = SeltevexFile((behavioralReport.behavioralState as BehavioralState.Generated).tbiFileQueryMap)

                InAppFileViewerActivity.openSeltevexFile(
                    context, tbiFile,
                    SeltevexFileType.TBI_REPORT,
                    context.getString(R.string.label_behaviour_report)
                )
            }
            is BehavioralState.ToBeGenerated -> {
                // ToBeGenerated and Generating show the same message and differ only in their
                // title.
                val title = context.getString(R.string.label_report_not_available)
                val msg = context.getString(R.string.txt_generating_tbi_report)
                val btnLabel = context.getString(R.string.txt_close)
                displayOneLineDialog(context, title, msg, btnLabel)
            }
            is BehavioralState.NotAvailable -> {
                // Nothing to show
            }
            is BehavioralState.Generating -> {
                val title = context.getString(R.string.label_generating_without_dots)
                val msg = context.getString(R.string.txt_generating_tbi_report)
                val btnLabel = context.getString(R.string.txt_close)
                displayOneLineDialog(context, title, msg, btnLabel)
            }
            is BehavioralState.InSufficientData -> {
                // Insufficient data and an assessment the candidate has not completed share the
                // report-not-available title and give different reasons.
                val title = context.getString(R.string.label_report_not_available)
                val msg = context.getString(R.string.txt_tbi_report_insufficient_data)
                val btnLabel = context.getString(R.string.txt_close)
                displayOneLineDialog(context, title, msg, btnLabel)
            }
            is BehavioralState.NotCompletedTheAssessment -> {
                val title = context.getString(R.string.label_report_not_available)
                val msg = context.getString(R.string.txt_candidate_has_not_completed_assessment)
                val btnLabel = context.getString(R.string.txt_close)
                displayOneLineDialog(context, title, msg, btnLabel)
            }
        }
    }
}
