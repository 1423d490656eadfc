package com.seltevex.recruit.extensions

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Turns a link the server hands out (an absolute URL on its host, or a path such as
 * "/models/file?id=3") into a URL relative to the Retrofit base URL: "models/file?id=3". The
 * request then goes to the base URL's host, whichever host the link named.
 */
fun String.getRelativeURL(): String {
    val url = trim().toHttpUrlOrNull() ?: return trim().relativeURL
    val query = url.encodedQuery?.let { "?$it" } ?: ""
    return (url.encodedPath + query).relativeURL
}

/**
 * Same as [String.getRelativeURL], for callers that pass the URL as an argument.
 */
@JvmName("relativeUrlOf")
fun getRelativeURL(url: String): String = url.getRelativeURL()
