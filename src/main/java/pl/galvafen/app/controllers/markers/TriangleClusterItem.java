/*
 * Map cluster item built from either a stored PlaceRealm or a JSON PlaceMarker. Each constructor
 * parses the text location into a LatLng. Only when that succeeds does it copy the title, id, type
 * and image; the PlaceMarker constructor also copies the description. An item built from
 * PlaceRealm always has a null description. When the location cannot be parsed, every field stays
 * null. getSnippet is always null, so markers show no snippet line.
 */
package pl.galvafen.app.controllers.markers;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import app.location.CoordinateParser;

import pl.galvafen.app.controllers.clusters.PlaceMarker;

public class TriangleClusterItem implements ClusterItem {

    private LatLng position;
    private String title;
    private Long id;
    private Integer type;
    private String image;
    private String description;

    public TriangleClusterItem(PlaceRealm place) {
        Location location = CoordinateParser.parseLocation(place.getLocationValue());
        // All fields are filled together inside this branch, or none of them are.
        if(location != null) {
            position = new LatLng(location.getLatitude(), location.getLongitude());
            title = place.getName();
            // Once the location parses, the stored id must be non-null, because longValue is
            // called on it.
            id = place.getId().longValue();
            type = place.getTypeValue();
            image = place.getImageValue();
        }
    }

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

    /**
     * The only constructor that fills the description; a PlaceRealm has no description to copy.
     */
    public TriangleClusterItem(PlaceMarker place) {
        Location location = CoordinateParser.parseLocation(place.getLocation());
        if(location != null) {
            position = new LatLng(location.getLatitude(), location.getLongitude());
            title = place.getName();
            id = place.getId().longValue();
            type = place.getType();
            image = place.getImage();
            description = place.getDescription();
        }
    }

    @Override
    public String getSnippet() {
        return null;
    }
}
