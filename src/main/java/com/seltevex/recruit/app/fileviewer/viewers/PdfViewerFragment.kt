/*
 * Shows a PDF stored at a local file path that is handed in through the fragment arguments.
 * newInstance puts the path in a Bundle, and onCreate reads it into pdfFile; if the path is
 * missing, it shows a toast and finishes the host activity. onCreateView then inflates the layout,
 * gets the activity-scoped view model and starts rendering. The image event listener hides the
 * progress bar once the PDF is ready and ends the activity on any load error.
 */
package com.seltevex.recruit.app.fileviewer.viewers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.pdfview.PDFView
import com.pdfview.subsamplincscaleimageview.SubsamplingScaleImageView
import com.seltevex.recruit.R
import com.seltevex.recruit.app.fileviewer.InAppFileViewerViewModel
import com.seltevex.recruit.utils.extensions.gone
import com.seltevex.recruit.utils.extensions.toast
import com.seltevex.recruit.utils.extensions.visible
import java.io.File

/**
 * Simple Fragment with a [PDFView] to render
 * the pdf file at the path passed to [newInstance]
 */
class PdfViewerFragment : Fragment() {
    /**
     * Assigned only in handleIntent. showPdfFromFilePath reads it, so onCreate has to run before
     * onCreateView.
     */
    private lateinit var pdfFile: File
    private lateinit var mView: View
    private lateinit var inAppFileViewerViewModel: InAppFileViewerViewModel

    /**
     * All three error callbacks in getPdfListener lead here, and finishing the activity also
     * removes this fragment.
     */
    private fun closeActivity() {
        toast("Unable to View Pdf, try again")
        activity?.finish()
    }

    private fun handleIntent() {
        // This is null when there is no arguments Bundle or the key is absent, and either case
        // goes to the run branch.
        val filePath = arguments?.getString(ARGS_PDF_FILE_PATH)
        filePath?.let {
            pdfFile = File(it)
        } ?: run {
            toast("Unable to download. try again")
            activity?.finish()
        }
    }

    /**
     * Called from onReady to swap the progress bar for the rendered PDFView.
     */
    private fun hideLoading() {
        mView.findViewById<PDFView>(R.id.pdfView).visible()
        mView.findViewById<ProgressBar>(R.id.loadingProgress).gone()
    }

    private fun showLoading() {
        mView.findViewById<PDFView>(R.id.pdfView).gone()
        mView.findViewById<ProgressBar>(R.id.loadingProgress).visible()
    }

    /**
     * Renders the pdf on an [PDFView]
     */
    private fun showPdfFromFilePath() {
        // render the pdf on the PDFView element
        mView.findViewById<PDFView>(R.id.pdfView)
            .fromFile(pdfFile)
            .show()
        // Sends readiness to hideLoading and load failures to closeActivity.
        mView.findViewById<PDFView>(R.id.pdfView).setOnImageEventListener(getPdfListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.fragment_pdf_viewer, container, false)
        init()
        showPdfFromFilePath()
        // The view was inflated with attachToRoot false, so it has no parent and rootView returns
        // mView itself.
        return mView.rootView
    }

    /**
     * The listener that handles the state changes when ever we call the [PDFView.fromFile] method
     * @return [SubsamplingScaleImageView.OnImageEventListener]
     */
    private fun getPdfListener(): SubsamplingScaleImageView.OnImageEventListener {
        return object : SubsamplingScaleImageView.OnImageEventListener {
            /**
             * Only onReady and the three error callbacks act; onImageLoaded and onPreviewReleased
             * are left empty.
             */
            override fun onImageLoaded() {
            }

            override fun onImageLoadError(e: Exception?) {
                closeActivity()
            }

            override fun onReady() {
                hideLoading()
            }

            override fun onPreviewReleased() {

            }

            override fun onTileLoadError(e: Exception?) {
                closeActivity()
            }

            override fun onPreviewLoadError(e: Exception?) {
                closeActivity()
            }
        }
    }


    private fun init() {
        // The model is fetched for the activity rather than the fragment, so it is the same
        // instance the activity and its other fragments get.
        inAppFileViewerViewModel = ViewModelProviders.of(requireActivity()).get(
            InAppFileViewerViewModel::class.java
        )

    }


    companion object {
        private const val ARGS_PDF_FILE_PATH = "args_file_path"

        /**
         * Storing the path in arguments lets the framework restore it when the fragment is
         * recreated.
         */
        fun newInstance(pdfFilePath: String): PdfViewerFragment =
            PdfViewerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_PDF_FILE_PATH, pdfFilePath)
                }
            }
    }
}
