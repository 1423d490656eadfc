/*
 * Loads and publishes four sections of a candidate's profile: education, experience, file
 * attachments and form instances. Each section has its own stored state, emitter and shared
 * Observable. A fetch method first pushes a progress state, then calls a repository on the io
 * scheduler. It maps the response to success, empty or failure and passes the result to a setter
 * that stores it and forwards it to that section's emitter. Forms need two chained requests; an
 * upload is chained to a link request and then reloads the attachment list; a delete reports
 * through its own returned subject.
 */
package com.seltevex.recruit.app.candidate.detail.profile

import android.os.Handler
import com.seltevex.recruit.app.actions.createcandidate.CustomException
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.actions.repo.CandidateActionsRepository
import com.seltevex.recruit.models.candidate.repo.CandidateRepository
import com.seltevex.recruit.models.form.repo.FormRepository
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CandidateProfileViewModel : BaseViewModel<CandidateProfileState>() {
    /**
     * Set from outside this class. uploadAttachment reads both fields and does nothing unless
     * mFile is non-null and mFileType is in MIME_TYPE_RESUME.
     */
    var mFile: File? = null
    var mFileType: String? = null

    companion object {
        /**
         * Checked by exact string match with `in`, so a type carrying extra parameters would not
         * match. The list holds bare extensions as well as full MIME strings.
         */
        val MIME_TYPE_RESUME = arrayOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.oasis.opendocument.text",
            "text/rtf",
            "application/pdf",
            "text/plain",
            "odt",
            "rtf"
        )
    }

    /**
     * Every assignment is republished through publishState. The four section states below do not
     * go through this property.
     */
    var state: CandidateProfileState = CandidateProfileState()
        set(value) {
            field = value
            publishState(value)
        }

    private val candidateRepo = CandidateRepository()
    /**
     * Each emitter stays null until its Observable is first subscribed, and is replaced whenever
     * create runs again.
     */
    private var eduStateEmitter: Emitter<CandidateProfileState.ProfileDetailState>? = null
    private var expStateEmitter: Emitter<CandidateProfileState.ProfileDetailState>? = null
    private var filestateEmitter: Emitter<CandidateProfileState.ProfileDetailState>? = null
    private var formsStateEmitter: Emitter<CandidateProfileState.ProfileDetailState>? = null

    /**
     * Last value published per section. The create blocks read these, so a new subscription starts
     * from the current state rather than the initial one.
     */
    private var eduState = CandidateProfileState.ProfileDetailState()
    private var expState =CandidateProfileState.ProfileDetailState()
    /**
     * Shared across two requests: getCandidatesFormsInstances fills formInstances, getFormsByIds
     * fills forms, and then this same object is published.
     */
    private var formInstancesWithForms = CandidateProfileState.FormInstancesWithForm()
    private var formsState = CandidateProfileState.ProfileDetailState()
    private var filesState =CandidateProfileState.ProfileDetailState()


    /**
     * create emits the current eduState each time it runs, not a value captured earlier.
     * share() runs create once per active subscription period, so the start value reaches only the
     * subscribers present when it connects. If all subscribers leave and one returns, create runs
     * again, replaces the emitter and emits the state current at that time.
     */
    val eduStateObervable: Observable<CandidateProfileState.ProfileDetailState> by lazy {
        Observable.create<CandidateProfileState.ProfileDetailState> { eduStateEmitter = it; it.onNext(eduState) }.share()
    }

    /**
     * Same pattern as eduStateObervable, using expStateEmitter and expState.
     */
    val expStateObervable: Observable<CandidateProfileState.ProfileDetailState> by lazy {
        Observable.create<CandidateProfileState.ProfileDetailState> { expStateEmitter = it; it.onNext(expState) }.share()
    }

    val formsStateObervable: Observable<CandidateProfileState.ProfileDetailState> by lazy {
        Observable.create<CandidateProfileState.ProfileDetailState> { formsStateEmitter = it; it.onNext(formsState) }.share()
    }

    val filesStateObervable: Observable<CandidateProfileState.ProfileDetailState> by lazy {
        Observable.create<CandidateProfileState.ProfileDetailState> { filestateEmitter = it; it.onNext(filesState) }.share()
    }




    override val stateObservable: Observable<CandidateProfileState> by lazy {
        // Hands the emitter to setStateEmitter. There is no share(), so each subscriber runs
        // create and calls setStateEmitter again.
        Observable.create<CandidateProfileState> { setStateEmitter(it) }
    }


    /**
     * Shows progress, then queries education filtered by candidate_id. A non-empty list publishes
     * success, an empty list publishes the empty state, and an unsuccessful response publishes its
     * network error message. No observeOn is applied, so setEduState emits on the io thread.
     */
    fun getCandidateEducationList(candidateId : Int){
        setEduState(CandidateProfileState.ProfileDetailState.showProgress())
        val filterQueryMap : HashMap<String, Any> = HashMap()
        filterQueryMap["candidate_id"] = candidateId
        // Kept in mBaseDisposables together with every other request of this view model.
        mBaseDisposables.add(
            candidateRepo.getCandidateEducation(filterQueryMap)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    val pdps =
                    if (response.success) {
                        if (response.response.isNotEmpty()) {
                            CandidateProfileState.ProfileDetailState.fetchingSuccess(response.response)
                        } else {
                            CandidateProfileState.ProfileDetailState.showEmptyState()
                        }
                    } else {
                        Timber.d(response.networkError.message)
                        CandidateProfileState.ProfileDetailState.fetchingFailure(response.networkError.message)
                    }
                    setEduState(pdps)
                },{ error ->
                    val pdps = CandidateProfileState.ProfileDetailState.fetchingFailure(error.message ?: error.toString())
                    setEduState(pdps)
                })
        )
    }

    /**
     * Same flow as getCandidateEducationList, but for experience; stream errors are also logged
     * here.
     */
    fun getCandidateExperienceList(candidateId : Int){
        setExpState(CandidateProfileState.ProfileDetailState.showProgress())
        val filterQueryMap : HashMap<String, Any> = HashMap()
        filterQueryMap["candidate_id"] = candidateId
        mBaseDisposables.add(
            candidateRepo.getCandidateExperience(filterQueryMap)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    val pdps =
                    if (response.success) {
                        if (response.response.isNotEmpty()) {
                            CandidateProfileState.ProfileDetailState.fetchingSuccess(response.response)
                        } else {
                            CandidateProfileState.ProfileDetailState.showEmptyState()
                        }
                    } else {
                        Timber.d(response.networkError.message)
                        CandidateProfileState.ProfileDetailState.fetchingFailure(response.networkError.message)
                    }
                    setExpState(pdps)
                },{ error ->
                    Timber.e(error)
                    val pdps = CandidateProfileState.ProfileDetailState.fetchingFailure(error.message ?: error.toString())
                    setExpState(pdps)
                })
        )
    }

    /**
     * Adds expand=file alongside candidate_id. The request then flows through the same success,
     * empty and failure states as the other sections.
     */
    fun getCandidateFileAttachment(candidateId : Int, requiresDelay : Boolean =false ){
        setFilesState(CandidateProfileState.ProfileDetailState.showProgress())
        // requiresDelay postpones the request by 8000 ms instead of 100 ms. Both values are
        // converted to Long for delaySubscription.
        val delay =if(requiresDelay){
            8000
        } else {
            100
        }.toLong()
        val filterQueryMap : HashMap<String, Any> = HashMap()
        filterQueryMap["candidate_id"] = candidateId
        filterQueryMap["expand"] = "file"
        mBaseDisposables.add(
            candidateRepo.getCandidateFileAttachment(filterQueryMap)
                .delaySubscription(delay, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe({ response ->
                    val pdps =
                    if (response.success) {
                        if (response.response.isNotEmpty()){
                            CandidateProfileState.ProfileDetailState.fetchingSuccess(response.response)
                        } else{
                            CandidateProfileState.ProfileDetailState.showEmptyState()
                        }
                    } else {
                        Timber.d(response.networkError.message)
                        CandidateProfileState.ProfileDetailState.fetchingFailure(response.networkError.message)
                    }
                    setFilesState(pdps)
                },{ error ->
                    val pdps = CandidateProfileState.ProfileDetailState.fetchingFailure(error.message ?: error.toString())
                    setFilesState(pdps)
                    Timber.e(error)
                })
        )
    }

    /**
     * Returns a new BehaviorSubject, so a caller subscribing late still receives the latest value:
     * progress first, then the outcome. Both outcomes are built with fetchingFailure and carry
     * their message text. The files state is not changed here.
     */
    fun deleteCandidateFileAttachment(candidateFileAttachmentId : Int ): BehaviorSubject<CandidateProfileState.ProfileDetailState>{
        val subject = BehaviorSubject.create<CandidateProfileState.ProfileDetailState>()
        subject.onNext(CandidateProfileState.ProfileDetailState.showProgress())
        mBaseDisposables.add(
            candidateActionRepo.deleteCandidateAttachmentRelation(candidateFileAttachmentId)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    val pdps : CandidateProfileState.ProfileDetailState =
                        if (response.success) {
                            CandidateProfileState.ProfileDetailState.fetchingFailure(" Attachment deleted successfully")
                        } else {
                            CandidateProfileState.ProfileDetailState.fetchingFailure(" Failed to delete attachment")
                        }
                    subject.onNext(pdps)
                    // Completion happens only after a response arrives; the error branch emits a
                    // failure without completing.
                    subject.onComplete()
                },{ error ->
                    val pdps = CandidateProfileState.ProfileDetailState.fetchingFailure(" Failed to delete attachment")
                    subject.onNext(pdps)
                    Timber.e(error)
                })
        )
        return subject
    }

    /**
     * The url is passed as-is to getFormInstancesRaw. When instances come back non-empty, they are
     * stored and the progress state stays until getFormsByIds publishes the combined result.
     */
    fun getCandidatesFormsInstances(url : String){
        setFormsState(CandidateProfileState.ProfileDetailState.showProgress())
        mBaseDisposables.add(
            formRepo.getFormInstancesRaw(url)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    if (response.success) {
                        if (response.response.isNotEmpty()) {
                            formInstancesWithForms.formInstances = response.response
                            val idList : ArrayList<Int> = ArrayList()
                            // Collects each instance's formId in order, keeping duplicates.
                            for (q in response.response) {
                                idList.add(q.formId!!)
                            }
                            getFormsByIds(idList)
                        } else {
                            setFormsState(CandidateProfileState.ProfileDetailState.showEmptyState())
                        }
                    } else{
                        setFormsState(CandidateProfileState.ProfileDetailState.fetchingFailure(response.networkError.message)) }
                },{ error ->
                    setFormsState(CandidateProfileState.ProfileDetailState.fetchingFailure(error.message ?: error.toString()))
                })
        )
    }

    /**
     * Initialized during construction like the fields above, so it is set before any method here
     * can run.
     */
    private val candidateActionRepo = CandidateActionsRepository()
    private val formRepo = FormRepository()

    /**
     * Returns silently, with no state change, unless a file and an allowed type are set. Otherwise
     * it uploads the file, takes the returned id, and links that file to the candidate with
     * createCandidateAttachmentRelation. On success it reloads the list after 4000 ms, and
     * getCandidateFileAttachment adds its own 100 ms delay, for about 4.1 s in total.
     */
    fun uploadAttachment(candidateId: Int) {
        var fileId = 10
        if (mFile != null && mFileType in MIME_TYPE_RESUME) {
            setFilesState(CandidateProfileState.ProfileDetailState.showProgress())
            mBaseDisposables.add(
                candidateActionRepo.uploadCandidateFileAttachment(mFile!!, mFileType!!)
                .concatMapSingle { response ->
                    if (!response.success || response.response.id == null) {
                        // Throwing inside concatMapSingle ends the chain and delivers this
                        // exception to the error callback below, which publishes its
                        // localizedMessage.
                        throw CustomException("Failed to upload attachment. Kindly try again.")
                    }
                    fileId = response.response.id!!
                    candidateActionRepo.createCandidateAttachmentRelation(candidateId, response.response!!.id!!)
                }
                .subscribe({ response ->
                    if (response.success) {
                        // Give the backend time to link the file before reloading the list
                        Handler().postDelayed( { getCandidateFileAttachment(candidateId)},4000)
                    } else {
                        Timber.d(response.networkError.message)
                        // A failed link response publishes a fixed message; the network error is
                        // only logged.
                        setFilesState(CandidateProfileState.ProfileDetailState.fetchingFailure("Failed to upload file."))
                    }
                }, { error ->
                    setFilesState(CandidateProfileState.ProfileDetailState.fetchingFailure(error.localizedMessage ?: error.toString()))
                    Timber.e(error)
                })
            )
        }
    }

    /**
     * Fetches the forms for the collected ids. Success publishes formInstancesWithForms after its
     * forms are set. An empty forms list publishes the empty state even though instances were
     * found.
     */
    private fun getFormsByIds(idList: ArrayList<Int>) {

        mBaseDisposables.add(
            formRepo.getFormsByIds(idList)
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    val pdps: CandidateProfileState.ProfileDetailState =
                    if (response.success) {
                        if (response.response.isNotEmpty()){
                            formInstancesWithForms.forms = response.response
                            CandidateProfileState.ProfileDetailState.fetchingSuccess(formInstancesWithForms)
                        } else{
                            CandidateProfileState.ProfileDetailState.showEmptyState()
                        }
                    } else {
                        CandidateProfileState.ProfileDetailState.fetchingFailure(response.networkError.message)
                    }
                    setFormsState(pdps)
                },{ error ->
                    val pdps = CandidateProfileState.ProfileDetailState.fetchingFailure(error.message ?: error.toString())
                    setFormsState(pdps)
                })
        )
    }

    /**
     * Stores the value before emitting, so a subscription that runs create afterwards starts from
     * this value.
     */
    private fun setEduState(value: CandidateProfileState.ProfileDetailState) {
        eduState = value
        publistProfileState(eduStateEmitter, value)
    }

    private fun setExpState(value: CandidateProfileState.ProfileDetailState) {
        expState = value
        publistProfileState(expStateEmitter, value)
    }

    /**
     * Used by the fetch and the upload paths, which both write the same files stream.
     */
    private fun setFilesState(value: CandidateProfileState.ProfileDetailState) {
        filesState = value
        publistProfileState(filestateEmitter, value)
    }

    private fun setFormsState(value: CandidateProfileState.ProfileDetailState) {
        formsState = value
        publistProfileState(formsStateEmitter, value)
    }

    /**
     * A null emitter means the section has no subscriber yet; in that case the value survives only
     * in the stored state.
     */
    private fun publistProfileState(
        emitter: Emitter<CandidateProfileState.ProfileDetailState>?,
        profileDetailsState: CandidateProfileState.ProfileDetailState
    ) {
        emitter?.onNext(profileDetailsState)
    }
}
