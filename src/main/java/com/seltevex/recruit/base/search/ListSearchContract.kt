/*
 * Describes a search bar's contract: clearing, focusing, text watching, running a search, and
 * access to its view and toolbar.
 */
package com.seltevex.recruit.base.search

import android.text.TextWatcher
import android.view.View

interface ListSearchContract {
    fun clearSearch()
    fun requestFocus()
    fun addTextWatcher(mTextWatcher: TextWatcher)
    fun search()
    fun getSearchView(): View
    fun setMSearchToolbar(searchToolbar : View)
    fun getMSearchToolbar(): View
}
