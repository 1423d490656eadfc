// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.data.BarDataSet): bars of one colour group,
// with an optional border.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private float mBorderWidth = 0f;
    private int mBorderColor = Color.BLACK;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** Border width in dp; 0 draws no border. */
    public void setBarBorderWidth(float width) { mBorderWidth = width; }

    @Override public float getBarBorderWidth() { return mBorderWidth; }

    public void setBarBorderColor(int color) { mBorderColor = color; }

    @Override public int getBarBorderColor() { return mBorderColor; }
}
