/*
 * Builds a new PagedDataSource for the paging library on each create call, reusing the same API,
 * query map and retry executor. Each new source is published through a LiveData so observers can
 * reach the latest one.
 */
package com.seltevex.recruit.models.candidate.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.seltevex.recruit.models.candidate.api.CandidateApi
import com.seltevex.recruit.models.candidate.pojo.Candidate
import java.util.concurrent.Executor

class DataSourceFactory(private val candidateApi: CandidateApi, private val queryMap: HashMap<String, Any>?, private val retryExecutor: Executor) : DataSource.Factory<Int, Candidate>() {

    var dataSource: MutableLiveData<PagedDataSource> = MutableLiveData()

    override fun create(): DataSource<Int, Candidate> {
        val source = PagedDataSource(candidateApi, queryMap, retryExecutor)
        // Using postValue rather than setValue lets create run on any thread, and observers
        // receive the source later on the main thread.
        dataSource.postValue(source)
        return source
    }
}
