/*
 * Declares the panel-candidate lookups, each returning a Single of NetworkResponse, so callers
 * subscribe and read the success flag and payload from one object.
 */
package com.seltevex.recruit.models.panelcandidate.repo

import com.seltevex.recruit.models.panel.pojo.Panel
import com.seltevex.recruit.models.panelcandidate.pojo.PagedPanelCandidateResponse
import com.seltevex.recruit.models.panelcandidate.pojo.PanelCandidate
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.NetworkResponse

import io.reactivex.Single

import java.util.HashMap

interface PanelCandidateRepositoryI {
    fun getASSCPanelCandidates(assessmentSectionCandidateId: Int): Single<NetworkResponse<List<PanelCandidate>>>
    fun getPanelCandidate(panelCandidateId: Int): Single<NetworkResponse<PanelCandidate>>
    /**
     * The null default lets callers omit the filters; overriding methods cannot restate a default
     * value, so this interface's default applies.
     */
    fun getUserPanelCandidates(queryMap: HashMap<String, Any>? = null): Single<NetworkResponse<PagedPanelCandidateResponse>>
    /**
     * Resolves Panel objects for one assessment-section candidate rather than the candidate rows
     * themselves.
     */
    fun getASSCPanel(assessmentSectionCandidateId: Int): Single<NetworkResponse<List<Panel>>>
    fun getASSCPanelUsers(assessmentSectionCandidateId: Int): Single<NetworkResponse<List<User>>>
    fun getAssessmentSectionPanel(assessmentSectionId: Int): Single<NetworkResponse<List<Panel>>>
    fun getAssessmentSectionPanelUsers(assessmentSectionId: Int): Single<NetworkResponse<List<User>>>
}
