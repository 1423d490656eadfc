package com.seltevex.recruit.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.widget.Toast
import com.seltevex.recruit.app.fileviewer.InAppFileViewerActivity
import com.seltevex.recruit.app.fileviewer.files.SeltevexFileType
import com.seltevex.recruit.models.candidate.pojo.File as CandidateFile
import java.io.File
import timber.log.Timber

/**
 * Files the user picks (copied in before upload) and files the server holds (downloaded, or shown
 * in the app when they are PDFs).
 */
object FilesUtils {

    private const val PDF = "pdf"

    /**
     * Copies the content at [uri] (a file or content URI from a picker) into the app's own
     * storage, under the folder [newDirName], keeping its display name. Returns the copy, or null
     * when there is nothing to copy. A copy with the same name replaces the earlier one.
     */
    fun copyFileToInternalStorage(context: Context, uri: Uri?, newDirName: String): File? {
        if (uri == null) return null
        val directory = File(context.filesDir, newDirName).apply { mkdirs() }
        val target = File(directory, displayName(context, uri))
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target
    }

    /**
     * The name the provider shows for [uri], reduced to a plain file name.
     */
    private fun displayName(context: Context, uri: Uri): String {
        val name = try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        } catch (e: Exception) {
            null
        } ?: uri.lastPathSegment
        return name?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "file"
    }

    /**
     * Hands [url] to the system download manager, saved in Downloads as [name] with
     * [extension], with a notification while it runs and when it is done. A URL the download
     * manager can't take is reported with a toast.
     */
    fun downloadFile(url: String, name: String, extension: String, context: Context) {
        val fileName = if (extension.isBlank() || extension == "null" || name.endsWith(".$extension")) name
        else "$name.$extension"
        try {
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            manager.enqueue(request)
        } catch (e: Exception) {
            Timber.e(e)
            Toast.makeText(context, "Can't download file.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows a PDF (or a file the server has a PDF of) in the in-app viewer, and downloads any
     * other file.
     */
    fun downloadOrViewFile(context: Context, file: CandidateFile) {
        val pdfUrl = file.pdfUrl?.takeIf { it.isNotBlank() }
            ?: file.resourceUrl?.takeIf { file.extension.equals(PDF, ignoreCase = true) }
        if (pdfUrl != null) {
            InAppFileViewerActivity.start(context, pdfUrl, SeltevexFileType.PDF, file.name ?: "")
        } else {
            downloadFile(file.resourceUrl.toString(), file.name.toString(), file.extension.toString(), context)
        }
    }
}
