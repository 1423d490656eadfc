/*
 * Declares the parameter lookups that ParameterRepo provides: lists by query map, URL or id list,
 * and single items by id or URL, each returned as a Single of NetworkResponse.
 */
package com.seltevex.recruit.models.questionskill.repo

import com.seltevex.recruit.models.questionskill.pojo.Parameter
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

interface ParameterRepoI {
    fun getParameters(queryMap: HashMap<String, Any>): Single<NetworkResponse<List<Parameter>>>
    fun getParameter(parameterId: Int): Single<NetworkResponse<Parameter>>
    fun getParameters(url: String): Single<NetworkResponse<List<Parameter>>>
    fun getParameter(url: String): Single<NetworkResponse<Parameter>>
    fun getParametersByIds(idsList: List<Int>): Single<NetworkResponse<List<Parameter>>>
}
