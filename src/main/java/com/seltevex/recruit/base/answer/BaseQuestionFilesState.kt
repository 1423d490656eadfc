/*
 * Holds the loading status of attachment files and moves it between phases. Each method returns a
 * copy with the status flags set for one phase and keeps every field it doesn't name.
 */
package com.seltevex.recruit.base.answer

import com.seltevex.recruit.models.file.pojo.File

data class BaseQuestionFilesState(
    var loading: Boolean = false,
    var loadingSuccess: Boolean = false,
    var loadingFailure: Boolean = false,
    var loadingExtras: String? = null,
    var files: List<File>? = null,
    var answerAttachmentSuccess: Boolean = false,
    var answerFiles: List<File>? = null){

    fun answerAttachmentSuccess(files: List<File>):BaseQuestionFilesState{
        // No other transition clears answerAttachmentSuccess, so after this call a later loading()
        // copy still reports it as true.
        return copy(loading = false, loadingSuccess = false, loadingFailure = false, answerAttachmentSuccess = true, answerFiles = files)
    }
    fun success(files: List<File>):BaseQuestionFilesState{
        // loadingExtras is not reset here, so the earlier loading message stays alongside the
        // files.
        return copy(loading = false, loadingSuccess = true, loadingFailure = false, files = files)
    }

    fun loading(extras: String? = null):BaseQuestionFilesState{
        return copy(loading = true, loadingSuccess = false, loadingFailure = false, loadingExtras = extras)
    }

    fun loadingFailure(extras: String? = null):BaseQuestionFilesState{
        return copy(loading = false, loadingSuccess = false, loadingFailure = true, loadingExtras = extras)
    }
}
