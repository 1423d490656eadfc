/*
 * Gives callers paged user listings and single user requests against the user API. Paged listings
 * all pass through getUsers, which feeds a DataSourceFactory into a LivePagedListBuilder and uses
 * switchMap to expose the state of whichever PagedDataSource is current, plus refresh and retry
 * actions. The single requests wrap GenericReqExecutor callbacks in an RxJava Single. API errors
 * become a NetworkResponse flagged false, and transport failures reach onError except in getUser.
 * The role helpers only build a query map before delegating to getUsers.
 */
package com.seltevex.recruit.models.user.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.user.api.UserApi
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import io.reactivex.Single
import java.util.HashMap
import java.util.concurrent.Executors
import javax.inject.Inject
import retrofit2.Retrofit

class UserRepository : UserRepositoryI {
    @Inject
    lateinit var mRetrofit: Retrofit

    @Inject
    lateinit var localStorage: SharedPreferenceLocalStorage
    private val userApi: UserApi

    /**
     * Injection must run before mRetrofit is read on the next line, or the lateinit access throws
     * UninitializedPropertyAccessException; the !! throws if getAppComponent returns null.
     */
    init {
        MainApplication.getAppComponent()!!.inject(this)
        userApi = mRetrofit.create(UserApi::class.java)
    }

    /**
     * Held in the companion, so every UserRepository instance shares the same five threads, and at
     * most five page loads or retries run at once across all listings.
     */
    companion object {
        // One pool serves both retries and page fetches
        private val executors = Executors.newFixedThreadPool(5)
    }

    override fun getUsers(map: HashMap<String, Any>?): ListingState<User> {
        val groups = DataSourceFactory(
            userApi,
            map,
            executors
        )
        // Pages of 25 with a prefetch distance of 25: once the user scrolls within 25 items of the
        // loaded end, the next 25 are requested. Placeholders fill unloaded rows with nulls if the
        // source reports a total.
        val config: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(25)
            .setPageSize(25)
            .setPrefetchDistance(25)
            .build()
        val pagedList: LiveData<PagedList<User>> =
            LivePagedListBuilder(groups, config)
                .setFetchExecutor(executors)
                .build()

        // switchMap re-subscribes whenever the factory posts a new PagedDataSource, so after a
        // refresh these LiveData follow the replacement source rather than the invalidated one.
        val pagingState = Transformations.switchMap(groups.dataSource) {
            it.pagingState
        }
        val initialState = Transformations.switchMap(groups.dataSource) {
            it.initialState
        }

        // The refresh and retry lambdas read the latest posted source when called; before the
        // first postValue lands, value is null and the call does nothing.
        return ListingState(
            pagedList,
            pagingState,
            initialState,
            { groups.dataSource.value?.invalidate() },
            { groups.dataSource.value?.retryAllFailed() }
        )
    }

    /**
     * Stores the server's returned user locally before emitting success. An API error yields false
     * with an empty User and the error, and a thrown failure ends the Single with onError.
     */
    override fun updateUser(user: User): Single<NetworkResponse<User>> {
        return Single.create<NetworkResponse<User>> { emitter ->
            GenericReqExecutor(userApi.updateUser(user)).executeCallRequest(
                object : ExecutionListener<User> {
                    override fun onSuccess(response: User) {
                        User.saveLocally(localStorage, response)
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, User(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }
                })
        }
    }

    /**
     * Unlike the other single requests, a transport failure is also emitted as success, flagged
     * false with an empty list and no error attached.
     */
    override fun getUser(map: HashMap<String, Any>?): Single<NetworkResponse<List<User>>> {
        return Single.create<NetworkResponse<List<User>>> { emitter ->
            GenericReqExecutor(userApi.getUsers(map)).executeCallRequest(
                object : ExecutionListener<List<User>> {
                    override fun onSuccess(response: List<User>) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, arrayListOf(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onSuccess(NetworkResponse(false, arrayListOf()))
                    }
                })
        }
    }

    /**
     * Reads the user from local storage, with no network request.
     */
    override fun getCurrentUser(): User? {
        return User.getFromLocal(localStorage)
    }

    override fun getUserbyId(id: Int): Single<NetworkResponse<User>> {
        return Single.create<NetworkResponse<User>> { emitter ->
            GenericReqExecutor(userApi.getUserbyId(id)).executeCallRequest(
                object : ExecutionListener<User> {
                    override fun onSuccess(response: User) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, User(), error = error))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }
                })
        }
    }

    /**
     * Passes the id list to the getUsers call. An API error here yields false and an empty list
     * but drops the NetworkError.
     */
    override fun getUsersbyIds(
        userId: List<Int>
    ): Single<NetworkResponse<List<User>>> {
        return Single.create<NetworkResponse<List<User>>> { emitter ->
            GenericReqExecutor(userApi.getUsers(userId)).executeCallRequest(
                object : ExecutionListener<List<User>> {
                    override fun onSuccess(response: List<User>) {
                        emitter.onSuccess(NetworkResponse(true, response))
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(NetworkResponse(false, arrayListOf()))
                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }
                })
        }
    }

    /**
     * Merge order sets precedence: the query fills "s", caller entries then overwrite it, and
     * "roles" is written last so it always wins. Example: query "ann" with map {"s": "bob",
     * "page": 2, "roles": "Admin"} gives {"s": "bob", "page": 2, "roles": "Evaluator"}.
     */
    override fun getEvaluators(
        query: String?,
        map: HashMap<String, Any>?
    ): ListingState<User> {
        var map1 = HashMap<String, Any>()
        if (query != null) {
            map1["s"] = query
        }
        map?.let {
            map1.putAll(it)
        }
        map1["roles"] = "Evaluator"
        return getUsers(map1)
    }

    /**
     * Same merge as getEvaluators, with the role forced to Recruiter.
     */
    override fun getRecruiters(
        query: String?,
        map: HashMap<String, Any>?
    ): ListingState<User> {
        var map1 = HashMap<String, Any>()
        if (query != null) {
            map1["s"] = query
        }
        map?.let {
            map1.putAll(it)
        }
        map1["roles"] = "Recruiter"
        return getUsers(map1)
    }

    /**
     * Same merge, with the role forced to "Master Recruiter".
     */
    override fun getMasterRecruiters(
        query: String?,
        map: HashMap<String, Any>?
    ): ListingState<User> {
        var map1 = HashMap<String, Any>()
        if (query != null) {
            map1["s"] = query
        }
        map?.let {
            map1.putAll(it)
        }
        map1["roles"] = "Master Recruiter"
        return getUsers(map1)
    }
}
