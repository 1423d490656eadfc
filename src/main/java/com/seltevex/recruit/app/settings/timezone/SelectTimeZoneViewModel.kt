/*
 * Loads the allowed timezone values from the settings repository and turns the result, and later
 * the user's pick, into SelectTimezoneState snapshots pushed to the view. Every change copies the
 * current state, so fields not named in a copy carry over, and publishes it on the shared state
 * stream. getTimezones has to succeed before onSelectTimezone can resolve a position to a value.
 */
package com.seltevex.recruit.app.settings.timezone

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.settings.pojo.SettingAllowedValue
import com.seltevex.recruit.models.settings.repo.SettingsRepositoryI

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class SelectTimeZoneViewModel(private val settingsRespository: SettingsRepositoryI) : BaseViewModel<SelectTimezoneState>() {
    /**
     * Initial state shown until the first result arrives.
     */
    var state = SelectTimezoneState(progress = true,
            showMessage = true,
            message = "Loading..")

    /**
     * startWith sits before share, so only subscribers present when the shared stream starts get
     * the initial state; later subscribers see only states published after they join.
     */
    override val stateObservable: Observable<SelectTimezoneState> by lazy {
        return@lazy Observable.create<SelectTimezoneState> { t ->
            setStateEmitter(t)
        }
                .startWith(state).share()
    }
    private var timezoneList: MutableList<SettingAllowedValue>? = null
    private var selectedTimeZone: SettingAllowedValue? = null

    fun getViewStateObservable(): Observable<SelectTimezoneState> = stateObservable

    fun getTimezones() {
        mBaseDisposables.add(
                settingsRespository.getTimeZones()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            if (response.success) {
                                // Kept so onSelectTimezone can map a list position back to a
                                // value; the copy below leaves message as "Loading.." because it
                                // does not set it.
                                timezoneList = response.response as MutableList<SettingAllowedValue>?
                                state = state.copy(progress = false, failure = false,
                                        showMessage = false, success = true,
                                        extras = response.response)

                            } else {
                                // On failure, extras holds the network error instead of
                                // a list. Readers must check failure before using
                                // it.
                                state = state.copy(progress = false, failure = true,
                                        showMessage = true, success = false,
                                        message = "Network Error..",
                                        extras = response.networkError)

                            }
                            // Delivery happens on the main thread because of the observeOn above.
                            publishState(state)

                        }, {
                            // A thrown error leaves extras as it was.
                            state = state.copy(progress = false, failure = true,
                                    showMessage = true, success = false,
                                    message = "Network Error..")
                            publishState(state)
                        }))
    }

    fun onSelectTimezone(position: Int) {
        // The position indexes the list from the last successful load: if none has arrived the
        // selection is null, and a position past the end throws.
        selectedTimeZone = timezoneList?.get(position)
        // selectFailure is reset here and is never set true in this class.
        state = state.copy(selectSuccess = true, selectFailure = false,
            progress = false, failure = false,
                success = false,
                extras = selectedTimeZone)
        publishState(state)
    }
}
