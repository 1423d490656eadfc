/*
 * Declares the Retrofit HTTP endpoints for changing candidate records and running actions on
 * candidates. Paths have no leading slash, so they resolve against the base URL of the Retrofit
 * instance that builds this interface. Every method returns an unexecuted Call, and nothing goes
 * over the network until the caller runs execute or enqueue. Most model endpoints follow a create,
 * update by id, delete by id pattern.
 */
package com.seltevex.recruit.models.actions.api

import com.seltevex.recruit.models.actions.pojo.ActionEvaluate
import com.seltevex.recruit.models.actions.pojo.AssignPanel
import com.seltevex.recruit.models.actions.pojo.ChangeInviteStatus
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
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CandidateActionsApi {

    /**
     * Create and update both send the whole Candidate as the body and parse the reply back into a
     * Candidate.
     */
    @POST("models/candidate")
    fun createCandidate(@Body candidate: Candidate): Call<Candidate>

    @PUT("models/candidate/{id}")
    fun updateCandidate(@Path("id") candidateId: Int, @Body candidate: Candidate): Call<Candidate>

    /**
     * The Unit return type means no response body is turned into a model.
     */
    @DELETE("models/candidate/{id}")
    fun deleteCandidate(@Path("id") candidateId: Int): Call<Unit>

    /**
     * The action endpoints each POST a body. Most parse the reply into the request's own type,
     * while remind-candidate and extend-date use separate request and response classes.
     */
    @POST("actions/live-schedule")
    fun createLiveSchedule(@Body scheduleLive: ScheduleLive): Call<ScheduleLive>

    @POST("actions/invite")
    fun inviteToAssessment(@Body inviteToAssessment: InviteToAssessment): Call<InviteToAssessment>

    @POST("actions/remind-panel")
    fun remindPanel(@Body remindPanel: RemindPanel): Call<RemindPanel>

    /**
     * The query map defaults to empty, which adds no parameters. Each entry put in it is appended
     * to the URL as key=value, for example {"x": 1} gives ?x=1.
     */
    @POST("models/candidate-experience")
    fun addCandidateExperience(@Body candidateExperience: CandidateExperience, @QueryMap queryMap: HashMap<String, Any>? = HashMap()): Call<CandidateExperience>

    @PUT("models/candidate-experience/{id}")
    fun updateCandidateExperience(@Path("id") candidateExperienceId: Int, @Body candidateExperience: CandidateExperience): Call<CandidateExperience>

    @DELETE("models/candidate-experience/{id}")
    fun deleteCandidateExpereience(@Path("id") candidateExperienceId: Int): Call<Unit>

    /**
     * Takes the same optional query map as the experience create call.
     */
    @POST("models/candidate-education")
    fun addCandidateEducation(@Body candidateEducation: CandidateEducation, @QueryMap queryMap: HashMap<String, Any>? = HashMap()): Call<CandidateEducation>

    @PUT("models/candidate-education/{id}")
    fun updateCandidateEducation(@Path("id") candidateEducationId: Int, @Body candidateEducation: CandidateEducation): Call<CandidateEducation>

    @DELETE("models/candidate-education/{id}")
    fun deleteCandidateEducation(@Path("id") candidateEducation: Int): Call<Unit>

    /**
     * Sent as multipart form data. file_type_id becomes a named part, while proofFile has no name
     * in its annotation, so it must carry its own part headers.
     */
    @Multipart
    @POST("models/file")
    fun uploadFile(@Part("file_type_id") fileType:Int, @Part proofFile: MultipartBody.Part): Call<UploadResumeResponse>

    /**
     * Attachment records are created here, deleted by id, and listed per candidate by the calls
     * below.
     */
    @POST("models/candidate-file-attachment")
    fun createCandidateFileRelation(@Body candidateFileAttachment: CandidateFileAttachment): Call<CandidateFileAttachment>

    @DELETE("models/candidate-file-attachment/{id}")
    fun deleteCandidateFileRelation(@Path("id") candidateFileAttachmentId: Int): Call<Unit>

    /**
     * The candidate id is passed as a string query parameter, for example ?candidate_id=42, and
     * the reply is parsed as a list of attachments.
     */
    @GET("models/candidate-file-attachment")
    fun getAttachment(@Query("candidate_id") candidateId: String): Call<List<CandidateFileAttachment>>

    @POST("actions/evaluate")
    fun evaluate(@Body actionEvaluate: ActionEvaluate): Call<ActionEvaluate>

    @POST("actions/change-status")
    fun changeInviteStatus(@Body changeInviteStatus: ChangeInviteStatus): Call<ChangeInviteStatus>

    @POST("actions/add-panel")
    fun assignPanel(@Body assignPanel: AssignPanel): Call<AssignPanel>

    @POST("actions/remind-candidate")
    fun remindCandidates(@Body remindCandidateRequest: RemindCandidateRequest): Call<RemindCandidateResponse>

    /**
     * The extend-date reply is parsed into ExtendDateResponse, not into the request type.
     */
    @POST("actions/extend-date")
    fun extendDate(@Body extendDateRequest: ExtendDateRequest): Call<ExtendDateResponse>

    /**
     * Parses the reply into the same ReInviteCandidate type that was posted.
     */
    @POST("actions/re-invite")
    fun reinviteCandidate(@Body reInviteCandidate: ReInviteCandidate): Call<ReInviteCandidate>

}
