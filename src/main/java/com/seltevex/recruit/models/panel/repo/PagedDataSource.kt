/*
 * Supplies panels to the page-keyed base class, which receives the query map and retry executor;
 * getData builds each request as a getPanels call with whatever query map it is handed.
 */
package com.seltevex.recruit.models.panel.repo

import com.seltevex.recruit.base.repo.BasePageKeyedDataSource
import com.seltevex.recruit.models.panel.api.PanelApi
import com.seltevex.recruit.models.panel.pojo.Panel
import java.util.concurrent.Executor
import retrofit2.Call

class PagedDataSource(
    private val panelApi: PanelApi,
    queryMap: HashMap<String, Any>?,
    retryExecutor: Executor
) :
    BasePageKeyedDataSource<Panel>(queryMap, retryExecutor) {

    override fun getData(queryMap: HashMap<String, Any>?): Call<List<Panel>> {
        return panelApi.getPanels(queryMap)
    }

    companion object
}
