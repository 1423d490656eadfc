/*
 * Holds the code section's state: a mutable loading flag, false by default.
 */
package com.seltevex.recruit.app.answer.sections.code

data class CodeSectionState(
    var loading: Boolean = false
) {
    companion object
}
