/*
 * Holds the observable state of a candidate overview screen: overall loading flags with a list of
 * assessment candidates, plus per-candidate section state that merges assessment sections with the
 * candidate's section records. Each ASSCState owns one mutable AssessmentCandidateSectionState and
 * a BehaviorSubject. Its publish methods change that same object and then emit it, so every
 * emission carries one instance and a subscriber holding it sees later changes. publishSuccess
 * matches entries by section id, so repeated calls with overlapping data update existing entries
 * rather than appending new ones.
 */
package com.seltevex.recruit.app.candidate.detail.overview

import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import io.reactivex.subjects.BehaviorSubject

/**
 * Screen-level state for the candidate list. Its fields are plain vars that callers set directly,
 * unlike the section state below, which changes through the publish methods.
 */
data class CandidateOverviewState(
    var loading: Boolean = false,
    var loadingSuccess: Boolean = false,
    var loadingFailure: Boolean = false,
    var extras: Any? = null,
    var isEmpty: Boolean = false,
    var assessmentCandidates: List<AssessmentCandidate>? = null
) {
    data class ASSCState(
        var state: AssessmentCandidateSectionState
    ) {
        /**
         * BehaviorSubject replays the last emitted state to each new subscriber, and emits nothing
         * until the first publish call.
         */
        var observable: BehaviorSubject<AssessmentCandidateSectionState> =
            BehaviorSubject.create()

        /**
         * publishFailure and publishLoading each leave exactly one of the three loading flags true
         * and replace the extras, so the flags reflect only the latest call.
         */
        fun publishFailure(extras: Any? = null) {
            this.state.loadingSection = false
            this.state.loadingSectionSuccess = false
            this.state.loadingSectionFailure = true
            this.state.loadingSectionExtras = extras
            this.observable.onNext(state)
        }

        fun publishLoading(extras: Any? = null) {
            this.state.loadingSection = true
            this.state.loadingSectionSuccess = false
            this.state.loadingSectionFailure = false
            this.state.loadingSectionExtras = extras
            this.observable.onNext(state)
        }

        /**
         * Unlike the other two publish methods, this one leaves loadingSectionExtras as it was and
         * keeps existing entries, adding or updating them by id. Example: starting from null with
         * sections of id 1 and 2 and a candidate section of id 10 whose assessmentSectionId is 2,
         * the list becomes [{section 1}, {section 2, candidate section 10}].
         */
        fun publishSuccess(
            assessmentSectionList: List<AssessmentSection>? = null,
            asscList: List<AssessmentSectionCandidate>? = null,
        ) {
            this.state.loadingSection = false
            this.state.loadingSectionSuccess = true
            this.state.loadingSectionFailure = false
            assessmentSectionList?.forEach { assessmentSection ->
                if (this.state.assessmentSectionWithASSCList != null) {
                    // Matching also on the candidate section's assessmentSectionId lets a section
                    // fill an entry created earlier with only a candidate section, instead of
                    // adding a second entry for the same section id.
                    val list = this.state.assessmentSectionWithASSCList!!.filter {
                        it.assessmentSection?.id == assessmentSection.id
                                || it.assessmentSectionCandidate?.assessmentSectionId == assessmentSection.id
                    }
                    if (list.isEmpty()) {
                        this.state.assessmentSectionWithASSCList!!.add(
                            AssessmentSectionWithASSC(
                                assessmentSection = assessmentSection
                            )
                        )
                    } else {
                        // Only the first match is updated, and the incoming section replaces any
                        // earlier one with that id.
                        list[0].assessmentSection = assessmentSection
                    }
                } else {
                    this.state.assessmentSectionWithASSCList = arrayListOf()
                    this.state.assessmentSectionWithASSCList!!.add(
                        AssessmentSectionWithASSC(
                            assessmentSection = assessmentSection
                        )
                    )
                }

            }
            // Candidate sections are merged after sections, so one from this same call can attach
            // to a section added just above.
            asscList?.forEach { assessmentSectionCandidate ->

                if (this.state.assessmentSectionWithASSCList != null) {
                    // An entry already holding a candidate section with the same id takes priority
                    // and is updated in place.
                    val list = this.state.assessmentSectionWithASSCList!!.filter {
                        it.assessmentSectionCandidate?.id == assessmentSectionCandidate.id
                    }
                    if (list.isEmpty()) {
                        // No entry holds this candidate section yet: attach it to the entry of its section
                        val list1 = this.state.assessmentSectionWithASSCList?.filter {
                            it.assessmentSection?.id == assessmentSectionCandidate.assessmentSectionId
                        }
                        // With no section entry for its assessmentSectionId, the candidate section
                        // gets an entry of its own, which a later call carrying that section fills
                        // in through the match on assessmentSectionId.
                        if (list1 == null || list1.isEmpty()) {
                            this.state.assessmentSectionWithASSCList =
                                this.state.assessmentSectionWithASSCList ?: arrayListOf()
                            this.state.assessmentSectionWithASSCList!!.add(
                                AssessmentSectionWithASSC(
                                    assessmentSectionCandidate = assessmentSectionCandidate
                                )
                            )
                        } else {
                            list1[0].assessmentSectionCandidate = assessmentSectionCandidate
                        }
                    } else {
                        list[0].assessmentSectionCandidate = assessmentSectionCandidate
                    }
                } else {
                    if (this.state.assessmentSectionWithASSCList == null) {
                        this.state.assessmentSectionWithASSCList = arrayListOf()
                        this.state.assessmentSectionWithASSCList!!.add(
                            AssessmentSectionWithASSC(
                                assessmentSectionCandidate = assessmentSectionCandidate
                            )
                        )
                    } else {
                        val list1 = this.state.assessmentSectionWithASSCList?.filter {
                            it.assessmentSection?.id == assessmentSectionCandidate.assessmentSectionId
                        }
                        if (list1 == null || list1.isEmpty()) {
                            this.state.assessmentSectionWithASSCList =
                                this.state.assessmentSectionWithASSCList ?: arrayListOf()
                            this.state.assessmentSectionWithASSCList!!.add(
                                AssessmentSectionWithASSC(
                                    assessmentSectionCandidate = assessmentSectionCandidate
                                )
                            )
                        } else {
                            list1[0].assessmentSectionCandidate = assessmentSectionCandidate
                        }
                    }
                }

            }

            // Emits once per call, after all merging, with the same state instance as earlier
            // emissions.
            this.observable.onNext(state)

        }
    }

    /**
     * Per-candidate section state; publishSuccess creates assessmentSectionWithASSCList when it is
     * still null and data arrives.
     */
    data class AssessmentCandidateSectionState(
        var assessmentCandidate: AssessmentCandidate,
        var loadingSection: Boolean = false,
        var loadingSectionSuccess: Boolean = false,
        var loadingSectionFailure: Boolean = false,
        var loadingSectionExtras: Any? = null,
        var assessmentSectionWithASSCList: ArrayList<AssessmentSectionWithASSC>? = null
    )

    /**
     * Either field may be null while only the section or only the candidate section has been
     * merged so far.
     */
    data class AssessmentSectionWithASSC(
        var assessmentSection: AssessmentSection? = null,
        var assessmentSectionCandidate: AssessmentSectionCandidate? = null
    )

    /**
     * Groups ASSCState holders, each emitting independently on its own subject.
     */
    data class ASSCStates(
         var observableState : ArrayList<ASSCState> = arrayListOf()
    )

}
