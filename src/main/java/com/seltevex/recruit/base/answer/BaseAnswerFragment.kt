/*
 * Base fragment that shows a question's HTML in a web view above an answer, loads the question's
 * and answer's attachments through a view model, and downloads attachment files after a storage
 * permission check. onCreate calls validateData, which reads the Answer and Question from the
 * arguments and sets invalidData if either cannot be found; onCreateView inflates the binding and
 * shows the error or answer state; onViewCreated then builds the view model and subscribes to its
 * file-state stream, whose emissions go to updateView. A counter of web view size changes and the
 * expand toggle together decide the question's collapsed or wrap-content height. Subclasses supply
 * the view model and may override the error state and the answer attachment display.
 */
package com.seltevex.recruit.base.answer

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.chip.Chip
import com.seltevex.recruit.R
import com.seltevex.recruit.base.BasePermissionFragment
import com.seltevex.recruit.base.onStoragePermission33GrantedWithPermissionCheck
import com.seltevex.recruit.base.onStoragePermissionGrantedWithPermissionCheck
import com.seltevex.recruit.base.section.BaseSectionFragment
import com.seltevex.recruit.databinding.FragmentBaseAnswerBinding
import com.seltevex.recruit.models.answer.pojo.Answer
import com.seltevex.recruit.models.file.pojo.File
import com.seltevex.recruit.models.questionskill.pojo.Question
import com.seltevex.recruit.utils.FilesUtils
import com.seltevex.recruit.utils.toast
import com.seltevex.recruit.utils.widgets.customwebview.CustomWebView
import timber.log.Timber

abstract class BaseAnswerFragment<S, BAVM : BaseAnswerViewModel<S>> : BasePermissionFragment(),
    BaseSectionFragment.DownloadFileAttachmentListener {

    private val TAG = "BaseAnswerFragment"

    /**
     * Every assignment calls showErrorState, including the one made from validateData during
     * onCreate, so overrides can run before onCreateView has set baseAnswerFragmentDataBinding.
     */
    var invalidData = false
        set(value) {
            field = value
            showErrorState()
        }

    /**
     * Created once by initViewModel and reused on later calls.
     */
    private var baseAnswerViewModel: BAVM? = null

    /**
     * Set by onDownloadFile and read by downloadFile once a permission callback reports a grant.
     */
    private var file: File? = null

    lateinit var baseAnswerFragmentDataBinding: FragmentBaseAnswerBinding

    private var isQuestionExpanded: Boolean = false

    private var measuredQuestionWebViewHeight = 0

    /**
     * Counts onSizeChanged calls from the question web view; setSeeLessQuestionCheckCount runs the
     * wrapped-height check when this reaches exactly 2.
     */
    private var seeLessQuestionCheckCount = 0

    /**
     * Only ever moves from false to true, through setInitialQuestionLayoutSet.
     */
    private var isInitialQuestionLayoutSet = false


    lateinit var answer: Answer

    lateinit var question: Question

    abstract fun instantiateBasAnswerViewModel(): BAVM

    /**
     * toString on the nullable fields turns a missing value into the text "null", and context!!
     * throws if the fragment is detached.
     */
    private fun downloadFile() {
        FilesUtils.downloadFile(
            file?.resourceUrl.toString(),
            file?.name.toString(),
            file?.extension.toString(),
            context!!
        )
    }


    /**
     * Requires answer and question to be set, which is why onViewCreated calls this only when
     * invalidData is false.
     */
    fun initViewModel() {
        if (baseAnswerViewModel == null) {
            baseAnswerViewModel = instantiateBasAnswerViewModel()
        }
        baseAnswerViewModel?.let {
            // Subscribing before the two fetches below means their results reach updateView, and
            // errors are only logged.
            val baseQuestionFileStateDisposable = it.baseQuestionFileStateObservable
                .subscribe({ baseQuestionFileState: BaseQuestionFilesState ->
                    updateView(
                        baseQuestionFileState
                    )
                }) { throwable: Throwable ->
                    Timber.i(
                        throwable.localizedMessage
                    )
                }
            addDisposable(baseQuestionFileStateDisposable)
            // Each fetch is requested only when its link href exists, so a question or answer
            // without attachments requests nothing.
            question.links?.files?.href?.let { href ->
                it.getQuestionAttachmentByUrl(href)
            }
            answer.links?.attachments?.href?.let { href ->
                it.getAnswerAttachmentByUrl(href)
            }

        }

    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before view creation so invalidData is settled when onCreateView picks a state.
        validateData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        baseAnswerFragmentDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_base_answer, container, false)
        if (invalidData) {
            showErrorState()
        } else {
            showAnswerState()
        }
        onClicks()
        return baseAnswerFragmentDataBinding.root
    }

    /**
     * Stores the file first because the permission callbacks take no argument; API 33 and above
     * use their own permission check.
     */
    override fun onDownloadFile(file: File) {
        this.file = file
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onStoragePermission33GrantedWithPermissionCheck()
        } else {
            onStoragePermissionGrantedWithPermissionCheck()
        }
    }

    /**
     * Both grant callbacks download the file stored by onDownloadFile.
     */
    override fun onStoragePermission33Granted() {
        downloadFile()
    }

    /**
     * Once the user has chosen never to be asked again, an explanation dialog is shown.
     */
    override fun onStoragePermission33NeverAskAgain() {
        showPermissionInformationDialog(getString(R.string.info_permission_storage))
    }

    override fun onStoragePermissionGranted() {
        downloadFile()
    }

    override fun onStoragePermissionNeverAskAgain() {
        showPermissionInformationDialog(getString(R.string.info_permission_storage))
    }
    override fun onStoragePermission33Denied() {
        toast("We need storage permission to move further, pls try again.")
    }

    override fun onStoragePermissionDenied() {
        toast("We need storage permission to move further, pls try again.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!invalidData) {
            initViewModel()
        } else {
            showErrorState()
        }
    }

    /**
     * Empty by default; subclasses decide how the error state looks.
     */
    open fun showErrorState() {

    }

    /**
     * The HTML is loaded only when the question has content, but the size listener is attached in
     * either case.
     */
    open fun showAnswerState() {
        question.content?.let { question ->
            baseAnswerFragmentDataBinding.questionWebView.apply {
                webChromeClient = WebChromeClient()
                webViewClient = WebViewClient()
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    setSupportZoom(true)
                    builtInZoomControls = true
                    displayZoomControls = true
                    loadWithOverviewMode = true
                    setSupportMultipleWindows(true)
                    loadsImagesAutomatically = true
                    allowFileAccess = true
                    javaScriptCanOpenWindowsAutomatically = true
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    mediaPlaybackRequiresUserGesture = false
                }
                loadData(question, "text/html", "UTF-8")
            }

        }
        baseAnswerFragmentDataBinding.questionWebView.setWebViewListener(object :
            CustomWebView.WebViewListener {
            // Each size change increments the counter rather than resetting it, so only the second
            // change triggers seeLessQuestion.
            override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
                //count size changes; the second one triggers the wrapped-height check
                setSeeLessQuestionCheckCount(seeLessQuestionCheckCount+1)
            }
        })

    }

    /**
     * Binds the state to the layout, then acts on the first flag that holds: a state with both
     * loadingSuccess and answerAttachmentSuccess only builds question chips.
     */
    fun updateView(baseQuestionFileState: BaseQuestionFilesState) {
        baseAnswerFragmentDataBinding.state = baseQuestionFileState
        if (baseQuestionFileState.loadingSuccess) {
            // Chip building is wrapped so that an error while creating chips is logged.
            try {

                baseQuestionFileState.files?.let {
                    if (it.isNotEmpty()) {
                        setUpQuestionAttachments(it)

                    }
                }
            } catch (exception: Exception) {
                Timber.e(exception)
            }
        } else if (baseQuestionFileState.answerAttachmentSuccess) {
            baseQuestionFileState.answerFiles?.let {
                if (it.isNotEmpty()) {
                    setUpAnswerFilesAttachments(it)
                }
            }
        } else if (baseQuestionFileState.loadingFailure) {
            // On failure, loadingExtras is shown as a short toast.
            Toast.makeText(context, baseQuestionFileState.loadingExtras.toString(), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Builds one chip per file; styling and the click handler are applied only while a context
     * exists, but the chip is added to the group either way.
     */
    open fun setUpQuestionAttachments(files: List<File>) {
        for (file in files) {
            val chip = Chip(baseAnswerFragmentDataBinding.linearLayout.context)
            context?.let {
                chip.chipIcon = ContextCompat.getDrawable(it, R.drawable.ic_download_white)
                chip.chipIconSize = 20F
                chip.chipIconTint = ContextCompat.getColorStateList(it, R.color.secondary)
                chip.rippleColor = ContextCompat.getColorStateList(it, R.color.secondary)
                chip.chipStrokeWidth = 1F
                chip.chipStrokeColor = ContextCompat.getColorStateList(it, R.color.secondary)
                chip.text = file.name
                chip.isChipIconVisible = true
                chip.chipStartPadding = 15F
                chip.chipEndPadding = 15F
                chip.setTextColor(ContextCompat.getColor(context!!, R.color.secondary))

                chip.chipBackgroundColor = ContextCompat.getColorStateList(it, R.color.blue40)
                chip.setOnClickListener {
                    // A null extension gives null here, which counts as empty, so the chip shows
                    // the error toast.
                    if (file.resourceUrl.isNullOrEmpty() || file.name.isNullOrEmpty() || file.extension?.toString()
                            .isNullOrEmpty()
                    ) {
                        Toast.makeText(context!!, "Can't Download file.", Toast.LENGTH_SHORT).show()
                    } else {
                        FilesUtils.downloadFile(
                            file.resourceUrl.toString(),
                            file.name.toString(),
                            file.extension.toString(),
                            context!!
                        )
                    }
                }
            }
            baseAnswerFragmentDataBinding.chipGroupAttachments.addView(chip)
        }
    }


    /**
     * Empty by default; subclasses display the answer's own files.
     */
    open fun setUpAnswerFilesAttachments(listOfAnswerFilesAttachment: List<File>) {

    }


    private fun onClicks() {
        baseAnswerFragmentDataBinding.questionExpandToggle.setOnClickListener {
            if(isQuestionExpanded){
                seeLessQuestion()
            }else{
                seeMoreQuestion()
            }
        }
    }

    /**
     * Acts only while expanded, and both branches require a specific count and height pair. With a
     * wrapped height of 400 px, a count of 2 and a height of 300 px hides the toggle; a count of 3
     * and a height of 800 px collapses to 400 px; other combinations change nothing.
     */
    private fun seeLessQuestion(){
        setInitialQuestionLayoutSet(true)
        if(isQuestionExpanded){
            activity?.runOnUiThread {
                if(seeLessQuestionCheckCount == 2 &&
                    baseAnswerFragmentDataBinding.questionWebView.height < resources.getDimensionPixelSize(R.dimen.default_wrapped_height)
                ){
                    //Don't show see more if you can see whole question in wrapped height
                    baseAnswerFragmentDataBinding.questionExpandToggle.visibility = View.GONE
                    isQuestionExpanded=false
                }else if(seeLessQuestionCheckCount != 2 && baseAnswerFragmentDataBinding.questionWebView.height >= resources.getDimensionPixelSize(R.dimen.default_wrapped_height)){
                    isQuestionExpanded=false

                    val layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,  resources.getDimensionPixelSize(R.dimen.default_wrapped_height)
                    )
                    // The transitions are begun on both the web view and its container before the
                    // new layout params are set, so ChangeBounds animates the resize instead of
                    // jumping.
                    TransitionManager.beginDelayedTransition(
                        baseAnswerFragmentDataBinding.questionWebView,
                        TransitionSet()
                            .addTransition(ChangeBounds())
                    )
                    TransitionManager.beginDelayedTransition(
                        baseAnswerFragmentDataBinding.containerAnswerBody,
                        TransitionSet()
                            .addTransition(ChangeBounds())
                    )
                    baseAnswerFragmentDataBinding.questionWebView.layoutParams = layoutParams
                    baseAnswerFragmentDataBinding.questionExpandToggle.visibility= View.VISIBLE
                    baseAnswerFragmentDataBinding.questionExpandToggle.text = context?.getString(R.string.lbl_see_more)
                }
            }
        }
    }
    /**
     * Expands to WRAP_CONTENT with the same transition order as the collapse, and relabels the
     * toggle to see less.
     */
    private fun seeMoreQuestion() {
            activity?.runOnUiThread {
                isQuestionExpanded=true
                val layoutParams = RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT)
                TransitionManager.beginDelayedTransition(
                    baseAnswerFragmentDataBinding.questionWebView,
                    TransitionSet()
                        .addTransition(ChangeBounds())
                )
                TransitionManager.beginDelayedTransition(
                    baseAnswerFragmentDataBinding.containerAnswerBody,
                    TransitionSet()
                        .addTransition(ChangeBounds())
                )
                baseAnswerFragmentDataBinding.questionWebView.layoutParams = layoutParams
                baseAnswerFragmentDataBinding.questionExpandToggle.visibility= View.VISIBLE
                baseAnswerFragmentDataBinding.questionExpandToggle.text = context?.getString(R.string.label_see_less)
                // Read right after the params change and before the next layout pass, so this
                // holds the height measured before expanding.
                measuredQuestionWebViewHeight = baseAnswerFragmentDataBinding.questionWebView.measuredHeight
            }
    }

    /**
     * The stored flag is only updated while it is still false, so once true it stays true.
     */
    private fun setInitialQuestionLayoutSet(isInitialQuestionLayoutSet: Boolean){
        if(!this.isInitialQuestionLayoutSet){
            this.isInitialQuestionLayoutSet = isInitialQuestionLayoutSet
        }
    }
    /**
     * Counts of 3 and above do not trigger the check again.
     */
    private fun setSeeLessQuestionCheckCount(seeLessQuestionCheckCount: Int){
        this.seeLessQuestionCheckCount=seeLessQuestionCheckCount
        if(this.seeLessQuestionCheckCount==2){
            seeLessQuestion()
        }
    }

    /**
     * The answer must be under KEY_ANSWER; the question comes from KEY_QUESTION when present and
     * otherwise from answer.question. Any missing or mistyped value, or missing arguments, sets
     * invalidData and returns with the lateinit fields left unset.
     */
    open fun validateData() {
        arguments?.let {
            answer = it.getSerializable(KEY_ANSWER) as? Answer ?: run {
                throwIllegalStateException()
                return
            }

            val serializedQuestion = it.getSerializable(KEY_QUESTION)
            question = if (serializedQuestion != null) {
                serializedQuestion as? Question ?: run {
                    throwIllegalStateException()
                    return
                }
            } else {
                answer.question ?: run {
                    throwIllegalStateException()
                    return
                }
            }

        } ?: run {
            throwIllegalStateException()
            return
        }

    }

    /**
     * Does not throw; it only sets invalidData, which in turn calls showErrorState.
     */
    fun throwIllegalStateException() {
        invalidData = true
    }


    companion object {
        private const val PERMISSION_REQUEST_CODE = 101
        private const val STORAGE_PERMISSION_CODE = 1000
        /**
         * Argument bundle keys read by validateData.
         */
        const val KEY_ANSWER = "answer"
        const val KEY_QUESTION = "question"
        const val KEY_ASSESSMENT_SECTION_CANDIDATE = "assc"
    }
}
