/*
 * Runs a screen that creates a new candidate or edits an existing one, with an optional resume
 * attachment. The launch intent's type extra, plus an optional candidate and file list, decides
 * which fields are prefilled and whether the attachment controls appear, based on resume upload
 * and delete permissions. Email and phone edits and the submit button feed
 * CreateCandidateViewModel, which emits CreateCandidateState values on stateObservable. updateView
 * renders each state as field validation indicators, the attachment chip, a progress overlay or
 * the final result. Picking a resume runs a storage permission check, opens the system picker,
 * then copies the chosen file to internal storage and hands it to the view model.
 */
package com.seltevex.recruit.app.actions.createcandidate

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import com.microsoft.intune.mam.client.content.MAMContentResolverManagement
import com.seltevex.recruit.R
import com.seltevex.recruit.app.actions.createcandidate.CreateCandidateState.ValidationType.ATTACHMENT
import com.seltevex.recruit.app.actions.createcandidate.CreateCandidateState.ValidationType.EMAIL
import com.seltevex.recruit.app.actions.createcandidate.CreateCandidateState.ValidationType.EXTERNAL_ID
import com.seltevex.recruit.app.actions.createcandidate.CreateCandidateState.ValidationType.NAME
import com.seltevex.recruit.app.actions.createcandidate.CreateCandidateState.ValidationType.PHONE
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource.Actions.RESUME_DELETE
import com.seltevex.recruit.app.permission.resource.CandidateResource.Actions.RESUME_UPLOAD
import com.seltevex.recruit.base.BasePermissionActivity
import com.seltevex.recruit.base.onStoragePermission33GrantedWithPermissionCheck
import com.seltevex.recruit.base.onStoragePermissionGrantedWithPermissionCheck
import com.seltevex.recruit.databinding.ActivityCreateCandidateBinding
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.candidate.pojo.File
import com.seltevex.recruit.utils.FilesUtils
import com.seltevex.recruit.utils.extensions.toast
import com.seltevex.recruit.utils.extensions.createFactory

import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.Locale

import timber.log.Timber

class CreateCandidateActivity : BasePermissionActivity() {
    companion object {
        const val PERMISSION_REQUEST_CODE = 11
        const val TYPE = "type"
        const val CREATE = "Create"
        const val UPDATE = "Update"
        const val CANDIDATE_DATA = "candidate"
        const val FILE = "files"
        const val ARG_INTENT_RESULT = "result_candidate"
        const val REQUEST_RESULT = 1000
        const val RESULT_OK = 1001
        const val RESULT_CANCEL = 1002
        const val RESULT_FAILURE = 1003

        /**
         * Builds the same launch intent as start but returns it instead of starting it, so the
         * caller chooses how to launch the screen. The candidate and file extras are only added
         * when non-null, which the Update paths below check for.
         */
        fun getResultIntent(context: Context, tag: String, candidate: Candidate?, file: ArrayList<File>?): Intent {
            val intent = Intent(context,CreateCandidateActivity::class.java)
            intent.putExtra(TYPE, tag)
            if(candidate!=null){
                intent.putExtra(CANDIDATE_DATA, candidate)
            }
            if(file!=null){
                intent.putExtra(FILE, file)
            }
            return intent
        }

        /**
         * Launches the screen directly with the given type tag, for example CREATE or UPDATE, plus
         * optional candidate and file list extras.
         */
        fun start(context: Context, tag: String, candidate: Candidate?, file: ArrayList<File>?) {
            val intent = Intent(context,CreateCandidateActivity::class.java)
            intent.putExtra(TYPE, tag)
            if(candidate!=null){
                intent.putExtra(CANDIDATE_DATA, candidate)
            }
            if(file!=null){
                intent.putExtra(FILE, file)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Candidate passed in for UPDATE; only its id is carried into the submitted candidate, so the
     * update targets the same record.
     */
    private var receivedCandidate: Candidate? = null
    /**
     * Attachments passed in for UPDATE; only the first entry is shown and its id is sent on
     * submit.
     */
    private var file: List<File>? = null
    /**
     * Stays empty until handleIntent sets CREATE or UPDATE. A null type extra leaves it empty, so
     * submit then sends an empty action type.
     */
    private var actionType: String = ""
    /**
     * Set once the user removes the attachment chip and passed to submit1, so the view model can
     * tell a removed resume from an untouched one.
     */
    private var isAttachmentDeleted = false

    private lateinit var dataBinding: ActivityCreateCandidateBinding
    private lateinit var viewModel: CreateCandidateViewModel
    private lateinit var subscriber: Disposable

    /**
     * Ensures only the first failing field in one rendered state takes focus; updateView resets it
     * for every new state.
     */
    private var focusRequested = false

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        // init must run first because every later step uses the lateinit viewModel and
        // dataBinding.
        init()
        handleIntent()
        addTextChangeListeners()
        onClickListeners()
        setObservables()
        runPermissionCheck()

        dataBinding.root.isEnabled = false

    }

    /**
     * Adjusts attachment controls to the user's permissions. CREATE without upload permission
     * hides the whole attachment group. UPDATE with an existing file keeps the chip but removes
     * its close icon if deleting is not allowed. UPDATE without a file hides the group if
     * uploading is not allowed.
     */
    private fun runPermissionCheck() {
        when(intent.getStringExtra(TYPE)){
            CREATE -> {
                if (!RESUME_UPLOAD.isPermissionAvailable()) {
                    dataBinding.groupAttachment.visibility = View.GONE
                }
            }
            UPDATE -> {
                if (intent.getSerializableExtra(FILE) != null) {
                    if (!canDeleteResume()) {
                        dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).isCloseIconVisible = false
                    }
                } else {
                    if (!canUploadResume()) {
                        dataBinding.groupAttachment.visibility = View.GONE
                    }
                }
                intent.getSerializableExtra(FILE)?.apply {
                }
            }
        }
    }

    /**
     * In UPDATE with an existing file, deleting requires both delete and upload permissions;
     * without a file only upload matters. CREATE and any other type always return true.
     */
    private fun canDeleteResume(): Boolean {
        return when(intent.getStringExtra(TYPE)){
            CREATE ->
                true
            UPDATE -> {
                if(intent.getSerializableExtra(FILE)!=null){
                    RESUME_DELETE.isPermissionAvailable() && RESUME_UPLOAD.isPermissionAvailable()
                } else {
                    RESUME_UPLOAD.isPermissionAvailable()
                }
            }
            else -> {
                true
            }
        }
    }

    /**
     * Mirrors canDeleteResume for uploads. Replacing an existing file in UPDATE needs both
     * permissions, while CREATE needs only upload permission. Other types, including a missing
     * type, return true.
     */
    private fun canUploadResume(): Boolean {
        return when(intent.getStringExtra(TYPE)){
            CREATE ->
                RESUME_UPLOAD.isPermissionAvailable()
            UPDATE -> {
                if(intent.getSerializableExtra(FILE)!=null){
                    RESUME_UPLOAD.isPermissionAvailable() && RESUME_DELETE.isPermissionAvailable()
                } else {
                    RESUME_UPLOAD.isPermissionAvailable()
                }
            }
            else -> {
                true
            }
        }
    }

    /**
     * Email and phone text watchers come from the view model, so validation runs as the user types
     * and results return through stateObservable.
     */
    private fun addTextChangeListeners() {
        dataBinding.etEmail.addTextChangedListener(viewModel.onEmailTextChanged)
        dataBinding.etPhone.addTextChangedListener(viewModel.onPhoneTextChanged)
    }

    private fun configureUIForCreate() {
        dataBinding.tvSubheader.visibility = View.GONE
        dataBinding.separatorName.visibility = View.VISIBLE
        dataBinding.separatorPhone.visibility = View.VISIBLE
        dataBinding.separatorDob.visibility = View.INVISIBLE
        dataBinding.separatorEmail.visibility = View.VISIBLE
        dataBinding.separatorExternalId.visibility = View.VISIBLE
    }

    private fun configureUIForUpdate() {
        dataBinding.tvSubheader.visibility = View.VISIBLE
        dataBinding.tvSubheader.text = getString(R.string.lbl_basic_details)
        dataBinding.separatorName.visibility = View.INVISIBLE
        dataBinding.separatorPhone.visibility = View.INVISIBLE
        dataBinding.separatorDob.visibility = View.INVISIBLE
        dataBinding.separatorEmail.visibility = View.INVISIBLE
        dataBinding.separatorExternalId.visibility = View.INVISIBLE
    }

    /**
     * Unknown non-null types fall back to the create layout. In UPDATE the chip shows the first
     * file as name plus extension, for example name "cv" and extension "pdf" display as "cv.pdf".
     * It then replaces the add-resume prompt.
     */
    private fun handleIntent() {
        when(intent.getStringExtra(TYPE)){
            CREATE -> {
                setDisplayToCreateCandidate()
            }
            UPDATE -> {
                configureUIForUpdate()
                intent.getSerializableExtra(CANDIDATE_DATA)?.let {
                    setDisplayToEditCandidate(it as Candidate)
                }
                intent.getSerializableExtra(FILE)?.let {
                    file = it as List<File>
                    if(file!!.isNotEmpty()){
                        dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).text = "${file!![0].name}.${file!![0].extension}"
                        dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).visibility = View.VISIBLE
                        dataBinding.containerAttachment.findViewById<TextView>(R.id.tv_add_resume).visibility = View.GONE
                    }
                }
            }
            null -> {
                // no type given, nothing to display
            }
            else -> {
                setDisplayToCreateCandidate()
            }
        }
    }

    private fun setDisplayToCreateCandidate() {
        configureUIForCreate()
        dataBinding.toolbarCandidateDetails.findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.create_candidate)
        actionType = CREATE
    }

    /**
     * Fills the edit form from the candidate, skipping null fields. The email field is disabled
     * and the existing email is only shown as its hint, since submit reads the email field only
     * when creating.
     */
    private fun setDisplayToEditCandidate(candidate: Candidate) {
        dataBinding.toolbarCandidateDetails.findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.edit_details)
        dataBinding.etEmail.isEnabled = false
        actionType = UPDATE
        candidate.firstName?.let {
            dataBinding.etName.text = it.toEditable()
        }
        candidate.email?.let {
            dataBinding.etEmail.hint = it.toEditable()
        }
        candidate.phone?.let {
            dataBinding.etPhone.text = it.toEditable()
        }
        candidate.externalId?.let {
            dataBinding.etExternalId.text = it.toEditable()
        }
        candidate.dob?.let {
            dataBinding.etDobId.text = it.toEditable()
        }
        receivedCandidate = candidate
    }

    private fun init() {
        // ViewModelProvider returns the instance already kept for this activity if one exists, so
        // the fresh instance given to createFactory is only used the first time.
        val viewModelFactory: ViewModelProvider.Factory = CreateCandidateViewModel().createFactory()
        viewModel = ViewModelProvider(this, viewModelFactory).get(CreateCandidateViewModel::class.java)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_candidate)
    }

    private fun onClickListeners() {
        // Taps on the attachment area do nothing without upload rights. Android 13 (TIRAMISU) and
        // later go through a separate storage permission check from older versions, and both lead
        // to the grant callbacks below.
        dataBinding.containerAttachment.setOnClickListener {
            if (canUploadResume()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    onStoragePermission33GrantedWithPermissionCheck()
                } else {
                    onStoragePermissionGrantedWithPermissionCheck()
                }
            }
        }

        dataBinding.etDobId.setOnClickListener { showDatePicker() }

        dataBinding.btnSubmit.setOnClickListener {
            // Builds a new Candidate from the form fields instead of editing receivedCandidate,
            // copying over only its id when present.
            val candidate = Candidate().apply {
                receivedCandidate?.let {
                    if(it.id!=null){
                        this.id = it.id!!.toInt()
                    }
                }
                firstName = dataBinding.etName.text.toString()
                externalId = dataBinding.etExternalId.text.toString()
                dob = dataBinding.etDobId.text.toString()
                phone = dataBinding.etPhone.text.toString()
                if(actionType == CREATE){
                    email = dataBinding.etEmail.text.toString()
                }
            }
            // The attachment id is the first file's id, or -1 when there is no file list, the list
            // is empty or the id is null.
            viewModel.submit1(candidate,actionType,if(file!=null){
                if(file!!.isNotEmpty()){
                    file!![0].id ?: -1
                }else{
                    -1
                }
            } else{
                -1
            },isAttachmentDeleted)
        }

        dataBinding.toolbarCandidateDetails.findViewById<ImageView>(R.id.toolbar_close_activity).setOnClickListener {
            this@CreateCandidateActivity.finish()
        }

        // Removing the chip clears the view model's selected file and marks the attachment
        // deleted; the server-side change happens only on submit.
        dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).setOnCloseIconClickListener {
            dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).visibility = View.GONE
            dataBinding.containerAttachment.findViewById<TextView>(R.id.tv_add_resume).visibility = View.VISIBLE
            viewModel.mFile = null
            isAttachmentDeleted = true
        }
    }

    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, CreateCandidateViewModel.MIME_TYPE_RESUME)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(intent, 101) //REQUEST CODE - 101
    }

    /**
     * Only one branch applies, checked in order error, progress, success. Error shows the add
     * prompt again and toasts the message, progress shows the chip with a name from state.extras,
     * and success shows the final name. Any other state resets to the add prompt.
     */
    @SuppressLint("SetTextI18n")
    private fun setStateForAttachment(state: CreateCandidateState) {
        if (state.validationState!!.error) {
            dataBinding.containerAttachment.findViewById<TextView>(R.id.tv_add_resume).visibility = View.VISIBLE
            dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).visibility = View.GONE
            Toast.makeText(this, (state.validationState.extras as CreateCandidateState.AttachmentExtras).message, Toast.LENGTH_SHORT).show()
        } else if (state.validationState.progress) {
            dataBinding.containerAttachment.findViewById<TextView>(R.id.tv_add_resume).visibility = View.GONE
            dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).visibility = View.VISIBLE
            if (state.extras is CreateCandidateState.AttachmentExtras) {
                dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).text = (state.extras as CreateCandidateState.AttachmentExtras).name
            }
        } else if (state.validationState.success) {
            dataBinding.containerAttachment.findViewById<TextView>(R.id.tv_add_resume).visibility = View.GONE
            dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).visibility = View.VISIBLE
            if (state.validationState.extras is CreateCandidateState.AttachmentExtras) {
                val name = (state.validationState.extras as CreateCandidateState.AttachmentExtras).name!!
                // Long names are shortened to 27 leading characters, two dots and the last 3
                // characters. For example, a 35-character "...resume.pdf" becomes 32 characters
                // ending in "..pdf".
                if (name.length > 30) {
                    val sLeft = name.substring(0, 27)
                    val sRight = name.substring(name.length - 3, name.length)
                    dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).text = "$sLeft..$sRight"
                } else {
                    dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).text = (state.validationState.extras as CreateCandidateState.AttachmentExtras).name
                }
            }
        } else {
            dataBinding.containerAttachment.findViewById<TextView>(R.id.tv_add_resume).visibility = View.VISIBLE
            dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).visibility = View.GONE
        }
        requestFocus(dataBinding.containerAttachment)
    }

    /**
     * Only the first call after updateView resets the flag moves focus, so later errors in the
     * same state do not pull focus away.
     */
    private fun requestFocus(view: View) {
        if (!focusRequested) {
            view.requestFocus()
            focusRequested = true
        }
    }

    /**
     * The three flags are checked one after another, not as alternatives. If several are set, the
     * last matching helper decides which indicator stays visible. An error also puts extras' text
     * on the TextInputLayout.
     */
    private fun setStateForType(state: CreateCandidateState, til: TextInputLayout, view: View) {
        state.validationState?.apply {
            if (this.progress) {
                setProgressState(til, view)
            }
            if (this.error) {
                requestFocus(view)
                til.error = this.extras.toString()
                setValidationError(view)
            }
            if (this.success) {
                setValidationSuccess(view)
            }
        }
    }

    private fun setProgressState(til: TextInputLayout, view: View) {
        til.error = null
        setValidationProgress(view)
    }

    /**
     * Each indicator helper shows the container and exactly one of its progress, success and error
     * children.
     */
    private fun setValidationError(view: View) {
        view.visibility = View.VISIBLE
        view.findViewById<ProgressBar>(R.id.indicator_progress).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.indicator_success).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.indicator_error).visibility = View.VISIBLE
    }

    private fun setValidationProgress(view: View) {
        view.visibility = View.VISIBLE
        view.findViewById<ProgressBar>(R.id.indicator_progress).visibility = View.VISIBLE
        view.findViewById<AppCompatImageView>(R.id.indicator_success).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.indicator_error).visibility = View.GONE
    }

    private fun setValidationSuccess(view: View) {
        view.visibility = View.VISIBLE
        view.findViewById<ProgressBar>(R.id.indicator_progress).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.indicator_success).visibility = View.VISIBLE
        view.findViewById<AppCompatImageView>(R.id.indicator_error).visibility = View.GONE
    }

    /**
     * The picker opens on today and maxDate blocks future dates. The result is day-month-year, for
     * example 5 March 1990 gives "05-03-1990", since month is zero-based and gets +1. Locale.US
     * keeps the digits in ASCII.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            dataBinding.etDobId.text = String.format(Locale.US, "%02d-%02d-%02d", dayOfMonth, month + 1, year).toEditable()
        }, year, month, day)
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()
    }

    /**
     * States with a validationState are field-level updates: they hide and clear the progress
     * overlay and route by validation type. States without one describe the submit itself: in
     * progress, failed or succeeded.
     */
    private fun updateView(state: CreateCandidateState) {
        focusRequested = false
        state.validationState?.apply {
            dataBinding.progressLayout.findViewById<TextView>(R.id.errorMessage).text = ""
            dataBinding.progressLayout.findViewById<TextView>(R.id.errorDetails).text = ""
            dataBinding.progressLayout.visibility = View.GONE
            when (this.type) {
                NAME -> {
                    setStateForType(state, dataBinding.tilName, dataBinding.containerValidationIndicatorName)
                }
                EMAIL -> {
                    setStateForType(state, dataBinding.tilEmail, dataBinding.containerValidationIndicatorEmail)
                }
                PHONE -> {
                    setStateForType(state, dataBinding.tilPhone, dataBinding.containerValidationIndicatorPhone)
                }
                EXTERNAL_ID -> {
                    setStateForType(state, dataBinding.tilExternalId, dataBinding.containerValidationIndicatorExternalId)
                }
                ATTACHMENT -> {
                    setStateForAttachment(state)
                }
                else -> {
                    // no type
                }
            }
        } ?: run {
            if (state.showProgress) {
                dataBinding.progressLayout.visibility = View.VISIBLE
                dataBinding.progressLayout.findViewById<TextView>(R.id.errorMessage).text = state.extras.toString()
                dataBinding.progressLayout.findViewById<TextView>(R.id.errorDetails).text = state.extras.toString()
            } else if (state.createFailure) {
                dataBinding.progressLayout.visibility = View.GONE
                dataBinding.progressLayout.findViewById<TextView>(R.id.errorMessage).text = ""
                dataBinding.progressLayout.findViewById<TextView>(R.id.errorDetails).text = ""
                Toast.makeText(this, state.extras.toString(), Toast.LENGTH_SHORT).show()
            } else if (state.createSuccess) {
                dataBinding.progressLayout.visibility = View.GONE
                dataBinding.progressLayout.findViewById<TextView>(R.id.errorMessage).text = ""
                dataBinding.progressLayout.findViewById<TextView>(R.id.errorDetails).text = ""
                // The result extra is only set when extras is present, but finish runs on every
                // success. setResult uses this class's RESULT_OK (1001), not the platform's
                // Activity.RESULT_OK.
                Toast.makeText(this, "Candidate ${if (actionType == CREATE) "Created" else "Updated"} successfully", Toast.LENGTH_SHORT).show()
                state.extras?.let {
                    val intent = Intent()
                    if (it is Candidate) {
                        intent.putExtra(ARG_INTENT_RESULT, it)
                    }
                    setResult(Companion.RESULT_OK, intent)
                }
                finish()
            }
        }
        // Passing the state to the binding lets layout expressions react to it as well as the
        // manual updates above.
        dataBinding.state = state
    }

    /**
     * Back is blocked while the progress overlay is visible, so the screen cannot close during a
     * submit.
     */
    override fun onBackPressed() {
        if (dataBinding.progressLayout.visibility == View.VISIBLE) Toast.makeText(this, "Please wait...", Toast.LENGTH_SHORT).show()
        else super.onBackPressed()
    }

    /**
     * Only results for picker request 101 are handled. A file URI gets its MIME type from the
     * URL's extension, and a content URI asks the content resolver through Intune's management
     * wrapper. Other schemes and null data are ignored. Any exception while copying or resolving
     * the file is logged and reported with a toast instead of crashing.
     */
    override fun onMAMActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onMAMActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> {
                if (data != null) {
                    try {
                        if (data.data?.scheme == "file") {
                            val file = FilesUtils.copyFileToInternalStorage(this, data.data, "resume")
                            val mimType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(data.dataString))
                            viewModel.onSelectResumeResult(file, mimType)
                        } else if (data.data?.scheme == "content") {
                            val file = FilesUtils.copyFileToInternalStorage(this, data.data, "resume")
                            val mimType = MAMContentResolverManagement.getType(contentResolver, data.data!!)
                            viewModel.onSelectResumeResult(file, mimType)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        Toast.makeText(this, "Failed to attach file. Please try again later.", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * Every emitted state goes to updateView. The Disposable is kept so onMAMDestroy can stop
     * updates after the views are gone.
     */
    private fun setObservables() {
        subscriber = viewModel.stateObservable.subscribe(this::updateView)
    }

    /**
     * Disposes before calling super, relying on setObservables having already run in onMAMCreate,
     * since subscriber is lateinit.
     */
    override fun onMAMDestroy() {
        subscriber.dispose()
        super.onMAMDestroy()
    }

    /**
     * Wraps a String in an Editable so it can be assigned to the text fields' text property.
     */
    private fun String.toEditable(): Editable {
        return Editable.Factory.getInstance().newEditable(this)
    }

    override fun onStoragePermission33Denied() {
        toast(this, "We need storage permission to move further, pls try again.")
    }

    /**
     * A granted permission clears any previous denial dialog before opening the picker; the pre-33
     * callbacks below do the same.
     */
    override fun onStoragePermission33Granted() {
        hidePermissionDeniedDialog()
        openFilePicker()
    }

    /**
     * After a permanent denial the user can only grant access from settings, so an explanation
     * dialog is shown instead of asking again.
     */
    override fun onStoragePermission33NeverAskAgain() {
        val extendedMessage = getString(R.string.info_permission_storage)
        showPermissionInformationDialog(extendedMessage)
    }

    override fun onStoragePermissionDenied() {
        toast(this, "We need storage permission to move further, pls try again.")
    }

    override fun onStoragePermissionGranted() {
        hidePermissionDeniedDialog()
        openFilePicker()
    }

    override fun onStoragePermissionNeverAskAgain() {
        val extendedMessage = getString(R.string.info_permission_storage)
        showPermissionInformationDialog(extendedMessage)
    }

    /**
     * Applies the dark gray status bar color to this screen through the base activity's helper.
     */
    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.dark_gray)
    }
}
