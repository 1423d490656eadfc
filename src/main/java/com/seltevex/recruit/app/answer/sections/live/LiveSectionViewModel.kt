/*
 * Fetches the live sessions for an assessment section candidate and turns the result into
 * LiveSectionState updates. Every transition goes through setLiveSectionState, which stores the
 * new state and publishes it, so the next transition is built from the stored copy. The state
 * stream starts with whatever state is stored when the stream is first accessed, and it is shared
 * among subscribers. The fetch subscription is kept in mBaseDisposables.
 */
package com.seltevex.recruit.app.answer.sections.live

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.livesession.repo.LiveSessionRepository

import io.reactivex.Observable

class LiveSectionViewModel : BaseViewModel<LiveSectionState>() {
    companion object {
    }

    private val liveAttendeeRepo = LiveSessionRepository()

    private var liveSectionState = LiveSectionState()

    private fun setLiveSectionState(value: LiveSectionState) {
        liveSectionState = value
        publishState(value)
    }

    override val stateObservable: Observable<LiveSectionState> by lazy {
        Observable.create<LiveSectionState> {
            setStateEmitter(it)
        }.startWith(liveSectionState).share()
    }

    /**
     * Throws NullPointerException if links or liveSessions is null, so only a null href reaches
     * the Section not found failure.
     */
    fun getLiveSessions(assessmentSectionCandidate: AssessmentSectionCandidate) {
        if (assessmentSectionCandidate.links!!.liveSessions!!.href != null) {
            val liveSessionUrl = assessmentSectionCandidate.links!!.liveSessions!!.href
            liveSessionUrl?.let { url ->
                setLiveSectionState(liveSectionState.loading("fetching live sessions..."))
                mBaseDisposables.add(
                    liveAttendeeRepo.getLiveSessions(url)
                        .subscribe(
                            {
                                // An unsuccessful response and an empty list both end in
                                // emptyData, which marks the load as successful but empty.
                                setLiveSectionState(
                                    if (it.success && !(it.response as List<LiveSession>).isEmpty()) {
                                        liveSectionState.success(it.response as List<LiveSession>)
                                    } else {
                                        liveSectionState.emptyData(it.response as List<LiveSession>)
                                    }
                                )
                            },
                            { setLiveSectionState(liveSectionState.failure(it.localizedMessage)) }
                        )
                )
            }
        } else setLiveSectionState(liveSectionState.failure("Section not found"))
    }
}
