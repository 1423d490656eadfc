// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.formatter.ValueFormatter): turns values into
// the texts a chart draws. Subclasses override the hook for the place they format (axis, bar, slice).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

public class ValueFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.#");

    /** Plain text of a value, with at most one decimal digit: 4f gives "4", 2.25f gives "2.2". */
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }

    /** Label drawn at an axis position. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** Value label drawn at the top of a bar. */
    public String getBarLabel(BarEntry barEntry) {
        return getFormattedValue(barEntry == null ? 0f : barEntry.getY());
    }

    /** Value label drawn for a pie slice. */
    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
