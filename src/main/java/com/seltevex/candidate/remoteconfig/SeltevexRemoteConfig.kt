/*
 * Lets callers read config values by ParameterKey and start a fetch.
 */
package com.seltevex.candidate.remoteconfig

import com.seltevex.candidate.remoteconfig.parameter.ParameterKey

interface SeltevexRemoteConfig {

    fun getConfigValue(key: ParameterKey): Any

    fun fetchConfig()

}
