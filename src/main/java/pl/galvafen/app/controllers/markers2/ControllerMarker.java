package pl.galvafen.app.controllers.markers2;

/**
 * Marker interface for controllers.
 */
public interface ControllerMarker {
}
