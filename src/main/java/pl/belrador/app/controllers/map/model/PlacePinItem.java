/*
 * Map cluster item for one place, built either from a stored PlaceEntity or from a Place received
 * as JSON; only the Place version copies a description. Both constructors parse the location
 * string into latitude and longitude. When parsing yields null every field stays null, including
 * the position the clustering library reads.
 */
package pl.belrador.app.controllers.map.model;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import app.location.CoordinateParser;

import pl.belrador.app.controllers.markers.Place;

public class PlacePinItem implements ClusterItem {

    private LatLng position;
    private String title;
    private Long id;
    private Integer type;
    private String image;
    private String description;


    public PlacePinItem(PlaceEntity poi) {

        Location location = CoordinateParser.parseLocation(poi.getLocation());
        if (location != null) {
            this.position = new LatLng(location.getLatitude(), location.getLongitude());
            this.title = poi.getName();
            this.id = poi.getId().longValue();
            this.type = poi.getType();
            this.image = poi.getImage();
        }
    }

    /**
     * Null for items built from a PlaceEntity, which has no description.
     */
    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        return image;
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
        // Returning null means rendered markers get no snippet text.
        return null;
    }

    public PlacePinItem(Place poi) {

        // Same mapping as the PlaceEntity constructor plus the description; keep the two in step
        // when adding fields.
        Location location = CoordinateParser.parseLocation(poi.getLocation());
        if (location != null) {
            this.position = new LatLng(location.getLatitude(), location.getLongitude());
            this.title = poi.getName();
            this.id = poi.getId().longValue();
            this.type = poi.getType();
            this.image = poi.getImage();
            this.description = poi.getDescription();
        }
    }
}
