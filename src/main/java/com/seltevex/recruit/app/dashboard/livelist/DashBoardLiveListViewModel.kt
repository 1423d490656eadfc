/*
 * Supplies live sessions to the generic list base class. `getList` passes the base class's current
 * search query to `LiveSessionRepository`. Assigning `state` publishes it right away.
 */
package com.seltevex.recruit.app.dashboard.livelist

import com.seltevex.recruit.base.list.BaseListViewModel
import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.livesession.pojo.LiveSession
import com.seltevex.recruit.models.livesession.repo.LiveSessionRepository
import io.reactivex.Observable

class DashBoardLiveListViewModel : BaseListViewModel<LiveSession, DashBoardLiveListState>() {

    /**
     * The initial value is written to the backing field directly, so this default is never
     * published; only later assignments are.
     */
    var state: DashBoardLiveListState = DashBoardLiveListState()
        set(value) {
            field = value
            publishState(value)
        }

    private val liveRepo = LiveSessionRepository()

    /**
     * Unlike the dashboard view model, it has no starting value. Subscribers receive nothing until
     * `state` is next assigned.
     */
    private val stateObservableDelegate: Observable<DashBoardLiveListState> by lazy {
        Observable.create<DashBoardLiveListState> { setStateEmitter(it) }
    }

    override fun getList(): ListingState<LiveSession> {
        val queryObject = searchQuery.value
        return liveRepo.getLiveSessionList(queryObject)
    }

    override val stateObservable: Observable<DashBoardLiveListState>
        get() = stateObservableDelegate

}
