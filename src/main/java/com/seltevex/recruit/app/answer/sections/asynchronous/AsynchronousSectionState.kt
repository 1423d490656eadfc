/*
 * Holds the asynchronous section's state: one mutable loading flag, false by default.
 */
package com.seltevex.recruit.app.answer.sections.asynchronous

data class AsynchronousSectionState(
    var loading: Boolean = false,
)
