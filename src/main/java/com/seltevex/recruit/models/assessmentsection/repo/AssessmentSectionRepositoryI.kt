/*
 * Declares how assessment sections are loaded: mostly as RxJava Single results wrapped in
 * NetworkResponse, with one raw variant and one paged listing.
 */
package com.seltevex.recruit.models.assessmentsection.repo

import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Single

interface AssessmentSectionRepositoryI {
    fun getAssessmentSection(assessmentSectionId: Int): Single<NetworkResponse<AssessmentSection>>
    fun getAssessmentSectionWithSection(assessmentSectionId: Int): Single<NetworkResponse<AssessmentSection>>
    fun getAssessmentSections(assessmentId: Int, map: HashMap<String, Any>? = null, sectionTypeIds: List<Int>? = null): Single<NetworkResponse<List<AssessmentSection>>>
    fun getAssessmentSections(url: String, map: HashMap<String, Any>? = null): Single<NetworkResponse<List<AssessmentSection>>>
    /**
     * Unlike the other Single methods, this one yields the bare list with no NetworkResponse
     * wrapper.
     */
    fun getAssessmentSectionsRaw(assessmentId: Int): Single<List<AssessmentSection>>
    fun getAssessmentsSections(map: HashMap<String, Any>? = null): Single<NetworkResponse<List<AssessmentSection>>>
    /**
     * sectionTypeList has no default but follows a defaulted map, so a caller that omits map must
     * pass sectionTypeList by name.
     */
    fun getAssessmentSectionsByTypes(map: HashMap<String, Any>? = null, sectionTypeList: List<Int>): Single<NetworkResponse<List<AssessmentSection>>>
    /**
     * Returns a ListingState rather than a Single.
     */
    fun getPaginatedAssessmentSections(assessmentId: Int, queryMap: HashMap<String, Any>? = null, sectionTypeList: List<Int>? = null): ListingState<AssessmentSection>
}
