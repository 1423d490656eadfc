/*
 * Starts the injected view generator with the injected handler while the watcher is built, and
 * unsubscribes that handler when clear() is called.
 */
package com.seltevex.recruit.base.emptystates

import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class EmptyStateWatcher @Inject constructor(private var mEmptyStateHandler :EmptyStateHandler,
                                            private var mEmptyStateViewGenerator: EmptyStateViewGenerator){
    init {
        Timber.i("Object creation")
        mEmptyStateViewGenerator.start(mEmptyStateHandler)
    }

    private var mEmptyViewDisposable: Disposable? = null
    /**
     * Touches only the handler; the generator is not stopped.
     */
    fun clear(){
        mEmptyStateHandler.unSubscribe()
    }
}
