/*
 * Contract for loading and updating assessment section candidates by single id, by assessment
 * candidate id or by a list of ids. Every call returns an RxJava Single that emits one
 * NetworkResponse wrapper.
 */
package com.seltevex.recruit.models.assessmentsectioncandidate.repo

import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.restapi.NetworkResponse

import io.reactivex.Single

interface AssessmentSectionCandidateRepositoryI {
    fun getASSCWithCandidates(asscId: Int, expand: String? = null): Single<NetworkResponse<AssessmentSectionCandidate>>
    fun getAssessmentSectionCandidates(assessmentCandidateId: Int, expandSection: Boolean = false): Single<NetworkResponse<List<AssessmentSectionCandidate>>>
    fun getAssessmentSectionCandidatesWithSection(assessmentCandidateId: Int): Single<NetworkResponse<List<AssessmentSectionCandidate>>>
    fun getAssessmentSectionCandidate(asscId: Int, expand: String? = null): Single<NetworkResponse<AssessmentSectionCandidate>>
    fun getAssessmentSectionCandidateWithSection(asscId: Int): Single<NetworkResponse<AssessmentSectionCandidate>>
    /**
     * Takes several ids and answers with one list response, not with one Single per id.
     */
    fun getASSCs(asscIds: List<Int>): Single<NetworkResponse<List<AssessmentSectionCandidate>>>
    fun updateAssessmentSectionCandidate(statusId: Int, asscId: Int): Single<NetworkResponse<AssessmentSectionCandidate>>
}
