/*
 * Loads the current user in three chained network steps: getCurrentUser fetches the user,
 * getPermission runs only if that succeeds, and getOrganization runs only if permissions succeed.
 * The last step attaches the organization to the user, saves the user locally and reports success.
 * Every step reports progress, success or failure through setState, which stores the State and
 * publishes it to stateObservable subscribers. Each subscription is added to the base class's
 * disposables, and any failure stops the chain with its message.
 */
package com.seltevex.recruit.app.auth.saml

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.auth.pojo.response.Tenant
import com.seltevex.recruit.models.auth.repo.AuthRepositoryI
import com.seltevex.recruit.models.user.pojo.User
import io.reactivex.Observable

class SAMLLoginViewModel
constructor(
    private val authRepositoryI: AuthRepositoryI
) : BaseViewModel<SAMLLoginViewModel.State>() {

    // The latest published State, which the callbacks copy() so that only the fetch fields change.
    private var state = State()

    // Each update publishes a whole State. The methods here change only the fetchCurrentUser
    // fields and currentUser. The other fields keep their defaults.
    data class State(
        var loading: Boolean = false,
        var authenticateLoading: Boolean = false,
        var authenticateSuccess: Boolean = false,
        var authenticateFailure: Boolean = false,
        var authenticateFailureMessage: String = "",
        var tenants: List<Tenant>? = null,
        var fetchCurrentUserProgress: Boolean = false,
        var fetchCurrentUserSuccess: Boolean = false,
        var fetchCurrentUserFailure: Boolean = false,
        var fetchCurrentUserFailureMsg: String = "",
        var currentUser: User = User()
    )

    private fun getOrganization(user: User) {

        // A null organizationId skips the request and goes to the run branch. For example, a user
        // with no organizationId is published as a success right away, with no network call.
        user.organizationId?.toInt()?.let { orgId ->

            setState(
                State(
                    fetchCurrentUserProgress = true,
                    fetchCurrentUserSuccess = false,
                    fetchCurrentUserFailure = false
                )
            )

            // The success callback decides between success and failure by response.success. The
            // error callback handles a thrown error and turns its message into text with
            // toString().
            val mDisposable = authRepositoryI.getOrganization(orgId)
                .subscribe({ response ->

                    setState(
                        if (response.success) {
                            // The organization is attached before saving, so the stored user
                            // includes it.
                            user.organization = response.response
                            User.saveLocally(
                                MainApplication.sharedPreferenceLocalStorage,
                                user
                            )
                            // This copies the progress State set at the start of this method and
                            // marks the whole chain successful.
                            state.copy(
                                fetchCurrentUserProgress = false,
                                fetchCurrentUserSuccess = true,
                                fetchCurrentUserFailure = false,
                                currentUser = user
                            )
                        } else {
                            state.copy(
                                fetchCurrentUserProgress = false,
                                fetchCurrentUserSuccess = false,
                                fetchCurrentUserFailure = true,
                                fetchCurrentUserFailureMsg = response.networkError.message
                            )
                        }
                    )
                },
                    { error ->
                        setState(
                            state.copy(
                                fetchCurrentUserProgress = false,
                                fetchCurrentUserSuccess = false,
                                fetchCurrentUserFailure = true,
                                fetchCurrentUserFailureMsg = error.message.toString()
                            )
                        )
                    })

            // Adding the subscription to the base disposables lets the base class dispose of the
            // request along with the others.
            getMBaseDisposables().add(mDisposable)

        } ?: run {
            // No organization to fetch: the user is complete as is
            setState(
                state.copy(
                    fetchCurrentUserProgress = false,
                    fetchCurrentUserSuccess = true,
                    fetchCurrentUserFailure = false,
                    currentUser = user
                )
            )
        }

    }


    // This is the second step of the chain. Nothing in the permissions response is read; only its
    // success flag decides whether getOrganization runs.
    private fun getPermission(user: User) {
        // A fresh State resets every field that is not named here to its default. This happens
        // even though getCurrentUser has just set progress.
        setState(
            State(
                fetchCurrentUserProgress = true,
                fetchCurrentUserSuccess = false,
                fetchCurrentUserFailure = false
            )
        )

        val mDisposable = authRepositoryI.getPermissions().subscribe(
            { response ->
                if (response.success) {
                    // Progress stays true until getOrganization publishes a result.
                    getOrganization(user)
                } else {
                    setState(
                        state.copy(
                            fetchCurrentUserProgress = false,
                            fetchCurrentUserSuccess = false,
                            fetchCurrentUserFailure = true,
                            fetchCurrentUserFailureMsg = response.networkError.message
                        )
                    )
                }
            },
            { error ->
                setState(
                    state.copy(
                        fetchCurrentUserProgress = false,
                        fetchCurrentUserSuccess = false,
                        fetchCurrentUserFailure = true,
                        fetchCurrentUserFailureMsg = error.message.toString()
                    )
                )
            })

        getMBaseDisposables().add(mDisposable)

    }

    private fun setState(
        state: State
    ) {
        // The state is stored before it is published, so a callback that runs later copies the
        // value that observers last saw.
        this.state = state
        publishState(state)
    }

    // Loads the current user, then its permissions, then its organization
    fun getCurrentUser() {
        // A fresh State clears any earlier result, such as a failure message from a previous
        // attempt.
        setState(
            State(
                fetchCurrentUserProgress = true,
                fetchCurrentUserSuccess = false,
                fetchCurrentUserFailure = false
            )
        )

        val mDisposable = authRepositoryI.getCurrentUserByAuth().subscribe(
            { response ->
                if (response.success) {
                    // This user object is the one that later gets its organization and is saved
                    // locally.
                    getPermission(response.response)
                } else {
                    setState(
                        state.copy(
                            fetchCurrentUserProgress = false,
                            fetchCurrentUserSuccess = false,
                            fetchCurrentUserFailure = true,
                            fetchCurrentUserFailureMsg = response.networkError.message
                        )
                    )
                }
            },
            { error ->
                setState(
                    state.copy(
                        fetchCurrentUserProgress = false,
                        fetchCurrentUserSuccess = false,
                        fetchCurrentUserFailure = true,
                        fetchCurrentUserFailureMsg = error.message.toString()
                    )
                )
            })

        getMBaseDisposables().add(mDisposable)

    }


    // Because of lazy, one Observable is built on first access. Each subscriber's emitter is
    // passed to setStateEmitter from the base class.
    override val stateObservable: Observable<State> by lazy {
        Observable.create<SAMLLoginViewModel.State> { setStateEmitter(it) }
    }

}
