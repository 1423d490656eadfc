// Stand-in for the loading-button library (br.com.simplepass.loadingbutton.customViews.CircularProgressButton):
// a button that, while loading, hides its label and icons, ignores taps and shows a spinning arc, and
// returns to a plain button on revertAnimation.
package br.com.simplepass.loadingbutton.customViews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

/** A button with a loading state: {@link #startAnimation()} enters it, {@link #revertAnimation(Runnable)} leaves it. */
public class CircularProgressButton extends AppCompatButton {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean loading;
    private boolean wasEnabled;
    private ColorStateList savedTextColors;
    private Drawable[] savedDrawables;
    private ValueAnimator spinner;
    private float angle;

    public CircularProgressButton(Context context) {
        this(context, null);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** Enters the loading state; does nothing while loading. */
    public void startAnimation() {
        if (loading) return;
        loading = true;
        wasEnabled = isEnabled();
        setEnabled(false);
        savedTextColors = getTextColors();
        savedDrawables = getCompoundDrawablesRelative();
        arcPaint.setColor(savedTextColors.getDefaultColor());
        setTextColor(Color.TRANSPARENT);
        setCompoundDrawablesRelative(null, null, null, null);
        spinner = ValueAnimator.ofFloat(0f, 360f);
        spinner.setDuration(1000);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                angle = (Float) a.getAnimatedValue();
                invalidate();
            }
        });
        spinner.start();
        invalidate();
    }

    /** Leaves the loading state (if in it), then runs {@code onAnimationEnd} (may be null). */
    public void revertAnimation(Runnable onAnimationEnd) {
        if (loading) {
            stopSpinner();
            loading = false;
            setTextColor(savedTextColors);
            Drawable[] d = savedDrawables;
            setCompoundDrawablesRelative(d[0], d[1], d[2], d[3]);
            setEnabled(wasEnabled);
            invalidate();
        }
        if (onAnimationEnd != null) onAnimationEnd.run();
    }

    /** Stops the spinner for good (call when the screen goes away). */
    public void dispose() {
        stopSpinner();
    }

    private void stopSpinner() {
        if (spinner != null) {
            spinner.cancel();
            spinner = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loading) return;
        float r = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - arcPaint.getStrokeWidth();
        if (r <= 0) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(oval, angle, 270f, false, arcPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSpinner();
        super.onDetachedFromWindow();
    }
}
