/*
 * Shows one live interview session inside an answer screen: its name, times, time zone, attendee
 * names, recorded videos and a join button whose state depends on how close the session is.
 * onCreateView reads and checks the arguments, subscribes to the view model's state stream, and
 * asks the view model for videos and attendees. Each emitted LiveSessionDetailState is routed
 * through updateView, which fills the layout or continues the join flow. Joining goes from a click
 * to a passcode request on the view model, then to a feature-flag check that opens either a web
 * view or MeetActivity.
 */
package com.seltevex.recruit.app.answer.sections.live.answer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.sdk.growthbook.GBSDKBuilder
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.R
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailState
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailViewModel
import com.seltevex.recruit.app.livesession.livesessiondetail.LiveSessionDetailViewModel.Companion.getSessionType
import com.seltevex.recruit.app.livesession.meet.MeetActivity
import com.seltevex.recruit.app.webview.normal.WebViewGrowthBookActivity
import com.seltevex.recruit.base.BaseFragment
import com.seltevex.recruit.databinding.FragmentLiveSectionAnswerBinding
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.livesession.pojo.LiveAttendee
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.livesession.pojo.LiveSessionFile
import com.seltevex.recruit.models.livesession.pojo.join.JoinLiveSession
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.storage.localstorage.SharedPrefUtil
import com.seltevex.recruit.utils.DateTimeUtils
import com.seltevex.recruit.utils.extensions.toast
import com.seltevex.recruit.utils.extensions.visible
import com.seltevex21.recruit.playerlib.mediaplayer.fragment.MediaPlayerFragment
import java.io.Serializable
import java.util.TimeZone

class LiveAnswerFragment : BaseFragment() {

    /**
     * Bundle keys read by validateData; all four must be present with the expected type.
     */
    companion object {
        const val SIZE = "size"
        const val POSITION = "position"
        const val LIVESESSION = "liveSession"
        const val ASSC : String = "intent_assessment_section_candidate"
    }

    private var assessmentSectionCandidate : com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate? = null
    private var position : Int? = null
    private lateinit var liveSession: LiveSession
    /**
     * Every result from this view model reaches the screen only through stateObservable, which
     * setObservers subscribes to.
     */
    private val liveSessionDetailViewModel = LiveSessionDetailViewModel()
    private lateinit var databinding : FragmentLiveSectionAnswerBinding
    /**
     * Set only when an attendee-list state arrives, so the join click handler checks isInitialized
     * before using it.
     */
    private lateinit var attendeeList: List<LiveAttendee>
    private lateinit var videosList : List<LiveSessionFile>


    /**
     * Builds user attributes for the GrowthBook SDK from the current attendee, then evaluates the
     * feature flag to choose how the meeting opens. Each !! throws a NullPointerException if that
     * attendee field is missing.
     */
    private fun checkForGrowthBook(currentUserAttendee: LiveAttendee, joinLiveSession: JoinLiveSession) {
        /** Parameters required by growth book */
        val userAttributes = HashMap<String, Any>()
        userAttributes["deviceType"] = "Android-Recruit"
        userAttributes["appVersion"] = "59"
        userAttributes["tenant_id"] = currentUserAttendee.organization?.id!!
        userAttributes["candidate_email"] = currentUserAttendee.email!!
        userAttributes["candidate_id"] = currentUserAttendee.candidateId!!
        userAttributes["live_session_id"] = currentUserAttendee.liveSessionId!!

        /* Initializing Growthbook */
        val builder = GBSDKBuilder(
                "YOUR_GROWTHBOOK_CLIENT_KEY",
                "https://gb-proxy.example/",
                userAttributes,
                { _, _ -> }
        ).initialize()

        val feature = builder.feature("mobile_live_twillio_feature")

        // Undoes setJoinLoadingState before leaving for the meeting screen, so the button is
        // usable again on return.
        resetJoinState()

        // Every space in the assembled link, including any inside the email or token, becomes %20.
        val link : String = with(joinLiveSession) {
            "https://$liveSessionDomain?jwt=${currentUserAttendee.token}#jitsi_meet_external_api_id=0&config.startRecording=${liveSession.startRecording}&userInfo.email=${currentUserAttendee.email}"
        }.replace(" ", "%20")


        // A flag that is on opens the link in the web view; otherwise the native meeting screen is
        // launched.
        if (feature.on) {
            WebViewGrowthBookActivity.start(requireContext(), "", link, true)
        } else {
            launchMeetActivity(currentUserAttendee)
        }
    }


    private fun checkStatus() {
        // SESSION_STARTED and SESSION_IN_10 enable joining, and SESSION_TOO_FAR shows a disabled
        // button. Any other status hides the join button in favour of the video area, and also
        // shows the recording-consent block when that preference is true.
        when (liveSession.getSessionType()) {
            LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_STARTED,
            LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_IN_10 -> enableJoinButton()
            LiveSessionDetailViewModel.Companion.LiveSessionStatus.SESSION_TOO_FAR -> disableJoinButton()
            else -> {
                databinding.videoview.visibility = View.VISIBLE
                databinding.layoutJoinSession.visibility = View.GONE
                if(SharedPrefUtil(requireActivity().application).isRecordingConsentEnabled()==true){
                    databinding.recordingConsentLayout.visible()
                }
            }
        }

    }
    /**
     * Keeps the join button visible but unclickable, with greyed styling.
     */
    private fun disableJoinButton() {
        databinding.layoutJoinSession.isClickable = false
        databinding.layoutJoinSession.isSelected = false
        databinding.layoutJoinSession.background =
            ContextCompat.getDrawable(context!!, R.drawable.bg_rect_live_section_button_disabled)
        databinding.tvJoin.setTextColor(ContextCompat.getColor(context!!, R.color.light_grey_20))
        databinding.videoview.visibility = View.GONE
        databinding.layoutJoinSession.visibility = View.VISIBLE
    }

    private fun enableJoinButton() {
        databinding.layoutJoinSession.isClickable = true
        databinding.layoutJoinSession.isSelected = true
        databinding.layoutJoinSession.background = ContextCompat.getDrawable(context!!, R.drawable.bg_rect_live_section_button)
        databinding.tvJoin.setTextColor(ContextCompat.getColor(context!!, R.color.primary))
        databinding.videoview.visibility = View.GONE
        databinding.layoutJoinSession.visibility = View.VISIBLE

    }

    /**
     * Takes the text after the literal " |" in the formatted date, so for "X |Y" it returns "Y". A
     * formatted value with no " |" makes index 1 throw.
     */
    private fun getAM_PMfromStringDate(time: String): String {
        val timeBefore: String = DateTimeUtils.getDisplayStringFromIso8601(time, true)
        return timeBefore.split(" |")[1]

    }

    /**
     * Offset is computed for the current instant, so daylight saving is included. For example,
     * -330 minutes gives sign "-" and 330 absolute, producing "GMT -5:30", and +60 gives "GMT
     * +1:00". An unknown zone ID falls back to GMT and yields "GMT +0:00".
     */
    private fun getGmtOffset(timezone: String): String {
        val offsetMinutes = TimeZone.getTimeZone(timezone).getOffset(System.currentTimeMillis()) / 60000
        val sign = if (offsetMinutes < 0) "-" else "+"
        val absMinutes = Math.abs(offsetMinutes)
        return "GMT $sign${absMinutes / 60}:${"%02d".format(absMinutes % 60)}"
    }

    /**
     * Returns resource URLs ordered by file id so the player receives them in a stable order. A
     * null resourceUrl throws.
     */
    private fun getSortedVideoUrl(videosList: List<LiveSessionFile>): ArrayList<String> {
        val videoUrl = ArrayList<String>()
        for (livesessionfile in videosList.sortedBy {it.id}) {
            videoUrl.add(livesessionfile.resourceUrl!!)
        }
        return videoUrl
    }

    /**
     * Finds the attendee entry of the locally stored user by userId. first() throws
     * NoSuchElementException when none matches. The join result comes back later as a
     * successJoinSession state in updateView.
     */
    private fun joinSession() {
        // filter meetInfo according to logged in user
        val user : User? = User.getFromLocal(MainApplication.getSharedPreferenceLocalStorage())
        val filteredAttendeeList = attendeeList.filter { it ->
            val isUserMatches = it.userId == user?.id
            isUserMatches
        }
        val meeting = filteredAttendeeList.first()
        // A missing passcode shows a generic error toast instead of making the request.
        meeting.passcode?.let {
            liveSessionDetailViewModel.joinSession(it)
        }
            ?: Toast.makeText(context, context?.getString(R.string.msg_something_wrong), Toast.LENGTH_LONG)
                .show()
    }

    private fun launchMeetActivity(
            currentUserAttendee: LiveAttendee
    ) {
        val currentLoggedIntalviewUser = User.getFromLocal(MainApplication.getSharedPreferenceLocalStorage())
        val organizerName = currentLoggedIntalviewUser?.name
                ?: ""
        context?.let { ctx ->
            liveSession.domain?.let {
                val serverUrl = "https://$it".plus("/").plus(liveSession.name)
                MeetActivity.launch(
                        context = ctx,
                        roomId = liveSession.name,
                        serverUrl = serverUrl,
                        jwt = currentUserAttendee.token,
                        displayName = organizerName,
                        startRecording = liveSession.startRecording

                )
            } ?: Toast.makeText(
                    context,
                    context?.getString(R.string.msg_something_wrong),
                    Toast.LENGTH_LONG
            )
                    .show()
        } ?: Toast.makeText(context, context?.getString(R.string.msg_something_wrong), Toast.LENGTH_LONG)
                .show()
    }

    private fun resetJoinState() {
        databinding.layoutJoinSession.isEnabled = true
        databinding.tvJoin.visibility = View.VISIBLE
        databinding.progressBarJoin.visibility = View.GONE
    }

    /**
     * Joins names with ", " and cuts the trailing separator. For example, "Ann" and "Bo" build
     * "Ann, Bo, " (9 chars), and substring(0, 7) gives "Ann, Bo". It is only called with a
     * non-empty list, since an empty one would make the end index negative.
     */
    private fun setAttendeeNames(it : List<LiveAttendee>){
        val names = StringBuilder()
        for (attendee in it){
            names.append(attendee.fullName + ", ")
        }
        databinding.attendeesName.text = names.toString().substring(0, names.toString().length - 2)
    }

    @SuppressLint("SetTextI18n")
    private fun setDataToLayout(liveSession: LiveSession){
        databinding.sessionName.text = "[Name: ${liveSession.name}]"
        databinding.startTime.text = getAM_PMfromStringDate(liveSession.startsAt!!)
        databinding.endTime.text = getAM_PMfromStringDate(liveSession.endsAt!!)
        databinding.timeZone.text = "${getGmtOffset(liveSession.timezone.toString())}, ${liveSession.timezone}"
        databinding.sessionDateDay.text = DateTimeUtils.getFormattedDateWithMonthNameAndDay(liveSession.startsAt!!)

        databinding.sessionCount.text = "Session :${position}"


        liveSessionDetailViewModel.getVideoResourceFile(liveSession.id)
        liveSessionDetailViewModel.getLiveAttendees(liveSession.id!!)
    }

    /**
     * Disables the button and swaps its label for a spinner while the join request runs;
     * resetJoinState reverses this.
     */
    private fun setJoinLoadingState() {
        databinding.layoutJoinSession.isEnabled = false
        databinding.tvJoin.visibility = View.GONE
        databinding.progressBarJoin.visibility = View.VISIBLE
    }

    private fun setObservers() {
        /** Set observers to our view */
        addDisposable(liveSessionDetailViewModel.stateObservable.subscribe{
            it -> updateView(it)
        })
    }

    /**
     * Adds a MediaPlayerFragment to the videoview container, passing the sorted URL list under
     * "content_uri_string". A null list does nothing; an empty list shows the no-video views.
     */
    private fun setPlayerforVideos(videosList: List<LiveSessionFile>?){
        if (videosList != null) {
            if (videosList.isNotEmpty()) {

                val videoUrls = getSortedVideoUrl(videosList)
                databinding.textNoVideo.visibility = View.GONE
                databinding.playButton.visibility = View.GONE

                val mediaFragment = MediaPlayerFragment()
                val bundle = Bundle()
                bundle.putSerializable("content_uri_string", videoUrls)
                mediaFragment.arguments = bundle
                childFragmentManager.beginTransaction().add(R.id.videoview, mediaFragment).commit()

            }
            else {
                Toast.makeText(context, "No Videos Available", Toast.LENGTH_LONG).show()
                databinding.textNoVideo.visibility = View.VISIBLE
                databinding.playButton.visibility = View.VISIBLE
            }
        }
    }
    /**
     * The branches form a priority chain, so only the first true flag in a state is handled.
     * state.data is cast without a check according to which flag is set.
     */
    private fun updateView(state: LiveSessionDetailState) {
        if (state.loading) {
            /** Observe Loading */
            showLoading()
        }
         else if (state.success){
            /** Observe Success */
            hideLoading()
        }
        else if (state.successAttendeeList){
            /** Observe success attendeelist*/
            hideLoading()
            // Attendee names are shown only when the list has at least one entry.
            attendeeList = state.data as List<LiveAttendee>
            if (attendeeList.firstOrNull() != null){
                setAttendeeNames(attendeeList)
            }
        }
        else if (state.successLiveSessionFile){
            /**Observe Success Video Urls */
            hideLoading()
            videosList = state.data as List<LiveSessionFile>
            if (videosList.firstOrNull() != null)
            setPlayerforVideos(videosList)
        }
        else if (state.loadingJoinSession) {
            // Only toggles the button; the join itself continues in the successJoinSession branch.
            setJoinLoadingState()
        }
        else if (state.successJoinSession) {
            val user: User? = User.getFromLocal(MainApplication.getSharedPreferenceLocalStorage())
            // Repeats the same user match as joinSession to find the attendee whose token and
            // details feed the meeting link.
            val filteredAttendeeList = attendeeList.filter { it ->
                val isUserMatches = it.userId == user?.id
                isUserMatches
            }
            // A successful state whose data is not a JoinLiveSession is ignored, leaving the
            // button in its loading state.
            if (state.data is JoinLiveSession) {
                val currentUserAttendee = filteredAttendeeList.first()
                checkForGrowthBook(
                        currentUserAttendee,
                        state.data as JoinLiveSession
                )
            }
        }
        else if (state.failureJoinSession) {
            // Restores the button so the user can retry, then shows the message or an empty toast.
            resetJoinState()
            showError(state.message)
        }
    }
    /**
     * Copies the arguments into fields, throwing IllegalStateException("Invalid data found.") on
     * the first key that is missing or has the wrong type. A missing bundle fails the same way.
     */
    private fun validateData(){
        arguments?.let {
            arg ->
            val liveSessionData : Serializable? = arg.getSerializable(LIVESESSION)
            if(liveSessionData is LiveSession){
                this.liveSession = liveSessionData
            }
            else{
                throwIllegalStateException()
            }
            val sizeData : Serializable? = arg.getSerializable(SIZE)
            if(sizeData is Int){
               if (sizeData == 1){
                   databinding.sessionCount.visibility = View.VISIBLE
               }
                else{
                    databinding.sessionCount.visibility = View.VISIBLE
               }
            }
            else{
                throwIllegalStateException()
            }
            val asscData : Serializable? = arg.getSerializable(ASSC)
            if(asscData is AssessmentSectionCandidate){
                this.assessmentSectionCandidate = asscData
            }
            else{
                throwIllegalStateException()
            }

           val positionData : Serializable? = arg.getSerializable(POSITION)
           if(positionData is Int){
               this.position = positionData
           }
           else{
               throwIllegalStateException()
           }

        } ?: run {
            throwIllegalStateException()
        }
    }
    private fun throwIllegalStateException() {
        throw IllegalStateException("Invalid data found.")
    }

    /**
     * The order matters. Binding must exist before validateData sets sessionCount visibility, and
     * liveSession must be set before checkStatus and setDataToLayout read it. Observers are
     * attached before setDataToLayout triggers the requests.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        databinding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_section_answer, container, false)
        validateData()
        setObservers()
        onClick()
        checkStatus()
        setDataToLayout(liveSession)
        return databinding.root
    }

    private fun hideLoading() {
        databinding.liveSectionAnswerProgressBar.visibility = View.GONE
    }

    private fun onClick(){
        // The attendee list arrives asynchronously, so a click before it loads only shows a wait
        // message.
        databinding.layoutJoinSession.setOnClickListener {
            if (::attendeeList.isInitialized) {
                joinSession()
            } else {
                Toast.makeText(this.context, "Please wait while we update the attendees and try again.", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun showError(message: String?) {
        toast(message ?: "")
    }

    private fun showLoading() {
        databinding.liveSectionAnswerProgressBar.visibility = View.VISIBLE
    }
}
