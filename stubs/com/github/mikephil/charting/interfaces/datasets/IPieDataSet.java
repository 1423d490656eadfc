// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.interfaces.datasets.IPieDataSet): a data set
// a pie chart can draw, with where its value labels go.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
    PieDataSet.ValuePosition getYValuePosition();

    float getValueLinePart1Length();

    float getValueLinePart2Length();

    boolean isUsingSliceColorAsValueLineColor();
}
