// Stand-in for MPAndroidChart's YAxis (com.github.PhilJay:MPAndroidChart, not served here).
package com.github.mikephil.charting.components;

/** A value axis; its horizontal grid lines are drawn unless turned off. */
public class YAxis extends ComponentBase {

    private boolean mDrawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }
}
