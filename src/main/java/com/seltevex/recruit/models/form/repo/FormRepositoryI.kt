/*
 * Contract for loading form instances from a URL and forms by id, each as an RxJava Single of
 * NetworkResponse.
 */
package com.seltevex.recruit.models.form.repo

import com.seltevex.recruit.models.form.pojo.Form
import com.seltevex.recruit.models.form.pojo.FormInstance
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

interface FormRepositoryI {
    fun getFormInstancesRaw(url: String): Single<NetworkResponse<List<FormInstance>>>
    fun getFormsByIds(listOfIds: List<Int>): Single<NetworkResponse<List<Form>>>
}
