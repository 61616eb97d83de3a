/*
 * View state for the plan screen whose three methods do no work: saving writes nothing to the
 * bundle, restoring always returns null, and apply leaves the view unchanged.
 */
package pl.belrador.app.controllers.markers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;

import pl.belrador.app.controllers.map.plan.PlanView;

public class PlanViewState implements RestorableViewState<PlanView> {

    @Nullable
    @Override
    public RestorableViewState<PlanView> restoreInstanceState(Bundle bundle) {
        return null;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {

    }

    @Override
    public void apply(PlanView view, boolean retained) {

    }
}
