package pl.belrador.app.controllers.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bluelinelabs.conductor.rxlifecycle.RxController;
import com.google.android.gms.analytics.d_2;
import com.google.android.gms.analytics.f_2;

import org.greenrobot.eventbus.e_2;

import framework.base.common.screen.annotation.ScreenDescriptor;
import framework.base.common.screen.util.ScreenDescriptorReader;
import pl.belrador.app.application.ThisApplication;

/**
 * Inflates the layout given by the controller's screen descriptor, binds views,
 * reports the screen to analytics and registers with the event bus when requested.
 */
public abstract class BaseRxController extends RxController {

    private Unbinder unbinder;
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
        // The flag is set in onCreateView, so registration always follows view creation;
        // unregistration happens in onDetach.
        if (eventBusRegistered) {
            e_2.a().c(this);
        }
    }

    @Override
    protected View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        ScreenDescriptor screenDescriptor = ScreenDescriptorReader.read(this);
        final View view;
        // A layout id of 0 means no layout resource, so subclasses build the view in
        // createContentView.
        if (screenDescriptor.value() != 0) {
            view = inflater.inflate(screenDescriptor.value(), container, false);
        } else {
            view = createContentView(inflater, container);
        }
        eventBusRegistered = screenDescriptor.withEventBus();
        unbinder = ButterKnife.bind(this, view);

        // Tracker may be null; then analytics reporting is skipped.
        f_2 t = ((ThisApplication) getActivity().getApplication()).getTracker();
        if (t != null) {
            t.h(screenDescriptor.screenName());
            t.a(new d_2().a());
        }

        // Called after binding, so subclasses can use bound views here.
        onViewInflated(view);
        return view;
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    protected void onDestroyView(final View view) {
        super.onDestroyView(view);
        // unbinder is set only in onCreateView, so this relies on a view having been created
        // first.
        unbinder.unbind();
    }

    @Override
    protected void onDetach(final View view) {
        // Unregisters before the base detach, mirroring registration after the base attach.
        if (eventBusRegistered) {
            e_2.a().d(this);
        }
        super.onDetach(view);
    }

    protected void onViewInflated(final View view) {
    }
}
