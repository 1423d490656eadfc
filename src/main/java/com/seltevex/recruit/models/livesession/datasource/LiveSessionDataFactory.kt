/*
 * Creates live-session paged data sources that share one API, query map and retry executor, and
 * publishes each new source through LiveData.
 */
package com.seltevex.recruit.models.livesession.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.seltevex.recruit.models.livesession.api.LiveSessionApi
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import java.util.HashMap
import java.util.concurrent.Executor

class LiveSessionDataFactory(
    private val liveAPI: LiveSessionApi,
    private val queryMap: HashMap<String, Any?>?,
    private val retryExecutor: Executor
) : DataSource.Factory<Int, LiveSession>() {
    var dataSource: MutableLiveData<LiveSessionPagedDataSource> = MutableLiveData()
    override fun create(): DataSource<Int, LiveSession> {
        val source = LiveSessionPagedDataSource(liveAPI, queryMap, retryExecutor)
        // postValue works from any thread, and create may run off the main thread.
        dataSource.postValue(source)
        return source
    }
}
