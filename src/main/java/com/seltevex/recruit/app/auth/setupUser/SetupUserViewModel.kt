/*
 * Drives the account setup screen: activating a user, loading the current user, and saving user
 * changes, each through a repository call that is reported as one State snapshot. Every action
 * replaces the held State, and the change is pushed to observers via publishState. Loading the
 * current user is a chain. getCurrentUserWithT fetches the user, then getPermission checks
 * permissions, then getOrganization attaches the organization and saves the user locally. A
 * failure at any step ends the chain with the fetchCurrentUser failure flags. Observers receive
 * snapshots through stateObservable, whose subscriptions hand their emitter to setStateEmitter.
 */
package com.seltevex.recruit.app.auth.setupUser

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.auth.pojo.request.UserActivationRequest
import com.seltevex.recruit.models.auth.pojo.request.UserPutRequest
import com.seltevex.recruit.models.auth.pojo.response.OAuth2Success
import com.seltevex.recruit.models.auth.repo.AuthRepositoryI
import com.seltevex.recruit.models.user.pojo.Organization
import com.seltevex.recruit.models.user.pojo.User
import io.reactivex.Observable

class SetupUserViewModel(private val authRepositoryI: AuthRepositoryI) :
    BaseViewModel<SetupUserViewModel.State>() {
    /**
     * Latest snapshot; the result handlers build on it with copy, so it must hold the value
     * published just before the request finished.
     */
    private var state = State()
    /**
     * Stores first, then publishes, so a handler that reads state afterwards sees exactly what
     * observers were sent.
     */
    private fun setState(value: State) {
        state = value
        publishState(state)
    }

    fun activateUser(cValue: UserActivationRequest) {
        // Starts from a fresh State rather than a copy, so earlier results (currentUser, failure
        // messages, put flags) are cleared to their defaults while activation runs.
        setState(State(authenticateLoading = true))
        mBaseDisposables.add(
            authRepositoryI.activateUser(cValue)
                .subscribe(
                    { response ->
                        return@subscribe setState(
                            if (response.success) {
                                // The cast requires the repository's success payload to be an
                                // OAuth2Success; the token is kept in state for the screen to
                                // read.
                                state.copy(
                                    authenticateLoading = false,
                                    authenticateSuccess = true,
                                    authenticateFailure = false,
                                    oAuth2Success = response.response as OAuth2Success
                                )
                            } else {
                                // On an unsuccessful response the message comes from networkError,
                                // while a thrown error below uses the exception's message instead.
                                state.copy(
                                    authenticateLoading = false,
                                    authenticateSuccess = false,
                                    authenticateFailure = true,
                                    authenticateFailureMessage = response.networkError.message
                                )
                            }
                        )
                    },
                    { e ->
                        return@subscribe setState(
                            state.copy(
                                authenticateLoading = false,
                                authenticateSuccess = false,
                                authenticateFailure = true,
                                authenticateFailureMessage = e.message.toString()
                            )
                        )
                    }
                )
        )
    }

    /**
     * First link of the current-user chain; success is only reported after the permission and
     * organization steps also finish.
     */
    fun getCurrentUserWithT(tValue: String) {
        // Clears every other field, so a currentUser from an earlier fetch is back to an empty
        // User until the chain completes.
        setState(State(fetchCurrentUserProgress = true))
        mBaseDisposables.add(
            authRepositoryI.getUserWithT(tValue)
                .subscribe(
                    { response ->
                        return@subscribe if (response.success) {
                            // Does not publish success here; the fetched user is passed along, and
                            // the progress flag stays set through the next steps.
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
                    { e ->
                        return@subscribe setState(
                            state.copy(
                                fetchCurrentUserProgress = false,
                                fetchCurrentUserSuccess = false,
                                fetchCurrentUserFailure = true,
                                fetchCurrentUserFailureMsg = e.message.toString()
                            )
                        )
                    }
                )
        )
    }

    // Users without an organization are completed directly with the fetched user
    private fun getOrganization(user: User) {
        // A user with a null organizationId skips the request and falls to the elvis branch at the
        // end. That branch neither saves the user locally nor re-publishes a progress state.
        user.organizationId?.let {
            // Publishes progress again and wipes the rest of State, which is harmless because the
            // previous steps only set this same flag.
            setState(State(fetchCurrentUserProgress = true))
            mBaseDisposables.add(
                authRepositoryI.getOrganization(it)
                    .subscribe(
                        { response ->
                            val v = if (response.success) {
                                // Mutates the User object passed in, so the instance stored as
                                // currentUser and saved locally carries its organization.
                                user.organization = response.response
                                // Local persistence happens only on this organization-success
                                // path.
                                User.saveLocally(
                                    MainApplication.sharedPreferenceLocalStorage,
                                    user
                                )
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
                            // A single publish covers both outcomes, since v is whichever snapshot
                            // the branch produced.
                            setState(v)
                        },
                        { e ->
                            return@subscribe setState(
                                state.copy(
                                    fetchCurrentUserProgress = false,
                                    fetchCurrentUserSuccess = false,
                                    fetchCurrentUserFailure = true,
                                    fetchCurrentUserFailureMsg = e.message.toString()
                                )
                            )
                        }
                    )
            )
        } ?: setState(
            state.copy(
                fetchCurrentUserProgress = false,
                fetchCurrentUserSuccess = true,
                fetchCurrentUserFailure = false,
                currentUser = user
            )
        )
    }

    /**
     * The permission response body is never read here; only its success flag decides whether the
     * chain continues to getOrganization.
     */
    private fun getPermission(user: User) {
        // Re-publishes the in-progress snapshot so observers keep seeing loading between the user
        // and organization requests.
        setState(State(fetchCurrentUserProgress = true))
        mBaseDisposables.add(
            authRepositoryI.getPermissions()
                .subscribe(
                    { response ->
                        return@subscribe if (response.success) {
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
                    { e ->
                        return@subscribe setState(
                            state.copy(
                                fetchCurrentUserProgress = false,
                                fetchCurrentUserSuccess = false,
                                fetchCurrentUserFailure = true,
                                fetchCurrentUserFailureMsg = e.message.toString()
                            )
                        )
                    }
                )
        )
    }

    /**
     * Sends the edited user and reports only success or failure. The returned body is not stored,
     * so currentUser is not updated by this call.
     */
    fun putUser(user: UserPutRequest) {
        // Resets State, so results of an earlier activation or fetch are cleared while the update
        // runs.
        setState(State(putCurrentUserProgress = true))
        mBaseDisposables.add(
            authRepositoryI.putUser(user)
                .subscribe(
                    { response ->
                        return@subscribe setState(
                            if (response.success) {
                                state.copy(
                                    putCurrentUserProgress = false,
                                    putCurrentUserSuccess = true,
                                    putCurrentUserFailure = false
                                )
                            } else {
                                state.copy(
                                    putCurrentUserProgress = false,
                                    putCurrentUserSuccess = false,
                                    putCurrentUserFailure = true,
                                    putCurrentUserFailureMsg = response.networkError.message
                                )
                            }
                        )
                    },
                    { e ->
                        return@subscribe setState(
                            state.copy(
                                putCurrentUserProgress = false,
                                putCurrentUserSuccess = false,
                                putCurrentUserFailure = true,
                                putCurrentUserFailureMsg = e.message.toString()
                            )
                        )
                    }
                )
        )
    }

    /**
     * Holds one group of progress/success/failure flags plus a message per operation. At most one
     * group is non-default right after a reset, because each action starts from State(). The
     * loading field is never set anywhere in this class.
     */
    data class State(
        var loading: Boolean = false,
        var authenticateLoading: Boolean = false,
        var authenticateSuccess: Boolean = false,
        var authenticateFailure: Boolean = false,
        var authenticateFailureMessage: String = "",
        var oAuth2Success: OAuth2Success = OAuth2Success(),
        var fetchCurrentUserProgress: Boolean = false,
        var fetchCurrentUserSuccess: Boolean = false,
        var fetchCurrentUserFailure: Boolean = false,
        var fetchCurrentUserFailureMsg: String = "",
        var currentUser: User = User(),
        var putCurrentUserProgress: Boolean = false,
        var putCurrentUserSuccess: Boolean = false,
        var putCurrentUserFailure: Boolean = false,
        var putCurrentUserFailureMsg: String = ""
    )

    /**
     * Lazy so that a single Observable is built on first access and reused. Each subscription to
     * it runs the create block, which passes that subscriber's emitter to setStateEmitter.
     */
    private val stateObservableDelegate: Lazy<Observable<State>> = lazy {
        Observable.create<State> { setStateEmitter(it) }
    }
    /**
     * Exposed through the delegate so the base class sees the same Observable instance on every
     * read.
     */
    override val stateObservable: Observable<State> by stateObservableDelegate
}
