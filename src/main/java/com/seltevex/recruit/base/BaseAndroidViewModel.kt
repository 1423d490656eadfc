package com.seltevex.recruit.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable

/**
 * Base ViewModel
 *
 * contains common logic usefull for any view models
 */
abstract class BaseAndroidViewModel<T>(application: Application) : AndroidViewModel(application) {

    /**
     * publish current state of view to view observables
     */
    abstract val stateObservable: Observable<T>

    /**
     * Stays null until something assigns it. Until then publishState drops states silently.
     */
    @JvmField
    var stateEmitter: ObservableEmitter<T>? = null

    fun setStateEmitter(emitter: ObservableEmitter<T>) {
        stateEmitter = emitter
    }

    /**
     * Collection of disposables for disposing unmanaged network requests
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * This is not onCleared, so the disposables are disposed only when a caller invokes this
     * method.
     */
    open fun onDestroy() {
        disposables.dispose()
    }

    /**
     * use this method to publish state
     */
    open fun publishState(state: T) {
        stateEmitter?.onNext(state)
    }
}
