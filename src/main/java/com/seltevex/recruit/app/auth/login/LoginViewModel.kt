/*
 * Holds the login screen state and drives sign-in and the later user load through AuthRepositoryI.
 * loginUsernamePassword validates input and calls doLogin, and a successful login sets
 * fetchCurrentUser. getCurrentUser then chains getPermission and getOrganization, and the user is
 * saved locally at the end. Every step replaces the single private state with a copy and passes it
 * to publishState, while stateObservable shares one stream among subscribers. Each request
 * subscription is added to getMBaseDisposables().
 */
package com.seltevex.recruit.app.auth.login

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.auth.repo.AuthRepositoryI
import com.seltevex.recruit.models.user.pojo.Organization
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.NetworkResponseMetaData
import com.seltevex.recruit.utils.validators.ValidationHelperI
import io.reactivex.Observable

/**
 * True only for a 401 response whose is_captcha header equals the string "true", and a null
 * receiver or a missing header gives false. For example, 401 with "true" gives true, while 403
 * with "true" or 401 with "false" gives false.
 */
@Suppress("InvalidPackageDeclaration")
fun NetworkResponseMetaData?.isCaptchaRequired(): Boolean {
    val responseCode = this?.code
    val isCaptchaHeader = this?.headers?.get("is_captcha")
    return isCaptchaHeader != null && responseCode != null && responseCode == 401 && isCaptchaHeader == "true"
}

class LoginViewModel(
    private val authRepo: AuthRepositoryI,
    private val validationHelper: ValidationHelperI
) : BaseViewModel<LoginViewModel.State>() {

    /**
     * The one copy of the screen state; each step replaces it with state.copy(...), so flags a
     * step does not name carry over from the previous state.
     */
    private var state: State = State()

    var alreadyRequiredCaptcha = false

    /**
     * Result flags such as loginFailure or fetchCurrentUserFailure stay set until a later copy
     * overwrites them. emailExtras and passwordExtras hold the length of the rejected input.
     */
    data class State(
        val email: String = "",
        val password: String = "",

        val canLogin: Boolean = true,
        val showProgress: Boolean = false,


        val emailError: Boolean = false,
        val emailExtras: Int? = null,
        val passwordError: Boolean = false,
        val passwordExtras: Int? = null,

        val loginSuccess: Boolean = false,
        val loginFailure: Boolean = false,
        val loginFailureMsg: String = "",

        val fetchCurrentUser: Boolean = false,
        val fetchCurrentUserSuccess: Boolean = false,
        val fetchCurrentUserFailure: Boolean = false,
        val fetchCurrentUserFailureMsg: String = "",
        val currentUser: User = User(),
        val isCaptchaRequired:Boolean = false
    )

    override val stateObservable: Observable<State> by lazy {
        /**
         * startWith(state) reads state once, when the lazy property is first used, and emits that
         * value first. Under share(), create and setStateEmitter run again each time the
         * subscriber count goes from zero to one.
         */
        Observable.create<State> { setStateEmitter(it) }.startWith(state).share()
    }

    /**
     * Sends the email and password held in state rather than fresh arguments, so
     * loginUsernamePassword must store them first; captcha may be null.
     */
    private fun doLogin(captcha: String?) {
        getMBaseDisposables().add(
            authRepo.authenticateUsernamePassword(state.email, state.password,captcha)
                .subscribe({
                    // it.success separates an answer that reports failure from a stream error,
                    // which the second lambda handles.
                    if (it.success) {
                        // Setting fetchCurrentUser = true only raises a flag; this class does not
                        // call getCurrentUser by itself.
                        state = state.copy(
                            canLogin = false,
                            showProgress = false,
                            loginSuccess = true,
                            loginFailure = false,
                            fetchCurrentUser = true,
                            isCaptchaRequired = false
                        )
                    } else {
                        // Only this branch can set isCaptchaRequired, from the response metadata;
                        // a thrown error always resets it to false.
                        state = state.copy(
                            canLogin = true,
                            showProgress = false,
                            loginSuccess = false,
                            loginFailure = true,
                            loginFailureMsg = it.networkError.message,
                            isCaptchaRequired = it.networkResponseMetaData.isCaptchaRequired()
                        )
                    }
                    publishState(state)
                }, {
                    state = state.copy(
                        canLogin = true,
                        showProgress = false,
                        loginSuccess = false,
                        loginFailure = true,
                        loginFailureMsg = it.message.toString(),
                        isCaptchaRequired = false
                    )
                    publishState(state)
                })
        )
    }


    /**
     * Fetches the organization named by user.organizationId. On success it attaches the
     * organization to user and stores the user in local preferences before reporting
     * fetchCurrentUserSuccess.
     */
    private fun getOrganization(user: User) {
        // let runs only when an id is present; inside the subscribe lambdas, it means the response
        // and shadows the id.
        user.organizationId?.toInt()?.let {
            state = state.copy(
                canLogin = false,
                showProgress = true,
                fetchCurrentUser = false
            )
            getMBaseDisposables().add(
                authRepo.getOrganization(it)
                    .subscribe({
                        if (it.success) {
                            // The response is cast to Organization and attached to the same user
                            // object that was passed down the chain.
                            user.organization = it.response as Organization

                            // Saving comes before the state change, so the stored user already
                            // carries its organization when success is published.
                            User.saveLocally(MainApplication.sharedPreferenceLocalStorage, user)

                            state = state.copy(
                                canLogin = false,
                                showProgress = false,
                                fetchCurrentUser = false,
                                fetchCurrentUserSuccess = true,
                                fetchCurrentUserFailure = false,
                                currentUser = user
                            )
                        } else {
                            state = state.copy(
                                canLogin = true,
                                showProgress = false,
                                fetchCurrentUserSuccess = false,
                                fetchCurrentUserFailure = true,
                                fetchCurrentUserFailureMsg = it.networkError.message
                            )
                        }
                        publishState(state)
                    }, {
                        state = state.copy(
                            canLogin = true,
                            showProgress = false,
                            fetchCurrentUserSuccess = false,
                            fetchCurrentUserFailure = true,
                            fetchCurrentUserFailureMsg = it.message.toString()
                        )
                        publishState(state)
                    })
            )
        }

        // No organization to fetch: finish with the user as it is
        if (null == user.organizationId?.toInt()) {
            // With a null id, this is the only path that sets fetchCurrentUserSuccess, and it
            // reports the user without any request.
            state = state.copy(
                canLogin = false,
                showProgress = false,
                fetchCurrentUser = false,
                fetchCurrentUserSuccess = true,
                fetchCurrentUserFailure = false,
                currentUser = user
            )
        }
        // Publishes whatever state holds at this moment: the progress state while the request is
        // pending, or the final state if the result has already arrived.
        publishState(state)
    }


    /**
     * Second step of the user load: a successful permissions answer passes the same user on to
     * getOrganization, and the permission response itself is not stored here.
     */
    private fun getPermission(user: User) {
        state = state.copy(
            canLogin = false,
            showProgress = true,
            fetchCurrentUser = false
        )
        getMBaseDisposables().add(
            authRepo.getPermissions()
                .subscribe({
                    if (it.success) {
                        getOrganization(user)
                    } else {
                        state = state.copy(
                            canLogin = true,
                            showProgress = false,
                            fetchCurrentUserSuccess = false,
                            fetchCurrentUserFailure = true,
                            fetchCurrentUserFailureMsg = it.networkError.message
                        )
                    }
                    // On success this runs after getOrganization has published, so the latest
                    // state is published again.
                    publishState(state)
                }, {
                    state = state.copy(
                        canLogin = true,
                        showProgress = false,
                        fetchCurrentUserSuccess = false,
                        fetchCurrentUserFailure = true,
                        fetchCurrentUserFailureMsg = it.message.toString()
                    )
                    publishState(state)
                })
        )
        publishState(state)
    }

    /**
     * Entry point of the user load, which callers outside this class use once fetchCurrentUser is
     * set; it clears that flag so later states no longer carry it.
     */
    fun getCurrentUser() {
        state = state.copy(
            canLogin = false,
            showProgress = true,
            fetchCurrentUser = false
        )
        getMBaseDisposables().add(
            authRepo.getCurrentUserByAuth()
                .subscribe({
                    if (it.success) {
                        // it.response is the user object that getPermission and then
                        // getOrganization fill in.
                        getPermission(it.response)
                    } else {
                        state = state.copy(
                            canLogin = true,
                            showProgress = false,
                            fetchCurrentUserSuccess = false,
                            fetchCurrentUserFailure = true,
                            fetchCurrentUserFailureMsg = it.networkError.message
                        )
                    }
                    publishState(state)
                }, {
                    state = state.copy(
                        canLogin = true,
                        showProgress = false,
                        fetchCurrentUserSuccess = false,
                        fetchCurrentUserFailure = true,
                        fetchCurrentUserFailureMsg = it.message.toString()
                    )
                    publishState(state)
                })
        )
        publishState(state)
    }

    /**
     * Both fields are checked on every call, so both errors can show at once, and the request goes
     * out only when both pass. For example, a 5-character invalid email with a valid password sets
     * emailError with emailExtras 5 and sends nothing.
     */
    fun loginUsernamePassword(email: String = "", password: String = "", captcha:String?=null) {

        state = state.copy(email = email, password = password)

        // The email is checked from state and the password from the argument; after the copy
        // above, each holds the value that was passed in.
        state = if (!validationHelper.isEmailValid(state.email)) {
            state.copy(
                emailError = true,
                emailExtras = email.length
            )
        } else {
            state.copy(
                emailError = false
            )
        }

        state = if (!validationHelper.isPasswordValid(password)) {
            state.copy(
                passwordError = true,
                passwordExtras = password.length
            )
        } else {
            state.copy(
                passwordError = false
            )
        }

        if (!state.emailError && !state.passwordError) {
            state = state.copy(
                canLogin = false,
                showProgress = true,
                loginSuccess = false,
                loginFailure = false
            )
            doLogin(captcha)
        }

        // This runs after doLogin has subscribed, so it carries showProgress unless the login
        // result has already replaced state.
        publishState(state)
    }

}
