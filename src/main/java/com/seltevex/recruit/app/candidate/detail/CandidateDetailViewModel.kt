/*
 * Runs three candidate operations (delete, resume lookup and resume upload) through the
 * repositories and reports each one by assigning a new CandidateDetailState to `state`. Each
 * operation first assigns a loading state, then one success or failure state from its subscriber.
 * Upload needs mFile and mFileType set beforehand; it uploads the file, builds a file record from
 * the reply, then links that file to the candidate before reporting. Subscriptions go into
 * mBaseDisposables, and state reaches subscribers through the emitter that stateObservable
 * captures.
 */
package com.seltevex.recruit.app.candidate.detail

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.actions.createcandidate.CustomException
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepository
import com.seltevex.recruit.models.candidate.repo.CandidateRepository
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.isValid

import io.reactivex.Observable

import java.io.File

import org.joda.time.DateTime

import timber.log.Timber

class CandidateDetailViewModel : BaseViewModel<CandidateDetailState>() {

    companion object {
        /**
         * Document MIME types for resumes, mixed with the bare extensions "odt" and "rtf".
         */
        val MIME_TYPE_RESUME = arrayOf("application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.oasis.opendocument.text",
                "text/rtf", "application/pdf", "text/plain",
                "odt", "rtf")
    }

    private val candidateActionRepo: CandidateActionsRepository = CandidateActionsRepository()
    private val candidaterepo: CandidateRepository = CandidateRepository()
    /**
     * Callers fill mFile and mFileType before uploadAttachment; with mFile null, that call
     * publishes only its loading state.
     */
    var mFile: File? = null
    var mFileType: String? = null;


    /**
     * Only assignment triggers the setter, so each change must be a new or reassigned instance;
     * mutating a field in place publishes nothing.
     */
    var state: CandidateDetailState = CandidateDetailState()
        set(value) {
            field = value
            this.publishState(value)
        }

    fun deleteCandidate(candidateId: Int) {
        // Every transition builds a fresh state, so flags and extras from the previous state fall
        // back to defaults.
        state = CandidateDetailState(loading = true, message = "Deleting Candidate..")
        val disposable = candidateActionRepo.deleteCandidate(candidateId)
                .subscribe({
                    if (it.success) {
                        state = CandidateDetailState(deleteCandidateSuccess = true, extras = "Candidate deleted successfully")
                    } else {
                        // An unsuccessful reply reports the message of its first validation error.
                        val message = it.networkError.listOfValidationError[0].message
                        state = CandidateDetailState(failure = true, extras = message!!)
                    }
                }, {
                    // Stream errors pass the throwable's message, which may be null, as extras.
                    state = CandidateDetailState(failure = true, extras = it.message)
                })
        // Registered so the base class can dispose the subscription with the view model.
        mBaseDisposables.add(disposable)
    }

    fun findResumeCandidate(candidateId: Int) {
        state = CandidateDetailState(loading = true)
        val disposable =candidaterepo.getCandidateResume(candidateId)
                .subscribe({
                    // On success extras carries the response body; otherwise it carries the
                    // network error message.
                    state = if (it.success) {
                        CandidateDetailState(isResumeFound = true,  extras = it.response)
                    } else {
                        CandidateDetailState(failure = true, extras = it.networkError.message)
                    }
                }, {
                    // A failed stream shows a fixed string resource rather than the throwable's
                    // message.
                    state = CandidateDetailState(failure = true, extras = MainApplication.appContext.getString(R.string.msg_failed_fetch_resume))
                })
        mBaseDisposables.add(disposable)
    }

    fun uploadAttachment(candidateId: Int) {
        state = CandidateDetailState(loading = true, message = "Uploading..")
        var fileId = 10;
        // Captured by the lambdas below: the mapper replaces it after a good upload, and the
        // subscriber then sends it as extras.
        var returnFile = com.seltevex.recruit.models.candidate.pojo.File()
        mFile?.run {
            // concatMapSingle turns each upload result into the relation call, handling results
            // one at a time and in order.
            val disposable = candidateActionRepo.uploadResumeObservable(this, mFileType!!)
                    .concatMapSingle { uploadFileResponse ->
                        if (uploadFileResponse.success && uploadFileResponse.response.id != null) {
                            var createdAt: String? = uploadFileResponse.response.createdAt
                            // Without a usable creation time from the server, the record is
                            // stamped with the current time as an ISO 8601 string.
                            if (!createdAt.isValid()) {
                                createdAt = DateTimeUtils.getISO8601StringForDate(DateTime().toDate())
                            }
                            // Positional arguments: only the fields the upload reply provides are
                            // filled, all others are null.
                            returnFile = com.seltevex.recruit.models.candidate.pojo.File(
                                    null,
                                    createdAt,
                                    null,
                                    null,
                                    uploadFileResponse.response.extension,
                                    null,
                                    uploadFileResponse.response.fileTypeId,
                                    uploadFileResponse.response.id, uploadFileResponse.response.name,
                                    null,
                                    uploadFileResponse.response.pdfUrl,
                                    uploadFileResponse.response.resourceUrl,
                                    null)
                            fileId = uploadFileResponse.response.id
                            // The Single returned here becomes the `it` seen by the success
                            // callback below.
                            candidateActionRepo.createCandidateAttachmentRelation(candidateId, fileId)

                        } else {
                            // Throwing inside the mapper ends the stream with onError, so the
                            // error branch publishes this text as extras.
                            throw CustomException("Failed to upload Resume. Kindly try again.")
                        }
                    }.subscribe(
                            {
                                // Success of the relation call decides the outcome; the file
                                // record built above travels in extras.
                                state = if (it.success) {
                                    CandidateDetailState(uploadSuccess = true,message = "Resume Uploaded successfully", extras = returnFile)

                                } else {
                                    CandidateDetailState(failure = true, message = "", extras = "Failed to upload resume")

                                }
                            }, {
                        // Publishes the error to the screen and also logs the throwable.
                        state = CandidateDetailState(failure = true, extras = it.message)
                        Timber.e(it)
                    }
                    )
            mBaseDisposables.add(disposable)
        }

    }

    /**
     * lazy builds the Observable once, but the create block runs on each subscription, so the
     * latest subscriber's emitter replaces stateEmitter.
     */
    override val stateObservable: Observable<CandidateDetailState> by lazy {
        Observable.create<CandidateDetailState> {
            stateEmitter = it
        }
    }

}
