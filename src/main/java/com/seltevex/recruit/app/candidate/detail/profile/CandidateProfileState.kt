/*
 * Describes screen state as flag-plus-payload objects; each companion factory sets one flag and
 * possibly an untyped payload, so readers check the flag before casting extra.
 */
package com.seltevex.recruit.app.candidate.detail.profile

import com.seltevex.recruit.models.form.pojo.Form
import com.seltevex.recruit.models.form.pojo.FormInstance

data class CandidateProfileState(
    var uploadLoading:Boolean = false,
    var success:Boolean = false,
    var failure:Boolean = false,
    var extras:Any? = null) {

    companion object {

        /**
         * Only uploadLoading is true; every other field keeps its default.
         */
        fun showUploadingProgress() = CandidateProfileState(uploadLoading = true)
    }

    data class ProfileDetailState(
        var loading:Boolean = false,
        var success:Boolean = false,
        var failure:Boolean = false,
        var isEmpty:Boolean = false,
        var isEvaluator:Boolean = false,
        var isAddPermissionAvailable:Boolean = false,
        var extra:Any? = null  ) {
        companion object {
            fun showProgress() = ProfileDetailState(loading = true)
            fun showEmptyState() = ProfileDetailState(isEmpty = true)
            /**
             * Both overloads set success, so the runtime type of extra distinguishes a list from
             * FormInstancesWithForm.
             */
            fun fetchingSuccess(listOfItems: List<Any>) = ProfileDetailState(success = true, extra = listOfItems)
            fun fetchingSuccess(formInstancesWithForm: FormInstancesWithForm) = ProfileDetailState(success = true, extra = formInstancesWithForm)
            /**
             * Here extra holds the message String.
             */
            fun fetchingFailure(message: String) = ProfileDetailState(failure = true, extra = message)
        }
    }

    /**
     * Both lists default to null, not empty.
     */
    data class FormInstancesWithForm(
        var forms: List<Form>? = null,
        var formInstances: List<FormInstance>? = null)
}
