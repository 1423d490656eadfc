/*
 * Exposes methods that JavaScript in a WebView can call. formFile stores files keyed by type, and
 * formData parses the submitted fields and passes them on with every stored file. The page must
 * therefore send its files before the form data.
 */
package com.seltevex.recruit.app.forms

import android.webkit.JavascriptInterface

import com.seltevex.recruit.models.form.pojo.FormInstance

import org.json.JSONArray

import timber.log.Timber

class FormsWebInterface(private val formsView: FormsView) {

    private var files: HashMap<String, UploadFile>? = hashMapOf()

    @JavascriptInterface
    fun formData(strFormData: String) {
        try {
            var array = JSONArray(strFormData)
            // The page may wrap the fields in an outer array, and only its first inner array is
            // used.
            if(array.get(0) is JSONArray) {
                Timber.d("formData: array of array")
                array = array.getJSONArray(0)
            }
            val form = array?.let {
                val fd = FormInstance.FormData.fromJsonArray(it)
                fd.forEach { Timber.d("formData: %s", it) }
                fd
            } ?: run { null }
            form?.let {
                // Stored files are not cleared here, so each submit passes every file stored so
                // far.
                formsView.doSubmit(ArrayList(files!!.values), it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse failure, including an empty array, ends in this toast instead of a submit.
            formsView.showToast("Error occured please try again.")
        }
    }

    @JavascriptInterface
    fun formFile(file: String, fileName: String, type: String) {
        Timber.d("formFile() called with: fileName = [$fileName], type = [$type], file = [$file]")
        if(files == null) {
            files = hashMapOf()
        }
        // A second file with the same type replaces the first.
        files!![type] = UploadFile(file, fileName, type)
    }

    @JavascriptInterface
    fun notification(type: String, title: String, message: String) {
        formsView.showNotification(title, message)
    }

    class UploadFile(var fileBase64: String?, var fileName: String?, var type: String?)

    companion object
}
