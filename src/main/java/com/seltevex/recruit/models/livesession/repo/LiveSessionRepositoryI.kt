/*
 * Declares the read side for live sessions: sessions, attendees, evaluations, resource files,
 * panels, panel candidates and assessment section candidates, plus joining by passcode. Most
 * lookups return a Single wrapping a NetworkResponse. Optional filters are passed as a HashMap of
 * query values. Where the interface declares a default of null, implementations inherit that
 * default, so callers may omit the argument.
 */
package com.seltevex.recruit.models.livesession.repo

import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.livesession.pojo.LiveAttendee
import com.seltevex.recruit.models.livesession.pojo.LiveEvaluation
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.livesession.pojo.LiveSessionFile
import com.seltevex.recruit.models.livesession.pojo.join.JoinLiveSession
import com.seltevex.recruit.models.livesession.pojo.panelcandidate.PanelCandidate
import com.seltevex.recruit.models.panel.pojo.Panel
import com.seltevex.recruit.restapi.NetworkResponse

import io.reactivex.Single

import java.util.HashMap

interface LiveSessionRepositoryI {
    fun getLiveSessions(url: String): Single<NetworkResponse<List<LiveSession>>>
    /**
     * Unlike the other members, this returns a ListingState rather than a Single, so results are
     * read through that listing object instead of a single emitted response.
     */
    fun getLiveSessionList(searchQuery: String? = null): ListingState<LiveSession>
    fun getLiveAttendees(query: HashMap<String, Any>? = null): Single<NetworkResponse<List<LiveAttendee>>>
    fun getLiveSesionList(query: HashMap<String, Any>?): Single<NetworkResponse<List<LiveSession>>>
    fun getPanelCandidate(query : HashMap<String, Any>?): Single<NetworkResponse<List<PanelCandidate>>>
    fun getAssessmentSectionCandidateById(sectionId: Int, query: HashMap<String, Any>?):Single<NetworkResponse<AssessmentSectionCandidate>>
    /**
     * The response body is typed as HashMap<String, Any>, so callers must cast each value
     * themselves before using it.
     */
    fun getAttendeebyRole(liveSessionId: Int): Single<NetworkResponse<HashMap<String, Any>>>
    fun getPanelList(panelIds: List<Int>): Single<NetworkResponse<List<Panel>>>
    fun getLiveAttendeesDeeplink(id: Int): Single<NetworkResponse<LiveAttendee>>
    fun joinLiveSession(passcode: String): Single<NetworkResponse<JoinLiveSession>>
    fun getLiveEvaluationList(query: HashMap<String, Any>? = null): Single<NetworkResponse<List<LiveEvaluation>>>
    fun getLiveSessionResourceFile(query: HashMap<String, Any>? = null): Single<NetworkResponse<List<LiveSessionFile>>>
}
