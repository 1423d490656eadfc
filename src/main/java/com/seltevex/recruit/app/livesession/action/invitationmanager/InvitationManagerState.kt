/*
 * Keeps the state of an invitation editor: the chosen candidates, assessment candidates,
 * assessment, section, panel users, start and end times and time zone, plus a note of the last
 * field change. Each update method on InvitationManagerState returns a copy rather than changing
 * fields in place. A success swaps in a new InvitationManagerDataState built by its copy-returning
 * setters and records a FieldUpdate tagged with an UpdateType. A failure keeps the data and only
 * replaces the FieldUpdate. PreFetchState and LinearProgressState are separate holders, for a
 * prefetch step and a progress bar, built in the same copy-returning way.
 */
package com.seltevex.recruit.app.livesession.action.invitationmanager

import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.settings.pojo.SettingAllowedValue
import com.seltevex.recruit.models.user.pojo.User

import java.util.ArrayList

import org.joda.time.DateTime

/**
 * dataState carries the current values, while fieldUpdate describes only the most recent change,
 * so each success or failure call overwrites the previous event.
 */
data class InvitationManagerState(
    var dataState: InvitationManagerDataState = InvitationManagerDataState(),
    var fieldUpdate: FieldUpdate = FieldUpdate()
) {

    fun assessmentCandidatesUpdateSuccess(assessmentCandidateList: MutableList<AssessmentCandidate>): InvitationManagerState {
        // The positional copy arguments go to dataState and then fieldUpdate, and the new list is
        // also passed as extras so an observer gets the value along with the event.
        return copy(
            dataState.setAssessmentCandidates(assessmentCandidateList),
            fieldUpdate.success(UpdateType.ASSESSMENT_CANDIDATE, assessmentCandidateList)
        )
    }

    fun assessmentCandidatesUpdatefailure(extras: Any? = null): InvitationManagerState {
        // Only fieldUpdate is replaced, so the previously stored list stays in dataState after a
        // failure.
        return copy(fieldUpdate = fieldUpdate.failure(UpdateType.ASSESSMENT_CANDIDATE, extras))
    }

    fun assessmentSectionUpdateSuccess(assessmentSection: AssessmentSection?): InvitationManagerState {
        return copy(
            dataState.setAssessmentSection(assessmentSection),
            fieldUpdate.success(UpdateType.ASSESSMENT_SECTION, assessmentSection)
        )
    }

    fun assessmentSectionUpdatefailure(extras: Any? = null): InvitationManagerState {
        return copy(fieldUpdate = fieldUpdate.failure(UpdateType.ASSESSMENT_SECTION, extras))
    }

    fun assessmentUpdateSuccess(assessment: Assessment? = null): InvitationManagerState {
        return copy(dataState.setAssessment(assessment), fieldUpdate.success(UpdateType.ASSESSMENT, assessment))
    }

    fun assessmentUpdatefailure(extras: Any? = null): InvitationManagerState {
        return copy(fieldUpdate = fieldUpdate.failure(UpdateType.ASSESSMENT, extras))
    }

    /**
     * Like the other success methods, this stores the list reference as given; data class copy is
     * shallow, so the old and new states share the same list object.
     */
    fun candidatesUpdateSuccess(candidateList: MutableList<Candidate>): InvitationManagerState {
        return copy(dataState.setCandidates(candidateList), fieldUpdate.success(UpdateType.CANDIDATE, candidateList))
    }

    fun candidatesUpdatefailure(extras: Any? = null): InvitationManagerState {
        return copy(fieldUpdate = fieldUpdate.failure(UpdateType.CANDIDATE, extras))
    }

    /**
     * This writes startDate under the DATE tag, the same tag endDateUpdateSuccess uses, so only
     * extras shows which value changed.
     */
    fun dateUpdateSuccess(startTime: DateTime): InvitationManagerState {
        return copy(dataState.setStartDate(startTime), fieldUpdate.success(UpdateType.DATE, startTime))
    }

    fun dateUpdatefailure(extras: Any? = null): InvitationManagerState {
        return copy(fieldUpdate = fieldUpdate.failure(UpdateType.DATE, extras))
    }

    /**
     * This sets endDate under the DATE tag; endTimeUpdateSuccess writes the same endDate field
     * under END_TIME.
     */
    fun endDateUpdateSuccess(endTime: DateTime): InvitationManagerState {
        return copy(dataState.setEndDate(endTime), fieldUpdate.success(UpdateType.DATE, endTime))
    }

    fun endDateUpdatefailure(extras: Any? = null): InvitationManagerState {
        return copy(fieldUpdate = fieldUpdate.failure(UpdateType.DATE, extras))
    }

    /**
     * Date and time pickers both feed the one endDate DateTime; only the tag differs from
     * endDateUpdateSuccess.
     */
    fun endTimeUpdateSuccess(endTime: DateTime): InvitationManagerState {
        return copy(dataState.setEndDate(endTime), fieldUpdate.success(UpdateType.END_TIME, endTime))
    }

    fun endTimeUpdatefailure(extras: Any? = null): InvitationManagerState {
        return copy(fieldUpdate = fieldUpdate.failure(UpdateType.END_TIME, extras))
    }

    fun panelUpdateSuccess(panel: ArrayList<User>): InvitationManagerState {
        return copy(dataState.setPanel(panel), fieldUpdate.success(UpdateType.PANEL, panel))
    }

    fun panelUpdatefailure(extras: Any? = null): InvitationManagerState {
        return copy(fieldUpdate = fieldUpdate.failure(UpdateType.PANEL, extras))
    }

    /**
     * This writes the same startDate as dateUpdateSuccess but tags it START_TIME.
     */
    fun startTimeUpdateSuccess(startTime: DateTime): InvitationManagerState {
        return copy(dataState.setStartDate(startTime), fieldUpdate.success(UpdateType.START_TIME, startTime))
    }

    fun startTimeUpdatefailure(extras: Any? = null): InvitationManagerState {
        return copy(fieldUpdate = fieldUpdate.failure(UpdateType.START_TIME, extras))
    }

    fun timeZoneUpdateFailure(extras: Any? = null): InvitationManagerState {
        return copy(fieldUpdate = fieldUpdate.failure(UpdateType.TIME_ZONE, extras))
    }

    /**
     * The chosen SettingAllowedValue becomes both the stored time zone and the event extras.
     */
    fun timeZoneUpdateSuccess(timeZone: SettingAllowedValue): InvitationManagerState {
        return copy(dataState.setTimezone(timeZone), fieldUpdate.success(UpdateType.TIME_ZONE, timeZone))
    }

    /**
     * Default values are evaluated when an instance is built, and endDate's default reads the
     * startDate parameter. For example, building one at 09:00 on day D gives a start of D+10 at
     * 09:00 and an end of D+10 at 09:15. Passing only startDate keeps the 15-minute gap; passing
     * endDate replaces it.
     */
    data class InvitationManagerDataState(
        var candidateList: MutableList<Candidate>? = null,
        var assessmentCandidateList: MutableList<AssessmentCandidate>? = null,
        var assessment: Assessment? = null,
        var assessmentSection: AssessmentSection? = null,
        var panelUser: ArrayList<User>? = null,
        var startDate: DateTime = DateTime().plusDays(DEFAULT_DATE_INCREMENT_DAYS),
        var endDate: DateTime = startDate.plusMinutes(15),
        var timeZone: SettingAllowedValue? = null
    ) {
        // These setters return an updated copy instead of mutating this state
        fun setAssessmentCandidates(assessmentCandidateList: MutableList<AssessmentCandidate>): InvitationManagerDataState {
            return copy(assessmentCandidateList = assessmentCandidateList)
        }

        fun setCandidates(candidateList: MutableList<Candidate>): InvitationManagerDataState {
            return copy(candidateList = candidateList)
        }

        fun setTimezone(timeZone: SettingAllowedValue): InvitationManagerDataState {
            return copy(timeZone = timeZone)
        }

        fun setAssessment(assessment: Assessment? = null): InvitationManagerDataState {
            return copy(assessment = assessment)
        }

        fun setAssessmentSection(assessmentSection: AssessmentSection?): InvitationManagerDataState {
            return copy(assessmentSection = assessmentSection)
        }

        fun setEndDate(endDate: DateTime): InvitationManagerDataState {
            return copy(endDate = endDate)
        }

        /**
         * copy passes the current endDate along unchanged, so moving the start does not move the
         * end, and the start can end up after it.
         */
        fun setStartDate(startDate: DateTime): InvitationManagerDataState {
            return copy(startDate = startDate)
        }

        /**
         * This setter alone accepts null, which clears the panel.
         */
        fun setPanel(panelUser: ArrayList<User>?): InvitationManagerDataState {
            return copy(panelUser = panelUser)
        }
    }

    /**
     * NONE is the tag of a default FieldUpdate, before any update has happened.
     */
    enum class UpdateType {
        NONE,
        CANDIDATE,
        ASSESSMENT_CANDIDATE,
        ASSESSMENT,
        ASSESSMENT_SECTION,
        PANEL,
        DATE,
        START_TIME,
        END_TIME,
        TIME_ZONE
    }

    /**
     * The default instance has both flags false, meaning no change yet. Instances from success()
     * or failure() set exactly one flag.
     */
    data class FieldUpdate(
        var type: UpdateType = UpdateType.NONE,
        var success: Boolean = false,
        var failure: Boolean = false,
        var extras: Any? = null
    ) {
        /**
         * This builds a fresh instance and ignores the receiver's fields, which serve only as a
         * place to call it from.
         */
        fun failure(type: UpdateType, extras: Any?): FieldUpdate {
            return FieldUpdate(type, false, true, extras)
        }

        fun success(type: UpdateType, extras: Any?): FieldUpdate {
            return FieldUpdate(type, true, false, extras)
        }
    }

    /**
     * progress, success and failure each reset all three flags. Only complete sets
     * preFetchComplete, and none of the other transitions clear it. Only failure writes type, so
     * the other calls keep the existing one.
     */
    data class PreFetchState(
        var preFetchProgress: Boolean = false,
        var preFetchSuccess: Boolean = false,
        var preFetchFailure: Boolean = false,
        var preFetchComplete: Boolean = false,
        var type: UpdateType? = null,
        var extras: Any? = null
    ) {
        /**
         * complete clears the progress, success and failure flags. extras defaults to null, so
         * calling with no argument also drops the previous extras.
         */
        fun complete(extras: Any? = null): PreFetchState {
            return copy(
                preFetchProgress = false,
                preFetchSuccess = false,
                preFetchFailure = false,
                preFetchComplete = true,
                extras = extras
            )
        }

        /**
         * type defaults to null, so a failure with no type also erases any earlier type.
         */
        fun failure(type: UpdateType? = null, extras: Any? = null): PreFetchState {
            return copy(
                preFetchProgress = false,
                preFetchSuccess = false,
                preFetchFailure = true,
                type = type,
                extras = extras
            )
        }

        /**
         * Starting progress clears an earlier success or failure, but preFetchComplete is left as
         * it was.
         */
        fun progress(extras: Any? = null): PreFetchState {
            return copy(
                preFetchProgress = true,
                preFetchSuccess = false,
                preFetchFailure = false,
                extras = extras
            )
        }

        fun success(extras: Any? = null): PreFetchState {
            return copy(
                preFetchProgress = false,
                preFetchSuccess = true,
                preFetchFailure = false,
                extras = extras
            )
        }
    }

    /**
     * loading drives whether a bar is shown, and message is the text passed to showLinearProgress.
     */
    data class LinearProgressState(
        var loading: Boolean = false,
        var message: String = ""
    ) {
        companion object {
            fun showLinearProgress(message: String): LinearProgressState {
                return LinearProgressState(true, message)
            }

            /**
             * This returns the constructor defaults, with loading set to false.
             */
            fun hideLinearProgress(): LinearProgressState {
                return LinearProgressState()
            }
        }
    }

    companion object {
        /**
         * Number of days added to the current time to get the default startDate.
         */
        const val DEFAULT_DATE_INCREMENT_DAYS = 10
    }
}
