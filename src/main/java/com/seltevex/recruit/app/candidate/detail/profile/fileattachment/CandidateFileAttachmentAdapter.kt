/*
 * Shows a list of candidate file attachments as RecyclerView rows. Each row has the file's title,
 * its upload date, an icon chosen by file extension, a separator, and download and delete buttons.
 * The adapter reads listOfFiles for the item count and for binding. Each view holder's bind fills
 * the row, then runs permission checks that set button visibility and wire the download click to
 * the listener. Delete works through a BehaviorSubject returned by the listener, whose states swap
 * the delete button and a progress bar. listOfFiles is a plain public var, so callers must notify
 * the adapter after replacing it.
 */
package com.seltevex.recruit.app.candidate.detail.profile.fileattachment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seltevex.recruit.R
import com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileState
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.models.candidate.pojo.CandidateFileAttachment
import com.seltevex.recruit.models.candidate.pojo.File
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.isValid

import io.reactivex.subjects.BehaviorSubject

/**
 * The listener is optional; every call on it is a safe call, so with null, clicks on a row do
 * nothing.
 */
class CandidateFileAttachmentAdapter(
    var listOfFiles: List<CandidateFileAttachment>,
    private val fileItemClickListener: FileItemClickListener? = null
) : RecyclerView.Adapter<CandidateFileAttachmentAdapter.CandidateFileAttachmentViewHolder>() {

    /**
     * onDeleteFileClick returns a stream of profile states; the row subscribes to it to drive its
     * own progress indicator.
     */
    interface FileItemClickListener {
        fun onItemDeleted(position: Int, candidateFileAttachment: CandidateFileAttachment)
        fun onItemDownload(file: File)
        fun onDeleteFileClick(candidateFileAttachment: CandidateFileAttachment): BehaviorSubject<CandidateProfileState.ProfileDetailState>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CandidateFileAttachmentViewHolder {
        return CandidateFileAttachmentViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_candidate_other_files_item,
                    parent,
                    false
                )
            )
    }

    override fun getItemCount(): Int {
        return listOfFiles.size
    }

    /**
     * The position indexes listOfFiles directly, so the list and the adapter's notifications must
     * stay in step.
     */
    override fun onBindViewHolder(holder: CandidateFileAttachmentViewHolder, position: Int) {
        holder.bind(listOfFiles[position])
    }

    /**
     * Inner so that rows can read listOfFiles and fileItemClickListener from the adapter.
     */
    inner class CandidateFileAttachmentViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var view: View = view

        fun bind(candidateFileAttachment: CandidateFileAttachment) {
            view.let {
                with(it) {
                    // The title falls back to name when originalName is null; if file itself is
                    // null, the title is set to null.
                    findViewById<TextView>(R.id.other_file_title).text =
                        candidateFileAttachment.file?.originalName ?: candidateFileAttachment.file?.name
                    // If file or file.createdAt is null, the upload time is left empty.
                    findViewById<TextView>(R.id.other_file_uploaded_time).text = candidateFileAttachment.file?.createdAt?.let { String.format("Uploaded on %s", DateTimeUtils.getFormattedDateWithMonthName(it)) } ?: ""
                    runPermissionChecks(candidateFileAttachment)
                    findViewById<ImageView>(R.id.other_files_type_image).setImageDrawable(
                        ContextCompat.getDrawable(
                            this.context,
                            getDrawblebyExtensionOfFile(
                                candidateFileAttachment.file?.extension ?: ""
                            )
                        )
                    )
                    // The last item has no separator below it
                    if (listOfFiles.size == 1 || adapterPosition == listOfFiles.size - 1)
                        // With three files, only adapterPosition 2 hides the separator. The else
                        // branch is needed because recycled rows may carry a hidden separator from
                        // an earlier bind.
                        findViewById<View>(R.id.separator_file).visibility =
                            View.GONE
                    else
                        findViewById<View>(R.id.separator_file).visibility =
                            View.VISIBLE
                    // The icon depends on the file alone, not on whether the download permission
                    // showed the button.
                    setDownloadIcon(candidateFileAttachment)
                }
            }
        }

        /**
         * If file is null nothing is set, so a recycled row keeps whatever icon it had before.
         */
        private fun setDownloadIcon(candidateFileAttachment: CandidateFileAttachment) {
            candidateFileAttachment.file?.apply {
                // Any one of three signs marks the file as viewable: a valid pdfUrl, extension
                // "pdf", or fileTypeId 11.
                if(pdfUrl.isValid() || extension == "pdf" || fileTypeId == 11) {
                    view.findViewById<AppCompatImageButton>(R.id.button_file_download).setImageDrawable(ContextCompat.getDrawable(this@CandidateFileAttachmentViewHolder.view.context, R.drawable.ic_view))
                } else view.findViewById<AppCompatImageButton>(R.id.button_file_download).setImageDrawable(ContextCompat.getDrawable(this@CandidateFileAttachmentViewHolder.view.context, R.drawable.ic_download))
            }
        }

        /**
         * "doc" and every unmatched value share the form icon, including the empty string passed
         * when the extension is missing.
         */
        private fun getDrawblebyExtensionOfFile(extension: String): Int {
            return when (extension) {
                "pdf" -> R.drawable.ic_pdf
                "doc" -> R.drawable.ic_form
                "zip" -> R.drawable.ic_zip
                else -> R.drawable.ic_form
            }
        }

        /**
         * Download visibility follows the RESUME_DOWNLOAD permission, and the click listener is
         * attached only when the button is shown.
         */
        private fun runPermissionChecks(candidateFileAttachment: CandidateFileAttachment) {
            if (!CandidateResource.Actions.RESUME_DOWNLOAD.isPermissionAvailable()) {
                view.apply {
                    findViewById<AppCompatImageButton>(R.id.button_file_download).visibility =
                        View.GONE
                }
            } else {
                view.apply {
                    findViewById<AppCompatImageButton>(R.id.button_file_download).visibility =
                        View.VISIBLE
                }
                setOnDownloadFileClickListener(candidateFileAttachment)
            }
            // The delete button is hidden on every bind, whatever the permission result.
            view.apply {
                findViewById<AppCompatImageButton>(R.id.button_file_delete).visibility = View.GONE
            }
        }

        /**
         * Clicks are ignored when the attachment has no file; otherwise the row subscribes to the
         * state stream from onDeleteFileClick.
         */
        private fun setOnDeleteFileClickListener(candidateFileAttachment: CandidateFileAttachment) {
            view.findViewById<AppCompatImageButton>(R.id.button_file_delete).setOnClickListener {
                when {
                    candidateFileAttachment.file == null -> {}
                    fileItemClickListener != null -> fileItemClickListener?.onDeleteFileClick(candidateFileAttachment)?.subscribe({ state ->
                        when {
                            // While loading, the progress bar takes the delete button's place.
                            state.loading -> showFileDeleteProgress()
                            state.success -> {
                                restoreFileDelete()
                                fileItemClickListener?.onItemDeleted(adapterPosition, candidateFileAttachment)
                            }
                            // On failure, state.extra is shown as a toast, onItemDeleted is still
                            // reported with the current adapterPosition, and the button is
                            // restored.
                            state.failure -> {
                                Toast.makeText(view.context, "${state.extra}", Toast.LENGTH_LONG).show()
                                fileItemClickListener?.onItemDeleted(adapterPosition, candidateFileAttachment)
                                restoreFileDelete()
                            }
                            else -> {}
                        }
                    }, {
                        // An error from the stream shows a fixed message and brings the button
                        // back, without calling onItemDeleted.
                        Toast.makeText(view.context, "Failed to delete attachment, please try again.", Toast.LENGTH_LONG).show()
                        restoreFileDelete()
                    }, {
                        // Completion restores the button, so the progress bar never stays visible
                        // once the stream ends.
                        restoreFileDelete()
                    })
                }
            }
        }

        /**
         * Only a non-null file is handed to onItemDownload; nothing happens for attachments
         * without one.
         */
        private fun setOnDownloadFileClickListener(candidateFileAttachment: CandidateFileAttachment) {
            view.findViewById<AppCompatImageButton>(R.id.button_file_download).setOnClickListener {
                candidateFileAttachment.file?.let { file ->
                    fileItemClickListener?.onItemDownload(file)
                }
            }
        }

        /**
         * Each of these helpers sets the opposite visibility pair to the other, so one always
         * undoes the other.
         */
        private fun restoreFileDelete() {
            view.findViewById<AppCompatImageButton>(R.id.button_file_delete).visibility = View.VISIBLE
            view.findViewById<ProgressBar>(R.id.progress_file_delete).visibility = View.GONE
        }

        private fun showFileDeleteProgress() {
            view.findViewById<AppCompatImageButton>(R.id.button_file_delete).visibility = View.GONE
            view.findViewById<ProgressBar>(R.id.progress_file_delete).visibility = View.VISIBLE
        }
    }
}
