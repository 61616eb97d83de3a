/*
 * A TypeToken subclass whose getType() gives EventsViewState the full Collection<CalendarEvent>
 * type for Gson; the stored owner plays no part in that.
 */
package pl.belrador.app.controllers.calendar.months.model;

import java.util.Collection;

class CollectionTypeToken extends com.google.gson.reflect.TypeToken<Collection<CalendarEvent>> {
    final EventsViewState owner;

    CollectionTypeToken(EventsViewState owner) {
        super();
        this.owner = owner;
    }
}
