/*
 * Creates a new paged assessment source each time paging asks for one, all sharing the same API,
 * query map and retry executor, and exposes the latest one through LiveData.
 */
package com.seltevex.recruit.models.assessment.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.seltevex.recruit.models.assessment.api.AssessmentApi
import com.seltevex.recruit.models.assessment.pojo.Assessment
import java.util.concurrent.Executor

class AssessmentDataFactory(private val assessmentApi: AssessmentApi,
                      private val queryMap: HashMap<String, Any>?,
                      private val retryExecutor: Executor) : DataSource.Factory<Int, Assessment>() {
    var dataSource = MutableLiveData<AssessmentPagedDataSource>()

    override fun create(): DataSource<Int, Assessment> {
        val dataSource = AssessmentPagedDataSource(assessmentApi, queryMap, retryExecutor)
        // postValue works from any thread, but observers receive the value later, on the main
        // thread.
        this.dataSource.postValue(dataSource)
        return dataSource
    }

    companion object
}
