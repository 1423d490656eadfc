/*
 * Shows a candidate's profile: contact fields plus four sections (education, experience, file
 * attachments and forms), each filled from its own view-model stream. onCreateView inflates the
 * binding, builds the view model and reads the candidate from the arguments. It then subscribes to
 * the streams, which also triggers the loads, wires the click handlers and hides add controls by
 * role and permission. Attaching a file runs a storage permission check, the system picker, a copy
 * to internal storage, a MIME check and an upload; `permissionActionType` tells the shared
 * permission callbacks which action to resume. A global candidate event dispatcher is listened to
 * for added resumes and is told when the resume should refresh.
 */
package com.seltevex.recruit.app.candidate.detail.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.microsoft.intune.mam.client.content.MAMContentResolverManagement
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.candidate.detail.profile.education.CandidateEducationActivity
import com.seltevex.recruit.app.candidate.detail.profile.education.CandidateEducationAdapter
import com.seltevex.recruit.app.candidate.detail.profile.experience.CandidateExperienceActivity
import com.seltevex.recruit.app.candidate.detail.profile.experience.CandidateExperienceAdapter
import com.seltevex.recruit.app.candidate.detail.profile.fileattachment.CandidateFileAttachmentAdapter
import com.seltevex.recruit.app.candidate.detail.profile.form.FormListAdapter
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.base.BasePermissionFragment
import com.seltevex.recruit.base.onStoragePermission33GrantedWithPermissionCheck
import com.seltevex.recruit.base.onStoragePermissionGrantedWithPermissionCheck
import com.seltevex.recruit.databinding.FragmentCandidateProfileBinding
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.candidate.pojo.CandidateFileAttachment
import com.seltevex.recruit.models.candidate.pojo.File
import com.seltevex.recruit.models.candidate.pojo.details.CandidateEducation
import com.seltevex.recruit.models.candidate.pojo.details.CandidateExperience
import com.seltevex.recruit.models.form.pojo.Form
import com.seltevex.recruit.models.form.pojo.FormInstance
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.candidate.CandidateActions
import com.seltevex.recruit.utils.FilesUtils
import com.seltevex.recruit.utils.toast
import com.seltevex.recruit.utils.extensions.createFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

class CandidateProfileFragment : BasePermissionFragment() {

    /**
     * Null until setCandidate runs, either from the arguments or from refreshData; loadData and
     * setDataToDisplay skip whatever is null here.
     */
    private var candidate: Candidate? = null
    /**
     * Assigned in init during onCreateView; refreshData checks isInitialized because it can be
     * called when this has not happened yet.
     */
    private lateinit var viewModel: CandidateProfileViewModel

    /**
     * Remembers which action asked for storage permission, so the granted callbacks know whether
     * to open the picker or download; null makes them do nothing.
     */
    private var permissionActionType: PermissionActionType? = null
    /**
     * Assigned first in onCreateView; every other method reads it, so none of them may run before
     * the view is created.
     */
    private lateinit var databinding: FragmentCandidateProfileBinding
    /**
     * Set by onItemDownload just before the permission request and read by downloadFile once
     * permission is granted.
     */
    private var fileToDownload: File? = null

    companion object {
        /**
         * Used as the request code for the file picker activity, not for a permission request;
         * onActivityResult matches picker results by it.
         */
        private const val PERMISSION_REQUEST_CODE = 101
        private const val RC_WRITE_STORAGE = 102
    }

    /**
     * Does nothing when no file was chosen; otherwise hands the file to FilesUtils, which
     * downloads or opens it.
     */
    private fun downloadFile() {
        fileToDownload?.let {
            FilesUtils.downloadOrViewFile(requireContext(), it)
        }
    }

    /**
     * The cast expects a Candidate stored under the "candidate" key; setCandidate then fills the
     * contact fields straight away.
     */
    private fun handleArguments() {
        arguments?.let {
            setCandidate(it.getSerializable("candidate") as Candidate)
        }
    }

    /**
     * ViewModelProvider is scoped to this fragment, so get returns the model already stored for
     * this owner when there is one, rather than a new one.
     */
    private fun init() {
        val createFactory = createFactory(CandidateProfileViewModel())
        viewModel = ViewModelProvider(
            this@CandidateProfileFragment,
            createFactory
        ).get(
            CandidateProfileViewModel::class.java
        )
    }

    /**
     * Starts the loads only; results arrive through the streams subscribed in setObservers. The
     * three id-based requests need an id, converted to Int, while forms load from the
     * formAttachments link href whether or not there is an id.
     */
    private fun loadData() {
        candidate?.apply {
            id?.let {
                val id = it.toInt()
                viewModel.getCandidateExperienceList(id)
                viewModel.getCandidateEducationList(id)
                viewModel.getCandidateFileAttachment(id)
            }
            links?.formAttachments?.let { viewModel.getCandidatesFormsInstances(it.href!!) }
        }
    }

    /**
     * Attaches a form definition to each instance by matching Form.id to formId, mutating the
     * instances in place and returning the same list. With a null formsList nothing changes.
     * Example: forms with ids 3 and 5; an instance with formId 5 gets form 5, and one with formId
     * 7 keeps whatever form it already had.
     */
    private fun mapFormsToFormInstances(
        formsList: List<Form?>?,
        formInstancelist: List<FormInstance>
    ): List<FormInstance> {
        formsList?.let { forms ->
            for (instance in formInstancelist) {
                val list: MutableList<Form> = ArrayList()
                for (form in forms) {
                    if (form!!.id == instance.formId) {
                        list.add(form)
                    }
                }
                // When several forms share an id, the first match in formsList wins.
                if (list.isNotEmpty()) {
                    instance.form = list[0]
                }
            }
        }
        return formInstancelist
    }

    /**
     * Each section has two add controls (addItem and addItemButton) doing the same thing; the
     * activities open in "Add" mode with no existing item, for the current candidate id.
     */
    private fun onClickListeners() {
        databinding.eduLayout.addItem.setOnClickListener {
            CandidateEducationActivity.start(this, "Add", null, candidate!!.id!!)
        }
        databinding.eduLayout.addItemButton.setOnClickListener {
            CandidateEducationActivity.start(this, "Add", null, candidate!!.id!!)
        }

        databinding.expLayout.addItem.setOnClickListener {
            CandidateExperienceActivity.start(this, "Add", null, candidate!!.id!!)
        }
        databinding.expLayout.addItemButton.setOnClickListener {
            CandidateExperienceActivity.start(this, "Add", null, candidate!!.id!!)
        }

        databinding.filesLayout.addItemButton.setOnClickListener {
            selectFile()
        }
        databinding.filesLayout.addItem.setOnClickListener {
            selectFile()
        }
        databinding.swipeRefreshProfile.setOnRefreshListener {
            // The pull-to-refresh spinner is cleared at once; progress then shows through each
            // section's shimmer as new loading states arrive.
            databinding.swipeRefreshProfile.isRefreshing = false
            refreshCandidateResume()
            loadData()
        }
    }

    /**
     * Acts only once an adapter has been set. An attachment adapter with no files switches to the
     * empty state, with the upload flag; any other adapter just stops the shimmer and keeps the
     * rows it already shows.
     */
    private fun onFailureOfFiles() {
        val adapter = databinding.filesLayout.recyclerView.adapter
        if (adapter != null) {
            if ((adapter is CandidateFileAttachmentAdapter) && adapter.listOfFiles.isNullOrEmpty()) {
                databinding.filesLayout.loadingShimmer.shimmerFrameLayout.stopShimmer()
                var state = CandidateProfileState.ProfileDetailState.showEmptyState()
                state.isAddPermissionAvailable =
                    CandidateResource.Actions.RESUME_UPLOAD.isPermissionAvailable()
                databinding.fileState = state
            } else {
                databinding.filesLayout.loadingShimmer.shimmerFrameLayout.stopShimmer()
            }
        }
    }

    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, CandidateProfileViewModel.MIME_TYPE_RESUME)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(intent, PERMISSION_REQUEST_CODE)
    }

    /**
     * These checks only hide controls and never show them again, so they reflect the role and
     * permissions read when the view is created.
     */
    private fun runChecksForEvaluator() {
        runEvaluatorCheckForEducation()
        runEvaluatorCheckForExperience()
        runEvaluatorCheckForFiles()
        runEvaluatorCheckForForms()
    }

    private fun runEvaluatorCheckForEducation() {
        val user = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
        // Both add controls are hidden when the stored user's role is "Evaluator" or the matching
        // create permission is missing; the forms check below uses the role alone.
        if ("Evaluator" == user?.currentRole || !CandidateResource.Actions.EDUCTAION_CREATE.isPermissionAvailable()) {
            databinding.eduLayout.addItem.visibility = View.GONE
            databinding.eduLayout.addItemButton.visibility = View.GONE
        }
    }

    private fun runEvaluatorCheckForExperience() {
        val user = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
        if ("Evaluator" == user?.currentRole || !CandidateResource.Actions.EXPERIENCE_CREATE.isPermissionAvailable()) {
            databinding.expLayout.addItem.visibility = View.GONE
            databinding.expLayout.addItemButton.visibility = View.GONE
        }
    }

    private fun runEvaluatorCheckForFiles() {
        val user = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
        if ("Evaluator" == user?.currentRole || !CandidateResource.Actions.RESUME_UPLOAD.isPermissionAvailable()) {
            databinding.filesLayout.addItem.visibility = View.GONE
            databinding.filesLayout.addItemButton.visibility = View.GONE
        }
    }

    private fun runEvaluatorCheckForForms() {
        val user = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
        if ("Evaluator" == user?.currentRole) {
            databinding.formsLayout.addItem.visibility = View.GONE
            databinding.formsLayout.addItemButton.visibility = View.GONE
        }
    }

    /**
     * Records SELECT_FILE before the check so the granted callback opens the picker; API 33 and
     * later go through a separate permission path.
     */
    private fun selectFile() {
        permissionActionType = PermissionActionType.SELECT_FILE
        if (Build.VERSION.SDK_INT >= 33)
            onStoragePermission33GrantedWithPermissionCheck()
        else onStoragePermissionGrantedWithPermissionCheck()
    }

    /**
     * Resets the style to normal and the color to secondary text, undoing the italic grey
     * placeholder that setNotAvailableStatus may have left on this view.
     */
    private fun setAvailableStatusText(textView: TextView, string: String) {
        textView.text = string
        textView.setTypeface(null, Typeface.NORMAL)
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.secondary_text))
    }

    private fun setCandidate(value: Candidate) {
        this.candidate = value
        setDataToDisplay()
    }

    /**
     * Phone and external id show their value, or the "not available" placeholder when null or
     * blank. Date of birth is only ever made visible here, never hidden, so a blank dob leaves the
     * view as it was.
     */
    private fun setDataToDisplay() {
        candidate?.phone?.apply {
            if (isNotBlank()) {
                setAvailableStatusText(databinding.candidateContactNumber, this)
            } else {
                setNotAvailableStatus(databinding.candidateContactNumber)
            }
        } ?: setNotAvailableStatus(databinding.candidateContactNumber)
        if (candidate?.dob?.isNotBlank() == true) {
            databinding.candidateDob.visibility = View.VISIBLE
            databinding.candidateDob.text = candidate?.dob
        }

        candidate?.externalId?.apply {
            if (isNotBlank()) {
                setAvailableStatusText(databinding.candidateExtId, this)
            } else {
                setNotAvailableStatus(databinding.candidateExtId)
            }
        } ?: setNotAvailableStatus(databinding.candidateExtId)

    }

    /**
     * Placeholder style: localized "not available" text, light grey, italic.
     */
    private fun setNotAvailableStatus(textView: TextView) {
        textView.text = context?.getString(R.string.not_available)
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_grey_20))
        textView.setTypeface(null, Typeface.ITALIC)
    }

    /**
     * Every state stream is moved to the main thread because the handlers change views. The
     * disposables go to addDisposable so they are released together with the fragment's others.
     */
    private fun setObservers() {
        loadData()

        val disposable = viewModel.stateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { candidateProfileState: CandidateProfileState ->
                updateView(candidateProfileState)
            }

        val disposableEdu = viewModel.eduStateObervable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The type strings passed here select the branch in updateProfileState and must
                // match its cases exactly.
                updateProfileState(it, "education")
            }

        val disposableExp = viewModel.expStateObervable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateProfileState(it, "experience")
            }

        val disposabeFormsState = viewModel.formsStateObervable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateProfileState(it, "forms")
            }

        val disposableFilesState = viewModel.filesStateObervable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateProfileState(it, "files")
            }
        // This subscription has no observeOn, so it runs on the thread that publishes the event.
        // Only ResumeAdded is acted on, by reloading the attachments; any other action is ignored.
        val disposableResumeAction = MasterEventDispatcher.getInstance()
            .candidateEventsDispatcher
            .subscribe()
            .subscribe {action ->
                when(action){
                    is CandidateActions.ResumeAdded-> viewModel.getCandidateFileAttachment(candidate?.id!!)
                    else -> {}
                }
            }

        addDisposable(disposable)
        addDisposable(disposableEdu)
        addDisposable(disposableExp)
        addDisposable(disposabeFormsState)
        addDisposable(disposableFilesState)
        addDisposable(disposableResumeAction)
    }

    /**
     * A new adapter and listener are built on every successful files state, replacing the previous
     * list.
     */
    private fun showCandidateFileAttachmentList(listOfFiles: List<CandidateFileAttachment>) {
        databinding.filesLayout.recyclerView.layoutManager =
            LinearLayoutManager(activity)
        databinding.filesLayout.recyclerView.adapter =
            CandidateFileAttachmentAdapter(
                listOfFiles,
                object : CandidateFileAttachmentAdapter.FileItemClickListener {
                    // Returns the subject the adapter reads the delete outcome from. With an id it
                    // is the view model's delete subject; without one it is a new subject that has
                    // already emitted a failure state and completed.
                    override fun onDeleteFileClick(candidateFileAttachment: CandidateFileAttachment): BehaviorSubject<CandidateProfileState.ProfileDetailState> {
                        var publishSubject: BehaviorSubject<CandidateProfileState.ProfileDetailState>
                        if (candidateFileAttachment?.id != null) {
                            val delSubject =
                                viewModel.deleteCandidateFileAttachment(candidateFileAttachment.id!!.toInt())
                            return delSubject
                        } else {
                            publishSubject = BehaviorSubject.create()
                            publishSubject?.onNext(
                                CandidateProfileState.ProfileDetailState.fetchingFailure(
                                    "Failed to delete atachment. Please try again later."
                                )
                            )
                            publishSubject?.onComplete()
                        }
                        return publishSubject
                    }

                    // Removes the row from the adapter, tells other listeners the resume changed
                    // and reloads the attachment list, passing true to the view model.
                    override fun onItemDeleted(
                        position: Int,
                        candidateFileAttachment: CandidateFileAttachment
                    ) {
                        databinding.filesLayout.recyclerView.adapter!!.notifyItemRemoved(position)
                        candidate?.apply {
                            id?.let {
                                refreshCandidateResume()
                                viewModel.getCandidateFileAttachment(it.toInt(), true)
                            }
                        }
                    }

                    // Only proceeds when the candidate has a resume link, though the file
                    // downloaded is the clicked item. It records VIEW_FILE so the granted callback
                    // calls downloadFile.
                    override fun onItemDownload(fileItem: File) {
                        val path = candidate?.links?.resume?.href
                        path?.let {
                            fileToDownload = fileItem
                            permissionActionType = PermissionActionType.VIEW_FILE
                            if (Build.VERSION.SDK_INT >= 33)
                                this@CandidateProfileFragment.onStoragePermission33GrantedWithPermissionCheck()
                            else
                                this@CandidateProfileFragment.onStoragePermissionGrantedWithPermissionCheck()
                        }
                    }
                })
    }

    /**
     * Gets only instances that already have their form attached; see the filter in
     * updateProfileState.
     */
    private fun showCandidateFormList(formInstancelist: List<FormInstance>) {
        databinding.formsLayout.recyclerView.layoutManager =
            LinearLayoutManager(activity)
        databinding.formsLayout.recyclerView.adapter =
            FormListAdapter(formInstancelist)
    }

    /**
     * Rebuilds the layout manager and adapter each time, so the whole education list is replaced
     * rather than updated.
     */
    private fun showEducationList(listOfEducation: List<CandidateEducation>) {
        databinding.eduLayout.recyclerView.run {
            layoutManager = LinearLayoutManager(activity)
        }
        databinding.eduLayout.recyclerView.adapter =
            CandidateEducationAdapter(this, listOfEducation)
    }

    private fun showExperienceList(listOfExperience: List<CandidateExperience>) {
        databinding.expLayout.recyclerView.run {
            layoutManager = LinearLayoutManager(activity)
        }
        databinding.expLayout.recyclerView.adapter =
            CandidateExperienceAdapter(this, listOfExperience)
    }

    /**
     * Routes a section state by its type string, marks it with the evaluator flag and usually
     * stores it in that section's binding variable. Loading starts the shimmer, success builds a
     * list from state.extra, empty installs an empty adapter; unknown types are ignored.
     */
    private fun updateProfileState(state: CandidateProfileState.ProfileDetailState, type: String) {
        val user: User? = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
        state.isEvaluator = user?.currentRole == "Evaluator"
        when (type) {
            "education" -> {
                if (state.loading) {
                    databinding.eduLayout.loadingShimmer.shimmerFrameLayout.startShimmer()
                } else if (state.success) {
                    // state.extra must hold a List<CandidateEducation> here; the cast is
                    // unchecked, and the same applies to each section's list type.
                    showEducationList(state.extra as List<CandidateEducation>)
                    databinding.eduLayout.loadingShimmer.shimmerFrameLayout.stopShimmer()
                } else if (state.isEmpty) {
                    databinding.eduLayout.recyclerView.adapter =
                        CandidateEducationAdapter(this, mutableListOf())
                    databinding.eduLayout.loadingShimmer.shimmerFrameLayout.stopShimmer()
                }
                state.isAddPermissionAvailable =
                    CandidateResource.Actions.EDUCTAION_CREATE.isPermissionAvailable()
                databinding.eduState = state
            }
            "experience" -> {
                if (state.loading) {
                    databinding.expLayout.loadingShimmer.shimmerFrameLayout.startShimmer()
                } else if (state.success) {
                    showExperienceList(state.extra as List<CandidateExperience>)
                    databinding.expLayout.loadingShimmer.shimmerFrameLayout.stopShimmer()
                } else if (state.isEmpty) {
                    databinding.expLayout.recyclerView.adapter =
                        CandidateExperienceAdapter(this, mutableListOf())
                    databinding.expLayout.loadingShimmer.shimmerFrameLayout.stopShimmer()
                }
                state.isAddPermissionAvailable =
                    CandidateResource.Actions.EXPERIENCE_CREATE.isPermissionAvailable()
                databinding.expState = state
            }
            "files" -> {
                state.isAddPermissionAvailable =
                    CandidateResource.Actions.RESUME_UPLOAD.isPermissionAvailable()
                // For files the state is bound before the adapter work, and failure has its own
                // branch that hands off to onFailureOfFiles.
                databinding.fileState = state
                if (state.loading) {
                    databinding.filesLayout.loadingShimmer.shimmerFrameLayout.startShimmer()
                } else if (state.success) {
                    showCandidateFileAttachmentList(state.extra as List<CandidateFileAttachment>)
                    databinding.filesLayout.loadingShimmer.shimmerFrameLayout.stopShimmer()
                } else if (state.isEmpty) {
                    databinding.filesLayout.recyclerView.adapter =
                        CandidateFileAttachmentAdapter(mutableListOf())
                    databinding.filesLayout.loadingShimmer.shimmerFrameLayout.stopShimmer()
                } else if (state.failure) {
                    onFailureOfFiles()
                }
            }
            "forms" -> {
                if (state.loading) {
                    databinding.formsLayout.loadingShimmer.shimmerFrameLayout.startShimmer()
                } else if (state.success) {
                    // For forms, extra carries instances and definitions together. Example: three
                    // instances of which two match a definition give two rows. A null instance
                    // list turns the state into empty before it is bound, so the layout shows the
                    // empty view.
                    val formInstancesWithForm = state.extra as CandidateProfileState.FormInstancesWithForm
                    formInstancesWithForm.formInstances?.let { instances ->
                        val mappedData = mapFormsToFormInstances(
                            formInstancesWithForm.forms,
                            instances
                        )
                        // Only instances whose form definition was found are listed
                        showCandidateFormList(mappedData.filter { it.form != null })
                    }?:run {
                        state.isEmpty = true
                        state.success = false
                        databinding.formsLayout.recyclerView.adapter =
                            FormListAdapter(mutableListOf())
                        databinding.formsLayout.loadingShimmer.shimmerFrameLayout.stopShimmer()
                    }

                    databinding.formsLayout.loadingShimmer.shimmerFrameLayout.stopShimmer()
                } else if (state.isEmpty) {
                    databinding.formsLayout.recyclerView.adapter =
                        FormListAdapter(mutableListOf())
                    databinding.formsLayout.loadingShimmer.shimmerFrameLayout.stopShimmer()
                }
                // Forms never offer an add action, whatever the user's permissions.
                state.isAddPermissionAvailable=false
                databinding.formState = state
            }
            else -> { }
        }
    }

    /**
     * The overall profile state goes to the layout; on success or failure its extras must be a
     * String, shown as a toast.
     */
    private fun updateView(state: CandidateProfileState) {
        databinding.state = state
        if (state.success || state.failure) {
            Toast.makeText(activity, state.extras as String, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles picker results first. The picked content is copied to internal storage before its
     * type is checked. It is accepted when either the resolver's MIME type or the URL's extension
     * appears in MIME_TYPE_RESUME. Any exception from the copy, the check or the upload call is
     * logged and shown as a generic failure toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PERMISSION_REQUEST_CODE && data?.data != null) {
            try {
                viewModel.mFile = FilesUtils.copyFileToInternalStorage(
                    requireActivity(),
                    data.data!!, "resume"
                )
                if (CandidateProfileViewModel.MIME_TYPE_RESUME.contains(
                        MAMContentResolverManagement.getType(requireActivity().contentResolver, data.data!!)
                    ) || CandidateProfileViewModel.MIME_TYPE_RESUME
                        .contains(MimeTypeMap.getFileExtensionFromUrl(data.dataString))
                ) {
                    // mFileType holds a MIME type: from the extension for file URIs, from the resolver for content URIs.
                    // Any other scheme leaves the previous value in place before the upload.
                    if (data.data?.scheme == "file") {
                        viewModel.mFileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(data.dataString))
                    } else if (data.data?.scheme == "content") {
                        viewModel.mFileType =
                            MAMContentResolverManagement.getType(requireActivity().contentResolver, data.data!!)!!
                    }
                    viewModel.uploadAttachment(candidate!!.id!!)
                } else {
                    Toast.makeText(context, "Unsupported file.", Toast.LENGTH_LONG).show()
                }
            } catch (e: java.lang.Exception) {
                Timber.e(e)
                Toast.makeText(
                    context, "Failed to attach file. Please try again later.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // After an OK result, request code 110 reloads education and 120 reloads experience; other
        // codes, including the picker's, fall through.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                110 -> viewModel.getCandidateEducationList(candidate!!.id!!)
                120 -> viewModel.getCandidateExperienceList(candidate!!.id!!)
            }
        }
    }

    /**
     * Order matters: the binding must exist before handleArguments fills fields, and init must run
     * before setObservers uses the view model. setDataToDisplay runs a second time here after
     * handleArguments already ran it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        databinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_candidate_profile, container, false)
        init()
        handleArguments()
        setObservers()
        setDataToDisplay()
        onClickListeners()
        runChecksForEvaluator()
        return databinding.root
    }

    override fun onStoragePermission33Denied() {
        toast("We need storage permission to move further, pls try again.")
    }

    /**
     * Both granted callbacks resume the action recorded in permissionActionType: SELECT_FILE opens
     * the picker and VIEW_FILE downloads fileToDownload.
     */
    override fun onStoragePermission33Granted() {
        when (permissionActionType) {
            PermissionActionType.SELECT_FILE -> {
                openFilePicker()
            }
            PermissionActionType.VIEW_FILE -> {
                downloadFile()
            }
            else -> {}
        }
    }

    override fun onStoragePermissionDenied() {
        toast("We need storage permission to move further, pls try again.")
    }

    override fun onStoragePermissionGranted() {
        when (permissionActionType) {
            PermissionActionType.SELECT_FILE -> {
                openFilePicker()
            }
            PermissionActionType.VIEW_FILE -> {
                downloadFile()
            }
            else -> {}
        }
    }


    /**
     * A null candidate keeps the current one but still reloads, and reloading waits until the view
     * model exists.
     */
    fun refreshData(candidate : Candidate?){
        candidate?.let {
            setCandidate(it)
        }
        if(this::viewModel.isInitialized){
            loadData()
        }
    }

    /**
     * Publishes ResumeRefreshAction to the global candidate dispatcher; this fragment's own
     * subscription ignores it, since it reacts only to ResumeAdded.
     */
    private fun refreshCandidateResume(){
        MasterEventDispatcher.getInstance().candidateEventsDispatcher.publish(
            CandidateActions.ResumeRefreshAction()
        )
    }

    /**
     * On API 33 and later, when the user has chosen never to be asked again, shows the storage
     * information dialog instead of a toast.
     */
    override fun onStoragePermission33NeverAskAgain() {
        val permissionInformation = getString(R.string.info_permission_storage)
        showPermissionInformationDialog(permissionInformation)
    }

    override fun onStoragePermissionNeverAskAgain() {
        val permissionInformation = getString(R.string.info_permission_storage)
        showPermissionInformationDialog(permissionInformation)
    }

    /**
     * The two actions that can wait on a storage permission grant; stored in permissionActionType.
     */
    enum class PermissionActionType {
        SELECT_FILE, VIEW_FILE
    }
}
