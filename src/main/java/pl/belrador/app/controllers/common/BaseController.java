package pl.belrador.app.controllers.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import framework.base.common.model.ColorChangedEvent;
import framework.base.common.model.ModeEvent;
import framework.base.common.model.UiRefreshEvent;

import org.greenrobot.eventbus.e_2;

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
        // Runs after the base view setup, so every inflated screen resets the shared event
        // defaults.
        initEventBusDefaults();
    }

    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * Posts the default mode, no pending UI refresh, and the theme primary color for subscribers.
     */
    public void initEventBusDefaults() {
        e_2.a().a(new ModeEvent(0));
        e_2.a().a(new UiRefreshEvent(false));
        e_2.a().a(new ColorChangedEvent(UiStyles.getColor(getApplicationContext(), UiStyles.ThemeColor.primaryColor)));
    }

}
