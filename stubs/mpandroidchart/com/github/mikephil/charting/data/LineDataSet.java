// Stand-in for MPAndroidChart's LineDataSet (com.github.PhilJay:MPAndroidChart, not served here).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/** The entries of one line, drawn in the library's default colour (the label is only for a legend, which is not drawn). */
public class LineDataSet {

    private final List<Entry> values;

    public LineDataSet(List<Entry> yVals, String label) {
        this.values = yVals;
    }

    public int getEntryCount() {
        return values.size();
    }

    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    /**
     * Fixed here; the library returns the set's first colour, which is this one by default.
     */
    public int getColor() {
        return Color.rgb(140, 234, 255);
    }
}
