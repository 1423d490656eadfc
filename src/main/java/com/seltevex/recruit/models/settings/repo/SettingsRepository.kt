/*
 * Wraps each settings endpoint in an RxJava Single that runs the Retrofit call through
 * GenericReqExecutor when subscribed. Each result becomes a NetworkResponse: a success sets the
 * flag and carries the body, an API error gives a failed response with an empty body, and a
 * transport failure becomes a Single error. The only local state is the allowed-values list for
 * setting 1, which getSettingsAllowedValue writes and getTimeZones reads to skip the network.
 */
package com.seltevex.recruit.models.settings.repo

import com.seltevex.recruit.MainApplication
import com.seltevex.recruit.models.settings.api.SettingsApi
import com.seltevex.recruit.models.settings.pojo.Setting
import com.seltevex.recruit.models.settings.pojo.SettingAllowedValue
import com.seltevex.recruit.models.settings.pojo.SettingData
import com.seltevex.recruit.restapi.NetworkError
import com.seltevex.recruit.restapi.NetworkResponse
import com.seltevex.recruit.restapi.network.NetworkClientI
import com.seltevex.recruit.restapi.retrofit.ExecutionListener
import com.seltevex.recruit.restapi.retrofit.GenericReqExecutor
import com.seltevex.recruit.storage.localstorage.SharedPreferenceLocalStorage

import io.reactivex.Single

import javax.inject.Inject

class SettingsRepository (networkClient: NetworkClientI) : SettingsRepositoryI {

    /**
     * Built once from the shared client's Retrofit instance and reused by every request below.
     */
    private val settingsApi: SettingsApi = networkClient.mRetrofit.create(SettingsApi::class.java)

    @Inject lateinit var localStorage: SharedPreferenceLocalStorage

    init {
        // Fills localStorage; appComponent must already exist when a repository is constructed, or
        // the !! throws.
        MainApplication.appComponent!!.inject(this)
    }

    override fun getSettings(): Single<NetworkResponse<List<Setting>>> {
        // The call is made per subscription, not when getSettings is invoked, so subscribing twice
        // sends two requests.
        return Single.create { emitter ->

            val settingsCall = settingsApi.getSettings()

            GenericReqExecutor(settingsCall).executeCallRequest(object : ExecutionListener<List<Setting>> {
                override fun onSuccess(response: List<Setting>) {
                    emitter.onSuccess(NetworkResponse(true, response))
                }

                // API errors still succeed at the Rx level, so subscribers must check the flag
                // rather than rely on onError, which only transport failures reach.
                override fun onApiError(error: NetworkError) {
                    emitter.onSuccess(NetworkResponse(false, arrayListOf(), error = error))
                }

                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }
            })
        }
    }

    override fun getSettingsAllowedValue(settingId: Int): Single<NetworkResponse<List<SettingAllowedValue>>> {
        return Single.create { emitter ->

            val settingsCall = settingsApi.getSettingsAllowedValue(settingId)

            GenericReqExecutor(settingsCall).executeCallRequest(object : ExecutionListener<List<SettingAllowedValue>> {
                override fun onSuccess(response: List<SettingAllowedValue>) {
                    // Only setting 1's values fill the local cache that getTimeZones reads,
                    // and the write happens before subscribers see the response.
                    if (settingId == 1) {
                        SettingAllowedValue.saveLocally(localStorage, response)
                    }
                    emitter.onSuccess(NetworkResponse(true, response))
                }

                override fun onApiError(error: NetworkError) {
                    emitter.onSuccess(NetworkResponse(false, arrayListOf(), error = error))
                }

                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }
            })
        }
    }

    override fun getTimeZones(): Single<NetworkResponse<List<SettingAllowedValue>>> {
        // The cache check runs when getTimeZones is called, not at subscription; an empty cache
        // falls back to fetching setting 1, which refills it on success.
        return if (SettingAllowedValue.getFromLocal(localStorage).isEmpty()) {
            getSettingsAllowedValue(1)
        } else {

            // Reads the cache again at subscription time and always reports success with it.
            Single.create<NetworkResponse<List<SettingAllowedValue>>> { emitter ->
                emitter.onSuccess(NetworkResponse(true, SettingAllowedValue.getFromLocal(localStorage)))
            }
        }
    }

    override fun getSettingData(settingId: Int): Single<NetworkResponse<List<SettingData>>> {
        return Single.create { emitter ->

            val settingDataCall = settingsApi.getSettingData(settingId)

            // API errors are handled as in getSettings: an empty list with the error attached.
            GenericReqExecutor(settingDataCall).executeCallRequest(object : ExecutionListener<List<SettingData>> {
                override fun onSuccess(response: List<SettingData>) {
                    emitter.onSuccess(NetworkResponse(true, response))
                }

                override fun onApiError(error: NetworkError) {
                    emitter.onSuccess(NetworkResponse(false, arrayListOf(), error = error))
                }

                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }
            })
        }
    }

    override fun setSettingData(settingData: SettingData): Single<NetworkResponse<SettingData>> {
        return Single.create { emitter ->

            val settingDataCall = settingsApi.setSettingData(settingData)

            GenericReqExecutor(settingDataCall).executeCallRequest(object : ExecutionListener<SettingData> {
                override fun onSuccess(response: SettingData) {
                    emitter.onSuccess(NetworkResponse(true, response))
                }

                override fun onApiError(error: NetworkError) {
                    // An API error yields a SettingData with every field null, so callers cannot
                    // read the sent values back from it.
                    emitter.onSuccess(NetworkResponse(false, SettingData(), error = error))
                }

                override fun onFailure(error: Throwable) {
                    emitter.onError(error)
                }
            })
        }
    }
}
