/*
 * Contract the presenter calls to show the map once its data is loaded.
 */
package pl.belrador.app.controllers.planner.map;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface PlannerMapView extends MvpView
{
    void showMapFragment();
}
