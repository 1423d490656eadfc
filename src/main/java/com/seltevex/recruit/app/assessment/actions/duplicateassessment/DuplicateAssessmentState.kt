/*
 * Holds the flags for a screen that loads an assessment's sections and then duplicates the
 * assessment. Every companion factory builds a fresh instance from the defaults, so any flag a
 * factory does not name reads false and the message reads empty. Observers therefore see one whole
 * state per step rather than changes to a previous one. Two phases are covered: section loading
 * (showSectionLoading, then hideSectionLoading) and the duplicate call (showLoading, then success,
 * failure or error).
 */
package com.seltevex.recruit.app.assessment.actions.duplicateassessment

data class DuplicateAssessmentState(
    var isLoadingSections: Boolean = false,
    var isLoadingSectionsSuccess: Boolean = false,
    var isLoadinSectionsFailure: Boolean = false,
    var isLoading: Boolean = false,
    var isError: Boolean = false,
    var canCreateAssessment: Boolean = false,
    var showMessage: Boolean = false,
    var duplicateAssessmentSuccess: Boolean = false,
    var duplicateAssessmentFailure: Boolean = false,
    var message: String = ""
) {
    companion object {

        /**
         * With a message, showMessage is also set so the text can be displayed. Without one,
         * showMessage stays false and message stays empty.
         */
        fun showLoading(message: String? = null) = if (message != null)
        DuplicateAssessmentState(
            isLoading = true,
            showMessage = true,
            message = message
        )
        else
        DuplicateAssessmentState(
            isLoading = true
        )

        /**
         * canCreateAssessment defaults to true. Every other flag returns to false.
         */
        fun hideLoading(canCreateAssessment: Boolean = true) =
            DuplicateAssessmentState(isLoading = false, canCreateAssessment = canCreateAssessment)

        /**
         * The only factory that pairs an error message with showMessage = true, which also clears
         * loading.
         */
        fun showErrorMessage(message: String) = DuplicateAssessmentState(
            isError = true,
            isLoading = false,
            message = message,
            canCreateAssessment = true,
            showMessage = true
        )

        fun showSectionLoading(message: String? = null) =
            if (message != null)
                DuplicateAssessmentState(
                    isLoadingSections = true,
                    showMessage = true,
                    message = message
                )
            else
                DuplicateAssessmentState(
                    isLoadingSections = true
                )

        /**
         * Success and failure both come from one argument, so exactly one of them is true. For
         * example, hideSectionLoading(isLoadingSectionsSuccess = false) gives
         * isLoadinSectionsFailure = true. showMessage stays false even when a message is passed.
         */
        fun hideSectionLoading(
            canCreateAssessment: Boolean = true,
            isLoadingSectionsSuccess: Boolean = true,
            message: String = ""
        ) =
            DuplicateAssessmentState(
                isLoadingSections = false,
                canCreateAssessment = canCreateAssessment,
                isLoadingSectionsSuccess = isLoadingSectionsSuccess,
                isLoadinSectionsFailure = !isLoadingSectionsSuccess,
                message = message
            )

        fun duplicateAssessmentSuccess() =
            DuplicateAssessmentState(
                duplicateAssessmentSuccess = true,
                canCreateAssessment = true
            )

        /**
         * The message is carried, but showMessage stays false.
         */
        fun duplicateAssessmentFailure(message: String = "") =
            DuplicateAssessmentState(
                duplicateAssessmentFailure = true,
                canCreateAssessment = true,
                message = message
            )
    }
}
