/*
 * Turns stored authentication data into a sequence of states for the splash screen.
 * getLoggedInUser publishes whether a user is stored. validateAuthToken, which the screen calls
 * after GOT_USER, publishes whether the saved token is usable and refreshes it through the
 * repository when its lifetime has passed. Every result goes out through publishState on a shared
 * stream, and one state field is replaced by copies, so the user in extras survives the later
 * steps.
 */
package com.seltevex.recruit.app.splash

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.auth.pojo.response.OAuth2Success
import com.seltevex.recruit.models.auth.repo.AuthRepositoryI
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.storage.localstorage.LocalStorageI
import io.reactivex.Observable
import retrofit2.Response

class SplashViewModel(private val authRepo: AuthRepositoryI,
                      private val localStorageI: LocalStorageI
) : BaseViewModel<SplashViewModel.State>() {

    override val stateObservable: Observable<State> by lazy {
        // share runs the create block, and so setStateEmitter, when the first subscriber arrives
        // rather than once per subscriber.
        Observable.create<State> { setStateEmitter(it) }.share()
    }

    /**
     * This value serves only as the base for copies; nothing is published until getLoggedInUser
     * runs.
     */
    private var state = State(ValidationResult.GET_USER_ERROR)

    data class State(
        val result: ValidationResult,
        val extras: Any? = null
    )

    enum class ValidationResult(val currentUser: User? = null) {
        GOT_USER,
        GET_USER_ERROR,
        VALID_TOKEN,
        INVALID_TOKEN
    }

    fun getLoggedInUser() {
        authRepo.getLoggedInUser()?.let {
            // The user object goes into extras, where the activity later reads it for the welcome
            // message.
            state = state.copy(result = ValidationResult.GOT_USER, extras = it)
        } ?: kotlin.run {
            state = state.copy(result = ValidationResult.GET_USER_ERROR)
        }
        publishState(state)
    }

    // State changes below keep the extras (the logged-in user) from the previous state
    fun validateAuthToken() {
        // If no token is stored or any of the three fields is null, INVALID_TOKEN is published.
        OAuth2Success.getFromLocal(localStorageI)?.let {
            if (it.accessToken != null && it.refreshToken != null && it.expiresIn != null) {
                // Expiry is the saved auth time plus expiresIn seconds. For example, auth at 10:00
                // with expiresIn 3600 gives 11:00: at 11:05 isBeforeNow is true and a refresh
                // starts, while at 10:30 VALID_TOKEN is published at once.
                val isTokenExpired = OAuth2Success.getAuthTime(localStorageI).plusSeconds(it.expiresIn!!.toInt()).isBeforeNow
                if (isTokenExpired) {
                    authRepo.refreshAuthToken(object :
                        ExecutionListener<Response<OAuth2Success>> {
                        override fun onSuccess(response: Response<OAuth2Success>) {
                            if (response.isSuccessful) {
                                state = state.copy(result = ValidationResult.VALID_TOKEN)
                                // Stores the refreshed token so later reads of the local token see
                                // it.
                                OAuth2Success.saveLocally(
                                        localStorageI,
                                        response.body()!!
                                )
                            } else {
                                state = state.copy(result = ValidationResult.INVALID_TOKEN)
                            }
                            publishState(state)
                        }

                        // API errors and transport failures are both treated as an invalid token,
                        // which sends the user to login.
                        override fun onApiError(error: NetworkError) {
                            state = state.copy(result = ValidationResult.INVALID_TOKEN)
                            publishState(state)
                        }

                        override fun onFailure(error: Throwable) {
                            state = state.copy(result = ValidationResult.INVALID_TOKEN)
                            publishState(state)
                        }

                    })
                } else {
                    state = state.copy(result = ValidationResult.VALID_TOKEN)
                    publishState(state)
                }
            } else {
                state = state.copy(result = ValidationResult.INVALID_TOKEN)
                publishState(state)
            }
        } ?: kotlin.run {
            state = state.copy(result = ValidationResult.INVALID_TOKEN)
            publishState(state)
        }
    }
}
