/*
 * Fulfils Mosby's RestorableViewState contract for StampsView without holding any data. Saving
 * writes nothing to the Bundle, restoring returns null instead of a state object, and apply leaves
 * the view untouched.
 */
package pl.galvafen.app.controllers.stamps.details.stamp;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import pl.galvafen.app.controllers.stamps.details.StampsView;

public class StampViewState implements RestorableViewState<StampsView> {
    @Override
    public void saveInstanceState(final Bundle out) {

    }

    @Override
    public RestorableViewState<StampsView> restoreInstanceState(final Bundle in) {
        return null;
    }

    @Override
    public void apply(final StampsView view, final boolean wasViewRecreated) {

    }
}
