// Stand-in for MPAndroidChart's Legend (com.github.PhilJay:MPAndroidChart, not served here).
package com.github.mikephil.charting.components;

/** The chart's legend (not drawn by the stand-in chart). */
public class Legend extends ComponentBase {
}
