/*
 * Keeps one ItemDetails for the route map view across state saving, storing it in the Bundle as a
 * string under "ITEM_DETAILS" and rebuilding it on restore. apply does nothing, so the restored
 * value is read back through getItemDetails.
 */
package pl.galvafen.app.controllers.geo;

import android.os.Bundle;

import c.d.b.p;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import pl.galvafen.app.controllers.route.map.RouteMapView;

public class ItemDetailsViewState implements RestorableViewState<RouteMapView> {

    private ItemDetails itemDetails;

    public ItemDetails getItemDetails() {
        return itemDetails;
    }

    @Override
    public void apply(RouteMapView view, boolean retained) {

    }

    @Override
    public RestorableViewState<RouteMapView> restoreInstanceState(Bundle in) {
        // Expects the JSON written by saveInstanceState under the same key; returns this
        // instance as the restored state object.
        itemDetails = new p().a(in.getString("ITEM_DETAILS"), ItemDetails.class);
        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        // The key must match the one read in restoreInstanceState, or the details come back
        // missing after a restore.
        out.putString("ITEM_DETAILS", new p().a(itemDetails));
    }

    public void setItemDetails(ItemDetails itemDetails) {
        this.itemDetails = itemDetails;
    }
}
