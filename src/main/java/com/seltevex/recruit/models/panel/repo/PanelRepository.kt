/*
 * Fetches panels from the panel API, either as one-shot RxJava Singles or as a paged LiveData
 * listing, and can attach each panel's user from the user repository. Each Single wraps a
 * GenericReqExecutor call: transport failures go to onError, while API errors are emitted as a
 * NetworkResponse carrying the error and an empty or blank payload. The user-enriching methods
 * chain a user request after the panel request succeeds and fill Panel.user in place. Paged
 * listings share two fixed thread pools across all repository instances.
 */
package com.seltevex.recruit.models.panel.repo

import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.seltevex.recruit.base.list.ListingState
import com.seltevex.recruit.models.panel.api.PanelApi
import com.seltevex.recruit.models.panel.pojo.Panel
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.models.user.repo.UserRepository
import com.seltevex.recruit.models.user.repo.UserRepositoryI
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.network.NetworkClientI
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

class PanelRepository(networkClientI: NetworkClientI) : PanelRepositoryI {

    private val panelApi: PanelApi = networkClientI.mRetrofit.create(PanelApi::class.java)
    private val userRepositoryI: UserRepositoryI = UserRepository()

    /**
     * Held in the companion, so every PanelRepository shares these two five-thread pools.
     * panelistExecutor goes to data sources as their retry executor, and panelistFetchExecutor
     * runs the paged list's loads.
     */
    private companion object {
        val panelistExecutor = Executors.newFixedThreadPool(5)
        val panelistFetchExecutor = Executors.newFixedThreadPool(5)
    }

    /**
     * Returns zero or one user request, with none when the panel has no userId, so the caller can
     * skip the zip. userId is converted with toInt before the lookup.
     */
    private fun getPanelUserObservables(panel: Panel): List<Single<NetworkResponse<User>>> =
        if (panel.userId != null)
            listOf(userRepositoryI.getUserbyId(panel.userId!!.toInt()))
        else emptyList()

    /**
     * Collects the userIds of all panels into one batched getUsersbyIds request, dropping null
     * ids.
     */
    private fun getPanelUsersObservable(panelList: List<Panel>): Single<NetworkResponse<List<User>>> =
        userRepositoryI.getUsersbyIds(panelList.mapNotNull { panel ->
            if (panel.userId != null)
                panel.userId!!.toInt()
            else null
        })

    /**
     * Mutates the panels in place and returns the same list. A panel whose userId matches no user
     * keeps its current user, and if several users match, the first wins. Example: users with ids
     * 3 and 7 and panels with userIds 7 and 9 give only the first panel a user.
     */
    private fun mapUserToPanel(userList: List<User>, panelList: List<Panel>): List<Panel> {
        for (panel: Panel in panelList) {
            val user: List<User> = userList.filter {
                it.id == panel.userId
            }
            if (user.isNotEmpty())
                panel.user = user[0]
        }
        return panelList
    }

    /**
     * A plain fetch by ids. An API error emits success=false with an empty list instead of
     * failing, so only transport failures reach onError.
     */
    override fun getPanel(panelIds: List<Int>): Single<NetworkResponse<List<Panel>>> {
        return Single.create { emitter ->
            val call = panelApi.getPanelWithIds(panelIds)
            GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<List<Panel>> {
                override fun onSuccess(response: List<Panel>) {
                    emitter.onSuccess(NetworkResponse(true, response, error = null))
                }

                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }

                override fun onApiError(error: NetworkError) {
                    emitter.onSuccess(NetworkResponse(false, emptyList(), error = error))
                }
            })
        }
    }

    /**
     * Fetches the panels, then makes one batched user request, and emits only after both finish.
     */
    override fun getPanelWithUsers(panelIds: List<Int>): Single<NetworkResponse<List<Panel>>> {
        return Single.create { emitter ->
            val call = panelApi.getPanelWithIds(panelIds)
            GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<List<Panel>> {
                override fun onSuccess(response: List<Panel>) {
                    // An empty result skips the user request and is emitted straight away.
                    if (response.isNotEmpty()) {
                        // Runs on the io scheduler. If the user response reports success=false,
                        // the panels are still emitted with success=true but without users, while
                        // a thrown user error fails the whole Single.
                        getPanelUsersObservable(response)
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                { networkRes: NetworkResponse<List<User>> ->
                                    emitter.onSuccess(
                                        NetworkResponse<List<Panel>>(
                                            success = true,
                                            if (networkRes.success)
                                                mapUserToPanel(
                                                    networkRes.response
                                                            as List<User>, response
                                                )
                                            else
                                                response,
                                            error = null
                                        )
                                    )
                                },
                                { error ->
                                    emitter.onError(error)
                                }
                            )
                    } else {
                        emitter.onSuccess(
                            NetworkResponse<List<Panel>>(
                                success = true,
                                response,
                                error = null
                            )
                        )
                    }
                }

                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }

                override fun onApiError(error: NetworkError) {
                    emitter.onSuccess(NetworkResponse(false, emptyList(), error = error))
                }
            })
        }
    }

    /**
     * Fetches the panels of the given assessment section limited to the given userIds. Exceptions
     * thrown while building or starting the call are routed to onError.
     */
    override fun getPanelWithUsersFromUserId(
        asId: Int,
        userIds: List<Int>
    ): Single<NetworkResponse<List<Panel>>> {
        return Single.create { emitter ->
            try {
                val call = panelApi.getPanelWithUserIds(assessmentSectionId = asId, userIds = userIds)
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<List<Panel>> {
                    override fun onSuccess(response: List<Panel>) {
                        emitter.onSuccess(NetworkResponse(true, response, error = null))

                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(
                            NetworkResponse<List<Panel>>(
                                true,
                                emptyList(),
                                error = error
                            )
                        )
                    }
                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Builds a paged listing whose state LiveData always follows the data source most recently
     * created by the factory.
     */
    override fun getPanelists(
        query: String?,
        queryMap: HashMap<String, Any>?,
        expandUser: Boolean
    ): ListingState<Panel> {
        val userExpand: String? = if (expandUser)
            "user"
        else
            null
        // The order of steps sets precedence. expand goes in first, so an expand key in queryMap
        // overrides it, and s is written last, so query wins over any s in queryMap. Example:
        // expandUser true, queryMap {expand=all} and query "ab" give {expand=all, s=ab}.
        val queryMapMutable = hashMapOf<String, Any>()
        if (userExpand != null)
            queryMapMutable["expand"] = userExpand
        if (!queryMap.isNullOrEmpty())
            queryMapMutable.putAll(queryMap)
        if (query != null)
            queryMapMutable["s"] = query
        // The factory keeps this same map, so every data source created after a refresh repeats
        // the query.
        val sourceFactory = DataSourceFactory(panelApi, queryMapMutable, panelistExecutor)
        // Uses pages of 25 with placeholders, and loading the next page starts within 25 items of
        // the end.
        val config: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setInitialLoadSizeHint(25)
            .setPrefetchDistance(25)
            .setPageSize(25)
            .build()
        val livePagedList = LivePagedListBuilder(sourceFactory, config)
            .setFetchExecutor(panelistFetchExecutor)
            .build()
        // switchMap rebinds to the newest source posted by the factory, so after a refresh the
        // states come from the new source and not the invalidated one.
        val initialState = Transformations.switchMap(sourceFactory.dataSource) { dataSource ->
            dataSource.initialState
        }
        val state = Transformations.switchMap(sourceFactory.dataSource) { dataSource ->
            dataSource.pagingState
        }
        // refresh invalidates the current source, which makes the paged list ask the factory for a
        // new one. Both lambdas do nothing until a first source has been posted.
        return ListingState(
            pagedList = livePagedList,
            pagingState = state,
            refreshState = initialState,
            refresh = {
                sourceFactory.dataSource.value?.invalidate()
            },
            retry = {
                sourceFactory.dataSource.value?.retryAllFailed()
            }
        )
    }

    /**
     * Fetches one panel and, when it has a userId, its user. The user is attached only if the
     * zipped result is a NetworkResponse whose response is a User; otherwise the panel is emitted
     * unchanged.
     */
    override fun getPanelWithUser(panelId: Int): Single<NetworkResponse<Panel>> {
        return Single.create { emitter ->
            try {
                val call = panelApi.getPanel(panelId)
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<Panel> {
                    override fun onSuccess(response: Panel) {
                        val userCall = getPanelUserObservables(response)
                        // zip runs over a one-element list, and Single.just keeps the panel path
                        // going when there is no user to wait for.
                        val panelReqCall = if (userCall.isEmpty()) Single.just(response) else
                            Single.zip(userCall) { os: Array<Any> ->
                                if (os.isNotEmpty() && (os[0] is NetworkResponse<*> &&
                                            (os[0] as NetworkResponse<*>).response is User)
                                ) {
                                    response.user = (os[0] as NetworkResponse<*>).response as User
                                }
                                response
                            }
                        panelReqCall
                            .subscribeOn(Schedulers.io())
                            .subscribe({ panel ->
                                emitter.onSuccess(
                                    NetworkResponse(
                                        success = true,
                                        panel,
                                        error = null
                                    )
                                )
                            }) { error ->
                                emitter.onError(error)
                            }

                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onApiError(error: NetworkError) {
                        // An API error emits success=false with an empty Panel rather than
                        // failing.
                        emitter.onSuccess(NetworkResponse(false, Panel(), error = error))
                    }
                })
            } catch (e: Exception) {
                emitter.onError(e)
            }


        }
    }

    override fun createPanel(panel: Panel): Single<NetworkResponse<Panel>> {
        TODO("not implemented")
    }

    /**
     * Looks up panels by user and assessment section through the generic getPanels query, and
     * thrown exceptions go to onError.
     */
    override fun getUserPanel(
        userId: Int,
        assessmentSectionId: Int
    ): Single<NetworkResponse<List<Panel>>> {
        return Single.create { emitter ->
            try {
                val query = java.util.HashMap<String, Any>()
                query["user_id"] = userId
                query["assessment_section_id"] = assessmentSectionId
                val call = panelApi.getPanels(query)
                GenericReqExecutor(call).executeCallRequest(object : ExecutionListener<List<Panel>> {
                    override fun onSuccess(response: List<Panel>) {
                        emitter.onSuccess(NetworkResponse(true, response, error = null))

                    }

                    override fun onFailure(error: Throwable) {
                        emitter.onError(error)
                    }

                    override fun onApiError(error: NetworkError) {
                        emitter.onSuccess(
                            NetworkResponse<List<Panel>>(
                                true,
                                emptyList(),
                                error = error
                            )
                        )
                    }
                })
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }
}
