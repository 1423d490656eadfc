/*
 * Defines the contract for fetching assessment candidates. It has two kinds of result.
 * Single-wrapped NetworkResponse methods give a one-shot result for a candidate, an assessment or
 * a list of ids. ListingState methods give a paged listing, filtered by a search query and by
 * which related objects to expand. It also carries the query parameter names the listing filters
 * use, and it exposes the dashboard counts and the assigned panel candidates in both one-shot and
 * paged form.
 */
package com.seltevex.recruit.models.assessmentcandidate.repo

import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentcandidate.pojo.ClassificationCounts
import com.seltevex.recruit.models.panelcandidate.pojo.PagedPanelCandidateResponse
import com.seltevex.recruit.models.panelcandidate.pojo.PanelCandidate
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

interface AssessmentCandidateRepositoryI {

    companion object {
        const val QUERY_PARAM_EC_PENDING = "isPending"

        /**
         * Each constant carries the query parameter name its listing filter sends, so callers pick
         * a filter by constant instead of by raw string.
         */
        enum class QUERY_PARAM(val paramName: String) {
            QUERY_PARAM_PENDING_INVITES("isPendingInvite"),
            QUERY_PARAM_PENDING_EVAL("isPendingEval"),
            QUERY_PARAM_RECENT_EVAL("isRecentEval"),
            QUERY_PARAM_UNASSIGNED("isUnassigned");
        }
    }

    fun getCandidateAssessments(candidateId: Int): Single<NetworkResponse<List<AssessmentCandidate>>>

    /**
     * The expand flags choose whether the related candidate and assessment objects are requested
     * along with each row.
     */
    fun getRecentCandidates(query: String?, expandCandidate: Boolean, expandAssessment: Boolean): ListingState<AssessmentCandidate>

    fun getPendingEvaluationCandidates(query: String?, expandCandidate: Boolean, expandAssessment: Boolean): ListingState<AssessmentCandidate>

    fun getCompletedAssessmentCandidates(assessmentId: Int): Single<NetworkResponse<List<AssessmentCandidate>>>


    /**
     * Both expand flags default to false, so a plain call asks for the bare record.
     */
    fun getAssessmentCandidate(assessmentCandidateId: Int, expandCandidate: Boolean = false, expandAssessment: Boolean = false): Single<NetworkResponse<AssessmentCandidate>>

    fun getAssessmentCandidates(assessmentCandidateIds: List<Int>): Single<NetworkResponse<List<AssessmentCandidate>>>

    /**
     * The map is passed through as query parameters, and null means no extra filters.
     */
    fun getAssessmentCandidates(queryParams: HashMap<String, Any>?): ListingState<AssessmentCandidate>

    /**
     * The type, expand and query arguments together pick one of the filtered listings without a
     * dedicated method per filter.
     */
    fun getAssessmentCandidates(type: Companion.QUERY_PARAM? = null, query: String?, expandCandidate: Boolean = false, expandAssessment: Boolean = false): ListingState<AssessmentCandidate>

    fun getpendingInvitedCandidates(query: String?, expandCandidate: Boolean, expandAssessment: Boolean): ListingState<AssessmentCandidate>

    fun getUnassignedCandidates(query: String?, expandCandidate: Boolean, expandAssessment: Boolean): ListingState<AssessmentCandidate>

    fun getClassificationCounts(): Single<NetworkResponse<ClassificationCounts>>

    /**
     * Returns one PagedPanelCandidateResponse in a Single, while getPaginatedAssignedCandidates
     * below wraps the same kind of data in a paged ListingState.
     */
    fun getAssignedAssessmentCandidates(queryMap: HashMap<String, Any>?=null): Single<NetworkResponse<PagedPanelCandidateResponse>>

    fun getPaginatedAssignedCandidates(queryParams: HashMap<String, Any>?=null): ListingState<PanelCandidate>
}
