// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart, not served here).
package com.github.mikephil.charting.components;

/** The chart's description text (not drawn by the stand-in chart). */
public class Description extends ComponentBase {
}
