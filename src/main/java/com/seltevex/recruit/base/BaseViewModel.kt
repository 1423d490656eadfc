package com.seltevex.recruit.base

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel<T> : ViewModel() {

    @JvmField
    val mBaseDisposables = CompositeDisposable()

    fun getMBaseDisposables() = mBaseDisposables
    /**
     * Stays null until a subscriber assigns it. Until then publishState drops states.
     */
    @JvmField
    var stateEmitter: ObservableEmitter<T>? = null

    fun setStateEmitter(emitter: ObservableEmitter<T>) {
        stateEmitter = emitter
    }

    abstract val stateObservable: Observable<T>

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
