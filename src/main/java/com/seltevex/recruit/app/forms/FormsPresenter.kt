/*
 * Turns form fields from the web page and any pending file uploads into one ActionEvaluate for the
 * view. submit first builds file references for fields already flagged as files. With nothing to
 * upload it finishes at once; otherwise it starts one upload per file on the io scheduler. Each
 * callback updates counters in a shared map, and the last one to arrive decides between
 * finishWithData and a toast. toggleFormActions flips a flag to show or hide the form actions.
 */
package com.seltevex.recruit.app.forms

import com.seltevex.recruit.models.actions.pojo.ActionEvaluate
import com.seltevex.recruit.models.file.pojo.PostUploadFile
import com.seltevex.recruit.models.file.pojo.UploadFileResponse
import com.seltevex.recruit.models.file.repo.FileRepoI
import com.seltevex.recruit.models.form.pojo.EvaluateFileBody
import com.seltevex.recruit.models.form.pojo.FormInstance

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class FormsPresenter(private val formsView: FormsView, private val fileRepoI: FileRepoI) {
    private var isActionShown = false

    fun submit(uploadFiles: ArrayList<FormsWebInterface.UploadFile>, formData: ArrayList<FormInstance.FormData>, assesSectionCandId: Long?, accessToken: String) {
        val evaluateFileBodies = ArrayList<EvaluateFileBody>()
        val fileUploadsResponse = ArrayList<UploadFileResponse>()
        // Flagged fields already carry an id in value, which becomes an EvaluateFileBody whose
        // type is the field label; a null value stays null.
        val filesObj = formData.filter { it.isFile == true }
        filesObj.forEach {fd ->
            evaluateFileBodies.add(EvaluateFileBody(fd.value?.toInt(), fd.label))
        }
        // Counts finished and successful uploads; the form is finished only once every upload has returned
        val fileUploadMap = hashMapOf("total" to uploadFiles.size, "tries" to 0, "success" to 0)
        // No uploads means an empty response list and only the flagged fields as files.
        if (uploadFiles.isEmpty()) {
            val evaluate = ActionEvaluate()
            evaluate.assessmentSectionCandidateID = assesSectionCandId
            evaluate.files = evaluateFileBodies
            evaluate.formData = formData
            formsView.finishWithData(evaluate, fileUploadsResponse)
        } else {
            // Each file gets its own subscription, so responses can arrive in any order.
            uploadFiles.forEach {
                CompositeDisposable().add(fileRepoI.uploadFile(PostUploadFile(it.fileName, it.fileBase64))
                        .subscribeOn(Schedulers.io())
                        .subscribe({ response ->
                            val (isSuccess, body) = response
                            body as UploadFileResponse
                            // Every response counts as a try, whether or not it succeeded.
                            fileUploadMap["tries"] = fileUploadMap["tries"]!! + 1
                            if (isSuccess) {
                                fileUploadsResponse.add(body)
                                // A newly uploaded file is referenced by the server id and by the
                                // type it was stored under in the web bridge.
                                evaluateFileBodies.add(EvaluateFileBody(body.id, it.type))
                                fileUploadMap["success"] = fileUploadMap["success"]!! + 1
                            }
                            // For example, with total 3 only the third callback gets here: 3
                            // successes finish the form, while 2 successes show the toast instead.
                            if (fileUploadMap["tries"] == fileUploadMap["total"]) {
                                if (fileUploadMap["success"] != fileUploadMap["tries"]) {
                                    formsView.showToast("Some files failed to upload please try again")
                                } else {
                                    val evaluate = ActionEvaluate()
                                    evaluate.assessmentSectionCandidateID = assesSectionCandId
                                    evaluate.files = evaluateFileBodies
                                    evaluate.formData = formData
                                    formsView.finishWithData(evaluate, fileUploadsResponse)
                                }
                            }
                        }, Consumer { e ->
                            fileUploadMap["tries"] = fileUploadMap["tries"]!! + 1
                            // Errors count as tries as well, so with total 2, one success plus one
                            // error still reach 2 and show the toast.
                            if (fileUploadMap["tries"]  == fileUploadMap["total"]) {
                                formsView.showToast("Some files failed to upload please try again")
                            }
                        }))
            }
        }
    }

    /**
     * Each call shows the actions if they are hidden and hides them if they are shown, keeping the
     * flag in step with the view.
     */
    fun toggleFormActions() {
        isActionShown = if (isActionShown) {
            formsView.hideFormActions()
            false
        } else {
            formsView.showFormActions()
            true
        }
    }

    companion object
}
