/*
 * Drives the live-session list screen by pushing LiveSessionListState snapshots through a shared
 * RxJava stream. Both fetch methods first publish a loading state, then query the repository with
 * a map that also expands liveAttendees, and publish one success or failure state. Each step
 * builds a new state from defaults, so no flag carries over from the one before. The current
 * snapshot lives in state and goes out through setState.
 */
package com.seltevex.recruit.app.livesession.list

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.livesession.repo.LiveSessionRepository
import com.seltevex.recruit.utils.DateTimeUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

class LiveSessionListViewModel : BaseViewModel<LiveSessionListState>() {

    private val liveSessionRepository = LiveSessionRepository()
    private var state = LiveSessionListState()
    /**
     * Built on the first read of stateObservable, so the start value is whatever getState()
     * returns at that moment; because startWith sits before share(), subscribers that join an
     * already shared stream do not get it.
     */
    private val stateObservableLazy = lazy {

        Observable.create(object : ObservableOnSubscribe<LiveSessionListState> {
            override fun subscribe(emitter: ObservableEmitter<LiveSessionListState>) {
                // Runs when the shared stream gains its first subscriber and hands the emitter to
                // the base class.
                setStateEmitter(emitter)
            }
        }).startWith(getState()).share()
    }

    override val stateObservable: Observable<LiveSessionListState>
        get() = stateObservableLazy.value

    /**
     * The field is stored before publishing, so getState() already returns what subscribers
     * receive.
     */
    private fun setState(state: LiveSessionListState) {
        this.state = state
        publishState(this.state)
    }

    fun getLiveSessionForSearch(searchText: String) {

        // Replacing the whole state clears any earlier success, failure or message while loading.
        setState(LiveSessionListState(loading = true))
        val queryMap = HashMap<String, Any>()
        queryMap["s"] = searchText
        queryMap.put("expand", "liveAttendees")


        val searchListDisposable = liveSessionRepository.getLiveSesionList(queryMap)
                .subscribe({
                    val nxtState: LiveSessionListState

                    if (it.success) {
                        // Search results always use itemCount -100, whether the search succeeds or
                        // fails, unlike the month list, which reports a real count.
                        nxtState = LiveSessionListState(successSessionSearchList = true, itemCount = -100, data = it.response)
                    } else {
                        nxtState = LiveSessionListState(message = it.networkError.message, isSearchListEmpty = true, failureSessionSearchList = true, itemCount = -100, data = emptyList<Any>())
                    }
                    setState(nxtState)
                }, {
                    // localizedMessage can be null, so the message falls back to an empty string.
                    setState(LiveSessionListState(message = it.localizedMessage ?: "", isSearchListEmpty = true, failureSessionSearchList = true, itemCount = -100, data = emptyList<Any>()))
                })
        // Added to the base class's disposable collection.
        getMBaseDisposables().add(searchListDisposable)

    }

    fun getLiveSessionList(date: String) {

        setState(LiveSessionListState(loading = true))
        val queryMap = HashMap<String, Any>()
        // starts_at and ends_at come from DateTimeUtils as the first and last day of the month
        // that date falls in.
        queryMap["starts_at"] = DateTimeUtils.getEpochFirstDayOfSelectedMonth(date)
        queryMap["ends_at"] = DateTimeUtils.getEpochLastDayOfSelectedMonth(date)
        queryMap.put("expand", "liveAttendees")


        val disposable = liveSessionRepository.getLiveSesionList(queryMap)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    val nxtState: LiveSessionListState

                    // The response is counted before the success check, but the count is used only
                    // in the success branch.
                    val count = (it.response as List<*>).size

                    if (it.success) {
                        nxtState = LiveSessionListState(successSessionList = true, itemCount = count, data = it.response)
                    } else {
                        //failureSessionList
                        nxtState = LiveSessionListState(message = it.networkError.message, failureSessionList = true, itemCount = 0, data = emptyList<Any>())
                    }
                    setState(nxtState)
                }, {
                    //failureSessionList
                    setState(LiveSessionListState(message = it.localizedMessage ?: "", failureSessionList = true, itemCount = 0, data = emptyList<Any>()))
                })

        getMBaseDisposables().add(disposable)


    }


    /**
     * Returns the latest snapshot set by setState.
     */
    fun getState(): LiveSessionListState {
        return state
    }
}
