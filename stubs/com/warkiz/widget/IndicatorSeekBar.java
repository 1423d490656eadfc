// Stand-in for the IndicatorSeekBar library (com.warkiz.widget.IndicatorSeekBar): a seek bar over a
// min..max range in whole steps with a text showing the current value, reporting changes to an
// OnSeekChangeListener.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A {@link SeekBar} (child 0) and a value text (child 1) in a row. The range and start value may come
 * from {@code android:min}, {@code android:max} and {@code android:progress} (defaults 0, 100, 0).
 */
public class IndicatorSeekBar extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final SeekBar seekBar;
    private final TextView indicator;
    private float min;
    private float max;
    private float progress;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        min = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID_NS, "min", 0);
        max = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID_NS, "max", 100);
        progress = attrs == null ? 0 : attrs.getAttributeIntValue(ANDROID_NS, "progress", 0);

        seekBar = new SeekBar(context);
        indicator = new TextView(context);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        indicator.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        indicator.setMinWidth(Math.round(32 * getResources().getDisplayMetrics().density));
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        applyRange();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                progress = min + value;
                showValue();
                if (listener != null) {
                    listener.onSeeking(new SeekParams(IndicatorSeekBar.this, progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public float getMin() {
        return min;
    }

    /** The lowest value; the progress is kept within the range. */
    public void setMin(float min) {
        this.min = min;
        if (max < min) max = min;
        applyRange();
    }

    public float getMax() {
        return max;
    }

    /** The highest value; the progress is kept within the range. */
    public void setMax(float max) {
        this.max = max;
        if (min > max) min = max;
        applyRange();
    }

    /** Moves the bar to {@code value} (clamped to the range); listeners see fromUser false. */
    public void setProgress(float value) {
        progress = clamp(value);
        int position = Math.round(progress - min);
        if (seekBar.getProgress() != position) seekBar.setProgress(position);
        else showValue();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    private void applyRange() {
        float keep = clamp(progress);
        seekBar.setMax(Math.max(0, Math.round(max - min)));
        seekBar.setKeyProgressIncrement(1);
        setProgress(keep);
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private void showValue() {
        indicator.setText(String.valueOf(Math.round(progress)));
    }
}
