/*
 * Holds an optional HTTP status code and response headers, both null by default.
 */
package com.seltevex.recruit.restapi

import androidx.annotation.Keep
import okhttp3.Headers

@Keep
data class NetworkResponseMetaData(val code: Int? = null, val headers: Headers? = null)
