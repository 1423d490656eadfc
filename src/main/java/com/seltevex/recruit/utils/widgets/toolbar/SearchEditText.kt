package com.seltevex.recruit.utils.widgets.toolbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.seltevex.recruit.R

/**
 * Search field of the picker toolbar. Its end icon follows the search: while a query is being
 * searched ([mIsSearching]) it is a clear icon, once the query is cleared ([mIsCleared]) it is a
 * done tick. Callers change the flags and then call refreshDrawableState(); a tap on the icon is
 * reported to the [DrawableClickListener] according to the state shown.
 */
class SearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Told which end icon was tapped. */
    interface DrawableClickListener {
        /** The clear icon was tapped while searching. */
        fun onSearchingRightDrawableClicked()

        /** The done tick was tapped after the query was cleared. */
        fun onClearedRightDrawableClicked()
    }

    var mIsSearching: Boolean = false
    var mIsCleared: Boolean = true

    private var drawableClickListener: DrawableClickListener? = null
    private var shownIcon: Int = 0

    init {
        updateEndIcon()
    }

    fun setDrawableClickListener(listener: DrawableClickListener?) {
        drawableClickListener = listener
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        updateEndIcon()
    }

    /** Shows the icon of the current state; does nothing when it is already shown. */
    private fun updateEndIcon() {
        // Also called from the super constructor, while every flag is still false and nothing
        // changes.
        val icon = when {
            mIsSearching -> android.R.drawable.ic_menu_close_clear_cancel
            mIsCleared -> R.drawable.ic_check_secondary
            else -> 0
        }
        if (icon == shownIcon) return
        shownIcon = icon
        val drawable: Drawable? = if (icon == 0) null else ContextCompat.getDrawable(context, icon)
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val endIcon = compoundDrawablesRelative[2]
        if (endIcon != null && event.action == MotionEvent.ACTION_UP) {
            val iconStart = width - paddingEnd - endIcon.bounds.width()
            val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
            if (if (isRtl) event.x <= paddingEnd + endIcon.bounds.width() else event.x >= iconStart) {
                when {
                    mIsSearching -> drawableClickListener?.onSearchingRightDrawableClicked()
                    mIsCleared -> drawableClickListener?.onClearedRightDrawableClicked()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
