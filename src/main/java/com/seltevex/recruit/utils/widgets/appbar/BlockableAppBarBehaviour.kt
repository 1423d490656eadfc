package com.seltevex.recruit.utils.widgets.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * AppBarLayout behaviour whose scrolling can be switched off: while [setShouldScroll] is false
 * the app bar ignores nested scrolls, flings, drags and touches, so it stays where it is.
 * Set it on the AppBarLayout with app:layout_behavior.
 */
class BlockableAppBarBehaviour : AppBarLayout.Behavior {

    private var shouldScroll = true

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = shouldScroll
        })
    }

    /** Turns the app bar's scrolling on or off. */
    fun setShouldScroll(shouldScroll: Boolean) {
        this.shouldScroll = shouldScroll
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean = shouldScroll &&
            super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)

    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean = shouldScroll &&
            super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed)

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean =
        shouldScroll && super.onInterceptTouchEvent(parent, child, ev)

    override fun onTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean =
        shouldScroll && super.onTouchEvent(parent, child, ev)
}
