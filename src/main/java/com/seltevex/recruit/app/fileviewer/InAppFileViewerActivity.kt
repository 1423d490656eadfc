/*
 * The intent carries a file type and either a remote URL or a SeltevexFile, and one second after
 * creation the matching view model call starts. The view model's state stream then drives the
 * screen: Loading shows the progress bar, ShowFile hides it and puts a PdfViewerFragment for the
 * local path into the container, and Error or a null state shows a toast and finishes. onMAMCreate
 * sets the order of steps: read the intent, build the view model and queue the load, subscribe to
 * states, then wire the close button.
 */
package com.seltevex.recruit.app.fileviewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.seltevex.recruit.R
import com.seltevex.recruit.app.fileviewer.files.SeltevexFile
import com.seltevex.recruit.app.fileviewer.files.SeltevexFileType
import com.seltevex.recruit.app.fileviewer.viewers.PdfViewerFragment
import com.seltevex.recruit.base.BaseActivity
import com.seltevex.recruit.models.file.repo.FileRepo
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import com.seltevex.recruit.utils.downloadmanager.SeltevexDownloadManager
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.extensions.gone
import com.seltevex.recruit.utils.extensions.replaceFragment
import com.seltevex.recruit.utils.extensions.toast
import com.seltevex.recruit.utils.extensions.visible
import com.seltevex.recruit.utils.isValid

/**
 * Shows a PDF from a URL or a TBI report from a SeltevexFile. View model states drive the loading
 * view, the file display and closing on error.
 */
class InAppFileViewerActivity : BaseActivity() {

    private lateinit var inAppFileViewerViewModel: InAppFileViewerViewModel
    private var fileUrl: String? = null
    private var fileType: SeltevexFileType? = null
    private var seltevexFile:SeltevexFile? = null

    private var toolBarTitle: String? = null

    private fun handleIntent() {
        fileUrl = intent.getStringExtra(INTENT_FILE_URL)
        toolBarTitle = intent.getStringExtra(INTENT_TOOL_BAR_TITLE)
        // Both companion starters put this extra, and the non-null cast expects it to be present.
        fileType = intent.getSerializableExtra(INTENT_FILE_TYPES) as SeltevexFileType
        // Only openSeltevexFile puts this extra, so it is null when the activity is opened through
        // start().
        seltevexFile = intent.getSerializableExtra(INTENT_SELTEVEX_FILE_HASHMAP) as SeltevexFile?
    }

    private fun hideLoading() {
        findViewById<ProgressBar>(R.id.loadingProgress).gone()
        findViewById<FrameLayout>(R.id.inAppFileViewContainer).visible()
    }

    private fun init() {

        // The view model gets this download manager and a FileRepo over RetrofitNetworkClient,
        // wrapped by createFactory so ViewModelProviders can build it for this activity.
        val seltevexDownloadManager = SeltevexDownloadManager.Builder().build(this)

        inAppFileViewerViewModel = ViewModelProviders.of(this,
            createFactory(InAppFileViewerViewModel(FileRepo(RetrofitNetworkClient), seltevexDownloadManager))).get(
            InAppFileViewerViewModel::class.java
        )

        initUI()
        // The load is posted with a delay, so although this runs before setObservers, the
        // subscription already exists when the view model call is made.
        showFileFromRemoteUrl()
    }

    private fun showError(message: String) {
        toast(message)
        // Used for both an Error state and a null state, so either one closes the viewer after the
        // toast.
        finish()
    }

    private fun showFileFromRemoteUrl() {
        // For any other type, or a null type, no view model call is made.
        when (fileType) {
            SeltevexFileType.PDF -> loadPDF()
            SeltevexFileType.TBI_REPORT -> loadTbiReport()
            else -> {}
        }
    }

    /**
     * Both types are rendered by PdfViewerFragment from the local path carried in the ShowFile
     * state.
     */
    private fun showFragment(filePath: String, fileType: SeltevexFileType) {
        hideLoading()
        when (fileType) {
            SeltevexFileType.PDF -> {
                replaceFragment(com.seltevex.recruit.cognizant.R.id.inAppFileViewContainer, PdfViewerFragment.newInstance(filePath))
            }
            SeltevexFileType.TBI_REPORT -> {
                replaceFragment(com.seltevex.recruit.cognizant.R.id.inAppFileViewContainer, PdfViewerFragment.newInstance(filePath))
            }
        }
    }

    private fun showLoading() {
        findViewById<ProgressBar>(R.id.loadingProgress).visible()
        findViewById<FrameLayout>(R.id.inAppFileViewContainer).gone()
    }

    private fun updateView(inAppFileViewerState: InAppFileViewerState?) {
        when (inAppFileViewerState) {
            is InAppFileViewerState.Loading -> showLoading()
            is InAppFileViewerState.ShowFile -> showFragment(
                inAppFileViewerState.filePath,
                inAppFileViewerState.fileType
            )
            is InAppFileViewerState.Error -> showError(inAppFileViewerState.message)
            null -> showError("Unable to load view, try again")
            else -> {}
        }
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        setFullScreen()
        setContentView(R.layout.activity_in_app_file_viewer)

        // handleIntent must come first because init reads fileType, fileUrl and seltevexFile when
        // it queues the load, and init must precede setObservers because it creates the view
        // model.
        handleIntent()
        init()
        setObservers()
        onClicks()
    }

    private fun initUI() {
        // The title comes from the intent; the starters default it to an empty string, which
        // leaves the toolbar title blank.
        findViewById<View>(R.id.toolbarInAppFileViewer).findViewById<TextView>(R.id.toolbar_title).text = toolBarTitle
    }

    private fun loadPDF() {
        // Handler() binds to the current thread's looper, here the main thread, so the check runs
        // 1000 ms later after onMAMCreate has finished; if isValid() rejects the URL, the toast
        // appears and the activity closes only after that delay.
        Handler().postDelayed({
            if (fileUrl.isValid() && fileType != null) {
                inAppFileViewerViewModel.downloadFileUrl(
                    fileUrl!!,
                    fileType!!
                )
            } else {
                toast("Unable to View, try again")
                finish()
            }
        }, 1000)
    }

    private fun loadTbiReport() {
        Handler().postDelayed({
            // This is null when the activity was opened through start(), so a TBI_REPORT opened
            // that way closes after the one-second delay.
            if(seltevexFile != null){
                inAppFileViewerViewModel.fetchSeltevexFile(seltevexFile!!)
            }else{
                toast("Unable to View, try again")
                finish()
            }
        }, 1000)
    }

    private fun onClicks() {
        findViewById<ImageView>(R.id.toolbar_close_activity).setOnClickListener {
            finish()
        }

    }


    private fun setObservers() {
        // The subscription is stored in mBaseDisposables alongside the activity's other
        // disposables; each emitted state goes straight to updateView.
        mBaseDisposables.add(
            inAppFileViewerViewModel.stateObservable
                .subscribe {
                    updateView(it)
                }
        )
    }

    companion object {

        private const val INTENT_FILE_TYPES = "intent_file_type"
        private const val INTENT_FILE_URL = "intent_file_url"
        private const val INTENT_SELTEVEX_FILE_HASHMAP = "intent_seltevex_file_hashmap"
        private const val INTENT_TOOL_BAR_TITLE = "intent_tool_bar_title"

        fun openSeltevexFile(
            context: Context,
            seltevexFile: SeltevexFile,
            seltevexFileType: SeltevexFileType,
            toolBarTitle: String = ""
        ) {
            // Carries the file object and type but no URL, so a PDF type opened this way reaches
            // loadPDF with a null fileUrl and closes.
            Intent(context, InAppFileViewerActivity::class.java).apply {
                putExtra(INTENT_SELTEVEX_FILE_HASHMAP, seltevexFile)
                putExtra(INTENT_FILE_TYPES, seltevexFileType)
                putExtra(INTENT_TOOL_BAR_TITLE, toolBarTitle)
            }.also {
                context.startActivity(it)
            }
        }

        /**
         * No SeltevexFile is set here, so use it with PDF; TBI_REPORT would find no file and close.
         */
        fun start(
            context: Context,
            fileUrl: String,
            seltevexFileType: SeltevexFileType,
            toolBarTitle: String = ""
        ) {
            Intent(context, InAppFileViewerActivity::class.java).apply {
                putExtra(INTENT_FILE_URL, fileUrl)
                putExtra(INTENT_TOOL_BAR_TITLE, toolBarTitle)
                putExtra(INTENT_FILE_TYPES, seltevexFileType)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
