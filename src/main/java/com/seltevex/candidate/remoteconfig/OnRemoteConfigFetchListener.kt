/*
 * Callbacks that report a remote config fetch's values or its failure.
 */
package com.seltevex.candidate.remoteconfig

interface OnRemoteConfigFetchListener {

    fun onRemoteConfigFetched(mapOfRemoteConfig: Map<String, Any>)

    fun onRemoteConfigError()
}
