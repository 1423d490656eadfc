/*
 * Mutable loading flags plus an untyped extras value for the code answer screen.
 */
package com.seltevex.recruit.app.answer.sections.code.answer

class CodeAnswerState (
    var loading: Boolean = false,
    var loadingSuccess: Boolean = false,
    var loadingFailure: Boolean = false,
    var loadingExtras: Any? = null) {

    companion object
}
