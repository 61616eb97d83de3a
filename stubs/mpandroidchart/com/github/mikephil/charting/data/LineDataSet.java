// Stand-in for MPAndroidChart's LineDataSet (com.github.PhilJay:MPAndroidChart, not served here).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** The entries of one line with its label and colour. */
public class LineDataSet {

    private final List<Entry> values;
    private final String label;
    private int color = Color.rgb(140, 234, 255);

    public LineDataSet(List<Entry> yVals, String label) {
        this.values = yVals != null ? yVals : new ArrayList<>();
        this.label = label;
    }

    public int getEntryCount() {
        return values.size();
    }

    public Entry getEntryForIndex(int index) {
        return values.get(index);
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }
}
