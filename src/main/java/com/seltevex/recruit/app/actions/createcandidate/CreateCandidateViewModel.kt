/*
 * Drives the create/update candidate form: it validates email and phone, accepts a resume file,
 * and sends the candidate to CandidateActionsRepository, publishing each progress, validation,
 * success or failure step as a CreateCandidateState. The mutable state field holds the latest
 * validation result, and validateData combines the Boolean results of validateEmail and
 * validatePhone while state keeps the last message. The four-argument submit1 may first delete an
 * existing attachment, then reaches the two-argument submit1 directly or after a successful
 * deletion. That method uploads the chosen resume if there is one, saves the candidate, links the
 * two, and on success broadcasts a CreateCandidateAction. The text watchers debounce typing before
 * validating.
 */
package com.seltevex.recruit.app.actions.createcandidate

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.actions.createcandidate.CreateCandidateState.ValidationState
import com.seltevex.recruit.app.actions.createcandidate.CreateCandidateState.ValidationType
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.actions.pojo.UploadResumeResponse
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepository
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.candidate.CandidateActions
import com.seltevex.recruit.utils.validators.ValidationHelper

import io.reactivex.Observable

import java.io.File

import timber.log.Timber

class CreateCandidateViewModel : BaseViewModel<CreateCandidateState>() {

    companion object {
        private const val TAG = "CreateCandidateViewModel"

        /**
         * Accepted values for the fileType given to onSelectResumeResult; matching is exact, so
         * "application/pdf" passes while "application/PDF" or null does not. The list mixes MIME
         * types with bare extensions.
         */
        val MIME_TYPE_RESUME = arrayOf(
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.oasis.opendocument.text",
                "text/rtf",
                "application/pdf",
                "text/plain",
                "odt"
                , "rtf")
    }

    private var candidateActionsRepo: CandidateActionsRepository = CandidateActionsRepository()

    /**
     * Resume chosen through onSelectResumeResult; when non-null, the two-argument submit1 uploads
     * it before saving the candidate.
     */
    var mFile: File? = null

    /**
     * Set together with mFile and passed with it to the upload call.
     */
    private var mFileType: String? = null


    /**
     * Last state set by a validation or progress step; validation failures republish it, so
     * whichever validator ran last decides the message shown.
     */
    var state: CreateCandidateState = CreateCandidateState()


    /**
     * Built once on first access: startWith emits state as it is at that moment, and share makes
     * all subscribers use one upstream, so setStateEmitter receives a single emitter. Because
     * startWith sits before share, a subscriber joining while the shared source is already running
     * does not get that initial state.
     */
    override val stateObservable: Observable<CreateCandidateState>
            by lazy {
                Observable.create<CreateCandidateState> { setStateEmitter(it) }
                        .startWith(state).share()
            }

    /**
     * Removes the existing attachment before saving; only a successful response continues into the
     * two-argument submit1, which validates again and may upload a new resume. An unsuccessful
     * response or an error publishes a failure, and nothing is saved.
     */
    private fun deleteCandidateFileAttachment(candidate: Candidate, actionType: String, fileId: Int) {
        publishState(CreateCandidateState.showProgress("Updating Resume..."))
        mBaseDisposables.add(candidateActionsRepo.deleteCandidateAttachemnt(candidate.id.toString(), fileId)
                .subscribe({
                    if (it.success) {
                        MainApplication.getSeltevexAnalytics().logEvent(SeltevexAnalyticsEvent.ProductEvents.CANDIDATE_RESUME_DELETE)
                        submit1(candidate, actionType)
                    } else {
                        Timber.d(it.networkError.message)
                        publishState(CreateCandidateState.createFailure(it.networkError.message))
                    }
                }, {
                    publishState(CreateCandidateState.createFailure(it.localizedMessage ?: ""))
                    Timber.e(it)
                }))
    }

    /**
     * Each read of this property builds a new watcher with its own Handler and pending runnable;
     * the no-argument Handler uses the Looper of the thread reading the property.
     */
    val onEmailTextChanged: TextWatcher
        get() = object : TextWatcher {

            private var mEditable: Editable? = null

            private val DELAY: Long = 500 //milliseconds

            private val handler: Handler = Handler()

            // Runs the email check on the latest text and republishes state, which validateEmail
            // has just set to success or error.
            val runnable: Runnable = Runnable {
                validateEmail(mEditable.toString())
                publishState(state)
            }


            // Debounce: each edit cancels the pending check and schedules it again, so validation
            // runs once, 500 ms after the last edit; two characters typed 200 ms apart give one
            // check 700 ms after the first.
            override fun afterTextChanged(p0: Editable?) {
                mEditable = p0
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, DELAY)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Every keystroke publishes an email in-progress state, which the delayed check later
            // replaces.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                state = CreateCandidateState.validationState(ValidationState
                        .validationProgress(ValidationType.EMAIL))
                publishState(state)
            }

        }

    /**
     * Same debounce as onEmailTextChanged, applied to the phone field with validatePhone.
     */
    val onPhoneTextChanged: TextWatcher
        get() = object : TextWatcher {

            private var mEditable: Editable? = null

            private val DELAY: Long = 500 //milliseconds

            private val handler: Handler = Handler()

            val runnable: Runnable = Runnable {
                validatePhone(mEditable.toString())
                publishState(state)
            }

            override fun afterTextChanged(p0: Editable?) {
                mEditable = p0
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, DELAY)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                state = CreateCandidateState.validationState(ValidationState
                        .validationProgress(ValidationType.PHONE))
                publishState(state)
            }

        }

    /**
     * Accepts the picked file only if it exists, is a regular file and its type is in
     * MIME_TYPE_RESUME; otherwise it publishes an attachment error with "Unsupported file.". A
     * rejected pick leaves any earlier accepted mFile and mFileType in place.
     */
    fun onSelectResumeResult(file: File?, fileType: String?) {
        if (file != null && file.exists() && file.isFile && MIME_TYPE_RESUME.contains(fileType)) {
            mFile = file
            mFileType = fileType
            state = CreateCandidateState.validationState(ValidationState
                    .validationSuccess(ValidationType.ATTACHMENT, CreateCandidateState.AttachmentExtras(file.name, mFileType)))
        } else {
            state = CreateCandidateState.validationState(ValidationState
                    .validationError(ValidationType.ATTACHMENT,
                            CreateCandidateState.AttachmentExtras(file?.name, fileType, "Unsupported file.")))
        }
        publishState(state)
    }

    /**
     * Validates, then either uploads the resume and saves the candidate in sequence or saves
     * directly. With a file, concatMapSingle waits for the upload, keeps its id, then creates or
     * updates. After a successful save, a second call links the saved candidate id to that upload
     * id, and only its success publishes createSuccess and dispatches CreateCandidateAction.
     */
    fun submit1(candidate: Candidate, actionType: String) {
        state = CreateCandidateState.showProgress("Validating...")
        publishState(state)
        var fileUploadResponseId = 10
        if (validateData(candidate, actionType)) {
            if (mFile != null) {
                publishState(CreateCandidateState.showProgress("Uploading Resume..."))
                // The !! on mFileType relies on mFile having come from onSelectResumeResult, which
                // assigns both together.
                mBaseDisposables.add(candidateActionsRepo.uploadResumeObservable(mFile!!, mFileType!!)
                        .concatMapSingle {
                            Timber.e("el", it.toString())
                            // A failed upload or a missing id throws CustomException, which ends
                            // the chain in the outer error handler below, so the save never runs.
                            if (it.success && it.response.id != null) {
                                publishState(CreateCandidateState.showProgress((if (actionType == "Create") "Adding candidate..." else "Updating candidate...").trimEnd()))
                                // Kept for the relation call made after the save succeeds.
                                fileUploadResponseId = it.response.id!!
                                if (actionType == "Create") candidateActionsRepo.createCandidate(candidate)
                                else candidateActionsRepo.updateCandidate(candidate)
                            } else throw CustomException("Failed to upload resume. Kindly try again.")
                        }
                        .subscribe({ response ->
                            if (response.success) {
                                MainApplication.getSeltevexAnalytics().logEvent(SeltevexAnalyticsEvent.ProductEvents.CANDIDATE_RESUME_CREATE)
                                Timber.e("el", response.toString())
                                mBaseDisposables.add(candidateActionsRepo.createCandidateAttachmentRelation(response.response.id!!, fileUploadResponseId)
                                        .subscribe({ relation ->
                                            // Reports the outcome of the relation call
                                            if (relation.success) {
                                                Timber.e("el", response.toString())
                                                publishState(CreateCandidateState.createSuccess(response.response))
                                                MasterEventDispatcher.getInstance().getCandidateEventsDispatcher().publish(CandidateActions.CreateCandidateAction(response.response))
                                            } else {
                                                Timber.e("el", relation.toString())
                                                publishState(CreateCandidateState.createFailure(relation.networkError.message))
                                            }
                                        }, {
                                            // CustomException messages are shown as they are; any
                                            // other error gets a message built from actionType,
                                            // e.g. "Failed to Update candidate. Kindly try again
                                            // or contact support." for "Update".
                                            state = if (it is CustomException)
                                                CreateCandidateState.createFailure(it.localizedMessage)
                                            else
                                                CreateCandidateState.createFailure("Failed to " + actionType + " candidate. Kindly try again or contact support.")
                                            Timber.e("el", it.toString())
                                            publishState(state)
                                        }))
                            } else {
                                Timber.e("el", response.toString())
                                publishState(CreateCandidateState.createFailure(response.networkError.message))
                            }
                        }, {
                            // Upload errors, save errors and the CustomException thrown above all
                            // land here with one generic message.
                            Timber.e(it)
                            publishState(CreateCandidateState.createFailure("Failed to create candidate, please try again."))
                        }))
            } else {
                // No resume: the candidate is created or updated directly, and success is
                // published without any attachment link.
                publishState(CreateCandidateState.showProgress((if (actionType == "Create") "Creating " else "Updating ") + "candidate..."))
                val createCandidateObservable =
                        if (actionType == "Create")
                            candidateActionsRepo.createCandidate(candidate)
                        else
                            candidateActionsRepo.updateCandidate(candidate)
                mBaseDisposables.add(createCandidateObservable
                        .subscribe({
                            if (it.success) {
                                Timber.e("el", it.toString())
                                publishState(CreateCandidateState.createSuccess(it.response))
                                MasterEventDispatcher.getInstance().getCandidateEventsDispatcher().publish(CandidateActions.CreateCandidateAction(it.response))
                            } else {
                                publishState(CreateCandidateState.createFailure(it.networkError.message))
                            }
                        }, {
                            Timber.e("el", it.message.toString())
                            publishState(CreateCandidateState.createFailure(it.localizedMessage ?: ""))
                        }))
            }
        } else {
            // Validation failed: state already holds the error left by the last validator, and
            // republishing it replaces the "Validating..." progress.
            publishState(state)
        }
    }

    /**
     * Validates the email (only when creating) and the phone,
     * leaving the validation result in state.
     */
    private fun validateData(candidate: Candidate, actionType: String): Boolean {
        // candidate.email!! throws if email is null on Create. Because && short-circuits, an
        // invalid email stops before the phone check and leaves the email error in state, while a
        // valid email's success is overwritten by the phone result.
        return if (actionType == "Create") validateEmail(candidate.email!!) && validatePhone(candidate.phone)
        else validatePhone(candidate.phone)
    }

    /**
     * Sets state to an email success or error and returns the same outcome; a rejected empty
     * string gets the required message, and any other rejected text gets the format message.
     */
    fun validateEmail(email: String): Boolean {
        if (ValidationHelper.isEmailValid(email)) {
            state = CreateCandidateState.validationState(ValidationState
                    .validationSuccess(ValidationType.EMAIL))
            return true
        } else {
            state = CreateCandidateState.validationState(ValidationState
                    .validationError(ValidationType.EMAIL,
                            if (email.isEmpty()) "Candidate Email is required." else "Please enter valid email"))
            return false
        }
    }

    /**
     * Phone is optional: null or empty passes as success, and only non-empty text the helper
     * rejects is an error.
     */
    fun validatePhone(phone: String?): Boolean {
        if (phone != null && phone.isNotEmpty() && !ValidationHelper.isPhoneValid(phone)) {
            state = CreateCandidateState.validationState(ValidationState
                    .validationError(ValidationType.PHONE, "This phone number is invalid."))
            return false
        } else {
            state = CreateCandidateState.validationState(ValidationState
                    .validationSuccess(ValidationType.PHONE))
            return true
        }
    }

    /**
     * Entry for edits that may remove the current attachment. After validation it first deletes
     * file fileId when isAttachmentDeleted is set and fileId is not -1; otherwise it goes straight
     * to the two-argument submit1. Either path validates again inside that call.
     */
    fun submit1(candidate: Candidate, actionType: String, fileId: Int, isAttachmentDeleted: Boolean) {
        state = CreateCandidateState.showProgress("Validating...")
        publishState(state)
        if (validateData(candidate, actionType)) {
            publishState(CreateCandidateState.showProgress())
            if (isAttachmentDeleted && fileId != -1)
                deleteCandidateFileAttachment(candidate, actionType, fileId)
            else
                submit1(candidate, actionType)
        } else
            publishState(state)
    }

}
