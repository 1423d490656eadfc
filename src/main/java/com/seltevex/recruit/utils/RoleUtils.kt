/*
 * Maps numeric role codes to display names.
 */
package com.seltevex.recruit.utils

object RoleUtils {

    private const val ROLE_CANDIDATE = 1
    private const val ROLE_PANEL = 2
    private const val ROLE_ORGANIZER = 3

    /**
     * Codes 1, 2 and 3 give Candidate, Panel and Organizer; null or any other code gives an empty
     * string.
     */
    fun getRole(role: Int?): String {
        return when (role) {
            ROLE_CANDIDATE -> {
                "Candidate"
            }
            ROLE_PANEL -> {
                "Panel"
            }
            ROLE_ORGANIZER -> {
                "Organizer"
            }
            else -> ""
        }
    }
}
