/*
 * Brings the activity toolbar base to fragments, with the toolbar, search view and month label as
 * lateinit fields that a subclass assigns. Action-bar calls go through the host activity and do
 * nothing unless it is an AppCompatActivity. The navigation icon still gets a back handler that
 * forwards to the activity. Subclasses must supply the app bar, so the scrolling toggles always
 * reach it, and the three initialization checks let outside code test the fields before touching
 * them.
 */
package com.seltevex.recruit.base

import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.seltevex.recruit.utils.widgets.appbar.BlockableAppBarBehaviour
import timber.log.Timber

/**
 * BaseFragment with toolbar properties
 */
abstract class BaseToolbarFragment : BaseFragment() {
    lateinit var mSearchView: MaterialSearchView
    lateinit var mToolbar: Toolbar
    lateinit var liveSessionMonth: TextView
    // ======================================================
    // Toolbar and Search
    // ======================================================

    abstract fun getAppBar(): AppBarLayout

    abstract fun setStatusBarColor()


    open fun setNavigationIconAction() {
        if (this::mToolbar.isInitialized) {
            // The activity is null once the fragment is detached, and the safe call then makes the
            // click do nothing.
            mToolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        }
    }

    fun setSupportActionBar(toolbar: Toolbar?) {
        if (activity != null && activity is AppCompatActivity) {
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
        }
        // This runs even when the host is not an AppCompatActivity, so the toolbar still gets its
        // back listener.
        setNavigationIconAction()
    }

    @CallSuper
    open fun setToolbarBackground() {

    }

    fun setSupportActionBarTitle(title: String) {
        if (activity != null && activity is AppCompatActivity) {
            (activity as AppCompatActivity).supportActionBar?.let {
                it.title = title
            }
        }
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

    fun isToolbarInitialized(): Boolean {
        return this::mToolbar.isInitialized
    }

    fun isSearchViewInitialized(): Boolean {
        return this::mSearchView.isInitialized
    }

    fun isLiveSessionMonthInitialized(): Boolean {
        return this::liveSessionMonth.isInitialized
    }

    fun disableAppbarScrolling() {
        try {
            // A failed cast, or getAppBar throwing before the view exists, is caught and logged,
            // and scrolling stays as it was.
            val params = getAppBar().getLayoutParams() as CoordinatorLayout.LayoutParams
            val appBarLayoutBehaviour = params.behavior as BlockableAppBarBehaviour
            appBarLayoutBehaviour.setShouldScroll(false)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun enableAppbarScrolling() {
        try {
            val params = getAppBar().getLayoutParams() as CoordinatorLayout.LayoutParams
            val appBarLayoutBehaviour = params.behavior as BlockableAppBarBehaviour
            appBarLayoutBehaviour.setShouldScroll(true)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onResume() {
        // This runs before the superclass resume each time the fragment resumes.
        setToolbarBackground()
        super.onResume()
    }
}
