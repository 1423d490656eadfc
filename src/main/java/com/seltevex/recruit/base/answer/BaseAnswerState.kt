/*
 * Holds one mutable loading flag, which defaults to false.
 */
package com.seltevex.recruit.base.answer

data class BaseAnswerState(var loading: Boolean =false)
