// Stand-in for MPAndroidChart's ComponentBase (com.github.PhilJay:MPAndroidChart, not served here).
package com.github.mikephil.charting.components;

/** A part of a chart (axis, legend, description); the stand-in chart draws none of them, so switching one off changes nothing. */
public abstract class ComponentBase {

    /**
     * Ignored here, unlike the library, which stores the flag.
     */
    public void setEnabled(boolean enabled) {
    }
}
