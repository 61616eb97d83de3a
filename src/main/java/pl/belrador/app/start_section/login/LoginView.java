/*
 * Screen operations the presenter's reply handlers use: navigation, context, message dialogs,
 * progress and showing the form.
 */
package pl.belrador.app.start_section.login;

import android.content.Context;

import pl.belrador.app.activities.mvp.MvpPresenter2;

public interface LoginView extends MvpPresenter2<LoginPresenter> {
    public void navigateTo(Class activityClass);
    public Context getContext();
    public void makeToast(String toastText);
    public void hideProgress();
    public void showLoginForm ( );
}
