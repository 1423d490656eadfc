/*
 * Declares the candidate data operations a repository must provide. One listing call returns a
 * ListingState for paged display, and every other call returns an RxJava Single that emits a
 * NetworkResponse wrapping candidates, resumes, experience, education, attachments or a creation
 * result.
 */
package com.seltevex.recruit.models.candidate.repo

import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.candidate.pojo.CandidateFileAttachment
import com.seltevex.recruit.models.candidate.pojo.File
import com.seltevex.recruit.models.candidate.pojo.details.CandidateEducation
import com.seltevex.recruit.models.candidate.pojo.details.CandidateExperience
import com.seltevex.recruit.models.candidate.pojo.response.CreateCandidateResponse
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

interface CandidateRepositoryI {
    /**
     * With the defaults, callers can omit the search text and keep the organization and status
     * expansion flags on.
     */
    fun getCandidates(query: String? = null, expandOrganization: Boolean = true, expandStatus: Boolean = true): ListingState<Candidate>
    fun getCandidates(queryMap: HashMap<String, Any>): Single<NetworkResponse<List<Candidate>>>
    fun getCandidatesSingle(query: String? = null): Single<NetworkResponse<ArrayList<Candidate>>>
    /**
     * This overload is chosen by its List<Int> of ids, while the one above takes a query map.
     */
    fun getCandidates(candidateIds: List<Int>): Single<NetworkResponse<List<Candidate>>>
    fun getCandidateResume(candidateId: Int): Single<NetworkResponse<List<File>>>
    /**
     * The filter map may be null here and in the education call.
     */
    fun getCandidateExperience(map: HashMap<String, Any>?): Single<NetworkResponse<List<CandidateExperience>>>
    fun getCandidateEducation(map: HashMap<String, Any>?): Single<NetworkResponse<List<CandidateEducation>>>
    fun createCandidate(candidate: Candidate): Single<NetworkResponse<CreateCandidateResponse>>
    fun getCandidateFileAttachment(map: HashMap<String, Any>): Single<NetworkResponse<List<CandidateFileAttachment>>>
}
