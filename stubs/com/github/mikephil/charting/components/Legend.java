// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.Legend): while enabled the chart
// draws one colour square and label per data set (bar chart) or per slice (pie chart) under the plot.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
