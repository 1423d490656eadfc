/*
 * Supplies the Paging library with assessment candidate sources. Each call to create builds a
 * fresh PagedDataSource from the same API, query map and executor, and publishes it through
 * dataSource so observers can reach the newest source.
 */
package com.seltevex.recruit.models.assessmentcandidate.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.seltevex.recruit.models.assessmentcandidate.api.AssessmentCandidateApi
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import java.util.concurrent.Executor

class DataSourceFactory(
        private val assessmentCandidateApi: AssessmentCandidateApi,
        private val queryMap: HashMap<String, Any>?,
        private val retryExecutor: Executor
) : DataSource.Factory<Int, AssessmentCandidate>() {

    var dataSource = MutableLiveData<PagedDataSource>()

    override fun create(): DataSource<Int, AssessmentCandidate>{
        val source = PagedDataSource(assessmentCandidateApi, queryMap, retryExecutor)
        // postValue can be called off the main thread and delivers the value later on the main
        // thread.
        dataSource.postValue(source)
        return source
    }

    companion object

}
