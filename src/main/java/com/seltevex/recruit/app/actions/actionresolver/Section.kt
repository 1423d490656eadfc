/*
 * Enumerates six section kinds, from objective and essay to screening and live.
 */
package com.seltevex.recruit.app.actions.actionresolver

enum class Section {
    SECTION_OBJECTIVE,
    SECTION_ASYNCHRONOUS,
    SECTION_ESSAY,
    SECTION_SCREENING,
    SECTION_LIVE,
    SECTION_VERSANT
}
