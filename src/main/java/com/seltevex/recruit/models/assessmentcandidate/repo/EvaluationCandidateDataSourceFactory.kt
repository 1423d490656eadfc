/*
 * Supplies the Paging library with panel candidate sources for the evaluation list. Each call to
 * create builds three Retrofit services from the shared RetrofitNetworkClient.mRetrofit and a new
 * AssessmentCandidateRepository. It passes these to an EvaluationCandidateListDataSource along
 * with the stored query map and executor, then publishes that source through dataSource.
 */
package com.seltevex.recruit.models.assessmentcandidate.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.seltevex.recruit.models.assessmentcandidate.api.AssessmentCandidateApi
import com.seltevex.recruit.models.assessmentsectioncandidate.api.AssessmentSectionCandidateApi
import com.seltevex.recruit.models.panelcandidate.api.PanelCandidateApi
import com.seltevex.recruit.models.panelcandidate.pojo.PanelCandidate
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import java.util.concurrent.Executor

class EvaluationCandidateDataSourceFactory(
        private val queryMap: HashMap<String, Any>?,
        private val retryExecutor: Executor
) : DataSource.Factory<Int, PanelCandidate>() {

    var dataSource = MutableLiveData<EvaluationCandidateListDataSource>()

    override fun create(): DataSource<Int, PanelCandidate> {
        // The services and the repository are created anew on every create call, so each new
        // source gets its own instances.
        val source = EvaluationCandidateListDataSource(RetrofitNetworkClient.mRetrofit.create(PanelCandidateApi::class.java),
                RetrofitNetworkClient.mRetrofit.create(AssessmentCandidateApi::class.java),
                RetrofitNetworkClient.mRetrofit.create(AssessmentSectionCandidateApi::class.java), AssessmentCandidateRepository(), queryMap, retryExecutor)
        // Observers of dataSource see each replacement source, and postValue lets this run off the
        // main thread.
        dataSource.postValue(source)
        return source
    }

}
