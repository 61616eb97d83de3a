// Stand-in for play-services-maps' Marker: a marker kept by the stand-in GoogleMap (nothing is drawn); showInfoWindow asks the map's InfoWindowAdapter for the window, as the real map does.
package com.google.android.gms.maps.model;

import java.util.function.Consumer;

public final class Marker {

    private final String id;
    private final MarkerOptions options;
    private final Consumer<Marker> infoWindowShower;
    private final Consumer<Marker> remover;

    public Marker(String id, MarkerOptions options, Consumer<Marker> infoWindowShower, Consumer<Marker> remover) {
        this.id = id;
        this.options = options;
        this.infoWindowShower = infoWindowShower;
        this.remover = remover;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void showInfoWindow() {
        infoWindowShower.accept(this);
    }

    public void remove() {
        remover.accept(this);
    }
}
