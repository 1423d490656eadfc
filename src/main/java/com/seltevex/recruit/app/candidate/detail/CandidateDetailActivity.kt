/*
 * Shows one candidate's details: a header with name, email and avatar, a two-page pager with
 * profile and overview, a resume button, and a bottom-sheet menu for inviting to an assessment or
 * scheduling a live session. onMAMCreate wires everything in a fixed order: binding and view model
 * first, then subscriptions to the view model's state and the candidate event bus, then the
 * candidate read from the intent (which also starts the resume lookup), then the pager, menu and
 * click listeners that read that candidate. View-model states flow into updateView, which moves
 * the resume button between loading, view and upload. A resume click records the intended action,
 * passes through the storage-permission check, and the granted callback either downloads the first
 * file or opens a picker whose result is copied, type-checked and uploaded through the view model.
 */
package com.seltevex.recruit.app.candidate.detail

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.google.android.material.appbar.AppBarLayout
import com.kennyc.bottomsheet.BottomSheetListener
import com.kennyc.bottomsheet.BottomSheetMenuDialogFragment
import com.microsoft.intune.mam.client.content.MAMContentResolverManagement
import com.squareup.picasso.Picasso
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.analytics.event_param.SeltevexAnalyticsEvent
import com.seltevex.recruit.app.actions.createcandidate.CreateCandidateActivity
import com.seltevex.recruit.app.actions.invitetoassessment.InviteToAssessmentActivity
import com.seltevex.recruit.app.actions.schedulelivesession.ScheduleLiveSessionActivity
import com.seltevex.recruit.app.candidate.detail.overview.CandidateOverviewFragment
import com.seltevex.recruit.app.candidate.detail.profile.CandidateProfileFragment
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.CandidateResource
import com.seltevex.recruit.app.permission.resource.LiveResource
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.base.onStoragePermission33GrantedWithPermissionCheck
import com.seltevex.recruit.base.onStoragePermissionGrantedWithPermissionCheck
import com.seltevex.recruit.databinding.ActivityCandidateDetailBinding
import com.seltevex.recruit.extensions.dismissSafely
import com.seltevex.recruit.extensions.getMenuItems
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.candidate.pojo.File
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.normalization.MasterEventDispatcher
import com.seltevex.recruit.normalization.actions.candidate.CandidateActions
import com.seltevex.recruit.utils.FilesUtils
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.extensions.logEvent
import com.seltevex.recruit.utils.extensions.toast
import com.seltevex.recruit.utils.widgets.ActionDialog
import java.util.Locale
import timber.log.Timber

class CandidateDetailActivity : BaseToolbarActivity() {

    private lateinit var dataBinding: ActivityCandidateDetailBinding
    private lateinit var viewModel: CandidateDetailViewModel
    /**
     * Built once in onMAMCreate and rebuilt on every more-options click, so the menu reflects the
     * permissions at that moment; it must exist before the first click because the click handler
     * dismisses it first.
     */
    private lateinit var mBottomSheet: BottomSheetMenuDialogFragment
    /**
     * Null until handleIntentData runs; replaced by setCandidate when the edit screen returns an
     * updated candidate.
     */
    private var candidate: Candidate? = null
    private lateinit var mCandidateViewPagerAdapter: CandidateViewPagerAdapter
    private val STORAGE_PERMISSION_CODE = 1000
    /**
     * Resume attachments last reported by the view model; only the first element is ever viewed or
     * stored on the candidate, and refreshResume empties it while a new lookup runs.
     */
    private var files: List<File> = mutableListOf()
    /**
     * randomColor returns a new random colour on each call, so the initials avatar can change
     * colour each time setDataToDisplay runs.
     */
    private var generator: ColorGenerator = ColorGenerator.MATERIAL
    private var pagerTab: PagerTab = PagerTab.OVERVIEW
    /**
     * Set just before a storage-permission request and read by the granted callbacks; while it is
     * null those callbacks do nothing.
     */
    private var permissionActionType: PermissionActionType? = null

    companion object {
        const val KEY_CANDIDATE = "candidate"
        private const val DEFAULT_PAGER_TAB = "default_pager_tab"
        private const val KEY_ASSESSMENT_CANDIDATE_ID_TO_EXPAND = "assessment_candidate_id_to_expand"
        private const val PERMISSION_REQUEST_CODE = 101

        /**
         * setUpViewPager reads the expand id with getIntExtra and a default of 0, then drops 0, so
         * passing null or 0 both mean no item to expand.
         */
        fun start(
            context: Context,
            candidate: Candidate,
            acIdToExpand: Int? = null,
            pagerTab: PagerTab = PagerTab.OVERVIEW
        ) {
            val intent = Intent(context, CandidateDetailActivity::class.java)
            intent.putExtra(KEY_CANDIDATE, candidate)
            intent.putExtra(KEY_ASSESSMENT_CANDIDATE_ID_TO_EXPAND, acIdToExpand)
            intent.putExtra(DEFAULT_PAGER_TAB, pagerTab)
            context.startActivity(intent)
        }
    }

    /**
     * Overrides the base toolbar activity's hook so this screen uses the dark gray status bar.
     */
    override fun setStatusBarColor() {
        setStatusBarColor(
            this, R.color.dark_gray
        )
    }

    /**
     * Drives the resume button: LOADING animates it, DOWNLOAD labels it for viewing, UPLOAD labels
     * it for uploading.
     */
    enum class ResumeState {
        DOWNLOAD, UPLOAD, LOADING;
    }

    /**
     * Chosen by callers of start; setUpViewPager maps PROFILE to page 0 and OVERVIEW to page 1,
     * matching the adapter's positions.
     */
    enum class PagerTab {
        OVERVIEW, PROFILE;
    }

    /**
     * Tells the permission-granted callbacks whether to open the file picker or open the existing
     * resume.
     */
    enum class PermissionActionType {
        SELECT_PDF, VIEW_PDF;
    }

    /**
     * The download event is logged even when the list is empty; with several files only the first
     * is opened.
     */
    private fun downloadResume(files: List<File>) {
        logEvent(SeltevexAnalyticsEvent.ProductEvents.CANDIDATE_RESUME_DOWNLOAD)
        if (files.isNotEmpty()) {
            viewResume(files[0])
        } else {
            Toast.makeText(this, R.string.msg_failed_fetch_resume, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The cast and the !! calls require the intent to carry a Candidate with a non-null id.
     * setCandidate already refreshes the header, so setDataToDisplay runs twice here. pagerTab
     * must be read before setUpViewPager, which runs after this in onMAMCreate.
     */
    private fun handleIntentData() {
        intent?.let {
            val candidateExtra = it.getSerializableExtra(KEY_CANDIDATE)
            setCandidate(candidate = candidateExtra as Candidate)
            setDataToDisplay()
            viewModel.findResumeCandidate(candidateId = candidate!!.id!!)
            pagerTab = it.getSerializableExtra(DEFAULT_PAGER_TAB) as PagerTab
        }
    }

    /**
     * Returns false only when the upload permission exists and the role is not Evaluator;
     * otherwise it returns whether the button currently shows the upload label. For example, with
     * no upload permission and the upload label showing it returns true, and updateView then hides
     * the button.
     */
    private fun hasResumeUploadPermission(): Boolean {
        if (CandidateResource.Actions.RESUME_UPLOAD.isPermissionAvailable()) {
            if (User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.currentRole != "Evaluator") {
                return false
            }
        }
        return dataBinding.resumeLoadingButton.text.toString() == getString(R.string.label_upload_resume)
    }

    /**
     * Must run before any other setup step, since every later step touches dataBinding or
     * viewModel.
     */
    private fun init() {
        dataBinding =
            DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_candidate_detail) as ActivityCandidateDetailBinding
        viewModel = ViewModelProvider(
            this,
            CandidateDetailViewModel().createFactory()
        )[CandidateDetailViewModel::class.java]
    }

    /**
     * Both actions receive the candidate as a one-element list; any other item id is ignored.
     */
    private fun onBottomSheetItemClicked(menuItem: MenuItem?) {
        when (menuItem!!.itemId) {
            R.id.item_invite_to_assessment -> {
                InviteToAssessmentActivity.start(this, listOf(candidate!!))
            }

            R.id.item_schedule_live_session -> {
                ScheduleLiveSessionActivity.start(this, listOf(candidate!!))
            }
        }
    }

    private fun onClickListener() {
        // Request code 1000 and result code 1001, plus a result_candidate extra, are what
        // onMAMActivityResult checks to apply the edited candidate. The current files are copied
        // into an ArrayList for the edit screen.
        dataBinding.editProfile.setOnClickListener {
            CreateCandidateActivity.getResultIntent(
                this,
                tag = "Update",
                candidate = candidate,
                file = ArrayList(files)
            ).let {
                startActivityForResult(it, 1000)
            }
        }

        // Dismiss and rebuild before showing, so a sheet left open is not shown twice and its
        // items are recomputed.
        dataBinding.moreOptions.setOnClickListener {
            mBottomSheet.dismissSafely()
            setBottomSheet()
            mBottomSheet.show(supportFragmentManager, "mBottomSheet")
        }

        dataBinding.backButton.setOnClickListener {
            onBackPressed()
        }

        // The listener is attached only when the candidate has a resume link. The button's label
        // decides the action: the view label means VIEW_PDF, and any other label means SELECT_PDF.
        // On API 33 (Tiramisu) and above a separate permission flow is used.
        candidate?.links?.resume?.href?.let {
            dataBinding.resumeLoadingButton.setOnClickListener {
                permissionActionType = if (dataBinding.resumeLoadingButton.text.toString() == getString(R.string.label_view_resume)) {
                    PermissionActionType.VIEW_PDF
                } else {
                    PermissionActionType.SELECT_PDF
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    onStoragePermission33GrantedWithPermissionCheck();
                } else {
                    onStoragePermissionGrantedWithPermissionCheck()
                }
            }
        }
    }

    /**
     * Replaces the file list with the single uploaded file, switches the button to its view state,
     * and announces the new resume on the event bus.
     */
    private fun onResumeUploaded(file: File) {
        logEvent(SeltevexAnalyticsEvent.ProductEvents.UPLOAD_RESUME)
        this.files = listOf(file)
        setResumeState(ResumeState.DOWNLOAD)
        refreshFileAttachment()
    }

    /**
     * The type must be the wildcard for EXTRA_MIME_TYPES to narrow the choice to resume types.
     * EXTRA_LOCAL_ONLY asks for on-device content. The result comes back to onMAMActivityResult
     * under PERMISSION_REQUEST_CODE (101).
     */
    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, CandidateDetailViewModel.MIME_TYPE_RESUME)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(intent, PERMISSION_REQUEST_CODE)
    }

    /**
     * Items are matched by title. If no title matches, firstOrNull gives null and remove(null)
     * leaves the list unchanged.
     */
    private fun prepareMenuItems(): List<MenuItem> {
        val items = getMenuItems(R.menu.menu_candidate_detail_actions).toMutableList()
        if (!CandidateResource.Actions.INVITE.isPermissionAvailable()) {
            items.remove(items.firstOrNull { it.title == getString(R.string.action_invite_to_assessment) })
        }
        if (!LiveResource.Actions.SCHEDULE.isPermissionAvailable()) {
            items.remove(items.firstOrNull { it.title == getString(R.string.action_schedule_live_session) })
        }
        return items
    }

    /**
     * Clears the cached files and shows loading before asking again. runOnUiThread lets the
     * event-bus subscriber and the activity result both call this while still touching views on
     * the main thread.
     */
    private fun refreshResume() {
        runOnUiThread {
            files = emptyList()
            setResumeState(ResumeState.LOADING)
            candidate?.id?.let {
                viewModel.findResumeCandidate(it)
            }
        }
    }

    /**
     * Checks the button label only at the moment it runs during onMAMCreate. A label set later by
     * setResumeState is handled in updateView instead.
     */
    private fun runEvaluatorCheck() {
        if (User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.currentRole == "Evaluator") {
            if (dataBinding.resumeLoadingButton.text.toString() == getString(R.string.label_upload_resume)) {
                dataBinding.resumeLoadingButton.visibility = View.GONE
            }
            dataBinding.moreOptions.visibility = View.GONE
            dataBinding.editProfile.visibility = View.GONE
        }
    }

    private fun runResumePermissionsCheck() {
        if (!canDownloadResume() && !canUploadResume()) {
            dataBinding.resumeLoadingButton.visibility = View.GONE
        }
    }

    /**
     * verticalOffset is zero when expanded and negative when scrolling up. The bar is fully
     * collapsed when its absolute value equals totalScrollRange; for example, a range of 300 and
     * an offset of -300 give 0, so the toolbar name and email appear. INVISIBLE keeps their layout
     * space.
     */
    private fun setAppbarLayoutListener() {
        dataBinding.let {
            it.candidateAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (Math.abs(verticalOffset) - it.candidateAppBarLayout.totalScrollRange == 0) {
                    it.toolbarName.visibility = View.VISIBLE
                    it.toolbarEmail.visibility = View.VISIBLE
                } else {
                    it.toolbarName.visibility = View.INVISIBLE
                    it.toolbarEmail.visibility = View.INVISIBLE
                    if (User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.currentRole == "Evaluator") {
                    }
                }
            })
        }
    }

    /**
     * TextView marquee scrolling only runs while the view is selected, so each header and toolbar
     * label is marked selected.
     */
    private fun setAutoScrolling() {
        dataBinding.candidateName.isSelected = true
        dataBinding.candidateEmail.isSelected = true
        dataBinding.toolbarName.isSelected = true
        dataBinding.toolbarEmail.isSelected = true
    }

    /**
     * Only item selection is forwarded; the shown and dismissed callbacks are intentionally empty.
     */
    private fun setBottomSheet() {
        mBottomSheet = BottomSheetMenuDialogFragment.Builder(this)
            .setMenuItems(prepareMenuItems())
            .setListener(object : BottomSheetListener {
                override fun onSheetShown(sheet: BottomSheetMenuDialogFragment, data: Any?) {

                }

                override fun onSheetItemSelected(
                    sheet: BottomSheetMenuDialogFragment,
                    item: MenuItem?,
                    `object`: Any?
                ) {
                    onBottomSheetItemClicked(item)
                }

                override fun onSheetDismissed(
                    sheet: BottomSheetMenuDialogFragment,
                    `object`: Any?,
                    dismissEvent: Int
                ) {

                }

            }).create()
    }

    /**
     * Keep this as the single place that replaces the candidate, so the header always matches it.
     */
    private fun setCandidate(candidate: Candidate) {
        this.candidate = candidate
        setDataToDisplay()
    }

    /**
     * Builds "first middle last, ", then strips a trailing comma. For first "Ann", no middle and
     * last "Lee", this gives "Ann Lee, ", then "Ann Lee". With only "Ann", it stays "Ann " with
     * its space. Initials are computed only when an email exists, so without an email the avatar
     * falls back to the placeholder unless there is a profile picture.
     */
    private fun setDataToDisplay() {
        var name = ""
        var email = ""
        var initials = ""
        if (candidate != null) {
            if (candidate!!.firstName != null)
                name += candidate!!.firstName + " "
            if (candidate!!.middleName != null)
                name += candidate!!.middleName + " "
            if (candidate!!.lastName != null)
                name += candidate!!.lastName + ", "
            if (name.trim().endsWith(",")) {
                // Removes the two characters ", " added after the last name.
                name = name.substring(0, name.length - 2)
            }
            // The toolbar name is only overwritten when something besides a comma remains, while
            // the header name is always set, even to an empty string.
            if (name.trim() != "" && name.trim() != ",")
                dataBinding.toolbarName.text = name
            dataBinding.candidateName.text = name
            if (candidate!!.email != null) {
                email = candidate!!.email!!
                dataBinding.candidateEmail.text = email
                dataBinding.toolbarEmail.text = email
                initials += candidate!!.firstName?.firstOrNull() ?: ""
                initials += candidate!!.lastName?.firstOrNull() ?: ""
            }
            // Avatar precedence: profile picture via Picasso, then the initials drawable (or the
            // generic icon when an initial is "*"), then the candidate placeholder image.
            if (candidate!!.profilePic != null) {
                dataBinding.candidateProfileImage.visibility = View.VISIBLE
                Picasso.get().load(candidate!!.profilePic).into(dataBinding.candidateProfileImage)
            } else if (initials.isNotEmpty()) {
                if (initials.contains("*")) {
                    dataBinding.candidateProfileTv.setImageDrawable(getDrawable(R.drawable.ic_user_placeholder))
                } else {
                    val drawable: TextDrawable =
                        TextDrawable.builder().buildRound(
                            initials.uppercase(Locale.getDefault()),
                            generator.randomColor
                        )
                    dataBinding.candidateProfileTv.setImageDrawable(drawable)
                }
            } else {
                dataBinding.candidateProfileImage.visibility = View.VISIBLE
                dataBinding.candidateProfileImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.place_holder_candidate))
            }
        }
    }

    private fun setObservers() {

        // Both subscriptions go into mBaseDisposables, which the base activity owns.
        viewModel.stateObservable.subscribe { updateView(it) }.let { mBaseDisposables.add(it) }

        // Only ResumeRefreshAction is handled here; other candidate actions, including the
        // ResumeAdded this activity publishes, are ignored.
        MasterEventDispatcher.getInstance().candidateEventsDispatcher.subscribe()
            .subscribe { actions ->
                when (actions) {
                    is CandidateActions.ResumeRefreshAction -> {
                        refreshResume()
                    }
                }
            }.let { mBaseDisposables.add(it) }

    }

    /**
     * With neither upload nor download permission the button is hidden and the state is not
     * recorded at all. The labels set inside revertAnimation act as state markers: the click
     * listener, hasResumeUploadPermission, runEvaluatorCheck and updateView all compare against
     * them.
     */
    private fun setResumeState(state: ResumeState) {
        if (!CandidateResource.Actions.RESUME_UPLOAD.isPermissionAvailable()
            && !CandidateResource.Actions.RESUME_DOWNLOAD.isPermissionAvailable()
        ) {
            dataBinding.resumeLoadingButton.visibility = View.GONE
            return
        }

        when (state) {
            ResumeState.LOADING -> dataBinding.resumeLoadingButton.startAnimation()
            ResumeState.DOWNLOAD -> {
                // Availability and the first file are stored on the candidate before the
                // permission check, so they are recorded even when the button ends up hidden.
                candidate?.extVariables?.isResumeAvailable = true
                if (files.isNotEmpty()) {
                    candidate?.extVariables?.resumeFile = files[0]
                }
                if (!CandidateResource.Actions.RESUME_DOWNLOAD.isPermissionAvailable()) {
                    dataBinding.resumeLoadingButton.visibility = View.GONE
                    return
                }
                // The label, icon and background change inside the revert callback, so they apply
                // only after the loading animation has reverted.
                dataBinding.resumeLoadingButton.revertAnimation {
                    dataBinding.resumeLoadingButton.text = getString(R.string.label_view_resume)
                    dataBinding.resumeLoadingButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_view_white,
                        0,
                        0,
                        0
                    )
                    dataBinding.resumeLoadingButton.background =
                        getDrawable(R.drawable.bg_rounded_white)
                }

            }
            ResumeState.UPLOAD -> {
                candidate?.extVariables?.isResumeAvailable = false
                if (!CandidateResource.Actions.RESUME_UPLOAD.isPermissionAvailable()) {
                    dataBinding.resumeLoadingButton.visibility = View.GONE
                    return
                }
                dataBinding.resumeLoadingButton.revertAnimation {
                    dataBinding.resumeLoadingButton.text = getString(R.string.label_upload_resume)
                    dataBinding.resumeLoadingButton.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_upload_white,
                        0,
                        0,
                        0
                    )
                    dataBinding.resumeLoadingButton.background =
                        getDrawable(R.drawable.bg_rounded_white)
                }
            }
            else -> {
            }
        }
    }

    /**
     * If the candidate is null, no adapter is created and the pager stays empty, while the tab
     * layout is still bound to it.
     */
    private fun setUpViewPager() {
        val idToExpand = intent
            ?.getIntExtra(KEY_ASSESSMENT_CANDIDATE_ID_TO_EXPAND, 0)
            ?.takeIf { it != 0 }
        dataBinding.candidateDetailTabLayout.setupWithViewPager(dataBinding.candidateDetailPager)
        candidate?.let {
            mCandidateViewPagerAdapter =
                CandidateViewPagerAdapter(it, idToExpand)
            dataBinding.candidateDetailPager.adapter = mCandidateViewPagerAdapter
        }
        dataBinding.candidateDetailPager.currentItem = when (pagerTab) {
            PagerTab.OVERVIEW -> 1
            PagerTab.PROFILE -> 0
        }
    }

    private fun showDeleteCandidateDialog() {
        // On confirm the view model deletes the candidate; updateView handles
        // deleteCandidateSuccess by showing the message and finishing.
        ActionDialog(this,
            "Delete Candidate",
            "Are you sure you want to delete this candidate?",
            object : ActionDialog.OnActionDialogClickListener {
                override fun onCancelButtonClick() {
                }

                override fun onOkButtonClick() {
                    viewModel.deleteCandidate(candidate!!.id!!)
                }
            }).show()
    }

    /**
     * The flags are tested in order and only the first true one is acted on. extras is a
     * List<File> for a found resume, a File for an upload, and a String message for delete success
     * or failure.
     */
    private fun updateView(state: CandidateDetailState) {
        dataBinding.state = state
        if (state.loading) {
            setResumeState(ResumeState.LOADING)
        } else if (state.isResumeFound) {
            val files = state.extras as List<File>
            if (files.isNotEmpty()) {
                this.files = files
                setResumeState(ResumeState.DOWNLOAD)
                // Without download permission, setResumeState has already hidden the button, so
                // this only adds a hide when the upload label is still showing.
                if (!CandidateResource.Actions.RESUME_DOWNLOAD.isPermissionAvailable()) {
                    if (dataBinding.resumeLoadingButton.text.toString() == getString(R.string.label_upload_resume)) {
                        dataBinding.resumeLoadingButton.visibility = View.GONE
                    }
                }
            } else {
                // An empty list means no resume yet, so the button offers upload, and
                // hasResumeUploadPermission may then hide it.
                setResumeState(ResumeState.UPLOAD)
                if (hasResumeUploadPermission()) {
                    dataBinding.resumeLoadingButton.visibility = View.GONE
                }
            }
        } else if (state.uploadSuccess) {
            onResumeUploaded(state.extras as File)
        } else if (state.deleteCandidateSuccess) {
            Toast.makeText(this, state.extras as String, Toast.LENGTH_SHORT).show()
            finish()
        } else if (state.failure) {
            // Any failure returns the button to its upload state before the message appears.
            setResumeState(ResumeState.UPLOAD)
            Toast.makeText(this, state.extras as String, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Two independent results are handled: the edit screen's updated candidate, and the file
     * picked through openFilePicker.
     */
    override fun onMAMActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onMAMActivityResult(requestCode, resultCode, data)

        // instantiateItem returns the existing page-0 fragment, which is the profile page, so it
        // can be refreshed with the updated candidate.
        if (requestCode == 1000
            && resultCode == 1001
            && data?.getSerializableExtra("result_candidate") is Candidate
            && mCandidateViewPagerAdapter.instantiateItem(dataBinding.candidateDetailPager, 0) is CandidateProfileFragment
        ) {
            setCandidate(data.getSerializableExtra("result_candidate") as Candidate)
            refreshResume()
            (mCandidateViewPagerAdapter.instantiateItem(dataBinding.candidateDetailPager, 0) as CandidateProfileFragment).refreshData(
                candidate
            )
        }

        // A cancelled pick has no data, so nothing happens; resultCode is not consulted.
        if (requestCode == PERMISSION_REQUEST_CODE && data?.data != null) {
            try {
                // The file is copied into internal storage before validation, so the copy exists
                // even when the type is then rejected.
                viewModel.mFile =
                    FilesUtils.copyFileToInternalStorage(this, data.data, "resume")
                // Rejected only when neither the resolver's MIME type nor the URL's file extension
                // appears in MIME_TYPE_RESUME.
                if (!CandidateDetailViewModel.MIME_TYPE_RESUME.contains(
                        MAMContentResolverManagement.getType(
                            contentResolver,
                            data.data!!
                        )
                    ) &&
                    !CandidateDetailViewModel.MIME_TYPE_RESUME.contains(
                        MimeTypeMap.getFileExtensionFromUrl(
                            data.dataString
                        )
                    )
                ) {
                    Toast.makeText(this, "Unsupported file.", Toast.LENGTH_LONG).show()
                } else {
                    if (data.data?.scheme == ContentResolver.SCHEME_FILE) {
                        viewModel.mFileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(data.dataString))
                    } else if (data.data?.scheme == ContentResolver.SCHEME_CONTENT) {
                        viewModel.mFileType = MAMContentResolverManagement.getType(contentResolver, data.data!!)!!
                    }
                    viewModel.uploadAttachment(candidate!!.id!!)
                }
            } catch (exception: Exception) {
                Timber.e(exception)
                Toast.makeText(
                    this,
                    "Failed to attach file. Please try again later.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    }

    /**
     * Order matters: init before anything that uses binding or view model, handleIntentData before
     * the steps that read the candidate or pagerTab, and setBottomSheet before the listeners that
     * dismiss the sheet.
     */
    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        init()
        setObservers()
        handleIntentData()
        setUpViewPager()
        setBottomSheet()
        onClickListener()
        setAppbarLayoutListener()
        runEvaluatorCheck()
        setAutoScrolling()
    }

    override fun onMAMDestroy() {
        super.onMAMDestroy()
        // Releases the loading button's animation resources when the activity is destroyed.
        dataBinding.resumeLoadingButton.dispose()
    }

    /**
     * Runs through the API 33 permission path; its dispatch matches onStoragePermissionGranted.
     */
    override fun onStoragePermission33Granted() {
        when (permissionActionType) {
            PermissionActionType.SELECT_PDF -> {
                openFilePicker()
            }
            PermissionActionType.VIEW_PDF -> {
                downloadResume(files)
            }
            else -> {
            }
        }
    }

    override fun onStoragePermissionGranted() {
        when (permissionActionType) {
            PermissionActionType.SELECT_PDF -> {
                openFilePicker()
            }
            PermissionActionType.VIEW_PDF -> {
                downloadResume(files)
            }
            else -> {
            }
        }
    }

    /**
     * A plain denial only shows a toast; the next button press asks again.
     */
    override fun onStoragePermission33Denied() {
        toast("We need storage permission to move further, pls try again.")
    }

    /**
     * When the user chose never ask again, an explanation dialog is shown instead of a new
     * request.
     */
    override fun onStoragePermission33NeverAskAgain() {
        showPermissionInformationDialog(getString(R.string.info_permission_storage))
    }

    override fun onStoragePermissionDenied() {
        toast("We need storage permission to move further, pls try again.")
    }

    override fun onStoragePermissionNeverAskAgain() {
        showPermissionInformationDialog(getString(R.string.info_permission_storage))
    }

    /**
     * Always requests the file picker, bypassing the label check used by the button's click
     * listener.
     */
    fun uploadResume() {
        permissionActionType = PermissionActionType.SELECT_PDF
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onStoragePermission33GrantedWithPermissionCheck();
        } else {
            onStoragePermissionGrantedWithPermissionCheck()
        }
    }

    /**
     * Both fragments are created eagerly in init and returned from getItem for their positions;
     * any other position falls back to the profile page.
     */
    inner class CandidateViewPagerAdapter(
        val candidate: Candidate,
        acIdToExpand: Int? = null,
    ) : FragmentStatePagerAdapter(supportFragmentManager) {
        private var candidateProfileFragment: CandidateProfileFragment
        /**
         * The overview fragment receives the optional id to expand, and the profile fragment
         * receives the candidate through its "candidate" argument.
         */
        private var candidateOverviewFragment: CandidateOverviewFragment

        init {
            candidateProfileFragment = CandidateProfileFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("candidate", candidate)
                this.arguments = bundle
            }
            candidateOverviewFragment = CandidateOverviewFragment.newInstance(
                candidate, acIdToExpand = acIdToExpand
            )
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> candidateProfileFragment
                1 -> candidateOverviewFragment
                else -> candidateProfileFragment
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> this@CandidateDetailActivity.getString(R.string.title_profile)
                1 -> this@CandidateDetailActivity.getString(R.string.title_overview)
                else -> this@CandidateDetailActivity.getString(R.string.title_profile)
            }
        }

        override fun getCount(): Int {
            // Two pages, matching the positions handled by getItem and getPageTitle.
            return 2
        }
    }

    private fun canDownloadResume() =
        CandidateResource.Actions.RESUME_DOWNLOAD.isPermissionAvailable()

    private fun canUploadResume() = CandidateResource.Actions.RESUME_UPLOAD.isPermissionAvailable()

    /**
     * Lets other subscribers to the candidate dispatcher know a resume was added; this activity's
     * own subscription reacts only to ResumeRefreshAction, so this does not trigger refreshResume
     * here.
     */
    private fun refreshFileAttachment() {
        MasterEventDispatcher.getInstance().candidateEventsDispatcher
            .publish(CandidateActions.ResumeAdded())
    }

    /**
     * Delegates the choice between downloading and opening the file to FilesUtils.
     */
    private fun viewResume(file: File) {
        FilesUtils.downloadOrViewFile(this, file)
    }
}
