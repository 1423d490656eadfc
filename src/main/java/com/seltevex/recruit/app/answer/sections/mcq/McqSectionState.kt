/*
 * Holds the flags, message, total count and payload for the MCQ section's state.
 */
package com.seltevex.recruit.app.answer.sections.mcq

data class McqSectionState(
    var isLoading: Boolean? = false,
    var success: Boolean? = false,
    var failure: Boolean? = false,
    var message: String? = "",
    var isMCQSuccess: Boolean = false,
    var mcqTotalCount: Int = 0,
    var extra: Any? = null
)
