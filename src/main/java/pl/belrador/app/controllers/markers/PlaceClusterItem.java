/*
 * Cluster item that turns a Place into a map position plus title, id and type for the marker
 * renderer. The location string is parsed into latitude and longitude; if parsing returns null, no
 * field is set and getPosition returns null.
 */
package pl.belrador.app.controllers.markers;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import app.location.CoordinateParser;

public class PlaceClusterItem implements ClusterItem {

    private LatLng position;
    private String title;
    private Long id;
    private Integer type;

    public PlaceClusterItem(Place poi) {

        Location location = CoordinateParser.parseLocation(poi.getLocation());
        if (location != null) {
            this.position = new LatLng(location.getLatitude(), location.getLongitude());
            this.title = poi.getName();
            this.id = poi.getId().longValue();
            this.type = poi.getType();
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
        // No snippet is given, so markers built from this item carry no snippet text.
        return null;
    }
}
