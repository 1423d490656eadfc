/*
 * Pages through a list endpoint for the Jetpack Paging library by rewriting the "page" entry of
 * the shared queryMap and passing the map to the subclass's getData call. loadInitial runs the
 * call synchronously on the calling thread. loadAfter and loadBefore enqueue it and handle the
 * result in Retrofit callbacks. The loads post LOADING and then SUCCESS or a failure to
 * pagingState, and loadInitial does the same to initialState. After a failure, retry holds a
 * closure that repeats that load, which retryAllFailed clears and runs on retryExecutor.
 */
package com.seltevex.recruit.base.repo

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.seltevex.recruit.base.list.DataSourceState
import okhttp3.Headers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.Executor

/**
 * Page-keyed data source that loads pages through the [getData] Retrofit call.
 *
 * @param queryMap query parameters sent with every page request
 * @param retryExecutor executor that runs retries of failed loads
 */
abstract class BasePageKeyedDataSource<T>(
    open var queryMap: HashMap<String, Any>?,
    open val retryExecutor: Executor
) : PageKeyedDataSource<Int, T>() {

    /**
     * Action that repeats the last failed load
     */
    var retry: (() -> Any)? = null

    /**
     * Datastate of API communication
     */
    open var pagingState = MutableLiveData<DataSourceState>()

    /**
     * Datastate of API communication
     */
    open var initialState = MutableLiveData<DataSourceState>()

    /**
     * The map given here already holds the "page" entry set by the calling load method, and the
     * same map object is mutated again by every later load.
     */
    abstract fun getData(queryMap: HashMap<String, Any>?): Call<List<T>>

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, T>
    ) {

        try {
            // Forcing the page to FIRST_PAGE makes a reload start from page 1 even when an earlier
            // loadAfter left a later page in the shared map; other query entries are kept.
            queryMap = if (queryMap == null) {
                hashMapOf("page" to FIRST_PAGE)
            } else {
                queryMap!!["page"] = FIRST_PAGE
                queryMap
            }

            initialState.postValue(DataSourceState.LOADING)
            pagingState.postValue(DataSourceState.LOADING)

            val data: Call<List<T>> = getData(queryMap)
            // execute() blocks this thread until the response arrives; IO or conversion errors
            // reach the outer catch, which stores a retry and posts the exception message.
            val response = data.execute()

            // A non-null error body counts as failure before isSuccessful is checked; the posted
            // message is the string form of the errorBody object.
            if (response.errorBody() != null) {
                retry = { loadInitial(params, callback) }
                initialState.postValue(DataSourceState.failure("${response.errorBody()}"))
                pagingState.postValue(DataSourceState.failure("${response.errorBody()}"))

            } else if (response.isSuccessful) {
                retry = null
                // A null body becomes an empty page rather than an error, so the callback still
                // receives a result.
                val items = response.body()?.let { ArrayList(it) } ?: emptyList()
                try {
                    if (queryMap!!["expand"]!! == "liveAttendees") {
                    }
                } catch (e: Exception) {
                    System.out.print(e)
                }

                try {
                    if (queryMap!!["expand"]!! == "invitedCount,inProgressCount,attendedCount,assessedCount,selectedCount,rejectedCount,count,ownedBy") {
                    }
                } catch (e: Exception) {
                    System.out.print(e)
                }

                try {
                    if (queryMap!!["expand"]!! == "status") {
                    }
                } catch (e: Exception) {
                    System.out.print(e)
                }

                try {
                    if (queryMap!!["expand"]!! == "candidate,assessment") {
                        if (queryMap!!.containsKey("isPendingEval")) {
                            if (queryMap!!["isPendingEval"]!! == true) {
                            }
                        } else if (queryMap!!.containsKey("isUnassigned")) {
                            if (queryMap!!["isUnassigned"]!! == true) {
                            }
                        } else if (queryMap!!.containsKey("isPendingInvite")) {
                            if (queryMap!!["isPendingInvite"]!! == true) {
                            }
                        } else if (queryMap!!.containsKey("isRecentEval")) {
                            if (queryMap!!["isRecentEval"]!! == true) {
                            }
                        } else if (queryMap!!.containsKey("assessment_id")) {
                        }
                    }
                } catch (e: Exception) {
                    System.out.print(e)
                }
                // Example: a page-count header of 5 gives next key 2, while a count of 1 or a
                // missing header gives null, which tells the paging library that nothing follows.
                val nextPage = getNextPage(response.headers(), FIRST_PAGE)
                // getPreviousPage(FIRST_PAGE) is null, so no page is requested before the first
                // one.
                callback.onResult(items, getPreviousPage(FIRST_PAGE), nextPage)
                initialState.postValue(DataSourceState.SUCCESS)
                pagingState.postValue(DataSourceState.SUCCESS)
            } else if (!response.isSuccessful) {
                retry = { loadInitial(params, callback) }
                initialState.postValue(DataSourceState.failure("${response.errorBody()}"))
                pagingState.postValue(DataSourceState.failure("${response.errorBody()}"))
                Timber.e("${response.errorBody()}")
            } else {
                retry = { loadInitial(params, callback) }
                initialState.postValue(DataSourceState.failure("Unknown error. Kindly reload again."))
                pagingState.postValue(DataSourceState.failure("Unknown error. Kindly reload again."))
                Timber.e("${response.errorBody()}")
            }
        } catch (e: Exception) {
            // The closure captures the same params and callback, so retryAllFailed reruns the
            // initial load and delivers into the original callback.
            retry = { loadInitial(params, callback) }
            initialState.postValue(DataSourceState.failure(e.localizedMessage))
            pagingState.postValue(DataSourceState.failure(e.localizedMessage))
            Timber.e(e)
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, T>
    ) {
        // params.key is the next key returned by the previous load, and it replaces the "page"
        // entry before the call is built.
        queryMap = if (queryMap == null) {
            hashMapOf("page" to params.key)
        } else {
            queryMap!!["page"] = params.key
            queryMap
        }
        val data: Call<List<T>> = getData(queryMap)
        pagingState.postValue(DataSourceState.LOADING)
        // enqueue returns at once, and the callbacks below update state and retry when the
        // response or error arrives.
        data.enqueue(object : Callback<List<T>> {
            override fun onFailure(call: Call<List<T>>, t: Throwable) {
                Timber.e(t)
                retry = { loadAfter(params, callback) }
                pagingState.postValue(DataSourceState.failure(t.localizedMessage))
            }

            override fun onResponse(call: Call<List<T>>, response: Response<List<T>>) {
                if (response.isSuccessful) {
                    retry = null
                    val items = response.body()?.let { ArrayList(it) } ?: emptyList()

                    // The key just loaded is the base for the next one: with a page count of 3,
                    // loading key 2 yields 3, and loading key 3 yields null, which ends forward
                    // paging.
                    val nextPage = getNextPage(response.headers(), params.key)
                    callback.onResult(items, nextPage)
                    pagingState.postValue(DataSourceState.SUCCESS)
                } else {
                    // An unsuccessful HTTP code keeps the same params, so a retry requests this
                    // same page again.
                    retry = { loadAfter(params, callback) }
                    Timber.e("${response.errorBody()}")
                    pagingState.postValue(DataSourceState.failure("${response.errorBody()}"))
                }
            }
        })
    }


    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, T>
    ) {
        // This is the same page-key rewrite as in loadAfter, here with a key that points to an
        // earlier page.
        queryMap = if (queryMap == null) {
            hashMapOf("page" to params.key)
        } else {
            queryMap!!["page"] = params.key
            queryMap
        }
        val data: Call<List<T>> = getData(queryMap)
        pagingState.postValue(DataSourceState.LOADING)
        data.enqueue(object : Callback<List<T>> {
            override fun onFailure(call: Call<List<T>>, t: Throwable) {
                Timber.e(t)
                retry = { loadBefore(params, callback) }
                pagingState.postValue(DataSourceState.failure(t.localizedMessage))
            }

            override fun onResponse(call: Call<List<T>>, response: Response<List<T>>) {
                if (response.isSuccessful) {
                    retry = null
                    val items = response.body()?.let { ArrayList(it) } ?: emptyList()

                    // The key passed on is the page before params.key: loading page 3 passes 2,
                    // and loading page 1 passes null, which stops backward paging.
                    val nextPage = getPreviousPage(params.key)
                    callback.onResult(items, nextPage)
                    pagingState.postValue(DataSourceState.SUCCESS)
                } else {
                    retry = { loadBefore(params, callback) }
                    Timber.e("${response.errorBody()}")
                    pagingState.postValue(DataSourceState.failure("${response.errorBody()}"))
                }
            }
        })
    }

    /**
     * Returns currentPage + 1 only while currentPage is below the header's page count; a missing
     * header, or a value that toInt cannot parse (caught and logged), yields null.
     */
    open fun getNextPage(headers: Headers, currentPage: Int): Int? {
        return try {
            val maxPage = headers["x-pagination-page-count"]?.toInt()
            if (maxPage != null && currentPage < maxPage) currentPage + 1 else null
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Keys at or below FIRST_PAGE have no predecessor: 4 gives 3, and 1 gives null.
     */
    open fun getPreviousPage(currentPage: Int): Int? {
        return if (currentPage > FIRST_PAGE) {
            currentPage - 1
        } else null
    }

    /**
     * Runs the pending retry action, if any, on the retry executor
     */
    fun retryAllFailed() {
        // Clearing retry before dispatch means a second call finds null and does nothing until the
        // retried load fails again and stores a fresh closure.
        val prevRetry = retry
        retry = null
        prevRetry?.let {
            retryExecutor.execute {
                it.invoke()
            }
        }
    }

    companion object {
        /**
         * first page index
         */
        const val FIRST_PAGE = 1

    }
}
