/*
 * Runs the screen for adding or editing one candidate education entry, started for a result from a
 * fragment. The launch extras pick create or edit mode and prefill the form; runPermissionChecks
 * runs last, so it can hide or lock what that setup turned on. Submit and delete go through
 * CandidateEducationViewModel, and one subscription to its state stream sends every emitted state
 * to updateView. That method sets field validation marks, the progress overlay, failure toasts
 * and, on success, the delayed result and finish. The subscription is disposed in onMAMDestroy.
 */
package com.seltevex.recruit.app.candidate.detail.profile.education

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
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

import com.google.android.material.textfield.TextInputLayout
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.candidate.detail.profile.education.CandidateEducationState.ValidationType
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivityCandidateEducationBinding
import com.seltevex.recruit.models.candidate.pojo.details.CandidateEducation
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.disableFutureDates
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.widgets.ActionDialog

import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class CandidateEducationActivity : BaseToolbarActivity() {

    /**
     * The CREATE and UPDATE values are used as the TYPE extra and as actionType, and the success
     * toast adds "ed" to them, so "Add" gives "Added" and "Updat" gives "Updated".
     */
    companion object {
        const val TYPE = "type"
        const val CREATE = "Add"
        const val UPDATE = "Updat"
        /**
         * Used as the request code for startActivityForResult, so the calling fragment's
         * onActivityResult gets this code back together with RESULT_OK after a successful save or
         * delete.
         */
        const val EDUCATION_INTENT_RESULT_CODE = 110
        const val EDUCATION_DATA = "candidate"
        const val CANDIDATE_ID = "candidate_id"
        const val START_DATE = "startDate"
        const val END_DATE = "endDate"

        /**
         * The education extra is only added when it is non-null, so callers in create mode may
         * pass null; handleIntent reads the extra only when tag equals UPDATE.
         */
        fun start(context: Fragment, tag: String, candidateEducation: CandidateEducation?, candidateId: Int) {
            val intent = Intent(context.context, CandidateEducationActivity::class.java)
            intent.putExtra(TYPE, tag)
            if (candidateEducation != null) {
                intent.putExtra(EDUCATION_DATA, candidateEducation)
            }
            intent.putExtra(CANDIDATE_ID, candidateId)
            context.startActivityForResult(intent, EDUCATION_INTENT_RESULT_CODE)
        }
    }

    private lateinit var viewModel: CandidateEducationViewModel
    private lateinit var dataBinding: ActivityCandidateEducationBinding
    /**
     * Stays empty if the TYPE extra is missing, or if it is UPDATE but has no education extra,
     * because neither display setup runs in those cases.
     */
    private var actionType: String = ""
    private lateinit var subscriber: Disposable
    /**
     * Holds the entry passed in edit mode; its id is copied into the submitted object and is used
     * for delete. It stays null in create mode, so the delete dialog's OK does nothing.
     */
    private var receivedEducation: CandidateEducation? = null
    private var candidateId: Int? = null
    /**
     * Cleared at the start of each updateView, so only the first field that reports an error in
     * that pass takes focus.
     */
    private var focusRequested = false

    /**
     * Order matters: the binding must exist before the intent fills views, and runPermissionChecks
     * reads the checkbox state that edit mode sets.
     */
    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        init()
        handleIntent()
        addTextChangeListeners()
        onClickListeners()
        setObservables()
        runPermissionChecks()
    }

    private fun init() {
        val viewModelFactory = CandidateEducationViewModel().createFactory()
        viewModel = ViewModelProvider(this, viewModelFactory).get(CandidateEducationViewModel::class.java)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_candidate_education)
    }

    private fun handleIntent() {
        intent.getStringExtra(TYPE)?.also {
            when (it) {
                UPDATE -> {
                    intent.getSerializableExtra(EDUCATION_DATA)?.also { intentEducation ->
                        setDisplayToEditCandidateEducation(intentEducation as CandidateEducation)
                    }
                }
                else -> setDisplayToCreateCandidateEducation()
            }
        }
        // getIntExtra returns 0 when the extra is absent, so candidateId is never null after this
        // line, which the !! on submit relies on.
        candidateId = intent.getIntExtra(CANDIDATE_ID, 0)
    }

    private fun setDisplayToCreateCandidateEducation() {

        dataBinding.toolbarCandidateEducation.findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.add_education)
        actionType = CREATE
        dataBinding.btnDelete.visibility = View.INVISIBLE

    }

    /**
     * Listeners are not attached yet when this runs, so the end date field is disabled here
     * directly rather than through the checked-change listener.
     */
    private fun setDisplayToEditCandidateEducation(candidateEducation: CandidateEducation) {

        dataBinding.toolbarCandidateEducation.findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.edit_education)
        actionType = UPDATE
        dataBinding.btnDelete.visibility = View.VISIBLE
        receivedEducation = candidateEducation
        candidateEducation.school?.let {
            dataBinding.edInstitutionName.text = it.toEditable()
        }
        candidateEducation.degree?.let {
            dataBinding.etDegreeName.text = it.toEditable()
        }
        candidateEducation.grade?.let {
            dataBinding.etGradeName.text = it.toString().toEditable()
        }
        candidateEducation.startedAt?.let {
            dataBinding.tvStartDate.text = it
        }
        // A current entry clears and disables the end date. Otherwise the end date and checkbox
        // are only set when completedAt is non-null, and the checkbox keeps its layout default.
        if (candidateEducation.isCurrent) {
            dataBinding.checkboxCurrentlyAttending.isChecked = true
            dataBinding.tvEndDate.text = ""
            dataBinding.tvEndDate.isEnabled = false
        } else {
            candidateEducation.completedAt?.let {
                dataBinding.tvEndDate.text = it
                dataBinding.checkboxCurrentlyAttending.isChecked = false
            }
        }
        candidateEducation.description?.let {
            dataBinding.etEducationDescription.text = it.toEditable()
        }

    }

    private fun onClickListeners() {
        dataBinding.tvStartDate.setOnClickListener {
            showDatePicker(START_DATE)
        }
        dataBinding.tvEndDate.setOnClickListener {
            showDatePicker(END_DATE)
        }
        // Builds a new CandidateEducation from the current field text each time, so empty fields
        // are sent as empty strings, not null. Validation is left to the view model.
        dataBinding.btnSubmit.setOnClickListener {
            val candidateEducation = CandidateEducation(
                    school = dataBinding.edInstitutionName.text.toString())
            candidateEducation.degree = dataBinding.etDegreeName.text.toString()
            candidateEducation.grade = dataBinding.etGradeName.text.toString()
            candidateEducation.startedAt = dataBinding.tvStartDate.text.toString()

            // When the entry is marked current, completedAt is sent as null even if the end date
            // field still shows text.
            if (dataBinding.checkboxCurrentlyAttending.isChecked) {
                candidateEducation.completedAt = null
                candidateEducation.isCurrent = true
            } else {
                candidateEducation.completedAt = dataBinding.tvEndDate.text.toString()
                candidateEducation.isCurrent = false
            }
            candidateEducation.candidateId = candidateId
            candidateEducation.description = dataBinding.etEducationDescription.text.toString()
            receivedEducation?.id?.also {
                candidateEducation.id = it
            }
            val isCheckboxChecked = dataBinding.checkboxCurrentlyAttending.isChecked
            // The checkbox state is passed on its own beside the object, along with actionType,
            // which selects add or update.
            viewModel.addEducation(candidateEducation,isCheckboxChecked, actionType, candidateId!!)
        }
        // Checking the box removes any end date error, since an end date is then not required. The
        // checked-change listener below also disables the field.
        dataBinding.checkboxCurrentlyAttending.setOnClickListener {
            if (dataBinding.checkboxCurrentlyAttending.isChecked) {
                dataBinding.tvEndDate.error = null
            }

        }
        dataBinding.toolbarCandidateEducation.findViewById<ImageView>(R.id.toolbar_close_activity).setOnClickListener {
            finish()
        }
        dataBinding.btnDelete.setOnClickListener {
            showDeleteEducationDialog()
        }
        dataBinding.checkboxCurrentlyAttending.setOnCheckedChangeListener { _, isChecked ->
            dataBinding.tvEndDate.isEnabled = !isChecked
        }
    }

    /**
     * Deleting is blocked when EDUCATION_DELETE is missing or the stored user's current role is
     * "Evaluator"; the whole form becomes read-only under the same role rule with
     * EDUCTAION_CREATE.
     */
    private fun runPermissionChecks() {
        if (!CandidateResource.Actions.EDUCATION_DELETE.isPermissionAvailable() || User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.currentRole == "Evaluator")
            dataBinding.btnDelete.visibility = View.GONE

        if (!CandidateResource.Actions.EDUCTAION_CREATE.isPermissionAvailable() || User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.currentRole == "Evaluator") {
            dataBinding.tilInstitutionName.isEnabled = false
            dataBinding.tilDegreeName.isEnabled = false
            dataBinding.tilEducationDescription.isEnabled = false
            dataBinding.tilGradeName.isEnabled = false
            dataBinding.tvStartDate.isEnabled = false
            dataBinding.tvEndDate.isEnabled = false
            // In read-only mode the end date and its label are hidden for a current entry, and the
            // checkbox is hidden when unchecked, so only the filled-in state stays visible.
            if (dataBinding.checkboxCurrentlyAttending.isChecked) {
                dataBinding.tvEndDate.visibility = View.GONE
                dataBinding.textView10.visibility = View.GONE
            }
            dataBinding.checkboxCurrentlyAttending.isEnabled = false
            if (!dataBinding.checkboxCurrentlyAttending.isChecked) {
                dataBinding.checkboxCurrentlyAttending.visibility = View.GONE
            }
            dataBinding.btnSubmit.visibility = View.GONE
        }
    }

    private fun setObservables() {
        subscriber = viewModel.stateObservable.subscribe { updateView(it) }
    }

    private fun addTextChangeListeners() {
        dataBinding.etDegreeName.addTextChangedListener(viewModel.onValidateDegree)
        dataBinding.edInstitutionName.addTextChangedListener(viewModel.onValidateInstitution)
    }

    /**
     * The when branches are tried in order: a validation state wins over progress, then failure,
     * then success, so one state drives only one of these UI changes.
     */
    private fun updateView(state: CandidateEducationState) {

        focusRequested = false

        when {
            // A validation update also hides the progress overlay and clears its texts.
            state.getValidationState() != null -> {
                dataBinding.progressLayout.findViewById<TextView>(R.id.errorMessage).text = ""
                dataBinding.progressLayout.findViewById<TextView>(R.id.errorDetails).text = ""
                dataBinding.progressLayout.visibility = View.GONE
                when (state.getValidationState()?.type) {
                    ValidationType.INSTITUTE -> setStateForType(state, dataBinding.tilInstitutionName, dataBinding.containerValidationIndicatorInstitution)
                    ValidationType.DEGREE -> setStateForType(state, dataBinding.tilDegreeName, dataBinding.containerValidationIndicatorDegree)
                    ValidationType.START_DATE -> setDateError(dataBinding.tvStartDate, state)
                    ValidationType.END_DATE -> setDateError(dataBinding.tvEndDate, state)
                    null -> {}
                }
            }
            state.getShowProgress() -> {
                dataBinding.progressLayout.visibility = View.VISIBLE
                // The same extras text is written to both the message and details views of the
                // overlay.
                dataBinding.progressLayout.findViewById<TextView>(R.id.errorMessage).text = state.getExtras().toString()
                dataBinding.progressLayout.findViewById<TextView>(R.id.errorDetails).text = state.getExtras().toString()
            }
            state.getCreateFailure() -> {
                dataBinding.progressLayout.visibility = View.GONE
                dataBinding.progressLayout.findViewById<TextView>(R.id.errorMessage).text = ""
                dataBinding.progressLayout.findViewById<TextView>(R.id.errorDetails).text = ""
                Toast.makeText(this, state.getExtras().toString(), Toast.LENGTH_SHORT).show()
            }
            // The overlay stays visible for 3000 ms before the toast, RESULT_OK and finish, and
            // onBackPressed blocks back presses while it is shown.
            state.getCreateSuccess() -> {
                Handler().postDelayed({
                    dataBinding.progressLayout.visibility = View.GONE
                    dataBinding.progressLayout.findViewById<TextView>(R.id.errorMessage).text = ""
                    dataBinding.progressLayout.findViewById<TextView>(R.id.errorDetails).text = ""
                    Toast.makeText(this, "Education ${actionType}ed successfully", Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                }, 3000)
            }
        }

        // The state is always handed to the layout binding, whichever branch ran above.
        dataBinding.state = state

    }

    private fun requestFocus(view: View) {
        if (!focusRequested) {
            view.requestFocus()
            focusRequested = true
        }
    }

    private fun setProgressState(textInputLayout: TextInputLayout, container: View) {
        textInputLayout.error = null
        setValidationProgress(container)
    }

    private fun setValidationError(container: View) {
        container.findViewById<ProgressBar>(R.id.indicator_progress).visibility = View.GONE
        container.findViewById<AppCompatImageView>(R.id.indicator_success).visibility = View.GONE
        container.findViewById<AppCompatImageView>(R.id.indicator_error).visibility = View.VISIBLE
    }

    private fun setValidationSuccess(container: View) {
        container.findViewById<ProgressBar>(R.id.indicator_progress).visibility = View.GONE
        container.findViewById<AppCompatImageView>(R.id.indicator_success).visibility = View.VISIBLE
        container.findViewById<AppCompatImageView>(R.id.indicator_error).visibility = View.GONE
    }

    private fun setValidationProgress(container: View) {
        container.findViewById<ProgressBar>(R.id.indicator_progress).visibility = View.VISIBLE
        container.findViewById<AppCompatImageView>(R.id.indicator_success).visibility = View.GONE
        container.findViewById<AppCompatImageView>(R.id.indicator_error).visibility = View.GONE
    }

    /**
     * The progress, error and success flags are checked one after another, not as exclusive cases,
     * so if several are set the last matching call decides which indicator icon is shown.
     */
    private fun setStateForType(state: CandidateEducationState, textInputLayout: TextInputLayout, container: View) {
        state.getValidationState()?.apply {
            if (progress) {
                setProgressState(textInputLayout, container)
            }
            if (error) {
                requestFocus(container)
                // Reads extras again from the state rather than from the receiver in apply, and
                // shows it as the TextInputLayout error under the field.
                textInputLayout.error = state.getValidationState()?.extras.toString()
                setValidationError(container)
            }
            if (success) {
                setValidationSuccess(container)
            }
        }
    }

    /**
     * Date fields are plain TextViews, so errors go through TextView.setError with an icon instead
     * of a TextInputLayout. A progress flag is ignored here.
     */
    private fun setDateError(container: TextView, state: CandidateEducationState) {
        state.getValidationState()?.apply {
            if (error) {
                requestFocus(container)
                val errorMsg = ContextCompat.getDrawable(this@CandidateEducationActivity, R.drawable.ic_exclamation_mark)
                // TextView.setError with a drawable needs bounds already set on it, here 28 by 28
                // pixels.
                errorMsg?.setBounds(0, 0, 28, 28)
                container.setError(extras.toString(), errorMsg)
            }
            if (success) {
                container.error = null
            }
        }

    }

    private fun showDeleteEducationDialog() {
        val message = getString(R.string.content_delete_education)
        val listener = object : ActionDialog.OnActionDialogClickListener {
            override fun onOkButtonClick() {
                receivedEducation?.id?.also {
                    viewModel.deleteEducation(it)
                }
            }

            override fun onCancelButtonClick() {

            }
        }
        val actionDialog = ActionDialog(this, "Delete Education", message, listener)
        actionDialog.show()
    }

    /**
     * The pick listener writes the date as year-month-day, adding 1 because the picker's month is
     * zero-based: year 2021, month 2, day 5 becomes "2021-03-05". Locale.US keeps the digits
     * ASCII.
     */
    private fun showDatePicker(dateType: String) {

        val cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getDefault()
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        // Use the current date as the default date in the picker
        val datePickerDialog = DatePickerDialog(this,
                R.style.DialogTheme,
                DatePickerDialog.OnDateSetListener { _, year_, month_, day_ ->
                    // Write the picked date into the matching field
                    val selectedDate = String.format(Locale.US, "%02d-%02d-%02d", year_, month_ + 1, day_).toEditable()
                    if (dateType == START_DATE) {
                        dataBinding.tvStartDate.text = selectedDate
                        dataBinding.tvStartDate.error = null
                    } else {
                        dataBinding.tvEndDate.text = selectedDate
                        dataBinding.tvEndDate.error = null
                    }
                },
                year, month, day)
        // End date may not be before the start date
        if (dateType == END_DATE) {
            if (dataBinding.tvStartDate.text.toString().isNotEmpty()) {
                // Turns the start date text into millis with
                // DateTimeUtils.getDateTimeForStringDate, so the lower limit depends on that text
                // parsing correctly.
                datePickerDialog.datePicker.minDate = DateTimeUtils.getDateTimeForStringDate(dataBinding.tvStartDate.text.toString()).millis
            }
        }

        // The start date is capped at the end date when one is set, and otherwise
        // disableFutureDates is applied. The end date always gets disableFutureDates, along with
        // the start-date minimum above.
        if (dateType == START_DATE) {
            if (dataBinding.tvEndDate.text.toString().isNotEmpty()) {
                datePickerDialog.datePicker.maxDate = DateTimeUtils.getDateTimeForStringDate(dataBinding.tvEndDate.text.toString()).millis
            } else {
                datePickerDialog.disableFutureDates()
            }
        } else {
            datePickerDialog.disableFutureDates()
        }

        datePickerDialog.show()
    }

    /**
     * Turns a String into an Editable so it can be assigned to EditText.text, whose setter takes
     * an Editable.
     */
    private fun String.toEditable() = Editable.Factory.getInstance().newEditable(this)


    /**
     * A visible progress overlay blocks leaving with back, including the 3 second wait after a
     * successful save.
     */
    override fun onBackPressed() {
        if (dataBinding.progressLayout.visibility == View.VISIBLE) {
            Toast.makeText(this, "Please wait...", Toast.LENGTH_SHORT).show()
        } else {
            super.onBackPressed()
        }
    }

    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.dark_gray)
    }

    /**
     * The guard is needed because subscriber is lateinit and is only assigned in setObservables.
     * Disposing stops state updates from reaching this activity's views after it is destroyed.
     */
    override fun onMAMDestroy() {
        if (::subscriber.isInitialized) {
            subscriber.dispose()
        }
        super.onMAMDestroy()
    }
}
