/*
 * Empty event type with no fields, so only its type carries meaning.
 */
package pl.belrador.app.controllers.category_coupons.list.event;

public class TimerEvent {
}
