package com.seltevex.recruit.app.settings.timezone

import com.seltevex.recruit.base.BaseViewModel
import com.seltevex.recruit.models.settings.pojo.SettingAllowedValue
import com.seltevex.recruit.models.settings.repo.SettingsRepositoryI

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class SelectTimeZoneViewModel(private val settingsRespository: SettingsRepositoryI) : BaseViewModel<SelectTimezoneState>() {
    var state = SelectTimezoneState(loadingTimezones = true,
            refreshingTimezones = true,
            errorMessage = "Loading..")

    /**
     * The lazy share() means every subscriber uses one create() call and one emitter. startWith
     * captures the state as it is on first access.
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
                                timezoneList = response.response as MutableList<SettingAllowedValue>?
                                state = state.copy(loadingTimezones = false, errorLoadingTimezones = false,
                                        refreshingTimezones = false, refreshedTimezones = true,
                                        timeZonesRecieved = response.response)

                            } else {
                                // On failure, timeZonesRecieved holds the network error instead of
                                // a list. Readers must check errorLoadingTimezones before using
                                // it.
                                state = state.copy(loadingTimezones = false, errorLoadingTimezones = true,
                                        refreshingTimezones = true, refreshedTimezones = false,
                                        errorMessage = "Network Error..",
                                        timeZonesRecieved = response.networkError)

                            }
                            publishState(state)

                        }, {
                            // A thrown error leaves timeZonesRecieved as it was.
                            state = state.copy(loadingTimezones = false, errorLoadingTimezones = true,
                                    refreshingTimezones = true, refreshedTimezones = false,
                                    errorMessage = "Network Error..")
                            publishState(state)
                        }))
    }

    fun onSelectTimezone(position: Int) {
        // The position indexes the last list received. Before a successful fetch, timezoneList is
        // null, so the selection becomes null.
        selectedTimeZone = timezoneList?.get(position)
        // gotTimezones is reset here and is never set true in this class.
        state = state.copy(buttonState = true, gotTimezones = false,
            loadingTimezones = false, errorLoadingTimezones = false,
                refreshedTimezones = false,
                timeZonesRecieved = selectedTimeZone)
        publishState(state)
    }
}
