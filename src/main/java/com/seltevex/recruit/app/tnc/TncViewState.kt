package com.seltevex.recruit.app.tnc

/**
 * Loading, success and failure flags, with an optional toast message.
 */
data class TncViewState(
    var loading: Boolean = false,
    var timeStampSuccess: Boolean = false,
    var failure: Boolean = false,
    var message: String? = null
)
