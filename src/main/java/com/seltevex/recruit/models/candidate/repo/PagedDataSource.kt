/*
 * Feeds candidate pages to the paging library by plugging the candidate API's list request into
 * BasePageKeyedDataSource, which keeps the query map and retry executor.
 */
package com.seltevex.recruit.models.candidate.repo

import com.seltevex.recruit.base.repo.BasePageKeyedDataSource
import com.seltevex.recruit.models.candidate.api.CandidateApi
import com.seltevex.recruit.models.candidate.pojo.Candidate
import retrofit2.Call
import java.util.concurrent.Executor

class PagedDataSource(
        private val candidateApi: CandidateApi,
        queryMap: java.util.HashMap<String, Any>?,
        retryExecutor: Executor)
    : BasePageKeyedDataSource<Candidate>(queryMap, retryExecutor) {

    /**
     * This only builds the Retrofit Call without running it, and the query map passed in may be
     * null.
     */
    override fun getData(queryMap: HashMap<String, Any>?): Call<List<Candidate>> {
        return candidateApi.getCandidates(queryMap)
    }

}
