/*
 * Creates a new PagedDataSource, with the same API, query map and retry executor, each time the
 * paging library asks for one.
 */
package com.seltevex.recruit.models.panel.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.seltevex.recruit.models.panel.api.PanelApi
import com.seltevex.recruit.models.panel.pojo.Panel
import java.util.concurrent.Executor

class DataSourceFactory(
    private val panelApi: PanelApi,
    private val queryMap: HashMap<String, Any>?,
    private val retryExecutor: Executor
) :
    DataSource.Factory<Int, Panel>() {
    var dataSource = MutableLiveData<PagedDataSource>()
    override fun create(): DataSource<Int, Panel> {
        val source = PagedDataSource(panelApi, queryMap, retryExecutor)
        // postValue is used because create can run off the main thread; observers then switch to
        // the newest source.
        dataSource.postValue(source)
        return source
    }

    companion object
}
