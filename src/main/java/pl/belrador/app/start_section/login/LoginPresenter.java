/*
 * Actions the login screen requests: email login, Facebook registration, and verifying the stored
 * token.
 */
package pl.belrador.app.start_section.login;

import pl.belrador.app.activities.mvp.MvpView2;

public interface LoginPresenter extends MvpView2 {
    public void verifyToken();
    public void registerWithFacebook(String accessToken);
    public void login(String email, String password,boolean remember);
}
