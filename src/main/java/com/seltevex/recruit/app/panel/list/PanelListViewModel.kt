/*
 * Lists panelists for the shared list view model: getList queries the repository with the current
 * search text, and stateObservable publishes PanelListState updates.
 */
package com.seltevex.recruit.app.panel.list

import com.seltevex.recruit.base.list.BaseListViewModel
import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.panel.pojo.Panel
import com.seltevex.recruit.models.panel.repo.PanelRepositoryI

import io.reactivex.Observable

class PanelListViewModel(private val panelRepositoryI: PanelRepositoryI) :

    BaseListViewModel<Panel, PanelListState>() {

    override fun getList(): ListingState<Panel> = panelRepositoryI.getPanelists(searchQuery.value)

    var state: PanelListState = PanelListState()

    /**
     * Built on first access: startWith emits the state held at that moment, and share() lets
     * subscribers join one upstream whose emitter goes to setStateEmitter.
     */
    override val stateObservable: Observable<PanelListState> by lazy {
        Observable.create<PanelListState> {
            setStateEmitter(it)
        }.startWith(state).share()

    }

    companion object
}
