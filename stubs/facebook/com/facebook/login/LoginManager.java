// Stand-in for the Facebook SDK's LoginManager: there is never a Facebook session here, so logging out has nothing to clear.
package com.facebook.login;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
