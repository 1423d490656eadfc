/*
 * Mutable, serializable flags that describe the timezone dialog's view. progress defaults to true,
 * and on success the dialog reads extras as its list of timezones.
 */
package com.seltevex.recruit.app.settings.timezone

import java.io.Serializable

data class SelectTimezoneState(var selectSuccess: Boolean = false,
                               var selectFailure: Boolean = false,
                               var progress: Boolean = true,
                               var success: Boolean = false,
                               var failure: Boolean = false,
                               var showMessage: Boolean = false,
                               var message: String = "",
                               var extras: Any?=null) : Serializable
