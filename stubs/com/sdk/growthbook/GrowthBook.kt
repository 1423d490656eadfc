// Stand-in for the GrowthBook Kotlin SDK, 1.x API (com.sdk.growthbook): GBSDKBuilder(...)
// .initialize() gives a GrowthBookSDK whose feature(key) answers the feature's default value.
// Nothing is fetched from the host. The defaults come from the JVM system property
// growthbook.features, "key=value,key=value" (value true, false, a number or text); any other
// feature is unknown: no value and off, as GrowthBook answers for a feature it does not know.
package com.sdk.growthbook

/** An experiment the tracking callback would be told about; the stand-in runs none. */
class GBExperiment(val key: String)

/** The variation an experiment assigned. */
class GBExperimentResult(val variationId: Int, val value: Any?)

/** A feature's evaluated value; on is true for any value but null, false, 0 and "". */
class GBFeatureResult(val value: Any?, val source: String) {
    val on: Boolean
        get() = when (value) {
            null -> false
            is Boolean -> value
            is Number -> value.toDouble() != 0.0
            is String -> value.isNotEmpty()
            else -> true
        }
    val off: Boolean
        get() = !on
}

/** Collects the settings GrowthBook needs and builds the SDK. */
class GBSDKBuilder(
    val apiKey: String,
    val hostURL: String,
    val attributes: Map<String, Any>,
    val trackingCallback: (GBExperiment, GBExperimentResult) -> Unit
) {
    fun initialize(): GrowthBookSDK = GrowthBookSDK(attributes, readDefaults())

    private fun readDefaults(): Map<String, Any> {
        val spec = System.getProperty("growthbook.features") ?: return emptyMap()
        return spec.split(',').mapNotNull { pair ->
            val key = pair.substringBefore('=', "").trim()
            if (key.isEmpty()) null else key to parse(pair.substringAfter('=').trim())
        }.toMap()
    }

    private fun parse(text: String): Any = when {
        text.equals("true", ignoreCase = true) -> true
        text.equals("false", ignoreCase = true) -> false
        else -> text.toLongOrNull() ?: text.toDoubleOrNull() ?: text
    }
}

/** Answers features from the defaults it was built with. */
class GrowthBookSDK internal constructor(
    val attributes: Map<String, Any>,
    private val features: Map<String, Any>
) {
    fun feature(id: String): GBFeatureResult =
        if (features.containsKey(id)) GBFeatureResult(features[id], "defaultValue")
        else GBFeatureResult(null, "unknownFeature")
}
