/*
 * Loading flags and an untyped extra payload for the essay answer screen, all mutable.
 */
package com.seltevex.recruit.app.answer.sections.essay.answer

data class EssayAnswerState(
    var loading: Boolean = false,
    var loadingSuccess: Boolean = false,
    var loadingFailure: Boolean = false,
    var loadingExtras: Any? = null
) {
    companion object {
    }
}
