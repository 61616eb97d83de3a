/*
 * What the presenter and its callbacks may ask of the login screen; LoginActivity implements it.
 */
package pl.galvafen.app.start_section.login;

import android.content.Context;

import common.android.app.mvp.contract.BaseView;

public interface LoginView extends BaseView<LoginPresenter> {

    void makeToast( String text);

    void openActivity( Class activityClass);

    void showLoginForm();

    void hideProgress();

    Context getContext();
}
