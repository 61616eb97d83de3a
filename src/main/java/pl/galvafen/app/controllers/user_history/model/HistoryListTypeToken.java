package pl.galvafen.app.controllers.user_history.model;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

// Captures the generic collection type of history entries for Gson.
class HistoryListTypeToken extends TypeToken<Collection<HistoryEntry>> {

    final HistoryViewState viewState;

    /**
     * The generic type Collection<HistoryEntry> is read from this subclass's superclass, since a
     * plain class literal loses it to erasure.
     */
    HistoryListTypeToken(HistoryViewState viewState){
        this.viewState = viewState;
    }

}
