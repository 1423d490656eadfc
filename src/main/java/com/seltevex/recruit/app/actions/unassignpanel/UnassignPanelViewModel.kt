/*
 * Runs the unassign-panel action and exposes its progress as UnassignPanelState. Each call first
 * sets a loading state. It then sends an AssignPanel request through the candidate-actions
 * repository on the io scheduler, with endDate set to now and the panel users listed as oldPanel.
 * On success it publishes an UnassignPanelAction to the section-candidate event dispatcher and
 * then stores success. The second overload first resolves section and candidate ids from
 * section-candidate records. Every subscription goes into mBaseDisposables.
 */
package com.seltevex.recruit.app.actions.unassignpanel

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.actions.pojo.AssignPanel
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepositoryI
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepositoryI
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.assessmentsectioncandidate.AssessmentSectionCandidateActions
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.joda.time.DateTime

class UnassignPanelViewModel : BaseViewModel<UnassignPanelState>() {

    @Inject
    lateinit var candidateActionsRepositoryI: CandidateActionsRepositoryI

    @Inject
    lateinit var assessmentSectionCandidateRepositoryI: AssessmentSectionCandidateRepositoryI

    /**
     * Each assignment also publishes the value, so every loading, success or failure step reaches
     * observers. Assignments also happen from io-thread callbacks.
     */
    private var state = UnassignPanelState()
        set(value) {
            field = value
            publishState(value)
        }

    /**
     * startWith uses the state current when this is first read. Because share comes after it, only
     * the first subscriber of the shared stream receives that initial value.
     */
    override val stateObservable: Observable<UnassignPanelState> by lazy {
        Observable
            .create<UnassignPanelState> { stateEmitter = it }
            .startWith(state)
            .share()
    }

    init {
        // Fills both lateinit repositories; injection is skipped when appComponent is null.
        MainApplication.appComponent?.inject(this)
    }

    /**
     * Unassigns the panel from a single section for every given candidate.
     */
    fun unAssignPanel(assessmentSectionId : Int, assessmentCandidateList : List<AssessmentCandidate>, targetUserIds : List<Int>){
        state = state.loading("Please wait...")


        val list = ArrayList<AssignPanel.AssignPanelSections>(1)
        list += AssignPanel.AssignPanelSections(assessmentSectionId.toString())
        // Candidate ids are sent as strings, so ids 5 and 9 become "5" and "9".
        val assessmentCandidateIDs = assessmentCandidateList.map { "${it.id}"}
        // Joda's Z pattern writes the offset without a colon, such as +0530.
        val currentTime = DateTime.now().toString("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

        mBaseDisposables.add(candidateActionsRepositoryI.assignPanel(AssignPanel(
            assessmentCandidates = ArrayList(assessmentCandidateIDs),
            assessmentSections = list,
            endDate = currentTime,
            oldPanel = ArrayList(targetUserIds.map { User(it) })
        )).subscribeOn(Schedulers.io()).subscribe({ response->
            if (response.success){
                // The dispatcher is notified before the state changes, and the payload is cast to
                // AssignPanel.
                MasterEventDispatcher.getInstance().asscEventsDispatcher.publish(
                    AssessmentSectionCandidateActions.UnassignPanelAction(response.response as AssignPanel)
                )
                state = state.success(response.response)
            } else {
                state = state.failure(response.networkError.message)
            }
        }, {
            state = state.failure(it.message)
        }))
    }


    /**
     * Takes section-candidate records instead of a section id and candidates, so the ids must be
     * looked up first.
     */
    fun unAssignPanel(assessmentSectionCandidateIDs : List<AssessmentSectionCandidate>, targetUserIds : List<Int>){
        state = state.loading("Please wait...")

        // Records with a null id are dropped before the lookup.
        val list1 = assessmentSectionCandidateIDs.mapNotNull { it.id }

        //we need to fetch assessment section/candidate ids from ASSCs databases

        mBaseDisposables.add(assessmentSectionCandidateRepositoryI.getASSCs(list1).subscribeOn(Schedulers.io())
            .subscribe({ response->
               if (response.success && response.response.isNotEmpty()){
                   // Sections and candidate ids are built as parallel lists, one entry per fetched
                   // record. Records that share a section therefore repeat its id.
                   val assignPanelSections = response.response.map { AssignPanel.AssignPanelSections(it.assessmentSectionId.toString()) }
                   val assessmentCandidateIDs = response.response.map { it.assessmentCandidateId.toString() }
                   val currentTime = DateTime.now().toString("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

                   // The nested request is added to the same composite, so it is disposed together
                   // with the lookup.
                   mBaseDisposables.add(candidateActionsRepositoryI.assignPanel(
                       AssignPanel(
                           assessmentCandidates = ArrayList(assessmentCandidateIDs),
                           assessmentSections = ArrayList(assignPanelSections),
                           endDate = currentTime,
                           oldPanel = ArrayList(targetUserIds.map { User(it) })
                       )
                   ).subscribeOn(Schedulers.io()).subscribe({ response1 ->
                       if (response1.success){
                           MasterEventDispatcher.getInstance().asscEventsDispatcher.publish(
                               AssessmentSectionCandidateActions.UnassignPanelAction(response1.response as AssignPanel)
                           )
                           state = state.success(response1.response)
                       } else {
                           state = state.failure(response1.networkError.message)
                       }
                   }, {
                       state = state.failure(it.message)
                   }))

               } else {
                   // A successful lookup that returns no records also lands here, reporting
                   // networkError's message.
                   state = state.failure(response.networkError.message)
               }
            }, {
                state = state.failure(it.message)
            }))

    }
}
