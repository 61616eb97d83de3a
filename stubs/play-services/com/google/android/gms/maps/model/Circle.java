// Stand-in for play-services-maps' Circle: a circle kept by the stand-in GoogleMap (nothing is drawn).
package com.google.android.gms.maps.model;

public final class Circle {

    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public double getRadius() {
        return options.getRadius();
    }
}
