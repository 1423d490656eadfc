/*
 * Creates paging data sources for assessment sections and publishes each new one through LiveData,
 * so observers can always reach the current source.
 */
package com.seltevex.recruit.models.assessmentsection.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.seltevex.recruit.models.assessmentsection.api.AssessmentSectionApi
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import java.util.concurrent.Executor

class DataSourceFactory(private val assessmentId: Int,
                        private val assessmentSectionApi: AssessmentSectionApi,
                        private val queryMap: HashMap<String, Any>?,
                        private val retryExecutor: Executor,
                        private val sectionTypeList: List<Int>? = null
)
    : DataSource.Factory<Int, AssessmentSection>() {

    /**
     * postValue can be called from any thread; if several values are posted before the main thread
     * runs, only the last is delivered.
     */
    var dataSource = MutableLiveData<PagedDataSource>()

    /**
     * Paging calls this again after each invalidation, so every refresh builds a fresh
     * PagedDataSource from the same query map, executor and section types.
     */
    override fun create(): DataSource<Int, AssessmentSection> {
        val source = PagedDataSource(assessmentSectionApi, queryMap, retryExecutor, sectionTypeList)
        dataSource.postValue(source)
        return source
    }

}
