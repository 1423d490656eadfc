/*
 * Drives a searchable, paged list. Each new value of searchQuery calls getList once to build a
 * ListingState. dataList, pagingState and refreshState then switch to that newest listing's
 * LiveData. List status goes both to loadingState and to a shared Rx stream.
 */
package com.seltevex.recruit.base.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList

import com.seltevex.recruit.base.BaseViewModel

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

abstract class BaseListViewModel<T, S> : BaseViewModel<S>() {
    var searchQuery = MutableLiveData<String>()
    var isLoading = MutableLiveData<Boolean>()
    var loadingState = MutableLiveData<BaseListFragmentState>()
    private var listStateEmitter: ObservableEmitter<BaseListFragmentState>? = null
    /**
     * The emitter is captured only when someone subscribes. Until then, setBaseListFragmentState
     * updates only loadingState. share() lets all subscribers use that one upstream emitter.
     */
    val listStateObservable by lazy {
        Observable.create<BaseListFragmentState> { listStateEmitter = it }.share()
    }

	private val listing: LiveData<ListingState<T>>
    val dataList: LiveData<PagedList<T>>
    var pagingState: LiveData<DataSourceState>
    val refreshState: LiveData<DataSourceState>

    init {
        // Nothing is built until search sets a first query, because getList runs only when
        // searchQuery changes.
        listing = Transformations.map(searchQuery) { getList() }
        dataList = Transformations.switchMap(listing) { input -> input.pagedList }
        pagingState = Transformations.switchMap(listing) { input -> input.pagingState }
        refreshState = Transformations.switchMap(listing) { input -> input.refreshState }
    }

    open fun search(query: String, init: Boolean = false): Boolean {
        // A repeated query without init does not reload. It only reports the current item count,
        // which is 0 when no list exists. The method returns true only when the query is set.
        if (query == searchQuery.value && !init) {
            setBaseListFragmentState(BaseListFragmentState(message = "", itemCount = dataList.value?.size ?: 0))
            return false
        }
        searchQuery.value = query
        return true
    }

    fun setBaseListFragmentState(response: BaseListFragmentState) {
        loadingState.value = response
        listStateEmitter?.onNext(response)
    }

    abstract fun getList(): ListingState<T>

    fun refresh() {
        // Does nothing before the first query, because listing holds no value yet.
        listing.value?.refresh?.invoke()
    }

    fun setLoadingProgress(isLoading: Boolean) {
        this.isLoading.value = isLoading
    }

    data class BaseListFragmentState(
        var isLoading: Boolean = false,
        var isFailure: Boolean = false,
        var isSuccess: Boolean = false,
        var isNoSearchAvailable: Boolean = false, //set this flag as true if there are no searches
        var message: String = "",
        var extra: Any? = null,
        var itemCount: Int = 1
    )

}
