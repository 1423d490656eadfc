/*
 * Drives an ADAL sign-in screen and the loading of the signed-in user, and publishes every change
 * as one immutable-looking State snapshot. authenticate exchanges an id token for a tenant list on
 * its own. getCurrentUser starts a chain: it fetches the user, then getPermission checks
 * permissions, then getOrganization attaches the organization and saves the user locally. Each
 * stage reports failure into the fetchCurrentUser fields and stops the chain. All updates pass
 * through setState, so the stored state and the published state stay in step, and every
 * subscription is kept in mBaseDisposables.
 */
package com.seltevex.recruit.app.auth.adal

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.auth.pojo.response.Tenant
import com.seltevex.recruit.models.auth.repo.ADALRepositoryI
import com.seltevex.recruit.models.auth.repo.AuthRepositoryI
import com.seltevex.recruit.models.user.pojo.Organization
import com.seltevex.recruit.models.user.pojo.User
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ADALLoginViewModel constructor(
    private val authRepositoryI: AuthRepositoryI,
    private val adalRepositoryI: ADALRepositoryI
) : BaseViewModel<ADALLoginViewModel.State>() {

    /**
     * Latest snapshot. The callbacks build the next state from it with copy, so it must be updated
     * before publishing.
     */
    private var state = State()

    override val stateObservable: Observable<ADALLoginViewModel.State> by lazy {
        // The create block runs for each subscriber and hands that subscriber's emitter to
        // setStateEmitter. Lazy keeps a single Observable instance.
        Observable.create<ADALLoginViewModel.State> { setStateEmitter(it) }
    }

    /**
     * The authenticate fields and the fetchCurrentUser fields form separate groups. Each callback
     * sets its group's loading, success and failure flags together, so at most one of them is true
     * after a call ends.
     */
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
        /**
         * This stays null only when there is no organization id, and the check below uses that to
         * pick the path that skips the request.
         */
        var disposable: Disposable? = null
        /**
         * A fresh State is used here rather than a copy, so tenants and the authenticate flags
         * from an earlier authenticate call are cleared.
         */
        user.organizationId?.toInt()?.let { id ->
            setState(
                State(
                    fetchCurrentUserProgress = true
                )
            )

            disposable = authRepositoryI.getOrganization(id).subscribe({ res ->
                if (res.success) {

                    // The user object is changed in place and then saved, so the stored copy and
                    // the published currentUser include the organization.
                    user.organization = res.response as Organization
                    User.saveLocally(MainApplication.sharedPreferenceLocalStorage, user)

                    setState(
                        state.copy(
                            fetchCurrentUserProgress = false,
                            fetchCurrentUserSuccess = true,
                            fetchCurrentUserFailure = false,
                            currentUser = user
                        )
                    )
                } else {
                    setState(
                        state.copy(
                            fetchCurrentUserProgress = false,
                            fetchCurrentUserSuccess = false,
                            fetchCurrentUserFailure = true,
                            fetchCurrentUserFailureMsg = res.networkError.message
                        )
                    )
                }
            }, { t ->
                setState(
                    state.copy(
                        fetchCurrentUserProgress = false,
                        fetchCurrentUserSuccess = false,
                        fetchCurrentUserFailure = true,
                        fetchCurrentUserFailureMsg = t.message.toString()
                    )
                )
            })

            // The check below runs after subscribe has returned. A result that arrives at once has
            // already been published, and because disposable is then non-null, success is not set
            // a second time.
            mBaseDisposables.add(disposable!!)
        }

        // Without an organization id the user is accepted as is
        if (disposable == null) {
            // Reached only when organizationId or its toInt result is null.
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

    private fun getPermission(user: User) {
        // Publishes progress again before the request, even though getCurrentUser has just done
        // the same.
        setState(
            State(
                fetchCurrentUserProgress = true
            )
        )
        val disposable = authRepositoryI.getPermissions().subscribe({
            if (it.success) {
                // The user passes along unchanged. The permission response body is not used here,
                // only its success flag.
                getOrganization(user)
            } else {
                setState(
                    state.copy(
                        fetchCurrentUserProgress = false,
                        fetchCurrentUserSuccess = false,
                        fetchCurrentUserFailure = true,
                        fetchCurrentUserFailureMsg = it.networkError.message
                    )
                )
            }
        }, {
            // t.message.toString() yields the text "null" when the throwable has no message.
            setState(
                state.copy(
                    fetchCurrentUserProgress = false,
                    fetchCurrentUserSuccess = false,
                    fetchCurrentUserFailure = true,
                    fetchCurrentUserFailureMsg = it.message.toString()
                )
            )
        })

        mBaseDisposables.add(disposable)
    }

    private fun setState(state: ADALLoginViewModel.State) {
        // The assignment comes before publishing, so a subscriber that reacts at once and triggers
        // more work sees the new state.
        this.state = state
        publishState(state)
    }

    fun authenticate(idToken: String) {
        // Only the authenticate flags are reset here. Fetch fields and earlier tenants stay as
        // they were until the result replaces tenants.
        setState(state.copy(authenticateLoading = true, authenticateSuccess = false, authenticateFailure = false))
        // Only this request is given an io scheduler here. The other requests run on whatever
        // scheduler their repository calls provide.
        mBaseDisposables.add(adalRepositoryI.authenticate(idToken).subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.success) {
                    setState(
                        state.copy(
                            authenticateLoading = false,
                            authenticateSuccess = true,
                            authenticateFailure = false,
                            tenants = response.response
                        )
                    )
                } else setState(
                    state.copy(
                        authenticateLoading = false,
                        authenticateSuccess = false,
                        authenticateFailure = true,
                        authenticateFailureMessage = response.networkError.message
                    )
                )
            }, {
                // A missing localizedMessage becomes an empty string, unlike the fetch paths.
                setState(
                    state.copy(
                        authenticateLoading = false,
                        authenticateSuccess = false,
                        authenticateFailure = true,
                        authenticateFailureMessage = it.localizedMessage ?: ""
                    )
                )
            })
        )
    }

    fun getCurrentUser() {
        // Resets the whole state, so a new fetch starts from the defaults with only progress set.
        setState(
            State(
                fetchCurrentUserProgress = true
            )
        )
        val disposable = authRepositoryI.getCurrentUserByAuth().subscribe({
            if (it.success) {
                // On success the chain moves to the permission check, and fetchCurrentUserProgress
                // stays true until getOrganization or a failure clears it.
                getPermission(it.response)
            } else {
                setState(
                    state.copy(
                        fetchCurrentUserProgress = false,
                        fetchCurrentUserSuccess = false,
                        fetchCurrentUserFailure = true,
                        fetchCurrentUserFailureMsg = it.networkError.message
                    )
                )
            }
        }, {
            setState(
                state.copy(
                    fetchCurrentUserProgress = false,
                    fetchCurrentUserSuccess = false,
                    fetchCurrentUserFailure = true,
                    fetchCurrentUserFailureMsg = it.message.toString()
                )
            )
        })

        mBaseDisposables.add(disposable)
    }
}
