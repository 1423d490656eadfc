// Stand-in for daimajia SwipeLayout (com.daimajia.swipe.SwipeLayout): a FrameLayout whose last child is the
// surface and whose first child is the bottom (options) view. Dragging the surface sideways, or open(),
// close() and toggle(), uncovers or hides the bottom view at the right edge (left edge when the bottom view's
// layout_gravity is start/left). Listeners hear start-open, open, start-close, close, every move and the
// release of the finger. While open, a tap on the surface closes it.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum Status { Middle, Open, Close }

    /**
     * Only Left and Right exist in this stub; the library's DragEdge also has Top and Bottom.
     */
    public enum DragEdge { Left, Right }

    /** Events of one swipe layout. */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean wantOpen = false;
    private boolean openAtDragStart = false;
    private int offset = 0;
    private Status status = Status.Close;
    private float downX, downY;
    private boolean tapOnOpenSurface;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return swipeEnabled && child == getSurfaceView() && getBottomView() != null;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return dragDistance();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int rest = getPaddingLeft();
                int open = rest + openOffset();
                return Math.max(Math.min(rest, open), Math.min(Math.max(rest, open), left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Keeping the current top means the surface never moves vertically here, unlike
                // the library, which also swipes from the Top and Bottom edges.
                return child.getTop();
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                openAtDragStart = status == Status.Open;
            }

            @Override
            public void onViewDragStateChanged(int state) {
                if (state == ViewDragHelper.STATE_DRAGGING && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (state == ViewDragHelper.STATE_IDLE) {
                    wantOpen = dragDistance() > 0 && Math.abs(offset) == dragDistance();
                }
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                offset = left - getPaddingLeft();
                onOffsetChanged();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                for (SwipeListener l : new ArrayList<>(listeners)) l.onHandRelease(SwipeLayout.this, xvel, yvel);
                float towardsOpen = getDragEdge() == DragEdge.Right ? -xvel : xvel;
                float minVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
                float share = dragDistance() == 0 ? 0f : Math.abs(offset) / (float) dragDistance();
                boolean open = towardsOpen > minVelocity
                        || (Math.abs(towardsOpen) <= minVelocity && share > (openAtDragStart ? 0.75f : 0.25f));
                wantOpen = open;
                dragHelper.settleCapturedViewAt(getPaddingLeft() + (open ? openOffset() : 0), releasedChild.getTop());
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        });
    }

    /** The view that slides: the last child. */
    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** The options view under the surface: the first child, when there are two or more. */
    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    public DragEdge getDragEdge() {
        View bottom = getBottomView();
        if (bottom != null && bottom.getLayoutParams() instanceof LayoutParams) {
            int gravity = Gravity.getAbsoluteGravity(((LayoutParams) bottom.getLayoutParams()).gravity, getLayoutDirection());
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) return DragEdge.Left;
        }
        return DragEdge.Right;
    }

    private int dragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    /** Surface offset when open: negative when the options are at the right edge. */
    private int openOffset() {
        return getDragEdge() == DragEdge.Right ? -dragDistance() : dragDistance();
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /** While disabled the surface can't be dragged; open() and close() still work. */
    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    public void removeAllSwipeListener() {
        listeners.clear();
    }

    public Status getOpenStatus() {
        return status;
    }

    public void open() {
        open(true);
    }

    public void open(boolean smooth) {
        moveTo(true, smooth);
    }

    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        moveTo(false, smooth);
    }

    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean smooth) {
        if (status == Status.Open) close(smooth);
        else if (status == Status.Close) open(smooth);
    }

    private void moveTo(boolean open, boolean smooth) {
        wantOpen = open;
        View surface = getSurfaceView();
        if (surface == null) return;
        int target = open ? openOffset() : 0;
        if (smooth && isLaidOut() && dragHelper.smoothSlideViewTo(surface, getPaddingLeft() + target, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            surface.offsetLeftAndRight(getPaddingLeft() + target - surface.getLeft());
            offset = target;
            onOffsetChanged();
        }
    }

    /** Keeps the bottom view hidden while closed and tells the listeners about the move and status changes. */
    private void onOffsetChanged() {
        View bottom = getBottomView();
        if (bottom != null) bottom.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
        Status now = offset == 0 ? Status.Close : Math.abs(offset) >= dragDistance() ? Status.Open : Status.Middle;
        Status before = status;
        status = now;
        List<SwipeListener> copy = new ArrayList<>(listeners);
        for (SwipeListener l : copy) l.onUpdate(this, offset, 0);
        if (now == before) return;
        if (before == Status.Close) for (SwipeListener l : copy) l.onStartOpen(this);
        if (before == Status.Open) for (SwipeListener l : copy) l.onStartClose(this);
        if (now == Status.Open) for (SwipeListener l : copy) l.onOpen(this);
        if (now == Status.Close) for (SwipeListener l : copy) l.onClose(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        View under = getBottomView();
        if (surface == null) return;
        if (under != null) {
            int x = getDragEdge() == DragEdge.Right ? getWidth() - getPaddingRight() - under.getMeasuredWidth() : getPaddingLeft();
            under.layout(x, under.getTop(), x + under.getMeasuredWidth(), under.getBottom());
        }
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) offset = wantOpen ? openOffset() : 0;
        surface.offsetLeftAndRight(getPaddingLeft() + offset - surface.getLeft());
        onOffsetChanged();
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    private boolean onSurface(MotionEvent ev) {
        View s = getSurfaceView();
        return s != null && ev.getX() >= s.getLeft() && ev.getX() < s.getRight()
                && ev.getY() >= s.getTop() && ev.getY() < s.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            tapOnOpenSurface = status == Status.Open && onSurface(ev);
        }
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        return intercept || tapOnOpenSurface;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) return super.onTouchEvent(ev);
        dragHelper.processTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
            tapOnOpenSurface = false;
        } else if (action == MotionEvent.ACTION_UP && tapOnOpenSurface
                && dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            tapOnOpenSurface = false;
            close();
        }
        return true;
    }
}
