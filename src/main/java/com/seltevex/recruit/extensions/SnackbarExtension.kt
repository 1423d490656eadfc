/*
 * Restyles a Snackbar in place and returns it for chaining: equal double margins on all four
 * sides, a rounded ripple background, secondary-colored action text and an elevation of 6.
 */
package com.seltevex.recruit.extensions

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.seltevex.recruit.R

fun Snackbar.config(context: Context): Snackbar {
    // The cast requires the snackbar view's layout params to be margin params, or it throws
    // ClassCastException.
    view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
        val margin = context.resources.getDimension(R.dimen.marginDouble).toInt()
        setMargins(margin, margin, margin, margin)
    }
    view.background = ContextCompat.getDrawable(context, R.drawable.bg_ripple_rounded_primary)
    setActionTextColor(ContextCompat.getColor(context, R.color.secondary))
    ViewCompat.setElevation(view, 6f)
    return this
}
