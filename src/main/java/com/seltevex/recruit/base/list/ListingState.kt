/*
 * Groups one query's paged list, its paging and refresh states, and the callbacks that refresh or
 * retry loading.
 */
package com.seltevex.recruit.base.list

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

class ListingState<T>(
        var pagedList: LiveData<PagedList<T>>, var pagingState: LiveData<DataSourceState>, var refreshState: LiveData<DataSourceState>, var refresh: () -> Unit, var retry: () -> Unit
) {
    companion object
}
