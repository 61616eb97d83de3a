/*
 * Carries the generic type Collection<Campaign> past erasure so Gson in CampaignViewState can
 * rebuild a typed list.
 */
package pl.galvafen.app.controllers.stamps.list.campaign;

import com.google.gson.reflect.TypeToken;

import java.util.Collection;

class CampaignListType extends TypeToken<Collection<Campaign>> {

    final CampaignViewState viewState;

    CampaignListType(CampaignViewState viewState) {
        super();
        this.viewState = viewState;
    }
}
