/*
 * In onCreateView, the steps run in a fixed order: read the descriptor, get a view, bind it with
 * ButterKnife, report the screen, then call onViewInflated. Subclass hooks therefore always see
 * bound views. The descriptor's event-bus flag ties EventBus registration to attach and detach, so
 * the controller receives events only while its view is attached.
 */
package pl.belrador.app.controllers.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bluelinelabs.conductor.rxlifecycle.RxController;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.greenrobot.eventbus.EventBus;

import app.ui.annotation.ActivityConfig;
import app.ui.binding.ContentViews;
import pl.belrador.app.application.ThisApplication;

/**
 * Inflates the layout given by the controller's screen descriptor, binds views,
 * reports the screen to analytics and registers with the event bus when requested.
 */
public abstract class BaseRxController extends RxController {

    private Unbinder unbinder;
    /**
     * Set in onCreateView and read in onAttach and onDetach. It stays false for a controller whose
     * view was never created, so such a controller never registers.
     */
    private boolean eventBusRegistered = false;

    protected BaseRxController() {
        super();
    }

    protected BaseRxController(final Bundle args) {
        super(args);
    }

    @Override
    protected void onAttach(final View view) {
        super.onAttach(view);
        if (eventBusRegistered) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        ActivityConfig screenDescriptor = ContentViews.getContentView(this);
        final View view;
        // A layout id of 0 means the descriptor names no layout, so the subclass builds the view
        // in createContentView.
        if (screenDescriptor.value() != 0) {
            view = inflater.inflate(screenDescriptor.value(), container, false);
        } else {
            view = createContentView(inflater, container);
        }
        eventBusRegistered = screenDescriptor.withEventBus();
        unbinder = ButterKnife.bind(this, view);

        // The cast requires the application class to be ThisApplication. A null tracker skips the
        // screen report but not the rest of the setup.
        Tracker t = ((ThisApplication) getActivity().getApplication()).getTracker();
        if (t != null) {
            t.setScreenName(screenDescriptor.screenName());
            t.send(new HitBuilders.ScreenViewBuilder().build());
        }

        onViewInflated(view);
        return view;
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    protected void onDestroyView(final View view) {
        super.onDestroyView(view);
        // Releases the bindings made in onCreateView after the superclass has handled the view.
        unbinder.unbind();
    }

    @Override
    protected void onDetach(final View view) {
        // Unregisters before the superclass detach runs, mirroring onAttach, which registers after
        // the superclass attach.
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetach(view);
    }

    protected void onViewInflated(final View view) {
    }
}
