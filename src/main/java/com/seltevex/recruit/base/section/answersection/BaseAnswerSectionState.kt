/*
 * Models an answer-section load as three flags plus an extras value, and each transition returns a
 * copy with exactly one flag set.
 */
package com.seltevex.recruit.base.section.answersection

import com.seltevex.recruit.models.answer.pojo.Answer

data class BaseAnswerSectionState(
	var loading: Boolean = false,
	var loadingSuccess: Boolean = false,
	var loadingFailure: Boolean = false,
	var loadingExtras: Any? = null
) {

	/**
	 * On success the extras carry the loaded answers, so observers read the list from
	 * loadingExtras.
	 */
	fun success(extras: List<Answer>) = copy(loading = false, loadingSuccess = true, loadingFailure = false, loadingExtras = extras)

	fun failure(extras: Any? = null) = copy(loading = false, loadingSuccess = false, loadingFailure = true, loadingExtras = extras)

	fun loading(extras: Any? = null) = copy(loading = true, loadingSuccess = false, loadingFailure = false, loadingExtras = extras)
}
