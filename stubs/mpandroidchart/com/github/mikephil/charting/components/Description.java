// Stand-in for MPAndroidChart's Description (com.github.PhilJay:MPAndroidChart, not served here).
package com.github.mikephil.charting.components;

/** The text drawn in the chart's bottom right corner. */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public String getText() {
        return text;
    }
}
