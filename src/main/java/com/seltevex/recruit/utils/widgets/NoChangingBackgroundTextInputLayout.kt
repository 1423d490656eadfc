/*
 * A TextInputLayout that keeps its EditText background color filter unchanged when the drawable
 * state changes or an error is set. Each override saves the filter, calls the superclass and then
 * restores the saved filter. Any tint the superclass applied to that background is undone.
 */
package com.seltevex.recruit.utils.widgets

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textfield.TextInputLayout

class NoChangingBackgroundTextInputLayout : TextInputLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    public override fun drawableStateChanged() {
        val colorCopy = getBackgroundDefaultColorFilter()
        super.drawableStateChanged()
        updateBackgroundColorFilter(colorCopy)
    }

    override fun setError(error: CharSequence?) {
        val colorCopy = getBackgroundDefaultColorFilter()
        super.setError(error)
        updateBackgroundColorFilter(colorCopy)
    }

    /**
     * Returns null when the EditText or its background is missing, and updateBackgroundColorFilter
     * skips those same cases.
     */
    private fun getBackgroundDefaultColorFilter(): ColorFilter? {
        if (editText != null && editText!!.background != null) {
            return DrawableCompat.getColorFilter(editText!!.background)
        }
        return null
    }

    private fun updateBackgroundColorFilter(colorFilter: ColorFilter?) {
        if (editText != null && editText!!.background != null) {
            // Assigning a null copy clears any filter the superclass added.
            editText!!.background.colorFilter = colorFilter
        }
    }
}
