/*
 * Describes one immutable snapshot of the education form's UI. It holds a per-field validation
 * result, progress, create success or failure, and an untyped extras payload. Companion factories
 * each build a state with a single flag set, and the create and progress factories leave
 * validationState null. ValidationState follows the same pattern: its factories pair a
 * ValidationType with one of the progress, success or error flags.
 */
package com.seltevex.recruit.app.candidate.detail.profile.education

class CandidateEducationState {
    private val validationState: ValidationState?
    private val showProgress: Boolean
    private val createSuccess: Boolean
    /**
     * Holds the error message for createFailure or any payload passed to the success or progress
     * factories, so readers must cast it themselves.
     */
    private val extras: Any?
    private val createFailure: Boolean


    fun getValidationState(): ValidationState? {
        return validationState
    }

    fun getShowProgress(): Boolean {
        return showProgress
    }

    fun getCreateSuccess(): Boolean {
        return createSuccess
    }

    fun getExtras(): Any? {
        return extras
    }

    fun getCreateFailure(): Boolean {
        return createFailure
    }

   /**
    * With no arguments every flag is false and validationState is a fresh ValidationState whose
    * type is null.
    */
   constructor(
       validationState: ValidationState?
                   = ValidationState(),
       showProgress: Boolean= false,
       createSuccess: Boolean= false,
       createFailure: Boolean= false,
       extras: Any? =null) {
        this.validationState = validationState
        this.showProgress = showProgress
        this.createSuccess = createSuccess
        this.createFailure = createFailure
        this.extras = extras
    }

    /**
     * type names the form field being checked, and extras carries that field's error message or an
     * optional payload.
     */
    data class ValidationState(
        val type: CandidateEducationState.ValidationType? = null,
        val progress: Boolean = false,
        val success: Boolean = false,
        val error: Boolean = false,
        internal val extras: Any? = null) {

        companion object {

            fun validationError(type: ValidationType, errorMessage: Any?) =
                ValidationState(type, error = true, extras = errorMessage)

            fun validationProgress(type: ValidationType) =
                ValidationState(type, progress = true)

            fun validationSuccess(type: ValidationType) =
                ValidationState(type, success = true)

            fun validationProgress(type: ValidationType, extras: Any?) =
                ValidationState(type, progress = true, extras = extras)

            fun validationSuccess(type: ValidationType, extras: Any?) =
                ValidationState(type, success = true, extras = extras)
        }
    }

    data class AttachmentExtras(
        var name: String? = null,
        var type: String? = null,
        var message: String? = null
    )

    enum class ValidationType {
        INSTITUTE,DEGREE, START_DATE,END_DATE

    }


    companion object {

        /**
         * Wraps one field's validation result, with every top-level flag left false.
         */
        fun validationState(validationState: ValidationState) =
            CandidateEducationState(validationState = validationState)

        fun createSuccess() = CandidateEducationState(validationState = null, createSuccess = true)

        fun createSuccess(extras: Any?) =
            CandidateEducationState(validationState = null, createSuccess = true, extras= extras)

        /**
         * The message goes into extras and is read back through getExtras.
         */
        fun createFailure(errorMessage: String) =
            CandidateEducationState(validationState = null, createFailure = true, extras =errorMessage)

        fun showProgress() = CandidateEducationState(validationState = null, showProgress = true)

        fun showProgress(extras: Any?) =
            CandidateEducationState(validationState = null, showProgress = true, extras= extras)
    }
}
