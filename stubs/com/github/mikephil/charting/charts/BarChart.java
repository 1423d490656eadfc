// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.charts.BarChart): draws the bars of every data
// set at their x positions, scaled to the largest value, with value labels, the x-axis labels from the axis
// formatter, and optional left-axis labels and grid lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;
import java.util.TreeSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars = false;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** Draws a light full-height shadow behind each bar. */
    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; invalidate(); }

    /** Value labels above the bar tops (true) or just inside them (false). */
    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; invalidate(); }

    /** Makes the x range end exactly at the outer bar edges. */
    public void setFitBars(boolean enabled) { mFitBars = enabled; invalidate(); }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IBarDataSet set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF c) {
        BarData data = mData;
        XAxis xAxis = getXAxis();
        YAxis left = getAxisLeft();
        float barWidth = data.getBarWidth();
        float xMin = data.getXMin() - barWidth / 2f;
        float xMax = data.getXMax() + barWidth / 2f;
        if (!mFitBars) {
            xMin -= barWidth / 2f;
            xMax += barWidth / 2f;
        }
        if (xMax <= xMin) xMax = xMin + 1f;
        // The y range is exactly the data's smallest and largest value with no margin, unlike the
        // library, whose y axis by default adds 10% of the span as space above and below.
        float yMin = data.getYMin();
        float yMax = data.getYMax();
        if (yMax <= yMin) yMax = yMin + 1f;

        float valueSize = 0f;
        for (IBarDataSet set : data.getDataSets()) valueSize = Math.max(valueSize, dp(set.getValueTextSize()));
        mTextPaint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = mTextPaint.getTextSize() + dp(6f);
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean xBottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        boolean yLabels = left.isEnabled() && left.isDrawLabelsEnabled();

        RectF plot = new RectF(c);
        if (mDrawValueAboveBar) plot.top += valueSize + dp(4f);
        if (xLabels) {
            if (xBottom) plot.bottom -= xLabelHeight;
            else plot.top += xLabelHeight;
        }
        if (yLabels) {
            mTextPaint.setTextSize(dp(left.getTextSize()));
            float widest = 0f;
            // The six labels sit at exact fifths of the range; the library instead rounds the axis
            // interval to a readable step before placing its labels.
            for (int i = 0; i <= 5; i++) {
                String label = left.getValueFormatter().getAxisLabel(yMin + (yMax - yMin) * i / 5f, left);
                widest = Math.max(widest, mTextPaint.measureText(label == null ? "" : label));
            }
            plot.left += widest + dp(6f);
        }
        if (plot.width() <= 0 || plot.height() <= 0) return;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, mPaint);
        }
        mPaint.setStrokeWidth(dp(1f));
        // Every distinct entry x gets its own grid line and label here, while the library places x
        // labels and grid lines at intervals it computes from the label count and granularity.
        TreeSet<Float> xs = new TreeSet<>();
        for (IBarDataSet set : data.getDataSets()) for (BarEntry e : set.getValues()) xs.add(e.getX());

        // Grid lines and the left-axis labels at five even steps
        mPaint.setColor(Color.LTGRAY);
        mTextPaint.setColor(left.getTextColor());
        mTextPaint.setTextSize(dp(left.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= 5 && left.isEnabled(); i++) {
            float value = yMin + (yMax - yMin) * i / 5f;
            float y = mapY(value, yMin, yMax, plot);
            if (left.isDrawGridLinesEnabled()) canvas.drawLine(plot.left, y, plot.right, y, mPaint);
            if (yLabels) canvas.drawText(left.getValueFormatter().getAxisLabel(value, left), plot.left - dp(4f), y + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float x : xs) {
                float px = mapX(x, xMin, xMax, plot);
                canvas.drawLine(px, plot.top, px, plot.bottom, mPaint);
            }
        }

        // Bars and their values
        for (IBarDataSet set : data.getDataSets()) {
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            List<BarEntry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                BarEntry e = values.get(i);
                float l = mapX(e.getX() - barWidth / 2f, xMin, xMax, plot);
                float r = mapX(e.getX() + barWidth / 2f, xMin, xMax, plot);
                float top = mapY(Math.max(e.getY(), 0f) * mPhaseY, yMin, yMax, plot);
                float bottom = mapY(Math.min(e.getY(), 0f) * mPhaseY, yMin, yMax, plot);
                if (mDrawBarShadow) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(l, plot.top, r, plot.bottom, mPaint);
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(l, top, r, bottom, mPaint);
                if (set.getBarBorderWidth() > 0f) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(dp(set.getBarBorderWidth()));
                    mPaint.setColor(set.getBarBorderColor());
                    canvas.drawRect(l, top, r, bottom, mPaint);
                    mPaint.setStrokeWidth(dp(1f));
                }
                if (set.isDrawValuesEnabled()) {
                    String label = set.getValueFormatter().getBarLabel(e);
                    // A negative bar's top edge is the zero line, so its label is placed from
                    // there; the library measures a negative bar's label from the bar's lower end
                    // and flips the offset.
                    float y = mDrawValueAboveBar ? top - dp(4f) : top + mTextPaint.getTextSize() + dp(2f);
                    mTextPaint.setColor(set.getValueTextColor(i));
                    canvas.drawText(label == null ? "" : label, (l + r) / 2f, y, mTextPaint);
                }
            }
        }
        mPaint.setStyle(Paint.Style.FILL);

        // Axis lines and the x labels named by the axis formatter
        mPaint.setColor(Color.GRAY);
        float axisY = xBottom ? plot.bottom : plot.top;
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) canvas.drawLine(plot.left, axisY, plot.right, axisY, mPaint);
        if (left.isEnabled() && left.isDrawAxisLineEnabled()) canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, mPaint);
        // Only the right axis line is drawn, unlike the library, which also draws the right axis
        // labels whenever that axis is enabled, as it is by default.
        if (getAxisRight().isEnabled() && getAxisRight().isDrawAxisLineEnabled()) canvas.drawLine(plot.right, plot.top, plot.right, plot.bottom, mPaint);
        if (xLabels) {
            mTextPaint.setTextSize(dp(xAxis.getTextSize()));
            mTextPaint.setColor(xAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float y = xBottom ? plot.bottom + mTextPaint.getTextSize() + dp(3f) : c.top + mTextPaint.getTextSize();
            for (float x : xs) {
                String label = xAxis.getValueFormatter().getAxisLabel(x, xAxis);
                canvas.drawText(label == null ? "" : label, mapX(x, xMin, xMax, plot), y, mTextPaint);
            }
        }
    }

    private static float mapX(float x, float min, float max, RectF plot) {
        return plot.left + (x - min) / (max - min) * plot.width();
    }

    private static float mapY(float y, float min, float max, RectF plot) {
        return plot.bottom - (y - min) / (max - min) * plot.height();
    }
}
