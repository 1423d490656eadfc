/*
 * Plugs the users endpoint into BasePageKeyedDataSource: getData returns the call for the given
 * query map, while the map and the retry executor are handed to the base constructor.
 */
package com.seltevex.recruit.models.user.repo

import com.seltevex.recruit.base.repo.BasePageKeyedDataSource
import com.seltevex.recruit.models.user.api.UserApi
import com.seltevex.recruit.models.user.pojo.User
import java.util.HashMap
import java.util.concurrent.Executor
import retrofit2.Call

class PagedDataSource(
    private val userApi: UserApi,
    queryMap: HashMap<String, Any>?,
    retryExecutor: Executor
) : BasePageKeyedDataSource<User>(queryMap, retryExecutor) {

    companion object {}

    override fun getData(queryMap: HashMap<String, Any>?): Call<List<User>> {
        return userApi.getUsers(queryMap)
    }
}
