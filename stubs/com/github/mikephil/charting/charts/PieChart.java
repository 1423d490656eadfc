// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.charts.PieChart): draws the slices of the data
// set clockwise from the top, each sized by its share of the total, as a full pie or a ring around a hole with
// centre text, with value labels inside the slices or outside on two-part lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean mDrawEntryLabels = true;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private boolean mDrawRoundedSlices = false;
    private float mHoleRadiusPercent = 50f;
    private float mCenterTextSize = 12f;
    private CharSequence mCenterText = "";
    private int mHoleColor = Color.WHITE;

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** Draws each slice's label inside it. */
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; invalidate(); }

    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; invalidate(); }

    /** Centre text size in dp. */
    public void setCenterTextSize(float size) { mCenterTextSize = size; invalidate(); }

    public CharSequence getCenterText() { return mCenterText; }

    /** Text drawn in the hole; line breaks start new lines. */
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; invalidate(); }

    /** Hole radius in percent of the pie radius. */
    public float getHoleRadius() { return mHoleRadiusPercent; }

    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; invalidate(); }

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; invalidate(); }

    public void setHoleColor(int color) { mHoleColor = color; invalidate(); }

    /** Round ends on the slices of a ring. */
    public void setDrawRoundedSlices(boolean enabled) { mDrawRoundedSlices = enabled; invalidate(); }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF c) {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        boolean outside = set != null && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float cx = c.centerX();
        float cy = c.centerY();
        float radius = Math.min(c.width(), c.height()) / 2f;
        if (outside) radius = radius / (1f + set.getValueLinePart1Length()) - dp(set.getValueTextSize());
        if (radius <= 0f) return;
        float hole = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        RectF outer = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = 270f;
        for (int i = 0; set != null && sum > 0f && i < set.getEntryCount(); i++) {
            float sweep = 360f * Math.abs(set.getEntryForIndex(i).getY()) / sum * mPhaseY;
            mPaint.setColor(set.getColor(i));
            if (mDrawRoundedSlices && hole > 0f) {
                float mid = (radius + hole) / 2f;
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(radius - hole);
                mPaint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawArc(new RectF(cx - mid, cy - mid, cx + mid, cy + mid), angle, sweep, false, mPaint);
                mPaint.setStrokeCap(Paint.Cap.BUTT);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawArc(outer, angle, sweep, true, mPaint);
            }
            angle += sweep;
        }
        mPaint.setStyle(Paint.Style.FILL);
        // With rounded slices the hole is left unpainted here, so setHoleColor has no effect.
        // MPAndroidChart fills the hole whenever it is enabled.
        if (hole > 0f && !mDrawRoundedSlices) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, hole, mPaint);
        }

        // Value labels and entry labels
        angle = 270f;
        for (int i = 0; set != null && sum > 0f && i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = 360f * Math.abs(e.getY()) / sum * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            String value = set.isDrawValuesEnabled() ? set.getValueFormatter().getPieLabel(e.getY(), e) : null;
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor(i));
            if (outside) {
                float r1 = radius * (1f + set.getValueLinePart1Length());
                float x1 = cx + r1 * cos, y1 = cy + r1 * sin;
                float x2 = x1 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                mPaint.setStrokeWidth(dp(1f));
                mPaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(i) : Color.BLACK);
                canvas.drawLine(cx + radius * cos, cy + radius * sin, x1, y1, mPaint);
                canvas.drawLine(x1, y1, x2, y1, mPaint);
                if (value != null) {
                    mTextPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    canvas.drawText(value, x2 + (cos >= 0 ? dp(3f) : -dp(3f)), y1 + mTextPaint.getTextSize() / 3f, mTextPaint);
                }
            } else if (value != null) {
                float r = hole > 0f ? (radius + hole) / 2f : radius * 0.6f;
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(value, cx + r * cos, cy + r * sin, mTextPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                float r = hole > 0f ? (radius + hole) / 2f : radius * 0.6f;
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setColor(Color.WHITE);
                // Entry labels here always use the data set's value text size and white.
                // MPAndroidChart draws them with a separate entry-label paint whose size and
                // colour have their own setters.
                canvas.drawText(e.getLabel(), cx + r * cos, cy + r * sin + mTextPaint.getTextSize(), mTextPaint);
            }
        }

        if (mDrawCenterText && mCenterText.length() > 0) {
            String[] lines = mCenterText.toString().split("\n");
            mTextPaint.setTextSize(dp(mCenterTextSize));
            // The centre text is always black here, because this stub has no setter for its
            // colour. MPAndroidChart defaults to black but lets setCenterTextColor change it.
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float lineHeight = mTextPaint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2f + mTextPaint.getTextSize() / 3f;
            for (String line : lines) {
                canvas.drawText(line.trim(), cx, y, mTextPaint);
                y += lineHeight;
            }
        }
    }
}
