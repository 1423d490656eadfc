/*
 * Holds one snapshot of candidate detail screen status: a loading flag, outcome flags, a message
 * and an untyped payload.
 */
package com.seltevex.recruit.app.candidate.detail

class CandidateDetailState(
        var loading:Boolean=false,
        var uploadSuccess: Boolean=false,
        var deleteCandidateSuccess: Boolean = false,
        var isResumeFound: Boolean = false,
        var failure: Boolean = false,
        var message: String = "",
        var extras: Any? = null
)
