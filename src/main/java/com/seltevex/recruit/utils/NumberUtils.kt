/*
 * Scales float values by their largest and finds a largest value.
 */
package com.seltevex.recruit.utils

import java.util.Collections

class NumberUtils {
    fun getNormalizedValues(values: Array<Float>): FloatArray {
        val list = values.toList()
        val normalizedScores = FloatArray(values.size)
        // Throws on an empty array; [2, 4] becomes [0.5, 1.0].
        val max = Collections.max(list)
        for (i in values.indices) normalizedScores[i] =
            values[i] / max
        return normalizedScores
    }


    fun getMax(values: FloatArray): Float {
        // Starting at 0, all-negative or empty input returns 0.
        var max = 0f
        for (value in values) {
            if (value > max) {
                max = value
            }
        }
        return max
    }
}
