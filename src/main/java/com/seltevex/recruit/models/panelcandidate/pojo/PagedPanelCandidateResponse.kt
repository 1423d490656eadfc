/*
 * One page of panel candidates together with their assessment candidates and assessment section
 * candidates, plus the paging counts.
 */
package com.seltevex.recruit.models.panelcandidate.pojo

import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate

import java.io.Serializable

/**
 * Every field defaults to an empty list or zero, so the no-argument constructor gives an empty
 * page.
 */
data class PagedPanelCandidateResponse(
    var panelCandidateList: List<PanelCandidate> = emptyList(),
    var assessmentCandidateList: List<AssessmentCandidate> = emptyList(),
    var assessmentSectionCAndidateList: List<AssessmentSectionCandidate> = emptyList(),
    var currentPage: Int = 0,
    var perPage: Int = 0,
    var totalCount: Int = 0,
    var pageCount: Int = 0

) : Serializable
