/*
 * Meets the restorable view state contract without keeping anything: apply and save do nothing and
 * restoring returns null, so this class carries no planner state across recreation.
 */
package pl.galvafen.app.controllers.planner.map.model;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import pl.galvafen.app.controllers.planner.map.PlannerMapView;

public class PlannerMapViewState implements RestorableViewState<PlannerMapView> {


    @Override
    public void apply(PlannerMapView view, boolean retained) {

    }

    @Override
    public RestorableViewState<PlannerMapView> restoreInstanceState(Bundle in) {
        return null;
    }

    @Override
    public void saveInstanceState(Bundle out) {

    }
}
