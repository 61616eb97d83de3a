/*
 * Keeps the campaign list and the first visible position across process death by writing both into
 * the Bundle as JSON strings and reading them back. StampsListController fills it from
 * setupRecyclerView and saveRecyclerPosition and reads it in onViewStateInstanceRestored. apply
 * does nothing, so the controller does all restoring itself.
 */
package pl.belrador.app.controllers.stamps.list.model;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.belrador.app.controllers.stamps.list.CampaignListView;

public class CampaignListViewState implements RestorableViewState<CampaignListView> {

    private List<Campaign> campaigns;
    /**
     * Boxed so an unknown position stays null; it is saved as JSON null and restored as null,
     * which the controller skips when scrolling.
     */
    private Integer recyclerPosition;

    public void setRecyclerPosition(Integer recyclerPosition) {
        this.recyclerPosition = recyclerPosition;
    }

    public Integer getRecyclerPosition() {
        return recyclerPosition;
    }

    @Override
    public RestorableViewState<CampaignListView> restoreInstanceState(Bundle in) {
        Type collectionType = new CampaignListTypeToken(this).getType();
        // A missing "CAMPAIGN_LIST" key or a saved JSON null gives null, and nothing is restored then.
        Collection<Campaign> campaignCollection = new Gson().fromJson(in.getString("CAMPAIGN_LIST"), collectionType);
        if (campaignCollection == null) {
            return null;
        }
        // Copied into an ArrayList, so the restored list is mutable for the refresh handler's
        // clear.
        campaigns = new ArrayList<>(campaignCollection);
        recyclerPosition = new Gson().fromJson(in.getString("RV_POSITION"), Integer.class);
        // Mosby reads the returned value as the restored state; this returns this instance, which
        // keeps the restored data.
        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        // A null campaigns list is written as JSON null, which restoreInstanceState treats as
        // nothing saved.
        out.putString("CAMPAIGN_LIST", new Gson().toJson(campaigns));
        out.putString("RV_POSITION", new Gson().toJson(recyclerPosition));
    }

    @Override
    public void apply(CampaignListView campaignListView, boolean retained) {

    }

    public List<Campaign> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<Campaign> campaigns) {
        this.campaigns = campaigns;
    }
}
