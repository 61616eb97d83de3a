/*
 * Holds one ItemDetails for the map view and carries it across state saving as a Gson JSON string
 * in a Bundle under "ITEM_DETAILS".
 */
package pl.belrador.app.controllers.tour.model;

import android.os.Bundle;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import pl.belrador.app.controllers.route.map.OpenMapView;

public class ItemDetailsViewState implements RestorableViewState<OpenMapView> {

    private ItemDetails itemDetails;


    public ItemDetails getItemDetails() {
        return itemDetails;
    }

    @Override
    public RestorableViewState<OpenMapView> restoreInstanceState(Bundle bundle) {
        // When the key is absent, getString gives null and Gson's fromJson returns null for a null
        // string, so itemDetails becomes null.
        itemDetails = new Gson().fromJson(bundle.getString("ITEM_DETAILS"), ItemDetails.class);
        return null;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // A null itemDetails is written as the JSON text "null", which restores to null.
        bundle.putString("ITEM_DETAILS", new Gson().toJson(itemDetails));
    }

    public void setItemDetails(ItemDetails itemDetails) {
        this.itemDetails = itemDetails;
    }

    @Override
    public void apply(OpenMapView view, boolean retainingInstance) {

    }
}
