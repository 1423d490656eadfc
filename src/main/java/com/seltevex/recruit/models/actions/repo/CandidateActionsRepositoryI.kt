/*
 * Declares the candidate actions the app can request: assessment invitations and reminders,
 * deadline extensions, evaluation, live scheduling, panel assignment, candidate
 * create/update/delete, experience and education records, and file uploads with attachment links.
 * Every operation returns an RxJava Single or Observable that wraps its result in a
 * NetworkResponse, so callers get the outcome by subscribing. Many methods take a request object
 * and return that same type. createCandidateAttachmentRelation links a candidate id to a file id,
 * and deleteCandidateAttachmentRelation removes such a link by its own id.
 */
package com.seltevex.recruit.models.actions.repo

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
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.HashMap

interface CandidateActionsRepositoryI {

    /**
     * The response carries InviteToAssessment, the same type that was sent.
     */
    fun sendAssessmentInvitation(inviteToAssessment: InviteToAssessment): Single<NetworkResponse<InviteToAssessment>>

    /**
     * Unlike most methods here, the request and response types differ, so the reply can carry
     * fields that were not in the request.
     */
    fun remindCandidates(remindCandidateRequest: RemindCandidateRequest): Single<NetworkResponse<RemindCandidateResponse>>

    /**
     * Also uses separate request and response types, like remindCandidates.
     */
    fun extendDate(extendDateRequest: ExtendDateRequest): Single<NetworkResponse<ExtendDateResponse>>

    fun evaluate(actionEvaluate: ActionEvaluate): Single<NetworkResponse<ActionEvaluate>>

    fun createLiveSchedule(scheduleLive: ScheduleLive): Single<NetworkResponse<ScheduleLive>>

    fun createCandidate(candidate: Candidate): Single<NetworkResponse<Candidate>>

    fun updateCandidate(candidate: Candidate): Single<NetworkResponse<Candidate>>

    fun assignPanel(assignPanel: AssignPanel): Single<NetworkResponse<AssignPanel>>

    fun remindPanel(remindPanel: RemindPanel): Single<NetworkResponse<RemindPanel>>

    /**
     * Does the same work as createCandidate but returns an Observable, so it can be chained with
     * other Observable streams, such as the upload methods below.
     */
    fun createCandidateObservable(candidate: Candidate): Observable<NetworkResponse<Candidate>>

    /**
     * headerMap is nullable and has no default here, so callers must pass a map or null.
     */
    fun addCandidateExperience(candidateExperience: CandidateExperience,
                               headerMap: HashMap<String, Any>?): Single<NetworkResponse<CandidateExperience>>

    /**
     * Unlike addCandidateExperience, the update takes no headerMap.
     */
    fun updateCandidateExperience(candidateExperience: CandidateExperience): Single<NetworkResponse<CandidateExperience>>

    fun updateCandidateEducation(candidateEducation: CandidateEducation): Single<NetworkResponse<CandidateEducation>>

    fun addCandidateEducation(candidateEducation: CandidateEducation,
                              headerMap: HashMap<String, Any>?): Single<NetworkResponse<CandidateEducation>>

    /**
     * The result is NetworkResponse<Unit>: a delete reports only success or failure and carries no
     * body.
     */
    fun deleteCandidateExperience(experienceId: Int): Single<NetworkResponse<Unit>>

    fun deleteCandidateEducation(educationId: Int): Single<NetworkResponse<Unit>>

    fun deleteCandidate(candidateId: Int): Single<NetworkResponse<Unit>>

    fun reInviteCandidate(reInviteCandidate: ReInviteCandidate): Single<NetworkResponse<ReInviteCandidate>>

    /**
     * type is passed with the file, and the result is an UploadResumeResponse rather than a
     * candidate record.
     */
    fun uploadResume(file: File, type: String): Single<NetworkResponse<UploadResumeResponse>>

    /**
     * Returns an Observable and uses the same UploadResumeResponse result type as the resume
     * uploads.
     */
    fun uploadCandidateFileAttachment(file: File, type: String): Observable<NetworkResponse<UploadResumeResponse>>

    fun uploadResumeObservable(file: File, type: String): Observable<NetworkResponse<UploadResumeResponse>>

    /**
     * Takes the candidate id as a String, while every other id in this interface is an Int.
     */
    fun getCandidateFileAttachment(candidateId: String): Single<NetworkResponse<List<CandidateFileAttachment>>>

    /**
     * Both ids are Ints; the result is the CandidateFileAttachment that joins them.
     */
    fun createCandidateAttachmentRelation(candidateId: Int,
                                          fileId: Int): Single<NetworkResponse<CandidateFileAttachment>>

    fun deleteCandidateAttachmentRelation(candidateFileAttachmentId: Int): Single<NetworkResponse<Unit>>

}
