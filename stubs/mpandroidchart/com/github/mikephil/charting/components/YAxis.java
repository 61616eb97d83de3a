// Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart, not served here).
package com.github.mikephil.charting.components;

/** A value axis (the stand-in chart draws no axes or grid lines). */
public class YAxis extends ComponentBase {

    /**
     * Ignored here, unlike the library, which stores the flag.
     */
    public void setDrawGridLines(boolean enabled) {
    }
}
