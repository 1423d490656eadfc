/*
 * Declares the user data operations: single requests return RxJava Singles of NetworkResponse, and
 * paged listings return ListingState. The role listings default both query and map to null, and
 * overrides inherit those defaults, so callers may omit either argument.
 */
package com.seltevex.recruit.models.user.repo

import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single
import java.util.HashMap

interface UserRepositoryI {

    fun updateUser(user: User): Single<NetworkResponse<User>>
    fun getUser(map: HashMap<String, Any>?): Single<NetworkResponse<List<User>>>
    fun getUserbyId(id: Int): Single<NetworkResponse<User>>
    fun getUsersbyIds(userId: List<Int>): Single<NetworkResponse<List<User>>>
    fun getCurrentUser(): User?
    fun getUsers(map: HashMap<String, Any>?): ListingState<User>
    fun getEvaluators(
        query: String? = null,
        map: HashMap<String, Any>? = null
    ): ListingState<User>

    fun getRecruiters(
        query: String? = null,
        map: HashMap<String, Any>? = null
    ): ListingState<User>

    fun getMasterRecruiters(
        query: String? = null,
        map: HashMap<String, Any>? = null
    ): ListingState<User>
}
