/*
 * Lists the remote config parameters, each with the key string used for lookup.
 */
package com.seltevex.candidate.remoteconfig.parameter

enum class ParameterKey(val keyName: String) {
    CERTIFICATE_PIN("ANDROID_CERTIFICATE_PUBLIC_KEY")
}
