/*
 * Sign-in requests the login screen makes: Facebook token, email and password, or stored session
 * without Facebook.
 */
package pl.galvafen.app.start_section.login;

import common.android.app.mvp.contract.BasePresenter;

public interface LoginPresenter extends BasePresenter {

    void loginWithFacebook( String token);

    void loginWithCredentials( String email,  String password, boolean isFacebook);

    void proceedWithoutFacebook();

}
