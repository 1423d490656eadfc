/*
 * Wraps the candidate-related REST calls of CandidateActionsApi in lazy RxJava Single or
 * Observable streams that deliver NetworkResponse values. Every method except
 * deleteCandidateAttachemnt takes the same path: on subscription it builds a Retrofit Call, hands
 * it to GenericReqExecutor with an ExecutionListener, and maps that listener's three callbacks
 * onto the emitter. A server-side API error still arrives as a normal value, flagged false, with
 * the NetworkError attached and a placeholder body (a no-argument instance, Unit or an empty
 * list). A Throwable from onFailure, or an exception while building or starting the request, ends
 * the stream with onError. The only shared state is the API proxy built once in init;
 * deleteCandidateAttachemnt chains getCandidateFileAttachment into
 * deleteCandidateAttachmentRelation.
 */
package com.seltevex.recruit.models.actions.repo

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.models.actions.api.CandidateActionsApi
import com.seltevex.recruit.models.actions.pojo.ActionEvaluate
import com.seltevex.recruit.models.actions.pojo.AssignPanel
import com.seltevex.recruit.models.actions.pojo.InviteToAssessment
import com.seltevex.recruit.models.actions.pojo.ReInviteCandidate
import com.seltevex.recruit.models.actions.pojo.ScheduleLive
import com.seltevex.recruit.models.actions.pojo.UploadResumeResponse
import com.seltevex.recruit.models.actions.pojo.request.ExtendDateRequest
import com.seltevex.recruit.models.actions.pojo.request.RemindCandidateRequest
import com.seltevex.recruit.models.actions.pojo.response.ExtendDateResponse
import com.seltevex.recruit.models.actions.pojo.response.RemindCandidateResponse
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.candidate.pojo.CandidateFileAttachment
import com.seltevex.recruit.models.candidate.pojo.details.CandidateEducation
import com.seltevex.recruit.models.candidate.pojo.details.CandidateExperience
import com.seltevex.recruit.models.candidate.pojo.request.RemindPanel
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Each instance injects its own Retrofit and creates its own API proxy in init, so constructing
 * one needs the application component to be ready.
 */
class CandidateActionsRepository : CandidateActionsRepositoryI {

    /**
     * Filled by the Dagger-style inject call in init. Reading it before that call throws
     * UninitializedPropertyAccessException, which is why init injects first and only then uses it.
     */
    @Inject
    lateinit var mRetrofit: Retrofit

    /**
     * Retrofit proxy that every request method below uses to build its Call. It is created once
     * per repository and never reassigned.
     */
    private val candidateActionsApi: CandidateActionsApi

    init {
        // The !! throws a NullPointerException during construction if the app component has not
        // been created yet, so the repository cannot be built before the application sets it up.
        MainApplication.getAppComponent()!!.inject(this)
        // Must come after inject, because mRetrofit stays uninitialized until then.
        candidateActionsApi = mRetrofit.create(CandidateActionsApi::class.java)
    }

    /**
     * Re-sends an invitation. The result carries the server's ReInviteCandidate on success, or an
     * empty ReInviteCandidate plus the NetworkError on an API error.
     */
    override fun reInviteCandidate(candidate: ReInviteCandidate): Single<NetworkResponse<ReInviteCandidate>> {
        // Single.create defers all work until subscription, and each subscription builds and runs
        // a fresh Call. A retry or second subscribe therefore sends the request again. No
        // try/catch is needed here for thrown exceptions, since Single.create routes an exception
        // from this lambda to onError.
        return Single.create { emitter ->
            val call = candidateActionsApi.reinviteCandidate(candidate)

            // GenericReqExecutor decides which of the three listener callbacks fires. This method
            // only translates each one into an emitter event.
            GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<ReInviteCandidate> {
                override fun onSuccess(response: ReInviteCandidate) {
                    emitter.onSuccess(NetworkResponse(true, response))
                }

                override fun onApiError(error: NetworkError) {
                    // An API error counts as a successful emission, so subscribers must check the
                    // success flag rather than rely on onError.
                    emitter.onSuccess(NetworkResponse(false, ReInviteCandidate(), error = error))
                }

                override fun onFailure(error: Throwable) {
                    // Only this path, and exceptions thrown while setting up the request, reach
                    // the subscriber's onError. If the subscriber has already disposed, RxJava
                    // passes the error to RxJavaPlugins.onError instead.
                    emitter.onError(error)
                }
            })
        }
    }

    /**
     * Posts a new candidate. On an API error, the response field holds a blank Candidate(), not
     * the object that was sent.
     */
    override fun createCandidate(candidate: Candidate): Single<NetworkResponse<Candidate>> {
        return Single.create { emitter ->
            val call = candidateActionsApi.createCandidate(candidate)

            // The try covers only the executor start. The Call is built above it, and an exception
            // from building it still reaches onError through Single.create.
            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<Candidate> {
                    override fun onSuccess(response: Candidate) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, Candidate(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }
                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Precondition: candidate.id must be set. If it is null, the !! throws inside the create
     * lambda and the subscriber gets a NullPointerException through onError, and no request is
     * sent.
     */
    override fun updateCandidate(candidate: Candidate): Single<NetworkResponse<Candidate>> {
        return Single.create { emitter ->
            val call = candidateActionsApi.updateCandidate(candidate.id!!, candidate)

            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<Candidate> {
                    override fun onSuccess(response: Candidate) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, Candidate(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }
                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Deletes by id. The body type is Unit, so success and API error differ only in the flag and
     * the attached NetworkError.
     */
    override fun deleteCandidate(candidateId: Int): Single<NetworkResponse<Unit>> {
        return Single.create { emitter ->
            val call = candidateActionsApi.deleteCandidate(candidateId)

            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<Unit> {
                    override fun onSuccess(response: Unit) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, Unit, error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }
                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Same mapping as createCandidate, but the Call is built inside the try, so a failure while
     * creating it takes the catch path.
     */
    override fun evaluate(actionEvaluate: ActionEvaluate): Single<NetworkResponse<ActionEvaluate>> {
        return Single.create { emitter ->
            try {
                val call = candidateActionsApi.evaluate(actionEvaluate)

                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<ActionEvaluate> {
                    override fun onSuccess(response: ActionEvaluate) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, ActionEvaluate(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Besides emitting the error, the catch logs the exception through Timber. Errors delivered
     * through onFailure are not logged here.
     */
    override fun sendAssessmentInvitation(inviteToAssessment: InviteToAssessment): Single<NetworkResponse<InviteToAssessment>> {
        return Single.create { emitter ->
            try {
                val call = candidateActionsApi.inviteToAssessment(inviteToAssessment)

                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<InviteToAssessment> {
                    override fun onSuccess(response: InviteToAssessment) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, InviteToAssessment(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                })
            } catch (e: Exception) {
                // Logged before emitting, so the exception is recorded even when the subscriber
                // has already disposed.
                Timber.e(e)
                emitter.onError(e)
            }
        }
    }

    /**
     * The request and response types differ. On an API error the subscriber gets an empty
     * ExtendDateResponse, not the request.
     */
    override fun extendDate(extendDateRequest: ExtendDateRequest): Single<NetworkResponse<ExtendDateResponse>> {
        return Single.create { emitter ->
            val call = candidateActionsApi.extendDate(extendDateRequest)
            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<ExtendDateResponse> {
                    override fun onSuccess(response: ExtendDateResponse) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, ExtendDateResponse(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Sends one RemindCandidateRequest. An API error yields an empty RemindCandidateResponse with
     * the NetworkError attached.
     */
    override fun remindCandidates(remindCandidateRequest: RemindCandidateRequest): Single<NetworkResponse<RemindCandidateResponse>> {
        return Single.create { emitter ->
            val call = candidateActionsApi.remindCandidates(remindCandidateRequest)
            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<RemindCandidateResponse> {
                    override fun onSuccess(response: RemindCandidateResponse) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, RemindCandidateResponse(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * The optional map is forwarded unchanged to addCandidateEducation on the API. A null map is
     * passed through as null, and this method neither inspects nor copies it.
     */
    override fun addCandidateEducation(candidateEducation: CandidateEducation, map: HashMap<String, Any>?): Single<NetworkResponse<CandidateEducation>> {
        return Single.create { emitter ->
            try {
                // Built inside the try, so an exception here is logged by Timber before onError.
                val call = candidateActionsApi.addCandidateEducation(candidateEducation, map)
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<CandidateEducation> {
                    override fun onSuccess(response: CandidateEducation) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, CandidateEducation(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                })
            } catch (e: Exception) {
                Timber.e(e)
                emitter.onError(e)
            }
        }
    }

    /**
     * Precondition: candidateEducation.id must be non-null. Otherwise the !! throws inside the
     * try, and the NullPointerException is logged and emitted as an error.
     */
    override fun updateCandidateEducation(candidateEducation: CandidateEducation): Single<NetworkResponse<CandidateEducation>> {
        return Single.create { emitter ->
            try {
                val call = candidateActionsApi.updateCandidateEducation(candidateEducation.id!!, candidateEducation)
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<CandidateEducation> {
                    override fun onSuccess(response: CandidateEducation) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, CandidateEducation(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                })
            } catch (e: Exception) {
                Timber.e(e)
                emitter.onError(e)
            }
        }
    }

    /**
     * Removes one education entry by id. The Call is built outside the try, so an exception there
     * skips the Timber logging.
     */
    override fun deleteCandidateEducation(educationId: Int): Single<NetworkResponse<Unit>> {
        return Single.create { emitter ->
            val call = candidateActionsApi.deleteCandidateEducation(educationId)
            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<Unit> {
                    override fun onSuccess(response: Unit) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, Unit, error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    }

    /**
     * Mirrors addCandidateEducation: the nullable map goes straight to the API call, and
     * construction errors are logged and emitted.
     */
    override fun addCandidateExperience(candidateExperience: CandidateExperience, map: HashMap<String, Any>?): Single<NetworkResponse<CandidateExperience>> {
        return Single.create { emitter ->
            try {
                val call = candidateActionsApi.addCandidateExperience(candidateExperience, map)
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<CandidateExperience> {
                    override fun onSuccess(response: CandidateExperience) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, CandidateExperience(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                })
            } catch (e: Exception) {
                Timber.e(e)
                emitter.onError(e)
            }
        }
    }

    /**
     * Needs candidateExperience.id to be non-null. A null id becomes a logged NullPointerException
     * emitted through onError, and no request is sent.
     */
    override fun updateCandidateExperience(candidateExperience: CandidateExperience): Single<NetworkResponse<CandidateExperience>> {
        return Single.create { emitter ->
            try {
                val call = candidateActionsApi.updateCandidateExperience(candidateExperience.id!!, candidateExperience)
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<CandidateExperience> {
                    override fun onSuccess(response: CandidateExperience) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, CandidateExperience(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                })
            } catch (e: Exception) {
                Timber.e(e)
                emitter.onError(e)
            }
        }
    }

    /**
     * Removes one experience entry by id. The API member is called by its declared name,
     * deleteCandidateExpereience.
     */
    override fun deleteCandidateExperience(experienceId: Int): Single<NetworkResponse<Unit>> {
        return Single.create { emitter ->
            val call = candidateActionsApi.deleteCandidateExpereience(experienceId)
            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<Unit> {
                    override fun onSuccess(response: Unit) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, Unit, error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }

    }

    /**
     * Echoes the RemindPanel returned by the server. On an API error it emits a blank RemindPanel
     * with the NetworkError.
     */
    override fun remindPanel(panel: RemindPanel): Single<NetworkResponse<RemindPanel>> {
        return Single.create { emitter ->
            val call = candidateActionsApi.remindPanel(panel)
            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<RemindPanel> {
                    override fun onSuccess(response: RemindPanel) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, RemindPanel(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Has no try block. Exceptions from building the Call or starting the executor still reach
     * onError, because Single.create catches them.
     */
    override fun createLiveSchedule(scheduleLive: ScheduleLive): Single<NetworkResponse<ScheduleLive>> {
        return Single.create { emitter ->
            val call = candidateActionsApi.createLiveSchedule(scheduleLive)
            GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<ScheduleLive> {
                override fun onSuccess(response: ScheduleLive) {
                    emitter.onSuccess(NetworkResponse(true, response))
                }

                override fun onApiError(error: NetworkError) {
                    emitter.onSuccess(NetworkResponse(false, ScheduleLive(), error = error))
                }

                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }

            })
        }
    }

    /**
     * Uploads a file as a multipart part and wraps the upload result in a Single. It shares the
     * part-building steps with the two Observable upload methods.
     */
    override fun uploadResume(file: File, type: String): Single<NetworkResponse<UploadResumeResponse>> {
        return Single.create { emitter ->
            val requestBody = file.asRequestBody(type.toMediaTypeOrNull())
            // For file /tmp/cv.pdf and type application/pdf, this yields a form part named file
            // with filename cv.pdf and content type application/pdf.
            val body = MultipartBody.Part.createFormData("file", file.name, requestBody)

            // uploadResume and uploadResumeObservable pass 11 as the first argument, while
            // uploadCandidateFileAttachment passes 29. The integer is the only difference between
            // their requests.
            val call = candidateActionsApi.uploadFile(11, body)

            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<UploadResumeResponse> {
                    override fun onSuccess(response: UploadResumeResponse) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, UploadResumeResponse(), error = error))

                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)

                    }

                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Posts an AssignPanel and emits the server's copy, or a blank AssignPanel plus the
     * NetworkError on an API error.
     */
    override fun assignPanel(panel: AssignPanel): Single<NetworkResponse<AssignPanel>> {
        return Single.create { emitter ->
            val call = candidateActionsApi.assignPanel(panel)
            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<AssignPanel> {
                    override fun onSuccess(response: AssignPanel) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, AssignPanel(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Observable form of uploadResume. The callbacks call onNext but never onComplete, so the
     * stream emits at most one item and ends only through onError or disposal.
     */
    override fun uploadResumeObservable(file: File, type: String): Observable<NetworkResponse<UploadResumeResponse>> {
        return Observable.create { emitter ->
            val requestBody = file.asRequestBody(type.toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("file", file.name, requestBody)

            val call = candidateActionsApi.uploadFile(11, body)

            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<UploadResumeResponse> {
                    override fun onSuccess(response: UploadResumeResponse) {
                        // onNext replaces the Single's onSuccess. Operators that wait for
                        // completion, such as toList, will not finish on this stream alone.
                        emitter.onNext(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onNext(NetworkResponse(false, UploadResumeResponse(), error = error))

                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)

                    }

                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Same upload steps as uploadResume, but passes 29 to uploadFile. Like the other Observable
     * methods, it emits one item and never completes.
     */
    override fun uploadCandidateFileAttachment(file: File, type: String): Observable<NetworkResponse<UploadResumeResponse>> {
        return Observable.create { emitter ->
            val requestBody = file.asRequestBody(type.toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("file", file.name, requestBody)
            val call = candidateActionsApi.uploadFile(29, body)

            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<UploadResumeResponse> {
                    override fun onSuccess(response: UploadResumeResponse) {
                        emitter.onNext(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onNext(NetworkResponse(false, UploadResumeResponse(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Deletes an attachment by file id. It first looks up the attachment relations of candidateId,
     * then deletes the relation that matches. An API error from the lookup is passed on as an
     * unsuccessful Unit response, and no delete is attempted.
     */
    fun deleteCandidateAttachemnt(candidateId: String,
                fileId: Int): Single<NetworkResponse<Unit>> {
        // flatMap runs only after the list request succeeds at the transport level. A transport
        // failure in the lookup ends the chain with that error.
        return getCandidateFileAttachment(candidateId).flatMap { res ->
            if (!res.success) return@flatMap Single.just(NetworkResponse(false, Unit, error = res.networkError))
            // single requires exactly one match. With relations [{id=5, fileId=42}, {id=6,
            // fileId=43}] and fileId 42, it picks id 5. With no match or two matches, single
            // throws and the chain errors, and a relation whose fileId is null makes the !! throw
            // as well.
            val candidateFileId = res.response.single { it -> it.fileId!! == fileId }.id
            candidateFileId?.let {
                deleteCandidateAttachmentRelation(it)
            }
        }
    }

    /**
     * Builds the relation body from the two ids and posts it. The server's
     * CandidateFileAttachment, with its own id, is what deleteCandidateAttachmentRelation later
     * needs.
     */
    override fun createCandidateAttachmentRelation(candidateId: Int, fileId: Int): Single<NetworkResponse<CandidateFileAttachment>> {
        return Single.create { emitter ->
            val relation = CandidateFileAttachment(candidateId = candidateId, fileId = fileId)
            val call = candidateActionsApi.createCandidateFileRelation(relation)

            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<CandidateFileAttachment> {
                    override fun onSuccess(response: CandidateFileAttachment) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, CandidateFileAttachment(), error = error))

                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)

                    }

                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Fetches all attachment relations for a candidate whose id is passed as a String. This is the
     * lookup step of deleteCandidateAttachemnt.
     */
    override fun getCandidateFileAttachment(candidateId: String): Single<NetworkResponse<List<CandidateFileAttachment>>> {
        return Single.create { emitter ->
            try {
                val call = candidateActionsApi.getAttachment(candidateId)
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<List<CandidateFileAttachment>> {
                    override fun onSuccess(response: List<CandidateFileAttachment>) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        // An API error yields an empty ArrayList, not null, so callers can iterate
                        // the response without a null check. deleteCandidateAttachemnt returns
                        // before reading it because the success flag is false.
                        emitter.onSuccess(NetworkResponse(false, ArrayList<CandidateFileAttachment>(),
                                error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Takes the relation's own id (CandidateFileAttachment.id), not the file id.
     * deleteCandidateAttachemnt performs that translation for callers that know only the file id.
     */
    override fun deleteCandidateAttachmentRelation(candidateFileAttachmentId: Int): Single<NetworkResponse<Unit>> {
        return Single.create { emitter ->
            val call = candidateActionsApi.deleteCandidateFileRelation(candidateFileAttachmentId)

            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<Unit> {
                    override fun onSuccess(response: Unit) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, Unit, error = error))

                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)

                    }

                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Observable form of createCandidate that sends the same request. It emits one NetworkResponse
     * through onNext and never calls onComplete.
     */
    override fun createCandidateObservable(candidate: Candidate): Observable<NetworkResponse<Candidate>> {
        return Observable.create { emitter ->
            val call = candidateActionsApi.createCandidate(candidate)

            try {
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<Candidate> {
                    override fun onSuccess(response: Candidate) {
                        emitter.onNext(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onNext(NetworkResponse(false, Candidate(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }
                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    companion object

}
