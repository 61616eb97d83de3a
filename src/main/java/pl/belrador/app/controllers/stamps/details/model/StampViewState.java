/*
 * Implements Mosby's restorable view state for StampsView without behavior: nothing is saved to
 * the bundle, restoring returns null, and apply leaves the view unchanged.
 */
package pl.belrador.app.controllers.stamps.details.model;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import pl.belrador.app.controllers.stamps.details.StampsView;

public class StampViewState implements RestorableViewState<StampsView> {

    @Override
    public void saveInstanceState(Bundle out) {

    }

    @Override
    public RestorableViewState<StampsView> restoreInstanceState(Bundle in) {
        return null;
    }

    @Override
    public void apply(StampsView view, boolean retained) {

    }
}
