// Stand-in for Mosby 3's Conductor binding MvpViewStateController (com.hannesdorfmann.mosby3:mvp-conductor is not served here).
package com.hannesdorfmann.mosby3.conductor.viewstate;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

/**
 * MvpController with a ViewState. The view state lives as long as the controller instance: when a
 * view is created again for a living controller the kept state is applied and
 * onViewStateInstanceRestored(retained) is called right after onCreateView, retained being true only
 * when the old view went away for a configuration change (false after back navigation). For a
 * controller without a kept state a new one is made with createViewState(); if Conductor hands back
 * a saved view bundle (the controller was rebuilt from saved state) a RestorableViewState is read
 * from it and, when restoreInstanceState returns one, applied with onViewStateInstanceRestored(false);
 * otherwise onNewViewStateInstance() is called before the first onAttach of that view. A
 * RestorableViewState is written into the saved view bundle whenever Conductor saves the view.
 */
public abstract class MvpViewStateController<V extends MvpView, P extends MvpPresenter<V>, VS extends ViewState<V>>
        extends MvpController<V, P> {

    protected VS viewState;

    private boolean newViewStatePending;

    private boolean changingConfigurations;

    public MvpViewStateController() {
        addLifecycleListener(new LifecycleListener() {
            @Override
            public void postCreateView(@NonNull Controller controller, @NonNull View view) {
                if (viewState != null) {
                    viewState.apply(getMvpView(), changingConfigurations);
                    onViewStateInstanceRestored(changingConfigurations);
                } else {
                    viewState = createViewState();
                    if (viewState == null) {
                        throw new NullPointerException("ViewState returned from createViewState() is null in " + controller);
                    }
                    newViewStatePending = true;
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onRestoreViewState(@NonNull Controller controller, @NonNull Bundle savedViewState) {
                if (newViewStatePending && viewState instanceof RestorableViewState) {
                    RestorableViewState<V> restored = ((RestorableViewState<V>) viewState).restoreInstanceState(savedViewState);
                    if (restored != null) {
                        newViewStatePending = false;
                        viewState = (VS) restored;
                        viewState.apply(getMvpView(), false);
                        onViewStateInstanceRestored(false);
                    }
                }
            }

            @Override
            public void preDestroyView(@NonNull Controller controller, @NonNull View view) {
                changingConfigurations = getActivity() != null && getActivity().isChangingConfigurations();
            }

            @Override
            public void preAttach(@NonNull Controller controller, @NonNull View view) {
                if (newViewStatePending) {
                    newViewStatePending = false;
                    onNewViewStateInstance();
                }
            }

            @Override
            public void onSaveViewState(@NonNull Controller controller, @NonNull Bundle outState) {
                if (viewState instanceof RestorableViewState) {
                    ((RestorableViewState<V>) viewState).saveInstanceState(outState);
                }
            }
        });
    }

    /** Creates an empty view state; called when the controller has none to keep or restore. */
    @NonNull
    public abstract VS createViewState();

    public VS getViewState() {
        return viewState;
    }

    /** Called once for a view when no view state could be kept or restored (normally the first start). */
    public abstract void onNewViewStateInstance();

    /**
     * Called after a view state was applied to a new view: instanceStateRetained is true when the
     * state was kept in memory across a configuration change, false otherwise (back navigation, or
     * restored from a saved bundle).
     */
    public abstract void onViewStateInstanceRestored(boolean instanceStateRetained);
}
