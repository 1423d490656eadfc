/*
 * Translates raw status values into text and Android resource IDs for display: integer codes for
 * session type, live attendees, assessments, assessment candidates and section candidates, plus
 * string values for TBI, evaluation, proctor rating and behavior. Each lookup is a stateless when
 * expression or enum search, so the functions can be called in any order. Text and color are
 * separate functions over the same code set, so a new status needs a branch in both the text
 * function and its matching color function. Unmatched input falls through to an else branch,
 * usually an empty string or a neutral color.
 */
package com.seltevex.recruit.utils

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.seltevex.recruit.R

import java.util.Locale

object StatusUtils {

    /**
     * Extension strings are matched exactly, case included, by getFileDrawableByExtension.
     */
    enum class FileTypes(val extension: String) {
        PDF("pdf"),
        ZIP("zip"),
        DOC("doc")
    }

    private const val PANEL_NO_SHOW = 5
    private const val BOTH_NO_SHOW = 7
    private const val CANDIDATE_NO_SHOW = 6

    private const val CANCELLED = 4
    private const val COMPLETED = 3
    const val PROGRESS = 2
    private const val SCHEDULED = 1

    private const val LIVEATTENDE_STATUS_INACTIVE = 1
    private const val LIVEATTENDE_STATUS_ACTIVE = 2
    private const val LIVEATTENDE_STATUS_LEFT = 3
    private const val LIVEATTENDE_STATUS_CANCELLED = 10
    private const val LIVEATTENDE_STATUS_NOSHOW = 11

    private const val SESSION_TYPE_ONLINE = 1
    private const val SESSION_TYPE_OFFLINE = 2

    /**
     * Section-candidate codes use their own numbering, separate from the ASSESSMENT_CANDIDATE_*
     * codes, so getASSCStatus and getAssessmentCandidateStatus must not be swapped: for example 10
     * is Added here but yields an empty string in getAssessmentCandidateStatus.
     */
    const val ASSESSMENT_SECTION_CANDIDATE_ADDED = 10
    const val ASSESSMENT_SECTION_CANDIDATE_INVITED = 11
    const val ASSESSMENT_SECTION_CANDIDATE_INPROGRESS = 12
    const val ASSESSMENT_SECTION_CANDIDATE_COMPLETED = 13

    const val ASSESSMENT_SECTION_CANDIDATE_SELECTED = 15

    const val ASSESSMENT_SECTION_CANDIDATE_HOLD = 16

    const val ASSESSMENT_SECTION_CANDIDATE_REJECTED = 17

    const val TBI_FILE_TYPE_ID: Int = 40

    private const val ASSESSMENT_CANDIDATE_ADDED = 1
    const val ASSESSMENT_CANDIDATE_INVITED = 2
    const val ASSESSMENT_CANDIDATE_INPROGRESS = 3
    const val ASSESSMENT_CANDIDATE_COMPLETED = 4
    private const val ASSESSMENT_CANDIDATE_EVALUATED = 5
    private const val ASSESSMENT_CANDIDATE_SELECTED = 6
    private const val ASSESSMENT_CANDIDATE_HOLD = 7
    private const val ASSESSMENT_CANDIDATE_REJECTED = 8
    private const val ASSESSMENT_CANDIDATE_SUSPENDED = 9
    private const val ASSESSMENT_CANDIDATE_DROPPED = 39
    private const val ASSESSMENT_CANDIDATE_ARCHIVED = 96
    private const val ASSESSMENT_SECTION_CANDIDATE_EVALUATED = 60
    private const val ASSESSMENT_SECTION_CANDIDATE_SUSPENDED = 100
    private const val ASSESSMENT_SECTION_CANDIDATE_DROPPED = 110
    private const val ASSESSMENT_SECTION_CANDIDATE_ARCHIVED = 120
    private const val ASSESSMENT_STATUS_DRAFT = 1
    private const val ASSESSMENT_STATUS_CLOSED = 2
    private const val ASSESSMENT_STATUS_OPEN = 3
    private const val ASSESSMENT_STATUS_FILLED = 4
    const val LIVE_SESSION_STATUS_SCHEDULED = 1
    /**
     * TBI values are plain strings compared with exact, case-sensitive equality, so "generated"
     * does not match TBI_STATUS_GENERATED.
     */
    const val TBI_STATUS_NOT_AVAILABLE = "Not Available"
    const val TBI_STATUS_GENERATED = "Generated"
    const val TBI_STATUS_GENERATING = "Generating"
    const val TBI_STATUS_TO_BE_GENERATED = "To Be Generated"

    /**
     * Null and any code other than 1 or 2 give an empty string, since a when on a nullable Int
     * sends null to the else branch.
     */
    fun getStatusType(statusType: Int?): String {
        return when (statusType) {
            SESSION_TYPE_ONLINE -> "Online"
            SESSION_TYPE_OFFLINE -> "Offline"
            else -> ""
        }
    }

    /**
     * Null gives an empty string, but any unknown non-null code, for example 4, is shown as
     * Inactive rather than blank.
     */
    fun getLiveattendeeStatus(status: Int?): String {
        if (status == null) {
            return ""
        }
        return when (status) {
            LIVEATTENDE_STATUS_INACTIVE -> "Inactive"
            LIVEATTENDE_STATUS_ACTIVE -> "Active"
            LIVEATTENDE_STATUS_LEFT -> "Left"
            LIVEATTENDE_STATUS_CANCELLED -> "Cancelled"
            LIVEATTENDE_STATUS_NOSHOW -> "No Show"
            else -> {
                return "Inactive"
            }
        }
    }

    /**
     * Only draft, closed and filled are matched explicitly; every other non-null code,
     * ASSESSMENT_STATUS_OPEN and unknown values alike, returns OPEN, while null returns an empty
     * string.
     */
    fun getAssessmentStatus(status: Int?): String {
        if (status == null) {
            return ""
        }
        return when (status) {
            ASSESSMENT_STATUS_DRAFT -> "DRAFT"
            ASSESSMENT_STATUS_CLOSED -> "CLOSED"
            ASSESSMENT_STATUS_FILLED -> "FILLED"
            else -> {
                return "OPEN"
            }
        }
    }

    /**
     * Null and unknown codes fall to R.color.primary, while getAssessmentStatus labels unknown
     * non-null codes OPEN, whose color here is status_selected.
     */
    fun getColorForAssessmentStatus(status: Int?): Int {
        return when (status) {
            ASSESSMENT_STATUS_DRAFT -> R.color.light_grey_20
            ASSESSMENT_STATUS_CLOSED -> R.color.status_rejected
            ASSESSMENT_STATUS_OPEN -> R.color.status_selected
            ASSESSMENT_STATUS_FILLED -> R.color.secondary
            else -> R.color.primary
        }
    }

    /**
     * Code 14 has no branch and, like null or any unlisted value, yields an empty string.
     */
    fun getASSCStatus(status: Int?): String {
        if (status == null) {
            return ""
        }
        return when (status) {
            ASSESSMENT_SECTION_CANDIDATE_ADDED -> "Added"
            ASSESSMENT_SECTION_CANDIDATE_INVITED -> "Invited"
            ASSESSMENT_SECTION_CANDIDATE_INPROGRESS -> "In progress"
            ASSESSMENT_SECTION_CANDIDATE_COMPLETED -> "Completed"
            ASSESSMENT_SECTION_CANDIDATE_EVALUATED -> "Evaluated"
            ASSESSMENT_SECTION_CANDIDATE_SELECTED -> "Selected"
            ASSESSMENT_SECTION_CANDIDATE_HOLD -> "Hold"
            ASSESSMENT_SECTION_CANDIDATE_REJECTED -> "Rejected"
            ASSESSMENT_SECTION_CANDIDATE_SUSPENDED -> "Suspended"
            ASSESSMENT_SECTION_CANDIDATE_DROPPED -> "Dropped"
            ASSESSMENT_SECTION_CANDIDATE_ARCHIVED -> "Archived"
            else -> ""
        }
    }

    /**
     * Rejected, suspended, archived and dropped all share status_rejected; null and unlisted codes
     * get R.color.secondary.
     */
    fun getColorForASCStatus(status: Int?): Int {
        return when (status) {
            ASSESSMENT_SECTION_CANDIDATE_ADDED -> R.color.status_selected
            ASSESSMENT_SECTION_CANDIDATE_INVITED -> R.color.status_invited
            ASSESSMENT_SECTION_CANDIDATE_INPROGRESS -> R.color.status_inprogress
            ASSESSMENT_SECTION_CANDIDATE_COMPLETED -> R.color.status_completed
            ASSESSMENT_SECTION_CANDIDATE_EVALUATED -> R.color.status_evaluated
            ASSESSMENT_SECTION_CANDIDATE_SELECTED -> R.color.status_selected
            ASSESSMENT_SECTION_CANDIDATE_HOLD -> R.color.status_hold
            ASSESSMENT_SECTION_CANDIDATE_REJECTED,
            ASSESSMENT_SECTION_CANDIDATE_SUSPENDED,
            ASSESSMENT_SECTION_CANDIDATE_ARCHIVED,
            -> R.color.status_rejected
            ASSESSMENT_SECTION_CANDIDATE_DROPPED -> R.color.status_rejected
            else -> R.color.secondary
        }
    }

    /**
     * Maps the ASSESSMENT_CANDIDATE_* numbering; null and unlisted codes, for example 10, give an
     * empty string.
     */
    fun getAssessmentCandidateStatus(status: Int?): String {
        if (status == null) {
            return ""
        }
        return when (status) {
            ASSESSMENT_CANDIDATE_ADDED -> "Added"
            ASSESSMENT_CANDIDATE_INVITED -> "Invited"
            ASSESSMENT_CANDIDATE_INPROGRESS -> "In progress"
            ASSESSMENT_CANDIDATE_COMPLETED -> "Completed"
            ASSESSMENT_CANDIDATE_EVALUATED -> "Evaluated"
            ASSESSMENT_CANDIDATE_SELECTED -> "Selected"
            ASSESSMENT_CANDIDATE_HOLD -> "Hold"
            ASSESSMENT_CANDIDATE_REJECTED -> "Rejected"
            ASSESSMENT_CANDIDATE_SUSPENDED -> "Suspended"
            ASSESSMENT_CANDIDATE_DROPPED -> "Dropped"
            ASSESSMENT_CANDIDATE_ARCHIVED -> "Archived"
            else -> ""
        }
    }

    /**
     * Added and in progress share status_inprogress, hold and archived share warning_primary; null
     * or unknown codes give R.color.primary.
     */
    fun getAssessmentCandidateStatusColor(status: Int?): Int {
        return when (status) {
            ASSESSMENT_CANDIDATE_ADDED -> R.color.status_inprogress
            ASSESSMENT_CANDIDATE_INVITED -> R.color.light_grey_20
            ASSESSMENT_CANDIDATE_INPROGRESS -> R.color.status_inprogress
            ASSESSMENT_CANDIDATE_COMPLETED -> R.color.status_completed
            ASSESSMENT_CANDIDATE_EVALUATED -> R.color.secondary
            ASSESSMENT_CANDIDATE_SELECTED -> R.color.status_selected
            ASSESSMENT_CANDIDATE_HOLD -> R.color.warning_primary
            ASSESSMENT_CANDIDATE_REJECTED,
            ASSESSMENT_CANDIDATE_SUSPENDED,
            -> R.color.status_rejected
            ASSESSMENT_CANDIDATE_DROPPED -> R.color.status_rejected
            ASSESSMENT_CANDIDATE_ARCHIVED -> R.color.warning_primary
            else -> R.color.primary
        }
    }

    /**
     * Returns 0 only for an exact TBI_STATUS_GENERATED match; null and every other string return
     * 2.
     */
    fun getStyleForTBIString(tbi: String?): Int {
        return when (tbi) {
            TBI_STATUS_GENERATED -> 0
            else -> {
                2
            }
        }
    }

    /**
     * Follows the same exact-match rule as getStyleForTBIString, so only Generated is colored
     * status_selected.
     */
    fun getColorFromTBIString(tbi: String?): Int {
        return when (tbi) {
            TBI_STATUS_GENERATED -> R.color.status_selected
            else -> {
                R.color.light_grey_20
            }
        }
    }

    /**
     * Compares lowercased forms in the default locale, so "SELECT" finds SELECTED, but "selected"
     * does not, since the match is whole-string equality. Null input never equals a lowercased
     * name, so null and unmatched strings return null.
     */
    fun getEvaluationStatusLabel(status: String?): Int? {
        val evaluationColor =
            EvaluationStatusColors.values()
                .find { it.statusName.lowercase(Locale.getDefault()) == status?.lowercase(Locale.getDefault()) }
        return evaluationColor?.label
    }

    /**
     * Uses the same case-insensitive search as getEvaluationStatusLabel and returns the color, or
     * null when nothing matches.
     */
    fun getEvaluationStatusColor(status: String?): Int? {
        val evaluationColor =
            EvaluationStatusColors.values()
                .find { it.statusName.lowercase(Locale.getDefault()) == status?.lowercase(Locale.getDefault()) }
        return evaluationColor?.color
    }

    /**
     * Case-sensitive: "PDF" or ".pdf" misses every branch and gets ic_form, the same drawable DOC
     * maps to.
     */
    fun getFileDrawableByExtension(ext: String?): Int {
        return when {
            ext == FileTypes.PDF.extension -> R.drawable.ic_pdf
            ext == FileTypes.ZIP.extension -> R.drawable.ic_zip
            ext == FileTypes.DOC.extension -> R.drawable.ic_form
            else -> R.drawable.ic_form
        }
    }

    /**
     * Matching is exact and lowercase only; "Low" or null falls to light_grey_20.
     */
    fun getProctorRatingStatusColor(status: String?): Int {
        return when(status) {
            "low" -> R.color.status_rejected
            "medium" -> R.color.status_hold
            "high" -> R.color.status_selected
            else -> R.color.light_grey_20
        }
    }

    /**
     * Ranges are inclusive: 49 gives status_completed, 50 and 100 give status_selected, while
     * null, negatives and values above 100 give light_grey_20.
     */
    fun getColorForResumeScore(score: Int?): Int {
        return when(score) {
            in 0..49 -> R.color.status_completed
            in 50..100 -> R.color.status_selected
            else -> R.color.light_grey_20
        }
    }

    fun getColorForBehavior(bpm: String): Int {
        return when {
            // This check must run before the Recommended one, because "Not Recommended" also
            // contains "Recommended" and would otherwise be colored status_selected.
            bpm.contains("Not Recommended") -> R.color.status_rejected
            bpm.contains("Recommended") -> R.color.status_selected
            else -> R.color.light_grey_20
        }
    }

    /**
     * Only TBI_STATUS_GENERATING resolves to label_generating; null and every other status,
     * including the other TBI constants, resolve to not_available.
     */
    fun getLocaleTextFromTBIString(context: Context, status: String?): String {
        return when(status) {
            TBI_STATUS_NOT_AVAILABLE -> context.getString(R.string.not_available)
            TBI_STATUS_GENERATING -> context.getString(R.string.label_generating)
            else -> context.getString(R.string.not_available)
        }
    }

    /**
     * statusName is matched case-insensitively by getEvaluationStatusLabel and
     * getEvaluationStatusColor; label and color are resource IDs for the same status.
     */
    enum class EvaluationStatusColors(val statusName: String, @StringRes val label: Int, @ColorRes val color: Int) {
        SELECTED("select", R.string.label_status_evaluation_selected, R.color.status_selected),
        ON_HOLD("hold", R.string.label_status_evaluation_on_hold, R.color.status_hold),
        REJECTED("reject", R.string.label_status_evaluation_reject, R.color.status_rejected)
    }

}
