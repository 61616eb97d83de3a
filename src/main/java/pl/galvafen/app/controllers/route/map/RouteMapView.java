/*
 * Gives the presenter a MapView to draw on and a Context for icons and preferences.
 */
package pl.galvafen.app.controllers.route.map;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import org.osmdroid.views.MapView;

public interface RouteMapView extends MvpView {
    MapView getMapView();

    Context getContext();
}
