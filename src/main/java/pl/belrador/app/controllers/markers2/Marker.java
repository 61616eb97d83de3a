/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package pl.belrador.app.controllers.markers2;

public interface Marker {
}
