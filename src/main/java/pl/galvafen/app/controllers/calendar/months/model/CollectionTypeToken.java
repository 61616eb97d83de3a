/*
 * Captures the generic type Collection of EventItem so EventsViewState can read its saved list
 * with Gson; owner is only stored.
 */
package pl.galvafen.app.controllers.calendar.months.model;

import java.util.Collection;

import c.d.b.c.TypeToken;

class CollectionTypeToken extends TypeToken<Collection<EventItem>> {

    final EventsViewState owner;

    CollectionTypeToken(EventsViewState owner) {
        super();
        this.owner = owner;
    }
}
