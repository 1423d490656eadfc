/*
 * Adapts the shared page-keyed base class to live sessions by supplying the API call that fetches
 * a list of sessions for a given query map.
 */
package com.seltevex.recruit.models.livesession.datasource

import com.seltevex.recruit.base.repo.BasePageKeyedDataSource
import com.seltevex.recruit.models.livesession.api.LiveSessionApi
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import java.util.HashMap
import java.util.concurrent.Executor
import retrofit2.Call

class LiveSessionPagedDataSource(
    private val liveApi: LiveSessionApi,
    queryMap: HashMap<String, Any?>?,
    retryExecutor: Executor
) : BasePageKeyedDataSource<LiveSession>(queryMap as HashMap<String, Any>?, retryExecutor) {

    /**
     * Only builds the Retrofit call; no request runs until the caller executes or enqueues it.
     */
    override fun getData(queryMap: HashMap<String, Any>?): Call<List<LiveSession>> =
        liveApi.getLiveSessionList(queryMap)
}
