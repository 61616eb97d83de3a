// Stand-in for play-services-maps' CircleOptions: a circle to add; the stand-in map keeps its radius (nothing is drawn).
package com.google.android.gms.maps.model;

public final class CircleOptions {

    private double radius;

    /**
     * Center and colours are dropped here, and only the radius is kept, while the real options
     * keep them all.
     */
    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public double getRadius() {
        return radius;
    }
}
