/*
 * Changes the invite status of assessment candidates, and loads the status choices and candidate
 * records the screen needs. Each public method calls the status or candidate repository and folds
 * the outcome into the shared `state` through `copy`. `setState` then stores and publishes that
 * state. The `type` field tells observers which action produced an emission. A successful status
 * change is also broadcast through `MasterEventDispatcher`, so listeners outside this ViewModel
 * can react.
 */
package com.seltevex.recruit.app.actions.changeinvitestatus

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.actions.pojo.ChangeInviteStatus
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.assessmentsectioncandidate.repo.AssessmentSectionCandidateRepositoryI
import com.seltevex.recruit.models.status.pojo.Status
import com.seltevex.recruit.models.status.repo.StatusRepositoryI
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.assessmentcandidate.AssessmentCandidateActions
import com.seltevex.recruit.restapi.NetworkResponse
import io.reactivex.Observable
import io.reactivex.Single

class ChangeInviteStatusViewModel(private val assessmentSectionCandidateRepositoryI: AssessmentSectionCandidateRepositoryI,
        private val statusRepo: StatusRepositoryI) : BaseViewModel<ChangeInviteStatusViewModel.State>() {
  /**
   * Cached lists from the last successful fetch, also copied into the published State.
   */
  private var asscList: List<AssessmentSectionCandidate>? = null
  private var statusList: List<Status>? = null
  /**
   * Every update copies this value, so any field not named in a copy keeps what an earlier action
   * set.
   */
  private var state: State = State()

  enum class ActionTypes {
    GET_STATUSES, CHANGE_STATUS
  }

  data class State(
    val type: ActionTypes? = null,
    val asscList: List<AssessmentSectionCandidate>? = null,
    val statusList: List<Status>? = null,
    val statusSuccess: Boolean? = null,
    val statusFailure: Boolean? = null,
    val changeSuccess: Boolean? = null,
    val changeFailure: Boolean? = null,
    val failureMessage: String? = null
  )

  /**
   * The emitter is captured when the stream is subscribed; `stateEmitter` and `publishState` come
   * from BaseViewModel.
   */
  override val stateObservable: Observable<ChangeInviteStatusViewModel.State> by lazy {
    Observable.create<ChangeInviteStatusViewModel.State> {
      stateEmitter = it
    }
  }

  /**
   * The value is stored before publishing, so the next `copy` builds on what observers last saw.
   */
  private fun setState(value: State) {
    state = value
    publishState(state)
  }

  companion object {
    // Status sort keys requested for assessment candidates
    val TYPE_ASSESSMENT_CANDIDATE_SORTKEYS: List<Int> =
      listOf(70, 80, 90, 120, 100)
  }

  /**
   * Invalid input sets the failure state with a localized message and makes no repository call.
   */
  fun changeInviteStatus(changeInviteStatus: ChangeInviteStatus) {
    if (!validateData(changeInviteStatus)) {
      setState(
        state.copy(type = ActionTypes.CHANGE_STATUS, changeSuccess = false, changeFailure = true,
          failureMessage = MainApplication.appContext.getString(R.string.error_select_status)))
      return
    }
    mBaseDisposables.add(statusRepo.changeInviteStatus(changeInviteStatus).subscribe({
      val s: State
      if (it.success) {
        // The dispatched action carries the server response, and it is published before this
        // ViewModel's own state changes.
        MasterEventDispatcher.getInstance().assessmentCandidateEventsDispatcher.publish(
          AssessmentCandidateActions.ChangeInviteStatusAction(it.response))
        s = state.copy(type = ActionTypes.CHANGE_STATUS, changeSuccess = true, changeFailure = false)
      } else {
        // A non-success response gives a message of the form `NAME : message`, taken from the
        // network error.
        s = state.copy(type = ActionTypes.CHANGE_STATUS, changeSuccess = false, changeFailure = true,
          failureMessage = String.format("%s : %s", it.networkError.name, it.networkError.message))
      }
      setState(s)
    }, {
      // A stream error uses the throwable's localized message instead of the network error.
      setState(state.copy(type = ActionTypes.CHANGE_STATUS, changeSuccess = false, changeFailure = true,
        failureMessage = it.localizedMessage))
    }))
  }

  fun fetchStatusesWithASSCs(asscList: List<AssessmentSectionCandidate>) {
    // Candidates with a null id are skipped; if all are skipped, an empty id list is still
    // requested.
    var ids = mutableListOf<Int>()
    asscList.map {
      if (it.id != null) {
        ids.add(it.id!!)
      }
    }
    val getASSC = assessmentSectionCandidateRepositoryI.getASSCs(ids)
    // Same request as `getStatusList`.
    val getStatuses = statusRepo.getStatuses(10, TYPE_ASSESSMENT_CANDIDATE_SORTKEYS)
    // The zip emits only after both Singles succeed; an error from either goes to the error
    // callback below.
    mBaseDisposables.add(Single.zip(listOf(getASSC, getStatuses)) {
      return@zip it
    }.subscribe(
      {
        // Index 0 holds the ASSC response, index 1 the statuses
        if (it.isEmpty() || it.size < 2 || !(it[0] is NetworkResponse<*> && (it[0] as NetworkResponse<*>).success && (it[0] as NetworkResponse<*>).response is List<*>) || !(it[1] is NetworkResponse<*> && (it[1] as NetworkResponse<*>).success && (it[1] as NetworkResponse<*>).response is List<*>)) {
          // Reached when fewer than two results arrive, or when either response is unsuccessful or
          // its payload is not a List.
          setState(
            state.copy(type = ActionTypes.GET_STATUSES, statusFailure = true,
              failureMessage = MainApplication.appContext.getString(R.string.msg_error_fetch_ac_details)))
          return@subscribe
        }
        // `filterIsInstance` drops elements of other types, so the cached lists can be shorter
        // than the payloads.
        statusList = ((it[1] as NetworkResponse<*>).response as List<*>).filterIsInstance<Status>()
        this@ChangeInviteStatusViewModel.asscList = ((it[0] as NetworkResponse<*>).response as List<*>).filterIsInstance<AssessmentSectionCandidate>()
        setState(
          state.copy(type = ActionTypes.GET_STATUSES, asscList = this@ChangeInviteStatusViewModel.asscList, statusList = statusList, statusSuccess = true,
            statusFailure = false))
      }) {
      setState(
        state.copy(type = ActionTypes.GET_STATUSES, statusFailure = true,
          failureMessage = MainApplication.appContext.getString(R.string.msg_error_fetch_ac_details)))
    })
  }

  /**
   * Loads only the status choices, leaving the candidate list in the state untouched.
   */
  fun getStatusList() {
    mBaseDisposables.add(statusRepo.getStatuses(10, TYPE_ASSESSMENT_CANDIDATE_SORTKEYS).subscribe { response ->
      if (response.success) {
        statusList = response.response as List<Status>
        setState(
          state.copy(type = ActionTypes.GET_STATUSES, statusList = statusList, statusSuccess = true,
            statusFailure = false))
      } else {
        // Here the error name and message are concatenated with no separator.
        setState(
          state.copy(type = ActionTypes.GET_STATUSES, statusFailure = true,
            failureMessage = response.networkError.name + response.networkError.message))
      }
    })
  }

  /**
   * Valid only when the sort key is non-null and at least 1, and the candidate list is non-null
   * and non-empty. For example, key 0 or an empty candidate list returns false.
   */
  fun validateData(changeInviteStatus: ChangeInviteStatus): Boolean {
    return !(changeInviteStatus.statusSortKey == null || changeInviteStatus.statusSortKey!! < 1 || changeInviteStatus.assessmentCandidates == null || changeInviteStatus.assessmentCandidates!!.isEmpty())
  }

}
