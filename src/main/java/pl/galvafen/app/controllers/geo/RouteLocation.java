/*
 * A single point on a route, wrapping a Coordinate, and given a random UUID string as its id when
 * it is constructed. getPosition and getLocation return the same object.
 */
package pl.galvafen.app.controllers.geo;

import io.realm.J;
import io.realm.ea;
import io.realm.internal.t;

import java.util.UUID;

import c.d.b.a.a_2;
import c.d.b.a.c_2;

public class RouteLocation extends J implements ea {

    @c_2("location")
    @a_2
    private Coordinate location;

    public Coordinate getPosition() {
        return getLocation();
    }

    private String id;

    public RouteLocation() {
        super();
        if (this instanceof t) {
            ((t) this).n();
        }
        // Each new instance gets a fresh random id; a later setId call replaces it.
        setId(UUID.randomUUID().toString());
    }

    public void setId(String id) {
        this.id = id;
    }

    public Coordinate getLocation() {
        return location;
    }
}
