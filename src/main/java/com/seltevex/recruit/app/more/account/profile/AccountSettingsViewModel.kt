/*
 * Holds the account settings screen state and updates it from the settings and user repositories,
 * pushing each new snapshot to subscribers. Every result replaces state with a copy of the
 * previous one, so fields not named in a copy, such as showMessage and message, carry over between
 * emissions. getSettingData loads settings into extras. updateUser checks the name, then starts
 * the settings write and the user write side by side, and each publishes its own outcome. The
 * injection in init must run before getUser reads localStorage.
 */
package com.seltevex.recruit.app.more.account.profile

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.settings.pojo.SettingData
import com.seltevex.recruit.models.settings.repo.SettingsRepository
import com.seltevex.recruit.models.user.pojo.User
import com.seltevex.recruit.models.user.repo.UserRepository
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage
import io.reactivex.Observable
import javax.inject.Inject

class AccountSettingsViewModel constructor(
    private var userRepo: UserRepository,
    private var settingsRepo: SettingsRepository
) : BaseViewModel<AccountSettingState>() {

    /**
     * Set by the injection in init; reading it before that throws, as with any lateinit property.
     */
    @Inject
    lateinit var localStorage: SharedPreferenceLocalStorage

    /**
     * Current snapshot; each handler swaps it for a copy and then publishes that copy.
     */
    var state = AccountSettingState()

    /**
     * Built on first access, so startWith emits the snapshot held at that moment rather than later
     * ones, and share lets every subscriber use the one upstream handed to setStateEmitter.
     */
    override val stateObservable: Observable<AccountSettingState> by lazy {
        Observable.create<AccountSettingState> { setStateEmitter(it) }.startWith(state).share()
    }

    init {
        // The non-null assertion throws if the application component has not been created yet.
        MainApplication.appComponent!!.inject(this)
    }

    /**
     * Does not set isLoading to true first; every outcome, including an error, ends with isLoading
     * false and a published state.
     */
    fun getSettingData() {
        mBaseDisposables.add(
            settingsRepo.getSettingData(1)
                .subscribe({
                    if (it.success) {
                        // Only the first element of a non-empty response list is kept as extras;
                        // an empty list counts as not fetched.
                        state = if (it.response.isNotEmpty()) {
                            state.copy(
                                isLoading = false,
                                isSettingDataFetched = true,
                                extras = it.response[0]
                            )
                        } else {
                            state.copy(isLoading = false, isSettingDataFetched = false)
                        }
                    } else {
                        state = state.copy(isLoading = false, isSettingDataFetched = false)
                    }
                    publishState(state)
                }, {
                    state = state.copy(isLoading = false, isSettingDataFetched = false)
                    publishState(state)
                })
        )
    }

    /**
     * Reports only isSettingDataUpdated and extras, leaving showMessage and message to the user
     * update.
     */
    private fun updateSettingData(settingData: SettingData) {
        mBaseDisposables.add(
            settingsRepo.setSettingData(settingData)
                .subscribe({ response ->
                    if (response.success) {
                        state = state.copy(
                            isLoading = false,
                            isSettingDataUpdated = true,
                            extras = response.response
                        )
                        publishState(state)
                    } else {
                        state = state.copy(isLoading = false, isSettingDataUpdated = false)
                        publishState(state)
                    }
                }, {
                    state = state.copy(isLoading = false, isSettingDataUpdated = false)
                    publishState(state)
                })
        )
    }

    fun updateUser(user: User, settingData: SettingData) {
        state = state.copy(isLoading = true)
        publishState(state)
        // A null or empty name fails the check, so neither repository is called.
        if (validateUser(user)) {
            // Both writes run at the same time, and whichever reply arrives first sets isLoading
            // to false, so loading can clear while the other is still pending.
            updateSettingData(settingData)
            mBaseDisposables.add(
                userRepo.updateUser(user)
                    .subscribe({ response ->
                        state = if (response.success) {
                            state.copy(
                                isLoading = false,
                                showMessage = true,
                                message = "Profile Updated Successfully.."
                            )
                        } else {
                            state.copy(
                                isLoading = false,
                                showMessage = true,
                                message = "Failed to update profile"
                            )
                        }
                        publishState(state)
                    }, {
                        state = state.copy(
                            isLoading = false,
                            showMessage = true,
                            message = "Failed to update profile"
                        )
                        publishState(state)
                    })
            )
        } else {
            state = state.copy(isLoading = false, showMessage = true, message = "Please enter name")
            publishState(state)
        }
    }

    private fun validateUser(user: User) = !user.name.isNullOrEmpty()

    fun getUser(): User? {
        return User.getFromLocal(localStorage)
    }
}
