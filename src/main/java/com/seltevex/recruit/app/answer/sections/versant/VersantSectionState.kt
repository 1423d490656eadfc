/*
 * Plain holder for a screen's loading, success, failure, message and payload values.
 */
package com.seltevex.recruit.app.answer.sections.versant

class VersantSectionState(
    var isLoading: Boolean? = false,
    var success: Boolean? = false,
    var failure: Boolean? = false,
    var message: String? = "",
    var extra: Any? = null
)
