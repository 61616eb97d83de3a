// Stand-in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart, not served here).
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** One point of a data set, with an optional icon drawn at the point. */
public class Entry {

    private final float x;
    private final float y;
    private Drawable icon;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }
}
