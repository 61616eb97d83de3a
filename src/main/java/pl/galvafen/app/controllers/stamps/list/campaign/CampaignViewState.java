/*
 * Keeps a stamps list screen's campaign list and scroll position across Mosby view-state save and
 * restore. saveInstanceState writes both as JSON strings under CAMPAIGN_LIST and RV_POSITION, and
 * restoreInstanceState reads the same keys back, so the two key strings must stay in step.
 */
package pl.galvafen.app.controllers.stamps.list.campaign;

import android.os.Bundle;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.galvafen.app.controllers.stamps.list.StampsListView;

public class CampaignViewState implements RestorableViewState<StampsListView> {

    private List<Campaign> campaigns;

    /**
     * Integer rather than int so an unset position survives a round trip as null.
     */
    private Integer rvPosition;

    public void setRvPosition(Integer rvPosition) {
        this.rvPosition = rvPosition;
    }

    public Integer getRvPosition() {
        return rvPosition;
    }


    @Override
    public RestorableViewState<StampsListView> restoreInstanceState(Bundle in) {
        CampaignListType resultType = new CampaignListType(this);
        Gson gson = new Gson();
        // A missing key gives null here, and Gson then returns null instead of failing.
        String json = in.getString("CAMPAIGN_LIST");
        Type type = resultType.getType();
        Collection<Campaign> campaignResults = gson.fromJson(json, type);
        // Copies into a mutable ArrayList whatever collection Gson built; if the saved list was
        // null, the list stays null.
        this.campaigns = campaignResults == null ? null : new ArrayList<>(campaignResults);
        this.rvPosition = new Gson().fromJson(in.getString("RV_POSITION"), Integer.class);
        return null;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        // Gson writes a null list or position as the JSON literal null, which restores to null.
        out.putString("CAMPAIGN_LIST", new Gson().toJson(campaigns));
        out.putString("RV_POSITION", new Gson().toJson(rvPosition));
    }

    public List<Campaign> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<Campaign> campaigns) {
        this.campaigns = campaigns;
    }

    @Override
    public void apply(StampsListView view, boolean retained) {
    }

}
