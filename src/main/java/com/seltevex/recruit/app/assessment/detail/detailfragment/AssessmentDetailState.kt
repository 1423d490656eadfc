/*
 * Detail screen state: a loading flag, a public-link flag, and a message or URL.
 */
package com.seltevex.recruit.app.assessment.detail.detailfragment

data class AssessmentDetailState(
    var isLoading: Boolean = false,
    var isPublicUrlAvailable: Boolean = false,
    var extra: Any? = null
)
