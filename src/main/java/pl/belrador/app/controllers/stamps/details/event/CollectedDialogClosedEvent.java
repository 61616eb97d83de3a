/*
 * Empty marker posted on EventBus when CollectedDialog is tapped closed.
 */
package pl.belrador.app.controllers.stamps.details.event;

public class CollectedDialogClosedEvent {
}
