/*
 * Defines the assessment repository: a paged search listing plus four one-shot network calls
 * returned as Singles, whose NetworkResponse carries a success flag, the body and any API error.
 */
package com.seltevex.recruit.models.assessment.repo

import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.actions.pojo.response.RemindCandidateResponse
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessment.pojo.actions.CreateDuplicateAssessment
import com.seltevex.recruit.restapi.NetworkResponse

import io.reactivex.Single

import java.util.HashMap

interface AssessmentRepositoryI {
    companion object

    /**
     * Calling getAssessments() with no argument resolves here through the default, not to the
     * id-list overload.
     */
    fun getAssessments(searchQuery: String? = null):ListingState<Assessment>
    fun createDuplicateAssessment(payload: HashMap<String,Any?>? = null): Single<NetworkResponse<CreateDuplicateAssessment?>>
    fun getAssessment(id:Int):Single<NetworkResponse<Assessment>>
    fun getAssessments(assessmentIds: List<Int>): Single<NetworkResponse<List<Assessment>?>?>
    fun remindCandidate(assessments:List<Assessment>): Single<NetworkResponse<RemindCandidateResponse>>

}
