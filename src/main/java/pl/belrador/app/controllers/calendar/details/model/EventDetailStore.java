/*
 * View state for the event detail screen, binding EventView to EventDetail through
 * BaseDetailsViewState; the constructor only hands the EventDetail class to that base.
 */
package pl.belrador.app.controllers.calendar.details.model;

import androidx.annotation.NonNull;

import pl.belrador.app.controllers.base.base_details.BaseDetailsViewState;
import pl.belrador.app.controllers.calendar.details.EventView;

/**
 * Extended ViewStore for data state
 *
 * Holds EventDetail object
 */
public class EventDetailStore extends BaseDetailsViewState<EventView, EventDetail> {
    public EventDetailStore(@NonNull Class<EventDetail> aClass) {
        super(aClass);
    }
}
