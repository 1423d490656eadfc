// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.AxisBase): grid-line and label
// switches and the formatter that names the axis positions.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected boolean mDrawLabels = true;
    protected boolean mDrawAxisLine = true;
    protected ValueFormatter mFormatter;

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }

    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }

    public boolean isDrawLabelsEnabled() { return mDrawLabels; }

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }

    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }

    /** The formatter naming the axis values; a plain number formatter when none was set. */
    public ValueFormatter getValueFormatter() {
        if (mFormatter == null) mFormatter = new ValueFormatter();
        return mFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) { mFormatter = formatter; }
}
