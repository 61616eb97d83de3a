/*
 * Adapts a PlaceMarker into a map cluster item. The constructor parses the marker's text location
 * into a LatLng and copies its name, id and type. When the location cannot be parsed, every field
 * stays null, so getPosition and getTitle return null.
 */
package pl.galvafen.app.controllers.clusters;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import app.location.CoordinateParser;

/**
 * Implementacja elementu klastra typu Miejsca.
 */

public class PlaceClusterItem implements ClusterItem {

    private LatLng position;
    private String title;
    private Long id;
    private Integer type;

    public PlaceClusterItem(PlaceMarker place) {
        // All four fields are set only inside this branch, so they are either all filled or all
        // null.
        Location location = CoordinateParser.parseLocation(place.getLocation());
        if(location != null) {
            position = new LatLng(location.getLatitude(), location.getLongitude());
            title = place.getName();
            // When the location parses, the marker's id must not be null, because longValue is
            // called on it.
            id = place.getId().longValue();
            type = place.getType();
        }
    }

    public Long getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
