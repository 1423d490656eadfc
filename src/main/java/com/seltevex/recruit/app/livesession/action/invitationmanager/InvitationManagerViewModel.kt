/*
 * Abstract view model that gathers what a live session invitation needs: candidates, panel,
 * assessment, section, assessment candidates, time zone, date, and start and end times. Each
 * selection handler checks its input, often an ArrayList extra in an Intent under a key that
 * defaults to "selected_items". It then replaces `state` with a success or failure copy, and the
 * setter publishes every replacement. Date and time handlers work in the chosen time zone, or the
 * device default, and keep the end at least MIN_LIVE_SESSION_DURATION minutes after the start.
 * Prefill reads an AssessmentSectionCandidate, copying embedded objects or fetching them by id on
 * the io scheduler, and each fetch reports through `preFetchState`. `getPreFetchStateObservable`
 * must be subscribed before `preFetchState` is assigned, because the emitter it publishes to is
 * set only on subscription.
 */
package com.seltevex.recruit.app.livesession.action.invitationmanager

import android.content.Intent
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.app.livesession.action.getDefaultEndTime
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.assessment.pojo.Assessment
import com.seltevex.recruit.models.assessment.repo.AssessmentRepositoryI
import com.seltevex.recruit.models.assessmentcandidate.pojo.AssessmentCandidate
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepositoryI
import com.seltevex.recruit.models.assessmentsection.pojo.AssessmentSection
import com.seltevex.recruit.models.assessmentsection.repo.AssessmentSectionRepositoryI
import com.seltevex.recruit.models.assessmentsectioncandidate.pojo.AssessmentSectionCandidate
import com.seltevex.recruit.models.candidate.pojo.Candidate
import com.seltevex.recruit.models.settings.pojo.SettingAllowedValue
import com.seltevex.recruit.models.user.pojo.User
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

abstract class InvitationManagerViewModel :
    BaseViewModel<InvitationManagerState>() {
    companion object {
        const val REQUEST_SELECT_CANDIDATE = 101
        const val REQUEST_SELECT_ASSESSMENT = 102
        const val REQUEST_SELECT_ASSESSMENT_SECTION = 103
        const val REQUEST_SELECT_PANEL = 104
        /**
         * Minutes, used with plusMinutes as the shortest gap allowed between start and end.
         */
        const val MIN_LIVE_SESSION_DURATION = 15
    }

    /**
     * Handlers never change this value in place; they assign a new copy, and the setter publishes
     * it. Writing fields of state.dataState directly, as preFillWithASSC does, publishes nothing.
     */
    open var state: InvitationManagerState = InvitationManagerState()
        set(value) {
            field = value
            publishState(value)
        }

    /**
     * Counts outstanding fetches in preFetchCount. A state with preFetchProgress adds one, and a
     * state with success or failure subtracts one. For example, two progress states bring the
     * count to 2, the first success brings it to 1, and the second brings it to 0, at which point
     * a complete() copy is also emitted.
     */
    var preFetchState: InvitationManagerState.PreFetchState
            = InvitationManagerState.PreFetchState(
        false, false, false, false, null, null
    )
        set(value) {
            field = value
            publishPreFetchState(value)
            if(field.preFetchProgress) {
                preFetchCount++
            }
            if(field.preFetchSuccess || field.preFetchFailure) {
                preFetchCount--
            }
            // The complete() copy goes only to subscribers, and the field keeps the value that was
            // assigned.
            if(preFetchCount == 0 && !field.preFetchComplete) {
                publishPreFetchState(field.complete())
            }
        }

    @Inject
    lateinit var assessmentRepositoryI: AssessmentRepositoryI

    @Inject
    lateinit var assessmentCandidateRepositoryI: AssessmentCandidateRepositoryI

    @Inject
    lateinit var assessmentSectionRepositoryI: AssessmentSectionRepositoryI

    /**
     * These three flags only ever go from false to true, through setStartTimeSet, setEndTimeSet
     * and setDateSet.
     */
    private var startTimeSetFlag = false
    private var endTimeSetFlag = false
    private var dateSetFlag = false
    val candidates: List<Candidate>?
        get() = state.dataState.candidateList
    var preFetchCount = 0

    /**
     * Builds a new list on every read, so changes to the returned list do not reach the state.
     */
    val panel: List<User>?
        get() = state.dataState.panelUser?.toList()

    val assessmentCandidatesList: List<AssessmentCandidate>?
        get() = state.dataState.assessmentCandidateList

    val assessment: Assessment?
        get() = state.dataState.assessment

    val dataState: InvitationManagerState.InvitationManagerDataState
        get() = state.dataState

    init {
        // If appComponent is null, the lateinit repositories stay unset, and the first fetch
        // throws UninitializedPropertyAccessException.
        MainApplication.appComponent?.inject(this)
    }

    /**
     * Created on first access, so startWith emits whatever `state` holds at that moment. `share`
     * lets all subscribers use one upstream, and that upstream's emitter is handed to
     * setStateEmitter.
     */
    override val stateObservable: Observable<InvitationManagerState> by lazy {
        Observable.create<InvitationManagerState>{
            setStateEmitter(it)
        }.startWith(state).share()
    }

    private lateinit var preFetchStateEmitter: Emitter<InvitationManagerState.PreFetchState>

    /**
     * The create lambda runs only when the first subscriber arrives, and that is when
     * preFetchStateEmitter is assigned. Until then, publishPreFetchState would throw.
     */
    private val preFetchStateObservableLazy = lazy {
        Observable.create<InvitationManagerState.PreFetchState>{
            preFetchStateEmitter = it
        }.startWith(preFetchState).share()
    }

    open fun isStartTimeSet() = startTimeSetFlag

    open fun isEndTimeSet() = endTimeSetFlag

    open fun isDateSet() = dateSetFlag

    open fun onSelectCandidateResult(candidates: List<Candidate>) {
        // Copies the list so the caller's list and the state do not share storage.
        state = state.candidatesUpdateSuccess(ArrayList(candidates))
    }

    /**
     * Returns null when the value is usable; otherwise returns a message. A null zone, a null
     * itemValue and an empty itemValue are all rejected.
     */
    open fun validateTimezoneResult(selectedTimeZone: SettingAllowedValue?): String? {
        return try {
            if(selectedTimeZone?.itemValue == null ||
                selectedTimeZone.itemValue.equals("")) {
                "Invalid data received."
            } else {
                null
            }
        } catch(t: Exception) {
            Timber.e(t)
            t.localizedMessage
        }
    }

    /**
     * With isPreFill true, a failed check is silently ignored. On success, the date, then the
     * start, then the end are applied again so the stored times take on the new zone's wall-clock
     * fields. These calls pass isPreFill false, so a stored time now in the past produces a
     * failure.
     */
    open fun onSelectTimeZoneResult(selectedTimeZoneResult: SettingAllowedValue?,
                               isPreFill: Boolean = false) {
        try {
            val selectedFailureMessage = validateTimezoneResult(selectedTimeZoneResult)
            if(selectedFailureMessage != null) {
                if(!isPreFill) {
                    state = state.timeZoneUpdateFailure(selectedFailureMessage)
                }
                return
            }

            // Validation has already rejected null, so this only lets the compiler narrow the
            // type.
            selectedTimeZoneResult ?: return

            state = state.timeZoneUpdateSuccess(selectedTimeZoneResult)
            onSelectDate(
                year = dataState.startDate.year,
                month = dataState.startDate.monthOfYear,
                dayOfMonth = dataState.startDate.dayOfMonth,
                isDateSet = true,
                isPreFill = false
            )
            onSelectStartTime(
                hours = dataState.startDate.hourOfDay,
                minutes = dataState.startDate.minuteOfHour,
                isStartTimeSet = true,
                isPreFill = false
            )
            onSelectEndTime(
                hours = dataState.endDate.hourOfDay,
                minutes = dataState.endDate.minuteOfHour,
                isEndTimeSet = true,
                isPreFill = false
            )
        } catch (t: Exception) {
            state = state.timeZoneUpdateFailure(t.localizedMessage)
        }
    }

    /**
     * Returns true only when newEndDate is more than 15 minutes after start. Otherwise it replaces
     * the end with startDate.getDefaultEndTime(), marks the end as set, and returns false. For
     * example, with start 10:00, an end of 10:15 is reset, while 10:16 returns true.
     */
    open fun isStartLessThanNewDate(newEndDate: DateTime): Boolean {
        var startTimeLessThanEndTime = false
        if(newEndDate <= dataState.startDate.plusMinutes(MIN_LIVE_SESSION_DURATION)) {
            state = state.endTimeUpdateSuccess(dataState.startDate.getDefaultEndTime())
            setEndTimeSet(true)
        } else {
            startTimeLessThanEndTime = true
        }
        return startTimeLessThanEndTime
    }

    open fun isStartLessThanEndTime() {
        // Adjusts the end only when it is not after the start; an end one minute after start is
        // left alone here.
        if (dataState.endDate <= dataState.startDate) {
            state = state.endTimeUpdateSuccess(dataState.startDate.getDefaultEndTime())
        }
    }

    /**
     * `month` is 1-based, following Joda's monthOfYear. A failed check is recorded as both
     * start-time and end-time failures, not as a date failure.
     */
    open fun onSelectDate(year: Int, month: Int, dayOfMonth: Int,
                     isDateSet: Boolean = true,
                     isPreFill: Boolean = false) {
        try {
            val dateSelectFailureMessage = validateSelectDateResult(year, month, dayOfMonth)
            if(dateSelectFailureMessage != null) {
                state = state.startTimeUpdatefailure(dateSelectFailureMessage)
                state = state.endTimeUpdatefailure(dateSelectFailureMessage)
                return
            }

            val timeZone = if(state.dataState.timeZone?.itemValue != null) {
                // forID throws for an unknown id; the catch below turns that into the generic date
                // failure.
                DateTimeZone.forID(state.dataState.timeZone?.itemValue)
            } else {
                DateTimeZone.getDefault()
            }

            // Keeps the stored hours and minutes, replaces the calendar fields, then reinterprets
            // the same wall-clock fields in the chosen zone. An impossible day, such as 29
            // February in a non-leap year, makes Joda throw, which ends in the catch.
            val startDate = state.dataState.startDate.withYear(year)
                .withMonthOfYear(month).withDayOfMonth(dayOfMonth)
                .withZoneRetainFields(timeZone)

            val endDate = state.dataState.endDate.withYear(year)
                .withMonthOfYear(month).withDayOfMonth(dayOfMonth)
                .withZoneRetainFields(timeZone)

            if(isPreFill) {
                state = state.dateUpdateSuccess(startDate)
                state = state.endDateUpdateSuccess(endDate)
                return
            } else if (!startDate.toDate().after(DateTime.now(timeZone).toDate()) &&
                !startDate.toLocalDate().isEqual(DateTime.now().toLocalDate())) {
                state = state.dateUpdateSuccess(DateTime(timeZone))
                state = state.dateUpdatefailure("Please select a valid date.")
                state = state.endDateUpdateSuccess(
                    state.dataState.startDate.plusMinutes(MIN_LIVE_SESSION_DURATION))
            } else {
                state = state.dateUpdateSuccess(startDate)
                state = state.endDateUpdateSuccess(endDate)
                // Prefill and rejected dates return or branch before this, so they never mark the
                // date as set.
                setDateSet(isDateSet)
            }
        } catch (t: Exception) {
            state = state.dateUpdatefailure("An unknown error occurred. Please try again later.")
        }
    }

    /**
     * Once true, the flag stays true; passing false afterwards has no effect.
     */
    open fun setDateSet(value: Boolean) {
        if(!dateSetFlag) {
            dateSetFlag = value
        }
    }

    /**
     * Changes only the hour and minute of the stored start. A 30-second grace lets a time picked
     * within the current minute still count as future.
     */
    open fun onSelectStartTime(hours: Int, minutes: Int,
                          isStartTimeSet: Boolean = true,
                          isPreFill: Boolean = false) {
        try {
            val timeSelectFailureMessage = validateTime(hours, minutes)
            if(timeSelectFailureMessage != null) {
                state = state.startTimeUpdatefailure(timeSelectFailureMessage)
                return
            }

            val timeZone = if(state.dataState.timeZone?.itemValue != null) {
                DateTimeZone.forID(state.dataState.timeZone?.itemValue)
            } else {
                DateTimeZone.getDefault()
            }

            val localDateTime = state.dataState.startDate.
                withHourOfDay(hours).withMinuteOfHour(minutes).withZoneRetainFields(timeZone)
            if(isPreFill) {
                state = state.startTimeUpdateSuccess(localDateTime)
                return
            } else if(localDateTime.isBefore(DateTime.now(timeZone).minusSeconds(30))) {
                state =
                    state.startTimeUpdatefailure("Please select future date and time.")
                return
            } else if (localDateTime.isAfter(DateTime.now(timeZone).minusSeconds(30))) {
                state = state.startTimeUpdateSuccess(localDateTime)
                // First pulls an end that is not after the start back to the default end, and only
                // then records the start as set.
                isStartLessThanEndTime()
                setStartTimeSet(isStartTimeSet)
            } else {
                state = state.startTimeUpdateSuccess(state.dataState.startDate
                    .withHourOfDay(DateTime(timeZone).hourOfDay)
                    .withMinuteOfHour(DateTime(timeZone).minuteOfHour))
            }

            // End is checked against start here. If it is more than 15 minutes after start
            // it is kept. Otherwise isStartLessThanNewDate sets it to
            // getDefaultEndTime(start). For example, start 10:00 with end 11:00 keeps end 11:00.
            if(isStartLessThanNewDate(state.dataState.endDate)) {
                // Re-stores the end that has just passed the 15-minute check, so that it is marked
                // as set.
                val newEndTime = dataState.endDate
                state = state.endTimeUpdateSuccess(newEndTime)
                setEndTimeSet(true)
            }
        } catch (t: Exception) {
            // Joda throws for fields out of range, such as hours 24, which validateTime accepts.
            // The message becomes the start-time failure.
            state = state.startTimeUpdatefailure(t.localizedMessage)
        }
    }

    open fun onSelectEndTime(hours: Int, minutes: Int,
                        validateWithStartTime: Boolean = true,
                        isEndTimeSet: Boolean = true,
                        isPreFill: Boolean = false) {
        try {
            val timeSelectFailureMessage = validateTime(hours, minutes)
            if(timeSelectFailureMessage != null) {
                state = state.endTimeUpdatefailure(timeSelectFailureMessage)
                return
            }

            val timeZone = if(state.dataState.timeZone?.itemValue != null) {
                DateTimeZone.forID(state.dataState.timeZone?.itemValue)
            } else {
                DateTimeZone.getDefault()
            }

            // Starts from the current instant in the zone, so seconds and milliseconds come from
            // now, while the date fields come from the stored end.
            val newEndDate = DateTime(timeZone).withYear(dataState.endDate.year)
                .withMonthOfYear(dataState.endDate.monthOfYear)
                .withDayOfMonth(dataState.endDate.dayOfMonth)
                .withHourOfDay(hours).withMinuteOfHour(minutes)
            if(isPreFill) {
                state = state.endTimeUpdateSuccess(newEndDate)
                return
            } else if(newEndDate.isBefore(DateTime.now(timeZone).minusSeconds(30))) {
                state = state.endTimeUpdatefailure("Please select future date and time.")
                return
            } else if(newEndDate.isAfter(DateTime.now(timeZone)) &&
                newEndDate.isAfter(dataState.startDate)) {
                if(validateWithStartTime) {
                    // For example, with start 10:00, picking 10:10 makes isStartLessThanNewDate
                    // return false after writing the default end. The else branch then overwrites
                    // that with 10:15.
                    if(isStartLessThanNewDate(newEndDate)) {
                        state = state.endTimeUpdateSuccess(newEndDate)
                        setEndTimeSet(isEndTimeSet)
                    } else {
                        val endTime = dataState.startDate.plusMinutes(MIN_LIVE_SESSION_DURATION)
                        state = state.endTimeUpdateSuccess(endTime)
                    }
                } else {
                    state = state.endTimeUpdateSuccess(newEndDate)
                    setEndTimeSet(isEndTimeSet)
                }
            } else {
                val endTime = dataState.startDate.plusMinutes(MIN_LIVE_SESSION_DURATION)
                state = state.endTimeUpdateSuccess(endTime)
            }
        } catch (t: Exception) {
            state = state.endTimeUpdatefailure(t.localizedMessage)
        }
    }

    open fun setStartTimeSet(value: Boolean) {
        if(!startTimeSetFlag) {
            startTimeSetFlag = value
        }
    }


    open fun setEndTimeSet(value: Boolean) {
        if(!endTimeSetFlag) {
            endTimeSetFlag = value
        }
    }

    /**
     * Checks only that the extra is an ArrayList, not what its elements are. Failing
     * deserialization is logged and returned as the message.
     */
    open fun validateUserResult(key: String, data: Intent?): String? {
        return try {
            val list = data?.getSerializableExtra(key)
            if(list == null || list !is ArrayList<*>) {
                "Invalid data received."
            } else {
                null
            }
        } catch (t: Exception) {
            Timber.e(t)
            t.localizedMessage
        }
    }

    open fun onSelectPanelResult(data: Intent?, intentKey: String? = null) {
        try {
            val selectedPanelFailureMessage = validateUserResult(intentKey
                ?: "selected_items", data)
            if(selectedPanelFailureMessage != null) {
                state = state.panelUpdatefailure(selectedPanelFailureMessage)
                return
            }

            // Validation guarantees the extra is a non-null ArrayList. Elements that are not User
            // are dropped silently, and an empty list is stored as success, which isPanelValid
            // then reports as invalid.
            val panelList = data?.getSerializableExtra(intentKey
                ?: "selected_items") as ArrayList<*>
            state = state.panelUpdateSuccess(ArrayList(panelList.filterIsInstance<User>()))
        } catch (t: Exception) {
            state = state.panelUpdatefailure(t.localizedMessage)
        }
    }

    open fun onSelectPanelResult(panel: List<User>) {
        state = state.panelUpdateSuccess(ArrayList(panel))
    }

    open fun validateCandidate(key: String, data: Intent?): String? {
        return try {
            val candidateList = data?.getSerializableExtra(key)
            if(candidateList == null || candidateList !is ArrayList<*>) {
                "Invalid data received."
            } else {
                null
            }
        } catch (t: Exception) {
            Timber.e(t)
            t.localizedMessage
        }
    }

    /**
     * Same flow as the panel handler: validate the key, read the list, keep only Candidate
     * elements, and publish a success.
     */
    open fun onSelectCandidateResult(data: Intent?, intentKey: String? = null) {
        try {
            val selectedCandidateFailureMessage = validateCandidate(intentKey
                ?: "selected_items", data)
            if(selectedCandidateFailureMessage != null) {
                state = state.candidatesUpdatefailure(selectedCandidateFailureMessage)
                return
            }

            val candidateList = data?.getSerializableExtra(intentKey
                ?: "selected_items") as ArrayList<*>
            state = state.candidatesUpdateSuccess(ArrayList(candidateList
                .filterIsInstance<Candidate>()))
        } catch (t: Exception) {
            state = state.candidatesUpdatefailure(t.localizedMessage)
        }
    }

    open fun fetchCandidates(candidateIds: List<Int>) {
    }

    /**
     * No observeOn is applied, so both callbacks, and the state assignments they make, run on an
     * io thread. The disposable goes into mBaseDisposables.
     */
    open fun fetchAssessment(assessmentId: Int) {
        this.mBaseDisposables.add(
            assessmentRepositoryI.getAssessment(assessmentId)
                .subscribeOn(Schedulers.io()).subscribe({
                    if(it.success) {
                        // Goes through onSelectAssessmentResult, which also tries to auto-select a
                        // lone section.
                        onSelectAssessmentResult(it.response as Assessment)
                        preFetchState = preFetchState.success("Successfully fetched assessment.")
                    } else {
                        preFetchState = preFetchState
                            .failure(extras = "Failed to fetch assessment.")
                    }
                }, {
                    preFetchState = preFetchState
                        .failure(extras = "Failed to fetch assessment.")
                })
        )
    }

    open fun fetchAssessmentSection(assessmentSectionId: Int) {
        this.mBaseDisposables.add(
            assessmentSectionRepositoryI.getAssessmentSectionWithSection(assessmentSectionId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if(it.success) {
                        onSelectAssessmentSectionResult(it.response as AssessmentSection)
                        preFetchState = preFetchState.success("Successfully fetched assessment.")
                    } else {
                        preFetchState = preFetchState
                            .failure(extras = "Failed to fetch assessment.")
                    }
                }, {
                    preFetchState = preFetchState
                        .failure(extras = "Failed to fetch assessment.")
                })
        )
    }

    open fun fetchAssessmentCandidates(assessmentCandidateIds: List<Int>) {
        this.mBaseDisposables.add(
            assessmentCandidateRepositoryI.getAssessmentCandidates(assessmentCandidateIds)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if(it.success) {
                        // Unlike the other fetches, failure here is tagged
                        // UpdateType.ASSESSMENT_SECTION.
                        onSelectAssessmentCandidatesResult(it.response as List<AssessmentCandidate>)
                        preFetchState = preFetchState.success("Successfully fetched assessment.")
                    } else {
                        preFetchState = preFetchState.failure(InvitationManagerState.UpdateType
                            .ASSESSMENT_SECTION, "Failed to fetch assessment.")
                    }
                }, {
                    preFetchState = preFetchState.failure(InvitationManagerState.UpdateType
                        .ASSESSMENT_SECTION, "Failed to fetch assessment.")
                })
        )
    }

    /**
     * Fills only the parts that are still empty, preferring objects embedded in the extra and
     * otherwise fetching by id. Each fetch later reports to preFetchState. Extras that are null or
     * of another type leave everything unchanged.
     */
    open fun preFillWithASSC(data: Intent?, intentKey: String) {
        if(data != null) {
            val candidate = data.getSerializableExtra(intentKey)
            if(candidate != null && candidate is AssessmentSectionCandidate) {
                // Assessment candidates are filled only when neither they nor plain candidates
                // have been chosen yet.
                if(state.dataState.assessmentCandidateList == null && state.dataState.candidateList == null) {
                    if(candidate.assessmentCandidate != null) {
                        // Written directly into dataState, so this is not published until the next
                        // state assignment.
                        state.dataState.assessmentCandidateList = listOfNotNull(candidate.assessmentCandidate).toMutableList()
                    } else if(candidate.assessmentCandidateId != null) {
                        fetchAssessmentCandidates(listOfNotNull(candidate.assessmentCandidateId))
                    }
                }

                if(state.dataState.assessmentSection == null) {
                    if(candidate.assessmentSection != null) {
                        state.dataState.assessmentSection = candidate.assessmentSection
                    } else if(candidate.assessmentSectionId != null) {
                        fetchAssessmentSection(candidate.assessmentSectionId!!)
                    }
                }

                if(state.dataState.assessment == null) {
                    if(candidate.assessment != null) {
                        // A directly copied assessment skips
                        // runSilentSingleAssessmentSectionSelection; only the fetched path
                        // triggers it.
                        state.dataState.assessment = candidate.assessment
                    } else if(candidate.assessmentId != null) {
                        fetchAssessment(candidate.assessmentId!!)
                    }
                }
            }
        }
    }

    open fun validateAssessmentCandidates(key: String, data: Intent?): String? {
        return try {
            val list = data?.getSerializableExtra(key)
            if(list == null || list !is ArrayList<*>) {
                "Invalid data received."
            } else {
                null
            }
        } catch (t: Exception) {
            Timber.e(t)
            t.localizedMessage
        }
    }

    fun onSelectAssessmentCandidatesResult(data: Intent?, intentKey: String? = null) {
        try {
            val selectedAssessmentCandidatesFailureMessage = validateAssessmentCandidates(intentKey
                ?: "selected_items", data)
            if(selectedAssessmentCandidatesFailureMessage != null) {
                state = state.assessmentCandidatesUpdatefailure(selectedAssessmentCandidatesFailureMessage)
                return
            }

            // Safe after validation. Elements that are not AssessmentCandidate are dropped.
            val assessmentCandidates = data!!.getSerializableExtra(intentKey
                ?: "selected_items")!! as ArrayList<*>
            state = state.assessmentCandidatesUpdateSuccess(
                ArrayList(assessmentCandidates.filterIsInstance<AssessmentCandidate>()))
        } catch (t: Exception) {
            state = state.assessmentCandidatesUpdatefailure(t.localizedMessage)
        }
    }

    open fun onSelectAssessmentCandidatesResult(assessmentCandidates: List<AssessmentCandidate>) {
        state = state.assessmentCandidatesUpdateSuccess(ArrayList(assessmentCandidates))
    }

    /**
     * Rejects a year before the current calendar year, a month outside 1 to 12, a day outside 1 to
     * 31, February days past 29 and the 31st of April, June, September or November. For example,
     * (2, 29) passes this check in every year and is left to Joda to reject.
     */
    public open fun validateSelectDateResult(year: Int, month: Int, dayOfMonth: Int): String? {
        if(year < Calendar.getInstance().get(Calendar.YEAR)){
            return "Invalid year"
        }
        if(month !in 1..12){
            return "Invalid month"
        }
        if(!((dayOfMonth in 1..31 && (dayOfMonth <= 29 || month != 2)) &&
                    (dayOfMonth <= 30 || listOf(4, 6, 9, 11).none { m -> m == month }))) {
            return "Invalid Date"
        }
        return null
    }

    open fun validateAssessmentResult(key: String, data: Intent?): String? {
        return try {
            val list = data?.getSerializableExtra(key)
            if(list == null || list !is ArrayList<*>) {
                "Invalid data received."
            } else {
                null
            }
        } catch (t: Exception) {
            Timber.e(t)
            t.localizedMessage
        }
    }

    open fun onSelectAssessmentResult(data: Intent?, intentKey: String? = null) {
        try {
            val selectedAssessmentFailureMessage = validateAssessmentResult(intentKey
                ?: "selected_items", data)
            if(selectedAssessmentFailureMessage != null) {
                state = state.assessmentUpdatefailure(selectedAssessmentFailureMessage)
                return
            }

            val assessmentList = data!!.getSerializableExtra(intentKey
                ?: "selected_items")!! as ArrayList<*>
            // An empty selection clears the assessment but leaves any chosen section as it is.
            if(assessmentList.isEmpty()) {
                state = state.assessmentUpdateSuccess(null)
                return
            }

            // Throws IndexOutOfBoundsException when the list holds no Assessment; the catch
            // reports it as a failure.
            val assessment = assessmentList.filterIsInstance<Assessment>()[0]

            // Choosing the assessment already held changes nothing. A different one clears the
            // section first, so the auto-selection below can run.
            if(dataState.assessment?.id != assessment.id) {
                state = state.assessmentSectionUpdateSuccess(null)
                state = state.assessmentUpdateSuccess(assessment)
                runSilentSingleAssessmentSectionSelection(assessment)
            }
        } catch (t: Exception) {
            state = state.assessmentUpdatefailure(t.localizedMessage)
        }
    }

    /**
     * Does not clear the section, so auto-selection runs only if no section is held yet.
     */
    open fun onSelectAssessmentResult(assessment: Assessment) {
        state = state.assessmentUpdateSuccess(assessment)
        runSilentSingleAssessmentSectionSelection(assessment)
    }

    open fun validateAssessmentSection(key: String, data: Intent?): String? {
        return try {
            val list = data?.getSerializableExtra(key)
            if(list == null || list !is ArrayList<*>) {
                "Invalid data received."
            } else {
                null
            }
        } catch (t: Exception) {
            Timber.e(t)
            t.localizedMessage
        }
    }

    open fun onSelectAssessmentSectionResult(data: Intent?, intentKey: String? = null) {
        try {
            val selectedAssessmentSectionFailureMessage =
                validateAssessmentSection(intentKey
                    ?: "selected_items", data)
            if(selectedAssessmentSectionFailureMessage != null) {
                state = state.assessmentSectionUpdatefailure(selectedAssessmentSectionFailureMessage)
                return
            }

            // Reads the extra twice; the second read, below, takes the first element. An element
            // of another type throws ClassCastException, which is caught.
            if((data!!.getSerializableExtra(intentKey
                    ?: "selected_items")!! as ArrayList<*>).isEmpty()) {
                state = state.assessmentSectionUpdateSuccess(null)
                return
            }

            val assessmentSectionResult = data.getSerializableExtra(intentKey
                ?: "selected_items")!! as ArrayList<*>
            state = state.assessmentSectionUpdateSuccess(assessmentSectionResult[0] as AssessmentSection)
        } catch (t: Exception) {
            state = state.assessmentSectionUpdatefailure(t.localizedMessage)
        }
    }

    open fun onSelectAssessmentSectionResult(assessmentSection: AssessmentSection) {
        state = state.assessmentSectionUpdateSuccess(assessmentSection)
    }

    /**
     * Acts only when no section id is held and the assessment has an id. It asks for the
     * assessment's sections with the query expand=section.
     */
    open fun runSilentSingleAssessmentSectionSelection(assessment: Assessment) {
        if(state.dataState.assessmentSection?.id == null) {
            val query = hashMapOf<String, Any>(Pair("expand", "section"))
            if(assessment.id != null) {
                this.mBaseDisposables.add(
                    assessmentSectionRepositoryI.getAssessmentSections(assessment.id!!, query)
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            // By the time the result arrives, the user may have picked another
                            // assessment or a section. So a section is applied only if the same
                            // assessment is still current, no section is held, and exactly one
                            // section came back. Errors are only logged.
                            if(it.success
                                && assessment.id == this.state.dataState.assessment?.id
                                && this.state.dataState.assessmentSection?.id == null
                                && (it.response as List<*>).size == 1
                            ) {
                                // A lone section is selected automatically unless its type id is 7
                                val typeId = (it.response as List<AssessmentSection>)
                                    .first().section?.typeId
                                if(typeId == null || typeId != 7) {
                                    onSelectAssessmentSectionResult(
                                        (it.response as List<AssessmentSection>).first()
                                    )
                                }
                            }
                        }, { Timber.e(it) })
                )
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if the prefetch observable has not been
     * subscribed yet.
     */
    private fun publishPreFetchState(preFetchState: InvitationManagerState.PreFetchState) {
        preFetchStateEmitter.onNext(preFetchState)
    }

    fun getPreFetchStateObservable() = preFetchStateObservableLazy.value

    /**
     * A missing list or an empty list both count as invalid.
     */
    open fun isCandidateValid() = state.dataState.candidateList?.isNotEmpty() ?: false

    open fun isPanelValid() = state.dataState.panelUser?.isNotEmpty() ?: false

    open fun isAssessmentSectionValid() = state.dataState.assessmentSection != null &&
            state.dataState.assessmentSection != null

    open fun isAssessmentCandidateValid() = state.dataState.assessmentCandidateList?.isNotEmpty() ?: false

    /**
     * Valid only if a start was accepted through onSelectStartTime and it is still no more than 30
     * seconds in the past.
     */
    open fun isStartTimeValid(): Boolean {
        val timeZone = if(state.dataState.timeZone?.itemValue != null) {
            DateTimeZone.forID(state.dataState.timeZone?.itemValue)
        } else {
            DateTimeZone.getDefault()
        }

        return isStartTimeSet() && dataState.startDate.isAfter(DateTime.now(timeZone).minusSeconds(30))
    }

    open fun isEndTimeValid(): Boolean {
        val timeZone = if(state.dataState.timeZone?.itemValue != null) {
            DateTimeZone.forID(state.dataState.timeZone?.itemValue)
        } else {
            DateTimeZone.getDefault()
        }

        return isEndTimeSet() && dataState.endDate.isAfter(DateTime.now(timeZone).minusSeconds(30))
    }

    /**
     * Uses the same rule as onSelectDate: the start is after now in the zone, or falls on today's
     * date in the device zone.
     */
    open fun isDateValid(): Boolean {
        val timeZone = if(state.dataState.timeZone?.itemValue != null) {
            DateTimeZone.forID(state.dataState.timeZone?.itemValue)
        } else {
            DateTimeZone.getDefault()
        }

        return isDateSet() && (dataState.startDate.toDate()
            .after(DateTime.now(timeZone).toDate()) ||
                dataState.startDate.toLocalDate().isEqual(DateTime.now().toLocalDate()))
    }

    /**
     * Checks only for null; an empty itemValue passes here although validateTimezoneResult rejects
     * it.
     */
    fun isTimezoneValid() = state.dataState.timeZone?.itemValue != null

    open fun isAssessmentValid() = state.dataState.assessment != null &&
            state.dataState.assessment != null

    /**
     * Accepts hours 0 to 24 inclusive and minutes 0 to 59, returning a message for anything
     * outside or null when both are in range.
     */
    open fun validateTime(hours: Int, minutes: Int): String? {
        return if (hours < 0 || hours > 24) {
            "Invalid hours"
        } else if (minutes < 0 || minutes > 59) {
            "Invalid minutes"
        } else {
            null
        }
    }

}
