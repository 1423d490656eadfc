/*
 * Immutable snapshots of the candidate-creation screen, meant to be built through the companion
 * factories so that each one holds a consistent set of flags. Validation snapshots wrap a
 * per-field ValidationState and derive canCreate from it. Progress, success and failure snapshots
 * set validationState to null. What extras carries depends on the state: an error message, a
 * Candidate, or whatever the caller passes in.
 */
package com.seltevex.recruit.app.actions.createcandidate

import com.seltevex.recruit.models.candidate.pojo.Candidate

/**
 * The defaults describe the idle form: an empty validation state, creation allowed, and no
 * progress or outcome flags.
 */
data class CreateCandidateState(
    val validationState: ValidationState? = ValidationState(),
    val canCreate: Boolean = true,
    val showProgress: Boolean = false,
    val createSuccess: Boolean = false,
    val createFailure: Boolean = false,
    val extras: Any? = null
) {

    enum class ValidationType {
        NAME,
        EMAIL,
        PHONE,
        EXTERNAL_ID,
        ATTACHMENT
    }

    /**
     * The properties are var, so a caller can fill them in after construction.
     */
    data class AttachmentExtras(
        var name: String? = null,
        var type: String? = null,
        var message: String? = null
    )

    data class ValidationState(
        val type: ValidationType? = null,
        val progress: Boolean = false,
        val success: Boolean = false,
        val error: Boolean = false,
        internal val extras: Any? = null
    ) {
        companion object {
            /**
             * The error payload goes into extras, which is internal and so readable only inside
             * this module.
             */
            fun validationError(
                type: ValidationType, errorMessage: Any?
            ): ValidationState {
                return ValidationState(type = type, error = true, extras = errorMessage)
            }

            fun validationProgress(type: ValidationType): ValidationState {
                return ValidationState(type = type, progress = true)
            }

            fun validationSuccess(type: ValidationType): ValidationState {
                return ValidationState(type = type, success = true)
            }

            fun validationSuccess(type: ValidationType, extras: Any?): ValidationState {
                return ValidationState(type = type, success = true, extras = extras)
            }
        }
    }

    companion object {
        /**
         * For example, validationProgress(EMAIL) gives progress=true and so canCreate=false, while
         * validationSuccess(EMAIL) gives canCreate=true.
         */
        fun validationState(validationState: ValidationState) = CreateCandidateState(
            validationState = validationState,
            canCreate = !validationState.error && !validationState.progress
        )

        fun showProgress(): CreateCandidateState {
            return CreateCandidateState(validationState = null, canCreate = false, showProgress = true)
        }

        fun showProgress(extras: Any?): CreateCandidateState {
            return CreateCandidateState(validationState = null, canCreate = false, showProgress = true, extras = extras)
        }

        fun createSuccess(): CreateCandidateState {
            return CreateCandidateState(validationState = null, canCreate = false, createSuccess = true)
        }

        fun createSuccess(extras: Candidate): CreateCandidateState {
            return CreateCandidateState(validationState = null, canCreate = false, createSuccess = true, extras = extras)
        }

        fun createFailure(errorMessage: String): CreateCandidateState {
            // canCreate keeps its default of true here, unlike the progress and success factories,
            // which set it to false.
            return CreateCandidateState(validationState = null, createFailure = true, extras = errorMessage)
        }
    }
}
