/*
 * Holds the route details screen's state across a save and restore: the ItemDetails plus three
 * values named lastClip, headerVisible and stickyHeight. saveInstanceState converts each field to
 * its own string under its own Bundle key. restoreInstanceState reads those four keys back with
 * the matching class and returns this instance. apply does nothing, so callers read the restored
 * values through the getters.
 */
package pl.galvafen.app.controllers.geo;

import android.os.Bundle;

import c.d.b.p;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import pl.galvafen.app.controllers.route.details.RouteDetailsView;

public class RouteDetailsViewState implements RestorableViewState<RouteDetailsView> {

    private ItemDetails itemDetails;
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
    public void apply(RouteDetailsView view, boolean retained) {

    }

    @Override
    public RestorableViewState<RouteDetailsView> restoreInstanceState(Bundle in) {
        // Each field is stored under its own key and converted back on its own. The key names and
        // target classes here must match the ones written in saveInstanceState, or that value is
        // lost on restore.
        itemDetails = new p().a(in.getString("ITEM_DETAILS"), ItemDetails.class);
        lastClip = new p().a(in.getString("LAST_CLIP"), Integer.class);
        headerVisible = new p().a(in.getString("HEADER_VISIBLE"), Integer.class);
        stickyHeight = new p().a(in.getString("STICKY_HEIGHT"), Boolean.class);
        return this;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        // Any field added to this class also needs a put here and a matching get in
        // restoreInstanceState.
        out.putString("ITEM_DETAILS", new p().a(itemDetails));
        out.putString("LAST_CLIP", new p().a(lastClip));
        out.putString("HEADER_VISIBLE", new p().a(headerVisible));
        out.putString("STICKY_HEIGHT", new p().a(stickyHeight));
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
}
