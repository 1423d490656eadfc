package com.seltevex.recruit.base

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel<T> : ViewModel() {

    val mBaseDisposables = CompositeDisposable()
    /**
     * Stays null until a subscriber assigns it. Until then publishState drops states.
     */
    var stateEmitter: ObservableEmitter<T>? = null

    abstract fun getStateObservable(): Observable<T>

    open fun onDestroy() {
        // Once disposed, the composite disposes anything added to it afterwards straight away.
        mBaseDisposables.dispose()
    }

    /**
     * This function should be called to notify that the state of this
     * [BaseViewModel] has changed and thus we must notify the UI
     */
    open fun publishState(state: T) {
        stateEmitter?.onNext(state)
    }

}
