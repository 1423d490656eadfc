// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.data.PieDataSet): the slices of a pie and how
// their value labels are placed (inside the slice, or outside on a two-part line).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    private float mLinePart1 = 0.3f;
    private float mLinePart2 = 0.4f;
    private boolean mSliceColorLines = false;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    @Override public ValuePosition getYValuePosition() { return mYValuePosition; }

    public void setYValuePosition(ValuePosition position) { mYValuePosition = position; }

    /** Length of the line leaving the slice, as a fraction of the pie radius. */
    @Override public float getValueLinePart1Length() { return mLinePart1; }

    public void setValueLinePart1Length(float length) { mLinePart1 = length; }

    /** Length of the horizontal line end, as a fraction of the pie radius. */
    @Override public float getValueLinePart2Length() { return mLinePart2; }

    public void setValueLinePart2Length(float length) { mLinePart2 = length; }

    @Override public boolean isUsingSliceColorAsValueLineColor() { return mSliceColorLines; }

    public void setUsingSliceColorAsValueLineColor(boolean enabled) { mSliceColorLines = enabled; }
}
