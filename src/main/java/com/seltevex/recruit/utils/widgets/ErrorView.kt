/*
 * A View that adds the custom state_error drawable state while error is true, so state-list
 * drawables can style it.
 */
package com.seltevex.recruit.utils.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.seltevex.recruit.R

class ErrorView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Setting this does not refresh the drawable state by itself, so the caller must trigger
     * refreshDrawableState.
     */
    var error: Boolean = false

    private val STATE_ERROR = intArrayOf(R.attr.state_error)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserve one slot for the error state
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        var mergeStates = STATE_ERROR
        if (error){
            mergeDrawableStates(drawableState, mergeStates)
        }
        return drawableState
    }

    companion object
}
