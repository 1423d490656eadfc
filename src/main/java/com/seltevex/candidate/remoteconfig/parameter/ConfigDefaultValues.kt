/*
 * On first access, builds the in-app default map: three sha256-prefixed strings in a JSONArray
 * under the certificate pin key. getConfigMap returns that same mutable map, not a copy.
 */
package com.seltevex.candidate.remoteconfig.parameter

import org.json.JSONArray

object ConfigDefaultValues {

    private val configMap: HashMap<String, Any> = HashMap()

    init {
        val jsonArray = JSONArray()
        jsonArray.put("sha256/ZNnWqOTT292YDraqn7v0wryf8T01wvZR8kupTZ5Smi8=")
        jsonArray.put("sha256/WcHjnwFUzBKmUzHod3iJ1lQMJgYFEiCV+x0Dn9aMU/M=")
        jsonArray.put("sha256/Zpyr4By2d9E8ztyhHiWTApqNpi2YWGfNY7qkb0Mlguw=")

        configMap[ParameterKey.CERTIFICATE_PIN.keyName] = jsonArray
    }

    fun getConfigMap(): HashMap<String, Any> {
        return configMap
    }
}
