/*
 * Callbacks for a multi-select mode: showing, hiding and selected count.
 */
package com.seltevex.recruit.utils

interface MultiSelectListener {
    fun onSelectedCount(size: Int)
    fun onMultiSelectShow()
    fun onMultiSelectHide()
}
