/*
 * Base for screen controllers that posts three default events on the EventBus once the view is
 * inflated, and that exposes the application context through getContext.
 */
package pl.belrador.app.controllers.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.controller.OffsetHolder;
import app.controller.IntHolder;
import app.controller.BoolHolder;

import org.greenrobot.eventbus.EventBus;

import pl.belrador.app.utils.UiStyles;

/**
 * Base class for controllers
 */
public abstract class BaseController extends BaseChangeController {

    protected BaseController() {
        super();
    }

    protected BaseController(final Bundle args) {
        super(args);
    }

    @Override
    protected void onViewInflated(final View view) {
        super.onViewInflated(view);
        // Runs after BaseRxController has bound the views, so each screen rebroadcasts these
        // defaults every time its view is created.
        initEventBusDefaults();
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public void initEventBusDefaults() {
        // Subscribers receive, in this order, an IntHolder of 0, a BoolHolder of false and an
        // OffsetHolder built from the primary colour.
        EventBus.getDefault().post(new IntHolder(0));
        EventBus.getDefault().post(new BoolHolder(false));
        EventBus.getDefault().post(new OffsetHolder(UiStyles.getColor(getApplicationContext(), UiStyles.ColorRole.primaryColor)));
    }

}
