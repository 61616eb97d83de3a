/*
 * Captures the generic type Collection<HistoryEntry> so that Gson, given getType(), can rebuild a
 * typed collection from JSON.
 */
package pl.belrador.app.controllers.user_history.model;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

class HistoryEntryListType extends TypeToken<Collection<HistoryEntry>> {
    final HistoryViewState owner;

    HistoryEntryListType(HistoryViewState owner) {
        this.owner = owner;
    }
}
