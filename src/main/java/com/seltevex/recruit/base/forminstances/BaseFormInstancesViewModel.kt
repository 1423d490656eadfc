/*
 * Drives one state object for a form-instances screen through three network flows: loading files
 * by a list of ids, loading form instances from a raw URL and then fetching every file they link
 * to, and looking up a candidate's resume. Each flow first sets a loading state and subscribes
 * through a repository, adding the subscription to mBaseDisposables. Every callback then derives a
 * new state from the current one and routes it through setBaseFormInstanceState, which stores and
 * publishes it. The form-instance flow chains onFormInstanceRawResponse,
 * getFilesFromFileBulkLinks, a zip of the per-file requests and onFilesBulkLoaded.
 */
package com.seltevex.recruit.base.forminstances

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.candidate.repo.CandidateRepositoryI
import com.seltevex.recruit.models.file.pojo.File
import com.seltevex.recruit.models.file.repo.FileRepo
import com.seltevex.recruit.models.form.pojo.FormInstance
import com.seltevex.recruit.models.form.repo.FormRepository
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.network.RetrofitNetworkClient
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class BaseFormInstancesViewModel : BaseViewModel<BaseFormInstanceState>() {

    private val fileRepo = FileRepo(RetrofitNetworkClient)
    private val formRepo = FormRepository()

    @Inject
    lateinit var candidateRepositoryI: CandidateRepositoryI

    init {
        // If appComponent is null nothing is injected and candidateRepositoryI stays
        // uninitialized, so findResumeCandidate can only run after a successful injection.
        MainApplication.appComponent?.inject(this)
    }

    private var baseFormInstanceState: BaseFormInstanceState;

    /**
     * Init blocks run in declaration order, so the state exists before any method or
     * stateObservable can read it.
     */
    init {
        baseFormInstanceState = BaseFormInstanceState()
    }

    /**
     * startWith captures whatever state is held when this lazy value is first read, and share lets
     * later subscribers join the same stream without getting that start value again.
     */
    override val stateObservable: Observable<BaseFormInstanceState> by lazy {
        Observable.create<BaseFormInstanceState> { e -> stateEmitter = e }
                .startWith(baseFormInstanceState)
                .share()
    }

    /**
     * Every change goes through here so the stored state and the last published state stay the
     * same object.
     */
    private fun setBaseFormInstanceState(newState: BaseFormInstanceState) {
        baseFormInstanceState = newState
        publishState(baseFormInstanceState)
    }


    fun loadFilesFromFilesIds(listOfIds: List<Long>) {
        setBaseFormInstanceState(baseFormInstanceState.loading())

        mBaseDisposables.add(
                fileRepo.getFilesByIds(listOfIds)
                        .subscribe(this::onFilesByIdsResponse, this::onFilesByIdsError))
    }

    private fun onFilesByIdsResponse(response: NetworkResponse<List<File>>) {
        // An unsuccessful response reports a fixed message, while a thrown error passes on its own
        // message.
        setBaseFormInstanceState(if (response.success) baseFormInstanceState.loadingSuccessFilesSuccess(response.response)
        else baseFormInstanceState.loadingFailureFiles("Failed to load form Instances"))
    }

    private fun onFilesByIdsError(e: Throwable) {
        setBaseFormInstanceState(baseFormInstanceState.loadingFailureFiles(e.message ?: "Failed to load form Instances"))
    }

    fun loadFilesFromFormInstanceRaw(formInstanceRawUrl: String) {
        setBaseFormInstanceState(baseFormInstanceState.loading())

        mBaseDisposables.add(
                formRepo.getFormInstancesRaw(formInstanceRawUrl)
                        .subscribe(this::onFormInstanceRawResponse, this::onFormInstanceRawError))
    }

    private fun onFormInstanceRawResponse(response: NetworkResponse<List<FormInstance>>) {
        if (response.success) {
            // Success does not finish loading here; the state stays loading until the linked files
            // arrive.
            getFilesFromFileBulkLinks(response.response)
        } else {
            setBaseFormInstanceState(baseFormInstanceState.loadingFailureFormInstances("Failed to Load Form Instances"))
        }
    }

    private fun onFormInstanceRawError(e: Throwable) {
        setBaseFormInstanceState(baseFormInstanceState.loadingFailureFormInstances(e.message ?: "Failed to Load Form Instances"))
    }


    /**
     * For example, three instances where two have a file href give two requests. A response with
     * success false is dropped from the result, but any request that errors fails the whole zip
     * and goes to onFilesBulkFailed.
     */
    private fun getFilesFromFileBulkLinks(formInstancesList: List<FormInstance>) {
        val observablesList: List<Single<NetworkResponse<File>>> = getFilesLinksObservable(formInstancesList)
        if (observablesList.isNotEmpty()) {
            mBaseDisposables.add(
                    // The files of the successful responses are emitted once all requests complete
                    Single.zip(observablesList) { responses ->
                        responses.map { @Suppress("UNCHECKED_CAST") (it as NetworkResponse<File>) }
                                .filter { it.success }
                                .map { it.response }
                    }.subscribe(this::onFilesBulkLoaded, this::onFilesBulkFailed))
        } else {
            // With no file links at all, no request is made and the load is reported as a success
            // with no form instances.
            setBaseFormInstanceState(baseFormInstanceState.loadingSuccessFormInstances(emptyList()))
        }
    }

    private fun onFilesBulkLoaded(value: List<File>) {
        // If every file response was unsuccessful, the list is empty and this counts as
        // form-instance success with no files rather than as files success.
        setBaseFormInstanceState(if (value.isNotEmpty()) baseFormInstanceState.loadingSuccessFilesSuccess(value)
        else baseFormInstanceState.loadingSuccessFormInstances(emptyList()))
    }

    private fun onFilesBulkFailed(e: Throwable) {
        setBaseFormInstanceState(baseFormInstanceState.loadingFailureFiles(e.message ?: "Failed to load form Instances"))
    }

    private fun getFilesLinksObservable(formInstancesList: List<FormInstance>): List<Single<NetworkResponse<File>>> {
        return formInstancesList.map {
            // Instances with no links, no file link or no href yield null and are skipped, so
            // request order follows the order of the remaining instances.
            it.links?.file
        }.mapNotNull {
            return@mapNotNull it?.href?.let { fileRepo.getFileRaw(it) }
        }
    }

    fun findResumeCandidate(candidateId: Int) {
        // All resume flags are reset together so that a previous result does not show while the
        // new fetch runs.
        setBaseFormInstanceState(baseFormInstanceState.copy(isResumeFound = false, fetchingResume = true,
                fetchResumeSuccess = false, fetchResumeFailure = false,
                fetchResumeExtras = "Fetching candidate resume"))
        mBaseDisposables.add(candidateRepositoryI
                .getCandidateResume(candidateId)
                .subscribe(this::onResumeCandidateResponse, this::onResumeCandidateError))

    }

    private fun onResumeCandidateError(e: Throwable?) {
        setBaseFormInstanceState(baseFormInstanceState.copy(isResumeFound = false, fetchingResume = false,
                fetchResumeSuccess = false, fetchResumeFailure = true,
                fetchResumeExtras = MainApplication.appContext.getString(R.string.msg_failed_fetch_resume)))
    }

    private fun onResumeCandidateResponse(response: NetworkResponse<List<com.seltevex.recruit.models.candidate.pojo.File>>) {
        if (response.success) {
            // A successful call with an empty list still counts as success, but isResumeFound is
            // true only when at least one file came back.
            setBaseFormInstanceState(baseFormInstanceState.copy(isResumeFound = !response.response.isEmpty(),
                    fetchingResume = false, fetchResumeSuccess = true, fetchResumeFailure = false,
                    fetchResumeExtras = response.response))
        } else {
            // An unsuccessful response carries its message from networkError, while a thrown error
            // uses a fixed string resource.
            setBaseFormInstanceState(baseFormInstanceState.copy(isResumeFound = false,
                    fetchingResume = false, fetchResumeSuccess = false, fetchResumeFailure = true,
                    fetchResumeExtras = response.networkError.message))
        }
    }

}
