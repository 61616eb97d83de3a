package pl.belrador.app.controllers.stamps.list.model;

import c.d.b.c.TypeToken;

import java.util.Collection;

// Needed because of type erasure during runtime
class CampaignListTypeToken extends TypeToken<Collection<Campaign>> {
    final CampaignListViewState viewState;

    CampaignListTypeToken(CampaignListViewState viewState) {
        this.viewState = viewState;
    }
}
