/*
 * Tracks loading of form instances and files through methods that each return a modified copy.
 * Each method sets exactly one of the loading, success or failure flags and clears the other two.
 * No method touches the resume fields.
 */
package com.seltevex.recruit.base.forminstances

import com.seltevex.recruit.models.file.pojo.File
import com.seltevex.recruit.models.form.pojo.FormInstance

data class BaseFormInstanceState(
        var loading:Boolean=false,
        var loadingSuccess:Boolean=false,
        var loadingFailure:Boolean=false,
        var loadingExtras:Any?=null,
        var formInstances:List<FormInstance>?=null,
        var fileList:List<File>?=null,
        var isResumeFound:Boolean=false,
        var fetchingResume:Boolean=false,
        var fetchResumeSuccess:Boolean=false,
        var fetchResumeFailure:Boolean=false,
        var fetchResumeExtras:Any?=null
){
fun loadingFailureFormInstances(
        errorMessage: String
)=copy(loading = false,loadingSuccess = false,loadingFailure = true,loadingExtras = errorMessage)
    /**
     * Replaces fileList but keeps formInstances, so both lists can be held together after separate
     * loads.
     */
    fun loadingSuccessFilesSuccess(
            filesList: List<File>,
            loadingExtras: Any?=null
    )=copy(
            loading = false,
            loadingSuccess = true,
            loadingFailure = false,
            loadingExtras = loadingExtras,
            fileList = filesList
    )
    fun loadingFailureFiles(
            errorMessage: String
    )=copy(
            loading = false,
            loadingSuccess = false,
            loadingFailure = true,
            loadingExtras = errorMessage
    )
/**
 * loadingExtras defaults to null, so calling this without it clears an earlier error message.
 */
fun loadingSuccessFormInstances(
        listOfFormInstanceState:List<FormInstance>,
        loadingExtras:Any?=null
)=copy(
        loading=false,
        loadingSuccess = true,
        loadingFailure = false,
        loadingExtras=loadingExtras,
        formInstances = listOfFormInstanceState
)
/**
 * Keeps loadingExtras and both lists, so earlier data and the last error message carry over into
 * the loading state.
 */
fun loading()=copy(
        loading = true,
        loadingSuccess = false,
        loadingFailure = false
)
}
