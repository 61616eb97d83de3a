/*
 * Point with latitude and longitude, stored as RouteListItem's start point and RouteLocation's
 * location.
 */
package pl.galvafen.app.controllers.geo;

import io.realm.J;
import io.realm.da;

public class Coordinate extends J implements da {

    public Double getLatitude() {
        throw null;
    }

    public Double getLongitude() {
        throw null;
    }
}
