/*
 * Lets a user create, edit or delete one work-experience entry for a candidate, started from a
 * fragment that waits for a result. The intent extras choose create or edit mode and fill the
 * form, and permission checks may then turn the screen read-only. Text watchers, date pickers, the
 * attachment picker and the submit and delete buttons send input to CandidateExperienceViewModel.
 * The activity re-renders every CandidateExperienceState the view model emits through updateView,
 * which routes per-field validation to the field helpers and handles overall progress, failure and
 * success. On success it sets RESULT_OK and finishes after a delay.
 */
package com.seltevex.recruit.app.candidate.detail.profile.experience

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import com.microsoft.intune.mam.client.content.MAMContentResolverManagement
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.base.BasePermissionActivityPermissionsDispatcher
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivityCandidateExperienceBinding
import com.seltevex.recruit.models.candidate.pojo.details.CandidateExperience
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.FilesUtils
import com.seltevex.recruit.utils.disableFutureDates
import com.seltevex.recruit.utils.toast
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.widgets.ActionDialog

import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Setup in onMAMCreate must run in its written order: init creates dataBinding and viewModel,
 * which every later step reads, and runPermissionChecks runs after handleIntent so that it sees
 * the received checkbox state and can hide the delete button after edit mode has shown it.
 */
class CandidateExperienceActivity : BaseToolbarActivity() {

    /**
     * Empty until handleIntent sets CREATE or UPDATE; it is passed to addExperience and also
     * builds the success toast text.
     */
    private var actionType: String = ""
    /**
     * Lets only the first requestFocus call in one state update take focus; updateView resets it
     * for every new state.
     */
    private var focusRequested: Boolean = false
    private lateinit var dataBinding: ActivityCandidateExperienceBinding
    private lateinit var viewModel: CandidateExperienceViewModel
    /**
     * Set by handleIntent from the extras, with 0 when the extra is missing, so it is non-null by
     * the time submit reads it.
     */
    private var candidateId: Int? = null
    /**
     * Subscription to the view model's state stream, made in setObservables and disposed in
     * onMAMDestroy.
     */
    private lateinit var subscriber: Disposable
    /**
     * Set only in edit mode; it supplies the id for an update and for a delete.
     */
    private var receivedExperience: CandidateExperience? = null

    companion object {
        /**
         * Used as the request code, so the calling fragment matches this value in its own result
         * handling.
         */
        const val EXPERIENCE_INTENT_RESULT_CODE = 120
        const val PERMISSION_REQUEST_CODE = 11
        const val EXPERIENCE_DATA = "candidate"
        const val CANDIDATE_ID = "candidate_id"
        const val TYPE = "type"
        /**
         * START_DATE and END_DATE are arguments to showDatePicker that pick which field a chosen
         * date goes to, not intent keys.
         */
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"

        const val CREATE = "Add"
        /**
         * The success toast appends "ed" to this value, so "Updat" gives "Updated" and "Add" gives
         * "Added".
         */
        const val UPDATE = "Updat"

        /**
         * The tag should be CREATE or UPDATE; with UPDATE a non-null experience is needed, because
         * handleIntent casts that extra without a null check.
         */
        fun start(fragment: Fragment, tag: String, candidateExperience: CandidateExperience?, candidateId: Int) {
            val intent = Intent(fragment.context, CandidateExperienceActivity::class.java)
            intent.putExtra(TYPE, tag)
            if(candidateExperience != null) {
                intent.putExtra(EXPERIENCE_DATA, candidateExperience)
            }
            intent.putExtra(CANDIDATE_ID, candidateId)
            fragment.startActivityForResult(intent, EXPERIENCE_INTENT_RESULT_CODE)
        }
    }

    private fun addTextChangeListeners() {
        // Each watcher sends edits to the view model, whose validation results come back as TITLE,
        // COMPANY or LOCATION states.
        dataBinding.edTitle.addTextChangedListener(viewModel.onTitleValidate)
        dataBinding.etCompanyName.addTextChangedListener(viewModel.onCompanyNameValidate)
        dataBinding.etLocation.addTextChangedListener(viewModel.onLocationValidate)
    }

    private fun handleIntent() {
        // A missing type leaves the form unconfigured and actionType empty; UPDATE fills the form
        // from the serialized experience; any other non-null value opens create mode.
        when (intent.getStringExtra(TYPE)) {
            null -> {}
            UPDATE -> {
                val receivedData = intent.getSerializableExtra(EXPERIENCE_DATA)
                setDisplayToEditExperience(receivedData as CandidateExperience)
            }
            else -> {
                setDisplayToCreateExperience()
            }
        }
        candidateId = intent.getIntExtra(CANDIDATE_ID, 0)
    }

    private fun init() {
        // The view model is built through a factory wrapping a fresh instance, and the layout is
        // bound here before any view is touched.
        viewModel = ViewModelProvider(this, CandidateExperienceViewModel().createFactory()).get(CandidateExperienceViewModel::class.java)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_candidate_experience)
    }

    private fun onClickListeners() {
        dataBinding.tvStartDate.setOnClickListener {
            showDatePicker(START_DATE)
        }

        dataBinding.tvEndDate.setOnClickListener {
            showDatePicker(END_DATE)
        }

        dataBinding.btnSubmit.setOnClickListener {
            // Reads every field into a new model; the end date text is read even when the
            // current-job box is checked, and edit mode clears that text when the received entry
            // is current.
            val model = CandidateExperience(title = dataBinding.edTitle.text.toString())
            model.organization = dataBinding.etCompanyName.text.toString()
            model.startedAt = dataBinding.tvStartDate.text.toString()
            model.completedAt = dataBinding.tvEndDate.text.toString()
            model.isCurrent = dataBinding.checkboxCurrentlyWorking.isChecked
            model.location = dataBinding.etLocation.text.toString()
            model.candidateId = candidateId
            model.description = dataBinding.etExperienceDescription.text.toString()

            // Only in edit mode does the model carry an id, converted with toInt.
            receivedExperience?.id?.let {
                model.id = it.toInt()
            }
            viewModel.addExperience(model, actionType, candidateId!!)
        }

        dataBinding.checkboxCurrentlyWorking.setOnClickListener {
            // Checking the box clears any end-date error, because a current job needs no end date.
            if (dataBinding.checkboxCurrentlyWorking.isChecked)
                dataBinding.tvEndDate.error = null
        }

        dataBinding.toolbarCandidateExperience.findViewById<ImageView>(R.id.toolbar_close_activity)
                .setOnClickListener {
                    finish()
                }

        dataBinding.btnDelete.setOnClickListener {
            showDeleteExperienceDialog()
        }

        // API 33 and later use a separate permission path; on either path a grant leads to
        // openFilePicker through the callbacks below.
        dataBinding.containerAttachment.setOnClickListener {
            if (Build.VERSION.SDK_INT >= 33) {
                BasePermissionActivityPermissionsDispatcher.onStoragePermission33GrantedWithPermissionCheck(this)
            } else {
                BasePermissionActivityPermissionsDispatcher.onStoragePermissionGrantedWithPermissionCheck(this)
            }
        }

        // Removing the chip restores the add-attachment label and clears the view model's selected
        // file.
        dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).setOnCloseIconClickListener {
            dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).visibility = View.GONE
            dataBinding.containerAttachment.findViewById<TextView>(R.id.tv_add_attachment).visibility = View.VISIBLE
            viewModel.mFile = null
        }

        // Registered after handleIntent, so the isChecked set in edit mode does not fire it; that
        // is why setDisplayToEditExperience hides the end-date views itself.
        dataBinding.checkboxCurrentlyWorking.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dataBinding.tvEndDate.visibility = View.GONE
                dataBinding.tvLblTo.visibility = View.GONE
            } else {
                dataBinding.tvEndDate.visibility = View.VISIBLE
                dataBinding.tvLblTo.visibility = View.VISIBLE
            }
        }

        // An empty click handler makes the overlay take taps, so views under it cannot be used
        // while it shows.
        dataBinding.progressLayout.setOnClickListener {}
    }

    private fun openFilePicker() {
        val intent: Intent
        intent = Intent(Intent.ACTION_GET_CONTENT)
        val mimeTypes = arrayOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "text/rtf", "application/pdf", "text/plain")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(intent, 101)
    }

    /**
     * Gives focus to the first view that reports a problem in a state update; later calls in the
     * same update do nothing.
     */
    private fun requestFocus(view: View) {
        if (!focusRequested) {
            view.requestFocus()
            focusRequested = true
        }
    }

    private fun runPermissionChecks() {
        // Without delete permission the delete button is hidden, even in edit mode.
        if (!CandidateResource.Actions.EXPERIENCE_DELETE.isPermissionAvailable())
            dataBinding.btnDelete.visibility = View.GONE

        // Without create permission, or when the stored user's current role is "Evaluator", the
        // form becomes read-only: inputs are disabled, submit and attachment adding are hidden,
        // and the checkbox stays visible only when checked, so it still shows that the job is
        // current.
        if (!CandidateResource.Actions.EXPERIENCE_CREATE.isPermissionAvailable() || User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.currentRole == "Evaluator") {
            dataBinding.tilTitle.isEnabled = false
            dataBinding.tilCompanyName.isEnabled = false
            dataBinding.tilExperienceDescription.isEnabled = false
            dataBinding.tilLocation.isEnabled = false
            dataBinding.tvStartDate.isEnabled = false
            dataBinding.tvEndDate.isEnabled = false
            if (dataBinding.checkboxCurrentlyWorking.isChecked) {
                dataBinding.tvLblTo.visibility = View.GONE
                dataBinding.tvEndDate.visibility = View.GONE
            }
            dataBinding.checkboxCurrentlyWorking.isEnabled = false

            if (!dataBinding.checkboxCurrentlyWorking.isChecked)
                dataBinding.checkboxCurrentlyWorking.visibility = View.GONE

            dataBinding.tvAddAttachment.visibility = View.GONE
            dataBinding.tvFilenameChip.isCloseIconVisible = false

            dataBinding.btnSubmit.visibility = View.GONE
        }
    }

    /**
     * Date fields have no TextInputLayout, so an error is shown as the TextView's own error with a
     * 28 by 28 pixel icon; a success flag clears it.
     */
    private fun setDateError(view: TextView, state: CandidateExperienceState) {
        state.validationState?.let {
            if (it.error) {
                requestFocus(view)
                val img: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_exclamation_mark)
                img?.setBounds(0, 0, 28, 28)
                view.setError("sd", img)
            }
            if (it.success) {
                view.error = null
            }
        }
        // Runs on every date state, so with no earlier error in this update the date field takes
        // focus.
        requestFocus(view)
    }

    /**
     * The delete button is made INVISIBLE, not GONE, so it keeps its space in the layout.
     */
    private fun setDisplayToCreateExperience() {
        dataBinding.toolbarCandidateExperience.findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.add_experience)
        actionType = CREATE
        dataBinding.btnDelete.visibility = View.INVISIBLE
    }

    private fun setDisplayToEditExperience(receivedData: CandidateExperience) {
        dataBinding.toolbarCandidateExperience.findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.edit_experience)
        actionType = UPDATE
        dataBinding.btnDelete.visibility = View.VISIBLE
        receivedExperience = receivedData
        // Only non-null fields are copied, so missing values leave the layout's defaults in place.
        receivedData.title?.let {
            dataBinding.edTitle.text = it.toEditable()
        }
        receivedData.organization?.let {
            dataBinding.etCompanyName.text = it.toEditable()
        }

        receivedData.startedAt?.let {
            dataBinding.tvStartDate.text = it
        }

        receivedData.completedAt?.let {
            dataBinding.tvEndDate.text = it
        }

        receivedData.location?.let {
            dataBinding.etLocation.text = it.toEditable()
        }

        receivedData.description?.let {
            dataBinding.etExperienceDescription.text = it.toEditable()
        }

        // A current job drops any received end date and hides the end-date views, as the
        // checked-change listener would.
        if (receivedData.isCurrent) {
            dataBinding.checkboxCurrentlyWorking.isChecked = true
            dataBinding.tvEndDate.text = ""
            dataBinding.tvEndDate.visibility = View.GONE
            dataBinding.tvLblTo.visibility = View.GONE
        }
    }

    /**
     * Clears the old error text before showing the spinner so an earlier failure does not stay on
     * screen while validation reruns.
     */
    private fun setProgressState(til: TextInputLayout, progressView: View) {
        til.error = null
        setValidationProgress(progressView)
    }

    @SuppressLint("SetTextI18n")
    private fun setStateForAttachment(state: CandidateExperienceState) {
        if (state.validationState?.error == true) {
            dataBinding.containerAttachment.findViewById<TextView>(R.id.tv_add_attachment).visibility = View.VISIBLE
            dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).visibility = View.GONE
            Toast.makeText(this, (state.validationState!!.extras as CandidateExperienceState.AttachmentExtras).message, Toast.LENGTH_SHORT).show()
        } else if (state.validationState?.progress!!) {
            dataBinding.containerAttachment.findViewById<TextView>(R.id.tv_add_attachment).visibility = View.GONE
            dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).visibility = View.VISIBLE
            (state.extras as? CandidateExperienceState.AttachmentExtras)?.let {
                dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).text = it.name
            }
        } else if (state.validationState!!.success) {
            dataBinding.containerAttachment.findViewById<TextView>(R.id.tv_add_attachment).visibility = View.GONE
            dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).visibility = View.VISIBLE
            if (state.validationState!!.extras is CandidateExperienceState.AttachmentExtras) {
                // With the limit of 30 a 40-character name becomes its first 27 characters, "..",
                // and its last 3, 32 characters in all; a name of 30 or fewer is shown whole.
                val maxLimit = 30
                val fileName: String = (state.validationState!!.extras as CandidateExperienceState.AttachmentExtras).name!!
                // Long names keep their first characters and the extension
                if (fileName.length > maxLimit) {
                    dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).text =
                            fileName.substring(0, maxLimit - 3) + ".." + fileName.substring(fileName.length - 3, fileName.length)
                } else {
                    dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).text = (state.validationState!!.extras as CandidateExperienceState.AttachmentExtras).name
                }

            }
        } else {
            dataBinding.containerAttachment.findViewById<TextView>(R.id.tv_add_attachment).visibility = View.VISIBLE
            dataBinding.containerAttachment.findViewById<Chip>(R.id.tv_filename_chip).visibility = View.GONE
        }
        requestFocus(dataBinding.containerAttachment)
    }

    /**
     * The progress, error and success flags are checked one after another rather than as exclusive
     * cases, so if several are set the last one handled decides which indicator stays visible.
     */
    private fun setStateForType(state: CandidateExperienceState, til: TextInputLayout, progressView: View) {
        state.validationState?.let {
            if (it.progress) {
                setProgressState(til, progressView)
            }
            if (it.error) {
                requestFocus(progressView)
                // The error text is whatever the validation extras give from toString.
                til.error = state.validationState!!.extras.toString()
                setValidationError(progressView)
            }
            if (it.success) {
                setValidationSuccess(progressView)
            }
        }
    }

    /**
     * Each of these three helpers shows exactly one of the spinner, success and error indicators
     * inside the given container.
     */
    private fun setValidationError(view: View) {
        view.findViewById<ProgressBar>(R.id.indicator_progress).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.indicator_success).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.indicator_error).visibility = View.VISIBLE
    }

    private fun setValidationProgress(view: View) {
        view.findViewById<ProgressBar>(R.id.indicator_progress).visibility = View.VISIBLE
        view.findViewById<AppCompatImageView>(R.id.indicator_success).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.indicator_error).visibility = View.GONE
    }

    private fun setValidationSuccess(view: View) {
        view.findViewById<ProgressBar>(R.id.indicator_progress).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.indicator_success).visibility = View.VISIBLE
        view.findViewById<AppCompatImageView>(R.id.indicator_error).visibility = View.GONE
    }

    private fun showDatePicker(dateType: String) {
        // Opens on today's date in the device's default time zone.
        val calendar = Calendar.getInstance().apply {
            timeZone = TimeZone.getDefault()
        }

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(this, R.style.DialogTheme, { _, yearPicker, monthOfYear, dayOfMonth ->
            val text: String = "%02d-%02d-%02d".format(Locale.US, yearPicker, monthOfYear + 1, dayOfMonth)
            val tempEditable = text.toEditable()
            if (dateType == START_DATE) {
                dataBinding.tvStartDate.text = tempEditable
                dataBinding.tvStartDate.error = null
            } else {
                dataBinding.tvEndDate.text = tempEditable
                dataBinding.tvEndDate.error = null
            }
        }, year, month, day)

        // The end picker cannot go before a chosen start date, using DateTimeUtils to read the
        // field text back to milliseconds.
        if (dateType == END_DATE) {
            if (dataBinding.tvStartDate.text.toString().isNotEmpty()) {
                val millis = DateTimeUtils.getDateTimeForStringDate(dataBinding.tvStartDate.text.toString()).millis
                dialog.datePicker.minDate = millis
            }
        }

        // The start picker cannot go past a chosen end date, or past today when none is set; the
        // end picker always blocks future dates too.
        if (dateType == START_DATE) {
            if (dataBinding.tvEndDate.text.toString().isNotEmpty()) {
                val millis = DateTimeUtils.getDateTimeForStringDate(dataBinding.tvEndDate.text.toString()).millis
                dialog.datePicker.maxDate = millis
            } else {
                dialog.disableFutureDates()
            }
        } else {
            dialog.disableFutureDates()
        }
        dialog.show()
    }

    /**
     * Reachable only in edit mode, where receivedExperience is set; the id assertion needs it.
     */
    private fun showDeleteExperienceDialog() {
        val message = getString(R.string.content_delete_experience)
        ActionDialog(this, "Delete Experience", message, object : ActionDialog.OnActionDialogClickListener {
            override fun onCancelButtonClick() {}

            override fun onOkButtonClick() {
                viewModel.deleteExperience(receivedExperience?.id!!)
            }
        }).show()
    }

    /**
     * Each emitted state either reports one field's validation, when validationState is non-null,
     * or reports the whole save or delete request.
     */
    private fun updateView(state: CandidateExperienceState) {
        focusRequested = false

        state.validationState?.let {

            // Any field-level state hides and clears the blocking progress overlay.
            dataBinding.progressLayout.findViewById<TextView>(R.id.errorMessage).text = ""
            dataBinding.progressLayout.findViewById<TextView>(R.id.errorDetails).text = ""
            dataBinding.progressLayout.visibility = View.GONE

            // Each type goes to its matching input and indicator container; types not listed
            // change nothing here.
            when (state.validationState!!.type) {
                CandidateExperienceState.ValidationType.TITLE -> {
                    setStateForType(state, dataBinding.tilTitle, dataBinding.containerValidationIndicatorTitle)
                }

                CandidateExperienceState.ValidationType.COMPANY -> {
                    setStateForType(state, dataBinding.tilCompanyName, dataBinding.containerValidationIndicatorCompany)
                }

                CandidateExperienceState.ValidationType.START_DATE -> {
                    setDateError(dataBinding.tvStartDate, state)
                }

                CandidateExperienceState.ValidationType.END_DATE -> {
                    setDateError(dataBinding.tvEndDate, state)
                }

                CandidateExperienceState.ValidationType.LOCATION -> {
                    setStateForType(state, dataBinding.tilLocation, dataBinding.containerValidationIndicatorLocation)
                }

                CandidateExperienceState.ValidationType.ATTACHMENT -> {
                    setStateForAttachment(state)
                }

                else -> {}
            }
        } ?: run {
            // The overlay shows the state's extras in both of its text views and blocks touches
            // and back presses.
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
                Handler().postDelayed({
                    if (state.extras != null) {
                        Toast.makeText(this, state.extras as String, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this, "Experience ${actionType}ed successfully", Toast.LENGTH_SHORT).show()
                    }
                    dataBinding.progressLayout.visibility = View.GONE
                    dataBinding.progressLayout.findViewById<TextView>(R.id.errorMessage).text = ""
                    dataBinding.progressLayout.findViewById<TextView>(R.id.errorDetails).text = ""
                    setResult(RESULT_OK)
                    finish()
                }, 3000)
            }
        }

        // Given to the layout's data binding at the end of every update, whichever branch ran.
        dataBinding.state = state
    }

    override fun onBackPressed() {
        // Back is ignored while the progress overlay is up, so a request in progress is not
        // abandoned.
        if (dataBinding.progressLayout.visibility == View.VISIBLE)
            Toast.makeText(this, "Please wait...", Toast.LENGTH_SHORT).show()
        else
            super.onBackPressed()
    }

    override fun onMAMDestroy() {
        // Ends the state subscription so updateView is not called after the activity is gone.
        subscriber.dispose()
        super.onMAMDestroy()
    }

    override fun onMAMActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onMAMActivityResult(requestCode, resultCode, data)
        // 101 is the request code openFilePicker uses; a result without a URI is ignored.
        if (requestCode == 101) {
            if (data?.data != null) {
                // The picked file is copied into app storage under the name "resume", and its MIME
                // type is read through the Intune content resolver wrapper and passed along for
                // validation.
                viewModel.onSelectAttachmentResult(FilesUtils.copyFileToInternalStorage(this, data.data!!, "resume"),
                        MAMContentResolverManagement.getType(contentResolver, data.data!!))
            }
        }
    }

    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        init()
        handleIntent()
        onClickListeners()
        addTextChangeListeners()
        setObservables()
        runPermissionChecks()
    }

    /**
     * Both denial callbacks show the same retry message; the never-ask-again callbacks below show
     * an explanation dialog instead.
     */
    override fun onStoragePermission33Denied() {
        this.toast("We need storage permission to move further, pls try again.")
    }

    override fun onStoragePermissionDenied() {
        this@CandidateExperienceActivity.toast("We need storage permission to move further, pls try again.")
    }

    private fun setObservables() {
        // Every emitted state goes straight to updateView.
        subscriber = viewModel.stateObservable
                .subscribe { state ->
                    updateView(state)
                }
    }

    /**
     * Wraps a String as an Editable so it can be assigned to an EditText's text.
     */
    private fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

    /**
     * Both grant callbacks, one per permission path, open the same picker.
     */
    override fun onStoragePermission33Granted() {
        openFilePicker()
    }

    override fun onStoragePermission33NeverAskAgain() {
        showPermissionInformationDialog(getString(R.string.info_permission_storage))
    }

    override fun onStoragePermissionGranted() {
        openFilePicker()
    }

    override fun onStoragePermissionNeverAskAgain() {
        showPermissionInformationDialog(getString(R.string.info_permission_storage))
    }

    /**
     * Gives this screen a dark gray status bar.
     */
    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.dark_gray)
    }
}
