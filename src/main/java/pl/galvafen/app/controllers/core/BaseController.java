/*
 * Controller base that, every time its view is created, posts three startup events: an IntHolder
 * of 0, a BoolHolder of false and an OffsetHolder carrying the primary color from Tools. Its
 * getContext returns the application context.
 */
package pl.galvafen.app.controllers.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.controller.BoolHolder;
import app.controller.IntHolder;
import app.controller.OffsetHolder;

import org.greenrobot.eventbus.EventBus;

import pl.galvafen.app.utils.Tools;

public abstract class BaseController extends SimpleController {
    protected BaseController() {
    }

    protected BaseController(Bundle args) {
        super(args);
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        postStartupEvents();
    }

    /**
     * Application context, not the Activity, so values read through it are not themed.
     */
    public Context getContext() {
        return getApplicationContext();
    }

    public void postStartupEvents() {
        EventBus.getDefault().a(new IntHolder(0));
        EventBus.getDefault().a(new BoolHolder(false));
        EventBus.getDefault().a(new OffsetHolder(Tools.getColor(getApplicationContext(), Tools.ColorRole.primaryColor)));
    }

}
