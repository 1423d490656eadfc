/*
 * Holds one pair of strings, both nullable and defaulting to null.
 */
package com.seltevex.recruit.models.assessment.pojo

data class CustomFields(
    var key: String? = null,
    var value: String? = null
)
