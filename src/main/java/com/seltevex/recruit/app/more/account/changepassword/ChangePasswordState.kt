/*
 * Immutable snapshot of a password-change screen, combining submit-phase flags (progress, success,
 * failure) with an optional validation result for one input field and an untyped extras payload.
 * The companion factories build each phase with consistent flags, and the submit-phase factories
 * drop validationState to null. The nested ValidationState factories always set exactly one of
 * progress, success or error, and validationState() derives whether submission is allowed from
 * them.
 */
package com.seltevex.recruit.app.more.account.changepassword

data class ChangePasswordState(
    val validationState: ValidationState? = ValidationState(),
    val canCreate: Boolean = true,
    val showProgress: Boolean = false,
    val createSuccess: Boolean = false,
    val createFailure: Boolean = false,
    val extras: Any? = null
) {
    companion object {

        /**
         * canCreate is false while validation is in progress or has failed. For example,
         * validationError(NEW_PASSWORD, msg) has error = true, so canCreate = false, while
         * validationSuccess(type) gives canCreate = true.
         */
        fun validationState(validationState: ValidationState): ChangePasswordState {
            return ChangePasswordState(
                validationState = validationState,
                canCreate = !(validationState.error || validationState.progress)
            )
        }

        fun showProgress(): ChangePasswordState =
            ChangePasswordState(validationState = null, canCreate = false, showProgress = true)

        fun createSuccess(): ChangePasswordState =
            ChangePasswordState(validationState = null, canCreate = false, createSuccess = true)
        /**
         * Unlike the success and progress factories, this leaves canCreate at its default true and
         * carries the message in extras.
         */
        fun createFailure(errorMessage: String): ChangePasswordState =
            ChangePasswordState(validationState = null, createFailure = true, extras = errorMessage)

        fun createSuccess(extras: Any?): ChangePasswordState =
            ChangePasswordState(validationState = null, canCreate = false, createSuccess = true, extras = extras)

        fun showProgress(extras: Any?): ChangePasswordState =
            ChangePasswordState(validationState = null, canCreate = false, showProgress = true, extras = extras)
    }

    /**
     * Result of validating the single field named by type; the default instance has no type and
     * all three flags false.
     */
    data class ValidationState(
        val type: ValidationType? = null,

        val progress: Boolean = false,
        val success: Boolean = false,
        val error: Boolean = false,

        internal val extras: Any? = null
    ) {
        companion object {
            fun validationProgress(type: ValidationType): ValidationState =
                ValidationState(
                    type = type,
                    progress = true,
                    success = false,
                    error = false,
                    extras = null
                )

            /**
             * The message is stored untyped in extras, so readers must cast it.
             */
            fun validationError(type: ValidationType, errorMessage: Any?): ValidationState =
                ValidationState(
                    type = type,
                    progress = false,
                    success = false,
                    error = true,
                    extras = errorMessage
                )

            fun validationSuccess(type: ValidationType): ValidationState =
                ValidationState(
                    type = type,
                    progress = false,
                    success = true,
                    error = false,
                    extras = null
                )

            fun validationProgress(type: ValidationType, extras: Any?): ValidationState =
                ValidationState(
                    type = type,
                    progress = true,
                    success = false,
                    error = false,
                    extras = extras
                )

            fun validationSuccess(type: ValidationType, extras: Any?): ValidationState =
                ValidationState(
                    type = type,
                    progress = false,
                    success = true,
                    error = false,
                    extras = extras
                )
        }
    }

    /**
     * Identifies the field a ValidationState refers to.
     */
    enum class ValidationType {
        CURRENT_PASSWORD,
        NEW_PASSWORD,
        CONFIRM_PASSWORD
    }
}
