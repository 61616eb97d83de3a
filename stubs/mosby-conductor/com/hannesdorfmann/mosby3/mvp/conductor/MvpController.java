// Stand-in for Mosby 3's Conductor binding MvpController (com.hannesdorfmann.mosby3:mvp-conductor is not served here).
package com.hannesdorfmann.mosby3.mvp.conductor;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * A Conductor controller that is the MvpView of its presenter: the presenter is created with
 * createPresenter() when the first view is created, attached to every new view right after
 * onCreateView, detached before the view is destroyed and destroyed with the controller. It lives
 * as long as the controller instance, so it survives view recreation and configuration changes.
 */
public abstract class MvpController<V extends MvpView, P extends MvpPresenter<V>> extends Controller {

    protected P presenter;

    public MvpController() {
        this(null);
    }

    public MvpController(@Nullable Bundle args) {
        super(args);
        addLifecycleListener(new LifecycleListener() {
            @Override
            public void postCreateView(@NonNull Controller controller, @NonNull View view) {
                if (presenter == null) {
                    presenter = createPresenter();
                    if (presenter == null) {
                        throw new NullPointerException("Presenter returned from createPresenter() is null in " + controller);
                    }
                }
                presenter.attachView(getMvpView());
            }

            @Override
            public void preDestroyView(@NonNull Controller controller, @NonNull View view) {
                presenter.detachView();
            }

            @Override
            public void preDestroy(@NonNull Controller controller) {
                if (presenter != null) {
                    presenter.destroy();
                }
            }
        });
    }

    /** Creates the presenter; called once per controller instance, when its first view is created. */
    @NonNull
    public abstract P createPresenter();

    @NonNull
    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public V getMvpView() {
        return (V) this;
    }
}
