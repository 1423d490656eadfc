/*
 * Pages assessment candidates by supplying only the request; loading, paging keys and retry are
 * all inherited from BasePageKeyedDataSource, which gets queryMap and retryExecutor unchanged.
 */
package com.seltevex.recruit.models.assessmentcandidate.repo

import com.seltevex.recruit.base.repo.BasePageKeyedDataSource
import com.seltevex.recruit.models.assessmentcandidate.api.AssessmentCandidateApi
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate

import java.util.concurrent.Executor

import retrofit2.Call

class PagedDataSource(private val assessmentCandidateApi: AssessmentCandidateApi, queryMap: HashMap<String, Any>?, retryExecutor: Executor)
    : BasePageKeyedDataSource<AssessmentCandidate>(queryMap, retryExecutor) {


    /**
     * Passes the query map straight to getAssessmentCandidates.
     */
    override fun getData(queryMap: HashMap<String, Any>?): Call<List<AssessmentCandidate>> {
        return assessmentCandidateApi.getAssessmentCandidates(queryMap)
    }

    companion object {

    }
}
