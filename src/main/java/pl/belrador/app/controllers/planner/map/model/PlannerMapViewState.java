/*
 * Keeps no view state for the planner map. Applying does nothing, saving writes nothing into the
 * bundle, and restoring returns null.
 */
package pl.belrador.app.controllers.planner.map.model;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import pl.belrador.app.controllers.planner.map.PlannerMapView;

public class PlannerMapViewState implements RestorableViewState<PlannerMapView>
{
    @Override
    public void apply(PlannerMapView view, boolean retained)
    {
        // NO OP
    }

    @Override
    public RestorableViewState<PlannerMapView> restoreInstanceState(Bundle in)
    {
        return null;
    }

    @Override
    public void saveInstanceState(Bundle out)
    {

    }
}
