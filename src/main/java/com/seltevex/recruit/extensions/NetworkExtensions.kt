/*
 * Drops one leading slash, so "/a/b" becomes "a/b"; blank strings stay unchanged.
 */
package com.seltevex.recruit.extensions

val String.relativeURL: String
    get() {
        return if (isBlank() || first() != '/') this else substring(1)
}
