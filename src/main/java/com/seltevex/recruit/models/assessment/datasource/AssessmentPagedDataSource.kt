package com.seltevex.recruit.models.assessment.datasource

import com.seltevex.recruit.base.repo.BasePageKeyedDataSource
import com.seltevex.recruit.models.assessment.api.AssessmentApi
import com.seltevex.recruit.models.assessment.pojo.Assessment
import java.util.concurrent.Executor
import retrofit2.Call

/**
 * @param assessmentApi Assessment API endpoints
 * @param retryExecutor  executor to use to retry a network request that failed
 * @param queryMap the queries to be applied when calling the request
 */
class AssessmentPagedDataSource(private val assessmentApi: AssessmentApi,
                                queryMap: HashMap<String, Any>?,
                                retryExecutor: Executor) :
        BasePageKeyedDataSource<Assessment>(queryMap, retryExecutor) {


    /**
     * Builds the call for a single request only. The base class chooses the query map it passes in
     * and handles paging and retry.
     */
    override fun getData(queryMap: HashMap<String, Any>?): Call<List<Assessment>> {
        return assessmentApi.getAssessments(queryMap)
    }

    companion object
}
