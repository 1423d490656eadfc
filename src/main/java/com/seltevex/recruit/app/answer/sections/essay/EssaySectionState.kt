/*
 * Essay section state with one mutable flag; equality follows its current loading value.
 */
package com.seltevex.recruit.app.answer.sections.essay

data class EssaySectionState(
        var loading: Boolean = false) {

    companion object
}
