/*
 * Supplies the Retrofit call that BasePageKeyedDataSource runs to fetch assessment sections, so
 * this class only chooses which section types to filter by.
 */
package com.seltevex.recruit.models.assessmentsection.repo

import com.seltevex.recruit.base.repo.BasePageKeyedDataSource
import com.seltevex.recruit.models.assessmentsection.api.AssessmentSectionApi
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.section.pojo.Section
import retrofit2.Call
import java.util.concurrent.Executor

class PagedDataSource(private val assessmentSectionApi: AssessmentSectionApi,
                      queryMap: HashMap<String, Any>?,
                      retryExecutor: Executor,
                      private val sectionList: List<Int>? = null
) : BasePageKeyedDataSource<AssessmentSection>(queryMap, retryExecutor) {

    /**
     * A null sectionList falls back to Section.listOfSectionType, but an empty list is not null
     * and is passed through unchanged.
     */
    override fun getData(queryMap: HashMap<String, Any>?): Call<List<AssessmentSection>> {

        return sectionList?.let { assessmentSectionApi.getAssessmentSections(queryMap, it) }
                ?: assessmentSectionApi.getAssessmentSections(queryMap, Section.listOfSectionType)
    }
}
