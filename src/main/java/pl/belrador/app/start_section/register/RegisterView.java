/*
 * Operations that the presenter and RegisterCallback use to drive the registration screen,
 * implemented by RegisterActivity. getContext supplies the context used to read the stored device
 * id.
 */
package pl.belrador.app.start_section.register;

import android.content.Context;

import pl.belrador.app.activities.mvp.MvpPresenter2;

public interface RegisterView extends MvpPresenter2<RegisterPresenter> {

    void closeScreen();

    void openPrivacyPolicyPage();

    void showProgress();

    void openResetPasswordScreen();

    Context getContext();

    void makeToast(String string);

    void hideProgress();

    void showRegisterSuccess();
}
