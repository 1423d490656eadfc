/*
 * Holds one snapshot of the screen state while an experience entry is created. It carries an
 * optional field validation result, flags for whether creation is allowed, progress, success and
 * failure, and untyped extras. Companion factories build each phase, so progress and success turn
 * creation off while failure leaves it on. ValidationState pairs a ValidationType with its own
 * progress, success and error flags.
 */
package com.seltevex.recruit.app.candidate.detail.profile.experience

/**
 * This is a plain class, not a data class, so two equal snapshots don't compare equal.
 */
class CandidateExperienceState(
        val validationState: ValidationState? = ValidationState(),
        val canCreate: Boolean = true,
        val showProgress: Boolean = false,
        val createSuccess: Boolean = false,
        val createFailure: Boolean = false,
        val extras: Any? = null
) {

    companion object {

        /**
         * canCreate keeps its default of true so the user can retry, and the message travels in
         * extras.
         */
        fun createFailure(errorMessage: String) = CandidateExperienceState(validationState = null, createFailure = true, showProgress = false, extras = errorMessage)

        fun createSuccess() = CandidateExperienceState(validationState = null, canCreate = false, showProgress = false, createSuccess = true)

        /**
         * The overload below is the same but carries extras.
         */
        fun showProgress() = CandidateExperienceState(validationState = null, showProgress = true, canCreate = false)

        /**
         * canCreate is true only when the field is neither in error nor in progress. For example,
         * validationSuccess(TITLE) allows creation and validationError(TITLE, msg) blocks it.
         */
        fun validationState(
                validationState: ValidationState
        ) = CandidateExperienceState(validationState = validationState, canCreate = !validationState.error && !validationState.progress)

        fun createSuccess(extras: Any?) = CandidateExperienceState(validationState = null, canCreate = false, showProgress = false, createSuccess = true,extras = extras)

        fun showProgress(extras: Any?) = CandidateExperienceState(validationState = null, showProgress = true, canCreate = false,extras=extras)
    }

    /**
     * Each factory sets at most one of progress, success and error. A default instance has none
     * set and a null type.
     */
    data class ValidationState(

            val type: ValidationType? = null,
            val progress: Boolean = false,
            val success: Boolean = false,
            val error: Boolean = false,
            internal val extras: Any? = null,

            ) {
            companion object {

                /**
                 * The error message is stored untyped in extras.
                 */
                fun validationError(
                        type: ValidationType,
                        errorMessage: Any?
                ) = ValidationState(type, error = true, extras = errorMessage)

                fun validationProgress(type: ValidationType) = ValidationState(type, progress = true)

                fun validationSuccess(type: ValidationType) = ValidationState(type, success = true)

                fun validationProgress(type: ValidationType, extras: Any?) = ValidationState(type, progress = true, extras = extras)

                fun validationSuccess(type: ValidationType, extras: Any?) = ValidationState(type, success = true, extras = extras)
            }
    }

    data class AttachmentExtras(var name: String?=null,var type: String?=null,var message : String?=null)

    /**
     * Names the input field that a ValidationState refers to.
     */
    enum class ValidationType {
        TITLE,
        COMPANY,
        START_DATE,
        END_DATE,
        LOCATION,
        ATTACHMENT
    }

}
