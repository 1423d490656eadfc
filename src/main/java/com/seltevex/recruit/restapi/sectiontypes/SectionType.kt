/*
 * Models one section type: a numeric id, a type string and optional attributes, with every field
 * nullable and defaulting to null.
 */
package com.seltevex.recruit.restapi.sectiontypes

data class SectionType(
    val attributes: Attributes? = null,
    val id: Int? = null,
    val type: String? = null
) {
    data class Attributes(
        val answerComponent: String? = null,
        val backendProperty: String? = null,
        val component: String? = null,
        val icon: Int? = null,
        val isInvite: Boolean? = null,
        val label: String? = null,
        val name: String? = null,
        val title: String? = null
    )
}
