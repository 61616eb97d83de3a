/*
 * Sits between BaseRxController and BaseController. Its constructors and its change-end and
 * destroy overrides only pass through to the superclass, so its behaviour matches
 * BaseRxController's.
 */
package pl.belrador.app.controllers.common;

import android.os.Bundle;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;

public abstract class BaseChangeController extends BaseRxController {

    protected BaseChangeController() {
        super();
    }

    protected BaseChangeController(final Bundle args) {
        super(args);
    }

    @Override
    protected void onChangeEnded(final ControllerChangeHandler changeHandler, final ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
