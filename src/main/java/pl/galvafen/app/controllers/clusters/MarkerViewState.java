/*
 * Restorable Mosby view state for a PlanView: applying it leaves the view as it is, saving writes
 * nothing to the Bundle, and restoring reads nothing and returns null.
 */
package pl.galvafen.app.controllers.clusters;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import pl.galvafen.app.controllers.map.plan.PlanView;

/**
 * Implementacja stanu widoku wyświetlającego mapę planu.
 */

public class MarkerViewState implements RestorableViewState<PlanView> {

    @Override
    public void apply(PlanView view, boolean retained) {

    }

    @Override
    public RestorableViewState<PlanView> restoreInstanceState(Bundle in) {
        return null;
    }

    @Override
    public void saveInstanceState(Bundle out) {

    }
}
