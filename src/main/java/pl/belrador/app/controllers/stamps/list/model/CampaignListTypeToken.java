/*
 * Supplies CampaignListViewState with the Collection<Campaign> type Gson uses to rebuild the saved
 * list; the viewState field is only stored.
 */
package pl.belrador.app.controllers.stamps.list.model;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

// Needed because of type erasure during runtime
class CampaignListTypeToken extends TypeToken<Collection<Campaign>> {
    final CampaignListViewState viewState;

    CampaignListTypeToken(CampaignListViewState viewState) {
        this.viewState = viewState;
    }
}
