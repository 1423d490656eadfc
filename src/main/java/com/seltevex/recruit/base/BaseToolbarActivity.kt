/*
 * Gives activities shared toolbar and search handling over the lateinit mToolbar and mSearchView
 * that subclasses assign, and each method checks its field first so an early call does nothing
 * instead of throwing. Installing an action bar also wires the navigation icon to back navigation,
 * and setToolbarBackground runs on every resume before the superclass resume.
 */
package com.seltevex.recruit.base

import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.seltevex.recruit.utils.widgets.appbar.BlockableAppBarBehaviour
import timber.log.Timber

/**
 * BaseActivity with toolbar properties
 */
abstract class BaseToolbarActivity : BasePermissionActivity() {
    lateinit var mSearchView: MaterialSearchView
    lateinit var mToolbar: Toolbar

    companion object {
    }

    // ======================================================
    // Toolbar and Search
    // ======================================================

    open fun getAppBar(): AppBarLayout? {
        // Returning null by default makes both app-bar scrolling methods do nothing until a
        // subclass supplies its layout.
        return null
    }

    open fun setNavigationIconAction() {
        // This guards against setSupportActionBar running before mToolbar is assigned.
        if (this::mToolbar.isInitialized) {
            mToolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        super.setSupportActionBar(toolbar)
        // This runs after the base call, so the back listener is attached whenever a toolbar
        // becomes the action bar.
        setNavigationIconAction()
    }

    @CallSuper
    open fun setToolbarBackground() {

    }

    open fun setSupportActionBarTitle(title: String) {
        supportActionBar?.title = title
    }

    open fun onSearchShow() {

    }

    open fun onSearchClose() {
    }

    @Throws(IllegalStateException::class)
    fun showSearchViewAnimated() {
        if (this::mSearchView.isInitialized) {
            mSearchView.showSearch(true)
        }
    }

    fun showSearchView() {
        if (this::mSearchView.isInitialized) {
            mSearchView.showSearch(false)
        }
    }

    fun hideSearchView() {
        if (this::mSearchView.isInitialized) {
            mSearchView.closeSearch()
        }
    }

    fun disableAppbarScrolling() {
        try {
            val appBar = getAppBar()
            if (appBar != null) {
                // Both casts throw if the app bar is not inside a CoordinatorLayout or carries a
                // different behavior; the catch below logs that and leaves scrolling unchanged.
                val params = appBar.getLayoutParams() as CoordinatorLayout.LayoutParams
                val appBarLayoutBehaviour = params.behavior as BlockableAppBarBehaviour
                appBarLayoutBehaviour.setShouldScroll(false)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun enableAppbarScrolling() {
        try {
            val appBar = getAppBar()
            if (appBar != null) {
                val params = appBar.getLayoutParams() as CoordinatorLayout.LayoutParams
                val appBarLayoutBehaviour = params.behavior as BlockableAppBarBehaviour
                appBarLayoutBehaviour.setShouldScroll(true)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onMAMResume() {
        setToolbarBackground()
        super.onMAMResume()
    }
}
