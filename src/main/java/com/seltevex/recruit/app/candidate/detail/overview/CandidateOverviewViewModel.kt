/*
 * Loads a candidate's assessments and, for each assessment, its sections, and publishes the
 * results as CandidateOverviewState snapshots. getCandidateAssessments fetches the candidate's
 * assessment links. getAssessmentCandidates then fetches each distinct assessment in parallel and
 * attaches it to its links before publishing. getCandidateAssessmentSections keeps one ASSCState
 * per assessment candidate in asscStates. It zips the section-candidate and assessment-section
 * requests, fills in their Section objects through getSectionObservable, and reports success or
 * failure on that entry's own observable. Every screen-level change replaces state with a copy
 * before publishState is called, and each subscription is added to the base disposables.
 */
package com.seltevex.recruit.app.candidate.detail.overview

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessment.repo.AssessmentRepositoryI
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepositoryI
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepositoryI
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepositoryI
import com.seltevex.recruit.models.section.pojo.Section
import com.seltevex.recruit.models.section.repo.SectionRepositoryI
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CandidateOverviewViewModel(
    private val assessmentCandidateRepositoryI: AssessmentCandidateRepositoryI
    , private val assessmentRepositoryI: AssessmentRepositoryI
    , private val sectionRepositoryI: SectionRepositoryI
    , private val assessmentSectionRepositoryI: AssessmentSectionRepositoryI
    , private val assessmentSectionCandidateRepositoryI: AssessmentSectionCandidateRepositoryI
) : BaseViewModel<CandidateOverviewState>() {
    /**
     * Current screen snapshot, always replaced through copy and never mutated in place, so that
     * the startWith callable below can hand a late subscriber the latest value.
     */
    var state: CandidateOverviewState = CandidateOverviewState(loading = true)
    /**
     * The startWith value is read when each observer subscribes.
     */
    override val stateObservable: Observable<CandidateOverviewState> by lazy {
        // Because of share(), this create block runs when the subscriber count goes from zero to
        // one, so the emitter passed to setStateEmitter is registered again after all observers
        // leave and a new one arrives.
        Observable.create<CandidateOverviewState> {
            setStateEmitter(it)
        }.share().startWith(Observable.fromCallable { state })
    }
    /**
     * Cache of per-assessment-candidate section states, looked up by candidate id in
     * getCandidateAssessmentSections and replaced there when a forced fetch runs.
     */
    var asscStates: CandidateOverviewState.ASSCStates = CandidateOverviewState.ASSCStates()

    fun getCandidateAssessments(candidateId: Int) {
        // Marks loading before the request, so a subscriber that arrives while it is in flight
        // gets a loading snapshot from startWith.
        state = state.copy(loading = true)
        getMBaseDisposables().add(
            assessmentCandidateRepositoryI.getCandidateAssessments(candidateId)
                .subscribe({ networkResponse ->
                    if (networkResponse.success) {
                        // A non-empty list hands off to getAssessmentCandidates, which publishes
                        // its own result later; the publish below still sends the loading snapshot
                        // in the meantime.
                        if (networkResponse.response!!.isNotEmpty()) {
                            getAssessmentCandidates(networkResponse.response!!)
                        } else {
                            // Positional copy that stores the empty response list in the state;
                            // which flags are set depends on the parameter order of
                            // CandidateOverviewState.
                            state = state.copy(false, true, false, networkResponse.response!!, true)
                        }
                    } else {
                        // An unsuccessful response carries its error message in extras, and the
                        // screen shows failure rather than loading.
                        state = state.copy(loading = false, loadingSuccess = false
                            , extras = networkResponse.networkError!!.message
                            , loadingFailure = true)
                    }
                    publishState(state)
                }, {
                    // Stream errors such as exceptions from the repository end up here and produce
                    // the same failure snapshot as an unsuccessful response.
                    state = state.copy(loading = false, loadingSuccess = false
                        , extras = it.localizedMessage
                        , loadingFailure = true)
                    publishState(state)
                })
        )
    }

    /**
     * Builds one request per distinct non-null assessmentId, so candidates that share an
     * assessment trigger a single fetch; for example, ids 3, 5, 3 and null yield two requests, for
     * 3 and 5.
     */
    private fun getAssessments(acList: List<AssessmentCandidate>): List<Single<NetworkResponse<Assessment>>> {
        val observableList: MutableList<Single<NetworkResponse<Assessment>>> = mutableListOf()
        val aList: MutableList<Int> = mutableListOf()
        for (assessmentCandidate in acList) {
            if (assessmentCandidate.assessmentId != null && !aList.contains(assessmentCandidate.assessmentId!!.toInt())) {
                aList.add(assessmentCandidate.assessmentId!!)
                observableList.add(assessmentRepositoryI.getAssessment(assessmentCandidate.assessmentId!!))
            }
        }
        return observableList
    }

    /**
     * Zips every assessment request, so the result arrives only after all of them succeed, and any
     * single failure turns the whole load into a failure snapshot.
     */
    private fun getAssessmentCandidates(listofAssessmentCandidate: List<AssessmentCandidate>) {
        try{
            getMBaseDisposables().add(
                Single.zip(getAssessments(listofAssessmentCandidate)) { t ->
                    val assessments: MutableList<Assessment> = mutableListOf()
                    for (obj in t) {
                        // Responses whose payload is not an Assessment, such as unsuccessful ones,
                        // are dropped, so their candidates end up with no assessment attached.
                        if(obj is NetworkResponse<*> && obj.response is Assessment){
                            assessments.add(obj.response as Assessment)
                        }
                    }
                    mapAssessmentsToAssessmentCandidates(assessments, listofAssessmentCandidate)
                }.subscribe({
                    state = state.copy(loading = false, loadingSuccess = true
                        , assessmentCandidates = it, loadingFailure = false)
                    publishState(state)
                },{
                    state = state.copy(loading = false, loadingSuccess = false
                        , extras = it.localizedMessage, loadingFailure = true)
                    publishState(state)
                    Timber.e(it)
                })
            )
        }catch (e: Exception)
        {
            // Catches only exceptions thrown while the zip is being set up; errors raised after
            // subscription go to the onError handler above.
            e.printStackTrace()
        }
    }

    /**
     * Returns the observable of one assessment candidate's section state and, unless a cached
     * result can be reused, starts the requests that feed it.
     */
    fun getCandidateAssessmentSections(assessmentCandidate: AssessmentCandidate, fetchFromAPI: Boolean = false): Observable<CandidateOverviewState.AssessmentCandidateSectionState> {
        var assessmentCandidateState: CandidateOverviewState.ASSCState? = null
        // Matches on the candidate id, and relies on every cached state having a non-null
        // assessmentCandidate.
        assessmentCandidateState = asscStates.observableState.find { it.state.assessmentCandidate!!.id == assessmentCandidate.id }
        if (assessmentCandidateState != null && !fetchFromAPI) {
            when{
                // A cached success is published again and returned without any new request.
                assessmentCandidateState.state.loadingSectionSuccess -> {
                    assessmentCandidateState.publishSuccess()
                    return assessmentCandidateState.observable
                }
                // A request that is still in flight is only re-announced, so repeated calls do not
                // start duplicate fetches.
                assessmentCandidateState.state.loadingSection -> {
                    assessmentCandidateState.publishLoading("Fetching assessment sections")
                    return assessmentCandidateState.observable
                }
                else -> {
                    // A cached state that neither succeeded nor is still loading falls through,
                    // and the same ASSCState object is reused for a new fetch.
                    assessmentCandidateState.publishLoading("Fetching assessment sections")
                }
            }
        }else{
            if(assessmentCandidateState!=null) {
                // A forced fetch discards the old entry, so earlier subscribers of that entry
                // receive none of the new results.
                asscStates.observableState.remove(assessmentCandidateState)
            }
            assessmentCandidateState = CandidateOverviewState.ASSCState(
                CandidateOverviewState.AssessmentCandidateSectionState(
                    assessmentCandidate = assessmentCandidate, loadingSection = true
                )
            )
            assessmentCandidateState.publishLoading()
            asscStates.observableState.add(assessmentCandidateState)
        }

        if(assessmentCandidate.id!= null && assessmentCandidate.assessmentId != null){
            var assessmentSectionSingle: Single<NetworkResponse<*>>? = null
            // Uses the assessment's section link when the attached assessment has one, and
            // otherwise falls back to a lookup by assessmentId.
            assessmentSectionSingle = if(assessmentCandidate.assessment?.links?.assessmentSections?.href!=null){
                assessmentSectionRepositoryI.getAssessmentSections(assessmentCandidate.assessment!!.links?.assessmentSections?.href!!) as Single<NetworkResponse<*>>
            }else {
                assessmentSectionRepositoryI.getAssessmentSections(assessmentCandidate.assessmentId!!) as Single<NetworkResponse<*>>
            }

            getMBaseDisposables().add(
                Single.zip(
                    arrayListOf(
                        assessmentSectionCandidateRepositoryI.getAssessmentSectionCandidatesWithSection(assessmentCandidate.id!!) as Single<NetworkResponse<*>>
                        , assessmentSectionSingle!!)) { responses ->
                    // Index 0 holds the section candidates, index 1 the assessment sections
                    val anArray: Array<NetworkResponse<List<*>>?> = arrayOfNulls(2)
                    // Each slot stays null unless its response payload is a List, so one malformed
                    // response leaves its side empty instead of failing the zip.
                    if (responses.isNotEmpty()) {
                        if (responses[0] is NetworkResponse<*> && (responses[0] as NetworkResponse<*>).response is List<*>) {
                            anArray[0] = responses[0] as NetworkResponse<List<*>>
                        }
                        if (responses.size == 2) {
                            if (responses[1] is NetworkResponse<*> && (responses[1] as NetworkResponse<*>).response is List<*>) {
                                anArray[1] = responses[1] as NetworkResponse<List<*>>
                            }
                        }
                    }
                    anArray
                }.map {
                    // Both lists default to empty, so a missing or non-list slot becomes an empty
                    // list, and filterIsInstance drops any element of an unexpected type.
                    var assessmentSectionList: List<AssessmentSection> = ArrayList()
                    var assessmentSectionCandidateList: List<AssessmentSectionCandidate> = ArrayList()
                    it.apply {
                        if (it.isNotEmpty()) {
                            get(0)?.let { assessmentSectionCandidateFirstAN ->
                                if(assessmentSectionCandidateFirstAN.response is List<*>){
                                    assessmentSectionCandidateList = (assessmentSectionCandidateFirstAN.response as List<*>).filterIsInstance<AssessmentSectionCandidate>()
                                }
                            }
                            if (it.size >= 2) {
                                get(1)?.let { assessmentSectionListAN ->
                                    if(assessmentSectionListAN.response is List<*>){
                                        assessmentSectionList = (assessmentSectionListAN.response as List<*>).filterIsInstance<AssessmentSection>()
                                    }
                                }
                            }
                        }
                    }
                    // The map returns a still-unsubscribed Single, which the success handler below
                    // subscribes to as a nested request.
                    getSectionObservable(assessmentSectionList, assessmentSectionCandidateList)
                }
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // The nested section subscription is tracked separately in the
                        // disposables; its errors are reported with a fixed message rather than
                        // the exception text.
                        getMBaseDisposables().add(it.subscribe({maps ->
                            if(maps["assessment_section_list"] != null && maps["assessment_section_candidate_list"] != null) {
                                assessmentCandidateState.publishSuccess(
                                    assessmentSectionList = maps["assessment_section_list"]?.filterIsInstance<AssessmentSection>(),
                                    asscList = maps["assessment_section_candidate_list"]?.filterIsInstance<AssessmentSectionCandidate>()
                                )
                            }else {
                                assessmentCandidateState.publishFailure("Failed to fetch Assessment Sections.")
                            }
                        }, {
                            assessmentCandidateState.publishFailure("Failed to fetch Assessment Sections.")
                        }))
                    }, {
                        // Failures of either zipped request, or of the mapping step, report the
                        // exception's own message.
                        assessmentCandidateState.publishFailure(it.localizedMessage)
                    }))
        }else{
            // Without both ids, no request is made and the state is marked failed at once.
            assessmentCandidateState.publishFailure("Assessment Candidate Id not found.")
        }
        // Returns the same observable as the cached or newly created entry, whichever branch was
        // taken.
        return assessmentCandidateState.observable
    }

    /**
     * Gathers section ids from both lists for one batch lookup. An entry whose section is not
     * loaded always adds its id, even if it repeats, while an entry that already has a section
     * adds its id only if the id is new. For example, two entries with id 4 and no section give
     * [4, 4], and two with a section give [4].
     */
    private fun getSectionIds(assessmentSectionList: List<AssessmentSection>, asscList: List<AssessmentSectionCandidate>): List<Int> {
        val sectionIds: MutableList<Int> = mutableListOf()
        for (assessmentSection: AssessmentSection in assessmentSectionList) {
            if (assessmentSection.section == null || !sectionIds.contains(assessmentSection.sectionId)) {
                assessmentSection.sectionId?.let { sectionIds.add(it.toInt()) }
            }
        }
        for (assessmentSectionCandidate: AssessmentSectionCandidate in asscList) {
            if (assessmentSectionCandidate.section == null || !sectionIds.contains(assessmentSectionCandidate.sectionId)) {
                assessmentSectionCandidate.sectionId?.let { sectionIds.add(it.toInt()) }
            }
        }
        return sectionIds
    }

    /**
     * Wraps the batch section fetch so that disposing the returned Single also disposes the inner
     * request through setDisposable.
     */
    private fun getSectionObservable(assessmentSectionList: List<AssessmentSection>, asscList: List<AssessmentSectionCandidate>): Single<HashMap<String, List<*>>> {
        return Single.create<HashMap<String, List<*>>> { emitter ->
            emitter.setDisposable(sectionRepositoryI.getSections(getSectionIds(assessmentSectionList, asscList))
                .subscribeOn(Schedulers.io())
                .subscribe({networkResponse ->
                    if(networkResponse.success){
                        // A section is only attached when exactly one entry references it
                        for(section in networkResponse.response!!) {
                            // Uses singleOrNull, so an id shared by two or more entries leaves
                            // each of them with its previous section.
                            assessmentSectionList.singleOrNull { it.sectionId == section.id }?.let {
                                it.section = section
                                it.section = section
                            }
                        }
                        for(section in networkResponse.response!!) {
                            asscList.singleOrNull { it.sectionId == section.id }?.let {
                                it.section = section
                                it.section = section
                            }
                        }
                    }
                    // Emits the same list objects, mutated in place, whether or not the section
                    // response succeeded; only a stream error leads to onError.
                    emitter.onSuccess(
                        hashMapOf(
                            Pair("assessment_section_list", assessmentSectionList)
                            , Pair("assessment_section_candidate_list", asscList)
                        )
                    )
                }
                    , {
                        emitter.onError(it)
                    }
                ))
        }
    }

    /**
     * A candidate without a matching assessment in assessmentList keeps a null assessment.
     */
    private fun mapAssessmentsToAssessmentCandidates(assessmentList: List<Assessment>, assessmentCandidateList: List<AssessmentCandidate>): List<AssessmentCandidate> {
        // Builds new objects through copy, in the input order, so the caller's list items are left
        // unchanged.
        val mAssessmentCandidateList: MutableList<AssessmentCandidate> = mutableListOf()

        for(assessmentCandidate in assessmentCandidateList) {
            mAssessmentCandidateList.add(
                assessmentCandidate.copy(
                    assessment = assessmentList.firstOrNull { it.id == assessmentCandidate.assessmentId })
            )
        }
        return mAssessmentCandidateList
    }

    /**
     * Gives each section to the first entry with a matching sectionId, unlike
     * getSectionObservable, which requires exactly one match, and mutates the passed list before
     * returning it.
     */
    private fun mapSectionsToAS(sectionList: List<Section>, assessmentSectionList: List<AssessmentSection>): List<AssessmentSection> {
        for(section in sectionList){
            assessmentSectionList.filter {
                it.sectionId == section.id
            }.apply {
                if(this.isNotEmpty()) {
                    this[0].section = section
                }
            }
        }
        return assessmentSectionList
    }

    /**
     * Same first-match assignment as mapSectionsToAS, applied to assessment section candidates and
     * done in place on the given list.
     */
    private fun mapSectionsToASSC(sectionList: List<Section>, assessmentSectionCandidateList: List<AssessmentSectionCandidate>): List<AssessmentSectionCandidate> {
        for(section in sectionList){
            assessmentSectionCandidateList.filter {
                it.sectionId == section.id
            }.apply {
                if(this.isNotEmpty()) {
                    this[0].section = section
                }
            }
        }
        return assessmentSectionCandidateList
    }

    companion object
}
