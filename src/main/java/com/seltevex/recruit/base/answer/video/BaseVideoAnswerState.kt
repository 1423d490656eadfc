/*
 * Holds a snapshot of progress in loading a video answer's video and attachment file lists, with a
 * copy-returning transition for each phase (loading, success, failure) of each list kind. Each
 * transition records which kind it concerns in type, sets exactly one of the three flags, and
 * replaces the extras text, so omitting extras clears earlier text.
 */
package com.seltevex.recruit.base.answer.video

import com.seltevex.recruit.models.file.pojo.File

/**
 * Each transition returns a new copy. A success replaces only its own list, and loading or failure
 * leave both lists as they were.
 */
data class BaseVideoAnswerState(
    var type: UpdateType,
    var loading: Boolean = false,
    var loadingSuccess: Boolean = false,
    var loadingFailure: Boolean = false,
    var loadingExtaras: String? = null,
    var videoFiles: List<File>? = null,
    var attachmentFiles: List<File>? = null
) {
    /**
     * Only the constructor default used by callers sets NONE, and every transition sets VIDEO or
     * ATTACHMENT.
     */
    enum class UpdateType{
        VIDEO,ATTACHMENT,NONE
    }

    /**
     * Keeps attachmentFiles, so a state holding 3 attachments still holds 3 after a video result.
     */
    fun videoLoadingSuccess(
        videoFiles: List<File>,
        extras: String? = null
    ): BaseVideoAnswerState = copy(
        type = UpdateType.VIDEO,
        loading = false,
        loadingSuccess = true,
        loadingFailure = false,
        loadingExtaras = extras,
        videoFiles = videoFiles,
        attachmentFiles = this.attachmentFiles
    )

    /**
     * Both lists stay untouched, so videos loaded earlier survive a failed reload.
     */
    fun videoLoadingFailure(
        extras: String? = null
    ): BaseVideoAnswerState = copy(
        type = UpdateType.VIDEO,
        loading = false,
        loadingSuccess = false,
        loadingFailure = true,
        loadingExtaras = extras
    )

    fun videoLoading(
        extras: String? = null
    ): BaseVideoAnswerState = copy(
        type = UpdateType.VIDEO,
        loading = true,
        loadingSuccess = false,
        loadingFailure = false,
        loadingExtaras = extras
    )

    /**
     * The parameter is nullable, so a success can store a null attachment list.
     */
    fun attachmentLoadingSuccess(
        attachmentFiles: List<File>?,
        extras: String? = null
    ): BaseVideoAnswerState = copy(
        type = UpdateType.ATTACHMENT,
        loading = false,
        loadingSuccess = true,
        loadingFailure = false,
        loadingExtaras = extras,
        videoFiles = this.videoFiles,
        attachmentFiles = attachmentFiles
    )

    fun attachmentLoadingFailure(
        extras: String? = null
    ): BaseVideoAnswerState = copy(
        type = UpdateType.ATTACHMENT,
        loading = false,
        loadingSuccess = false,
        loadingFailure = true,
        loadingExtaras = extras
    )

    fun attachmentLoading(
        extras: String? = null
    ): BaseVideoAnswerState = copy(
        type = UpdateType.ATTACHMENT,
        loading = true,
        loadingSuccess = false,
        loadingFailure = false,
        loadingExtaras = extras
    )
}
