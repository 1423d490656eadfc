/*
 * Fetches two kinds of dashboard data: one month of calendar entries and the candidate
 * classification counts. Calendar results go straight to subscribers of a PublishSubject. Count
 * requests instead move `state` through copy-and-publish steps, from loading to either the fetched
 * counts or an empty `ClassificationCounts`. Both subscriptions are added to `mBaseDisposables`.
 */
package com.seltevex.recruit.app.dashboard

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.assessmentcandidate.pojo.ClassificationCounts
import com.seltevex.recruit.models.assessmentcandidate.repo.AssessmentCandidateRepository
import com.seltevex.recruit.models.calendar.pojo.Calendar
import com.seltevex.recruit.models.calendar.repo.CalendarRepository
import com.seltevex.recruit.utils.DateTimeUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class DashboardFragmentViewModel : BaseViewModel<DashboardState>() {

    companion object {
        const val FIRST_PAGE = 1
        const val PAGE_SIZE = 10
    }

    private val calendarRepository = CalendarRepository()
    private val assessmentCandidateRepository = AssessmentCandidateRepository()
    /**
     * Being a PublishSubject, it only delivers lists emitted after a subscriber attaches; earlier
     * results are not replayed.
     */
    var oneMonthCalenderSortedList: PublishSubject<List<Calendar>> = PublishSubject.create()

    var state: DashboardState = DashboardState()

    /**
     * Built on first access, so `startWith` captures whatever `state` held at that moment.
     * `share()` lets all subscribers use one upstream created through `setStateEmitter`, but a
     * subscriber that joins after the first one does not get that starting value.
     */
    private val stateObservableDelegate: Observable<DashboardState> by lazy {
        Observable.create<DashboardState> { setStateEmitter(it) }
            .startWith(state)
            .share()
    }

    /**
     * Queries from the first to the last day of the month holding `startDate`, with both bounds
     * given as epoch values by `DateTimeUtils`.
     */
    fun getCalenderList(startDate: String) {
        val queryObject = HashMap<String, Any>()
        queryObject["from"] = DateTimeUtils.getEpochFirstDayOfSelectedMonth(startDate)
        queryObject["to"] = DateTimeUtils.getEpochLastDayOfSelectedMonth(startDate)

        val disposable = calendarRepository.getCalenders(queryObject)
            .subscribe(
                { test ->
                    oneMonthCalenderSortedList.onNext(test.response)
                },
                {
                    // Failures are turned into an empty list rather than passed on as an error, so
                    // the subject never terminates and later calls can still emit.
                    oneMonthCalenderSortedList.onNext(arrayListOf())
                })
        mBaseDisposables.add(disposable)

    }

    fun getClassificationCount() {
        // Counts are reset to an empty `ClassificationCounts` rather than null, so observers never
        // see stale counts while loading.
        state = state.copy(isLoading = true, coutSucess = false, countExtras = ClassificationCounts())
        publishState(state)


        // There is no `observeOn`, so `publishState` in these callbacks runs on whichever thread
        // the repository emits on.
        val disposable = assessmentCandidateRepository.getClassificationCounts()
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->

                    if (response.success) {
                        state = state.copy(
                            isLoading = false,
                            coutSucess = true,
                            countExtras = response.response
                        )
                        publishState(state)
                    } else {
                        // A response with `success` false ends the same way as a thrown error.
                        state = state.copy(
                            isLoading = false,
                            coutSucess = false,
                            countExtras = ClassificationCounts()
                        )
                        publishState(state)
                    }


                },
                { error ->

                    error.localizedMessage
                    state = state.copy(
                        isLoading = false,
                        coutSucess = false,
                        countExtras = ClassificationCounts()
                    )
                    publishState(state)
                }
            )

        mBaseDisposables.add(disposable)
        // Publishes `state` as it stands right now. That is normally the loading state, unless the
        // io callback has already replaced it.
        publishState(state)
    }


    override val stateObservable: Observable<DashboardState>
        get() = stateObservableDelegate
}
