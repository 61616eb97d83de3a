/*
 * Empty marker class without fields; only its type carries meaning.
 */
package pl.belrador.app.controllers.stamps.details.event;

public class DetailsEvent {
}
