/*
 * Adds no behavior of its own: both overrides only delegate to the superclass, with the
 * empty-method lint warning suppressed, and every constructor passes straight through to
 * ButterKnifeController.
 */
package pl.galvafen.app.controllers.core;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;

@SuppressWarnings("EmptyMethod")
public abstract class SimpleController extends ButterKnifeController {
    protected SimpleController() {
    }

    protected SimpleController(Bundle args) {
        super(args);
    }

    /**
     * Delegates only; subclasses can override it to act once a change transition ends.
     */
    @Override
    protected void onChangeEnded(@NonNull ControllerChangeHandler changeHandler, @NonNull ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
