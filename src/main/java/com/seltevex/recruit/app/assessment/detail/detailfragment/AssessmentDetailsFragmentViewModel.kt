/*
 * Fetches the assessment sections for a URL on the io scheduler and picks the first section marked
 * public. It then publishes a state that carries either that section's link or a text message.
 * setState stores each new state and sends it through BaseViewModel's publishState.
 * stateObservable hands its emitter to setStateEmitter when it is subscribed to. The fetch
 * subscription goes into mBaseDisposables, and no observeOn is applied here.
 */
package com.seltevex.recruit.app.assessment.detail.detailfragment

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepository

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class AssessmentDetailsFragmentViewModel : BaseViewModel<AssessmentDetailState>() {
    private val assessmentSectionRepo: AssessmentSectionRepository = AssessmentSectionRepository()
    private var state: AssessmentDetailState = AssessmentDetailState()
    /**
     * The lazy block builds the Observable once, and Observable.create runs its lambda for each
     * subscriber, so every subscription registers its own emitter through setStateEmitter.
     */
    override val stateObservable: Observable<AssessmentDetailState> by lazy {
        Observable.create<AssessmentDetailState> { observableEmitter ->
            setStateEmitter(
                observableEmitter
            )
        }
    }

    /**
     * The stored state is replaced before it is published, so the field and what subscribers
     * receive stay the same.
     */
    private fun setState(state: AssessmentDetailState) {
        this.state = state
        publishState(state)
    }

    /**
     * Method checks the list returned for empty and in case its not empty it find the
     * public card. It further extracts the public link from the card and updates the state
     * properly.
     */
    private fun findPublicUrlFromList(response: List<AssessmentSection>) {
        when {
            response.isEmpty() -> {
                setState(AssessmentDetailState(extra = "This assessment is not public"))
            }
            else -> {
                // find returns the first match only, and a null or false isPublic both count as
                // not public. For example, [{isPublic=false},{isPublic=true, publicLinkUrl=null}]
                // matches the second entry and then gives "The link is not available".
                val publicCard = response.find {
                    it.isPublic == true
                }

                when {
                    publicCard != null -> {
                        val url = publicCard.publicLinkUrl
                        when {
                            url != null -> {
                                setState(
                                    AssessmentDetailState(
                                        isPublicUrlAvailable = true,
                                        extra = url
                                    )
                                )
                            }
                            else -> {
                                setState(AssessmentDetailState(extra = "The link is not available"))
                            }
                        }
                    }
                    else -> {
                        setState(AssessmentDetailState(extra = "This assessment is not public"))
                    }
                }
            }
        }
    }


    /**
     * Every state published from here keeps isLoading at its default of false.
     */
    fun getAssessmentPublicUrl(url: String) {
        mBaseDisposables.add(
            assessmentSectionRepo.getAssessmentSections(url)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    when {
                        // A null success takes the failure branch, the same as false.
                        it.success == true -> {
                            findPublicUrlFromList(it.response)
                        }
                        else -> {
                            setState(AssessmentDetailState(extra = "Unable to fetch link"))
                        }
                    }
                }, {
                    // An error in the stream produces the same message as an unsuccessful
                    // response, so subscribers cannot tell the two apart.
                    setState(AssessmentDetailState(extra = "Unable to fetch link"))
                })
        )
    }

    companion object
}
