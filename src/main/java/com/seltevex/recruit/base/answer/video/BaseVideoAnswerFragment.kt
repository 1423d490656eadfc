/*
 * Embeds a video-answer layout inside the common answer frame and renders the answer's video and
 * file attachments from a view model's state stream. Once the view exists and the base data is
 * valid, it subscribes to that stream and then requests the video files and the attachments.
 * Subclasses choose whether each request goes by URL or by answer id, and whether attachments are
 * fetched at all. Each emitted state goes to updateVideoView, which branches on its type.
 * Attachment results fill a file list whose download clicks come back to this fragment, while
 * video results become URL arguments for a child MediaPlayerFragment.
 */
package com.seltevex.recruit.base.answer.video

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seltevex.recruit.R
import com.seltevex.recruit.base.answer.BaseAnswerFragment
import com.seltevex.recruit.base.section.BaseSectionFragment
import com.seltevex.recruit.databinding.FragmentBaseVideoAnswerBinding
import com.seltevex.recruit.models.file.pojo.File
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.StatusUtils
import com.seltevex21.recruit.playerlib.mediaplayer.fragment.MediaPlayerFragment

abstract class BaseVideoAnswerFragment<S, BVAVM : BaseVideoAnswerViewModel<S>> :
    BaseAnswerFragment<S, BVAVM>() {

    /**
     * Assigned only in initVideoAnswerViewModel, which runs only when invalidData is false, so the
     * fetch helpers must not be called before that.
     */
    private lateinit var baseVideoAnswerViewModel: BaseVideoAnswerViewModel<S>
    private lateinit var baseVideoAnswerFragmentDataBinding: FragmentBaseVideoAnswerBinding
    private val TAG = BaseVideoAnswerFragment::class.java.simpleName
    /**
     * Cleared and refilled on each successful video update with only the non-null resource URLs,
     * then handed to the player as a serialized argument.
     */
    private var videoResourceList = ArrayList<String>()
    /**
     * Created together with this fragment, so the pause, resume and hidden-state calls below
     * always have a target, whether or not it has been added to the container yet.
     */
    private val mediaPlayerFragment = MediaPlayerFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The video layout is inflated with attachToRoot false and then added by hand to the base
        // container. The base root is what gets returned, so the video body appears inside the
        // shared answer frame.
        super.onCreateView(inflater, container, savedInstanceState)
        baseVideoAnswerFragmentDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_base_video_answer,
            container,
            false
        )
        baseAnswerFragmentDataBinding.containerAnswerBody.addView(baseVideoAnswerFragmentDataBinding.root)
        return baseAnswerFragmentDataBinding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Forwards the hidden flag to the child player, which would not otherwise learn that this
        // fragment was hidden or shown.
        mediaPlayerFragment.onHiddenChanged(hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With invalid data nothing is subscribed or fetched, so the view stays as the base class
        // left it.
        if (!invalidData) {
            initVideoAnswerViewModel()
        }
    }

    /**
     * Does nothing unless attachmentsToFetch is true. The URL path stops early if the attachment
     * string is null, and the id path is skipped if answer.id is null.
     */
    private fun fetchAttachments() {
        if (attachmentsToFetch()) {
            if (fetchFromUrl()) {
                val videoFilesAttachments = getVideoFilesAttachments() ?: return
                baseVideoAnswerViewModel.fetchAnswerAttachmentsFromUrl(
                    videoFilesAttachments
                )
            } else {
                answer.id?.let { baseVideoAnswerViewModel.fetchAnswerAttachments(it) }
            }
        }
    }

    /**
     * Mirrors fetchAttachments: a null URL or a null answer id means no request is made.
     */
    private fun fetchVideoFiles() {
        if (fetchFromUrl()) {
            getVideoFilesUrl()?.let {
                baseVideoAnswerViewModel.downloadAnswerFilesFromUrl(
                    it
                )
            }
        } else {
            answer.id?.let { baseVideoAnswerViewModel.downloadAnswerFiles(it) }
        }
    }

    private fun initVideoAnswerViewModel() {
        baseVideoAnswerViewModel = instantiateBaseVideoAnswerViewModel()
        // Subscribes before any fetch starts, so states emitted by those fetches reach
        // updateVideoView. A stream error shows its message as a toast.
        val disposable = baseVideoAnswerViewModel.videoAnswerStateObservable
            .subscribe({ baseVideoAnswerState: BaseVideoAnswerState ->
                updateVideoView(
                    baseVideoAnswerState
                )
            }) { t: Throwable ->
                Toast.makeText(context, t.localizedMessage, Toast.LENGTH_SHORT)
                    .show()
            }
        addDisposable(disposable)
        // Both requests report through the same stream, and the state's type tells the video
        // result apart from the attachment result.
        fetchVideoFiles()
        fetchAttachments()
    }

    fun pausePlayback() {
        mediaPlayerFragment.pausePlayback()
    }

    fun resumePlayback() {
        mediaPlayerFragment.resumePlayback()
    }

    /**
     * initVideoAnswerViewModel calls the subclass factory again for its own reference, so whether
     * the base and this class share one view model depends on that factory.
     */
    override fun instantiateBasAnswerViewModel(): BVAVM {
        return instantiateBaseVideoAnswerViewModel()
    }

    abstract fun instantiateBaseVideoAnswerViewModel(): BVAVM

    fun showLoadingState(message: String? = null) {

    }

    abstract fun getVideoFilesUrl(): String?

    abstract fun fetchFromUrl(): Boolean

    abstract fun attachmentsToFetch(): Boolean

    abstract fun getVideoFilesAttachments(): String?

    private fun setUpFileAttachmentRecyclerView(listOfFiles: List<File>) {
        // Runs on every successful attachment update and installs a fresh manager and adapter.
        // Passing this as the listener requires the fragment to be a
        // BaseSectionFragment.DownloadFileAttachmentListener.
        baseVideoAnswerFragmentDataBinding.fileRecyclerView.layoutManager =
            LinearLayoutManager(
                context!!
            )
        baseVideoAnswerFragmentDataBinding.fileRecyclerView.adapter = FilesAdapter(
            listOfFiles,
            this
        )
    }

    /**
     * Binds each File to a row with its name, upload date and type icon, and reports download
     * clicks to the given listener.
     */
    class FilesAdapter(
        private var listOfFiles: List<File>,
         var onDownloadFileAttachmentListener: BaseSectionFragment.DownloadFileAttachmentListener
    ) : RecyclerView.Adapter<FilesAdapter.FileViewHolder>() {
        override fun getItemCount(): Int {
            return listOfFiles.size
        }

        override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
            holder.bind(listOfFiles[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_candidate_other_files_item, parent, false)
            return FileViewHolder(view)
        }

        inner class FileViewHolder(var view: View) :
            RecyclerView.ViewHolder(view) {

            fun bind(file: File) {
                // The separator is hidden in every row.
                view.findViewById<View>(R.id.separator_file).visibility = View.GONE
                view.findViewById<TextView>(R.id.other_file_title).text = file.originalName
                // Builds the text as the label, a space, then the formatted date. createdAt must
                // be non-null for every file in the list.
                view.findViewById<TextView>(R.id.other_file_uploaded_time).text = itemView.context.getString(R.string.label_uploaded_on) +
                        " " + DateTimeUtils.getFormattedDateWithMonthName(file.createdAt!!)

                onClicks(file)
                // The icon is picked from the file extension by StatusUtils.
                view.findViewById<ImageView>(R.id.other_files_type_image)
                    .setImageDrawable(
                        ContextCompat.getDrawable(
                            view.context,
                            StatusUtils.getFileDrawableByExtension(file.extension)
                        )
                    )
            }

            private fun onClicks(file: File) {
                view.findViewById<AppCompatImageButton>(R.id.button_file_download)
                    .setOnClickListener {
                        // Passes the file bound to this row at click time.
                        onDownloadFileAttachmentListener.onDownloadFile(file)
                    }
            }
        }

    }

    private fun startMediaPlayerFragment() {
        try {
            val fragmentManager = childFragmentManager
            // Once the player is added, later video updates return here, so a rebuilt URL list
            // does not reach the player through its arguments.
            if (mediaPlayerFragment.isAdded) return
            try {
                val bundle = Bundle()
                // The ArrayList is stored as a Serializable under the key content_uri_string.
                bundle.putSerializable("content_uri_string", videoResourceList)
                mediaPlayerFragment.arguments = bundle

                // commitAllowingStateLoss lets the add go through even after the host has saved
                // its state.
                fragmentManager.beginTransaction()
                    .add(R.id.container_videoplayer, mediaPlayerFragment, "")
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    context?.getString(R.string.msg_something_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Open for subclasses. A null list shows a toast instead of a player, while an empty list
     * still starts the player with no URLs.
     */
    open fun setUpMediaPlayerFragment(videoFiles: List<File>?) {
        if (videoFiles != null) {
            videoResourceList.clear()
            for (file in videoFiles) {
                file.resourceUrl?.let { videoResourceList.add(it) }
            }

            startMediaPlayerFragment()
        } else {
            Toast.makeText(
                context,
                "Video files are null in state update",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    private fun updateVideoView(baseVideoAnswerState: BaseVideoAnswerState) {
        baseVideoAnswerFragmentDataBinding.state = baseVideoAnswerState
        // type must be non-null. For example, {type=VIDEO, loading=false, loadingSuccess=true}
        // starts the player, whereas NONE with loadingSuccess true and not loading changes nothing
        // beyond the binding.
        when (baseVideoAnswerState.type!!) {
            BaseVideoAnswerState.UpdateType.NONE -> {
                if (baseVideoAnswerState.loading) {
                    showLoadingState()
                } else if (!baseVideoAnswerState.loadingSuccess && baseVideoAnswerState.loadingFailure) {
                    showErrorState()
                }
            }
            BaseVideoAnswerState.UpdateType.ATTACHMENT -> {
                if (baseVideoAnswerState.loading) {
                    showLoadingState()
                } else if (baseVideoAnswerState.loadingSuccess) {
                    baseVideoAnswerState.attachmentFiles?.let { setUpFileAttachmentRecyclerView(it) }
                } else if (!baseVideoAnswerState.loadingSuccess && baseVideoAnswerState.loadingFailure) {
                    showErrorState()
                }
            }
            BaseVideoAnswerState.UpdateType.VIDEO -> {
                if (baseVideoAnswerState.loading) {
                    showLoadingState()
                } else if (baseVideoAnswerState.loadingSuccess) {
                    setUpMediaPlayerFragment(baseVideoAnswerState.videoFiles)
                } else if (baseVideoAnswerState.loadingFailure) {
                    showErrorState()
                }
            }
        }
    }
}
