/*
 * Fetches live-session data from a Retrofit LiveSessionApi and returns each result either as an
 * RxJava Single of NetworkResponse or, for the session list, as a paged LiveData listing. Most
 * Single methods follow one pattern. A GenericReqExecutor runs the call, and its listener maps a
 * success to NetworkResponse(true, body), an API error to NetworkResponse(false, empty
 * placeholder, error), and a reported failure to the Single's error signal. Several methods then
 * chain further lookups: attendees and panels get User objects from UserRepository, panel
 * candidates get Panel objects from getPanelList, and a section candidate gets its
 * AssessmentCandidate. getLiveEvalAndPanelCandidateList zips two of these chains into one result.
 */
package com.seltevex.recruit.models.livesession.repo

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.extensions.getRelativeURL
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepository
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.livesession.api.LiveSessionApi
import com.seltevex.recruit.models.livesession.datasource.LiveSessionDataFactory
import com.seltevex.recruit.models.livesession.datasource.LiveSessionPagedDataSource
import com.seltevex.recruit.models.livesession.pojo.LiveAttendee
import com.seltevex.recruit.models.livesession.pojo.LiveEvaluation
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.livesession.pojo.LiveSessionFile
import com.seltevex.recruit.models.livesession.pojo.join.JoinLiveSession
import com.seltevex.recruit.models.livesession.pojo.join.JoinLiveSessionPost
import com.seltevex.recruit.models.livesession.pojo.panelcandidate.PanelCandidate
import com.seltevex.recruit.models.panel.pojo.Panel
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.models.user.repo.UserRepository
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericNetworkResponseSingle
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor

import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

import javax.inject.Inject

import retrofit2.Retrofit

import timber.log.Timber

/**
 * Construction needs the application component to exist already, since init injects mRetrofit and
 * builds the API from it straight away.
 */
class LiveSessionRepository : LiveSessionRepositoryI {

    /**
     * Filled by appComponent.inject in init; as a lateinit property, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mRetrofit: Retrofit
    private val liveattendeeApi: LiveSessionApi
    private val userRepos: UserRepository

    init {
        val appComponent = MainApplication.getAppComponent()
        // The !! throws a NullPointerException if MainApplication has no component yet, and
        // injection has to happen before mRetrofit is read on the next line.
        appComponent!!.inject(this)
        liveattendeeApi = mRetrofit.create(LiveSessionApi::class.java)
        // Each repository instance makes its own UserRepository, which getPanelList and
        // getLiveAttendees use to attach users.
        userRepos = UserRepository()
    }

    /**
     * Being in the companion object, these pools are created once and shared by every
     * LiveSessionRepository instance, not just by every call on one instance.
     */
    private companion object {
        val sourceFetchExecutor = Executors.newFixedThreadPool(5)
        val pagedListFetchExecutor = Executors.newFixedThreadPool(5)
    }

    /**
     * Requests evaluations and panel candidates for one assessment section candidate and returns
     * them together as a Pair. zip waits for both Singles, and success is true only when both
     * inner responses succeeded; otherwise both lists in the Pair are empty. If either Single
     * signals an error, the zipped Single errors too.
     */
    fun getLiveEvalAndPanelCandidateList(ascId: Int): Single<NetworkResponse<Pair<List<LiveEvaluation>, List<PanelCandidate>>>> {
        val map = HashMap<String, Any>()
        // The same map, and so the same filter key, is passed to both requests.
        map["assessment_section_candidate_id"] = ascId
        return Single.zip(getLiveEvaluationList(map),
                getPanelCandidate(map),
                BiFunction { evaluationList, panelList ->
                    if (evaluationList.success && panelList.success) {
                        // Example: 3 evaluations and 2 panel candidates, both successful, give
                        // success true with a Pair of a 3-item list and a 2-item list.
                        NetworkResponse(true, Pair(evaluationList.response, panelList.response))
                    } else {
                        NetworkResponse(false, Pair(
                                emptyList<LiveEvaluation>(),
                                emptyList<PanelCandidate>()
                        ), networkError =
                        evaluationList.networkError)
                    }
                }
        )
    }

    /**
     * Unlike the other list methods, this one does not wrap the call in Single.create with a
     * GenericReqExecutor. It hands the API call to GenericNetworkResponseSingle with an empty list
     * as the second argument.
     */
    override fun getLiveSesionList(map: HashMap<String, Any>?): Single<NetworkResponse<List<LiveSession>>> {
        val liveSessionList = liveattendeeApi.getLiveSessionList(map)
        val singleGenericReq = GenericNetworkResponseSingle(liveSessionList, emptyList<LiveSession>())
        return singleGenericReq
    }

    /**
     * Builds a paged listing of sessions filtered by searchQuery, with expand set to
     * liveAttendees, and exposes its load states plus refresh and retry actions.
     */
    override fun getLiveSessionList(searchQuery: String?): ListingState<LiveSession> {
        val params = HashMap<String, Any?>()
        params["expand"] = "liveAttendees"
        // The map is typed Any? so that a null searchQuery can be stored as it is.
        params["s"] = searchQuery
        params["v"] = 1557210172
        // All calls share two fixed pools of 5 threads: one for the data source factory
        // and a second one for the paged list builder.
        val dataSourceFactory = LiveSessionDataFactory(liveattendeeApi, params, sourceFetchExecutor)
        // With these settings the first load asks for about 5 items and later loads fetch 25 at a
        // time. A new page is requested once the user comes within 25 items of the end of the
        // loaded content, and unloaded rows appear as placeholders.
        val pagedListConfig = PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(5)
                .setPageSize(25)
                .setPrefetchDistance(25)
                .build()
        // LivePagedListBuilder asks the factory for a new data source each time the current one is
        // invalidated, and it runs page loads on pagedListFetchExecutor.
        val pagedList: LiveData<PagedList<LiveSession>> = LivePagedListBuilder(dataSourceFactory, pagedListConfig)
                .setFetchExecutor(pagedListFetchExecutor)
                .build()
        // switchMap follows whichever data source the factory last published, so after a refresh
        // the state LiveData report the new source, not the invalidated one.
        val initialState = Transformations.switchMap(dataSourceFactory.dataSource) { it.initialState }
        val pagingState = Transformations.switchMap(dataSourceFactory.dataSource) { it.pagingState }
        // The refresh and retry lambdas look up the current data source only when they are called.
        // Before the factory has published one, the ?. makes them do nothing.
        return ListingState<LiveSession>(
                pagedList,
                pagingState,
                initialState,
                { dataSourceFactory.dataSource.value?.invalidate() },
                { dataSourceFactory.dataSource.value?.retryAllFailed() }
        )
    }

    /**
     * Loads sessions from a URL string that is first passed through getRelativeURL. The body of
     * Single.create runs only on subscription, so each subscription sends a new request.
     */
    override fun getLiveSessions(url: String): Single<NetworkResponse<List<LiveSession>>> {
        return Single.create<NetworkResponse<List<LiveSession>>> { emitter ->
            val modifiedUrl = getRelativeURL(url)
            val call = liveattendeeApi.getLiveSessions(modifiedUrl)
            val genericReqExecutor = GenericReqExecutor(call)
            genericReqExecutor.executeCallRequest(object : ExecutionListener<List<LiveSession>> {
                override fun onSuccess(response: List<LiveSession>) {
                    emitter.onSuccess(NetworkResponse(true, response))
                }

                override fun onApiError(error: NetworkError) {
                    // API errors do not reach the Single's error path: subscribers get success
                    // false with an empty list and the NetworkError, so they must check success as
                    // well as handle onError.
                    emitter.onSuccess(NetworkResponse(false, ArrayList(), networkError = error))
                }

                override fun onFailure(error: Throwable) {
                    // Only failures reported through onFailure end the Single with an error.
                    emitter.onError(error)
                }
            })
        }
    }

    /**
     * Fetches panels by id, keeps one panel per userId and attaches each kept panel's User.
     */
    override fun getPanelList(panelId: List<Int>): Single<NetworkResponse<List<Panel>>> {
        return Single.create<NetworkResponse<List<Panel>>> { emitter ->
            val call = liveattendeeApi.getPanelList(panelId)
            val genericReqExecutor = GenericReqExecutor(call)
            genericReqExecutor.executeCallRequest(object : ExecutionListener<List<Panel>> {
                override fun onSuccess(response: List<Panel>) {
                    val seen = mutableSetOf<Int?>()
                    // seen.add returns false for a userId already met, so only the first panel per
                    // userId survives. Example: userIds 7, 7, 9, null keep the panels at positions
                    // 0, 2 and 3, and a second null would be dropped.
                    val filteredPanel = response.filter { seen.add(it.userId) }
                    // Null userIds stay in filteredPanel but are not sent, so those panels get no
                    // user; for 7, 7, 9, null the request carries [7, 9].
                    val userIds = filteredPanel.mapNotNull { it.userId }
                    // If the user lookup fails at API level, the whole result becomes success
                    // false with an empty list, even though the panels themselves loaded.
                    userRepos.getUsersbyIds(userIds).subscribe(
                            { responseUser ->
                                if (responseUser.success) {
                                    val data = responseUser.response as List<User>
                                    for (i in data.indices) {
                                        // firstOrNull finds the earliest panel with this userId,
                                        // which is the same object kept in filteredPanel, so
                                        // setting user through response also fills it in
                                        // filteredPanel. The !! throws if a returned user has a
                                        // null id.
                                        val panel = response.firstOrNull { it.userId == data[i].id!! }
                                        val index = response.indexOf(panel)
                                        if (panel != null) {
                                            response[index].user = data[i]
                                        }
                                    }
                                    // The de-duplicated list is emitted, not the full response.
                                    emitter.onSuccess(NetworkResponse(true, filteredPanel))
                                } else {
                                    emitter.onSuccess(NetworkResponse(false, ArrayList(), networkError = responseUser.networkError))
                                }
                            },
                            { emitter.onError(it) }
                    )
                }

                override fun onApiError(error: NetworkError) {
                    emitter.onSuccess(NetworkResponse(false, ArrayList(), networkError = error))
                }

                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }
            })
        }
    }

    /**
     * Posts the pass code wrapped in JoinLiveSessionPost; an API error yields an empty
     * JoinLiveSession with success false.
     */
    override fun joinLiveSession(passCode: String): Single<NetworkResponse<JoinLiveSession>> {
        return Single.create<NetworkResponse<JoinLiveSession>> { emitter ->
            val call = liveattendeeApi.joinLiveSession(JoinLiveSessionPost(passCode))
            val genericReqExecutor = GenericReqExecutor(call)
            genericReqExecutor.executeCallRequest(object : ExecutionListener<JoinLiveSession> {
                override fun onSuccess(response: JoinLiveSession) {
                    emitter.onSuccess(NetworkResponse(true, response))
                }

                override fun onApiError(error: NetworkError) {
                    emitter.onSuccess(NetworkResponse(false, JoinLiveSession(), networkError = error))
                }

                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }
            })
        }
    }

    /**
     * Loads one section candidate and, when it names an assessment candidate, fetches that
     * candidate and attaches it before emitting.
     */
    override fun getAssessmentSectionCandidateById(id: Int, map: HashMap<String, Any>?): Single<NetworkResponse<AssessmentSectionCandidate>> {
        return Single.create<NetworkResponse<AssessmentSectionCandidate>> { emitter ->
            val call = liveattendeeApi.getAssessmentSectionCandidateById(id, map)
            val genericReqExecutor = GenericReqExecutor(call)
            genericReqExecutor.executeCallRequest(object : ExecutionListener<AssessmentSectionCandidate> {
                override fun onSuccess(response: AssessmentSectionCandidate) {
                    if (null != response.assessmentCandidateId) {
                        val assessmentCandidateId = response.assessmentCandidateId!!
                        // A new AssessmentCandidateRepository is created on every call that has an
                        // assessmentCandidateId.
                        AssessmentCandidateRepository().getAssessmentCandidate(assessmentCandidateId, true)
                                .subscribe(
                                        { responseAssessmentCandidate ->
                                            if (responseAssessmentCandidate.success) {
                                                response.assessmentCandidate = responseAssessmentCandidate.response as AssessmentCandidate
                                                emitter.onSuccess(NetworkResponse(true, response))
                                            } else {
                                                Timber.e("Network Error")
                                                response.assessmentCandidate = responseAssessmentCandidate.response as AssessmentCandidate
                                                emitter.onSuccess(NetworkResponse(true, response))
                                            }
                                        },
                                        { error ->
                                            emitter.onError(error)
                                        }
                                )
                    } else {
                        // With no assessmentCandidateId the section candidate is emitted as
                        // loaded, with assessmentCandidate left unset.
                        emitter.onSuccess(NetworkResponse(true, response))
                    }
                }

                override fun onApiError(error: NetworkError) {
                    emitter.onSuccess(NetworkResponse(false, AssessmentSectionCandidate(), networkError = error))
                }

                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }
            })
        }
    }

    /**
     * Splits a session's attendees by role into a map with the keys candidate, panel and
     * organizer, each holding a List<LiveAttendee>.
     */
    override fun getAttendeebyRole(sessionId: Int): Single<NetworkResponse<HashMap<String, Any>>> {
        return Single.create<NetworkResponse<HashMap<String, Any>>> { emitter ->
            val params = HashMap<String, Any>()
            params["live_session_id"] = sessionId
            // Reuses getLiveAttendees, so the attendees already carry their users; that request is
            // subscribed on the io scheduler.
            getLiveAttendees(params = params).subscribeOn(Schedulers.io())
                    .subscribe(
                            { liveSessionAttendeeResponse ->
                                if (liveSessionAttendeeResponse.success) {
                                    // role 1: candidate, 2: panel, 3: organizer
                                    val candidates = ((liveSessionAttendeeResponse.response) as List<LiveAttendee>).filter { it.role == 1 }
                                    // Attendees whose role is anything other than 1, 2 or 3 land
                                    // in none of the lists. Example: roles 1, 2, 2, 3, 4 give one
                                    // candidate, two panel members and one organizer, and the
                                    // role-4 attendee is left out.
                                    val panel = ((liveSessionAttendeeResponse.response) as List<LiveAttendee>).filter { it.role == 2 }
                                    val organizers = ((liveSessionAttendeeResponse.response) as List<LiveAttendee>).filter { it.role == 3 }
                                    // Values are typed Any, so callers must cast each entry back
                                    // to List<LiveAttendee>.
                                    val attendee = HashMap<String, Any>()
                                    attendee["candidate"] = candidates
                                    attendee["panel"] = panel
                                    attendee["organizer"] = organizers
                                    emitter.onSuccess(NetworkResponse(true, attendee))
                                } else {
                                    Timber.e("Network Error")
                                    emitter.onSuccess(NetworkResponse(false, HashMap(), networkError = liveSessionAttendeeResponse.networkError))
                                }
                            },
                            { error ->
                                emitter.onError(error)
                            }
                    )
        }
    }

    /**
     * Loads attendees for the given filter and attaches each attendee's User from UserRepository.
     */
    override fun getLiveAttendees(params: HashMap<String, Any>?): Single<NetworkResponse<List<LiveAttendee>>> {
        return Single.create<NetworkResponse<List<LiveAttendee>>> { emitter ->
            val call = liveattendeeApi.getLiveAttendee(params)
            val genericReqExecutor = GenericReqExecutor(call)
            genericReqExecutor.executeCallRequest(object : ExecutionListener<ArrayList<LiveAttendee>> {
                override fun onSuccess(response: ArrayList<LiveAttendee>) {

                    // An empty result skips the user lookup and succeeds with an empty list.
                    if (response.size > 0) {
                        // Null userIds are dropped, while duplicates are sent as they are.
                        val userIds = response.mapNotNull { it.userId }
                        userRepos.getUsersbyIds(userIds).subscribe(
                                { responseUser ->
                                    if (responseUser.success) {
                                        val data = responseUser.response as List<User>
                                        for (i in data.indices) {
                                            // Each returned user goes only to the first attendee
                                            // with a matching userId. Example: attendees with
                                            // userIds 4, 4, 6 get users at positions 0 and 2, and
                                            // position 1 keeps none. The !! throws if a user has a
                                            // null id.
                                            val liveAttendee = response.firstOrNull { it.userId == data[i].id!! }
                                            val index = response.indexOf(liveAttendee)
                                            if (liveAttendee != null) {
                                                response[index].user = data[i]
                                            }
                                        }
                                        // The list instance received from the API is emitted, now
                                        // with users filled in.
                                        emitter.onSuccess(NetworkResponse(true, response))
                                    } else {
                                        // A failed user lookup discards the loaded attendees and
                                        // reports success false with an empty list.
                                        emitter.onSuccess(NetworkResponse(false, ArrayList(), networkError = responseUser.networkError))
                                    }
                                },
                                { emitter.onError(it) }
                        )
                    } else {
                        emitter.onSuccess(NetworkResponse(true, ArrayList()))

                    }
                }

                override fun onApiError(error: NetworkError) {
                    emitter.onSuccess(NetworkResponse(false, ArrayList(), networkError = error))
                }

                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }
            })
        }
    }

    /**
     * Fetches a single attendee by id, sent as a string; an API error yields an empty LiveAttendee
     * with success false.
     */
    override fun getLiveAttendeesDeeplink(id: Int): Single<NetworkResponse<LiveAttendee>> {
        return Single.create<NetworkResponse<LiveAttendee>> { emitter ->
            val call = liveattendeeApi.getLiveAttendeeDeeplink(id.toString())
            val genericReqExecutor = GenericReqExecutor(call)
            genericReqExecutor.executeCallRequest(object : ExecutionListener<LiveAttendee> {
                override fun onSuccess(response: LiveAttendee) {
                    emitter.onSuccess(NetworkResponse(true, response))
                }

                override fun onApiError(error: NetworkError) {
                    emitter.onSuccess(NetworkResponse(false, LiveAttendee(), networkError = error))
                }

                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }
            })
        }
    }

    /**
     * Evaluations are emitted as received, with no further lookups.
     */
    override fun getLiveEvaluationList(map: HashMap<String, Any>?): Single<NetworkResponse<List<LiveEvaluation>>> {
        return Single.create<NetworkResponse<List<LiveEvaluation>>> { emitter ->
            val call = liveattendeeApi.getEvaluationList(map)
            val genericReqExecutor = GenericReqExecutor(call)
            genericReqExecutor.executeCallRequest(object : ExecutionListener<List<LiveEvaluation>> {
                override fun onSuccess(response: List<LiveEvaluation>) {
                    emitter.onSuccess(NetworkResponse(true, response))
                }

                override fun onApiError(error: NetworkError) {
                    emitter.onSuccess(NetworkResponse(false, ArrayList(), networkError = error))
                }

                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }
            })
        }
    }

    /**
     * The files come from the API's getLiveSessionVideoResource call and are emitted as received.
     */
    override fun getLiveSessionResourceFile(params: HashMap<String, Any>?): Single<NetworkResponse<List<LiveSessionFile>>> {
        return Single.create<NetworkResponse<List<LiveSessionFile>>> { emitter ->
            val call = liveattendeeApi.getLiveSessionVideoResource(params)
            val genericReqExecutor = GenericReqExecutor(call)
            genericReqExecutor.executeCallRequest(object : ExecutionListener<List<LiveSessionFile>> {
                override fun onSuccess(response: List<LiveSessionFile>) {
                    emitter.onSuccess(NetworkResponse(true, response))
                }

                override fun onApiError(error: NetworkError) {
                    emitter.onSuccess(NetworkResponse(false, ArrayList<LiveSessionFile>(), networkError = error))
                }

                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }
            })
        }
    }

    /**
     * Loads panel candidates and attaches to each one the Panel fetched by its panelId through
     * getPanelList.
     */
    override fun getPanelCandidate(map: HashMap<String, Any>?): Single<NetworkResponse<List<PanelCandidate>>> {
        return Single.create<NetworkResponse<List<PanelCandidate>>> { emitter ->
            val call = liveattendeeApi.getPanelCandidate(map)
            val genericReqExecutor = GenericReqExecutor(call)
            genericReqExecutor.executeCallRequest(object : ExecutionListener<List<PanelCandidate>> {
                override fun onSuccess(response: List<PanelCandidate>) {
                    // panelIds may hold duplicates, passed on to getPanelList unchanged. Null ids
                    // are left out, as the request would skip them anyway.
                    val panelIds = response.mapNotNull { it.panelId }

                    // Unlike getLiveAttendees there is no empty check, so an empty response still
                    // calls getPanelList with an empty list. Because getPanelList keeps one panel
                    // per userId, a candidate whose panel was dropped there gets no panel here.
                    getPanelList(panelIds)
                            .subscribe(
                                    { responsePanel ->
                                        if (responsePanel.success) {
                                            val data = responsePanel.response as List<Panel>
                                            for (i in data.indices) {
                                                // Each panel goes to the first candidate with a
                                                // matching panelId, and later candidates sharing
                                                // that panelId keep panel unset. The !! throws if a
                                                // panel has a null id.
                                                val panelCandidate = response.firstOrNull { it.panelId == data[i].id!! }
                                                val index = response.indexOf(panelCandidate)
                                                if (panelCandidate != null) {
                                                    response[index].panel = data[i]
                                                }
                                            }

                                            emitter.onSuccess(NetworkResponse(true, response))
                                        } else {
                                            // A failure in the panel lookup, including its nested
                                            // user lookup, discards the candidates and reports
                                            // success false with an empty list.
                                            emitter.onSuccess(NetworkResponse(false, ArrayList(), networkError = responsePanel.networkError))
                                        }
                                    },
                                    { error ->
                                        emitter.onError(error)
                                    }
                            )
                }

                override fun onApiError(error: NetworkError) {
                    // If the candidate request itself fails at API level, getPanelList is never
                    // called.
                    emitter.onSuccess(NetworkResponse(false, ArrayList(), networkError = error))
                }

                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }
            })
        }
    }
}
