/*
 * Holds the published section state: loading, success and failure flags, extra data, a refreshed
 * section candidate and a candidate list.
 */
package com.seltevex.recruit.base.section

import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate

/**
 * Failure messages go in loadingExtras, and new states are made with copy().
 */
data class BaseSectionState(var loading: Boolean = false,
                            var loadingSuccess: Boolean = false,
                            var loadingFailure: Boolean = false,
                            var loadingExtras: Any? = null,
                            var updatedASSC: AssessmentSectionCandidate? = null,
                            var assessmentCandidates: List<AssessmentCandidate>?= null)
