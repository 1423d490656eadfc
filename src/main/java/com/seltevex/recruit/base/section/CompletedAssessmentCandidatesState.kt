/*
 * Holds loading, success and failure flags, an untyped extras value and an optional list of
 * assessment candidates as mutable state.
 */
package com.seltevex.recruit.base.section

import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate

data class CompletedAssessmentCandidatesState(
	var loading: Boolean = false,
	var loadingSuccess: Boolean = false,
	var loadingFailure: Boolean = false,
	var loadingExtras: Any? = null,
	var assessmentCandidates: List<AssessmentCandidate>? = null
)
