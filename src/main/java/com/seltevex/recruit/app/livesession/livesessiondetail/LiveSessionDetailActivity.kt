/*
 * Shows one live interview session: its time, place, attendees, candidate and assessment, the
 * join, remind, reschedule and cancel actions, panel evaluations, and recorded video once the
 * session has ended. The session arrives either as a serialized intent extra or, for a deep link,
 * is resolved by matching a fetched attendee list against today's session list, which a second
 * view model loads. Both view models push state objects that updateView and updateViewLiveSession
 * turn into view changes. handleLiveAttendeeResult then runs checkScreenType, which picks the
 * layout from the session status and starts follow-up requests for the candidate record, the video
 * files and the evaluations. An ExoPlayer instance is created and released with the lifecycle and
 * plays the session files one after another in id order.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayerLibraryInfo
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.kennyc.bottomsheet.BottomSheetListener
import com.kennyc.bottomsheet.BottomSheetMenuDialogFragment
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.actions.manageattendees.ManageAttendeesActivity
import com.seltevex.recruit.app.actions.reschedulelivesession.RescheduleLiveSessionActivity
import com.seltevex.recruit.app.actions.schedulelivesession.ScheduleLiveSessionActivity
import com.seltevex.recruit.app.candidate.detail.CandidateDetailActivity
import com.seltevex.recruit.app.evaluation.evaluate.EvaluationFragment
import com.seltevex.recruit.app.livesession.action.invitationmanager.InvitationManagerActivity
import com.seltevex.recruit.app.livesession.list.LiveSessionListState
import com.seltevex.recruit.app.livesession.list.LiveSessionListViewModel
import com.seltevex.recruit.app.livesession.livesessiondetail.action.cancellivesession.CancelLiveSessionDialog
import com.seltevex.recruit.app.livesession.livesessiondetail.action.cancellivesession.CancelLiveSessionDialogContract
import com.seltevex.recruit.app.livesession.livesessiondetail.action.remindattendee.RemindAttendeeDialog
import com.seltevex.recruit.app.livesession.livesessiondetail.evaluation.LiveEvaluationAdapter
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailViewModel.Companion.getLiveSessionStatus
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailViewModel.Companion.getRole
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailViewModel.Companion.getSessionType
import com.seltevex.recruit.app.livesession.meet.MeetActivity
import com.seltevex.recruit.app.permission.extensions.isPermissionAvailable
import com.seltevex.recruit.app.permission.resource.LiveResource
import com.seltevex.recruit.app.permission.resource.PanelResource
import com.seltevex.recruit.app.webview.normal.WebViewGrowthBookActivity
import com.seltevex.recruit.base.BaseToolbarActivity
import com.seltevex.recruit.databinding.ActivityLiveSessionDetailBinding
import com.seltevex.recruit.extensions.dismissSafely
import com.seltevex.recruit.extensions.getMenuItems
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.livesession.pojo.LiveAttendee
import com.seltevex.recruit.models.livesession.pojo.LiveEvaluation
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.livesession.pojo.LiveSessionFile
import com.seltevex.recruit.models.livesession.pojo.join.JoinLiveSession
import com.seltevex.recruit.models.livesession.pojo.panelcandidate.PanelCandidate
import com.seltevex.recruit.models.section.pojo.Section
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.storage.localstorage.SharedPrefUtil
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.extensions.createFactory
import com.seltevex.recruit.utils.extensions.toast
import com.seltevex.recruit.utils.extensions.visible
import com.seltevex.recruit.utils.extensions.enableWithDefaultAlpha
import com.seltevex.recruit.utils.extensions.disableAlpha
import com.seltevex.recruit.utils.isValid

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements CancelLiveSessionDialogContract so the cancel dialog can call back into
 * cancelLiveSession(dialog), and IEvaluationBottomSheet so the embedded EvaluationFragment can
 * reach the bottom sheet behavior.
 */
class LiveSessionDetailActivity : BaseToolbarActivity(), CancelLiveSessionDialogContract, EvaluationFragment.IEvaluationBottomSheet {
    /**
     * Detail view model: attendees, the candidate record, video files, the join passcode reply and
     * panel evaluations all report through its stateObservable.
     */
    private lateinit var mViewModel: LiveSessionDetailViewModel
    /**
     * Used only to fetch the day's session list when the screen is opened through a deep link.
     */
    private lateinit var liveSessionListViewModel: LiveSessionListViewModel
    /**
     * Null until it is set from the intent extra or, on a deep link, until an attendee's
     * liveSessionId matches a fetched session; most methods skip their work while it is null.
     */
    private var mLiveSession: LiveSession? = null
    /**
     * Holds the deep-link session list so that an attendee result arriving later can still be
     * matched against it.
     */
    private var mLiveSessionList : List<LiveSession>? = null
    /**
     * Set by handleASCResults; reschedule, schedule, manage attendees and the candidate links all
     * read it.
     */
    private var mASCandidate: AssessmentSectionCandidate? = null
    private lateinit var dataBinding: ActivityLiveSessionDetailBinding
    /**
     * Kept sorted by id; initPlayer builds its playback queue from this list, so the list must be
     * filled before the player is rebuilt.
     */
    private var mLiveVideoList: List<LiveSessionFile> = emptyList()
    /**
     * Created in initPlayer and set back to null in releasePlayer.
     */
    private var mPlayer: SimpleExoPlayer? = null
    /**
     * Attendees of the current session as last delivered; joinSession and the join reply look up
     * the current user in this list.
     */
    private var mLiveAttendeeList: List<LiveAttendee>? = null
    /**
     * Users attached to the attendees, passed on as the panel when rescheduling or managing
     * attendees.
     */
    private var mUserList: List<User>? = null
    /**
     * Rebuilt before every show, so the menu follows the session's current status.
     */
    private lateinit var mBottomSheet: BottomSheetMenuDialogFragment
    /**
     * Set only when the intent carries KEY_DEEPLINK_CODE; its presence switches getList to the
     * deep-link path.
     */
    private var deeplinkCode: Int? = null
    /**
     * Reads the stored user through the injected storage, so it only works after the init block
     * has injected dependencies; the !! assumes a user is saved.
     */
    fun getCurrentUser(): User {
        return User.getFromLocal(mSharedPref)!!
    }

    @Inject
    lateinit var mSharedPref: SharedPreferenceLocalStorage

    /**
     * Runs during construction, before onMAMCreate, so mSharedPref is ready for every lifecycle
     * callback.
     */
    init {
        MainApplication.appComponent!!.inject(this)
    }
    /**
     * Looked up again on each access from the container that also hosts EvaluationFragment;
     * BottomSheetBehavior.from needs that view to sit directly inside a CoordinatorLayout.
     */
    override val bottomSheetBehavior: BottomSheetBehavior<View>
        get() {
            val bottomSheet: FrameLayout = findViewById(R.id.container_bottomsheet)
            return BottomSheetBehavior.from(bottomSheet)
        }

    /**
     * Set when a join area is shown or dimmed; showEvaluateButton reads it to show the join layout
     * next to the evaluate button and to pick the evaluate button's color.
     */
    private var showJoinButton: Boolean = false

    override fun setStatusBarColor() {
        setStatusBarColor(this, R.color.white)
    }

    /**
     * Asks for the session's recorded files; the reply arrives as successLiveSessionFile in
     * updateView, which fills mLiveVideoList and starts the player.
     */
    @SuppressLint("CheckResult")
    private fun liveDetailEnded() {
        mViewModel.getVideoResourceFile(mLiveSession?.id)
    }

    /**
     * The order matters: the binding must exist before init subscribes observers that write into
     * it, handleIntentData must set deeplinkCode or mLiveSession before getList reads them, and
     * the bottom sheet is built after both because prepareMenuOptions reads mLiveSession and the
     * description view.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onMAMCreate(savedInstanceState: Bundle?) {
        super.onMAMCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_session_detail)
        init()
        handleIntentData()
        setToolbar()
        getList()
        initializeBottomSheet()
        onClicks()
    }

    /**
     * On API 23 and below the player is built here because onMAMPause frees it. On newer APIs it
     * is built here only if none exists yet, since onStart and onStop manage it there.
     */
    override fun onMAMResume() {
        super.onMAMResume()
        if (Util.SDK_INT <= 23 || mPlayer == null) {
            initPlayer()
        }
    }

    /**
     * Pairs with onMAMResume: on API 23 and below the player is freed as soon as the screen is
     * paused.
     */
    override fun onMAMPause() {
        super.onMAMPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    /**
     * From API 24 on, the player lives from onStart to onStop, so video keeps playing while the
     * activity is visible but paused, as in multi-window mode.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            initPlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }

    /**
     * Back first collapses an expanded evaluation sheet, and only a second press leaves the
     * screen; the toolbar navigation icon goes through this same path.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Both view models are scoped to this activity, so they survive configuration changes;
     * observers are attached right after the view models are obtained.
     */
    private fun init() {
        mViewModel =
            ViewModelProvider(this, LiveSessionDetailViewModel().createFactory()).get(LiveSessionDetailViewModel::class.java)
        liveSessionListViewModel = ViewModelProvider(this, LiveSessionListViewModel().createFactory()).get(LiveSessionListViewModel::class.java)
        setObservers()
    }

    /**
     * With no files the player is attached but left unprepared; onVideoListAvailable calls this
     * again once the file list has arrived.
     */
    private fun initPlayer() {
        val view = findViewById<PlayerView>(R.id.videoview_play)
        view.requestFocus()
        // Releasing first keeps a single player alive when this runs again from
        // onVideoListAvailable or a lifecycle callback.
        mPlayer?.release()
        mPlayer = SimpleExoPlayer.Builder(this).build()
        view.player = mPlayer

        if (mLiveVideoList.isNotEmpty()) {
            val concatenatingMediaSource = mutableListOf<MediaSource>()
            for (i in mLiveVideoList.indices) {
                val url = mLiveVideoList[i].resourceUrl
                val uri = Uri.parse(url)
                concatenatingMediaSource.add(buildMediaSource(uri))
            }
            // A single file is prepared as it is; two or more are wrapped so they play back to
            // back in the sorted order.
            val source = if (concatenatingMediaSource.size == 1) concatenatingMediaSource[0]
            else ConcatenatingMediaSource(*concatenatingMediaSource.toTypedArray())

            mPlayer?.prepare(source)
        }
    }

    /**
     * Each detail state is written into the binding for layout expressions and then applied by
     * updateView; the list view model's states matter only for deep links. Both subscriptions are
     * collected in mBaseDisposables.
     */
    private fun setObservers() {
        mBaseDisposables.add(mViewModel.stateObservable.subscribe { state ->
            dataBinding.state = state
            updateView(state)
        })
        mBaseDisposables.add(liveSessionListViewModel.stateObservable.subscribe { state ->
            updateViewLiveSession(state)
        })
    }

    /**
     * For a deep link, today's sessions and the attendees for the code are requested together, and
     * whichever reply arrives second links them into mLiveSession. Otherwise the session is
     * already known from the intent and only its attendees are fetched.
     */
    private fun getList(){
        if (deeplinkCode != null) {
            val calendar: Calendar = Calendar.getInstance()
            liveSessionListViewModel.getLiveSessionList(getStringDate(calendar))
            mViewModel.getLiveAttendeesDeeplink(deeplinkCode!!)
        } else mViewModel.getLiveAttendees(mLiveSession?.id!!)
    }

    /**
     * Builds a yyyy-MM-dd string by hand. Calendar.MONTH is zero-based, so 1 is added, and %02d
     * pads both parts: month index 2 and day 5 become 03-05. Locale.US keeps the digits ASCII
     * whatever the device locale is.
     */
    private fun getStringDate(calendarDay: Calendar): String {
        val year: Int = calendarDay.get(Calendar.YEAR)
        val month: String = String.format(Locale.US, "%02d-%02d", calendarDay.get(Calendar.MONTH) + 1, calendarDay.get(Calendar.DAY_OF_MONTH))
        return "$year-$month"
    }

    /**
     * Clears the title and installs the toolbar as the action bar so that onCreateOptionsMenu
     * fills it.
     */
    private fun setToolbar() {
        with(findViewById<Toolbar>(R.id.toolbar)) {
            setNavigationIcon(R.drawable.ic_close_session_detail_24dp)
            title = ""
            setTitleTextColor(ContextCompat.getColor(this@LiveSessionDetailActivity, R.color.black))
            setSupportActionBar(this)
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
    }

    /**
     * Handles one state at a time in priority order: the loading flags return early, then the
     * first matching success or failure flag wins. state.data is cast according to the flag that
     * is set, so each flag must be emitted with data of the matching type.
     */
    private fun updateView(state: LiveSessionDetailState) {
        if (state.loading) return
        // While a join request runs, the join button stays hidden behind a spinner until
        // successJoinSession or failureJoinSession arrives.
        if (state.loadingJoinSession) {
            setJoinLoadingState()
            return
        }
        if (state.loadingLivePanelCandidate) {
            findViewById<ProgressBar>(R.id.progress_bar_evaluation).visibility = View.VISIBLE
            return
        }
        // A plain success carries the assessment-section-candidate record requested by
        // showCandidateProfileData; data of any other type is ignored here.
        if (state.success) {
            val data = state.data
            if (data is AssessmentSectionCandidate) {
                handleASCResults((data))
            }
        } else if (state.successAttendeeList) {
            val liveAttendeeList = state.data as List<LiveAttendee>
            // An empty attendee list is dropped entirely: neither the session lookup nor
            // handleLiveAttendeeResult runs.
            liveAttendeeList.firstOrNull()?.let {
                // Deep-link case where the session list arrived first: the first session whose id
                // equals any attendee's liveSessionId becomes mLiveSession, the menu is rebuilt
                // and the header is filled. If the session list has not arrived yet,
                // updateViewLiveSession does this matching later.
                if(mLiveSession == null && !mLiveSessionList.isNullOrEmpty()){
                    var isSessionFound = false
                    for (liveSession in mLiveSessionList!!) {
                        // Stops the outer scan once a session has matched, so the earliest match
                        // in list order wins.
                        if (isSessionFound) break
                        for (liveAttendee in liveAttendeeList) {
                            if (liveSession.id == liveAttendee.liveSessionId) {
                                mLiveSession = liveSession
                                invalidateOptionsMenu()
                                extractIntentData(liveSession)
                                isSessionFound = true
                                break
                            }
                        }
                    }
                }
                // Runs even when no session has matched yet; checkScreenType then does little
                // because mLiveSession is null, and updateViewLiveSession repeats this call after
                // its own match.
                handleLiveAttendeeResult(liveAttendeeList)
            }
        } else if (state.successLiveSessionFile) {
            val liveSessionFileList = state.data as List<LiveSessionFile>
            // Sorting by id fixes the playback order. An empty result shows the no-video icon with
            // clicks disabled instead of starting the player.
            mLiveVideoList = liveSessionFileList.sortedBy { it.id }
            mLiveVideoList.firstOrNull()?.let {
                onVideoListAvailable()
            } ?: run {
                val tvNoVideoImage = findViewById<AppCompatImageView>(R.id.playButton)
                tvNoVideoImage.setImageResource(R.drawable.ic_videocam_off_black_24dp)
                tvNoVideoImage.visibility = View.VISIBLE
                tvNoVideoImage.isClickable = false
                findViewById<TextView>(R.id.text_no_video).visibility = View.VISIBLE
            }
            // The recording consent notice is checked whether or not any file came back.
            checkForConsent()
        } else if (state.successJoinSession) {
            val currentUser = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
            val currentUserAttendees = mLiveAttendeeList?.filter {
                it.userId == currentUser?.id
            }
            if (state.data is JoinLiveSession) {
                val currentUserAttendee = currentUserAttendees?.first()
                checkForGrowthBook(currentUserAttendee!!, state.data as JoinLiveSession)
            }
        } else if (state.successLivePanelCandidate) {
            findViewById<ProgressBar>(R.id.progress_bar_evaluation).visibility = View.GONE
            // The view model zips two requests into a Pair: first holds the evaluations, second
            // the panel candidates.
            val data = state.data as Pair<List<LiveEvaluation>, List<PanelCandidate>>
            setEvaluationRecyclerView(data.second, data.first!!)
        } else if (state.failure) {
            showError(state.message)
        } else if (state.failureJoinSession) {
            resetJoinState()
            showError(state.message)
        } else if (state.failureLivePanelCandidate) {
            findViewById<ProgressBar>(R.id.progress_bar_evaluation).visibility = View.GONE
            showError(state.message)
        }
    }

    /**
     * Second half of the deep-link handshake: stores the session list and, if attendees are
     * already known, picks the first session whose id matches an attendee's liveSessionId. It then
     * reruns handleLiveAttendeeResult so that checkScreenType sees the resolved session.
     */
    private fun updateViewLiveSession(state: LiveSessionListState) {
        if (state.successSessionList) {
            val sessionList = state.data as List<LiveSession>
            mLiveSessionList = sessionList
            mLiveAttendeeList?.let{  liveAttendeeList ->
                if(liveAttendeeList.isNotEmpty() && sessionList.isNotEmpty()){
                    var isSessionFound = false
                    for (liveSession in sessionList) {
                        // return leaves the whole method after a match, which ends both loops.
                        if (isSessionFound) return
                        for (liveAttendee in liveAttendeeList) {
                            if (liveSession.id == liveAttendee.liveSessionId) {
                                mLiveSession = liveSession
                                invalidateOptionsMenu()
                                extractIntentData(liveSession)
                                handleLiveAttendeeResult(mLiveAttendeeList!!)
                                isSessionFound = true
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a message in the description box, black on light gray unless other resources are
     * passed, and hides the video frame, because the message takes the player's place.
     */
    private fun updateLiveDescView(
        message: String,
        txtColorRsrId: Int = R.color.black,
        bgDrawableRsrId: Int = R.drawable.bg_rect_light_gray_stroke
    ) {
        with(findViewById<TextView>(R.id.live_session_desc)) {
            setTextColor(ContextCompat.getColor(this@LiveSessionDetailActivity, txtColorRsrId))
            background = ContextCompat.getDrawable(this@LiveSessionDetailActivity, bgDrawableRsrId)
            text = message
            visibility = View.VISIBLE
        }
        findViewById<FrameLayout>(R.id.videoview).visibility = View.GONE
    }

    /**
     * Used for expired and cancelled sessions: the message gets the red style, then rescheduling
     * is offered if the user may reschedule.
     */
    private fun updateLiveDescAndReschedule(message: String) {
        updateLiveDescView(
            message,
            R.color.pale_red,
            R.drawable.bg_round_solid_cancel
        )
        configureToReschedule()
    }

    /**
     * Fills the header from a session: date info, time zone, the where text and the name shown as
     * the session id. Called for the intent session and again for a session resolved through the
     * deep link.
     */
    @SuppressLint("SetTextI18n")
    private fun extractIntentData(liveSession: LiveSession) {
        findViewById<TextView>(R.id.live_session_info).text = DateTimeUtils.getLiveSessionDisplayInfo(liveSession)
        // A failure while getting the time zone is only logged, and the label keeps its previous
        // text.
        try {
            findViewById<TextView>(R.id.time_zone).text = DateTimeUtils.getTimeZoneForLiveSession()
        } catch (e: Exception) {
            Timber.i(e)
        }
        setSessionType(liveSession)
        findViewById<TextView>(R.id.tv_session_id).text = liveSession.name
    }

    /**
     * Disables and hides the join button while a join request runs and shows the spinner in its
     * place; resetJoinState undoes this.
     */
    private fun setJoinLoadingState() {
        with(findViewById<TextView>(R.id.btn_join_session)) {
            isEnabled = false
            visibility = View.GONE
        }
        findViewById<ProgressBar>(R.id.progress_bar_join_session).visibility = View.VISIBLE
    }

    private fun resetJoinState() {
        with(findViewById<TextView>(R.id.btn_join_session)) {
            isEnabled = true
            visibility = View.VISIBLE
        }
        findViewById<ProgressBar>(R.id.progress_bar_join_session).visibility = View.GONE
    }

    /**
     * With an assessment-section-candidate id, the record is requested and handled later in
     * handleASCResults; without one, the screen switches to the no-assessment layout. Nothing
     * happens while mLiveSession is null.
     */
    private fun showCandidateProfileData() {
        mLiveSession?.let { session ->
            session.assessmentSectionCandidateId?.let { id ->
                mViewModel.getAssessmentSectionCandidateById(id.toInt())
            } ?: handleNoAssessment()
        }
    }

    /**
     * Hides the assessment divider, icon and id, shows the no-assessment label in light grey,
     * takes the candidate details from the participant attendee and hides the evaluate button.
     */
    private fun handleNoAssessment() {
        findViewById<View>(R.id.view_light_grey).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.iv_section).visibility = View.GONE
        findViewById<TextView>(R.id.tv_detail_assessment_external_id).visibility = View.GONE
        with(findViewById<TextView>(R.id.tv_detail_assessment_name)) {
            text = getString(R.string.no_assessment)
            setTextColor(resources.getColor(R.color.light_grey))
        }
        setCandidateLiveAttendee()
        findViewById<TextView>(R.id.btn_evaluate).visibility = View.GONE
    }

    /**
     * Chooses the layout from the session type. Started, in-ten and far-off sessions show join
     * controls only when the current user is an attendee and fall back to configureToAskToJoin
     * otherwise; cancelled, expired and complete sessions show their status.
     */
    @SuppressLint("SimpleDateFormat")
    private fun checkScreenType() {

        var isScreenTypeConfigured = false

        // Current user's id if they are among the attendees
        val currentUserId = mLiveAttendeeList?.map { it.userId }?.firstOrNull {
            it == getCurrentUser().id
        }

        // isScreenTypeConfigured is still false here, so this resets the views to the not-done
        // layout before the branch below decides; showLiveSessionDone flips them back.
        markSessionComplete(isScreenTypeConfigured)

        mLiveSession?.let {
            when (it.getSessionType()) {
                LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_STARTED,
                LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_IN_10 -> {
                    if (currentUserId != null) {
                        isScreenTypeConfigured = true
                        checkAttendeeStatus()
                    }
                    if (!isScreenTypeConfigured) {
                        configureToAskToJoin()
                    }
                }
                LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_TOO_FAR -> {
                    if (currentUserId != null) {
                        isScreenTypeConfigured = true
                        showLongTimeToJoinLiveSession()
                    }
                    if (!isScreenTypeConfigured) {
                        configureToAskToJoin()
                    }
                }
                LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_CANCELLED -> {
                    showLiveSessionCanceled()
                }
                LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_EXPIRED -> {
                    showLiveSessionExpired()
                }
                LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_COMPLETE -> {
                    showLiveSessionDone()
                }
                else -> {
                }
            }

            // Runs for every session type whenever a session is set, so the candidate and
            // assessment block also loads for cancelled or expired sessions.
            showCandidateProfileData()

        }
    }

    /**
     * Session too far ahead: the join area stays visible but dimmed and disabled, and
     * showJoinButton keeps it shown next to the evaluate button.
     */
    private fun showLongTimeToJoinLiveSession() {
        updateLiveDescView(getString(R.string.session_note_text))
        findViewById<ConstraintLayout>(R.id.layout_join_session).disableAlpha()
        findViewById<TextView>(R.id.btn_join_session).isEnabled = false
        showJoinButton = true
    }

    private fun showLiveSessionExpired() {
        val sessionCancelText = getString(R.string.session_expired_text)
        updateLiveDescAndReschedule(sessionCancelText)
    }

    /**
     * Like the expired case, but the whole action row is hidden as well.
     */
    private fun showLiveSessionCanceled() {
        val sessionCancelText = getString(R.string.session_cancel_text)
        updateLiveDescAndReschedule(sessionCancelText)
        findViewById<ConstraintLayout>(R.id.layout_root_action).visibility = View.GONE
    }

    /**
     * Called by CancelLiveSessionDialog after a cancellation. It updates this screen in place
     * instead of reloading and hides the remind and more items; menuItem must already hold the
     * menu from onCreateOptionsMenu.
     */
    override fun cancelLiveSession(dialog: CancelLiveSessionDialog) {
        val sessionCancelText = getString(R.string.session_cancel_text)
        updateLiveDescAndReschedule(sessionCancelText)
        findViewById<ConstraintLayout>(R.id.layout_root_action).visibility = View.GONE
        menuItem.findItem(R.id.notification)?.apply {
            isVisible = false
        }
        menuItem.findItem(R.id.item_more)?.apply {
            isVisible = false
        }
    }


    /**
     * Complete session: switches to the done layout, then requests the recorded files and the
     * panel evaluations; both replies come back through updateView.
     */
    private fun showLiveSessionDone() {
        markSessionComplete(true)
        liveDetailEnded()
        getEvaluationList()
    }

    /**
     * Keeps the last menu passed to onCreateOptionsMenu, so the cancel callback can hide items
     * without invalidating the menu.
     */
    lateinit var menuItem: Menu
    /**
     * Users whose currentRole is Evaluator get no inflated menu here. Remind is shown only for a
     * session that is not expired, completed or cancelled, and only with the REMIND permission;
     * otherwise remind and more are hidden. invalidateOptionsMenu reruns this once a deep-link
     * session resolves.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuItem = menu
        if (User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)?.currentRole != "Evaluator") {
            menuInflater.inflate(R.menu.menu_livesession_list_action_bar, menu)
        }

        val liveSession = mLiveSession
        if (liveSession != null && !liveSession.isExpired() && !liveSession.isCompleted() && !liveSession.isCancelled()) {
            menu.findItem(R.id.notification)?.apply {
                isVisible = LiveResource.Actions.REMIND.isPermissionAvailable()
            }
        } else {
            menu.findItem(R.id.notification)?.apply {
                isVisible = false
            }
            menu.findItem(R.id.item_more)?.apply {
                isVisible = false
            }
        }

        return true
    }

    /**
     * The more item rebuilds the bottom sheet each time, so its entries follow the current session
     * state and description text; any open sheet is dismissed first.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.notification -> {
                remindLive()
            }
            R.id.item_more -> {
                mBottomSheet.dismissSafely()
                initializeBottomSheet()
                mBottomSheet.show(supportFragmentManager, "mBottomSheet")

            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When a join layout is also on screen, the evaluate button takes the secondary color;
     * otherwise it takes the primary one.
     */
    private fun showEvaluateButton() {
        with(findViewById<TextView>(R.id.btn_evaluate)) {
            if (showJoinButton) {
                this@LiveSessionDetailActivity.findViewById<ConstraintLayout>(R.id.layout_join_session).visibility = View.VISIBLE
                setBackgroundColor(ContextCompat.getColor(this@LiveSessionDetailActivity, R.color.secondary))
            } else
                setBackgroundColor(ContextCompat.getColor(this@LiveSessionDetailActivity, R.color.primary))
            visibility = View.VISIBLE
        }
    }

    /**
     * Turns on the player controls and rebuilds the player now that mLiveVideoList has content.
     */
    private fun onVideoListAvailable() {
        with(findViewById<PlayerView>(R.id.videoview_play)) {
            showController()
            useController = true
            initPlayer()
        }
    }

    /**
     * Fallback candidate display: the first attendee with the participant role supplies the name,
     * the email and an initial-letter avatar.
     */
    private fun setCandidateLiveAttendee() {
        val attendee = mLiveSession?.liveAttendees?.firstOrNull {
            it.getRole() == LiveSessionDetailViewModel.Companion.LiveAttendeeRole.ROLE_PARTICIPANT
        }
        attendee?.also {
            findViewById<TextView>(R.id.tv_candidate_name).text = it.fullName
            findViewById<TextView>(R.id.tv_candidate_email).text = it.email
            attendee.fullName?.let { attendeeName -> setAvatar(attendeeName) }
        }

    }

    /**
     * Stores the record, then fills the candidate block. The name is first plus last name, or the
     * first name alone when lastName is null. The avatar uses profilePic through Glide, else an
     * initial from firstName, else the participant attendee; a missing candidate or
     * assessmentCandidate also falls back to the attendee. Ends by loading the evaluation sheet.
     */
    @SuppressLint("SetTextI18n")
    private fun handleASCResults(asc: AssessmentSectionCandidate) {
        mASCandidate = asc

        mLiveSession?.run {
           asc.externalId?.let {
               // The external id replaces the candidate id text only for a session whose status is
               // complete.
               if (mLiveSession?.let { it.getLiveSessionStatus() } == LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_COMPLETE) {
                   findViewById<TextView>(R.id.textView_candidate_id).text = it
               }
            }
        }
        asc.assessment?.let{ assessment ->
            findViewById<TextView>(R.id.tv_detail_assessment_name).text = assessment.title
            // Shows the assessment's id after a "# " prefix.
            findViewById<TextView>(R.id.tv_detail_assessment_external_id).text =
                "# " + assessment.id
        }
        findViewById<TextView>(R.id.tv_section).text = asc.assessmentSection?.section?.title
        asc.assessmentCandidate?.run {
            candidate?.run {
                lastName?.let{ lastName ->
                    findViewById<TextView>(R.id.tv_candidate_name).text =
                    "$firstName $lastName"
                } ?: run {
                    findViewById<TextView>(R.id.tv_candidate_name).text =
                        firstName
                }
                findViewById<TextView>(R.id.tv_candidate_email).text =
                    email
                profilePic?.also {
                    Glide.with(this@LiveSessionDetailActivity)
                        .load(it)
                        .into(findViewById<CircleImageView>(R.id.iv_attendee_profile))
                }?:firstName?.also { firstName -> setAvatar(firstName)
                }?: setCandidateLiveAttendee()
            }?: setCandidateLiveAttendee()
        }?: setCandidateLiveAttendee()

        loadEvaluationFragment()
    }

    /**
     * Only for complete, started, in-ten and far-off sessions with a loaded candidate record: puts
     * a new EvaluationFragment into the bottom sheet container and shows the evaluate button.
     * commitAllowingStateLoss lets the transaction go through even if the reply lands after the
     * state was saved. Without a record, the evaluate button is hidden.
     */
    private fun loadEvaluationFragment(){
        mLiveSession?.run {
            when(this.getSessionType()){
                LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_COMPLETE,
                LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_STARTED,
                LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_IN_10,
                LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_TOO_FAR ->{
                    mASCandidate?.let {
                        supportFragmentManager.beginTransaction()
                            .replace(
                                com.seltevex.recruit.cognizant.R.id.container_bottomsheet,
                                EvaluationFragment.createInstance(
                                    assessmentSectionCandidate = it,
                                    section = it.assessmentSection?.section,
                                    assessmentSection = it.assessmentSection
                                )
                            )
                            .commitAllowingStateLoss()
                        showEvaluateButton()
                    } ?: run {
                        findViewById<TextView>(R.id.btn_evaluate).visibility = View.GONE
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * The id is converted with toInt for the request, and the reply arrives as
     * successLivePanelCandidate. Without an id, the evaluation area is swapped for the attendee
     * list.
     */
    private fun getEvaluationList() {
        mLiveSession?.assessmentSectionCandidateId?.let {
            mViewModel.getPanelCandidateListZip(it.toInt())
        } ?: handleNoEvaluationList()
    }

    /**
     * The adapter also receives the session creator; the !! calls require the panel list and
     * createdBy to be present.
     */
    private fun setEvaluationRecyclerView(
        panelCandidate: List<PanelCandidate>?,
        liveEvaluation: List<LiveEvaluation>
    ) {
        findViewById<RecyclerView>(R.id.evaluations_list_recycler_view).apply {
            adapter = LiveEvaluationAdapter(
                panelCandidate!!,
                liveEvaluation,
                mLiveSession?.createdBy!!, this@LiveSessionDetailActivity
            )
            layoutManager = LinearLayoutManager(this@LiveSessionDetailActivity)
            visibility = View.VISIBLE
        }

    }

    /**
     * Hides the divider and the evaluation list, and shows the attendee list and the panel icon
     * instead.
     */
    private fun handleNoEvaluationList() {
        //Make evaluation list invisible
        findViewById<View>(R.id.view_light_grey).visibility = View.GONE
        findViewById<RecyclerView>(R.id.attendees_list_rv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.evaluations).visibility = View.GONE
        findViewById<RecyclerView>(R.id.evaluations_list_recycler_view).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.iv_panel).visibility = View.VISIBLE
    }

    /**
     * Only users whose role is not Evaluator and who hold the RESCHEDULE permission get the join
     * area: the label is written, the layout shown and true returned. The label matters beyond
     * display, since handleJoinButtonClick picks the action by comparing this text.
     */
    private fun isJoinLiveButtonEnabled(textString: String): Boolean {
        var isEnabled = false

        val currentUser = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
        if (currentUser?.currentRole != "Evaluator" && LiveResource.Actions.RESCHEDULE.isPermissionAvailable()) {
            findViewById<TextView>(R.id.btn_join_session).text = textString
            findViewById<ConstraintLayout>(R.id.layout_join_session).visibility = View.VISIBLE
            isEnabled = true
        }
        return isEnabled
    }

    /**
     * Shows the started message, hides it again for offline sessions and sets the join label. The
     * layout's alpha is then restored, the button enabled and showJoinButton set.
     */
    private fun configureToJoin(textString: String) {
        updateLiveDescView(textString)
        setDescriptionForSessionType()
        isJoinLiveButtonEnabled(getString(R.string.join_session))
        findViewById<ConstraintLayout>(R.id.layout_join_session).enableWithDefaultAlpha()
        findViewById<TextView>(R.id.btn_join_session).isEnabled = true
        showJoinButton = true
    }

    /**
     * The current user is not an attendee: the label becomes reschedule, but the join layout and
     * the description are then hidden.
     */
    private fun configureToAskToJoin() {
        isJoinLiveButtonEnabled(getString(R.string.reschedule_session))
        findViewById<ConstraintLayout>(R.id.layout_join_session).visibility = View.GONE
        findViewById<TextView>(R.id.live_session_desc).visibility = View.GONE
    }

    /**
     * Hides the join area when the user may not reschedule; otherwise it stays shown with the
     * reschedule label.
     */
    private fun configureToReschedule() {
        if (!isJoinLiveButtonEnabled(getString(R.string.reschedule_session))) {
            findViewById<ConstraintLayout>(R.id.layout_join_session).visibility = View.GONE
        }
    }

    /**
     * Builds the started text from the active attendees. One attendee gives their name; more give
     * the first name plus the count of the others, so three give the first name followed by 2. An
     * empty or missing list gives the only-one-active text.
     */
    private fun checkAttendeeStatus() {

        val textString: String =
            getActiveAttendees()?.let {
                if (it.isNotEmpty()) {
                    if (it.size == 1) getString(R.string.session_started_txt, it[0].fullName)
                    else getString(R.string.session_started_txt, it[0].fullName + " " + (it.size - 1))
                }
                else getString(R.string.text_only_one_active)
            } ?: getString(R.string.text_only_one_active)

        //Configure to join
        configureToJoin(textString)
    }

    /**
     * The consent layout appears only when the stored flag is exactly true; a null flag leaves it
     * hidden.
     */
    private fun checkForConsent() {
        if (SharedPrefUtil(application).isRecordingConsentEnabled() == true) {
            dataBinding.recordingConsentLayout.visible()
        }
    }

    private fun askToJoin() {
    }

    /**
     * This returns an empty list when there is no session or no attendees.
     */
    private fun getActiveAttendees(): List<LiveAttendee>? {
        // Only attendees whose status equals 2 are counted as active.
        mLiveSession?.let {
            if (mLiveSession?.liveAttendees?.isNotEmpty() == true) {
                return mLiveSession?.liveAttendees?.filter { it.status == 2 }
            }
        }
        return emptyList()
    }

    /**
     * Stores the attendees, collects each attendee's non-null user into mUserList, lays out the
     * screen through checkScreenType and then fills the attendee list, which the adapter shows in
     * reversed order.
     */
    private fun handleLiveAttendeeResult(result: List<LiveAttendee>) {
        mLiveAttendeeList = result

        mUserList = mutableListOf<User>().also { list ->
            result.forEach {
                it.user?.let { user ->
                    list.add(user)
                }
            }
        }

        //Configure views acc to user attendee and event time
        checkScreenType()

        findViewById<RecyclerView>(R.id.attendees_list_rv).apply {
            adapter = LiveAttendeeListAdapter(
                mViewModel.getFilteredAttendeeList(result),
                mViewModel.isOrganizerRepeatedInAttendeeList(result)
            )
            layoutManager = LinearLayoutManager(this@LiveSessionDetailActivity).apply {
                reverseLayout = true
                stackFromEnd = true
            }
        }
    }

    /**
     * isOffline must be set. Online sessions show the online label. Offline sessions with a valid
     * address show the address and hide the join area; offline sessions without one show the
     * offline label.
     */
    private fun setSessionType(liveSession: LiveSession) {

        if (!liveSession.isOffline!!) {
            /*
            * If Live Session is Online, show 'Online' in Where section in Upper Detail layout
            * */
            findViewById<TextView>(R.id.tv_detail_where).text = getString(R.string.txt_online)

        } else {
            /*
            * If Live Session is Offline, show the address in Where section in Upper Detail layout
            * and hide 'Join Now' button at footer, or show 'Offline' when there is no address
            * */
            if (liveSession.location?.formattedAddress.isValid()) { /*Address is available*/
                findViewById<TextView>(R.id.tv_detail_where).text =
                    liveSession.location?.formattedAddress
                findViewById<ConstraintLayout>(R.id.layout_join_session).visibility = View.GONE
            } else
                findViewById<TextView>(R.id.tv_detail_where).text =
                    getString(R.string.txt_offline)

        }
    }

    /**
     * Routes by the current button text, which isJoinLiveButtonEnabled wrote: the join label
     * starts a join, the reschedule label opens rescheduling and any other text goes to askToJoin.
     */
    private fun handleJoinButtonClick() {
        with(findViewById<TextView>(R.id.btn_join_session)) {
            when (text) {
                getString(R.string.join_session) -> joinSession()
                getString(R.string.reschedule_session) -> rescheduleLiveSession()
                else -> {
                    askToJoin()
                }
            }
        }
    }

    /**
     * Takes the current user's first attendee record and sends its passcode; the reply comes back
     * as successJoinSession. If no attendee list is loaded or the passcode is null, a generic
     * error toast appears instead.
     */
    private fun joinSession() {
        var isJoinSessionCalled = false
        val currentUser = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
        mLiveAttendeeList?.let{ liveAttendee ->
            liveAttendee.filter {
                it.userId == currentUser?.id
            }.first().also {
                it.passcode?.also { passCode ->
                    isJoinSessionCalled = true
                    mViewModel.joinSession(passCode)
                }
            }
        }
        if (!isJoinSessionCalled) toast(this@LiveSessionDetailActivity,getString(R.string.msg_something_wrong))
    }

    /**
     * Builds a meeting address from the returned domain, the attendee token, the session's
     * startRecording flag and the attendee email, with spaces encoded as %20. For either of two
     * fixed domain values, the address opens in WebViewGrowthBookActivity and this screen
     * finishes; any other domain goes to MeetActivity.
     */
    private fun checkForGrowthBook(currentUserAttendee: LiveAttendee, joinSession: JoinLiveSession) {
        val jitsiUrl = "https://" + joinSession.liveSessionDomain + "?jwt=" + currentUserAttendee.token + "#jitsi_meet_external_api_id=0&config.startRecording=${mLiveSession?.startRecording}" + "&userInfo.email=" + currentUserAttendee.email
        val url = jitsiUrl.replace(" ", "%20")
        if (joinSession.liveSessionDomain == "interview-org.example/ir/redirect" || joinSession.liveSessionDomain == "interview-com.example/ir/redirect") {
            WebViewGrowthBookActivity.start(this, "", url, true)
            finish()
        } else launchMeetActivity(currentUserAttendee)
    }

    private fun launchMeetActivity(currentUserAttendee: LiveAttendee) {
        val currentUser = User.getFromLocal(MainApplication.sharedPreferenceLocalStorage)
        val channelTitle = currentUser?.name ?: ""

        mLiveSession?.domain?.also {
            var url = "https://$it"
            url += "/${mLiveSession?.name}"
            MeetActivity.launch(
                this,
                mLiveSession?.name,
                url,
                currentUserAttendee.token,
                channelTitle,
                mLiveSession?.startRecording
            )
        } ?: run {
            Toast.makeText(this@LiveSessionDetailActivity, getString(R.string.msg_something_wrong), Toast.LENGTH_LONG).show()
        }
        findViewById<TextView>(R.id.live_session_desc).visibility = View.GONE
    }

    /**
     * Blocked with a status toast when the session is cancelled, complete or shown as expired.
     */
    private fun remindLive() {
        if(!isStatusExecuted()) {
            RemindAttendeeDialog.newInstance(mLiveSession?.id!!).show(supportFragmentManager, "live_session_detail")
        }
    }

    /**
     * Passes this activity as the contract so the dialog can call cancelLiveSession(dialog) on
     * success.
     */
    private fun cancelLiveSession() {
        CancelLiveSessionDialog.newInstance(mLiveSession?.id!!, this@LiveSessionDetailActivity)
            .show(supportFragmentManager, "live_session_detail")
    }

    /**
     * With a candidate record, passes on the candidate, the assessment candidate, the assessment,
     * a section carrying only its id and mUserList as the panel; without a record, only the
     * session goes. Both paths use the same ClickFlags.
     */
    private fun rescheduleLiveSession() {
        mLiveSession?.let { liveSession ->
            if (mASCandidate != null) {
                val candidates = arrayListOf<Candidate>()
                mASCandidate?.assessmentCandidate?.candidate?.let {
                    candidates.add(it)
                }
                val assessmentCandidates = arrayListOf(mASCandidate?.assessmentCandidate!!)
                val assessments = arrayListOf(mASCandidate?.assessment!!)
                val assessmentSections = arrayListOf(
                    AssessmentSection(
                        id = mASCandidate?.assessmentSectionId
                    )
                )
                startActivity(
                    RescheduleLiveSessionActivity.getIntent(
                        this@LiveSessionDetailActivity,
                        liveSession,
                        candidates,
                        assessmentCandidates,
                        assessments,
                        assessmentSections,
                        null,
                        mUserList,
                        InvitationManagerActivity.ClickFlags(
                            false, false, false, false,
                            true, true, true, true
                        )
                    )
                )
            } else
                startActivity(
                    RescheduleLiveSessionActivity.getIntent(
                        this,
                        liveSession,
                        clickState = InvitationManagerActivity.ClickFlags(
                            false, false, false, false,
                            true, true, true, true
                        )
                    )
                )
        }
    }

    /**
     * With a candidate record, starts scheduling a new session for the same candidate, assessment
     * and section (id and title). Otherwise a Candidate is built from the participant attendee's
     * candidateId and name; both fields are null if there is no participant.
     */
    private fun scheduleLiveSession() {
        if (mASCandidate != null) {
            mASCandidate?.let {
                //Add candidate
                val candidates = arrayListOf(it.assessmentCandidate?.candidate!!)
                val assessments = arrayListOf(it.assessment!!)
                val assessmentSections = arrayListOf(
                    AssessmentSection(
                        id = mASCandidate?.assessmentSectionId,
                        section = Section(
                            id = it.assessmentSection?.section?.id,
                            title = it.assessmentSection?.section?.title
                        )
                    )
                )

                ScheduleLiveSessionActivity.start(
                    this@LiveSessionDetailActivity,
                    candidates,
                    assessmentList = assessments,
                    assessmentSectionList = assessmentSections
                )
            } ?: Toast.makeText(this, "Internal error occurred. Please try again later.", Toast.LENGTH_SHORT).show()
        } else {
            mLiveSession?.let {
                val liveAttendee =
                    it.liveAttendees?.find { attendee ->
                        attendee.getRole() == LiveSessionDetailViewModel.Companion.LiveAttendeeRole.ROLE_PARTICIPANT
                    }

                val candidate = Candidate(
                    id = liveAttendee?.candidateId,
                    firstName = liveAttendee?.fullName
                )
                ScheduleLiveSessionActivity.start(
                    this@LiveSessionDetailActivity,
                    arrayListOf(candidate)
                )
            }
        }
    }

    /**
     * Works like rescheduleLiveSession but opens ManageAttendeesActivity with its own ClickFlags;
     * without a candidate record, the candidate is built from the participant attendee.
     */
    private fun manageAttendees() {
        mLiveSession?.let {
            if (mASCandidate != null) {
                //Add candidate
                val candidates = arrayListOf(mASCandidate?.assessmentCandidate?.candidate!!)
                val assessmentCandidates = arrayListOf(mASCandidate?.assessmentCandidate!!)
                val assessments = arrayListOf(mASCandidate?.assessment!!)
                val assessmentSections = arrayListOf(
                    AssessmentSection(
                        id = mASCandidate?.assessmentSectionId

                    )
                )
                startActivity(
                    ManageAttendeesActivity.getIntent(
                        this@LiveSessionDetailActivity,
                        mLiveSession!!,
                        candidates,
                        assessmentCandidates,
                        assessments,
                        assessmentSections,
                        mUserList,
                        InvitationManagerActivity.ClickFlags(
                            false,
                            false,
                            true,
                            false,
                            false,
                            false,
                            false
                        )
                    )
                )
            } else {
                var candidate: Candidate? = null
                mLiveSession?.let {
                    val liveAttendee =
                        it.liveAttendees?.find { attendee ->
                            attendee.getRole() == LiveSessionDetailViewModel.Companion.LiveAttendeeRole.ROLE_PARTICIPANT
                        }

                    candidate = Candidate(
                        id = liveAttendee?.candidateId,
                        firstName = liveAttendee?.fullName
                    )
                }
                startActivity(
                    ManageAttendeesActivity.getIntent(
                        this@LiveSessionDetailActivity,
                        mLiveSession!!,
                        arrayListOf(candidate!!),
                        panel = mUserList,
                        clickFlags = InvitationManagerActivity.ClickFlags(
                            false,
                            false,
                            true,
                            false,
                            false,
                            false,
                            false
                        )
                    )
                )
            }
        }
    }

    private fun initializeGrowthBook() {
    }

    /**
     * Returns true after a toast when the session is not to be acted on: cancelled by status,
     * already cancelled with the cancel text on screen, complete, or showing the expired text.
     * Otherwise it returns false.
     */
    private fun isStatusExecuted() :Boolean{
        val status = mLiveSession?.let { it.getLiveSessionStatus() }

        if (status == LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_ALREADY_CANCELLED && findViewById<TextView>(R.id.live_session_desc).text == getString(R.string.session_cancel_text)) {
            toast(this@LiveSessionDetailActivity,getString(R.string.session_cancel_text))
        }else if (status == LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_CANCELLED) {
            toast(this@LiveSessionDetailActivity,getString(R.string.session_cancel_text))
        } else if (status == LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_COMPLETE) {
            toast(this@LiveSessionDetailActivity,getString(R.string.session_completed))
        } else if(findViewById<TextView>(R.id.live_session_desc).text == getString(R.string.session_expired_text)){
            toast(this@LiveSessionDetailActivity,getString(R.string.session_expired_text))
        } else {
            return false
        }
        return true
    }

    /**
     * The sheet is built from prepareMenuOptions, so it captures permissions and session state at
     * build time; taps go to onBottomSheetItemClick.
     */
    private fun initializeBottomSheet() {
        mBottomSheet = BottomSheetMenuDialogFragment.Builder(this)
            .setMenuItems(prepareMenuOptions())
            .setListener(object : BottomSheetListener {
                override fun onSheetItemSelected(
                    bottomSheet: BottomSheetMenuDialogFragment,
                    menuItem: MenuItem?,
                    `object`: Any?
                ) {

                    onBottomSheetItemClick(menuItem!!)
                }

                override fun onSheetShown(bottomSheet: BottomSheetMenuDialogFragment, `object`: Any?) {}
                override fun onSheetDismissed(
                    bottomSheet: BottomSheetMenuDialogFragment,
                    `object`: Any?,
                    dismissEvent: Int
                ) {
                }
            })
            .create()
    }

    /**
     * The four candidate links open CandidateDetailActivity: the assessment name and id open the
     * overview tab with the assessment candidate id, while the name and email open the profile
     * tab. All of them rely on mASCandidate holding a candidate.
     */
    private fun onClicks() {
        findViewById<TextView>(R.id.btn_join_session).setOnClickListener {
            handleJoinButtonClick()
        }

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        // The evaluate button only expands the sheet that loadEvaluationFragment has filled.
        findViewById<TextView>(R.id.btn_evaluate).setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        findViewById<TextView>(R.id.tv_detail_assessment_name).setOnClickListener {
            var mCandidate = mASCandidate?.assessmentCandidate?.candidate
            CandidateDetailActivity.start(this@LiveSessionDetailActivity, mCandidate!!, mASCandidate?.assessmentCandidate?.id, CandidateDetailActivity.PagerTab.OVERVIEW)
        }

        findViewById<TextView>(R.id.tv_detail_assessment_external_id).setOnClickListener {
            var mCandidate = mASCandidate?.assessmentCandidate?.candidate
            CandidateDetailActivity.start(this@LiveSessionDetailActivity, mCandidate!!, mASCandidate?.assessmentCandidate?.id, CandidateDetailActivity.PagerTab.OVERVIEW)
        }

        findViewById<TextView>(R.id.tv_candidate_name).setOnClickListener {
            var mCandidate = mASCandidate?.assessmentCandidate?.candidate
            CandidateDetailActivity.start(this@LiveSessionDetailActivity, mCandidate!!, null, CandidateDetailActivity.PagerTab.PROFILE)
        }

        findViewById<TextView>(R.id.tv_candidate_email).setOnClickListener {
            var mCandidate = mASCandidate?.assessmentCandidate?.candidate
            CandidateDetailActivity.start(this@LiveSessionDetailActivity, mCandidate!!, null, CandidateDetailActivity.PagerTab.PROFILE)
        }



    }

    /**
     * Dismisses the sheet, then acts. Manage attendees and cancel are gated by isStatusExecuted;
     * reschedule and schedule are not.
     */
    private fun onBottomSheetItemClick(menuItem: MenuItem) {
        mBottomSheet.dismissSafely()
        when (menuItem.itemId) {
            R.id.manage_attendees -> {
                if(!isStatusExecuted()) {
                    manageAttendees()
                }
            }

            R.id.reschedule_live_session -> {
                rescheduleLiveSession()
            }

            R.id.schedule_live_session -> {
                scheduleLiveSession()
            }

            R.id.cancel_live_session -> {
                if(!isStatusExecuted()) {
                    cancelLiveSession()
                }
            }
        }
    }

    /**
     * Starts from the default menu and removes entries by comparing their titles with string
     * resources, so titles and strings must agree. Reschedule needs its permission; manage
     * attendees needs both assign and unassign and a session that is not cancelled, completed or
     * expired.
     */
    private fun prepareMenuOptions(): List<MenuItem> {
        val menuItemList = getMenuItems(R.menu.menu_live_detail_default).toMutableList()
        //Fetching permission
        val isRescheduleAvailable = LiveResource.Actions.RESCHEDULE.isPermissionAvailable()
        val isAssignAvailable = PanelResource.Actions.ASSIGN.isPermissionAvailable()
        val isUnassignAvailable = PanelResource.Actions.UNASSIGN.isPermissionAvailable()

        if (!isRescheduleAvailable) {
            menuItemList.firstOrNull {
                it.title == getString(R.string.reschedule_session)
            }?.also {
                menuItemList.remove(it)
            }
        }
        if (!isAssignAvailable || !isUnassignAvailable) {
            menuItemList.firstOrNull {
                it.title == getString(R.string.action_manage_attendees)
            }?.also {
                menuItemList.remove(it)
            }
        }else if(mLiveSession?.let {it.isCancelled() || it.isCompleted() || it.isExpired()} == true){
            menuItemList.firstOrNull {
                it.title == getString(R.string.action_manage_attendees)
            }?.also {
                menuItemList.remove(it)
            }
        }

        val status = mLiveSession?.let { it.getLiveSessionStatus() }

        // Cancel stays only when the CANCEL permission is held, the status is neither cancelled
        // nor complete, the expired text is not shown, the session is not flagged cancelled,
        // completed or expired, and it is not the already-cancelled case with the cancel label
        // showing; otherwise it is removed.
        if (LiveResource.Actions.CANCEL.isPermissionAvailable() && !(status == LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_ALREADY_CANCELLED && findViewById<TextView>(R.id.live_session_desc).text == getString(R.string.action_cancel_live_session)) && status != LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_CANCELLED && status != LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_COMPLETE && findViewById<TextView>(R.id.live_session_desc).text != getString(R.string.session_expired_text) && !(mLiveSession?.let{it.isCancelled()} == true || mLiveSession?.let{it.isCompleted()} == true || mLiveSession?.let{it.isExpired()} == true)) {

        }else{
            menuItemList.firstOrNull {
                it.title == getString(R.string.action_cancel_live_session)
            }?.also {
                menuItemList.remove(it)
            }
        }

        return menuItemList
    }

    /**
     * An empty name leaves the image unchanged, and a name containing an asterisk gets the
     * placeholder. Otherwise a round 40 by 40 drawable shows the upper-cased first letter in a
     * random material color, so ada gives A.
     */
    private fun setAvatar(nameString: String) {

        if (nameString.isNotEmpty()) {
            if (nameString.contains("*")) {
                findViewById<CircleImageView>(R.id.iv_attendee_profile).setImageDrawable(getDrawable(R.drawable.ic_user_placeholder))
            } else {
                val drawable = TextDrawable.builder().beginConfig()
                    .width(40)
                    .height(40)
                    .endConfig()
                    .buildRound(
                        nameString.substring(0, 1).uppercase(Locale.getDefault()),
                        ColorGenerator.MATERIAL.randomColor
                    )

                findViewById<CircleImageView>(R.id.iv_attendee_profile).setImageDrawable(
                    drawable
                )
            }
        }
    }

    /**
     * Toggles the two constraint groups opposite to each other: true shows the done views and
     * hides the others, and false does the reverse.
     */
    private fun markSessionComplete(stat: Boolean) {
        if (stat) {
            findViewById<Group>(R.id.doneVisible).apply {
                visibility = View.VISIBLE

            }
            findViewById<Group>(R.id.doneGone).apply {
                visibility = View.GONE
            }
        } else {
            findViewById<Group>(R.id.doneVisible).apply {
                visibility = View.GONE
            }
            findViewById<Group>(R.id.doneGone).apply {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Offline sessions hide the description; online ones, and a null session, show it.
     */
    private fun setDescriptionForSessionType() {

        val isOffline = mLiveSession?.isOffline == true
        with(findViewById<TextView>(R.id.live_session_desc)) {
            visibility = if (isOffline) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun showError(message: String) {
        toast(this@LiveSessionDetailActivity,message)
    }

    /**
     * HTTP reads use the library's default user agent, 60000 ms connect and read timeouts, and
     * allow cross-protocol redirects. DefaultDataSourceFactory wraps this so that non-HTTP URIs
     * also load. Each file is read progressively.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val defaultBandwidthMeter = DefaultHttpDataSourceFactory(
            ExoPlayerLibraryInfo.DEFAULT_USER_AGENT,
            60000,
            60000,
            true
        )
        val dataSourceFactory = DefaultDataSourceFactory(this, defaultBandwidthMeter)
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
    }

    /**
     * Clears the field so onMAMResume knows it has to rebuild the player.
     */
    private fun releasePlayer() {
        mPlayer?.release()
        mPlayer = null
    }

    /**
     * start opens the screen for a known session. Deep-link callers must put KEY_DEEPLINK_CODE as
     * an Int extra, which is why that key is public.
     */
    companion object {
        private const val KEY_LIVE_SESSION = "live_session"
        const val KEY_DEEPLINK_CODE = "deeplink_code"
        /**
         * The session is read back with getSerializableExtra in handleIntentData.
         */
        fun start(context: Context, liveSession: LiveSession) {
            Intent(context, LiveSessionDetailActivity::class.java).apply {
                putExtra(KEY_LIVE_SESSION, liveSession)
            }.also {
                context.startActivity(it)
            }
        }
    }

    /**
     * A deep-link code takes precedence over a session extra. With a session, the header is filled
     * at once; with neither, only an error toast is shown.
     */
    private fun handleIntentData() {

        if (intent.hasExtra(KEY_DEEPLINK_CODE)) {
            deeplinkCode = intent.getSerializableExtra(KEY_DEEPLINK_CODE) as Int
        }else if(intent.hasExtra(KEY_LIVE_SESSION)) {
            mLiveSession = intent.getSerializableExtra(KEY_LIVE_SESSION) as LiveSession
            extractIntentData(mLiveSession!!)
        }else{
            toast(this@LiveSessionDetailActivity,getString(R.string.unexpected_error_pls_try_again))

        }
    }
}
