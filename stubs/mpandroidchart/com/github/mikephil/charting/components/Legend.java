// Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart, not served here).
package com.github.mikephil.charting.components;

/** The chart's legend: a colour square and the label of each data set, under the chart. */
public class Legend extends ComponentBase {
}
