/*
 * Saves the route details view's state: item details, last clip, header visibility and sticky
 * height. Each value is stored in a Bundle as its own Gson JSON string. Saving and restoring use
 * the same four keys, so a renamed key must change in both methods.
 */
package pl.belrador.app.controllers.tour.model;

import android.os.Bundle;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import pl.belrador.app.controllers.route.details.RouteDetailsView;

public class RouteDetailsViewState implements RestorableViewState<RouteDetailsView> {

    private ItemDetails itemDetails;
    /**
     * The fields are boxed, so an unset value survives the round trip as null: it is written as
     * the JSON text "null" and read back as null.
     */
    private Integer lastClip;
    private Integer headerVisible;
    private Boolean stickyHeight;


    public void setLastClip(Integer lastClip) {
        this.lastClip = lastClip;
    }

    public Integer getLastClip() {
        return lastClip;
    }

    public Integer getHeaderVisible() {
        return headerVisible;
    }

    public Boolean getStickyHeight() {
        return stickyHeight;
    }


    @Override
    public RestorableViewState<RouteDetailsView> restoreInstanceState(Bundle bundle) {
        // A key absent from the bundle gives null for that field, so after restore each of the
        // four getters can return null.
        itemDetails = new Gson().fromJson(bundle.getString("ITEM_DETAILS"), ItemDetails.class);
        lastClip = new Gson().fromJson(bundle.getString("LAST_CLIP"), Integer.class);
        headerVisible = new Gson().fromJson(bundle.getString("HEADER_VISIBLE"), Integer.class);
        stickyHeight = new Gson().fromJson(bundle.getString("STICKY_HEIGHT"), Boolean.class);
        return null;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        bundle.putString("ITEM_DETAILS", new Gson().toJson(itemDetails));
        bundle.putString("LAST_CLIP", new Gson().toJson(lastClip));
        bundle.putString("HEADER_VISIBLE", new Gson().toJson(headerVisible));
        bundle.putString("STICKY_HEIGHT", new Gson().toJson(stickyHeight));
    }

    public void setStickyHeight(Boolean stickyHeight) {
        this.stickyHeight = stickyHeight;
    }

    public void setHeaderVisible(Integer headerVisible) {
        this.headerVisible = headerVisible;
    }

    public ItemDetails getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(ItemDetails itemDetails) {
        this.itemDetails = itemDetails;
    }

    @Override
    public void apply(RouteDetailsView view, boolean retainingInstance) {

    }
}
