/*
 * Handles the work behind the duplicate-assessment dialog: it loads the sections of the source
 * assessment and sends the request that creates the copy. Section lists go out on a
 * PublishSubject. Loading, empty, error and result states go through publishState and reach
 * subscribers via stateObservable. getAssessmentSections and createDuplicateAssessment do not
 * depend on each other, and each stores its subscription in mBaseDisposables.
 */
package com.seltevex.recruit.app.assessment.actions.duplicateassessment

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.assessment.repo.AssessmentRepository
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepository
import com.seltevex.recruit.models.section.pojo.Section
import com.seltevex.recruit.utils.StringResourceHelperI
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import javax.inject.Inject

class DuplicateAssessmentDialogViewModel : BaseViewModel<DuplicateAssessmentState>() {

    companion object

    @Inject
    lateinit var stringResourceHelper: StringResourceHelperI

    init {
        // Field injection fills stringResourceHelper, and this must have run before any branch
        // below reads a string resource.
        MainApplication.getAppComponent()?.inject(this)
    }

    private val repository = AssessmentSectionRepository()
    private var assessmentRepository = AssessmentRepository()
    /**
     * Has no replay, so a list reaches only the subscribers present when it is emitted.
     */
    val listOfSections = PublishSubject.create<List<AssessmentSection>>()
    /**
     * Initial value given to the first subscriber; nothing here reassigns it, so the fragment's
     * first binding shows the section loader.
     */
    var state: DuplicateAssessmentState =
        DuplicateAssessmentState.showSectionLoading("Fetching assessment sections")

    override val stateObservable: Observable<DuplicateAssessmentState>
            by lazy {
                // startWith puts the initial state ahead of the emitted ones, and share lets
                // several subscribers use one emitter, so a subscriber joining after the first
                // misses that initial state; the lazy block reads state only on first access.
                Observable.create<DuplicateAssessmentState>(::setStateEmitter)
                    .startWith(state)
                    .share()
            }

    fun createDuplicateAssessment(
        referenceID: String,
        title: String,
        originalAssessmentId: Int,
        originalAssessmentTitle: String?
    ) {
        // Branches are checked in order, so an id of 0 reports the missing original even when the
        // title is also empty.
        when {
            originalAssessmentId <= 0 -> {
                publishState(DuplicateAssessmentState.showErrorMessage("Failed to get original assessment details."))
            }
            // isBlank also catches whitespace-only titles such as three spaces, which the
            // fragment's own check lets through.
            title.isBlank() || title.isEmpty() -> {
                publishState(DuplicateAssessmentState.showErrorMessage("Assessment title is required."))
            }
            title == originalAssessmentTitle -> {
                publishState(
                    DuplicateAssessmentState.showErrorMessage(
                        stringResourceHelper.getString(R.string.msg_different_assessment_title)
                    )
                )
            }
            else -> {
                // Loading is published before the request so that the dialog shows progress while
                // it waits.
                publishState(DuplicateAssessmentState.showLoading("Creating assessment.."))
                val requestBody = HashMap<String, Any?>()
                // The reference id is sent exactly as typed, even when empty; templateID is the id
                // of the assessment being copied.
                requestBody["externalID"] = referenceID
                requestBody["templateID"] = originalAssessmentId
                requestBody["title"] = title

                mBaseDisposables.add(assessmentRepository.createDuplicateAssessment(requestBody)
                    .subscribe({
                        // A response can arrive normally yet report failure, and in that case its
                        // network error message is published.
                        if (it.success) {
                            publishState(DuplicateAssessmentState.duplicateAssessmentSuccess())
                        } else {
                            publishState(DuplicateAssessmentState.duplicateAssessmentFailure(it.networkError.message))
                            Timber.e(it.networkError.message)
                        }
                    }, {
                        // Any error thrown by the request stream is reported as a lack of
                        // connection, whatever its cause.
                        publishState(DuplicateAssessmentState.duplicateAssessmentFailure(stringResourceHelper.getString(R.string.msg_no_internet)))
                        Timber.e(it)
                    })
                )

            }
        }
    }

    fun getAssessmentSections(assessmentId: Int) {
        val map = HashMap<String, Any>()
        // Asks for each assessment section with its section expanded, and the repository call also
        // receives Section.listOfSectionType.
        map["expand"] = "section"
        map["assessment_id"] = assessmentId
        mBaseDisposables.add(
            repository.getAssessmentSectionsByTypes(map, Section.listOfSectionType)
                .subscribe({ response ->
                    if (response.success) {
                        if (response.response.isNotEmpty()) {
                            //Sort the sections by section id
                            val sortedList =
                                response.response.sortedWith(compareBy { it.section!!.id })
                            // The list is pushed before the state that hides the loader, so the
                            // items are sent first.
                            listOfSections.onNext(sortedList)
                            //Hide loader because list is not empty
                            publishState(
                                DuplicateAssessmentState.hideSectionLoading(
                                    false,
                                    true,
                                    ""
                                )
                            )
                        } else {
                            // An empty list and an unsuccessful response both end with the same
                            // no-sections message.
                            publishState(
                                DuplicateAssessmentState.hideSectionLoading(
                                    false,
                                    false,
                                    stringResourceHelper.getString(R.string.msg_no_sections_available)
                                )
                            )
                        }
                    } else {
                        publishState(
                            DuplicateAssessmentState.hideSectionLoading(
                                false,
                                false,
                                stringResourceHelper.getString(R.string.msg_no_sections_available)
                            )
                        )
                    }
                }, {
                    // Stream errors end loading with the no-internet message instead.
                    publishState(
                        DuplicateAssessmentState.hideSectionLoading(
                            false,
                            false,
                            stringResourceHelper.getString(R.string.msg_no_internet)
                        )
                    )
                })
        )
    }
}
