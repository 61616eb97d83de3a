/*
 * Single callback through which the presenter triggers the map display.
 */
package pl.galvafen.app.controllers.planner.map;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface PlannerMapView extends MvpView {
    void showMap();
}
