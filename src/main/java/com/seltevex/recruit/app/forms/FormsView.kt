/*
 * Defines what the forms screen must offer to the presenter and the web bridge: loading and
 * submitting indicators, form action visibility, toasts, notifications, passing collected data on
 * for submission, and returning the finished evaluation with upload responses.
 */
package com.seltevex.recruit.app.forms

import com.seltevex.recruit.models.actions.pojo.ActionEvaluate
import com.seltevex.recruit.models.file.pojo.UploadFileResponse
import com.seltevex.recruit.models.form.pojo.FormInstance

interface FormsView {
    fun initUi()
    fun showLoading()
    fun hideLoading()
    fun showSubmitting()
    fun hideSubmitting()
    fun hideFormActions()
    fun showFormActions()
    fun showToast(msg: String)
    fun doSubmit(uploadFiles: ArrayList<FormsWebInterface.UploadFile>, formData: ArrayList<FormInstance.FormData>)
    fun showNotification(title: String, message: String)
    fun finishWithData(actionEvaluate: ActionEvaluate, listOfFileUploadResponse: List<UploadFileResponse>)
}
