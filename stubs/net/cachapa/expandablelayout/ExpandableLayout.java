// Stand-in for the ExpandableLayout library (net.cachapa.expandablelayout.ExpandableLayout): a FrameLayout
// that shows its child (expanded) or folds it away to no height (collapsed), animating the height.
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A collapsed layout is GONE, so a layout that starts collapsed says {@code android:visibility="gone"};
 * otherwise it starts expanded. Expanding grows the height from 0 to the child's, collapsing shrinks it.
 */
public class ExpandableLayout extends FrameLayout {

    private static final long DURATION_MS = 300;

    private boolean expanded;
    /** Shown part of the child's height, 0..1. */
    private float fraction;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    /** Told the shown fraction and the state (COLLAPSED 0, COLLAPSING 1, EXPANDING 2, EXPANDED 3) as they change. */
    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        expanded = getVisibility() != GONE;
        fraction = expanded ? 1f : 0f;
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    /** True once expand was asked for (also while the animation runs). */
    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    public void toggle() {
        setExpanded(!expanded, true);
    }

    private void setExpanded(boolean expand, boolean animate) {
        float target = expand ? 1f : 0f;
        if (expand == expanded && animator == null && fraction == target) return;
        expanded = expand;
        if (listener != null) listener.onExpansionUpdate(fraction, expand ? 2 : 1);
        ValueAnimator old = animator;
        animator = null;
        if (old != null) old.cancel();
        if (!animate || !isAttachedToWindow()) {
            setFraction(target);
            return;
        }
        final ValueAnimator anim = ValueAnimator.ofFloat(fraction, target);
        anim.setDuration(DURATION_MS);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                if (a == animator) setFraction((Float) a.getAnimatedValue());
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (a == animator) {
                    animator = null;
                    setFraction(expanded ? 1f : 0f);
                }
            }
        });
        animator = anim;
        if (expand) setVisibility(VISIBLE);
        anim.start();
    }

    private void setFraction(float value) {
        fraction = value;
        setVisibility(value == 0f && !expanded ? GONE : VISIBLE);
        requestLayout();
        if (listener != null) listener.onExpansionUpdate(value, value == 0f ? 0 : value == 1f ? 3 : expanded ? 2 : 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (fraction < 1f) {
            setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * fraction));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        ValueAnimator anim = animator;
        if (anim != null) anim.end();
        super.onDetachedFromWindow();
    }
}
