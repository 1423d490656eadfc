/*
 * Holds the app-wide certificate pin list in a companion object. The list is seeded from default
 * config values, and later pushes through an Rx emitter can replace it. initWithDefaultValues must
 * run first: it loads the defaults and subscribes to the lazy observable, and that subscription
 * captures the emitter. A pushed list that differs from the current one replaces its contents in
 * place and rebuilds the Dagger components.
 */
package com.seltevex.recruit.base.config

import com.seltevex.candidate.remoteconfig.parameter.ConfigDefaultValues
import com.seltevex.candidate.remoteconfig.parameter.ParameterKey
import com.seltevex.candidate.utils.extensions.areListIdentical
import com.seltevex.candidate.utils.extensions.toStringList
import com.seltevex.recruit.MainApplication

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import org.json.JSONArray

class RemoteConfig {
    companion object {
        /**
         * Stays null until setObserver subscribes to pinObservable, since Observable.create only
         * runs its lambda on subscription.
         */
        private var mCertificatePinEmitter: ObservableEmitter<List<String>>? = null
        private var CONFIG_CERTIFICATE_PIN_LIST = mutableListOf<String>()
        private val pinObservable: Observable<List<String>> by lazy {
            Observable.create<List<String>> { emitter -> mCertificatePinEmitter = emitter }
        }

        private fun setObserver() {
            pinObservable.subscribe { list ->
                // Components are rebuilt only when the pushed list differs from the current pin
                // list.
                if (!CONFIG_CERTIFICATE_PIN_LIST.areListIdentical(list)) {
                    CONFIG_CERTIFICATE_PIN_LIST.clear()
                    CONFIG_CERTIFICATE_PIN_LIST.addAll(list)
                    MainApplication.instance?.reInitDaggerComponents()
                }
            }
        }

        fun addAllCertificatePins(pinList: List<String>) {
            // Silently dropped if initWithDefaultValues has not run yet, because the emitter is
            // still null.
            mCertificatePinEmitter?.onNext(pinList)
        }

        fun initWithDefaultValues() {
            // Replaces the list object itself. A list returned earlier by getCertificatePins keeps
            // the default contents. The cast throws if the default entry is absent or not a
            // JSONArray.
            CONFIG_CERTIFICATE_PIN_LIST =
                (ConfigDefaultValues.getConfigMap()[ParameterKey.CERTIFICATE_PIN.keyName] as JSONArray).toStringList()
            setObserver()
        }

        /**
         * Returns the mutable list itself, not a copy, so holders of the current object see later
         * pushed changes.
         */
        fun getCertificatePins(): List<String> = CONFIG_CERTIFICATE_PIN_LIST
    }
}
