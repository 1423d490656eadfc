/*
 * Shows a candidate's files inside a section screen and can also show the candidate's resume.
 * Subclasses pick the file source through the abstract predicates. onCreateView inflates this
 * layout into the section body, creates the view model, starts loading and subscribes to the view
 * model's state stream. Each state the stream emits is bound to the layout and then drives one
 * branch: fill the file list, show the empty state, show the resume card or show a toast.
 */
package com.seltevex.recruit.base.forminstances

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seltevex.recruit.R
import com.seltevex.recruit.base.section.BaseSectionFragment
import com.seltevex.recruit.databinding.FragmentBaseFormInstancesBinding
import com.seltevex.recruit.models.file.pojo.File
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.FilesUtils
import com.seltevex.recruit.utils.StatusUtils
import com.seltevex.recruit.utils.extensions.createFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import com.seltevex.recruit.models.candidate.pojo.File as CandidateFile

/**
 * Subclasses choose where files come from; only the first predicate that returns true in loadFiles
 * is used.
 */
abstract class BaseFormInstancesFragment(

): BaseSectionFragment() {
    /**
     * When true, the list from getFiles is shown at once, without going through the view model.
     */
    abstract fun directShowFiles(): Boolean

    abstract fun getFiles(): List<File>?

    abstract fun getFilesId(): List<Long>?

    abstract fun isToFetchResume(): Boolean

    abstract fun getFormInstanceRawUrl(): String?

    abstract fun isToFetchFromFilesIds(): Boolean

    abstract fun isToFetchFromFormInstance(): Boolean

    lateinit var dataBinding: FragmentBaseFormInstancesBinding
    lateinit var viewModel: BaseFormInstancesViewModel

    private fun init() {
        val factory = createFactory(
            BaseFormInstancesViewModel()
        )
        viewModel = ViewModelProvider(this, factory).get(BaseFormInstancesViewModel::class.java)
    }

    private fun loadFiles() {
        // The resume request is separate from the file-source choice below, so one screen can run
        // both a resume fetch and a file load.
        if(isToFetchResume()) {
            // The candidate id comes from assessmentCandidate first, then from
            // assessmentSectionCandidate's nested assessmentCandidate; if neither has one, only a
            // toast is shown.
            if(assessmentCandidate.candidateId != null) {
                val candidateId = assessmentCandidate.candidateId!!
                viewModel.findResumeCandidate(candidateId)
            } else if(assessmentSectionCandidate.assessmentCandidate?.candidateId != null) {
                val candidateId = assessmentSectionCandidate.assessmentCandidate?.candidateId!!
                viewModel.findResumeCandidate(candidateId)
            } else {
                Toast.makeText(context, context?.getString(R.string.msg_failed_fetch_resume), Toast.LENGTH_SHORT).show()
            }
        }
        when {
            // Branches are tried in order, so a subclass returning true for several predicates
            // gets only the first matching source. If none is true, no files are loaded.
            directShowFiles() -> {
                val files = getFiles()
                if(files != null) {
                    setFilesRecyclerView(files)
                } else {
                    Toast.makeText(context, "No Files Founds ", Toast.LENGTH_SHORT).show()
                }
            }
            isToFetchFromFilesIds() -> {
                val filesId = getFilesId()
                if(filesId != null) {
                    viewModel.loadFilesFromFilesIds(filesId)
                } else {
                    Toast.makeText(context, "No Files Ids Founds ", Toast.LENGTH_SHORT).show()
                }
            }
            isToFetchFromFormInstance() -> {
                val formInstanceRawUrl = getFormInstanceRawUrl()
                if(formInstanceRawUrl != null) {
                    viewModel.loadFilesFromFormInstanceRaw(formInstanceRawUrl)
                } else {
                    Toast.makeText(context, "No FormInstanceUrl Found ", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * A new adapter is built on each call, so a later state fully replaces the list shown before.
     */
    private fun setFilesRecyclerView(listOfFiles: List<File>) {
        dataBinding.filesRecyclerView.layoutManager = LinearLayoutManager(context)
        dataBinding.filesRecyclerView.adapter = FilesAdapter(listOfFiles)
    }

    private fun setStateObserverable() {
        // The stream is subscribed on the io scheduler and observed on the main thread because
        // updateView touches views. Errors are swallowed, but in RxJava an error still ends the
        // subscription, so no later states arrive.
        val disposable = viewModel.stateObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                updateView(state)
            }, {
                // errors from the state stream are ignored
            })
        // The disposable is handed to the base section's mBaseDisposables rather than kept here.
        mBaseDisposables.add(disposable)
    }

    private fun toDefaultDateTimeString(dateTime: DateTime): String {
        // A DateTime at 14:30 on 5 March 2021 prints with hh as "05 Mar 2021 | 02:30" followed by
        // the half-day text, which setResumeLayout then upper-cases.
        return DateTimeFormat.forPattern("dd MMM yyyy | hh:mm aa").print(dateTime)
    }

    private fun updateView(state: BaseFormInstanceState) {
        dataBinding.state = state
        // Only the first true flag is handled, in this order: loadingSuccess, loadingFailure,
        // fetchingResume, fetchResumeSuccess, fetchResumeFailure.
        when {
            state.loadingSuccess -> {
                val fileList = state.fileList
                if(fileList != null && fileList.isNotEmpty()) {
                    setFilesRecyclerView(fileList)
                } else {
                    showEmptyState(state)
                }
            }
            state.loadingFailure -> {
                showEmptyState(state)
            }
            state.fetchingResume -> {
                // The toast shows fetchResumeExtras as a string, which reads "null" when the
                // extras are null.
                showMessage(state.fetchResumeExtras.toString())
            }
            state.fetchResumeSuccess -> {
                // fetchResumeExtras is untyped, so only its CandidateFile elements are kept. A
                // non-list value, or a list with no CandidateFile, goes to the empty state
                // instead.
                if (state.fetchResumeExtras is List<*>) {
                    if ((state.fetchResumeExtras as List<*>).filterIsInstance<CandidateFile>().isNotEmpty()) {
                        setResumeLayout((state.fetchResumeExtras as List<*>).filterIsInstance<CandidateFile>())
                    } else {
                        showEmptyState(state)
                    }
                } else {
                    showEmptyState(state)
                }
            }
            state.fetchResumeFailure -> {
                Toast.makeText(
                    context,
                    context?.getString(R.string.msg_failed_fetch_resume),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must exist before loadFiles runs, because the direct-show path writes to the
        // recycler view straight away.
        dataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_base_form_instances,
            container, false
        ) as FragmentBaseFormInstancesBinding
        // The fragment's own layout goes into the section body, and the section root is returned,
        // so this content appears inside the section frame.
        baseSectionDataBinding.containerSectionBody.addView(dataBinding.root)
        // init must run before loadFiles, since both the resume fetch and the file fetches call
        // viewModel.
        init()
        loadFiles()
        setStateObserverable()
        return baseSectionDataBinding.root
    }

    /**
     * Only the first file of the list is shown and downloaded; an empty list hides the resume
     * card.
     */
    open fun setResumeLayout(files: List<CandidateFile>) {
        if(files.isNotEmpty()) {
            dataBinding.containerResume.findViewById<TextView>(R.id.other_file_title).text =
                context?.getString(R.string.txt_resume)
            // The raw updatedAt text is shown first and is replaced by the formatted text when
            // updatedAt is non-null.
            dataBinding.containerResume.findViewById<TextView>(R.id.other_file_uploaded_time).text = files.first().updatedAt
            val updatedAt = files.first().updatedAt
            if (updatedAt != null) {
                // The ISO timestamp is parsed, then formatted, and "am"/"pm" are upper-cased,
                // giving for example "…05 Mar 2021 | 02:30 PM" after the label prefix.
                dataBinding.containerResume.findViewById<TextView>(R.id.other_file_uploaded_time).text = "${context?.getString(R.string.label_last_updated_on)}${toDefaultDateTimeString(DateTimeUtils.getDateTimeForISO68String(updatedAt)).replace("am", "AM").replace("pm", "PM")}"
            }
            if(files.first().extension != null && context != null) {
                // The icon depends on the extension: pdf maps to ic_pdf, zip to ic_zip, and
                // anything else to ic_form.
                dataBinding.containerResume.findViewById<ImageView>(R.id.other_files_type_image).setImageDrawable(ContextCompat.getDrawable(context!!, getDrawblebyExtensionOfFile(files.first().extension!!)))
            }
            dataBinding.containerResume.findViewById<View>(R.id.separator_file).visibility = View.VISIBLE
            dataBinding.containerResume.findViewById<AppCompatImageButton>(R.id.button_file_download).visibility = View.VISIBLE
            // The resume card is download-only, so the delete button is hidden.
            dataBinding.containerResume.findViewById<AppCompatImageButton>(R.id.button_file_delete).visibility = View.GONE
            dataBinding.containerResume.findViewById<AppCompatImageButton>(R.id.button_file_download).setOnClickListener {
                val file = files.first()
                // The download runs unless the write-storage permission is reported as denied or
                // there is no context; otherwise the user is told to grant the permission.
                if(context?.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && context != null) {
                    FilesUtils.downloadFile(
                        file.resourceUrl.toString(),
                        file.name.toString(),
                        file.extension.toString(),
                        context!!
                    )
                } else {
                    Toast.makeText(context, "No permission to write files to storage. Please grant permission to write to device storage.", Toast.LENGTH_LONG).show()
                }
            }
            dataBinding.containerResume.visibility = View.VISIBLE
        } else {
            dataBinding.containerResume.visibility = View.GONE
        }
    }

    open fun showEmptyState(state: BaseFormInstanceState?) {
        // Views change only for a successful load with no files and no resume found. For any other
        // state, including a null state, the layout is left as it is.
        if(state != null && !state.isResumeFound && state.loadingSuccess && (state.fileList == null || state.fileList.isNullOrEmpty())) {
            dataBinding.containerEmptyState.visibility = View.VISIBLE
            dataBinding.containerResume.visibility = View.GONE
            dataBinding.filesRecyclerView.visibility = View.GONE
            dataBinding.progressBarFileAttachment.visibility = View.GONE
        }
    }

    /**
     * Matching is case-sensitive, so "PDF" falls through to ic_form.
     */
    private fun getDrawblebyExtensionOfFile(extension: String): Int {
        return when(extension) {
            "pdf" -> R.drawable.ic_pdf
            "doc" -> R.drawable.ic_form
            "zip" -> R.drawable.ic_zip
            else -> R.drawable.ic_form
        }
    }

    private fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The adapter holds the list it was built with; setFilesRecyclerView installs a fresh adapter
     * instead of updating this one.
     */
    class FilesAdapter(private var listOfFiles: List<File>): RecyclerView.Adapter<FilesAdapter.FileViewHolder>() {
        override fun onBindViewHolder(p0: FileViewHolder, p1: Int) {
            p0.bind(listOfFiles[p1])
        }

        override fun onCreateViewHolder(p0: ViewGroup, p1: Int): FileViewHolder {
            return FileViewHolder(LayoutInflater.from(p0.context).inflate(R.layout.layout_candidate_other_files_item, p0, false))
        }

        override fun getItemCount(): Int = listOfFiles.size

        inner class FileViewHolder(var view: View): RecyclerView.ViewHolder(view) {
            fun bind(file: File) {
                view.findViewById<View>(R.id.separator_file).visibility = View.GONE
                view.findViewById<TextView>(R.id.other_file_title).text = file.name
                // createdAt is force-unwrapped, so a file without a creation time throws while
                // binding.
                view.findViewById<TextView>(R.id.other_file_uploaded_time).text = itemView.context.getString(R.string.label_uploaded_on) + " " + DateTimeUtils.getFormattedDateWithMonthName(file.createdAt!!)
                onClicks(file)
                // The list rows take their icon from StatusUtils, not from the fragment's own
                // extension mapping.
                view.findViewById<ImageView>(R.id.other_files_type_image).setImageDrawable(ContextCompat.getDrawable(view.context, StatusUtils.getFileDrawableByExtension(file.extension)))
            }

            private fun onClicks(file: File) {
                // The click listener is set again on every bind, so a recycled row downloads the
                // file it currently shows. No storage-permission check is done here.
                view.findViewById<AppCompatImageButton>(R.id.button_file_download).setOnClickListener {
                    FilesUtils.downloadFile(file.resourceUrl.toString(), file.name.toString(), file.extension.toString(), view.context)
                    Toast.makeText(view.context, "Download CLicked",Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
