/*
 * Gives dialog fragments one shared disposable container: every subscription passed to
 * addDisposable is disposed in onDestroy, before the superclass teardown runs.
 */
package com.seltevex.recruit.base

import androidx.fragment.app.DialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseDialogFragment : DialogFragment() {

    private val TAG: String = "BaseDialogFragment"

    private val compositeDisposable = CompositeDisposable()

    fun addDisposable(d: Disposable) {
        compositeDisposable.add(d)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
