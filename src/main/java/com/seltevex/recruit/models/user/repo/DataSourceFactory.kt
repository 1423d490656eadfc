/*
 * Builds a fresh PagedDataSource each time the paging library asks for one, as after an
 * invalidation, and posts it to dataSource so observers can reach the current source's state,
 * refresh and retry.
 */
package com.seltevex.recruit.models.user.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.seltevex.recruit.models.user.api.UserApi
import com.seltevex.recruit.models.user.pojo.User
import java.util.HashMap
import java.util.concurrent.Executor

class DataSourceFactory(
    private val userApi: UserApi,
    private val queryMap: HashMap<String, Any>?,
    private val retryExecutor: Executor
) : DataSource.Factory<Int, User>() {

    var dataSource = MutableLiveData<PagedDataSource>()

    companion object {}

    override fun create(): DataSource<Int, User> {
        val source =
            PagedDataSource(userApi, queryMap, retryExecutor)
        dataSource.postValue(source)
        return source
    }
}
