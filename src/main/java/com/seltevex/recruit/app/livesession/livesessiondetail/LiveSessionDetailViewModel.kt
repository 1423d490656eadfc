/*
 * Drives a live-session detail screen: each public loader first publishes a loading-style state,
 * calls LiveSessionRepository, then publishes a success or failure state built from the response
 * or the thrown error. Every assignment to state builds a fresh LiveSessionDetailState, so flags
 * and data from an earlier state never carry over. Observers read these states through
 * stateObservable, and every subscription is added to mBaseDisposables. The companion holds
 * helpers that turn numeric role and status codes, and a session's start and end times, into
 * enums.
 */
package com.seltevex.recruit.app.livesession.livesessiondetail

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.livesession.pojo.LiveAttendee
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.livesession.repo.LiveSessionRepository
import com.seltevex.recruit.utils.DateTimeUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class LiveSessionDetailViewModel : BaseViewModel<LiveSessionDetailState>() {

    /**
     * Each assignment is pushed to observers through publishState, including assignments made
     * inside subscribe callbacks.
     */
    var state = LiveSessionDetailState()
        set(value) {
            field = value
            publishState(value)
        }

    override val stateObservable: Observable<LiveSessionDetailState> by lazy {
        // startWith is applied before share, so only the subscriber that connects the shared
        // stream gets the initial value. That value is captured when this lazy block first runs,
        // not when a later subscriber arrives.
        Observable.create<LiveSessionDetailState> { emitter -> setStateEmitter(emitter) }.startWith(state).share()
    }

    private val liveAttendeeRepo = LiveSessionRepository()

    fun getAssessmentSectionCandidateById(assessmentSectionCandidateId: Int) {

            state = LiveSessionDetailState(loading = true)

            val query = hashMapOf<String, Any>().apply {
                // The expand value asks the repository to include the related objects named in
                // SECTION.
                this["expand"] = SECTION
            }

            mBaseDisposables.add(
                liveAttendeeRepo.getAssessmentSectionCandidateById(assessmentSectionCandidateId, query).subscribe(
                    {
                        // A response that arrives with success false carries its reason in
                        // networkError, which becomes the failure message.
                        if (it.success)
                            state = LiveSessionDetailState(success = true, data = it.response)
                        else
                            state = LiveSessionDetailState(failure = true, message = it.networkError.message)
                    },
                    {
                        // A thrown error with no localized message still publishes a failure, with
                        // an empty message.
                        state = LiveSessionDetailState(failure = true, message = it.localizedMessage ?: "")
                    }
                )
            )
        }

    fun getFilteredAttendeeList(listOfAttendee: List<LiveAttendee>): List<LiveAttendee> {

        // Works on a copy, so the caller's list is never modified.
        val attendeeList = listOfAttendee.toMutableList()

        // a moderator entry that belongs to the same user as the organizer
        val moderator = attendeeList.firstOrNull {
            // The inner search runs again for each candidate and compares against the userId of
            // the first organizer found.
            it.getRole() == LiveAttendeeRole.ROLE_MODERATOR && it.userId == attendeeList.firstOrNull { it.getRole() == LiveAttendeeRole.ROLE_ORGANIZER }?.userId
        }

        // Removes at most one entry, the first matching moderator, and only when the organizer's
        // user appears more than once. Example: organizer userId 7 and moderator userId 7 give a
        // count of 2, so the moderator entry is dropped.
        if (isOrganizerRepeatedInAttendeeList(listOfAttendee)) {
            moderator?.let {
                attendeeList.remove(it)
            }
        }

        return attendeeList
    }

    fun getLiveAttendees(sessionID: Int) {
        state = LiveSessionDetailState(loading = true)

        val filterMap: HashMap<String, Any> =
            hashMapOf<String, Any>().apply {
                // Attendees are filtered on the server by this session id.
                this["live_session_id"] = sessionID
            }

        mBaseDisposables.add(
            liveAttendeeRepo.getLiveAttendees(filterMap)
                .subscribe({

                    if (it.success)
                        // successAttendeeList is used instead of success, so observers can tell
                        // attendee data apart from the other loaders' data, which all share the
                        // data field.
                        state = LiveSessionDetailState(successAttendeeList = true, data = it.response)
                    else
                        state =
                            LiveSessionDetailState(failure = true, message = it.networkError.message)
                }, {
                    state = LiveSessionDetailState(failure = true, message = it.localizedMessage ?: "")
                })
        )
    }

    fun getLiveAttendeesDeeplink(attendeID: Int) {
        state = LiveSessionDetailState(loading = true)
        mBaseDisposables.add(
            liveAttendeeRepo.getLiveAttendeesDeeplink(attendeID)
                .subscribe({
                    if (it.success) {
                        //load the attendees of the linked session..
                        getLiveAttendees(it.response.liveSessionId!!)
                        // Replaces the loading state that getLiveAttendees just published. When
                        // the attendee request completes, its state replaces this one, so
                        // observers must read the deeplink data from this emission.
                        state = LiveSessionDetailState(data = it.response, deeplinkSessionID = true)
                    } else {
                        state = LiveSessionDetailState(failure = true, message = it.networkError.message)
                    }
                }, {
                    state = LiveSessionDetailState(failure = true, message = it.localizedMessage ?: "")
                })
        )
    }


    fun getPanelCandidateListZip(ascId: Int) {
        // Uses its own loading and failure flags, so panel loading is reported separately from the
        // general loading flag.
        this.state = LiveSessionDetailState(loadingLivePanelCandidate = true)
        // Success and failure use the panel-specific flags, in the same way as the loading flag
        // above.
        mBaseDisposables.add(
            liveAttendeeRepo.getLiveEvalAndPanelCandidateList(ascId).subscribe(
                {
                    if(it.success)
                        this.state =
                            LiveSessionDetailState(successLivePanelCandidate = true, data = it.response)
                    else
                        this.state = LiveSessionDetailState(
                            failureLivePanelCandidate = true,
                            message = it.networkError.message
                        )
                },
                {
                    this.state = LiveSessionDetailState(
                        failureLivePanelCandidate = true,
                        message = it.localizedMessage ?: ""
                    )
                }
            )
        )
    }

    fun getVideoResourceFile(sessionID: Int?) {
        state = LiveSessionDetailState(loading = true)

        val map = HashMap<String, Any>().apply {
            // A null sessionID throws here, after loading has already been published and before
            // any request is made.
            this["live_session_id"] = sessionID!!
            // Narrows the resource files to the type given by FILE_TYPE_ID.
            this["file_type_id"] = FILE_TYPE_ID
        }

        mBaseDisposables.add(
            liveAttendeeRepo.getLiveSessionResourceFile(map)
                .subscribe({
                    if (it.success)
                        state = LiveSessionDetailState(successLiveSessionFile = true, data = it.response)
                    else
                        state = LiveSessionDetailState(failure = true, message = it.networkError.message)
                }, {
                    state = LiveSessionDetailState(failure = true, message = it.localizedMessage ?: "")
                })
        )
    }

    /**
     * Returns false when the list has no organizer. The count includes the organizer's own entry,
     * so a result above 1 means another entry shares its userId. Example: userIds [7, 7, 9] with
     * the first 7 as organizer give a count of 2, so the result is true.
     */
    fun isOrganizerRepeatedInAttendeeList(attendeeList: List<LiveAttendee>): Boolean {

        val organizer =
            attendeeList.firstOrNull { it.getRole() == LiveAttendeeRole.ROLE_ORGANIZER } ?: return false

        val count = attendeeList.count { organizer.userId == it.userId }

        return count > 1
    }


    fun joinSession(passCode: String) {
        this.state = LiveSessionDetailState(loadingJoinSession = true)
        mBaseDisposables.add(
            liveAttendeeRepo.joinLiveSession(passCode)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it.success)
                        // Join results use their own success and failure flags, separate from the
                        // general ones.
                        this.state = LiveSessionDetailState(successJoinSession = true, data = it.response)
                    else
                        this.state = LiveSessionDetailState(
                            failureJoinSession = true,
                            message = it.networkError.message
                        )
                }, {
                    this.state =
                        LiveSessionDetailState(
                            failureJoinSession = true,
                            message = it.localizedMessage ?: ""
                        )
                })
        )
    }

    companion object {
        enum class LiveAttendeeRole {
            ROLE_PARTICIPANT,
            ROLE_MODERATOR,
            ROLE_ORGANIZER,
            ROLE_UNKNOWN
        }

        enum class LiveSessionStatus {
            SESSION_STARTED,
            SESSION_IN_10,
            SESSION_TOO_FAR,
            SESSION_COMPLETE,
            SESSION_CANCELLED,
            SESSION_ALREADY_CANCELLED,
            SESSION_EXPIRED,
            SESSION_OTHERS
        }

        const val SECTION = "section,assessment,assessmentSection"
        const val FILE_TYPE_ID = 41

        /**
         * Codes 1 to 3 map to participant, moderator and organizer. Any other value, null
         * included, maps to ROLE_UNKNOWN.
         */
        fun LiveAttendee.getRole(): LiveAttendeeRole {
            return when (role) {
                1 -> LiveAttendeeRole.ROLE_PARTICIPANT
                2 -> LiveAttendeeRole.ROLE_MODERATOR
                3 -> LiveAttendeeRole.ROLE_ORGANIZER
                else -> LiveAttendeeRole.ROLE_UNKNOWN
            }
        }

        fun LiveSession.getLiveSessionStatus(): LiveSessionStatus {

            // Maps the status code alone and ignores the session times. Codes outside 1, 2, 3 and
            // 10 fall through to SESSION_OTHERS.
            return when (status) {
                1 -> LiveSessionStatus.SESSION_ALREADY_CANCELLED
                2 -> LiveSessionStatus.SESSION_EXPIRED
                3 -> LiveSessionStatus.SESSION_COMPLETE
                10 -> LiveSessionStatus.SESSION_CANCELLED
                else -> LiveSessionStatus.SESSION_OTHERS
            }
        }

        fun LiveSession.getSessionType(): LiveSessionStatus {

            // Both times are parsed from ISO 8601 strings, and every comparison below is made
            // against the current time.
            val startDateTime = DateTime(DateTimeUtils.getCalendarDateFromIso8601(startsAt))
            val endDateTime = DateTime(DateTimeUtils.getCalendarDateFromIso8601(endsAt))
            val status = status
            val statusStarted = 1
            val statusCancelled = 10
            val statusComplete = 3
            val statusExpired = 2

            // check cancelled session
            return when {
                // The branches are checked in order and the first match wins, so a cancelled or
                // complete status code overrides what the times say.
                status == statusCancelled -> LiveSessionStatus.SESSION_CANCELLED
                // An expired status code only counts as expired once the end time has actually
                // passed. Otherwise evaluation continues with the time-based checks.
                status == statusExpired && endDateTime.isBeforeNow -> LiveSessionStatus.SESSION_EXPIRED
                status == statusStarted && startDateTime.isBeforeNow && endDateTime.isBeforeNow -> LiveSessionStatus.SESSION_EXPIRED
                status == statusComplete -> LiveSessionStatus.SESSION_COMPLETE
                // Reached only when no earlier status branch matched. A session counts as running
                // strictly between its start and end.
                startDateTime.isBeforeNow && endDateTime.isAfterNow -> LiveSessionStatus.SESSION_STARTED
                // Any remaining status whose end time is in the past is treated as expired.
                endDateTime.isBeforeNow -> LiveSessionStatus.SESSION_EXPIRED
                // start time minus 10 minutes equals the current time
                startDateTime.minusMinutes(10).isEqualNow -> LiveSessionStatus.SESSION_IN_10
                // current live time is after the start time minus 10 minutes
                startDateTime.minusMinutes(10).isBeforeNow -> LiveSessionStatus.SESSION_IN_10
                // Example: at 09:00, a start of 09:05 gives 08:55, which is before now, so the
                // result is SESSION_IN_10. A start of 09:30 gives 09:20, which is not before now,
                // so the result here is SESSION_TOO_FAR.
                startDateTime.isAfterNow -> LiveSessionStatus.SESSION_TOO_FAR
                else -> LiveSessionStatus.SESSION_OTHERS
            }
        }
    }
}
