/*
 * Base controller whose view setup is driven by the ActivityConfig that ContentViews returns for
 * it. A nonzero layout id is inflated, otherwise the subclass's createView builds the view. The
 * view is then bound with ButterKnife, the screen name is sent to the app's analytics tracker when
 * one exists, and finally the onViewReady hook runs. The annotation's withEventBus flag is stored
 * during view creation and checked on attach and detach to pair the EventBus calls.
 */
package pl.galvafen.app.controllers.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bluelinelabs.conductor.rxlifecycle.RxController;
import com.google.android.gms.analytics.Tracker;

import app.startup.App;
import app.ui.annotation.ActivityConfig;
import app.ui.binding.ContentViews;

import org.greenrobot.eventbus.EventBus;

/**
 * Base controller that binds its views with ButterKnife
 */
public abstract class ButterKnifeController extends RxController {
    private Unbinder unbinder;
    /**
     * Starts false and is only set in onCreateView, which Conductor calls before onAttach, so
     * attach and detach read the annotation's value.
     */
    private boolean  eventBusRegistered = false;

    protected ButterKnifeController() {
    }

    protected ButterKnifeController(Bundle args) {
        super(args);
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        if (eventBusRegistered) {
            EventBus.getDefault().c(this);
        }
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater,
                                @NonNull ViewGroup container) {

        ActivityConfig contentView = ContentViews.getContentView(this);
        View           view;

        // A value of 0 means no layout resource is declared, so the view must come from
        // createView.
        if (contentView.value() != 0) {
            view = inflater.inflate(contentView.value(), container, false);
        } else {
            view = createView(inflater, container);
        }

        eventBusRegistered = contentView.withEventBus();
        // The Unbinder is kept so onDestroyView can clear the bound fields; a Conductor controller
        // outlives its view.
        unbinder = ButterKnife.bind(this, view);
        // Assumes the Application is App. A null tracker skips only the analytics step, not the
        // rest of setup.
        Tracker mTracker = ((App) (getActivity().getApplication())).getTracker();
        if (mTracker != null) {
            mTracker.h(contentView.screenName());
            mTracker.a(new com.google.android.gms.analytics.d_2().a());
        }

        //hook for more initializations
        onViewReady(view);

        return view;
    }


    protected abstract View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Clears the bound view fields after the view is destroyed, so the controller keeps no
        // stale views until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    protected void onDetach(@NonNull View view) {
        // Checked before super.onDetach, using the same flag as onAttach.
        if (eventBusRegistered) {
            EventBus.getDefault().d(this);
        }

        super.onDetach(view);
    }

    /**
     * Called right after view get ready to use
     *
     * @param view the controller's view
     */
    protected void onViewReady(View view) {
    }
}
