/*
 * Drives the candidate work-experience form. It validates the fields, optionally uploads a chosen
 * attachment, then adds or updates the experience and links the attachment to it, or deletes an
 * experience. Each step's outcome becomes a CandidateExperienceState, is stored in `state` and is
 * handed to publishState, while stateObservable is built around the emitter kept in stateEmitter.
 * onSelectAttachmentResult must run before addExperience for a file to be uploaded, because it
 * fills mFile and mFileType. The TextWatchers give debounced per-field checks, and every
 * subscription goes into mBaseDisposables so onDestroy can cancel it.
 */
package com.seltevex.recruit.app.candidate.detail.profile.experience

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import com.seltevex.recruit.app.actions.createcandidate.CustomException
import com.seltevex.recruit.app.candidate.detail.profile.experience.CandidateExperienceState.AttachmentExtras
import com.seltevex.recruit.app.candidate.detail.profile.experience.CandidateExperienceState.ValidationState
import com.seltevex.recruit.app.candidate.detail.profile.experience.CandidateExperienceState.ValidationType
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.actions.pojo.UploadResumeResponse
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepository
import com.seltevex.recruit.models.candidate.pojo.details.CandidateExperience
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.ValidationError
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import timber.log.Timber

class CandidateExperienceViewModel : BaseViewModel<CandidateExperienceState>() {

    /**
     * When non-null, addExperience takes the upload path. onSelectAttachmentResult sets it
     * together with mFileType, and a rejected pick leaves the previous file in place.
     */
    var mFile: File? = null
    /**
     * The upload call unwraps this with !!, so it must be set whenever mFile is set.
     */
    private var mFileType: String? = null

    override val stateObservable: Observable<CandidateExperienceState> by lazy {
        // startWith takes the value `state` holds when this property is first read, not at each
        // subscription. Because it comes before share(), only subscribers present when the
        // upstream connects receive it. The create lambda assigns stateEmitter when that
        // connection happens.
        Observable.create<CandidateExperienceState> { emitter -> stateEmitter = emitter }.startWith(state).share()
    }

    private var candidateActionsRepo = CandidateActionsRepository()

    /**
     * Holds the latest computed state. The validate* helpers only overwrite it, so callers must
     * publish it themselves.
     */
    var state = CandidateExperienceState()

    //=================Mutator==============================

    fun addExperience(candidateExperience: CandidateExperience, actionType: String, candidateId: Int) {
        // validateData has already published the failing field's state, so an invalid form just
        // stops here with no request made.
        if (!validateData(candidateExperience))
            return
        // The lambdas capture this so the id returned by the upload stage reaches the relation
        // call in the next stage.
        var uploadingResId: Int = 10
        // With an attachment the flow is three chained calls: upload, then add or update, then
        // link the file. Without one it is a single add or update call.
        if (mFile != null) {
            publishState(CandidateExperienceState.showProgress("Uploading Attachment..."))
            // concatMapSingle handles each emission in order and waits for its Single before
            // taking the next one.
            val disposable = candidateActionsRepo.uploadCandidateFileAttachment(mFile!!, mFileType!!)
                    .concatMapSingle {
                        Timber.e("wModel", it.toString())
                        // Throwing inside the mapper ends the chain with an error. The error
                        // handler then publishes this CustomException's message.
                        if (!it.success || it.response.id == null) {
                            throw CustomException("Failed to upload attachment. Kindly try again.")
                        }
                        // The text is built from actionType, so "Add" gives "Adding
                        // Experience...".
                        publishState(CandidateExperienceState.showProgress("${actionType}ing Experience..."))
                        uploadingResId = it.response.id!!
                        // Only the exact string "Add" creates an experience; any other value
                        // updates one.
                        return@concatMapSingle if (actionType == "Add") {
                            // Creation sends the candidate id in a separate map, while the update
                            // call relies on candidateExperience alone.
                            val map = HashMap<String, Any>()
                            map["candidate_id"] = candidateId
                            candidateActionsRepo.addCandidateExperience(candidateExperience, map)
                        } else {
                            candidateActionsRepo.updateCandidateExperience(candidateExperience)
                        }
                    }
                    .concatMapSingle {
                        Timber.e("wModel", it.toString())
                        // The thrown CustomException reaches the error handler, which publishes
                        // this message.
                        if (!it.success) {
                            throw CustomException("Failed to $actionType Experience. Please try again.")
                        }
                        // The attachment is linked to the candidateId returned in the add or
                        // update response, not to the candidateId parameter.
                        return@concatMapSingle candidateActionsRepo.createCandidateAttachmentRelation(it.response.candidateId!!, uploadingResId)
                    }
                    .subscribe({
                        // The final response comes from the relation call, and on failure its
                        // networkError message is shown.
                        if (it.success) {
                            Timber.e("wModel", it.toString())
                            publishState(CandidateExperienceState.createSuccess())
                        } else {
                            Timber.e("wModel", it.toString())
                            publishState(CandidateExperienceState.createFailure(it.networkError.message))
                        }
                    }, {
                        // CustomException messages pass through unchanged. Any other error, such
                        // as a network failure, is replaced with the generic support text.
                        state = if (it is CustomException) {
                            CandidateExperienceState.createFailure(it.localizedMessage)
                        } else {
                            CandidateExperienceState.createFailure("Failed to $actionType experience. Kindly try again or contact support.")
                        }
                        Timber.e("wModel", it.toString())
                        publishState(state)
                    })
            // Kept so onDestroy can cancel the chain while it is still running.
            mBaseDisposables.add(disposable)
            // Returning here stops the no-attachment path below from also running.
            return
        } else {
            publishState(CandidateExperienceState.showProgress("${actionType}ing Experience..."))
        }
        // In this path a failure response always shows fixed text. A thrown error shows its
        // localizedMessage, or the fixed text when that is null.
        val disposable = if (actionType == "Add") {
            val map = HashMap<String, Any>()
            map["candidate_id"] = candidateId
            candidateActionsRepo.addCandidateExperience(candidateExperience, map)
        } else {
            candidateActionsRepo.updateCandidateExperience(candidateExperience)
        }.subscribe({
            if (it.success) {
                Timber.e("wModel", it.toString())
                publishState(CandidateExperienceState.createSuccess())
            } else {
                publishState(CandidateExperienceState.createFailure("Failed to $actionType Experience. Please try again."))
            }
        }, {
            Timber.e("wModel", it.message.toString())
            publishState(CandidateExperienceState.createFailure(it.localizedMessage ?: "Failed to $actionType Experience. Please try again."))
        })
        mBaseDisposables.add(disposable)
    }

    fun deleteExperience(experienceId: Int?) {
        // Progress is published first. experienceId must be non-null, because the !! on the next
        // line throws otherwise.
        publishState(CandidateExperienceState.showProgress("Deleting Experience..."))
        mBaseDisposables.add(candidateActionsRepo.deleteCandidateExperience(experienceId!!)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.success) {
                        publishState(CandidateExperienceState.createSuccess("Experience deleted."))
                    } else {
                        // On failure the message of the first validation error is shown, falling
                        // back to fixed text when that message is null.
                        val error = it.networkError.listOfValidationError[0] as ValidationError
                        publishState(CandidateExperienceState.createFailure(error.message ?: "Failed to delete Experience. Please try again."))
                    }
                }, {
                    publishState(CandidateExperienceState.createFailure(it.message ?: "Failed to delete Experience. Please try again."))
                }))
    }

    fun onSelectAttachmentResult(file: File?, fileType: String?) {
        // A file is accepted only if it exists, is a regular file and its type is listed in
        // MIME_TYPE_RESUME. A null fileType is not in the array, so it is rejected.
        if (file != null && file.exists() && file.isFile && MIME_TYPE_RESUME.contains(fileType)) {
            mFile = file
            mFileType = fileType
            // The success state carries the file name and type so the view can show what was
            // picked.
            state = CandidateExperienceState.validationState(ValidationState.validationSuccess(ValidationType.ATTACHMENT, AttachmentExtras(mFile!!.name, mFileType)))
        } else {
            state = CandidateExperienceState.validationState(ValidationState.validationError(ValidationType.ATTACHMENT, AttachmentExtras(file?.name, fileType, "Unsupported file.")))
        }
        publishState(state)
    }

    private fun validateCompany(company: String?): Boolean {
        // isNotEmpty rejects only "" and null, so a whitespace-only name such as "  " passes. The
        // same applies to the other field checks.
        if (company != null && company.isNotEmpty()) {
            state = CandidateExperienceState.validationState(ValidationState.validationSuccess(ValidationType.COMPANY))
            return true
        }
        state = CandidateExperienceState.validationState(ValidationState.validationError(ValidationType.COMPANY, "Company name is required"))
        return false
    }

    private fun validateData(candidateExperience: CandidateExperience): Boolean {
        // Stops at the first failing field; the resulting state is always published
        val isValid = validateTitle(candidateExperience.title)
                && validateCompany(candidateExperience.organization)
                && validateLocation(candidateExperience.location)
                && validateStartDate(candidateExperience.startedAt)
                && validateEndDate(candidateExperience.completedAt, candidateExperience.isCurrent)

        publishState(state)
        return isValid
    }

    private fun validateEndDate(endDate: String?, isCurrentlyWorking: Boolean): Boolean {
        // A current position needs no end date, so completedAt is ignored entirely. No comparison
        // with the start date is made.
        if (isCurrentlyWorking) {
            state = CandidateExperienceState.validationState(ValidationState.validationSuccess(ValidationType.END_DATE))
            return true
        }
        if (endDate != null && endDate.isNotEmpty()) {
            state = CandidateExperienceState.validationState(ValidationState.validationSuccess(ValidationType.END_DATE))
            return true
        }
        state = CandidateExperienceState.validationState(ValidationState.validationError(ValidationType.END_DATE, "End date is required"))
        return false
    }

    private fun validateLocation(location: String?): Boolean {
        if (location != null && location.isNotEmpty()) {
            state = CandidateExperienceState.validationState(ValidationState.validationSuccess(ValidationType.LOCATION))
            return true
        }
        state = CandidateExperienceState.validationState(ValidationState.validationError(ValidationType.LOCATION, "Location is required"))
        return false
    }

    private fun validateStartDate(startDate: String?): Boolean {
        if (startDate != null && startDate.isNotEmpty()) {
            state = CandidateExperienceState.validationState(ValidationState.validationSuccess(ValidationType.START_DATE))
            return true
        }
        state = CandidateExperienceState.validationState(ValidationState.validationError(ValidationType.START_DATE, "Start date is required"))
        return false
    }

    private fun validateTitle(title: String?): Boolean {
        if (title != null && title.isNotEmpty()) {
            state = CandidateExperienceState.validationState(ValidationState.validationSuccess(ValidationType.TITLE))
            return true
        }
        state = CandidateExperienceState.validationState(ValidationState.validationError(ValidationType.TITLE, "Title is required"))
        return false
    }

    //=================Accessor==============================

    val onCompanyNameValidate: TextWatcher
        get() = object : TextWatcher {
            // The getter builds a new watcher on every read, each with its own handler and pending
            // runnable, so the view should read it once and attach that instance.
            private var mEditable: Editable? = null

            // The debounce window between the last edit and the validation.
            private val DELAY: Long = 500 //milliseconds

            // A no-argument Handler binds to the looper of the thread that creates it, so the
            // watcher must be built on a thread that has one, such as the main thread.
            private var handler = Handler()

            // Each keystroke immediately publishes an in-progress state for the field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                state = CandidateExperienceState.validationState(ValidationState.validationProgress(ValidationType.COMPANY))
                publishState(state)
            }

            override fun afterTextChanged(editable: Editable?) {
                mEditable = editable
                // Removing the pending runnable before reposting restarts the window. Typing
                // "Acme" quickly therefore triggers a single check 500 ms after the last key.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, DELAY)
            }

            // This runs on the handler's thread. validateCompany only assigns `state`, so the
            // result is published here.
            val runnable = Runnable {
                validateCompany(mEditable.toString())
                publishState(state)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {

            }
        }

    /**
     * Debounces title validation exactly as onCompanyNameValidate does for the company field.
     */
    val onTitleValidate: TextWatcher
        get() = object : TextWatcher {
            private var mEditable: Editable? = null

            private val DELAY: Long = 500 //milliseconds

            private var handler = Handler()

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                state = CandidateExperienceState.validationState(ValidationState.validationProgress(ValidationType.TITLE))
                publishState(state)
            }

            override fun afterTextChanged(editable: Editable?) {
                mEditable = editable
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, DELAY)
            }

            val runnable = Runnable {
                validateTitle(mEditable.toString())
                publishState(state)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {

            }
        }

    /**
     * Debounces location validation exactly as onCompanyNameValidate does for the company field.
     */
    val onLocationValidate: TextWatcher
        get() = object : TextWatcher {
            private var mEditable: Editable? = null

            private val DELAY: Long = 500 //milliseconds

            private var handler = Handler()

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                state = CandidateExperienceState.validationState(ValidationState.validationProgress(ValidationType.LOCATION))
                publishState(state)
            }

            override fun afterTextChanged(editable: Editable?) {
                mEditable = editable
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, DELAY)
            }

            val runnable = Runnable {
                validateLocation(mEditable.toString())
                publishState(state)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {

            }
        }


    override fun onDestroy() {
        // Cancels in-flight requests so their callbacks stop publishing after teardown.
        mBaseDisposables.dispose()
    }

    companion object {
        private val TAG = "CandidateExperienceViewModel"

        /**
         * onSelectAttachmentResult compares the picked file's type against these entries. The list
         * holds full MIME types plus the bare strings "odt" and "rtf".
         */
        val MIME_TYPE_RESUME = arrayOf("application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.oasis.opendocument.text", "text/rtf", "application/pdf", "text/plain", "odt", "rtf")
    }
}
